/*
 * Connects ChongZhiActivity's annotated fields to the views with matching ids under a source view,
 * and sends clicks on six of them to onViewClicked. unbind undoes both the field assignments and
 * the click listeners. The one-argument constructor uses the activity window's decor view as the
 * source, so the activity's content must already be set.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  private ChongZhiActivity target;

  /**
   * Each field like this keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131230825;

  private View view2131231192;

  private View view2131231193;

  private View view2131230851;

  private View view2131231234;

  private View view2131231223;

  @UiThread
  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiActivity_ViewBinding(final ChongZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so a missing view fails at bind time
    // and not on a later use.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131230825 = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing one on
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.chongzhifeizhong = Utils.findRequiredViewAsType(source, R.id.chongzhifeizhong, "field 'chongzhifeizhong'", TextView.class);
    target.tonghuafeizhong = Utils.findRequiredViewAsType(source, R.id.tonghuafeizhong, "field 'tonghuafeizhong'", TextView.class);
    target.chongzhiRecycle = Utils.findRequiredViewAsType(source, R.id.chongzhiRecycle, "field 'chongzhiRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onViewClicked'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_leiji, "field 'rela_leiji' and method 'onViewClicked'");
    target.rela_leiji = Utils.castView(view, R.id.rela_leiji, "field 'rela_leiji'", RelativeLayout.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_chongzhi, "field 'rela_chongzhi' and method 'onViewClicked'");
    target.rela_chongzhi = Utils.castView(view, R.id.rela_chongzhi, "field 'rela_chongzhi'", RelativeLayout.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is an ImageView, the selection indicator whose drawable the activity swaps.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.select_id, "field 'radioButton'", ImageView.class);
    target.dianhuafei = Utils.findRequiredViewAsType(source, R.id.dianhuafei, "field 'dianhuafei'", TextView.class);
    target.dianhuafeiInput = Utils.findRequiredViewAsType(source, R.id.dianhuafei_input, "field 'dianhuafeiInput'", EditText.class);
    target.headRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", TextView.class);
    target.jineRecycle = Utils.findRequiredViewAsType(source, R.id.jineRecycle, "field 'jineRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null.
    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.chongzhifeizhong = null;
    target.tonghuafeizhong = null;
    target.chongzhiRecycle = null;
    target.radio1 = null;
    target.radio2 = null;
    target.chongzhi = null;
    target.rela_leiji = null;
    target.rela_chongzhi = null;
    target.radioButton = null;
    target.dianhuafei = null;
    target.dianhuafeiInput = null;
    target.headRight = null;
    target.jineRecycle = null;

    // Each kept view loses its listener before its reference is dropped, so late clicks no longer
    // reach the activity.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
  }
}
