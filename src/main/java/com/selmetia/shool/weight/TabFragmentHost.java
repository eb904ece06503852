package com.selmetia.shool.weight;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A FragmentTabHost that switches tabs by hiding the current fragment and showing (or adding) the
 * chosen one, rather than detaching it. Fragments keep their views and state, and they get
 * onHiddenChanged when their tab is left or chosen again.
 */
public class TabFragmentHost extends FragmentTabHost {
    private final Map<String, TabInfo> mTabs = new LinkedHashMap<>();
    private final Map<String, Fragment> mFragments = new HashMap<>();
    private Context mContext;
    private FragmentManager mManager;
    private int mContainerId;

    private static class TabInfo {
        final Class<?> clss;
        final Bundle args;

        TabInfo(Class<?> clss, Bundle args) {
            this.clss = clss;
            this.args = args;
        }
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        mContext = context;
        mManager = manager;
        mContainerId = containerId;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        mTabs.put(tabSpec.getTag(), new TabInfo(clss, args));
        super.addTab(tabSpec, clss, args);
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction ft = mManager.beginTransaction();
        for (String tag : mTabs.keySet()) {
            Fragment other = findFragment(tag);
            if (other != null && !tag.equals(tabId)) {
                ft.hide(other);
            }
        }
        Fragment fragment = findFragment(tabId);
        if (fragment == null) {
            TabInfo info = mTabs.get(tabId);
            fragment = Fragment.instantiate(mContext, info.clss.getName(), info.args);
            mFragments.put(tabId, fragment);
            ft.add(mContainerId, fragment, tabId);
        } else {
            // FragmentTabHost detaches the other tabs' fragments when the view is attached again.
            if (fragment.isDetached()) {
                ft.attach(fragment);
            }
            ft.show(fragment);
        }
        ft.commit();
    }

    private Fragment findFragment(String tag) {
        Fragment fragment = mFragments.get(tag);
        return fragment != null ? fragment : mManager.findFragmentByTag(tag);
    }
}
