/*
 * Connects BargainGroupDetailAct's ten view fields to its layout. The constructor finds each view
 * by id in source, checks its type and stores it on target, and unbind sets every field and the
 * target to null.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.tools.MaxRecyclerView;
import com.norsalia.users.ui.DefineErrorLayout;

public class BargainGroupDetailAct_ViewBinding<T extends BargainGroupDetailAct> implements Unbinder {
  protected T target;

  public BargainGroupDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // list_rv must be a MaxRecyclerView in the layout; findRequiredViewAsType throws an exception
    // naming the field if the id is missing or the view has another type.
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", MaxRecyclerView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.lin_member = Utils.findRequiredViewAsType(source, R.id.lin_member, "field 'lin_member'", LinearLayout.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.lin_goods_name = Utils.findRequiredViewAsType(source, R.id.lin_goods_name, "field 'lin_goods_name'", LinearLayout.class);
    target.lin_suc = Utils.findRequiredViewAsType(source, R.id.lin_suc, "field 'lin_suc'", LinearLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", DefineErrorLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list_rv = null;
    target.backIv = null;
    target.titleTv = null;
    target.lin_member = null;
    target.tv_goods_name = null;
    target.lin_goods_name = null;
    target.lin_suc = null;
    target.tv_button = null;
    target.error_layout = null;
    target.scrollview = null;

    // Dropping the target reference means this binding no longer holds the activity once its view
    // fields have been cleared above.
    this.target = null;
  }
}
