/*
 * Hosts two tabbed child pages, a chat list and a teacher list, under a header showing the current
 * student's school and class. init subscribes the fragment to the default EventBus and builds the
 * tabs. A "shuaxin" event rebuilds them from scratch, and onDestroy unsubscribes.
 */
package com.selmetia.shool.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.selmetia.shool.Adapter.TabPageAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InteractionFragment extends NewBaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    Unbinder unbinder;
    @BindView(R.id.inter_school)
    TextView interSchool;
    @BindView(R.id.inter_banji)
    TextView interBanji;

    private ChatListFragment chatListFragment;
    private TeacherListFragment teacherListFragment;


    /**
     * setView clears and refills this list, so its order must match mTabSpecs: the first fragment
     * goes under the first title.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        setView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventBus(String string) {
        if (string.equals("shuaxin")) {
            setView();
            System.out.println("InteractionFragmentInteractionFragmentsssssssssssssssssssssssssss");
        }
    }

    private void setView() {
        // The header text changes only when a school name is present; otherwise the previous text
        // stays.
        if (SPUtils.getDangInfo() != null && SPUtils.getDangInfo().getSchoolname() != null) {
            interSchool.setText(SPUtils.getDangInfo().getSchoolname());
            interBanji.setText(SPUtils.getDangInfo().getEnrollYear() + "级" + SPUtils.getDangInfo().getGclassname());
        }
        // Each call creates new child fragments and a new adapter, replacing the ones the
        // ViewPager held.
        chatListFragment = new ChatListFragment();
        teacherListFragment = new TeacherListFragment();
        fragments.clear();
        fragments.add(chatListFragment);
        fragments.add(teacherListFragment);
        TabPageAdapter adapter = new TabPageAdapter(getChildFragmentManager(), fragments, mTabSpecs);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Field initializers run at construction, so these titles exist before init calls setView,
     * even though they are declared below it.
     */
    private String[] mTabSpecs = {
            "消息",
            "教师列表",
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interaction;
    }
}
