/*
 * Binds FabuHuoActivity's back image, title and web view (the com.tencent.smtt WebView type) from
 * the decor view or a given root. It attaches no listeners, because the activity sets its own back
 * click in init. unbind nulls the three fields and throws if the bindings were already cleared.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetia.shool.R;
import com.tencent.smtt.sdk.WebView;

public class FabuHuoActivity_ViewBinding implements Unbinder {
  private FabuHuoActivity target;

  @UiThread
  public FabuHuoActivity_ViewBinding(FabuHuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuHuoActivity_ViewBinding(FabuHuoActivity target, View source) {
    this.target = target;

    target.cardBackImg = Utils.findRequiredViewAsType(source, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.fabu_huodong_web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FabuHuoActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.webView = null;
  }
}
