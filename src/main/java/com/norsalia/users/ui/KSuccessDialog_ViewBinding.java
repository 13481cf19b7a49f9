/*
 * The ButterKnife binder for KSuccessDialog. Its constructor looks up four views by id in the
 * source view and assigns them to the dialog's package-private fields; findRequiredViewAsType
 * throws if an id is missing or a view has another type. unbind nulls those fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KSuccessDialog_ViewBinding<T extends KSuccessDialog> implements Unbinder {
  protected T target;

  public KSuccessDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_yq = Utils.findRequiredViewAsType(source, R.id.tv_yq, "field 'tv_yq'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this guard makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_price = null;
    target.tv_yq = null;
    target.img_close = null;
    target.head = null;

    this.target = null;
  }
}
