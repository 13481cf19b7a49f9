/*
 * Connects RedWhiteRouteAct's seven bound fields to their views by id, failing fast if a view is
 * missing or of the wrong type. unbind nulls them again and refuses to run twice.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RedWhiteRouteAct_ViewBinding<T extends RedWhiteRouteAct> implements Unbinder {
    protected T target;

    /**
     * Assigns each field of the target from the source view. Every id must exist in the layout
     * that the route screen uses.
     */
    public RedWhiteRouteAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.route_red_white_home_tv, "field 'homeTv'", TextView.class);
        target.publishTv = Utils.findRequiredViewAsType(source, R.id.route_red_white_publish_tv, "field 'publishTv'", TextView.class);
        target.mineTv = Utils.findRequiredViewAsType(source, R.id.route_red_white_mine_tv, "field 'mineTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.route_red_white_detail_tv, "field 'detailTv'", TextView.class);
        target.topTv = Utils.findRequiredViewAsType(source, R.id.route_red_white_top_tv, "field 'topTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws when bindings were already cleared, because target is nulled at the end of the
        // first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.homeTv = null;
        target.publishTv = null;
        target.mineTv = null;
        target.detailTv = null;
        target.topTv = null;

        this.target = null;
    }
}
