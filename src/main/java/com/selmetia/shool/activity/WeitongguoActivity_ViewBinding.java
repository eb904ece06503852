/*
 * Binds WeitongguoActivity's back image, title and reason text to views under a root view and
 * routes the back image's clicks to onViewClicked; unbind clears the fields and the listener. The
 * one-argument form searches the window's decor view, so the content view must be set first.
 */
package com.selmetia.shool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class WeitongguoActivity_ViewBinding implements Unbinder {
  private WeitongguoActivity target;

  private View view2131230825;

  @UiThread
  public WeitongguoActivity_ViewBinding(WeitongguoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeitongguoActivity_ViewBinding(final WeitongguoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View so the same reference fills cardBackImg and keeps the listener for
    // later removal; a missing id makes Utils throw.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.weiText = Utils.findRequiredViewAsType(source, R.id.wei_text, "field 'weiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeitongguoActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.weiText = null;

    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
