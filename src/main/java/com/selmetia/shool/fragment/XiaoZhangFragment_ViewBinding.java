/*
 * Butter Knife binding for XiaoZhangFragment. The constructor finds each annotated TextView under
 * the given root, writes it into the fragment's fields and wires the two phone labels to
 * onViewClicked. unbind reverses this by nulling those fields and detaching both click listeners.
 * Each binding can therefore be unbound at most once.
 */
package com.selmetia.shool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class XiaoZhangFragment_ViewBinding implements Unbinder {
  private XiaoZhangFragment target;

  /**
   * Kept only so unbind can remove the click listener from the xiao_tel view.
   */
  private View view2131231471;

  /**
   * Kept only so unbind can remove the click listener from the xiao_schooltel view.
   */
  private View view2131231470;

  @UiThread
  public XiaoZhangFragment_ViewBinding(final XiaoZhangFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so the layout and these fields must stay in step.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.xiaoName = Utils.findRequiredViewAsType(source, R.id.xiao_name, "field 'xiaoName'", TextView.class);
    target.xiaoBanji = Utils.findRequiredViewAsType(source, R.id.xiao_banji, "field 'xiaoBanji'", TextView.class);
    target.xiaoXuexiaoname = Utils.findRequiredViewAsType(source, R.id.xiao_xuexiaoname, "field 'xiaoXuexiaoname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiao_tel, "field 'xiaoTel' and method 'onViewClicked'");
    target.xiaoTel = Utils.castView(view, R.id.xiao_tel, "field 'xiaoTel'", TextView.class);
    view2131231471 = view;
    // The tapped view is passed through, and onViewClicked switches on its id to choose which
    // number to dial.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiaoEmail = Utils.findRequiredViewAsType(source, R.id.xiao_email, "field 'xiaoEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiao_schooltel, "field 'xiaoSchooltel' and method 'onViewClicked'");
    target.xiaoSchooltel = Utils.castView(view, R.id.xiao_schooltel, "field 'xiaoSchooltel'", TextView.class);
    view2131231470 = view;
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
    XiaoZhangFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackTitle = null;
    target.xiaoName = null;
    target.xiaoBanji = null;
    target.xiaoXuexiaoname = null;
    target.xiaoTel = null;
    target.xiaoEmail = null;
    target.xiaoSchooltel = null;

    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231470.setOnClickListener(null);
    view2131231470 = null;
  }
}
