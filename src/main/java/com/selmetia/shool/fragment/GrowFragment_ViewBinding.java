package com.selmetia.shool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetia.shool.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the three view fields of GrowFragment and clears them on unbind.
 */
public class GrowFragment_ViewBinding implements Unbinder {
  private GrowFragment target;

  @UiThread
  public GrowFragment_ViewBinding(GrowFragment target, View source) {
    this.target = target;

    target.growRecycle = Utils.findRequiredViewAsType(source, R.id.grow_recycle, "field 'growRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.growRecycle = null;
    target.refresh = null;
    target.cardBackTitle = null;
  }
}
