/*
 * Screen that loads one community vote by id, shows its options, lets the user pick them and
 * submits the choice. Control runs initParms, which takes the id, then doBusiness, which calls
 * queryDetail. The response is read and parsed on the network callback thread, then handed to
 * bindDetail on the UI thread. bindDetail rebuilds every option row through createOptionView. A
 * tap on a row goes to toggleOption, which changes the selection flags inside voteItem and calls
 * bindDetail again. submitVote sends the selected option ids and, on success, calls queryDetail
 * again so the screen shows the server's updated state. voteId and voteItem are the shared state,
 * and bindDetail is the only place voteItem is assigned.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PropertyVoteItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CommunityVoteDetailAct extends BaseActivity {
    /**
     * Intent bundle key the caller uses to pass the vote id.
     */
    public static final String EXTRA_VOTE_ID = "vote_id";

    /**
     * Package-private so the generated binder can assign these views directly; they are null until
     * binding has run.
     */
    ImageView backIv;
    TextView titleTv;
    TextView detailTitleTv;
    TextView detailContentTv;
    TextView joinTv;
    TextView endTv;
    TextView typeTv;
    LinearLayout optionContainer;
    TextView optionEmptyTv;
    TextView voteNoQualificationTv;
    TextView submitTv;

    /**
     * Starts as an empty string rather than null, so queryDetail always sends an id parameter even
     * when none was passed.
     */
    private String voteId = "";
    /**
     * Null until the first detail response parses; toggleOption and submitVote do nothing while it
     * is null.
     */
    private PropertyVoteItem voteItem;

    @Override
    public int getLayout() {
        return R.layout.act_community_vote_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            // Falls back to the "sketch_id" key when the primary key is missing or empty, so
            // callers passing either key still get a vote loaded.
            voteId = parms.getString(EXTRA_VOTE_ID, "");
            if (TextUtils.isEmpty(voteId)) {
                voteId = parms.getString("sketch_id", "");
            }
        }
    }

    @Override
    public void initView(View mainView) {
        setPropertyTitleBar();
        titleTv.setText("\u6295\u7968\u8be6\u60c5");
        // Both clicks go to this activity as listener and end up in widgetClick, which tells them
        // apart by view id.
        backIv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.vote_submit_tv) {
            submitVote();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        queryDetail();
    }

    private void queryDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", voteId);
        // The community id is sent only when one is set; otherwise the request carries only the
        // vote id.
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        OkHttpUtils.getInstance().doPost("https://read.host.example/read_interface/cmd/", "readProperty", "queryAppPropertyVoteDetail", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so the toast is posted back to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread. A missing body becomes an empty
                // string, which parseDetail turns into null.
                String result = response.body() == null ? "" : response.body().string();
                PropertyVoteItem item = parseDetail(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null item means either an unparsable body or a result code other than
                        // the two accepted ones; both give the same toast.
                        if (item == null) {
                            toast("\u6682\u65e0\u6295\u7968\u8be6\u60c5");
                            return;
                        }
                        bindDetail(item);
                    }
                });
            }
        });
    }

    private PropertyVoteItem parseDetail(String result) {
        try {
            JSONObject json = JSON.parseObject(result);
            // Result code "0" and "0002" both count as a usable detail. Any other code, an
            // unparsable body or an exception from PropertyVoteItem.parseDetail yields null.
            if (json != null && ("0".equals(json.getString("resultcode")) || "0002".equals(json.getString("resultcode")))) {
                return PropertyVoteItem.parseDetail(json);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private void bindDetail(PropertyVoteItem item) {
        voteItem = item;
        // Fills the id from the requested one when the response omits it, because submitVote sends
        // voteItem.voteId.
        if (TextUtils.isEmpty(voteItem.voteId)) {
            voteItem.voteId = voteId;
        }
        detailTitleTv.setText(voteItem.title);
        detailContentTv.setText(voteItem.content);
        // A missing participant count shows as 0.
        joinTv.setText((TextUtils.isEmpty(voteItem.joinCount) ? "0" : voteItem.joinCount) + "\u4eba\u53c2\u4e0e");
        endTv.setText(TextUtils.isEmpty(voteItem.deadlineText()) ? "" : "\u622a\u6b62" + voteItem.deadlineText());
        typeTv.setText(voteItem.voteTypeText());
        // bindDetail runs again after every toggle and every refetch, so the old rows must be
        // removed or each pass would add a duplicate set.
        optionContainer.removeAllViews();
        // After the vote has ended or this user has voted, rows show percentages and accept no
        // taps.
        final boolean showResult = voteItem.isEnded() || voteItem.isVoted();
        final boolean noQualification = !voteItem.canVote();
        voteNoQualificationTv.setText(TextUtils.isEmpty(voteItem.statusName) ? "\u6682\u65e0\u6295\u7968\u8d44\u683c" : voteItem.statusName);
        voteNoQualificationTv.setVisibility(noQualification ? View.VISIBLE : View.GONE);
        optionContainer.setVisibility(noQualification ? View.GONE : View.VISIBLE);
        // The empty-options message appears only when the user may vote and the vote has no
        // options.
        optionEmptyTv.setVisibility(!noQualification && voteItem.options.isEmpty() ? View.VISIBLE : View.GONE);
        for (final PropertyVoteItem.Option option : voteItem.options) {
            // With no qualification the container is already hidden, so no rows are built at all.
            if (noQualification) {
                continue;
            }
            optionContainer.addView(createOptionView(option, showResult));
        }
        // The submit button appears only when the user can vote, results are not shown, and at
        // least one option exists.
        submitTv.setVisibility(noQualification || showResult || voteItem.options.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private View createOptionView(final PropertyVoteItem.Option option, boolean showResult) {
        // Inflated against optionContainer for layout params but not attached; bindDetail adds the
        // row itself.
        View row = LayoutInflater.from(this).inflate(R.layout.item_vote_option, optionContainer, false);
        LinearLayout root = row.findViewById(R.id.vote_option_root_ll);
        TextView check = row.findViewById(R.id.vote_option_check_tv);
        ImageView imageView = row.findViewById(R.id.vote_option_image_iv);
        TextView title = row.findViewById(R.id.vote_option_title_tv);
        TextView desc = row.findViewById(R.id.vote_option_desc_tv);
        FrameLayout progressLayout = row.findViewById(R.id.vote_option_progress_fl);
        View progressView = row.findViewById(R.id.vote_option_progress_view);
        TextView percent = row.findViewById(R.id.vote_option_percent_tv);
        title.setText(option.title);
        desc.setText(option.desc);
        desc.setVisibility(TextUtils.isEmpty(option.desc) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(option.imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Tools.loadImg(this, option.imageUrl, imageView);
        }
        root.setBackgroundResource(option.selected ? R.drawable.shape_vote_option_selected_bg : R.drawable.shape_vote_option_normal_bg);
        // Multiple-choice votes use one pair of marker glyphs and single-choice votes use another,
        // each chosen by option.selected.
        if (voteItem != null && voteItem.isMultiple()) {
            check.setText(option.selected ? "\u2611" : "\u2610");
        } else {
            check.setText(option.selected ? "\u25cf" : "\u25cb");
        }
        check.setTextColor(Color.parseColor(option.selected ? "#2FBE71" : "#999999"));
        if (showResult) {
            progressLayout.setVisibility(View.VISIBLE);
            percent.setVisibility(View.VISIBLE);
            // Clamped to 0 to 100, so the bar width below never exceeds its container.
            final int percentValue = parsePercent(option.percent);
            percent.setText(percentValue + "%");
            // The container's width is known only after layout, so the bar is sized in a posted
            // runnable. For example, 300 px and 45 give 135 px. A 0% option still gets 1 px
            // through the Math.max.
            progressLayout.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = progressView.getLayoutParams();
                    params.width = Math.max(1, progressLayout.getWidth() * percentValue / 100);
                    progressView.setLayoutParams(params);
                }
            });
        } else {
            progressLayout.setVisibility(View.GONE);
            percent.setVisibility(View.GONE);
            // The click handler is attached only when results are hidden, so options of an ended
            // or already-voted vote cannot be toggled.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleOption(option);
                }
            });
        }
        return row;
    }

    private void toggleOption(PropertyVoteItem.Option option) {
        if (voteItem == null) {
            return;
        }
        // Multiple choice flips only the tapped option. Single choice marks the tapped option by
        // identity and clears all others, so tapping the already selected option leaves it
        // selected.
        if (voteItem.isMultiple()) {
            option.selected = !option.selected;
        } else {
            for (PropertyVoteItem.Option item : voteItem.options) {
                item.selected = item == option;
            }
        }
        // Rebuilds every row so backgrounds and markers match the new flags.
        bindDetail(voteItem);
    }

    private void submitVote() {
        if (voteItem == null) {
            return;
        }
        // The checks run in this order: qualification, then not-yet-started, then an empty
        // selection. Each one stops with a toast before any request is made.
        if (!voteItem.canVote()) {
            toast("\u6682\u65e0\u6295\u7968\u8d44\u683c");
            return;
        }
        if (voteItem.isPending()) {
            toast("\u6295\u7968\u672a\u5f00\u59cb");
            return;
        }
        // Ids are collected in option order, for example ["12","15"], which join turns into
        // "12,15".
        List<String> ids = new ArrayList<>();
        for (PropertyVoteItem.Option option : voteItem.options) {
            if (option.selected) {
                ids.add(option.optionId);
            }
        }
        if (ids.isEmpty()) {
            toast("\u8bf7\u9009\u62e9\u6295\u7968\u9009\u9879");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The same comma-joined string is sent under three parameter names.
        params.put("voteId", voteItem.voteId);
        params.put("optionIds", join(ids));
        params.put("optionId", join(ids));
        params.put("voteOptionIds", join(ids));
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        OkHttpUtils.getInstance().doPost("https://write.host.example/write_interface/cmd/", "writeProperty", "submitAppPropertyVoteRecord", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body() == null ? "" : response.body().string();
                final boolean success = isSuccess(result);
                final String message = submitErrorMessage(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            toast("\u6295\u7968\u6210\u529f");
                            // Reloading after success refreshes the vote from the server, which
                            // also switches the rows to result mode once the vote is marked as
                            // voted.
                            queryDetail();
                        } else {
                            toast(message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Only code "0" counts as a successful submit; "0002" is handled as an error by
     * submitErrorMessage.
     */
    private boolean isSuccess(String result) {
        try {
            JSONObject json = JSON.parseObject(result);
            return json != null && "0".equals(json.getString("resultcode"));
        } catch (Exception ignored) {
            return false;
        }
    }

    private String submitErrorMessage(String result) {
        try {
            JSONObject json = JSON.parseObject(result);
            // The description is read from "resultdesc" and, if that is empty, from "resultDesc".
            String desc = json == null ? "" : json.getString("resultdesc");
            if (TextUtils.isEmpty(desc) && json != null) {
                desc = json.getString("resultDesc");
            }
            // Code "0002" returns the server description, or a fixed message when it is empty.
            if (json != null && "0002".equals(json.getString("resultcode"))) {
                return TextUtils.isEmpty(desc) ? "\u6682\u65e0\u6295\u7968\u8d44\u683c" : desc;
            }
            // Descriptions containing particular phrases are replaced by one fixed message.
            // Anything else, including unparsable bodies, falls through to the generic failure
            // text.
            if (!TextUtils.isEmpty(desc) && (desc.contains("\u53c2\u4e0e\u8fc7\u672c\u6b21\u6295\u7968") || (desc.contains("\u6295\u7968") && desc.contains("\u6b21\u6570")))) {
                return "\u60a8\u5df2\u53c2\u4e0e\u8fc7\u672c\u6b21\u6295\u7968";
            }
        } catch (Exception ignored) {
        }
        return "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
    }

    private int parsePercent(String percent) {
        try {
            if (TextUtils.isEmpty(percent)) {
                return 0;
            }
            // Strips "%" and rounds before clamping. "45.6%" gives 46, "120" gives 100, and empty
            // or non-numeric input gives 0.
            float value = Float.parseFloat(percent.replace("%", ""));
            return Math.max(0, Math.min(100, Math.round(value)));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Comma-separated with no trailing comma; an empty list gives "", though submitVote never
     * passes one.
     */
    private String join(List<String> values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
