/*
 * Connects GrowthRecordDetailsActivity's fields to views in its window, and sends clicks on the
 * back image to onViewClicked. Each view is found by id and cast to its field's type, and a
 * missing or mismatched view throws. Only the back image gets a debouncing click listener. The
 * binding keeps that view so unbind can detach the listener. unbind clears the activity's fields
 * and may be called only once.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class GrowthRecordDetailsActivity_ViewBinding implements Unbinder {
  private GrowthRecordDetailsActivity target;

  private View cardBackImgView;

  @UiThread
  public GrowthRecordDetailsActivity_ViewBinding(GrowthRecordDetailsActivity target) {
    // Uses the decor view as the search root, so all ids are looked up across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthRecordDetailsActivity_ViewBinding(final GrowthRecordDetailsActivity target,
                                                 View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.yudingRela = Utils.findRequiredViewAsType(source, R.id.yuding_rela, "field 'yudingRela'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordDetailsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.yudingRela = null;
    target.webView = null;

    // Detaching the listener drops its reference to the activity.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
