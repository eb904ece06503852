/*
 * Connects ClassActivity's annotated fields to views in its layout and routes back-image clicks to
 * onViewClicked; unbind undoes both. The one-argument constructor searches from the activity
 * window's decor view. unbind may run once only, because a second call finds target null and
 * throws.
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

public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  /**
   * Keeps the back image so that unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View view2131230825;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to onViewClicked, which finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so a repeated unbind fails at the guard above.
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.webView = null;

    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
