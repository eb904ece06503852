/*
 * Lists a student's voice messages from the server and plays one when its row is tapped, with no
 * recording controls. init reads the student id and name from the Intent and sends the list
 * request (type 0). A successful, non-empty reply builds the RecyclerView in setList. A row tap
 * stores the position, sends a type-1 mark-read request and plays the audio, and the type-1 reply
 * then flags that row read and posts a refresh event.
 */
package com.selmetia.shool.newactivity;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.LiuYanRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.CollectionResultOfVrecordModel;
import com.selmetia.shool.entity.VrecordModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.MediaManager;
import com.selmetia.shool.util.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiuYanActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.liuyan_list)
    RecyclerView liuyanList;

    /**
     * Student id from the Intent, used as the query value of the list request.
     */
    private String liuyanId;
    private String liuyanName;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set from a successful type-0 reply; the click handler and the type-1 reply index into it by
     * position.
     */
    private List<VrecordModel> datas;
    /**
     * Row of the last tap; the type-1 reply marks whatever row it names when that reply arrives.
     */
    private int posTag;
    LiuYanRvAdapter adapter;
    private MediaPlayer mediaPlayer;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        liuyanId = getIntent().getStringExtra("liuyanId");
        liuyanName = getIntent().getStringExtra("liuyanName");
        cardBackTitle.setText("留言");
        // The RecyclerView gets its layout manager and adapter only after this request's reply, in
        // setList.
        getData();

        liuyanList.addItemDecoration(new SpacesItemDecoration(1));
    }


    private void getData() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 0,
                "http://school-api.example:7080/api/User/LiuYanBystudentid?studentid=" + liuyanId, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liu_yan;
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Failures are ignored, with no notice and no retry.
     */
    @Override
    public void onFail(int requestType, int requestCode, String msg) {

    }

    @Override
    public void onSucess(int requestType, int requestCode, String json) {
        if (requestType == 0) {
            System.out.println("CollectionResultOfVrecordModel======" + json);
            CollectionResultOfVrecordModel collectionResultOfVrecordModel = JSON.parseObject(json,
                    CollectionResultOfVrecordModel.class);
            // A result code of 0 means success; any other code shows the server message, where ""
            // + turns null into "null".
            if (collectionResultOfVrecordModel.getResultCode() == 0) {
                datas = collectionResultOfVrecordModel.getDatas();
                // A null list and an empty list both show the no-data notice instead of building
                // the list.
                if (datas != null && datas.size() > 0) {
                    setList(collectionResultOfVrecordModel.getResultDate1());
                } else {
                    disPlay("暂无留言数据");
                }
            } else {
                disPlay("" + collectionResultOfVrecordModel.getResultMessage());
            }

        }
        if (requestType == 1) {
            System.out.println("yidu==========" + json);
            BaseResult baseResult = JSON.parseObject(json, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                // Marks the tapped row read locally and rebinds just that row.
                datas.get(posTag).setIsread("1");
                adapter.notifyItemChanged(posTag);
                // Posts the string "liuyanshuaxin" on the default EventBus for any String
                // subscriber.
                EventBus.getDefault().post("liuyanshuaxin");
            } else {
                disPlay("" + baseResult.getResultMessage());
            }
        }

    }

    /**
     * Builds a new layout manager and adapter on each call; resultDate1 is captured for the click
     * handler.
     */
    private void setList(String resultDate1) {
        linearLayoutManager = new LinearLayoutManager(this);
        liuyanList.setNestedScrollingEnabled(false);
        liuyanList.setLayoutManager(linearLayoutManager);
        adapter = new LiuYanRvAdapter(liuyanName, R.layout.liuyan_item, this);
        liuyanList.setAdapter(adapter);
        adapter.addData(datas);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the request so the type-1 reply knows which row to flag.
                posTag = position;
                HttpRequest.intance().getRequest(LiuYanActivity.this, HTTP.GET, 1,
                        "http://school-api.example:7080/api/User/LiuLanByRecordid?id="
                        + datas.get(position).getId(), LiuYanActivity.this);
                // Audio location is resultDate1 followed by the row path; for example, "a/" plus
                // "b.amr" gives "a/b.amr".
                MediaManager.playSound(
                        resultDate1
                                + datas.get(position).getPath(),
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) { // 播放结束
                                System.out.println("MediaManagerMediaManager======" + mp.toString());
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases MediaManager's shared player when the activity is destroyed.
        MediaManager.release();
    }
}
