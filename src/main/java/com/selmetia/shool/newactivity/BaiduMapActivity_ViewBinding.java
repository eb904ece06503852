/*
 * Butter Knife binding for BaiduMapActivity: finds its views under a root view, assigns them to
 * the activity's fields, and sends clicks on the back image and refresh button to onViewClicked.
 * The two clickable views are kept in fields so unbind can remove their listeners. unbind works
 * once, and a second call throws IllegalStateException.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  private BaiduMapActivity target;

  private View view2131230825;

  private View view2131231139;

  @UiThread
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // is not the expected type; the description string names the field in the error.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.card_back_img, "field 'mBack'", ImageView.class);
    view2131230825 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one is handled,
    // so a double tap does not finish or refetch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_latLng_bounds, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.new_latLng_bounds, "field 'refresh'", Button.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
    target.school_name = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'school_name'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mTvName'", TextView.class);
    target.mTvBusNo = Utils.findRequiredViewAsType(source, R.id.bus_num, "field 'mTvBusNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduMapActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.refresh = null;
    target.class_name = null;
    target.school_name = null;
    target.mTvName = null;
    target.mTvBusNo = null;

    // Removing the listeners stops the views holding the activity, which each anonymous listener
    // captured.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
  }
}
