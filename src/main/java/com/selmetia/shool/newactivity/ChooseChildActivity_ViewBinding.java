/*
 * Binds ChooseChildActivity's back image, title, child list, name, school line and round avatar to
 * views in its layout and sends back-image clicks to onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. unbind, allowed once, clears those six
 * fields and detaches the back image's listener.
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
import com.selmetia.shool.weight.XCRoundImageView;

public class ChooseChildActivity_ViewBinding implements Unbinder {
  private ChooseChildActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View cardBackImgView;

  /**
   * Searches from the window decor view, so setContentView must have run first.
   */
  @UiThread
  public ChooseChildActivity_ViewBinding(ChooseChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseChildActivity_ViewBinding(final ChooseChildActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // Debounced listener that calls the no-argument onViewClicked, which closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.child_recyclerView, "field 'childRecyclerView'", RecyclerView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
    target.childSchoolname = Utils.findRequiredViewAsType(source, R.id.child_schoolname, "field 'childSchoolname'", TextView.class);
    // The avatar must be an XCRoundImageView in the layout, or the cast fails with an exception
    // naming choose_img.
    target.choose_img = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'choose_img'", XCRoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseChildActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.childRecyclerView = null;
    target.childName = null;
    target.childSchoolname = null;
    target.choose_img = null;

    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
