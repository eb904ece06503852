/*
 * Connects a ChattingActivity to its layout: it finds each view by id under a root view, stores it
 * in the activity's fields, and sends clicks on the back, upload and send views to the activity's
 * onViewClicked, which branches on the view id. The three clickable views are also kept here. That
 * way unbind can detach their listeners after nulling every bound field, and it throws if called a
 * second time.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChattingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private ChattingActivity target;

  /**
   * This field and the next two hold the clickable views (back, upload, send) only so that unbind
   * can remove their listeners.
   */
  private View view2131230825;

  private View view2131231317;

  private View view2131231117;

  @UiThread
  public ChattingActivity_ViewBinding(ChattingActivity target) {
    // The decor view is the root of the activity's window, so every id in its content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingActivity_ViewBinding(final ChattingActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing. The message names both the field and the click method that
    // need the view.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    // The debouncing listener ignores clicks that come right after one it has just delivered, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.cardBackNj = Utils.findRequiredViewAsType(source, R.id.card_back_nj, "field 'cardBackNj'", TextView.class);
    target.chattingRecycle = Utils.findRequiredViewAsType(source, R.id.chatting_recycle, "field 'chattingRecycle'", ListView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The upload and send views are looked up and wired the same way as the back view, and all
    // three share one click method.
    view = Utils.findRequiredView(source, R.id.shangchuan, "field 'shangchuan' and method 'onViewClicked'");
    target.shangchuan = Utils.castView(view, R.id.shangchuan, "field 'shangchuan'", ImageView.class);
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_enter, "field 'messageEnter' and method 'onViewClicked'");
    target.messageEnter = Utils.castView(view, R.id.message_enter, "field 'messageEnter'", ImageView.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be nulled after this.target is reset.
    ChattingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.cardBackNj = null;
    target.chattingRecycle = null;
    target.editMessage = null;
    target.rootLayout = null;
    target.refresh = null;
    target.shangchuan = null;
    target.messageEnter = null;

    // Taking off the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
  }
}
