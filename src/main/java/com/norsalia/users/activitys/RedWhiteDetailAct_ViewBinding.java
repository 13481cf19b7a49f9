/*
 * Looks up the views of a red-white detail screen inside a source view, stores them in the fields
 * of a RedWhiteDetailAct, and releases them on request. The constructor assigns every field in one
 * pass, so it must run after a layout holding all these ids has been inflated. Each lookup names
 * its field in the description string, so a missing or mistyped view fails with a readable
 * message. unbind nulls the same fields in the same order and then drops the target, which is how
 * a repeated unbind is detected.
 */
package com.norsalia.users.activitys;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RedWhiteDetailAct_ViewBinding<T extends RedWhiteDetailAct> implements Unbinder {
    /**
     * The activity whose fields are filled. It stays set until unbind, and afterwards null marks
     * the bindings as cleared.
     */
    protected T target;

    /**
     * Throws IllegalStateException at the first lookup whose id is absent from source or whose
     * view is not an instance of the requested class. The fields before that lookup stay assigned.
     */
    public RedWhiteDetailAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        // findRequiredView skips the class check and returns a plain View, so titleBar,
        // titleDivider and detailContentLl only need their id to exist.
        target.titleBar = Utils.findRequiredView(source, R.id.lin_title, "field 'titleBar'");
        target.titleDivider = Utils.findRequiredView(source, R.id.title_fg, "field 'titleDivider'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.red_white_detail_app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.detailContentLl = Utils.findRequiredView(source, R.id.red_white_detail_content_ll, "field 'detailContentLl'");
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_empty_tv, "field 'emptyTv'", TextView.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_cover_iv, "field 'coverIv'", ImageView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_type_tv, "field 'typeTv'", TextView.class);
        target.topIv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_top_iv, "field 'topIv'", ImageView.class);
        target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_title_tv, "field 'detailTitleTv'", TextView.class);
        target.avatarTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_avatar_tv, "field 'avatarTv'", TextView.class);
        target.authorTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_author_tv, "field 'authorTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_date_tv, "field 'dateTv'", TextView.class);
        target.metaAddressTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_meta_address_tv, "field 'metaAddressTv'", TextView.class);
        target.viewCountTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_view_count_tv, "field 'viewCountTv'", TextView.class);
        target.favoriteLl = Utils.findRequiredViewAsType(source, R.id.red_white_detail_favorite_ll, "field 'favoriteLl'", LinearLayout.class);
        target.favoriteIv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_favorite_iv, "field 'favoriteIv'", ImageView.class);
        target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_favorite_tv, "field 'favoriteTv'", TextView.class);
        target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_comment_count_tv, "field 'commentCountTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_content_tv, "field 'contentTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_address_tv, "field 'addressTv'", TextView.class);
        target.activityDateTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_activity_date_tv, "field 'activityDateTv'", TextView.class);
        target.commentTitleTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_comment_title_tv, "field 'commentTitleTv'", TextView.class);
        target.commentBadgeTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_comment_badge_tv, "field 'commentBadgeTv'", TextView.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.red_white_comment_layout, "field 'commentLayout'", LinearLayout.class);
        // Requested as TextView, so any TextView subclass placed at this id passes the check.
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.red_white_detail_comment_et, "field 'commentEt'", TextView.class);
        // The view at red_white_detail_send_tv must be an ImageView, despite the Tv ending of the
        // field name.
        target.sendTv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_send_tv, "field 'sendTv'", ImageView.class);
        target.bottomFavoriteIv = Utils.findRequiredViewAsType(source, R.id.red_white_detail_bottom_favorite_iv, "field 'bottomFavoriteIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and all the clearing work on one reference.
        T target = this.target;
        // A null target means unbind already ran, so a second call is an error rather than a
        // no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Each field set in the constructor is cleared here, so a field added there needs a
        // matching line here.
        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;
        target.titleBar = null;
        target.titleDivider = null;
        target.appBarLayout = null;
        target.detailContentLl = null;
        target.emptyTv = null;
        target.coverIv = null;
        target.typeTv = null;
        target.topIv = null;
        target.detailTitleTv = null;
        target.avatarTv = null;
        target.authorTv = null;
        target.dateTv = null;
        target.metaAddressTv = null;
        target.viewCountTv = null;
        target.favoriteLl = null;
        target.favoriteIv = null;
        target.favoriteTv = null;
        target.commentCountTv = null;
        target.contentTv = null;
        target.addressTv = null;
        target.activityDateTv = null;
        target.commentTitleTv = null;
        target.commentBadgeTv = null;
        target.commentLayout = null;
        target.commentEt = null;
        target.sendTv = null;
        target.bottomFavoriteIv = null;
        // Cleared last, after the fields, so a later unbind hits the check above.
        this.target = null;
    }
}
