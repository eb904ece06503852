/*
 * Shows a message thread between the stored student and one teacher, sends text or one picked
 * image, and loads older messages on pull-to-refresh. Every request goes through the shared
 * HttpRequest singleton with a transfer code, and onSucess branches on that code: 0 loads the
 * latest page, 4 adds older messages at the front, 1 confirms a send, 2 confirms an image upload.
 * A picked image (request 555) is compressed, uploaded under code 2, then sent as a type "2"
 * message under code 1. A successful send reloads the page under code 0. The datas list is shared
 * by the adapter, the refresh path and the item click handler.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.NewYouhuiAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.CollectionResultOfXiaoxiModel;
import com.selmetia.shool.entity.NoticeEntity;
import com.selmetia.shool.entity.XiaoxiModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChattingActivity extends NewBaseActivity implements View.OnLayoutChangeListener, OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.card_back_nj)
    TextView cardBackNj;
    @BindView(R.id.chatting_recycle)
    ListView chattingRecycle;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.shangchuan)
    ImageView shangchuan;
    @BindView(R.id.message_enter)
    ImageView messageEnter;
    /**
     * Read from the "teacherid" intent extra and sent with every request. It is null if the extra
     * is missing.
     */
    private String teacherid;
    private String name;
    private String phone;

    /**
     * Starts as "0" and is replaced with the stored info id before each load, but only when
     * SPUtils.getDangInfo() is non-null.
     */
    private String studentid = "0";
    private List<String> strings = new ArrayList<>();
    private int screenHeight = 0;
    /**
     * A third of the screen height. A larger shrink of the root layout counts as the soft keyboard
     * opening.
     */
    private int keyHeight = 0;

    /**
     * Created again on each code-0 response. The code-4 branch calls notifyDataSetChanged on it,
     * and that branch can only be reached once datas is non-empty, which happens after setListView
     * has run.
     */
    private NewYouhuiAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The root layout's old and new bottom edges, compared in onLayoutChange, are how the
        // keyboard is detected.
        rootLayout.addOnLayoutChangeListener(this);
    }

    @Override
    public void init() {

        // Registered here and unregistered in onDestroy, so getEventBus receives NoticeEntity
        // posts for the whole life of the activity.
        EventBus.getDefault().register(this);
        teacherid = getIntent().getStringExtra("teacherid");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");

        // The header subtitle joins the enroll year, a fixed suffix and the class name from stored
        // info.
        cardBackNj.setText(SPUtils.getDangInfo().getEnrollYear() + "级" + SPUtils.getDangInfo().getGclassname());
        cardBackTitle.setText(name);

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // For example, a 1920 px screen gives keyHeight 640.
        keyHeight = screenHeight / 3;
        // ADJUST_RESIZE makes the window shrink when the keyboard shows. That shrink is the layout
        // change onLayoutChange measures.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        getData();

        for (int i = 0; i < 20; i++) {
            strings.add("数据====" + i);
        }

        // Only pull-down is used; it fetches messages older than the first loaded one.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDownData();
            }
        });
    }

    /**
     * Requests the latest five messages: isbefore "0" with addtime "0" means no time anchor. The
     * parameters are set on the shared instance just before the request that carries transfer code
     * 0.
     */
    private void getData() {
        if (SPUtils.getDangInfo() != null) {
            studentid = SPUtils.getDangInfo().getId();
        }

        HttpRequest.intance().setParameter("studentid", studentid);
        HttpRequest.intance().setParameter("teacherid", teacherid);
        HttpRequest.intance().setParameter("isbefore", "0");
        HttpRequest.intance().setParameter("count", "5");
        HttpRequest.intance().setParameter("addtime", "0");
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://school-api.example:7080/api/Index/XiaoxiInfo", this);
    }

    /**
     * Asks for two messages before the addtime of datas.get(0), under code 4. If nothing has
     * loaded yet there is no anchor, so it shows a notice and ends the refresh at once to stop the
     * pull indicator.
     */
    private void getDownData() {
        if (SPUtils.getDangInfo() != null) {
            studentid = SPUtils.getDangInfo().getId();
        }

        if (datas != null && datas.size()>0) {
            HttpRequest.intance().setParameter("studentid", studentid);
            HttpRequest.intance().setParameter("teacherid", teacherid);
            HttpRequest.intance().setParameter("isbefore", "1");
            HttpRequest.intance().setParameter("count", "2");
            HttpRequest.intance().setParameter("addtime", datas.get(0).getAddtime());
            HttpRequest.intance().getRequest(this, HTTP.GET, 4, "http://school-api.example:7080/api/Index/XiaoxiInfo", this);
        } else {
            disPlay("暂无数据");
            refresh.finishRefresh();
        }
    }

    /**
     * A zero bottom is skipped, since the first layout pass reports old bounds of zero. For
     * example, with keyHeight 640, a bottom that drops from 1800 to 1000 shrinks by 800 and
     * switches the list to always scroll to its end.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Soft keyboard opened: keep the list scrolled to the latest message
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
            chattingRecycle.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        }
    }


    /**
     * Handles three ids. Send needs non-empty text. The picker returns through request code 555.
     * Back finishes the activity.
     */
    @OnClick({R.id.message_enter, R.id.shangchuan, R.id.card_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_enter:
                // type and detail are fields rather than arguments because the upload branch also
                // sets them before calling sendMessage; "1" marks text.
                type = "1";
                detail = editMessage.getText().toString();
                if (!TextUtils.isEmpty(detail)) {
                    sendMessage();
                } else {
                    disPlay("发送内容不能为空");
                }
                break;
            case R.id.shangchuan:
                // maxNum(1) limits the pick to one image, so onActivityResult reads only the first
                // path. Camera capture is allowed and cropping is off.
                ISListConfig config = new ISListConfig.Builder().multiSelect(true)
                        .rememberSelected(false)
                        .btnBgColor(Color.parseColor("#00000000"))
                        .btnTextColor(Color.WHITE)
                        .statusBarColor(Color.parseColor("#05a6da"))
                        .backResId(R.drawable.fanhui)
                        .title("图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#05a6da"))
                        .needCrop(false)
                        .needCamera(true)
                        .maxNum(1)
                        .build();

                ISNav.getInstance().toListActivity(this, config, 555);
                break;

            case R.id.card_back_img:
                finish();
                break;
        }
    }

    /**
     * "1" for text and "2" for an uploaded image; sendMessage reads it together with detail.
     */
    private String type;
    private String detail;

    /**
     * Sends type, teacher, student, school, phone and detail under code 1. It reads the stored
     * info without a null check, so that info must exist when a message is sent.
     */
    private void sendMessage() {
        HttpRequest.intance().setParameter("type", type);
        HttpRequest.intance().setParameter("teacherid", teacherid);
        HttpRequest.intance().setParameter("studentid", SPUtils.getDangInfo().getId());
        HttpRequest.intance().setParameter("schoolid", SPUtils.getDangInfo().getSid());
        HttpRequest.intance().setParameter("phone", phone);
        HttpRequest.intance().setParameter("detail", detail);
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "http://school-api.example:7080/api/Index/Addcom", this);
    }

    /**
     * Null until the first code-0 response. Each reload replaces it whole, and each older page is
     * inserted at its front.
     */
    private List<XiaoxiModel> datas;
    /**
     * A prefix from the response. The adapter is given it, and the item click joins it to a
     * message detail to build the "imgurl" extra.
     */
    private String resultDate1;

    @Override
    public void onSucess(int transferCode, int statusCode, String responseMessage) {
        if (transferCode == 0) {
            System.out.println("chattinglist===============" + responseMessage);
            CollectionResultOfXiaoxiModel listModel = JSON.parseObject(responseMessage, CollectionResultOfXiaoxiModel.class);
            if (listModel.getResultCode() == 0) {
                datas = listModel.getDatas();
                // Reversed from the server's order, so index 0 is the entry whose addtime anchors
                // the next older-page request.
                Collections.reverse(datas);
                resultDate1 = listModel.getResultDate1();
                setListView();
            }
        }

        if (transferCode == 4) {
            System.out.println("chattingdownnnnnnnnnnnnnnnnnnnnn===============" + responseMessage);
            CollectionResultOfXiaoxiModel listModel = JSON.parseObject(responseMessage, CollectionResultOfXiaoxiModel.class);
            if (listModel.getResultCode() == 0) {
                List<XiaoxiModel> downModel = listModel.getDatas();
                Collections.reverse(downModel);
                // The older page is also reversed before insertion at index 0, so the joined list
                // keeps one order. For example, datas [c, d] and a response [x, y] give [y, x, c,
                // d].
                datas.addAll(0, downModel);

                // Stacking from the bottom is turned off so rows added at the top don't pin the
                // view to the end. The list then scrolls to the first row.
                chattingRecycle.setStackFromBottom(false);
                chattingRecycle.smoothScrollToPosition(0);
                adapter.notifyDataSetChanged();
                refresh.finishRefresh();
            } else {
                refresh.finishRefresh();
                disPlay("" + listModel.getResultMessage());
            }
        }

        // After a successful send, the input is cleared and getData reloads the latest page, which
        // also rebuilds the adapter.
        if (transferCode == 1) {
            System.out.println("senddddd===============" + responseMessage);
            BaseResult baseResult = JSON.parseObject(responseMessage, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                editMessage.setText("");
                getData();
            } else {
                disPlay("" + baseResult.getResultMessage());
            }
        }

        // The upload's result message is used as the detail of a type "2" message. The loading
        // dialog opened in onActivityResult is closed on both branches.
        if (transferCode == 2) {
            System.out.println("sendddddtupian===============" + responseMessage);
            BaseResult baseResult = JSON.parseObject(responseMessage, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                cancelLoading();
                type = "2";
                detail = baseResult.getResultMessage();
                sendMessage();
            } else {
                cancelLoading();
                disPlay("" + baseResult.getResultMessage());
            }
        }
    }

    /**
     * Any of the four requests may have shown loading or started a refresh, so both are ended
     * whatever the code.
     */
    @Override
    public void onFail(int transferCode, int statusCode, String message) {
        cancelLoading();
        refresh.finishRefresh();
    }


    /**
     * Stacking from the bottom keeps the end of the list in view. A click opens BigPicActivity
     * only for rows whose type is "2".
     */
    private void setListView() {
        chattingRecycle.setDividerHeight(0);
        adapter = new NewYouhuiAdapter(this, R.layout.chat_message_item, datas,resultDate1);
        chattingRecycle.setAdapter(adapter);
        chattingRecycle.setStackFromBottom(true);
        chattingRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("pic============pic============" + datas.get(position).getType());
                if (datas.get(position).getType().equals("2")){
                    Intent intent = new Intent(ChattingActivity.this, BigPicActivity.class);
                    intent.putExtra("imgurl", resultDate1 + datas.get(position).getDetail());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555 && resultCode == RESULT_OK) {
            // The picker returns paths under "result". Only the first entry is used, which matches
            // maxNum(1).
            List<String> selectedImage = data.getStringArrayListExtra("result");
            System.out.println("selectedImageselectedImage==" + selectedImage);
            showLoading("");
            setLuban(new File(selectedImage.get(0)));
        }
    }

    /**
     * ignoreBy(300) makes Luban leave files under 300 KB uncompressed. Both outcomes end in the
     * listener, and success starts the upload.
     */
    private void setLuban(File file) {

        Luban.with(this)
                .load(file)
                .ignoreBy(300)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file's path goes in the "port" parameter of an HTTP.FILE
                        // request under code 2, with the activity as listener.
                        HttpRequest.intance().setParameter("port", file.getAbsolutePath());
                        HttpRequest.intance().getRequest(ChattingActivity.this, HTTP.FILE, 2, "http://school-api.example:7080/api/Image/ComImg", ChattingActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failed, so no upload happens; only the loading dialog opened
                        // before compression is closed.
                        cancelLoading();
                    }
                }).launch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so events stop once the activity is gone.
        EventBus.getDefault().unregister(this);
    }
    /**
     * A NoticeEntity of type "interact" reloads the latest page through getData. Other types and
     * null events are ignored.
     */
    @Subscribe
    public void getEventBus(NoticeEntity event) {
        if (event!=null) {
            if (event.getType().equals("interact")){
                event.getId().split(";");
                getData();
            }
        }
    }
}
