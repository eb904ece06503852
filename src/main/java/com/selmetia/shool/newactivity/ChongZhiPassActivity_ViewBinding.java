/*
 * Wires ChongZhiPassActivity's annotated fields to views in its layout and sends clicks on the
 * back image, code button and reset button to onViewClicked. The constructor looks up each view by
 * id, casts it to the field's type and keeps the three clickable views so that unbind can detach
 * their listeners. unbind then clears every bound field and may run only once.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class ChongZhiPassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means unbind already ran.
   */
  private ChongZhiPassActivity target;

  private View cardBackImgView;
  private View getAuthBtnView;
  private View loginView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  @UiThread
  public ChongZhiPassActivity_ViewBinding(ChongZhiPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiPassActivity_ViewBinding(final ChongZhiPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // The debounced listener filters rapid repeat taps, then passes the tapped view to
    // onViewClicked, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_auth_btn, "field 'getAuthBtn' and method 'onViewClicked'");
    target.getAuthBtn = Utils.castView(view, R.id.get_auth_btn, "field 'getAuthBtn'", TextView.class);
    getAuthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvFinish is bound but gets no click listener.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.phone = null;
    target.password = null;
    target.getAuthBtn = null;
    target.login = null;
    target.tvFinish = null;

    // Listeners are detached so the views stop holding the activity through the anonymous listener
    // classes.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    getAuthBtnView.setOnClickListener(null);
    getAuthBtnView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
