/*
 * Finds the PinTuanDetailAct screen's views by id and assigns each to the matching activity field.
 * The views include a MaxRecyclerView list, a NestedScrollView, a DefineErrorLayout, a SpringView
 * and text, image and linear-layout views. unbind nulls every one of those fields and then the
 * target, so the activity no longer holds view references after the bindings are cleared.
 */
package com.norsalia.users.activitys;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.tools.MaxRecyclerView;
import com.norsalia.users.ui.DefineErrorLayout;

public class PinTuanDetailAct_ViewBinding<T extends PinTuanDetailAct> implements Unbinder {
  protected T target;

  public PinTuanDetailAct_ViewBinding(T target, View source) {
    // The target is stored first so that unbind later clears the same instance.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The layout must therefore contain every id below with a matching type.
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", MaxRecyclerView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_group_price = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tv_group_price'", TextView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.lin_member = Utils.findRequiredViewAsType(source, R.id.lin_member, "field 'lin_member'", LinearLayout.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    // Requested as RoundedImageView, so the layout element for img_goods must be that class or a
    // subclass.
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", RoundedImageView.class);
    target.lin_goods_name = Utils.findRequiredViewAsType(source, R.id.lin_goods_name, "field 'lin_goods_name'", LinearLayout.class);
    target.lin_top = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'lin_top'", LinearLayout.class);
    target.lin_countdown = Utils.findRequiredViewAsType(source, R.id.lin_countdown, "field 'lin_countdown'", LinearLayout.class);
    target.lin_suc = Utils.findRequiredViewAsType(source, R.id.lin_suc, "field 'lin_suc'", LinearLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", DefineErrorLayout.class);
    target.main_content_sv = Utils.findRequiredViewAsType(source, R.id.main_content_sv, "field 'main_content_sv'", NestedScrollView.class);
    target.tv_missing_number = Utils.findRequiredViewAsType(source, R.id.tv_missing_number, "field 'tv_missing_number'", TextView.class);
    // Bound by the home_spring_view id into the homeSpringView field, so the layout id and the
    // field name differ here.
    target.homeSpringView = Utils.findRequiredViewAsType(source, R.id.home_spring_view, "field 'homeSpringView'", SpringView.class);
    // Each lookup is independent of the others, so the order of these assignments does not matter.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here. A view field added to the activity must
    // be added in both places, or it keeps its reference after unbind.
    target.list_rv = null;
    target.backIv = null;
    target.titleTv = null;
    target.tv_person = null;
    target.tv_price = null;
    target.tv_group_price = null;
    target.tv_count_down = null;
    target.lin_member = null;
    target.tv_goods_name = null;
    target.tv_goods = null;
    target.img_goods = null;
    target.lin_goods_name = null;
    target.lin_top = null;
    target.lin_countdown = null;
    target.lin_suc = null;
    target.tv_button = null;
    target.error_layout = null;
    target.main_content_sv = null;
    target.tv_missing_number = null;
    target.homeSpringView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv0 = null;

    // The target is cleared last, so a repeat call hits the guard above.
    this.target = null;
  }
}
