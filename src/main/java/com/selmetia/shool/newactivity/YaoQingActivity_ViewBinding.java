/*
 * Connects YaoQingActivity's four annotated fields to their views and sends clicks on
 * card_back_img and xiayibu to onViewClicked through debouncing listeners. It keeps those two
 * views in numbered fields so unbind can detach them. unbind works once and throws if called
 * again.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class YaoQingActivity_ViewBinding implements Unbinder {
  private YaoQingActivity target;

  /**
   * Holds the card_back_img view, and the next field holds the xiayibu view, so unbind can remove
   * their listeners.
   */
  private View view2131230825;

  private View view2131231475;

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target) {
    // Searches the whole activity window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the field and the click target.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the code input get no click handling, so each is found and cast in one call.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.etYaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'etYaoqingma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xiayibu, "field 'xiayibu' and method 'onViewClicked'");
    target.xiayibu = Utils.castView(view, R.id.xiayibu, "field 'xiayibu'", TextView.class);
    view2131231475 = view;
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
    YaoQingActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.etYaoqingma = null;
    target.xiayibu = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231475.setOnClickListener(null);
    view2131231475 = null;
  }
}
