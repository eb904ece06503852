/*
 * Butter Knife binding for LeiJiActivity: it finds the back image, title and record list under the
 * root view, stores them in the activity's fields, and routes back-image clicks to onViewClicked
 * through a debouncing listener. unbind clears the fields and listener, and a second call throws
 * IllegalStateException.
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

public class LeiJiActivity_ViewBinding implements Unbinder {
  private LeiJiActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131230825;

  @UiThread
  public LeiJiActivity_ViewBinding(LeiJiActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeiJiActivity_ViewBinding(final LeiJiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the string is used in that error message.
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
    target.leiji_recycle = Utils.findRequiredViewAsType(source, R.id.leiji_recycle, "field 'leiji_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeiJiActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.leiji_recycle = null;

    // Detaching the listener keeps later clicks from reaching a finished activity.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
