/*
 * Looks up the fragment's header views, the phone entry field, its clear icon and the next button
 * in the inflated layout and assigns them to the fragment's fields. Each lookup uses a resource id
 * and a quoted field description. If a view is absent or of the wrong class, the lookup fails
 * using that description. Unbind reverses the binding once: it clears the stored target, then sets
 * every bound field back to null. A later call throws.
 */
package com.norsalia.users.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ThirdLoginBindFragment_ViewBinding<T extends ThirdLoginBindFragment> implements Unbinder {
  protected T target;

  public ThirdLoginBindFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Unlike the others, this lookup applies no cast, so titleFg is bound as a plain View of
    // whatever class the layout declares.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.clearAccountIv = Utils.findRequiredViewAsType(source, R.id.clear_account_iv, "field 'clearAccountIv'", ImageView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated unbind hit the check above
    // instead of nulling fields twice.
    this.target = null;

    // After these assignments the fragment keeps no reference to any of the eleven views bound in
    // the constructor.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.tipTv = null;
    target.numTv = null;
    target.phoneEt = null;
    target.clearAccountIv = null;
    target.nextBtn = null;
  }
}
