/*
 * Butter Knife binding for JiaZhangLiuYanActivity: it finds the back image, title and message list
 * under the given root view, casts them into the activity's fields, and sends back-image clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and the click listener,
 * and it works only once, because a second call throws IllegalStateException.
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

public class JiaZhangLiuYanActivity_ViewBinding implements Unbinder {
  private JiaZhangLiuYanActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener.
   */
  private View view2131230825;

  @UiThread
  public JiaZhangLiuYanActivity_ViewBinding(JiaZhangLiuYanActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaZhangLiuYanActivity_ViewBinding(final JiaZhangLiuYanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method for that error
    // message.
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
    target.liuyanList = Utils.findRequiredViewAsType(source, R.id.liuyan_list, "field 'liuyanList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaZhangLiuYanActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.liuyanList = null;

    // Removing the listener stops late clicks from reaching the activity after unbinding.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
