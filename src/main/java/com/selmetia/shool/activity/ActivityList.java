/*
 * Shows one of several school information lists on a single screen, chosen by the integer "type"
 * extra of the launching Intent, with an image banner above it. initActivity registers with
 * EventBus, binds the views and requests the banner images. onResume then sets the title and
 * requests the first page of the chosen list through PersionBiz. Each @Subscribe handler checks
 * event.what, casts event.obj to its list entity, and installs a CommonAdapter plus an item-click
 * listener that opens a detail, chat or compose screen. The ListView, banner and type field are
 * shared by all handlers, so whichever successful list event arrives last decides what the list
 * shows.
 */
package com.selmetia.shool.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selmetia.shool.R;
import com.selmetia.shool.app.App;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.entity.ClassActivityEntity;
import com.selmetia.shool.entity.CommendList;
import com.selmetia.shool.entity.CommunicateList;
import com.selmetia.shool.entity.GrowField;
import com.selmetia.shool.entity.HomeWorkList;
import com.selmetia.shool.entity.MainBanner;
import com.selmetia.shool.entity.NoticeList;
import com.selmetia.shool.entity.OutInList;
import com.selmetia.shool.entity.ScoreList;
import com.selmetia.shool.entity.ShoolFunList;
import com.selmetia.shool.net.PersionBiz;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on ActivityBase for the contentViewById, addListener and initActivity hooks, and for the
 * disPlay, openActivity and getActivity helpers used below.
 */
public class ActivityList extends ActivityBase {

    /**
     * One list serves every section, and each successful handler replaces both its adapter and its
     * item-click listener.
     */
    private ListView listView;
    private TextView title;
    private ImageView back;

    /**
     * Sends every network request from this screen, for the banner and for whichever list type
     * selects.
     */
    PersionBiz persionBiz;
    /**
     * Made visible and given a click listener only in the type 9 branch of onResume.
     */
    private Button add;
    /**
     * Filled only by the banner handler log, and made visible by each list branch of onResume.
     */
    BGABanner bgaBanner;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Registration must happen before the requests below are sent, because an event posted
        // before this object is registered would not reach its handlers.
        EventBus.getDefault().register(this);
        listView = (ListView) findViewById(R.id.listView);
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        add = (Button) findViewById(R.id.add);

        persionBiz = new PersionBiz();
        Map<String, String> bannerParams = new HashMap<>();
        // The logged-in account comes from App.number and is sent with the banner request and with
        // every list request.
        bannerParams.put("account", App.number);
        bannerParams.put("btype", "8");
        // A fresh ListBannerEvent goes with the request, and log below is the handler subscribed
        // to that event type.
        ShoolEvent.ListBannerEvent event = new ShoolEvent.ListBannerEvent();
        persionBiz.getMainBanner(bannerParams, event);
        bgaBanner = (BGABanner) findViewById(R.id.banner_main_depth);
        // Read after the views are bound but before onResume uses it, so the branch choice is
        // fixed for the life of the screen. The default of 10 matches no branch, so a missing
        // extra leaves the title, banner visibility and list untouched.
        type = getIntent().getIntExtra("type", 10);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon only closes this screen and does not reload anything.
                finish();
            }
        });


    }

    /**
     * Section number taken from the Intent, with values 0 to 7 and 9 handled. The same numbers are
     * passed on as the "type" extra to ActivityInfo.
     */
    int type;

    /**
     * Has no threadMode, so EventBus runs it on the thread that posts the event, and that thread
     * must be the main thread because the handler touches views.
     */
    @Subscribe
    public void log(ShoolEvent.ListBannerEvent event) {
        if (event.what == 1) {
            MainBanner obj = (MainBanner) event.obj;
            ImageLoader.getInstance();
            // The adapter is installed before setData, so every banner item already has
            // fillBannerItem to bind its image when the pages are built.
            bgaBanner.setAdapter(new BGABanner.Adapter<LinearLayout, String>() {

                @Override
                public void fillBannerItem(BGABanner banner, LinearLayout itemView, String model, int position) {
                    ImageView contentSdv = (ImageView) itemView.findViewById(R.id.sdv_item_fresco_content);
                    // model is one image address string, round-tripped through Uri.parse and back
                    // to a String. Picasso loads it with the application context into the item's
                    // ImageView.
                    Picasso.with(ActivityList.this.getApplication()).load(Uri.parse(model) + "").into(contentSdv);
                }
            });
            // Collects one image string per banner entry in the server's order, so an empty data
            // list gives a banner with no pages.
            List<String> ceshi = new ArrayList<>();
            for (int i = 0; i < obj.getData().size(); i++) {
                ceshi.add(obj.getData().get(i).getImg());
            }
            // Each string is bound into a fresh R.layout.item_image page, and null passes no tip
            // texts.
            bgaBanner.setData(R.layout.item_image, ceshi, null);
        } else {
            // Reached for any what other than 1, shown as a short failure message.
            disPlay("轮播图数据加载失败");
        }

    }

    /**
     * Runs on every return to the screen, so coming back from a detail, chat or compose screen
     * refetches page 1. The dimmed or dark titles then reflect what the server reports at that
     * moment.
     */
    @Override
    protected void onResume() {
        // The branches are separate ifs, but type holds a single value, so at most one of them
        // runs. Each asks for page 1 with 20 rows, and no later pages are requested anywhere in
        // this class.
        if (type == 0) {
            title.setText("出入校");
            bgaBanner.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("account", App.number);
            params.put("pageNo", "1");
            params.put("pageSize", "20");
            // The reply is handled by outin, which opens ActivityInfo with type 0.
            persionBiz.getOutInList(params);
        }
        if (type == 1) {
            title.setText("家校通");
            bgaBanner.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("account", App.number);
            params.put("pageNo", "1");
            params.put("pageSize", "20");
            // Section 1 is answered by homework, which uses the item_list_homework row layout.
            persionBiz.getHomeWorkList(params);
        }
        if (type == 2) {
            title.setText("成绩查询");
            bgaBanner.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("account", App.number);
            params.put("pageNo", "1");
            params.put("pageSize", "20");
            // Section 2 is answered by score, whose rows are built from the student, course and
            // score fields.
            persionBiz.getScoreList(params);
        }
        if (type == 3) {
            title.setText("教师评语");
            bgaBanner.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("account", App.number);
            params.put("pageNo", "1");
            params.put("pageSize", "20");
            // Section 3 is answered by CommentList, which URL-decodes the comment text.
            persionBiz.getCommentList(params);
        }
        if (type == 4) {
            title.setText("班级活动");
            bgaBanner.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("account", App.number);
            params.put("pageNo", "1");
            params.put("pageSize", "20");
            // Section 4 is answered by ClassActivity.
            persionBiz.getClassActivityList(params);
        }
        if (type == 5) {
            title.setText("学校通知");
            bgaBanner.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("account", App.number);
            params.put("pageNo", "1");
            params.put("pageSize", "20");
            // Section 5 is answered by Notice, which reads its read flag from getBRead.
            persionBiz.getNoticeList(params);
        }
        if (type == 6) {
            title.setText("校园趣事");
            bgaBanner.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("account", App.number);
            params.put("pageNo", "1");
            params.put("pageSize", "20");
            // Section 6 is answered by ShoolList, whose rows carry a thumbnail image.
            persionBiz.getSchoolFunList(params);
        }
        if (type == 7) {
            title.setText("成长天地");
            bgaBanner.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("account", App.number);
            // The grow-field request pages with "currentIndex" instead of the "pageNo" key that
            // every other section uses.
            params.put("currentIndex", "1");
            params.put("pageSize", "20");
            persionBiz.getGrowField(params);
        }
        if (type == 9) {
            title.setText("家校互动");
            bgaBanner.setVisibility(View.VISIBLE);
            // Section 9 is the only one that shows the add button. Its listener is set again on
            // each resume, and each call replaces the one before.
            add.setVisibility(View.VISIBLE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(ActivityAddMessage.class);

                }
            });
            Map<String, String> params = new HashMap<>();
            params.put("account", App.number);
            params.put("pageNo", "1");
            params.put("pageSize", "20");
            // Section 9 is answered by jiaxiao, which opens ActivityChat instead of ActivityInfo.
            persionBiz.getCommunicateList(params);
        }
        // The superclass resume runs only after the title is set and the request is sent.
        super.onResume();
    }

    @Override
    protected int contentViewById() {
        // The layout must contain every id looked up in initActivity, or findViewById returns null
        // for that view.
        return R.layout.activity_list;
    }

    @Override
    protected void addListener() {

    }

    /**
     * Handles the type 0 list of entries leaving and arriving at school.
     */
    @Subscribe
    public void outin(ShoolEvent.OutInEvent event) {
        if (event.what == 1) {
            //加载数据
            final OutInList outInList = (OutInList) event.obj;
            // CommonAdapter calls convert for each visible row and recycles row views. Both color
            // branches must therefore set a color, or a recycled row would keep the color of the
            // item it showed before.
            listView.setAdapter(new CommonAdapter<OutInList.DataBean>(this, R.layout.item_list, outInList.getData()) {
                @Override
                protected void convert(ViewHolder holder, OutInList.DataBean item, int position) {
                    holder.setText(R.id.textTitle, item.getTitle());
                    // A flag equal to exactly "1" gives the dimmed hint color, and any other value
                    // gives dark text. A null flag would throw inside convert.
                    if (item.getBRead().equals("1")) {
                        holder.setTextColor(R.id.textTitle, mContext.getResources().getColor(R.color.hint_text));
                    } else {
                        holder.setTextColor(R.id.textTitle, mContext.getResources().getColor(R.color.text_black));
                    }
                }
            });
            // Position i indexes getData() directly, because no header views are added to this
            // list, and the final outInList is captured for the click.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), ActivityInfo.class);
                    intent.putExtra("id", outInList.getData().get(i).getId());
                    // The type extra tells ActivityInfo which section the id belongs to. It uses
                    // the same number as this screen's type, here 0.
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            });
        } else {
            disPlay("出入校信息加载失败");
        }
    }

    @Subscribe
    public void jiaxiao(ShoolEvent.GetCommunicateListEvent event) {
        if (event.what == 1) {
            //加载数据
            final CommunicateList communicateList = (CommunicateList) event.obj;
            listView.setAdapter(new CommonAdapter<CommunicateList.DataBean>(this, R.layout.item_list, communicateList.getData()) {
                @Override
                protected void convert(ViewHolder holder, CommunicateList.DataBean item, int position) {
                    try {
                        // The detail arrives URL-encoded, so "a%20b+c" is shown as "a b c". If
                        // decoding throws, the text is left as the recycled row had it, but the
                        // color below is still set.
                        holder.setText(R.id.textTitle, URLDecoder.decode(item.getDetail(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    //未读
                    if (item.getUnreadNum().equals("1")) {
                        // Compares the unread-count string with exactly "1", so a count of "2"
                        // gets the same dark text as "0".
                        holder.setTextColor(R.id.textTitle, mContext.getResources().getColor(R.color.hint_text));
                    } else {
                        holder.setTextColor(R.id.textTitle, mContext.getResources().getColor(R.color.text_black));
                    }
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The chat screen receives only the thread id and no type extra.
                    Intent intent = new Intent(getApplicationContext(), ActivityChat.class);
                    intent.putExtra("id", communicateList.getData().get(i).getId());
                    startActivity(intent);
                }
            });
        } else if (event.what != -2) {
            // A what of -2 is passed over with no message here, while most handlers report every
            // value other than 1.
            disPlay("家校互动加载失败");
        }
    }

    @Subscribe
    public void score(ShoolEvent.HomeScoreListEvent event) {
        if (event.what == 1) {
            //加载数据
            final ScoreList scoreList = (ScoreList) event.obj;
            listView.setAdapter(new CommonAdapter<ScoreList.DataBean>(this, R.layout.item_list_homework, scoreList.getData()) {
                @Override
                protected void convert(ViewHolder holder, ScoreList.DataBean item, int position) {
                    // The title is built with no separators, for example "Ann" + "Math" + a fixed
                    // infix + "95" + a fixed suffix. The publish date goes in the time field.
                    holder.setText(R.id.title, item.getStudentName() + item.getCourseName() + "中获得" + item.getScore() + "分");
                    holder.setText(R.id.time, item.getPublishDate());
                    if (item.getIsRead().equals("1")) {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.hint_text));
                    } else {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.text_black));
                    }
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), ActivityInfo.class);
                    // The id is fixed at "0", so ActivityInfo gets its content from "desc": the
                    // same sentence as the row title, a run of spaces, and then the teacher's
                    // comment.
                    intent.putExtra("id", "0");
                    intent.putExtra("type", 2);
                    intent.putExtra("desc", scoreList.getData().get(i).getStudentName() + scoreList.getData().get(i).getCourseName()
                            + "中获得" + scoreList.getData().get(i).getScore() + "分         " + scoreList.getData().get(i).getComment());
                    startActivity(intent);
                }
            });
        } else {
            disPlay("成绩查询失败");
        }
    }

    @Subscribe
    public void CommentList(ShoolEvent.GetCommentListEvent event) {
        if (event.what == 1) {
            //加载数据
            final CommendList commendList = (CommendList) event.obj;
            listView.setAdapter(new CommonAdapter<CommendList.DataBean>(this, R.layout.item_list_homework, commendList.getData()) {
                @Override
                protected void convert(ViewHolder holder, CommendList.DataBean item, int position) {
                    try {
                        // The try covers the text, time and color together, so a decoding failure
                        // skips all three. UTF-8 is a charset every Java platform must support, so
                        // that catch is not reached in practice.
                        holder.setText(R.id.title, URLDecoder.decode(item.getContent(), "UTF-8"));
                        holder.setText(R.id.time, item.getCtime());
                        if (item.getBRead().equals("1")) {
                            holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.hint_text));
                        } else {
                            holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.text_black));
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), ActivityInfo.class);
                    intent.putExtra("id", commendList.getData().get(i).getId());
                    // Detail type 3 matches the comment section number used in onResume.
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
            });
        } else {
            disPlay("评语查询失败");
        }
    }

    @Subscribe
    public void ShoolList(ShoolEvent.GetSchoolFunListEvent event) {
        if (event.what == 1) {
            //加载数据
            final ShoolFunList shoolFunList = (ShoolFunList) event.obj;
            listView.setAdapter(new CommonAdapter<ShoolFunList.DataBean>(this, R.layout.item_list_image, shoolFunList.getData()) {
                @Override
                protected void convert(ViewHolder holder, ShoolFunList.DataBean item, int position) {
                    holder.setText(R.id.title, item.getTitle());
                    holder.setText(R.id.time, item.getAddTime());
                    // The thumbnail is a path appended to a fixed server prefix and loaded by
                    // Universal Image Loader. The later ImageLoader calls need an ImageLoader
                    // configured before this point.
                    ImageLoader.getInstance().displayImage("http://photos.example:7094" + item.getThumbnail(), (ImageView) holder.getView(R.id.imageView));
                    // This section reads its flag from getIsRead, where outin and Notice use
                    // getBRead.
                    if (item.getIsRead().equals("1")) {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.hint_text));
                    } else {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.text_black));
                    }


                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), ActivityInfo.class);
                    intent.putExtra("id", shoolFunList.getData().get(i).getId());
                    // Detail type 6 matches this section's number in onResume.
                    intent.putExtra("type", 6);
                    startActivity(intent);
                }
            });
        } else {
            disPlay("校园趣事查询失败");
        }
    }

    @Subscribe
    public void Grow(ShoolEvent.GetGrowFieldEvent event) {
        if (event.what == 1) {
            //加载数据
            final GrowField growField = (GrowField) event.obj;
            listView.setAdapter(new CommonAdapter<GrowField.DataBean>(this, R.layout.item_list_image, growField.getData()) {
                @Override
                protected void convert(ViewHolder holder, GrowField.DataBean item, int position) {
                    holder.setText(R.id.title, item.getTitle());
                    holder.setText(R.id.time, item.getAddTime());
                    // The eye icon is switched on for every row, because this section shares
                    // item_list_image with ShoolList, which never shows it.
                    holder.setVisible(R.id.eyes, true);
                    // A read count of 12 is shown as "12" followed by a fixed suffix.
                    holder.setText(R.id.readNum, item.getReadNum() + "次阅读");
                    ImageLoader.getInstance().displayImage("http://photos.example:7094" + item.getThumbnail(), (ImageView) holder.getView(R.id.imageView));
                    if (item.getIsRead().equals("1")) {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.hint_text));
                    } else {
                        // The unread color here is R.color.black, where the other sections use
                        // R.color.text_black.
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.black));
                    }

                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), ActivityInfo.class);
                    // String.valueOf makes the extra a String, so an id of 42 travels as "42".
                    intent.putExtra("id", String.valueOf(growField.getData().get(i).getId()));
                    intent.putExtra("type", 7);
                    startActivity(intent);
                }
            });
        } else if (event.what != -2) {
            // Like jiaxiao, this handler shows no message when what is -2.
            disPlay("成长天地查询失败");
        }
    }

    @Subscribe
    public void ClassActivity(ShoolEvent.GetClassActivityListEvent event) {
        if (event.what == 1) {
            //加载数据
            final ClassActivityEntity classActivityEntity = (ClassActivityEntity) event.obj;
            listView.setAdapter(new CommonAdapter<ClassActivityEntity.DataBean>(this, R.layout.item_list_homework, classActivityEntity.getData()) {
                @Override
                protected void convert(ViewHolder holder, ClassActivityEntity.DataBean item, int position) {
                    holder.setText(R.id.title, item.getTitle());
                    holder.setText(R.id.time, item.getAddTime());
                    if (item.getIsRead().equals("1")) {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.hint_text));
                    } else {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.text_black));
                    }

                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), ActivityInfo.class);
                    intent.putExtra("id", classActivityEntity.getData().get(i).getId());
                    // Detail type 4 matches the class activity section number.
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }
            });
        } else {
            disPlay("活动查询失败");
        }
    }

    @Subscribe
    public void Notice(ShoolEvent.GetNoticeListEvent event) {
        if (event.what == 1) {
            //加载数据
            final NoticeList noticeList = (NoticeList) event.obj;
            listView.setAdapter(new CommonAdapter<NoticeList.DataBean>(this, R.layout.item_list_homework, noticeList.getData()) {
                @Override
                protected void convert(ViewHolder holder, NoticeList.DataBean item, int position) {
                    holder.setText(R.id.title, item.getTitle());
                    holder.setText(R.id.time, item.getAddTime());
                    // Notices read their flag from getBRead, so a notice whose flag is "1" is
                    // shown dimmed.
                    if (item.getBRead().equals("1")) {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.hint_text));
                    } else {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.text_black));
                    }

                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), ActivityInfo.class);
                    intent.putExtra("id", noticeList.getData().get(i).getId());
                    // Detail type 5 matches the notice section number.
                    intent.putExtra("type", 5);
                    startActivity(intent);
                }
            });
        } else {
            disPlay("通知查询失败");
        }
    }

    @Subscribe
    public void homework(ShoolEvent.HomeWorkListEvent event) {
        if (event.what == 1) {
            //加载数据
            final HomeWorkList homeWork = (HomeWorkList) event.obj;
            listView.setAdapter(new CommonAdapter<HomeWorkList.DataBean>(this, R.layout.item_list_homework, homeWork.getData()) {
                @Override
                protected void convert(ViewHolder holder, HomeWorkList.DataBean item, int position) {
                    holder.setText(R.id.title, item.getTitle());
                    holder.setText(R.id.time, item.getAddTime());
                    // A flag equal to "1" dims the title, and anything else gives dark text,
                    // following the same rule as the other homework-style rows.
                    if (item.getIsRead().equals("1")) {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.hint_text));
                    } else {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.text_black));
                    }

                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), ActivityInfo.class);
                    intent.putExtra("id", homeWork.getData().get(i).getId());
                    // Detail type 1 matches the homework section number used in onResume.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        } else {
            // Shown for any what other than 1, including -2, unlike jiaxiao and Grow.
            disPlay("作业信息数据加载失败");
        }
    }
}
