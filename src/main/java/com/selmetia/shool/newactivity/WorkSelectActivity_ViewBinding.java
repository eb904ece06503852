/*
 * Connects WorkSelectActivity's annotated fields and its click handler to the real views. The
 * constructor looks up each required view under source and casts it to the field's type. For the
 * four clickable views it attaches a DebouncingOnClickListener that forwards to onViewClicked, and
 * it keeps each of those views in a numbered field so unbind can detach it later. unbind clears
 * the activity's fields and the listeners; a second call throws IllegalStateException.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class WorkSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WorkSelectActivity target;

  /**
   * This and the next three fields each hold one clickable view assigned in the constructor, kept
   * only so unbind can remove its listener.
   */
  private View view2131231230;

  private View view2131231232;

  private View view2131230825;

  private View view2131230781;

  @UiThread
  public WorkSelectActivity_ViewBinding(WorkSelectActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSelectActivity_ViewBinding(final WorkSelectActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the description string names both
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
    target.kaishishijain = Utils.findRequiredViewAsType(source, R.id.kaishishijain, "field 'kaishishijain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_kaishi, "field 'relaKaishi' and method 'onViewClicked'");
    target.relaKaishi = Utils.castView(view, R.id.rela_kaishi, "field 'relaKaishi'", RelativeLayout.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jieshushijian = Utils.findRequiredViewAsType(source, R.id.jieshushijian, "field 'jieshushijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_jieshu, "field 'relaJieshu' and method 'onViewClicked'");
    target.relaJieshu = Utils.castView(view, R.id.rela_jieshu, "field 'relaJieshu'", RelativeLayout.class);
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun123, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun123, "field 'baocun'", TextView.class);
    view2131230781 = view;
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
    WorkSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.xingming = null;
    target.kaishishijain = null;
    target.relaKaishi = null;
    target.jieshushijian = null;
    target.relaJieshu = null;
    target.baocun = null;

    // The listener is removed before the reference is dropped, so the view can no longer call back
    // into the activity.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
