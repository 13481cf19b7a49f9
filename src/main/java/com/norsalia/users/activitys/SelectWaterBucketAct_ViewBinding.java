/*
 * Connects the bucket screen's header, search box, bucket list, bottom totals, confirm button,
 * content container and error layout to SelectWaterBucketAct's fields, and clears them on unbind.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class SelectWaterBucketAct_ViewBinding<T extends SelectWaterBucketAct> implements Unbinder {
    protected T target;

    /**
     * Each of the nine lookups requires its id in source and the field's view type; a missing or
     * mismatched view makes Utils throw and names the field. The confirm button is bound as a
     * TextView, so btn_confirm in the layout must be a TextView or a subclass of it.
     */
    @UiThread
    public SelectWaterBucketAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvBuckets = Utils.findRequiredViewAsType(source, R.id.rv_buckets, "field 'rvBuckets'", RecyclerView.class);
        target.tvBucketCount = Utils.findRequiredViewAsType(source, R.id.tv_bucket_count, "field 'tvBucketCount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        target.llcContent = Utils.findRequiredViewAsType(source, R.id.llcContent, "field 'llcContent'", LinearLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed. The target reference is dropped at the end of the first
        // call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting each field to null releases the activity's references to these views.
        target.backIv = null;
        target.titleTv = null;
        target.etSearch = null;
        target.rvBuckets = null;
        target.tvBucketCount = null;
        target.tvTotalAmount = null;
        target.btnConfirm = null;
        target.llcContent = null;
        target.errorLayout = null;

        this.target = null;
    }
}
