/*
 * Lists a student's growth records year by year, with four category filters. init first fetches
 * the years available for the saved student (request 0x00). That reply shows the year at imgTag
 * and asks for its records (0x01), sending one "1" or "0" flag per category. The records reply is
 * wrapped into items of type 1 or 2, depending on whether an image address is present, and handed
 * to the adapter. The tag layout and the previous/next arrows change the flags or imgTag and
 * request again, sharing datas, imgTag, the flags and growItems.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.GrowLichengRvAdapter;
import com.selmetia.shool.Adapter.TagAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.CollectionResultOfVEnrollYearModel;
import com.selmetia.shool.entity.CollectionResultOfVLiChengModel;
import com.selmetia.shool.entity.VEnrollYearModel;
import com.selmetia.shool.entity.VLiChengModel;
import com.selmetia.shool.flow.FlowTagLayout;
import com.selmetia.shool.flow.OnTagSelectListener;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.GrowMultipleItem;
import com.selmetia.shool.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GrowthRecordActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.mobile_flow_layout)
    FlowTagLayout mobile_flow_layout;
    @BindView(R.id.jiluRecycleView)
    RecyclerView jiluRecycleView;
    @BindView(R.id.xiayige)
    ImageView xiayige;
    @BindView(R.id.shangyige)
    ImageView shangyige;
    @BindView(R.id.year)
    TextView year;
    private LinearLayoutManager linearLayoutManager;
    GrowLichengRvAdapter adapter;
    private String studentid;
    private List<VEnrollYearModel> datas;
    /**
     * Each flag is "1" when its category is selected; qingjia starts at "1" to match tag 0 being
     * preselected in init.
     */
    private String qingjia="1";
    private String huodong="0";
    private String pingyu="0";
    private String chengji="0";

    /**
     * Index into datas of the year on screen; the arrows keep it between 0 and datas.size() - 1.
     */
    private int imgTag = 0;
    private List<VLiChengModel> lichengDatas;
    /**
     * The same list the adapter holds, so the click handler's positions index into it.
     */
    private List<GrowMultipleItem> growItems;



    @Override
    public void init() {
        // Without saved student info, nothing is requested or wired up and the page stays empty.
        if (SPUtils.getDangInfo() != null) {
            studentid = SPUtils.getDangInfo().getId();
            getYearData();
            inRecycleView();
            mMobileTagAdapter=new TagAdapter<>(this);
            mobile_flow_layout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            // Tag 0 starts selected, matching qingjia's initial "1".
            mMobileTagAdapter.isSelectedPosition(0);
            mobile_flow_layout.setAdapter(mMobileTagAdapter);
            initMobileData();
            mobile_flow_layout.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    // All flags are cleared and then set from the selected positions. Selecting
                    // position 2 alone sends qingjia 0, huodong 0, pingyu 1, chengji 0, and an
                    // empty selection sends all four as 0.
                    qingjia = "0";
                    huodong = "0";
                    pingyu = "0";
                    chengji = "0";
                    for (int i=0;i<selectedList.size();i++){
                        switch (selectedList.get(i)){
                            case 0:
                                qingjia = "1";
                                break;
                            case 1:
                                huodong = "1";
                                break;
                            case 2:
                                pingyu = "1";
                                break;
                            case 3:
                                chengji = "1";
                                break;
                        }
                    }
                    System.out.println("selectedListselectedList=="+qingjia+huodong+pingyu+chengji);
                    // If the year list has not arrived yet, getData returns without sending a
                    // request.
                    getData();
                }
            });

        }
    }
    private TagAdapter<String> mMobileTagAdapter;

    private void initMobileData() {
        // The order fixes the positions the tag listener maps: 0 to qingjia, 1 to huodong, 2 to
        // pingyu, 3 to chengji.
        List<String> mobile = new ArrayList<>();
        mobile.add("请假");
        mobile.add("活动");
        mobile.add("评语");
        mobile.add("成绩");
        mMobileTagAdapter.onlyAddAll(mobile);
    }

    private void inRecycleView() {
        linearLayoutManager = new LinearLayoutManager(GrowthRecordActivity.this);
        jiluRecycleView.setNestedScrollingEnabled(false);
        jiluRecycleView.setLayoutManager(linearLayoutManager);
        // Starts with no data; setRecycleData later replaces it.
        adapter = new GrowLichengRvAdapter(null, GrowthRecordActivity.this);
        jiluRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items of type "4" open a details page. Positions line up with growItems
                // because that list is the adapter's data.
                if(growItems.get(position).getData().getType().equals("4")){
                    Intent intent = new Intent(GrowthRecordActivity.this , GrowthRecordDetailsActivity.class);
                    // The record's htmlladdress is passed on as the url extra.
                    intent.putExtra("url" , growItems.get(position).getData().getHtmlladdress());
                    startActivity(intent);
                }
            }
        });
    }

    private void getYearData() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 0X00, "http://school-api.example:7080/api/Other/YearsByStudentid" + "?studentid=" + studentid, this);
    }


    @Override
    public void onSucess(int requestId, int code, String content) {
        if (requestId == 0X00) {
            System.out.println("yearyyearyear0000000================" + content);
            // Years reply: when the list is non-empty, the year at imgTag is shown and its records
            // are requested behind a waiting dialog.
            CollectionResultOfVEnrollYearModel yearModel = JSON.parseObject(content, CollectionResultOfVEnrollYearModel.class);
            if (yearModel.getResultCode() == 0) {
                datas = yearModel.getDatas();
                if (datas != null && datas.size() > 0) {
                    year.setText("" + datas.get(imgTag).getYears());
                    showWaitingDialog("正在加载数据...");
                    getData();
                }else{
                    disPlay("暂无数据");
                }
            } else {
                disPlay("" + yearModel.getResultMessage());
            }
        }
        if (requestId == 0X01) {
            System.out.println("yearyyearyear1111111111111================" + content);
            // Records reply: the waiting dialog is closed whatever the result code.
            CollectionResultOfVLiChengModel liChengModel = JSON.parseObject(content, CollectionResultOfVLiChengModel.class);
            if (liChengModel.getResultCode() == 0) {
                dismissWaitingDialog();
                lichengDatas = liChengModel.getDatas();
                if (lichengDatas.size() > 0) {
                } else {
                    disPlay("暂无数据");
                }
                // Called even for an empty list, so the previous year's items are replaced.
                setRecycleData();
            } else {
                dismissWaitingDialog();
                disPlay("" + liChengModel.getResultMessage());
            }
        }
    }

    private void setRecycleData() {
        // A new list is built on each reply; for example, two records, where only the first has an
        // image address, give item types 1 and 2.
        growItems = new ArrayList<>();
        for(int i = 0 ; i < lichengDatas.size() ; i ++ ){
            // 有图片的条目与无图片的条目使用不同的布局类型
            if(lichengDatas.get(i).getImageaddress() != null
                    && !TextUtils.isEmpty(lichengDatas.get(i).getImageaddress())){
                growItems.add(new GrowMultipleItem(1 , lichengDatas.get(i)));
            }else {
                growItems.add(new GrowMultipleItem(2 , lichengDatas.get(i)));
            }
        }
        adapter.setNewData(growItems);
    }

    private void getData() {
        // 年份列表尚未加载或为空时无法请求
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // The year comes from datas at imgTag, and the four flags carry the current tag selection.
        HttpRequest.intance().setParameter("studentid", studentid);
        HttpRequest.intance().setParameter("year", "" + datas.get(imgTag).getYears());
        HttpRequest.intance().setParameter("qingjia",qingjia);
        HttpRequest.intance().setParameter("huodong",huodong);
        HttpRequest.intance().setParameter("pingyu", pingyu);
        HttpRequest.intance().setParameter("chengji",chengji);
        HttpRequest.intance().getRequest(this, HTTP.GET, 0X01, "http://school-api.example:7080/api/Other/LiChengByStudentidNew", this);
    }

    @Override
    public void onFail(int requestId, int code, String content) {
        // Closes the waiting dialog when either request fails.
        dismissWaitingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_record;
    }

    @OnClick({R.id.card_back_img, R.id.head_right_img, R.id.shangyige, R.id.xiayige})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.head_right_img:

                break;
            case R.id.shangyige:
                if (SPUtils.getDangInfo() != null) {
                    // At the first year (imgTag 0) the arrow does nothing; an imgTag above 0
                    // implies datas has been loaded.
                    if (imgTag > 0) {
                        imgTag--;
                        year.setText("" + datas.get(imgTag).getYears());
                        showWaitingDialog("正在加载数据...");
                        getData();
                    }
                }
                break;
            case R.id.xiayige:
                if (SPUtils.getDangInfo() != null) {
                    // With three years, imgTag can go up to 2; the null check covers a tap that
                    // comes before the years reply.
                    if (datas != null && imgTag < datas.size() - 1) {
                        imgTag++;
                        year.setText("" + datas.get(imgTag).getYears());
                        showWaitingDialog("正在加载数据...");
                        getData();
                    }
                }
                break;
        }
    }
}
