/*
 * Shows the complaints-and-suggestions list as five pages of SuggestionListFragment in a
 * ViewPager, one for each category index 0 to 4, with a row of tab labels and indicator bars that
 * track the current page. initView builds the tab label and indicator arrays that updateTab and
 * onSuggestionCountLoaded index, so it must run before doBusiness and before any fragment reports
 * a count. Each fragment reports its total back through the listener interface, and the matching
 * tab label gets the count appended. Returning from ChooseCommunityAct with an OK result refreshes
 * the community label and rebuilds every page.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.fragments.SuggestionListFragment;

import java.util.ArrayList;
import java.util.List;

public class SuggestionListAct extends BaseActivity implements SuggestionListFragment.OnSuggestionCountLoadedListener {

    /**
     * Request code sent with the community picker, so onActivityResult can tell its result apart
     * from other results.
     */
    private static final int REQUEST_CHOOSE_COMMUNITY = 7404;

    @BindView(R.id.property_business_back_iv)
    ImageView backIv;
    @BindView(R.id.property_business_title_tv)
    TextView titleTv;
    @BindView(R.id.property_business_community_click_ll)
    LinearLayout communityClickLl;
    @BindView(R.id.property_business_community_tv)
    TextView communityTv;
    @BindView(R.id.suggestion_tab_all_tv)
    TextView suggestionTabAllTv;
    @BindView(R.id.suggestion_tab_service_tv)
    TextView suggestionTabServiceTv;
    @BindView(R.id.suggestion_tab_problem_tv)
    TextView suggestionTabProblemTv;
    @BindView(R.id.suggestion_tab_work_tv)
    TextView suggestionTabWorkTv;
    @BindView(R.id.suggestion_tab_other_tv)
    TextView suggestionTabOtherTv;
    @BindView(R.id.suggestion_indicator_all)
    View suggestionIndicatorAll;
    @BindView(R.id.suggestion_indicator_service)
    View suggestionIndicatorService;
    @BindView(R.id.suggestion_indicator_problem)
    View suggestionIndicatorProblem;
    @BindView(R.id.suggestion_indicator_work)
    View suggestionIndicatorWork;
    @BindView(R.id.suggestion_indicator_other)
    View suggestionIndicatorOther;
    @BindView(R.id.suggestion_vp)
    ViewPager suggestionVp;
    @BindView(R.id.suggestion_add_fab)
    TextView suggestionAddFab;

    /**
     * The position of each page in this list equals the category index passed to newInstance and
     * the tab index in tabTexts.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Base tab labels, in the same order as tabTexts; onSuggestionCountLoaded appends a count to
     * these rather than to the label currently shown, so counts never pile up.
     */
    private final String[] tabTitles = new String[]{"全部", "服务建议", "问题反馈", "工作改进", "其他"};
    private TextView[] tabTexts;
    private View[] tabIndicators;

    @Override
    public int getLayout() {
        return R.layout.act_suggestion_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(false);
        titleTv.setText("投诉建议");
        bindCommunityName();
        backIv.setOnClickListener(this);
        communityClickLl.setOnClickListener(this);
        suggestionTabAllTv.setOnClickListener(this);
        suggestionTabServiceTv.setOnClickListener(this);
        suggestionTabProblemTv.setOnClickListener(this);
        suggestionTabWorkTv.setOnClickListener(this);
        suggestionTabOtherTv.setOnClickListener(this);
        suggestionAddFab.setOnClickListener(this);
        // The order of both arrays must match pager positions 0 to 4 and tabTitles, because
        // updateTab, onSuggestionCountLoaded and the setCurrentItem calls in widgetClick all index
        // by that position.
        tabTexts = new TextView[]{suggestionTabAllTv, suggestionTabServiceTv, suggestionTabProblemTv,
                suggestionTabWorkTv, suggestionTabOtherTv};
        tabIndicators = new View[]{suggestionIndicatorAll, suggestionIndicatorService, suggestionIndicatorProblem,
                suggestionIndicatorWork, suggestionIndicatorOther};
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
     * all-communities label.
     */
    private void bindCommunityName() {
        String communityName = CommunityGlobal.getCurrentCommunityName();
        communityTv.setText(TextUtils.isEmpty(communityName) ? "所有小区" : communityName);
    }

    /**
     * type is a tab index, and any value outside 0 to 4 is ignored. For example, type 2 with
     * totalCount 5 shows the third title followed by "(5)", while a count of 0 or less shows the
     * bare title.
     */
    @Override
    public void onSuggestionCountLoaded(int type, int totalCount) {
        if (type >= 0 && type < tabTexts.length) {
            tabTexts[type].setText(totalCount > 0 ? tabTitles[type] + "(" + totalCount + ")" : tabTitles[type]);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Clearing first keeps the list at exactly five pages when onActivityResult calls this
        // method again.
        fragments.clear();
        fragments.add(SuggestionListFragment.newInstance(0));
        fragments.add(SuggestionListFragment.newInstance(1));
        fragments.add(SuggestionListFragment.newInstance(2));
        fragments.add(SuggestionListFragment.newInstance(3));
        fragments.add(SuggestionListFragment.newInstance(4));
        // With five pages, a limit of 4 keeps every fragment alive, so each one can load and
        // report its count even if the user never opens that page.
        suggestionVp.setOffscreenPageLimit(4);
        suggestionVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        suggestionVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTab(position);
            }
        });
        // Page 0 is highlighted directly because ViewPager does not fire onPageSelected for the
        // page it starts on.
        updateTab(0);
    }

    /**
     * The selected tab gets bold 15 sp text and a visible indicator, and the others get normal 14
     * sp text. INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not
     * shift. A position outside 0 to 4 leaves no tab selected.
     */
    private void updateTab(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            boolean selected = i == position;
            tabTexts[i].setSelected(selected);
            tabTexts[i].setTextSize(selected ? 15 : 14);
            tabTexts[i].setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
            tabIndicators[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.property_business_back_iv:
                finish();
                break;
            case R.id.property_business_community_click_ll:
                Intent intent = new Intent(this, ChooseCommunityAct.class);
                intent.putExtra("extra_from_home", true);
                startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
                break;
            // Tab clicks only move the pager, and the highlight then follows through the
            // onPageSelected listener.
            case R.id.suggestion_tab_all_tv:
                suggestionVp.setCurrentItem(0);
                break;
            case R.id.suggestion_tab_service_tv:
                suggestionVp.setCurrentItem(1);
                break;
            case R.id.suggestion_tab_problem_tv:
                suggestionVp.setCurrentItem(2);
                break;
            case R.id.suggestion_tab_work_tv:
                suggestionVp.setCurrentItem(3);
                break;
            case R.id.suggestion_tab_other_tv:
                suggestionVp.setCurrentItem(4);
                break;
            case R.id.suggestion_add_fab:
                startActivity(SuggestionSubmitAct.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current label and pages untouched.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY && resultCode == RESULT_OK) {
            bindCommunityName();
            // Rebuilds the five fragments and sets a fresh adapter, so every page is created again
            // after the community changes.
            doBusiness(this);
        }
    }
}
