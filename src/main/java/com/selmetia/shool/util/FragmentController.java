/*
 * Adds its fragments, hidden, to a container at construction; showFragment then reveals one index
 * and hides the others in one transaction. getInstance builds a new controller, with new
 * fragments, on every call.
 */
package com.selmetia.shool.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selmetia.shool.fragment.MainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧主页 (MainActivity) 的 Fragment 切换: 0 为首页
 */
public class FragmentController {
    private FragmentManager fm;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    private FragmentController(int containerId, FragmentActivity activity) {
        fm = activity.getSupportFragmentManager();
        fragments.add(new MainFragment());
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            // Adding all fragments up front lets later switches use show and hide instead of
            // re-adding.
            ft.add(containerId, fragment).hide(fragment);
        }
        ft.commit();
    }

    public static FragmentController getInstance(int containerId, FragmentActivity activity) {
        return new FragmentController(containerId, activity);
    }

    public void showFragment(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // A position outside the list hides every fragment; 0 shows MainFragment.
            if (i == position) {
                ft.show(fragments.get(i));
            } else {
                ft.hide(fragments.get(i));
            }
        }
        ft.commit();
    }
}
