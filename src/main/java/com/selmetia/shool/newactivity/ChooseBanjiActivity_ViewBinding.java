/*
 * Binds ChooseBanjiActivity's back image, title and class list to views in its layout and sends
 * back-image clicks to onViewClicked. unbind clears the three fields and the stored back-image
 * view's listener, and throws if called a second time.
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

public class ChooseBanjiActivity_ViewBinding implements Unbinder {
  private ChooseBanjiActivity target;

  private View cardBackImgView;

  /**
   * Uses the window decor view as the search root, which requires the content view to be set
   * first.
   */
  @UiThread
  public ChooseBanjiActivity_ViewBinding(ChooseBanjiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBanjiActivity_ViewBinding(final ChooseBanjiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // Clicks are debounced, then call the no-argument onViewClicked, which closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.banjiRecycle = Utils.findRequiredViewAsType(source, R.id.banjiRecycle, "field 'banjiRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBanjiActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.banjiRecycle = null;

    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
