/*
 * The constructor finds R.id.chatlist_recycle inside source and assigns it to the fragment's
 * chatlistRecycle, throwing if that view is missing or is not a RecyclerView. unbind clears both
 * its own target and that field.
 */
package com.selmetia.shool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

/**
 * Fills the conversation list of ChatListFragment and clears it on unbind.
 */
public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  @UiThread
  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    target.chatlistRecycle = Utils.findRequiredViewAsType(source, R.id.chatlist_recycle, "field 'chatlistRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatlistRecycle = null;
  }
}
