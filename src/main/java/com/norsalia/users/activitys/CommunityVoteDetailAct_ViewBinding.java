/*
 * Generated Butter Knife binder for the vote detail screen: the constructor resolves each required
 * id in the source view and writes the view into the matching package-private field of
 * CommunityVoteDetailAct, and unbind nulls them again. The activity's click handling depends on
 * this mapping, since backIv and submitTv are bound to the same ids that widgetClick compares
 * against. A missing or mistyped view throws during construction, and unbind works only once.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CommunityVoteDetailAct_ViewBinding<T extends CommunityVoteDetailAct> implements Unbinder {
    /**
     * Reference to the activity; null after unbind.
     */
    protected T target;

    public CommunityVoteDetailAct_ViewBinding(T target, View source) {
        this.target = target;

        // backIv is bound to R.id.back_iv, the id widgetClick checks to finish the screen.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.vote_detail_title_tv, "field 'detailTitleTv'", TextView.class);
        target.detailContentTv = Utils.findRequiredViewAsType(source, R.id.vote_detail_content_tv, "field 'detailContentTv'", TextView.class);
        target.joinTv = Utils.findRequiredViewAsType(source, R.id.vote_detail_join_tv, "field 'joinTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.vote_detail_end_tv, "field 'endTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.vote_detail_type_tv, "field 'typeTv'", TextView.class);
        // The container that bindDetail clears and refills with inflated option rows.
        target.optionContainer = Utils.findRequiredViewAsType(source, R.id.vote_option_container, "field 'optionContainer'", LinearLayout.class);
        target.optionEmptyTv = Utils.findRequiredViewAsType(source, R.id.vote_option_empty_tv, "field 'optionEmptyTv'", TextView.class);
        target.voteNoQualificationTv = Utils.findRequiredViewAsType(source, R.id.vote_no_qualification_tv, "field 'voteNoQualificationTv'", TextView.class);
        // Bound to R.id.vote_submit_tv, the id widgetClick routes to submitVote.
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.vote_submit_tv, "field 'submitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Repeating unbind throws, because the reference is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.detailTitleTv = null;
        target.detailContentTv = null;
        target.joinTv = null;
        target.endTv = null;
        target.typeTv = null;
        target.optionContainer = null;
        target.optionEmptyTv = null;
        target.voteNoQualificationTv = null;
        target.submitTv = null;

        // Lets the activity be released and marks this binder as spent.
        this.target = null;
    }
}
