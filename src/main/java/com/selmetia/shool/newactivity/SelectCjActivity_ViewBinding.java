/*
 * Connects SelectCjActivity's annotated fields to the views in its layout and clears them in
 * unbind. The constructor finds each id under source and casts it to the field's type; only the
 * back image gets a listener, a debounced click that calls onViewClicked. unbind nulls the fields,
 * removes that listener and throws if called a second time.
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

public class SelectCjActivity_ViewBinding implements Unbinder {
  private SelectCjActivity target;

  private View cardBackImgView;

  @UiThread
  public SelectCjActivity_ViewBinding(SelectCjActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCjActivity_ViewBinding(final SelectCjActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // Debouncing drops repeat clicks that arrive before the previous one has finished, so finish
    // is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // These views get no listener, so lookup and cast are combined.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.zyName = Utils.findRequiredViewAsType(source, R.id.zy_name, "field 'zyName'", TextView.class);
    target.cjRecycle = Utils.findRequiredViewAsType(source, R.id.cjRecycle, "field 'cjRecycle'", RecyclerView.class);
    target.zanwu = Utils.findRequiredViewAsType(source, R.id.zanwu, "field 'zanwu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCjActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.zyName = null;
    target.cjRecycle = null;
    target.zanwu = null;

    // Detaching the click listener releases its reference to the activity.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
