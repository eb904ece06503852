/*
 * Connects LeaveMessageFragment's title, web view and record button fields to views found by id,
 * and clears them on unbind. Each lookup fails through findRequiredViewAsType if the id is absent
 * or the view has another type. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.selmetia.shool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetia.shool.R;
import com.selmetia.shool.newactivity.RecoderButton;
import com.selmetia.shool.weight.X6WebView;

public class LeaveMessageFragment_ViewBinding implements Unbinder {
  private LeaveMessageFragment target;

  @UiThread
  public LeaveMessageFragment_ViewBinding(LeaveMessageFragment target, View source) {
    this.target = target;

    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.voice_list_view, "field 'webView'", X6WebView.class);
    target.recoderButton = Utils.findRequiredViewAsType(source, R.id.btn_recoder, "field 'recoderButton'", RecoderButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the fragment's three view fields are null, so the fragment must not use them
    // after unbinding.
    this.target = null;

    target.cardBackTitle = null;
    target.webView = null;
    target.recoderButton = null;
  }
}
