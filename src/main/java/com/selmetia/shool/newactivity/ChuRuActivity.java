/*
 * Lists a student's school entry and exit notices and lets the user confirm one through a dialog.
 * getData takes the student id from SPUtils, or "0" when none is stored, and requests the list
 * with code 0; confirming a row sends code 1 with that row's leaveId. onSucess receives only the
 * request code, so the confirmed row's position is kept in posTag between the dialog and the
 * reply. The activity stays registered on EventBus from init to onDestroy, and an income
 * NoticeEntity triggers a full reload.
 */
package com.selmetia.shool.newactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.ChuRuRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.CollectionResultOfVoutinNoticeModel;
import com.selmetia.shool.entity.NoticeEntity;
import com.selmetia.shool.entity.VoutinNoticeModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChuRuActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.churuRecycle)
    RecyclerView churuRecycle;
    @BindView(R.id.zanwu)
    TextView zanwu;
    /**
     * Position of the row whose confirmation is in flight; the code 1 branch reads it to mark and
     * redraw that row.
     */
    private int posTag;
    private LinearLayoutManager linearLayoutManager;
    private ChuRuRvAdapter adapter;
    private List<VoutinNoticeModel> datas;
    /**
     * Default sent when SPUtils has no stored info, so the request still carries a studentid.
     */
    private String studentid="0";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chu_ru;
    }

    @Subscribe
    public void getEventBus(NoticeEntity entity){
        // Only notices of type income reload the list; null entities and other types are ignored.
        if(entity!=null&&entity.getType().equals("income")){
            getData();
        }
    }


    @Override
    public void init() {
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("出入校");
        linearLayoutManager=new LinearLayoutManager(this);
        churuRecycle.setNestedScrollingEnabled(true);
        churuRecycle.setLayoutManager(linearLayoutManager);
        getData();
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        if(SPUtils.getDangInfo()!=null){
            // getDangInfo is called twice, once for the null check and once to read the id.
            studentid=SPUtils.getDangInfo().getId();
        }
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://api.school.example:7080/api/Index/outinNoticeByid?studentid="+studentid, this);
    }

    @Override
    public void onSucess(int request, int state, String date) {

        if(request==0){
            System.out.println("churu==============="+date);
            CollectionResultOfVoutinNoticeModel comment= JSON.parseObject(date,CollectionResultOfVoutinNoticeModel.class);
            if(comment.getResultCode()==0){
                datas=comment.getDatas();
                // An empty or null list only shows the zanwu placeholder; a non-empty list hides
                // it and builds a new adapter.
                if(datas!=null&&datas.size()>0){
                    zanwu.setVisibility(View.GONE);
                    setRecycleView();
                }else{
                    zanwu.setVisibility(View.VISIBLE);
                }
            }else{
                disPlay(""+comment.getResultMessage());
            }
        }
        if(request==1){
            BaseResult result=JSON.parseObject(date,BaseResult.class);
            if(result.getResultCode()==0){
                disPlay("已确认");
                // Updates the local model instead of reloading, so only the confirmed row is
                // redrawn.
                datas.get(posTag).setPconfirm("1");
                adapter.notifyItemChanged(posTag);
            }else{
                disPlay(""+result.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int request, int state, String e) {

    }

    private void setRecycleView() {
        // Each successful list response builds a new adapter over the current datas.
        adapter=new ChuRuRvAdapter(R.layout.churu_item,this);
        churuRecycle.setAdapter(adapter);
        adapter.addData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                System.out.println("churudianjiiiiiiii==============="+position);
                AlertDialog.Builder builder = new AlertDialog.Builder(ChuRuActivity.this);
                builder.setMessage(datas.get(position).getDetail())
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // posTag is set only on the positive button, so cancelling leaves
                                // its previous value untouched.
                                posTag=position;
                                querenData(datas.get(position).getLeaveId());
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                builder.create().show();
            }
        });
    }

    private void querenData(String leaveid) {
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "http://api.school.example:7080/api/Index/QueRen?leaveid="+leaveid, this);
    }
}
