package com.selmetia.shool.newactivity;

import android.content.Intent;

import butterknife.BindView;

import com.selmetia.shool.R;
import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.fragment.GrowFragment;
import com.selmetia.shool.fragment.InteractionFragment;
import com.selmetia.shool.fragment.LeaveMessageFragment;
import com.selmetia.shool.fragment.MainFragment;
import com.selmetia.shool.fragment.MeFragment;
import com.selmetia.shool.fragment.XiaoZhangFragment;
import com.selmetia.shool.util.JobSchedulerManager;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.weight.TabFragmentHost;

import java.util.Arrays;

/**
 * The main screen: one tab a fragment. The "mainTag" extra picks the tab, also when the screen
 * is brought back by a later intent (launchMode singleTask).
 */
public class NewMainActivity extends NewBaseActivity {
    @BindView(android.R.id.tabhost)
    TabFragmentHost tabhost;

    private Class[] fragments = {MainFragment.class, GrowFragment.class, InteractionFragment.class,
            LeaveMessageFragment.class, XiaoZhangFragment.class, MeFragment.class};
    private String[] titles = {"首页", "成长天地", "互动", "语音留言", "校长信箱", "我的"};
    /**
     * The mainTag of each of the first tabs, in tab order.
     */
    private String[] mainTags = {"ActivityWelcome", "receiverGrow", "receiver", "NewAudio"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    public void init() {
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < fragments.length; i++) {
            tabhost.addTab(tabhost.newTabSpec(titles[i]).setIndicator(titles[i]), fragments[i], null);
        }
        selectTab();
        // Stored member info counts as being signed in.
        if (SPUtils.getMemberInfo() != null) {
            startService(new Intent(this, VideoService.class));
            JobSchedulerManager.getJobSchedulerInstance(this).startJobScheduler();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab();
    }

    private void selectTab() {
        int tab = Arrays.asList(mainTags).indexOf(getIntent().getStringExtra("mainTag"));
        if (tab >= 0) {
            tabhost.setCurrentTab(tab);
        }
    }
}
