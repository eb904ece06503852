/*
 * Connects ResetPassActivity's annotated fields and handlers to the views in its layout, and
 * undoes that in unbind. The constructor looks up each id under source, casts the view and assigns
 * it to the activity. The back image and save view forward debounced clicks to onViewClicked, and
 * both eye checkboxes forward to onCheckedChanged. unbind clears the fields, detaches the
 * listeners and throws if called twice.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;
import com.selmetia.shool.weight.PayPsdInputView;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  private View cardBackImgView;
  private View baocunView;
  private View eye1View;
  private View eye2View;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has
    // finished, so the back image cannot fire onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Combines the lookup and the type check for fields that have no listener.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.pwd_new1, "field 'pwd1'", EditText.class);
    target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd_new2, "field 'pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye1, "field 'eye1' and method 'onCheckedChanged'");
    target.eye1 = Utils.castView(view, R.id.eye1, "field 'eye1'", CheckBox.class);
    eye1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye2, "field 'eye2' and method 'onCheckedChanged'");
    target.eye2 = Utils.castView(view, R.id.eye2, "field 'eye2'", CheckBox.class);
    eye2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are detached so a repeat call fails fast.
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.etPass = null;
    target.baocun = null;
    target.pwd1 = null;
    target.pwd2 = null;
    target.eye1 = null;
    target.eye2 = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    ((CompoundButton) eye1View).setOnCheckedChangeListener(null);
    eye1View = null;
    ((CompoundButton) eye2View).setOnCheckedChangeListener(null);
    eye2View = null;
  }
}
