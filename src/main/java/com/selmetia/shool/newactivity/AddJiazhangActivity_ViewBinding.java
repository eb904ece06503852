/*
 * Connects AddJiazhangActivity to its layout: the binding constructor looks up each required view
 * by id under the source view, stores it in the activity's fields, and sends clicks on the back
 * image and on the add view to target.onViewClicked through debouncing listeners. unbind reverses
 * this by clearing the fields and detaching both listeners, and it may run only once per binding.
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

public class AddJiazhangActivity_ViewBinding implements Unbinder {
  private AddJiazhangActivity target;

  /**
   * Holds the clickable back image so unbind can later detach its listener; the same applies to
   * the field below for the add view.
   */
  private View view7f090065;

  private View view7f090062;

  @UiThread
  public AddJiazhangActivity_ViewBinding(AddJiazhangActivity target) {
    // Defaults the lookup root to the window's decor view, so the whole content view is searched;
    // it must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJiazhangActivity_ViewBinding(final AddJiazhangActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view7f090065 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity's single
    // click handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.addjzRecycle = Utils.findRequiredViewAsType(source, R.id.addjzRecycle, "field 'addjzRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addjiazhang, "field 'addjiazhang' and method 'onViewClicked'");
    target.addjiazhang = Utils.castView(view, R.id.addjiazhang, "field 'addjiazhang'", TextView.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddJiazhangActivity target = this.target;
    // A second unbind on the same binding throws instead of silently clearing already-cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.addjzRecycle = null;
    target.addjiazhang = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer keep the activity reachable.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
