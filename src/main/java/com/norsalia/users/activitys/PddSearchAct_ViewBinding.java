/*
 * Binds the five view fields of PddSearchAct from a root view and clears them on unbind; a second
 * unbind throws because target is already null.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PddSearchAct_ViewBinding<T extends PddSearchAct> implements Unbinder {
  protected T target;

  public PddSearchAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The EditText sits under the id search_hint, so layout edits must keep that id on the input
    // field.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'searchEt'", EditText.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    // content_ll is both bound here and used by PddSearchAct as the container for its fragment.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.searchEt = null;
    target.searchLl = null;
    target.searchTv = null;
    target.contentLl = null;

    this.target = null;
  }
}
