/*
 * Connects TeacherCommentActivity's annotated fields and its click method to views found by id,
 * and undoes all of it in unbind. Each field stays unset until the constructor has run, and unbind
 * may be called only once per binding.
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

public class TeacherCommentActivity_ViewBinding implements Unbinder {
  private TeacherCommentActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on the back image.
   */
  private View view2131230825;

  @UiThread
  public TeacherCommentActivity_ViewBinding(TeacherCommentActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCommentActivity_ViewBinding(final TeacherCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming both the field and the method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.zyName = Utils.findRequiredViewAsType(source, R.id.zy_name, "field 'zyName'", TextView.class);
    target.teacherRecycle = Utils.findRequiredViewAsType(source, R.id.teacherRecycle, "field 'teacherRecycle'", RecyclerView.class);
    target.zanwu = Utils.findRequiredViewAsType(source, R.id.zanwu, "field 'zanwu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCommentActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.zyName = null;
    target.teacherRecycle = null;
    target.zanwu = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
