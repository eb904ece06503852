/*
 * Binds GrowDetailsActivity's back image, title and WebView by id, and wires a click on the back
 * image to its onViewClicked method. The back image view is kept so that unbind can remove its
 * listener as well as null the three fields. A second unbind throws.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class GrowDetailsActivity_ViewBinding implements Unbinder {
  private GrowDetailsActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View cardBackImgView;

  @UiThread
  public GrowDetailsActivity_ViewBinding(GrowDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowDetailsActivity_ViewBinding(final GrowDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession after the first, so a
    // double tap leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.webView = null;

    // Clearing the listener drops the anonymous listener's reference to the target activity.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
