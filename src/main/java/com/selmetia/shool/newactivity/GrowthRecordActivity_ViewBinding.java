/*
 * Connects the views of GrowthRecordActivity's window to that activity's fields and click handler,
 * and disconnects them again in unbind. The constructor looks up each view by id and casts it to
 * the field's type. It sets the activity's fields directly. Four image views also get a debouncing
 * click listener that forwards the clicked view to onViewClicked. The binding keeps those four
 * views so that unbind can detach their listeners after it has cleared the activity's fields.
 * Create one binding per activity and call unbind at most once.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;
import com.selmetia.shool.flow.FlowTagLayout;

public class GrowthRecordActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and unbind. unbind uses null here to detect a
   * second call and throw.
   */
  private GrowthRecordActivity target;

  /**
   * The clickable views are held apart from the target's fields. unbind can then remove their
   * listeners even after those fields have been set to null.
   */
  private View cardBackImgView;
  private View headRightImgView;
  private View shangyigeView;
  private View xiayigeView;

  @UiThread
  public GrowthRecordActivity_ViewBinding(GrowthRecordActivity target) {
    // Binds against the activity's decor view. Each required id must therefore exist somewhere in
    // the activity's window by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthRecordActivity_ViewBinding(final GrowthRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // Every listener here passes the clicked view along. The target's single onViewClicked has to
    // tell the four sources apart, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views with no click handler, lookup and cast happen in one call. A missing id, or a view
    // of a different class, throws during binding instead of failing later at first use.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onViewClicked'");
    target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    headRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangyige, "field 'shangyige' and method 'onViewClicked'");
    target.shangyige = Utils.castView(view, R.id.shangyige, "field 'shangyige'", ImageView.class);
    shangyigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiayige, "field 'xiayige' and method 'onViewClicked'");
    target.xiayige = Utils.castView(view, R.id.xiayige, "field 'xiayige'", ImageView.class);
    xiayigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiluRecycleView = Utils.findRequiredViewAsType(source, R.id.jiluRecycleView, "field 'jiluRecycleView'", RecyclerView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.mobile_flow_layout = Utils.findRequiredViewAsType(source, R.id.mobile_flow_layout, "field 'mobile_flow_layout'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRightImg = null;
    target.shangyige = null;
    target.xiayige = null;
    target.jiluRecycleView = null;
    target.year = null;
    target.mobile_flow_layout = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    headRightImgView.setOnClickListener(null);
    headRightImgView = null;
    shangyigeView.setOnClickListener(null);
    shangyigeView = null;
    xiayigeView.setOnClickListener(null);
    xiayigeView = null;
  }
}
