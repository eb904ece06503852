/*
 * Connects ChooseJineActivity's annotated fields and back-button handler to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. The two-argument constructor looks up each id and fails if a required
 * view is absent or of the wrong type. The back image view is also kept in view2131230825 so its
 * listener can still be removed after the activity's field is cleared.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class ChooseJineActivity_ViewBinding implements Unbinder {
  private ChooseJineActivity target;

  private View view2131230825;

  @UiThread
  public ChooseJineActivity_ViewBinding(ChooseJineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseJineActivity_ViewBinding(final ChooseJineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    // DebouncingOnClickListener drops taps that land in quick succession, so a burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.jineRecycle = Utils.findRequiredViewAsType(source, R.id.jineRecycle, "field 'jineRecycle'", RecyclerView.class);
    target.dianhuafei = Utils.findRequiredViewAsType(source, R.id.dianhuafei, "field 'dianhuafei'", TextView.class);
    target.dianhuafeiInput = Utils.findRequiredViewAsType(source, R.id.dianhuafei_input, "field 'dianhuafeiInput'", EditText.class);
    target.headRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseJineActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.jineRecycle = null;
    target.dianhuafei = null;
    target.dianhuafeiInput = null;
    target.headRight = null;

    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
