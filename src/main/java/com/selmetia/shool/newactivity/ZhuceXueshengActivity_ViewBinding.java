/*
 * Looks up each view of ZhuceXueshengActivity's layout by resource id, stores it in the activity's
 * fields and wires four clickable views to the activity's single onViewClicked method. The
 * constructor runs on the UI thread once the layout exists, because every lookup is required and
 * throws if its id is absent. unbind reverses this work: it clears the fields, detaches the four
 * listeners and drops the target, and it can succeed only once per binding.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class ZhuceXueshengActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ZhuceXueshengActivity target;

  /**
   * These four views are kept here, not only in the activity, so unbind can remove their listeners
   * even though one of them (rela_jiazhang) has no activity field.
   */
  private View cardBackImgView;
  private View shengriView;
  private View baocunView;
  private View relaJiazhangView;

  @UiThread
  public ZhuceXueshengActivity_ViewBinding(ZhuceXueshengActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // content, which has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuceXueshengActivity_ViewBinding(final ZhuceXueshengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method in this
    // description if card_back_img is missing, so a layout change fails at bind time, not on first
    // click.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the next
    // main-thread post, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click listeners forward to the same onViewClicked, so that method must tell the
        // views apart, for example by their ids.
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", EditText.class);
    // shengri is both a field and a click target, so it takes the two-step find-then-cast path
    // rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.shengri, "field 'shengri' and method 'onViewClicked'");
    target.shengri = Utils.castView(view, R.id.shengri, "field 'shengri'", TextView.class);
    shengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xuexiao = Utils.findRequiredViewAsType(source, R.id.xuexiao, "field 'xuexiao'", TextView.class);
    target.relaXuexiao = Utils.findRequiredViewAsType(source, R.id.rela_xuexiao, "field 'relaXuexiao'", RelativeLayout.class);
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
    target.relaBanji = Utils.findRequiredViewAsType(source, R.id.rela_banji, "field 'relaBanji'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiazhang = Utils.findRequiredViewAsType(source, R.id.jiazhang, "field 'jiazhang'", TextView.class);
    target.radiozoudu = Utils.findRequiredViewAsType(source, R.id.radiozoudu, "field 'radiozoudu'", RadioButton.class);
    target.radiozhuxiao = Utils.findRequiredViewAsType(source, R.id.radiozhuxiao, "field 'radiozhuxiao'", RadioButton.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    target.kahao = Utils.findRequiredViewAsType(source, R.id.kahao, "field 'kahao'", EditText.class);
    // rela_jiazhang is bound only for clicks; no activity field receives it, so it is reachable
    // only through relaJiazhangView.
    view = Utils.findRequiredView(source, R.id.rela_jiazhang, "method 'onViewClicked'");
    relaJiazhangView = view;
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
    ZhuceXueshengActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on a null listener view.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.xingming = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radioGroup1 = null;
    target.zhanghao = null;
    target.shengri = null;
    target.xuexiao = null;
    target.relaXuexiao = null;
    target.banji = null;
    target.relaBanji = null;
    target.baocun = null;
    target.jiazhang = null;
    target.radiozoudu = null;
    target.radiozhuxiao = null;
    target.radioGroup2 = null;
    target.kahao = null;

    // Listeners are removed before the views are dropped, so the views no longer hold references
    // back to the activity.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    shengriView.setOnClickListener(null);
    shengriView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    relaJiazhangView.setOnClickListener(null);
    relaJiazhangView = null;
  }
}
