/*
 * On every onResume, getData takes the stored student's id and sends request code 0 for the
 * conversation list. onSucess parses the reply with fastjson. On resultCode 0 it stores the rows
 * in datas and builds a fresh adapter around them. The click listener reads from that same datas
 * list, so its order must match the adapter's rows. init only prepares the RecyclerView; no
 * adapter exists until the first successful response.
 */
package com.selmetia.shool.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.ChatlistRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.entity.CollectionResultOfVcomXiaoXiLieBiaoModel;
import com.selmetia.shool.entity.VcomXiaoXiLieBiaoModel;
import com.selmetia.shool.newactivity.ChattingActivity;
import com.selmetia.shool.newnet.Config;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.util.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The "消息" tab of InteractionFragment: the stored student's conversations with teachers (last
 * message, time, unread count). Tapping a row opens ChattingActivity for that teacher, as
 * TeacherListFragment does.
 */
public class ChatListFragment extends NewBaseFragment implements OnRequestListener {
    @BindView(R.id.chatlist_recycle)
    RecyclerView chatlistRecycle;
    private List<VcomXiaoXiLieBiaoModel> datas;
    private ChatlistRvAdapter adapter;
    /**
     * "0" is sent when no student is stored.
     */
    private String studentId = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public void init() {
        chatlistRecycle.setNestedScrollingEnabled(false);
        chatlistRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        chatlistRecycle.addItemDecoration(new SpacesItemDecoration(1));
    }

    /**
     * Loads on every resume, so the unread counts are fresh after coming back from a chat.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // studentId is a field, so after a student has once been found, a later call with nothing
        // stored sends that earlier id rather than "0".
        if (SPUtils.getDangInfo() != null) {
            studentId = SPUtils.getDangInfo().getId();
        }
        // Request code 0 is the only code onSucess handles. The id is appended directly to
        // Config.GET_comXiaoXiLieBiaoInfo.
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 0, Config.GET_comXiaoXiLieBiaoInfo + studentId, this);
    }

    @Override
    public void onSucess(int requestCode, int status, String responseString) {
        if (requestCode == 0) {
            CollectionResultOfVcomXiaoXiLieBiaoModel model = JSON.parseObject(responseString, CollectionResultOfVcomXiaoXiLieBiaoModel.class);
            // A non-zero resultCode shows the server's message. Appending "" turns a null message
            // into the text "null" instead of passing null.
            if (model.getResultCode() == 0) {
                datas = model.getDatas();
                setRecycleView();
            } else {
                disPlay(model.getResultMessage() + "");
            }
        }
    }

    private void setRecycleView() {
        // A new adapter is made for each response and replaces the previous one, so addData never
        // stacks rows from an earlier load on top of new ones.
        adapter = new ChatlistRvAdapter(R.layout.chatlist_item, getActivity());
        chatlistRecycle.setAdapter(adapter);
        adapter.addData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ChattingActivity.class);
                // position indexes datas, the same list that was handed to the adapter, so the
                // extras match the tapped row.
                intent.putExtra("teacherid", datas.get(position).getTeacherid());
                intent.putExtra("phone", datas.get(position).getPhone());
                intent.putExtra("name", datas.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFail(int requestCode, int status, String errString) {

    }
}
