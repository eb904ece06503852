/*
 * Connects the views of PhoneRecordFragment's layout to its fields: the constructor looks each one
 * up by id in the given root view and stores it on the target, and unbind clears them. Butter
 * Knife's findRequiredViewAsType throws if a view is missing or of another type, quoting the field
 * description passed with it.
 */
package com.selmetia.shool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class PhoneRecordFragment_ViewBinding implements Unbinder {
  private PhoneRecordFragment target;

  @UiThread
  public PhoneRecordFragment_ViewBinding(PhoneRecordFragment target, View source) {
    this.target = target;

    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.huafei = Utils.findRequiredViewAsType(source, R.id.huafei, "field 'huafei'", TextView.class);
    target.tonghua = Utils.findRequiredViewAsType(source, R.id.tonghuashichang, "field 'tonghua'", TextView.class);
    target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyushijian, "field 'shengyu'", TextView.class);
    target.video_record = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'video_record'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRecordFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDate = null;
    target.endDate = null;
    target.huafei = null;
    target.tonghua = null;
    target.shengyu = null;
    target.video_record = null;
  }
}
