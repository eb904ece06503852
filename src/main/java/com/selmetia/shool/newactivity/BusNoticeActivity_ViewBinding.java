/*
 * Looks up the views of a BusNoticeActivity by id under a root view, stores them in the activity's
 * fields, and sends clicks on two of them to the activity's onViewClicked. The constructor fails
 * at once if a required id is missing or the view has the wrong type. unbind reverses all of it:
 * it nulls every field and detaches the two click listeners, which is why those two views are kept
 * in their own fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; a null here means the bindings are already cleared, so a second
   * unbind call throws instead of running twice.
   */
  private BusNoticeActivity target;

  /**
   * The card_back_img view. It is kept only so that unbind can take its click listener off again.
   */
  private View view2131230825;

  private View view2131231418;

  @UiThread
  public BusNoticeActivity_ViewBinding(BusNoticeActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusNoticeActivity_ViewBinding(final BusNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The message names both the field and the
    // click method, so the error shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    // DebouncingOnClickListener ignores further clicks for a short time after it delivers one, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.zyName = Utils.findRequiredViewAsType(source, R.id.zy_name, "field 'zyName'", TextView.class);
    target.zyKlass = Utils.findRequiredViewAsType(source, R.id.zy_klass, "field 'zyKlass'", TextView.class);
    target.zySchool = Utils.findRequiredViewAsType(source, R.id.zy_school, "field 'zySchool'", TextView.class);
    target.mRvSchoolBus = Utils.findRequiredViewAsType(source, R.id.rv_school_bus, "field 'mRvSchoolBus'", RecyclerView.class);
    target.zanwu = Utils.findRequiredViewAsType(source, R.id.zanwu, "field 'zanwu'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onViewClicked'");
    target.tvMap = Utils.castView(view, R.id.tv_map, "field 'tvMap'", TextView.class);
    view2131231418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headMap = Utils.findRequiredViewAsType(source, R.id.head_map, "field 'headMap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is reset, so its view fields can still be
    // nulled after this.target becomes null.
    BusNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.zyName = null;
    target.zyKlass = null;
    target.zySchool = null;
    target.mRvSchoolBus = null;
    target.zanwu = null;
    target.refresh = null;
    target.tvMap = null;
    target.headMap = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the activity.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
  }
}
