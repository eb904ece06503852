/*
 * Shows a paged list of growth records for the current student, fetched from a server into a
 * RecyclerView inside a pull-to-refresh layout. init, pull-to-refresh and onResume all go through
 * getData, which asks for the newest ten records as request type 0. Pulling up calls
 * getLoadMoreData, which asks for ten records before the last loaded item's add time as type 3.
 * onSucess branches on that type: type 0 replaces datas and builds a new adapter, and type 3
 * appends to the current adapter. The student id is read again from SPUtils before every request,
 * so a changed student takes effect on the next fetch.
 */
package com.selmetia.shool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.CollectionResultOfVgrowFieldModel;
import com.selmetia.shool.Adapter.GrowFragmentRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.entity.VgrowFieldModel;
import com.selmetia.shool.newactivity.GrowDetailsActivity;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.util.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GrowFragment extends NewBaseFragment implements OnRequestListener {


    @BindView(R.id.grow_recycle)
    RecyclerView growRecycle;
    /**
     * Set in onCreateView and released in onDestroyView; it stays null if the view was never
     * created, hence the null check there.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Null until the first successful type 0 response; each later type 0 success replaces it with
     * a new instance, and type 3 pages are added to whichever instance is current.
     */
    GrowFragmentRvAdapter adapter;

    @BindView(R.id.card_back_title)
    TextView cardBackTitle;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the list from the last type 0 response and is null before one arrives, which
     * getLoadMoreData checks before reading its last item.
     */
    private List<VgrowFieldModel> datas;
    /**
     * Sent as "0" when SPUtils has no student info.
     */
    private String studentId = "0";

    @Override
    public void init() {
        if (SPUtils.getDangInfo() != null) {
            studentId = SPUtils.getDangInfo().getId();
        }
        cardBackTitle.setText("成长天地");
        // The adapter is not created here; setRecycleView builds and attaches it only after a type
        // 0 response succeeds.
        getData();
        inRecycleView();
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMoreData();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void getData() {
        // Called directly rather than through the event bus, so studentId is re-read from SPUtils
        // before the URL below is built.
        getEventBus("shuaxin");
        // With isbefore 0 and addtime 0 the request asks for the newest page of ten;
        // getLoadMoreData sends isbefore 1 and the last item's add time instead.
        HttpRequest.intance().setParameter("isbefore", "0");
        HttpRequest.intance().setParameter("count", "10");
        HttpRequest.intance().setParameter("addtime", "0");
        // Request type 0 sends the response to the replace branch of onSucess.
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 0, "http://app.example:7080/api/Index/growFieldNew?studentid=" + studentId, this);
    }

    private void getLoadMoreData() {
        // nothing loaded yet, so there is no last item to page from
        if (datas == null || datas.isEmpty()) {
            refresh.finishLoadMore();
            return;
        }
        getEventBus("shuaxin");
        HttpRequest.intance().setParameter("isbefore", "1");
        HttpRequest.intance().setParameter("count", "10");
        // Paging is keyed on the add time of the last item in datas; with ten items loaded, for
        // example, this reads datas.get(9).
        HttpRequest.intance().setParameter("addtime", datas.get(datas.size() - 1).getAddTime());
        // Type 3 sends the response to the append branch of onSucess.
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 3, "http://app.example:7080/api/Index/growFieldNew?studentid=" + studentId, this);
    }

    private void inRecycleView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        growRecycle.setNestedScrollingEnabled(false);
        growRecycle.setLayoutManager(linearLayoutManager);
        growRecycle.addItemDecoration(new SpacesItemDecoration(5));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState );
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onSucess(int type, int code, String body) {
        System.out.println("grow================" + body);
        // Type 3 is a load-more page. On result code 0 its records are inserted starting at index
        // datas.size(), after the items already held, so with ten items loaded the new page starts
        // at index 10.
        if (type == 3) {
            final CollectionResultOfVgrowFieldModel model = JSON.parseObject(body, CollectionResultOfVgrowFieldModel.class);
            if (model.getResultCode() == 0) {
                refresh.finishLoadMore();
                adapter.addData(datas.size(), model.getDatas());
            } else {
                disPlay(model.getResultMessage() + "");
                refresh.finishLoadMore();
            }
        }


        // Type 0 is a full reload: datas is replaced and a fresh adapter is built, passing along
        // the response's ResultDate1 value.
        if (type == 0) {
            final CollectionResultOfVgrowFieldModel model = JSON.parseObject(body, CollectionResultOfVgrowFieldModel.class);
            if (model.getResultCode() == 0) {
                refresh.finishRefresh();
                datas = model.getDatas();
                setRecycleView(model.getResultDate1());
            } else {
                refresh.finishRefresh();
                disPlay(model.getResultMessage() + "");
            }
        }


    }

    /**
     * Builds a new adapter over datas on every call, so a refresh drops the previous adapter and
     * any pages appended to it.
     */
    private void setRecycleView(String Date) {
        adapter = new GrowFragmentRvAdapter(datas, R.layout.grow_item, getActivity(), Date);
        growRecycle.setAdapter(adapter);
        adapter.setNewData(datas);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GrowDetailsActivity.class);
                // position indexes datas, so this depends on datas and the adapter holding the
                // same items in the same order.
                intent.putExtra("content", (Serializable) datas.get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onFail(int type, int code, String error) {
        // The type of the failed request is not checked, so both the refresh and the load-more
        // indicators are stopped.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        disPlay(error + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads the first page and replaces any pages added by
        // load-more.
        getData();
    }

    @Subscribe
    public void getEventBus(String string) {
        if (string.equals("shuaxin")) {
            if (SPUtils.getDangInfo() != null) {
                studentId = SPUtils.getDangInfo().getId();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grow;
    }
}
