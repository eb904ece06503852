/*
 * Fetches the teachers of the stored student's class and lists them, and tapping a teacher opens
 * ChattingActivity with that teacher's id, phone and name. getData sends request code 0, and
 * onSucess parses the reply into datas and builds the list. The click handler then reads back from
 * the same datas by position.
 */
package com.selmetia.shool.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.TeacherListRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.entity.CollectionResultOfVteacherTXLModel;
import com.selmetia.shool.entity.VteacherTXLModel;
import com.selmetia.shool.newactivity.ChattingActivity;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.util.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TeacherListFragment extends NewBaseFragment implements OnRequestListener {
    @BindView(R.id.teacher_recycle)
    RecyclerView teacherRecycle;
    private LinearLayoutManager linearLayoutManager;
    private List<VteacherTXLModel> datas;
    private TeacherListRvAdapter adapter;
    /**
     * Sent as the class id when SPUtils holds no student info.
     */
    private String classId="0";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_list;
    }

    @Override
    public void init() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        teacherRecycle.setNestedScrollingEnabled(false);
        teacherRecycle.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(1);
        teacherRecycle.addItemDecoration(itemDecoration);
        getData();
    }

    private void getData() {
        if(SPUtils.getDangInfo() != null){
           classId=  SPUtils.getDangInfo().getClassId();
        }
        // The class id is appended straight into the query string rather than set as a request
        // parameter.
        HttpRequest.intance().getRequest(getContext(), HTTP.GET,0, "http://campus-server.example:7080/api/Index/teacherInfo?classid="+classId, this);
    }

    @Override
    public void onSucess(int requestCode, int status, String responseString) {
        if (requestCode == 0){
            System.out.println("teacherlist==============="+responseString);
            CollectionResultOfVteacherTXLModel model = JSON.parseObject(responseString, CollectionResultOfVteacherTXLModel.class);
            // A non-zero result code leaves the list unchanged, with no message shown.
            if (model.getResultCode()==0){
                datas = model.getDatas();
                setRecycleView();
            }
        }
    }

    private void setRecycleView() {
        // A new adapter is made for each reply, so the list is replaced. The click handler's
        // positions match datas because the adapter is filled from that same list.
        adapter = new TeacherListRvAdapter(R.layout.teacherlist_item, getActivity());
        teacherRecycle.setAdapter(adapter);
        adapter.addData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ChattingActivity.class);
                intent.putExtra("teacherid", datas.get(position).getId());
                intent.putExtra("phone", datas.get(position).getPhone());
                intent.putExtra("name", datas.get(position).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Failures are ignored; the list keeps whatever it showed before.
     */
    @Override
    public void onFail(int requestCode, int status, String errString) {

    }
}
