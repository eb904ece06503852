/*
 * Assigns WorkDetailsActivity's seven view fields from the layout by id and makes a click on the
 * back image call onViewClicked. unbind nulls every field and removes that listener. A missing id
 * or a view of the wrong type fails at bind time, with a message naming the field.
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

public class WorkDetailsActivity_ViewBinding implements Unbinder {
  private WorkDetailsActivity target;

  /**
   * Held only so that unbind can detach the listener it set.
   */
  private View view2131230825;

  @UiThread
  public WorkDetailsActivity_ViewBinding(WorkDetailsActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailsActivity_ViewBinding(final WorkDetailsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the cardBackImg field and the click binding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the cast together and throws if the id is absent
    // or the view is of another class.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.growItemText1 = Utils.findRequiredViewAsType(source, R.id.grow_item_text1, "field 'growItemText1'", TextView.class);
    target.growItemTime = Utils.findRequiredViewAsType(source, R.id.grow_item_time, "field 'growItemTime'", TextView.class);
    target.neirongText = Utils.findRequiredViewAsType(source, R.id.neirong_text, "field 'neirongText'", TextView.class);
    target.fujianText = Utils.findRequiredViewAsType(source, R.id.fujian_text, "field 'fujianText'", TextView.class);
    target.wdRecyclerView = Utils.findRequiredViewAsType(source, R.id.wd_recyclerView, "field 'wdRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.growItemText1 = null;
    target.growItemTime = null;
    target.neirongText = null;
    target.fujianText = null;
    target.wdRecyclerView = null;

    // Without this, the view would keep the anonymous listener and, through it, the activity.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
