/*
 * Binds mViewPager for VideoPhoneRecordActivity, routes clicks on the back image to onViewClicked,
 * and removes both in unbind. The back image is not stored in a field here, because the activity
 * looks it up itself.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class VideoPhoneRecordActivity_ViewBinding implements Unbinder {
  private VideoPhoneRecordActivity target;

  private View view2131230825;

  @UiThread
  public VideoPhoneRecordActivity_ViewBinding(VideoPhoneRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPhoneRecordActivity_ViewBinding(final VideoPhoneRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Only a listener is attached for this id, so the error text names the method alone.
    view = Utils.findRequiredView(source, R.id.card_back_img, "method 'onViewClicked'");
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPhoneRecordActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    // Clearing the listener drops the view's reference to the activity.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
