/*
 * Connects `MingXiActivity` to its layout. The constructor looks up the back image, the title and
 * the list by id, stores them in the activity's fields, and routes back-image clicks to
 * `onViewClicked`. `unbind` reverses this by clearing those fields and the click listener. It can
 * run only once, because `target` is nulled on the first call.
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

public class MingXiActivity_ViewBinding implements Unbinder {
  private MingXiActivity target;

  private View cardBackImgView;

  @UiThread
  public MingXiActivity_ViewBinding(MingXiActivity target) {
    // With no root given, the lookups search the activity's whole window decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingXiActivity_ViewBinding(final MingXiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not call
    // `onViewClicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.mingxi_recycle = Utils.findRequiredViewAsType(source, R.id.mingxi_recycle, "field 'mingxi_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingXiActivity target = this.target;
    // A second `unbind` throws instead of running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.mingxi_recycle = null;

    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
