package com.selmetia.shool.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.DiscreteScrollViewAdapter;
import com.selmetia.shool.Adapter.MainFragmentRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.CollectionResultOfVNoticeModel;
import com.selmetia.shool.entity.ObjectResultOfVNoticeModel;
import com.selmetia.shool.entity.VNoticeModel;
import com.selmetia.shool.entity.VStudentModel;
import com.selmetia.shool.newactivity.ChooseChildActivity;
import com.selmetia.shool.newactivity.FabuHuoActivity;
import com.selmetia.shool.newactivity.NoticeDetailsActivity;
import com.selmetia.shool.newnet.Config;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.MyMultipleItem;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.util.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home tab: the parent's children in the carousel (img_qiehuan switches to the next one), the
 * school's latest announcement, the unread voice message badge and the school feed of the current
 * student. Request type 0 reloads the feed and type 3 appends an older page, as in GrowFragment;
 * 1 is the announcement, 2 the badge, 4 the view report.
 */
public class MainFragment extends NewBaseFragment implements OnRequestListener {
    @BindView(R.id.recyclerVieww)
    RecyclerView recyclerVieww;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.img_qiehuan)
    ImageView imgQiehuan;
    @BindView(R.id.weidu_tv)
    TextView weidu_tv;
    @BindView(R.id.fabuhuodong)
    ImageView fabuhuodong;
    @BindView(R.id.gonggao_img)
    ImageView gonggaoImg;
    @BindView(R.id.guanbi)
    ImageView guanbi;
    @BindView(R.id.rela_gonggao)
    RelativeLayout relaGonggao;
    @BindView(R.id.discreteScrollView)
    DiscreteScrollView discreteScrollView;
    @BindView(R.id.card_back_title)
    TextView card_back_title;
    @BindView(R.id.liuyan)
    TextView liuyan;

    private MainFragmentRvAdapter adapter;
    private List<MyMultipleItem> datas = new ArrayList<>();
    private List<VStudentModel> students;
    /**
     * The latest announcement, opened by a tap on its bar.
     */
    private VNoticeModel gonggao;
    /**
     * Sent as studentid while no student is stored.
     */
    private String studentId = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        card_back_title.setText("首页");
        recyclerVieww.setNestedScrollingEnabled(false);
        recyclerVieww.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerVieww.addItemDecoration(new SpacesItemDecoration(5));
        adapter = new MainFragmentRvAdapter(datas, getActivity());
        recyclerVieww.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openNotice(datas.get(position).getData());
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(0, "0", "0");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // nothing loaded yet, so there is no last item to page from
                if (datas.isEmpty()) {
                    refresh.finishLoadMore();
                    return;
                }
                getData(3, "1", datas.get(datas.size() - 1).getData().getAddtime());
            }
        });
        relaGonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotice(gonggao);
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relaGonggao.setVisibility(View.GONE);
            }
        });
        fabuhuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FabuHuoActivity.class));
            }
        });
        liuyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ChooseChildActivity.class));
            }
        });
        setView();
    }

    /**
     * Shows the stored student's children and loads the announcement and the first feed page.
     */
    private void setView() {
        if (SPUtils.getDangInfo() != null) {
            studentId = SPUtils.getDangInfo().getId();
            HttpRequest.intance().getRequest(getContext(), HTTP.GET, 1, Config.GET_Index_Tongzhi + SPUtils.getDangInfo().getSid(), this);
        }
        if (SPUtils.getMemberInfo() != null && SPUtils.getMemberInfo().getStudents() != null) {
            students = SPUtils.getMemberInfo().getStudents();
            discreteScrollView.setAdapter(new DiscreteScrollViewAdapter(students));
            discreteScrollView.scrollToPosition(current());
        }
        getData(0, "0", "0");
    }

    /**
     * isbefore 0 with addtime 0 asks for the newest 10 items; isbefore 1 for the 10 before addtime.
     */
    private void getData(int type, String isbefore, String addtime) {
        HttpRequest.intance().setParameter("isbefore", isbefore);
        HttpRequest.intance().setParameter("count", "10");
        HttpRequest.intance().setParameter("addtime", addtime);
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, type, Config.GET_Index_New_Notice + "?studentid=" + studentId, this);
    }

    private void getWeidu() {
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 2, Config.GET_WEIDU_YU_YIN, this);
    }

    /**
     * Reports the view to the server and opens the details.
     */
    private void openNotice(VNoticeModel notice) {
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 4, Config.GET_LiuLan + notice.getId(), this);
        Intent intent = new Intent(getContext(), NoticeDetailsActivity.class);
        intent.putExtra("content", notice);
        startActivity(intent);
    }

    /**
     * Position of the stored student among the children, 0 when it is not among them.
     */
    private int current() {
        for (int i = 0; i < students.size(); i++) {
            if (SPUtils.getDangInfo() != null && students.get(i).getId().equals(SPUtils.getDangInfo().getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Makes the next child current, as ChooseChildActivity does; every tab reloads on "shuaxin".
     */
    public void onViewClicked() {
        if (students != null && !students.isEmpty()) {
            SPUtils.setDangInfo(getContext(), students.get((current() + 1) % students.size()));
            EventBus.getDefault().post("shuaxin");
        }
    }

    @Override
    public void onSucess(int type, int code, String body) {
        if (type == 0 || type == 3) {
            CollectionResultOfVNoticeModel model = JSON.parseObject(body, CollectionResultOfVNoticeModel.class);
            refresh.finishRefresh();
            refresh.finishLoadMore();
            if (model.getResultCode() == 0) {
                // the image prefix that MainFragmentRvAdapter and NoticeDetailsActivity put before paths
                SPUtils.setString("mainimgUrl", model.getResultDate1());
                List<MyMultipleItem> items = new ArrayList<>();
                for (VNoticeModel notice : model.getDatas()) {
                    items.add(new MyMultipleItem(Integer.parseInt(notice.getType()), notice));
                }
                if (type == 0) {
                    datas = items;
                    adapter.setNewData(datas);
                } else {
                    adapter.addData(datas.size(), items);
                }
            } else {
                disPlay(model.getResultMessage() + "");
            }
        }
        if (type == 1) {
            ObjectResultOfVNoticeModel model = JSON.parseObject(body, ObjectResultOfVNoticeModel.class);
            if (model.getResultCode() == 0 && model.getData() != null) {
                gonggao = model.getData();
                relaGonggao.setVisibility(View.VISIBLE);
                Picasso.with(getContext()).load(model.getResultDate1() + gonggao.getThumbnail()).placeholder(R.drawable.morern).error(R.drawable.morern).into(gonggaoImg);
            } else {
                relaGonggao.setVisibility(View.GONE);
            }
        }
        if (type == 2) {
            BaseResult result = JSON.parseObject(body, BaseResult.class);
            if (result.getResultCode() == 0 && !"0".equals(result.getResultDate1())) {
                weidu_tv.setVisibility(View.VISIBLE);
                weidu_tv.setText(result.getResultDate1());
            } else {
                weidu_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(int type, int code, String error) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * The badge is reloaded on each resume, e.g. after the voice messages were heard.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWeidu();
    }

    @Subscribe
    public void getEventBus(String string) {
        if (string.equals("shuaxin")) {
            setView();
        }
        if (string.equals("updateWeidu")) {
            getWeidu();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
