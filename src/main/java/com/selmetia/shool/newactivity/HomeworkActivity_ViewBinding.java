/*
 * Connects HomeworkActivity's fields to views found in its window by id, and sends clicks on the
 * back image to onViewClicked. Each lookup requires the view to exist with the field's type and
 * throws otherwise. Only the back image gets a debouncing click listener. That view is kept so
 * unbind can remove the listener after clearing the activity's six bound fields. unbind may run
 * only once per binding.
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

public class HomeworkActivity_ViewBinding implements Unbinder {
  private HomeworkActivity target;

  private View cardBackImgView;

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target) {
    // The decor view is the search root, so ids may come from anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkActivity_ViewBinding(final HomeworkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.zyName = Utils.findRequiredViewAsType(source, R.id.zy_name, "field 'zyName'", TextView.class);
    target.workRecycle = Utils.findRequiredViewAsType(source, R.id.work_recycle, "field 'workRecycle'", RecyclerView.class);
    target.zanwu = Utils.findRequiredViewAsType(source, R.id.zanwu, "field 'zanwu'", TextView.class);
    // head_right gets no listener here. HomeworkActivity's init sets its click listener itself.
    target.head_right = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'head_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkActivity target = this.target;
    // Calling unbind again finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.zyName = null;
    target.workRecycle = null;
    target.zanwu = null;
    target.head_right = null;

    // Removing the listener ends its hold on the activity once the screen is torn down.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
