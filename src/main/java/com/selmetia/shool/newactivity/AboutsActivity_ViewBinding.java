/*
 * Butter Knife binding for AboutsActivity. It finds the back arrow, title and version views and
 * connects the arrow's clicks to onViewClicked. unbind clears these fields and the listener, and
 * throws if called a second time.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class AboutsActivity_ViewBinding implements Unbinder {
  private AboutsActivity target;

  /**
   * Held only so unbind can detach the click listener from the arrow.
   */
  private View view2131230825;

  /**
   * With no explicit root, the window's decor view is searched, so the content view must already
   * be set when this runs.
   */
  @UiThread
  public AboutsActivity_ViewBinding(AboutsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutsActivity_ViewBinding(final AboutsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    // onViewClicked takes no argument, so the tapped view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.ver = Utils.findRequiredViewAsType(source, R.id.ver, "field 'ver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.ver = null;

    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
