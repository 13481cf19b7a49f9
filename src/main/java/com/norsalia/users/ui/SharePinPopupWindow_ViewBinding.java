/*
 * Binds the five views of the pin-share layout into SharePinPopupWindow's fields by id, and clears
 * them on unbind. Those fields must stay non-private so this class, in the same package, can
 * assign them. The binding holds its target until unbind, which works only once.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SharePinPopupWindow_ViewBinding<T extends SharePinPopupWindow> implements Unbinder {
  protected T target;

  public SharePinPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'goodImg'", ImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.weiFriend = Utils.findRequiredViewAsType(source, R.id.wei_friend_tv, "field 'weiFriend'", TextView.class);
    target.weiCircle = Utils.findRequiredViewAsType(source, R.id.wei_circle_tv, "field 'weiCircle'", TextView.class);
    target.save_picture_tv = Utils.findRequiredViewAsType(source, R.id.save_picture_tv, "field 'save_picture_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodImg = null;
    target.closeIv = null;
    target.weiFriend = null;
    target.weiCircle = null;
    target.save_picture_tv = null;

    this.target = null;
  }
}
