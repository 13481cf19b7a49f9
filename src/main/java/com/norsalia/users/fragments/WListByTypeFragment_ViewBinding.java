/*
 * Fills the fields of WListByTypeFragment from its inflated layout by resource id, and sets them
 * all back to null on unbind. It holds the fragment from construction until unbind, and unbind may
 * be called only once.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class WListByTypeFragment_ViewBinding<T extends WListByTypeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType call needs the id in the given layout with a view of the stated
   * class. If it is absent or of another type, it throws, and the message names the field, so a
   * layout change that drops or retypes a view fails here.
   */
  public WListByTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The list, its SmartRefreshLayout and the error layout: the three views the rest bind around.
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
    target.refreshSrv = Utils.findRequiredViewAsType(source, R.id.refresh_srv, "field 'refreshSrv'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.titleZhpxTv = Utils.findRequiredViewAsType(source, R.id.title_zhpx_tv, "field 'titleZhpxTv'", TextView.class);
    target.pxIv = Utils.findRequiredViewAsType(source, R.id.px_iv, "field 'pxIv'", ImageView.class);
    // The bound classes must match the XML elements: this one is a LinearLayout and pxIv is an
    // ImageView, so changing either tag in the layout also requires changing the field type here.
    target.titleZhpxLl = Utils.findRequiredViewAsType(source, R.id.title_zhpx_ll, "field 'titleZhpxLl'", LinearLayout.class);
    target.xlzgTv = Utils.findRequiredViewAsType(source, R.id.xlzg_tv, "field 'xlzgTv'", TextView.class);
    target.zlzjTv = Utils.findRequiredViewAsType(source, R.id.zlzj_tv, "field 'zlzjTv'", TextView.class);
    target.sxTv = Utils.findRequiredViewAsType(source, R.id.sx_tv, "field 'sxTv'", TextView.class);
    target.sxLl = Utils.findRequiredViewAsType(source, R.id.sx_ll, "field 'sxLl'", LinearLayout.class);
    target.sxIv = Utils.findRequiredViewAsType(source, R.id.sx_iv, "field 'sxIv'", ImageView.class);
    // Like the rows around it, this is bound as a plain TextView.
    target.checkedNumTv = Utils.findRequiredViewAsType(source, R.id.checked_num_tv, "field 'checkedNumTv'", TextView.class);
    target.yhsjTv = Utils.findRequiredViewAsType(source, R.id.yhsj_tv, "field 'yhsjTv'", TextView.class);
    target.jdlqTv = Utils.findRequiredViewAsType(source, R.id.jdlq_tv, "field 'jdlqTv'", TextView.class);
    target.ddzqTv = Utils.findRequiredViewAsType(source, R.id.ddzq_tv, "field 'ddzqTv'", TextView.class);
    target.mjyhTv = Utils.findRequiredViewAsType(source, R.id.mjyh_tv, "field 'mjyhTv'", TextView.class);
    target.choosedFlagLl = Utils.findRequiredViewAsType(source, R.id.choosed_flag_ll, "field 'choosedFlagLl'", LinearLayout.class);
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    // Although the name says view, it is bound as a LinearLayout, so the layout element must be
    // one.
    target.halfTransView = Utils.findRequiredViewAsType(source, R.id.half_trans_view, "field 'halfTransView'", LinearLayout.class);
    target.zhpxTv = Utils.findRequiredViewAsType(source, R.id.zhpx_tv, "field 'zhpxTv'", TextView.class);
    target.pfzgTv = Utils.findRequiredViewAsType(source, R.id.pfzg_tv, "field 'pfzgTv'", TextView.class);
    target.qsjzdTv = Utils.findRequiredViewAsType(source, R.id.qsjzd_tv, "field 'qsjzdTv'", TextView.class);
    target.psfzdTv = Utils.findRequiredViewAsType(source, R.id.psfzd_tv, "field 'psfzdTv'", TextView.class);
    // There are two more lists besides shopRv, so the layout holds three RecyclerViews with
    // distinct ids.
    target.shopserviceRv = Utils.findRequiredViewAsType(source, R.id.shopservice_rv, "field 'shopserviceRv'", RecyclerView.class);
    target.activityRv = Utils.findRequiredViewAsType(source, R.id.activity_rv, "field 'activityRv'", RecyclerView.class);
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearTv'", TextView.class);
    target.completeTvs = Utils.findRequiredViewAsType(source, R.id.complete_tvs, "field 'completeTvs'", TextView.class);
    // Both this and contentFl must be FrameLayout elements in the layout.
    target.filterDetailLl = Utils.findRequiredViewAsType(source, R.id.filter_detail_ll, "field 'filterDetailLl'", FrameLayout.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that this binding also drops its reference to the
    // fragment.
    this.target = null;

    // This list must match the constructor's assignments one for one; a field added there but not
    // here would keep its view after unbind.
    target.shopRv = null;
    target.refreshSrv = null;
    target.errorLayout = null;
    target.titleZhpxTv = null;
    target.pxIv = null;
    target.titleZhpxLl = null;
    target.xlzgTv = null;
    target.zlzjTv = null;
    target.sxTv = null;
    target.sxLl = null;
    target.sxIv = null;
    target.checkedNumTv = null;
    target.yhsjTv = null;
    target.jdlqTv = null;
    target.ddzqTv = null;
    target.mjyhTv = null;
    target.choosedFlagLl = null;
    target.filterLl = null;
    target.halfTransView = null;
    target.zhpxTv = null;
    target.pfzgTv = null;
    target.qsjzdTv = null;
    target.psfzdTv = null;
    target.shopserviceRv = null;
    target.activityRv = null;
    target.clearTv = null;
    target.completeTvs = null;
    target.filterDetailLl = null;
    target.contentFl = null;
  }
}
