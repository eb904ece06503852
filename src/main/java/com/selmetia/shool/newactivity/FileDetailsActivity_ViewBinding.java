/*
 * Connects three FileDetailsActivity fields to their views by id: the root layout, the back image
 * and the title. Each lookup is a required one that fails when the id is absent or the view has
 * another type. unbind nulls the fields and throws if it is called a second time.
 */
package com.selmetia.shool.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetia.shool.R;

public class FileDetailsActivity_ViewBinding implements Unbinder {
  private FileDetailsActivity target;

  @UiThread
  public FileDetailsActivity_ViewBinding(FileDetailsActivity target) {
    // Without an explicit source view, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailsActivity_ViewBinding(FileDetailsActivity target, View source) {
    this.target = target;

    target.rootRl = Utils.findRequiredViewAsType(source, R.id.detail_web, "field 'rootRl'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.back = null;
    target.title = null;
  }
}
