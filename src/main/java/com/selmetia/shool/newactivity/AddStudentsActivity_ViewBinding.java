/*
 * Connects AddStudentsActivity to its layout: the constructor looks up 18 required views by id
 * under the source view, stores them in the activity's fields, and sends clicks on six of them
 * (back image, birthday text, school row, class row, save view and parent row) to
 * target.onViewClicked through debouncing listeners. unbind clears every field, detaches all six
 * listeners and may run only once.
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

public class AddStudentsActivity_ViewBinding implements Unbinder {
  private AddStudentsActivity target;

  /**
   * Each of the six view fields keeps one clickable view so unbind can detach its listener.
   */
  private View view7f090065;

  private View view7f090264;

  private View view7f090161;

  private View view7f09004c;

  private View view7f09006f;

  private View view7f090251;

  @UiThread
  public AddStudentsActivity_ViewBinding(AddStudentsActivity target) {
    // Defaults the lookup root to the window's decor view; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStudentsActivity_ViewBinding(final AddStudentsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so a missing or mistyped view reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", EditText.class);
    // The birthday text is both a stored field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.shengri, "field 'shengri' and method 'onViewClicked'");
    target.shengri = Utils.castView(view, R.id.shengri, "field 'shengri'", TextView.class);
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this one attach no listener, so unbind only nulls them.
    target.xuexiao = Utils.findRequiredViewAsType(source, R.id.xuexiao, "field 'xuexiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_xuexiao, "field 'relaXuexiao' and method 'onViewClicked'");
    target.relaXuexiao = Utils.castView(view, R.id.rela_xuexiao, "field 'relaXuexiao'", RelativeLayout.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_banji, "field 'relaBanji' and method 'onViewClicked'");
    target.relaBanji = Utils.castView(view, R.id.rela_banji, "field 'relaBanji'", RelativeLayout.class);
    view7f09004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    view7f09006f = view;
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
    // The parent row has no field in the activity, so the lookup names only the method and the
    // view is kept just for its listener.
    view = Utils.findRequiredView(source, R.id.rela_jiazhang, "method 'onViewClicked'");
    view7f090251 = view;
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
    AddStudentsActivity target = this.target;
    // A second unbind on the same binding throws instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps later code in the activity from touching views of a torn-down
    // layout.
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

    // Detaching the listeners drops the anonymous listeners, which capture target, so the views no
    // longer keep the activity reachable.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f09004c.setOnClickListener(null);
    view7f09004c = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
