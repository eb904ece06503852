/*
 * Connects `NoticeDetailsActivity` to its layout. The constructor finds the back image, title,
 * WebView, time text, title text, image list and scroll view by id, writes them into the
 * activity's fields, and sends back-image clicks to `onViewClicked`. `unbind` clears all of those
 * fields and the click listener. A second call throws, because `target` is nulled the first time.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  private NoticeDetailsActivity target;

  private View cardBackImgView;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    // The one-argument form searches the activity's window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the required lookup fails with an error naming the
    // field and method, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.growItemTime = Utils.findRequiredViewAsType(source, R.id.grow_item_time, "field 'growItemTime'", TextView.class);
    target.grow_item_text1 = Utils.findRequiredViewAsType(source, R.id.grow_item_text1, "field 'grow_item_text1'", TextView.class);
    target.wdRecyclerView = Utils.findRequiredViewAsType(source, R.id.wd_recyclerView, "field 'wdRecyclerView'", RecyclerView.class);
    target.not_scro = Utils.findRequiredViewAsType(source, R.id.not_scro, "field 'not_scro'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.webView = null;
    target.growItemTime = null;
    target.grow_item_text1 = null;
    target.wdRecyclerView = null;
    target.not_scro = null;

    // The listener is removed through the saved view, because the activity's own field was nulled
    // just above.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
