/*
 * Shows a list of comment records for one student. init fills the header from the stored record
 * that SPUtils.getDangInfo() returns, prepares the RecyclerView and sends one GET request with
 * this activity as the listener. The response comes back in onSucess, which parses it with
 * fastjson, shows or hides zanwu depending on whether any items came back, and passes the items to
 * setRecycleView. Transport errors and non-zero result codes are shown through disPlay.
 */
package com.selmetia.shool.newactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.TeacherRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.CollectionResultOfVscommentModel;
import com.selmetia.shool.entity.VscommentModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TeacherCommentActivity extends NewBaseActivity implements OnRequestListener{

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.zy_name)
    TextView zyName;
    @BindView(R.id.teacherRecycle)
    RecyclerView teacherRecycle;
    @BindView(R.id.zanwu)
    TextView zanwu;

    private LinearLayoutManager linearLayoutManager;
    private TeacherRvAdapter adapter;
    /**
     * Sent as the query value when no stored record exists, so the request still goes out with
     * studentid=0.
     */
    private String studentid = "0";


    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("教师评语");
        if(SPUtils.getDangInfo()!=null){
            zyName.setText(SPUtils.getDangInfo().getSname());
        }
        linearLayoutManager = new LinearLayoutManager(this);
        teacherRecycle.setNestedScrollingEnabled(false);
        teacherRecycle.setLayoutManager(linearLayoutManager);
        getData();
    }

    private void getData() {
        // The id is read again on each call; a missing record keeps the previous value, which is
        // "0" on the first call.
        if(SPUtils.getDangInfo()!=null){
            studentid = SPUtils.getDangInfo().getId();
        }
        // Request code 0 ties the response to the only branch onSucess handles; the tag argument
        // is 0.
        HttpRequest.intance().getRequest(TeacherCommentActivity.this, HTTP.GET,0,"http://api.example:7080/api/Index/scommentInfo?studentid="+studentid,TeacherCommentActivity.this);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_comment;
    }

    @Override
    public void onSucess(int requestCode, int tag, String result) {
        System.out.println("teacher=============="+result);
        // Other request codes are ignored, so a further request from this activity needs its own
        // code and its own branch here.
        if(requestCode == 0){
            CollectionResultOfVscommentModel model = JSON.parseObject(result,CollectionResultOfVscommentModel.class);
            // A result code of 0 means success; any other value shows the server's result message
            // instead of touching the list.
            if(model.getResultCode() == 0){
                // A null list and an empty list both show zanwu in place of rows.
                if(model.getDatas()!=null&& model.getDatas().size()>0){
                    zanwu.setVisibility(View.GONE);
                    setRecycleView(model.getDatas());
                }else{    zanwu.setVisibility(View.VISIBLE); }
            }else{  disPlay(""+(model.getResultMessage()));  }
        }
    }

    @Override
    public void onFail(int requestCode, int tag, String message) {
        // Concatenating with an empty string turns a null message into the text "null" rather than
        // passing null on.
        disPlay("" + message);
    }

    /**
     * A new adapter is created on each call, so a repeated response replaces the rows rather than
     * appending to them.
     */
    private void setRecycleView(List<VscommentModel> content){
        adapter = new TeacherRvAdapter(R.layout.pingyu_item,this);
        teacherRecycle.setAdapter(adapter);
        adapter.addData(content);

        // The listener body is empty, so tapping a row does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
}
