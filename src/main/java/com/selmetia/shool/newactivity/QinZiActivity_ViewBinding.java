/*
 * Connects `QinZiActivity` to its layout. The constructor looks up the back image, title, add
 * image and list by id, stores them in the activity's fields, and routes clicks on both images to
 * the single `onViewClicked(View)`, which tells them apart by view id. `unbind` clears the fields
 * and both listeners. It works only once, because `target` is nulled on the first call.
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

public class QinZiActivity_ViewBinding implements Unbinder {
  private QinZiActivity target;

  private View cardBackImgView;

  private View baocunView;

  @UiThread
  public QinZiActivity_ViewBinding(QinZiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QinZiActivity_ViewBinding(final QinZiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that `onViewClicked` can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", ImageView.class);
    // Each clickable view is kept in its own field because the shared local variable is
    // reassigned, and `unbind` needs both views to remove their listeners.
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qinziRecycle = Utils.findRequiredViewAsType(source, R.id.qinzi_Recycle, "field 'qinziRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QinZiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.baocun = null;
    target.qinziRecycle = null;

    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    // Both saved views lose their listeners, so neither image can call into an activity whose
    // fields are cleared.
    baocunView.setOnClickListener(null);
    baocunView = null;
  }
}
