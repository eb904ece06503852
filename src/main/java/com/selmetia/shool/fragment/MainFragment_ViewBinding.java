/*
 * Connects MainFragment's view fields to views in its layout by id and routes clicks on one image
 * view to MainFragment.onViewClicked. The constructor looks up each view and fails if an id is
 * missing or the view has the wrong type. unbind reverses this by nulling every field and removing
 * the click listener. Because unbind clears target before anything else, calling it twice throws
 * IllegalStateException.
 */
package com.selmetia.shool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View view2131231008;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    target.recyclerVieww = Utils.findRequiredViewAsType(source, R.id.recyclerVieww, "field 'recyclerVieww'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // The view is found as a plain View first so the same object can be cast for the field and
    // kept for removing the listener later; the message names both the field and the method, so a
    // missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.img_qiehuan, "field 'imgQiehuan' and method 'onViewClicked'");
    target.imgQiehuan = Utils.castView(view, R.id.img_qiehuan, "field 'imgQiehuan'", ImageView.class);
    view2131231008 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing one on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.weidu_tv = Utils.findRequiredViewAsType(source, R.id.weidu_tv, "field 'weidu_tv'", TextView.class);
    target.fabuhuodong = Utils.findRequiredViewAsType(source, R.id.fabuhuodong, "field 'fabuhuodong'", ImageView.class);
    target.gonggaoImg = Utils.findRequiredViewAsType(source, R.id.gonggao_img, "field 'gonggaoImg'", ImageView.class);
    target.guanbi = Utils.findRequiredViewAsType(source, R.id.guanbi, "field 'guanbi'", ImageView.class);
    target.relaGonggao = Utils.findRequiredViewAsType(source, R.id.rela_gonggao, "field 'relaGonggao'", RelativeLayout.class);
    target.discreteScrollView = Utils.findRequiredViewAsType(source, R.id.discreteScrollView, "field 'discreteScrollView'", DiscreteScrollView.class);
    target.card_back_title = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'card_back_title'", TextView.class);
    target.liuyan = Utils.findRequiredViewAsType(source, R.id.liuyan, "field 'liuyan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVieww = null;
    target.refresh = null;
    target.imgQiehuan = null;
    target.weidu_tv = null;
    target.fabuhuodong = null;
    target.gonggaoImg = null;
    target.guanbi = null;
    target.relaGonggao = null;
    target.discreteScrollView = null;
    target.card_back_title = null;
    target.liuyan = null;

    // The listener holds the final target reference, so removing it here stops the view from
    // keeping the fragment reachable.
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
