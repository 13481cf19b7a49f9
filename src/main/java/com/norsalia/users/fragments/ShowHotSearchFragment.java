/*
 * Shows two tag clouds for a search screen: hot words passed in through setHotSearchWords, and
 * past searches read from the local store under "waimai_search_history". Each entry becomes an
 * inflated view_flag tag in a FlowLayout. Tapping any tag sends its text as "keyword" through
 * sendClick with code 0. initData loads the history once, and the clear icon wipes that stored key
 * and reloads it. Each section is visible only while it has entries.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.HotWordsResult;
import com.norsalia.users.db.FileDbUtils;

import java.util.List;

import butterknife.BindView;

public class ShowHotSearchFragment extends BaseFragment {

    @BindView(R.id.hot_search_ll)
    LinearLayout hotSearchLl;
    @BindView(R.id.history_search_ll)
    LinearLayout historySearchLl;
    @BindView(R.id.hot_search_flag_fl)
    FlowLayout hotSearchFlagFl;
    @BindView(R.id.history_search_flag_fl)
    FlowLayout historySearchFlagFl;
    @BindView(R.id.history_search_clear_img)
    ImageView historySearchClearImg;
    @BindView(R.id.tag_rv_ll)
    LinearLayout tagRvLl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_search;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        historySearchClearImg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadSearchHistory();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.history_search_clear_img:
                FileDbUtils.getInstance().clearData(mContext, "waimai_search_history");
                loadSearchHistory();
                break;
        }

    }

    /**
     * Adds one tag per hot word to hotSearchFlagFl, appending to any tags already there; a null or
     * empty list hides the hot-search section instead.
     */
    public void setHotSearchWords(List<HotWordsResult.ResultBean.HotWordsBean> data) {
        if (data != null && data.size() > 0) {
            hotSearchLl.setVisibility(View.VISIBLE);
            for (HotWordsResult.ResultBean.HotWordsBean hotWordsItem : data) {
                // Inflating with a null parent means the root layout_ attributes of view_flag are
                // not applied, so the FlowLayout gives the tag default layout params when it is
                // added.
                View tagView = mInflater.inflate(R.layout.view_flag, null);
                TextView tag = tagView.findViewById(R.id.tv);
                tag.setText(hotWordsItem.getName());
                // The text is kept as the view's tag, so the click handler reads the keyword from
                // the tapped view rather than from the loop variable.
                tagView.setTag(tag.getText().toString());
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String keyword = (String) v.getTag();
                        Bundle parms = new Bundle();
                        parms.putString("keyword", keyword);
                        sendClick(0, parms);
                    }
                });
                hotSearchFlagFl.addView(tagView);
            }
        } else {
            hotSearchLl.setVisibility(View.GONE);
        }
    }


    /**
     * Reads the history as one comma-joined string and adds one tag per piece, so "a,b" gives tags
     * a and b; null or empty text hides the history section.
     */
    private void loadSearchHistory() {
        String fileData = FileDbUtils.getInstance().load(mContext, "waimai_search_history");
        if (!TextUtils.isEmpty(fileData)) {
            historySearchLl.setVisibility(View.VISIBLE);
            String[] split = fileData.split(",");
            for (String historyItem : split) {
                View historyTagView = mInflater.inflate(R.layout.view_flag, null);
                TextView tag = historyTagView.findViewById(R.id.tv);
                tag.setText(historyItem);
                historyTagView.setTag(tag.getText().toString());
                historyTagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String keyword = (String) v.getTag();
                        Bundle parms = new Bundle();
                        parms.putString("keyword", keyword);
                        sendClick(0, parms);
                    }
                });
                historySearchFlagFl.addView(historyTagView);
            }
        } else {
            historySearchLl.setVisibility(View.GONE);
        }
    }
}
