/*
 * Wires MeFragment's annotated fields and its onViewClicked handler to the views of an inflated
 * layout. The constructor looks up each id in the source view, casts it to the field's type, and
 * stores it on the target. For each of the twelve clickable ids it also keeps the view here and
 * installs a listener that forwards to onViewClicked. unbind reverses this: it nulls the target's
 * fields and removes every listener, and can be called only once.
 */
package com.selmetia.shool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;
import com.selmetia.shool.weight.XCRoundImageView;

/**
 * Returned as the Unbinder that MeFragment keeps, so unbind runs from the fragment's
 * onDestroyView.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private MeFragment target;

  /**
   * These twelve fields hold the clickable views so unbind can remove their listeners after the
   * target's own fields have been cleared.
   */
  private View relaCzView;

  private View relaOrder1View;

  private View relaOrder2View;

  private View relaOrder3View;

  private View relaOrderView;

  private View relaGuanyuView;

  private View relaHuancunView;

  private View relaMimaView;

  private View testBtnView;

  private View meHeadImgView;

  private View imgQiandaoView;

  private View relaKefuView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Views that are only displayed, such as this label, are found and cast in one step and get no
    // listener.
    target.touxiangName = Utils.findRequiredViewAsType(source, R.id.touxiang_name, "field 'touxiangName'", TextView.class);
    // The description string names both the field and the method so that an error for a missing
    // view says which members needed it.
    view = Utils.findRequiredView(source, R.id.rela_cz, "field 'rela_cz' and method 'onViewClicked'");
    target.rela_cz = Utils.castView(view, R.id.rela_cz, "field 'rela_cz'", RelativeLayout.class);
    relaCzView = view;
    // DebouncingOnClickListener drops a repeated click that arrives in quick succession, so a
    // double tap on a row does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself so onViewClicked can tell which of the twelve ids fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_order1, "field 'relaOrder1' and method 'onViewClicked'");
    target.relaOrder1 = Utils.castView(view, R.id.rela_order1, "field 'relaOrder1'", RelativeLayout.class);
    relaOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_order2, "field 'relaOrder2' and method 'onViewClicked'");
    target.relaOrder2 = Utils.castView(view, R.id.rela_order2, "field 'relaOrder2'", RelativeLayout.class);
    relaOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_order3, "field 'relaOrder3' and method 'onViewClicked'");
    target.relaOrder3 = Utils.castView(view, R.id.rela_order3, "field 'relaOrder3'", RelativeLayout.class);
    relaOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_order, "field 'relaOrder' and method 'onViewClicked'");
    target.relaOrder = Utils.castView(view, R.id.rela_order, "field 'relaOrder'", RelativeLayout.class);
    relaOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_guanyu, "field 'rela_guanyu' and method 'onViewClicked'");
    target.rela_guanyu = Utils.castView(view, R.id.rela_guanyu, "field 'rela_guanyu'", RelativeLayout.class);
    relaGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_huancun, "field 'rela_huancun' and method 'onViewClicked'");
    target.rela_huancun = Utils.castView(view, R.id.rela_huancun, "field 'rela_huancun'", RelativeLayout.class);
    relaHuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_mima, "field 'rela_mima' and method 'onViewClicked'");
    target.rela_mima = Utils.castView(view, R.id.rela_mima, "field 'rela_mima'", RelativeLayout.class);
    relaMimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_btn, "field 'test_btn' and method 'onViewClicked'");
    target.test_btn = Utils.castView(view, R.id.test_btn, "field 'test_btn'", RelativeLayout.class);
    testBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The school and child labels are bound here, between the clickable rows and the avatar, and
    // are display-only like touxiangName.
    target.meXuexiaoname = Utils.findRequiredViewAsType(source, R.id.me_xuexiaoname, "field 'meXuexiaoname'", TextView.class);
    target.meChildname = Utils.findRequiredViewAsType(source, R.id.me_childname, "field 'meChildname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_head_img, "field 'meHeadImg' and method 'onViewClicked'");
    target.meHeadImg = Utils.castView(view, R.id.me_head_img, "field 'meHeadImg'", XCRoundImageView.class);
    meHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qiandao, "field 'img_qiandao' and method 'onViewClicked'");
    target.img_qiandao = Utils.castView(view, R.id.img_qiandao, "field 'img_qiandao'", ImageView.class);
    imgQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only label for the support number; the rela_kefu row after it is the one that reacts
    // to clicks.
    target.tv_kefudianhua = Utils.findRequiredViewAsType(source, R.id.tv_kefudianhua, "field 'tv_kefudianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_kefu, "field 'rela_kefu' and method 'onViewClicked'");
    target.rela_kefu = Utils.castView(view, R.id.rela_kefu, "field 'rela_kefu'", RelativeLayout.class);
    relaKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass overriding this to call it, so the nulling and listener
   * removal below always take place.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind throw instead
    // of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops them from pointing at views that belong to a destroyed
    // layout.
    target.touxiangName = null;
    target.rela_cz = null;
    target.relaOrder1 = null;
    target.relaOrder2 = null;
    target.relaOrder3 = null;
    target.relaOrder = null;
    target.rela_guanyu = null;
    target.rela_huancun = null;
    target.rela_mima = null;
    target.test_btn = null;
    target.meXuexiaoname = null;
    target.meChildname = null;
    target.meHeadImg = null;
    target.img_qiandao = null;
    target.tv_kefudianhua = null;
    target.rela_kefu = null;

    // Removing each listener before dropping the reference means the inflated views no longer
    // point back at the fragment through onViewClicked.
    relaCzView.setOnClickListener(null);
    relaCzView = null;
    relaOrder1View.setOnClickListener(null);
    relaOrder1View = null;
    relaOrder2View.setOnClickListener(null);
    relaOrder2View = null;
    relaOrder3View.setOnClickListener(null);
    relaOrder3View = null;
    relaOrderView.setOnClickListener(null);
    relaOrderView = null;
    relaGuanyuView.setOnClickListener(null);
    relaGuanyuView = null;
    relaHuancunView.setOnClickListener(null);
    relaHuancunView = null;
    relaMimaView.setOnClickListener(null);
    relaMimaView = null;
    testBtnView.setOnClickListener(null);
    testBtnView = null;
    meHeadImgView.setOnClickListener(null);
    meHeadImgView = null;
    imgQiandaoView.setOnClickListener(null);
    imgQiandaoView = null;
    relaKefuView.setOnClickListener(null);
    relaKefuView = null;
  }
}
