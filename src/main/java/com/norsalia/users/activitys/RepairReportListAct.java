/*
 * Shows repair reports in four swipeable pages (all, pending, processing, done). Each page is a
 * RepairReportListFragment built with its tab index and the onlySelf flag read from the launch
 * bundle. A row of four tab labels with indicator views mirrors the ViewPager: tapping a label
 * moves the pager, and the pager's page-change listener restyles the labels through updateTab, so
 * both stay in step. Fragments send their counts back through onRepairCountLoaded, which rewrites
 * the labels of tabs 1 to 3. Picking another community in ChooseCommunityAct refreshes the
 * community name and rebuilds the pages, and the add button opens RepairSubmitAct.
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
import com.norsalia.users.fragments.RepairReportListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明: 报事报修 列表（全部 待解决 解决中 已解决 Tab）
 */
public class RepairReportListAct extends BaseActivity implements RepairReportListFragment.OnRepairCountLoadedListener {


    private static final int REQUEST_CHOOSE_COMMUNITY = 7405;

    /**
     * Backs the pager adapter; a fragment's position in this list is its tab index 0 to 3, the
     * same order used by tabTexts and tabIndicators.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.property_business_back_iv)
    ImageView repairReportBackIv;
    @BindView(R.id.property_business_title_tv)
    TextView titleTv;
    @BindView(R.id.property_business_community_click_ll)
    LinearLayout communityClickLl;
    @BindView(R.id.property_business_community_tv)
    TextView communityTv;
    @BindView(R.id.repair_tab_all_tv)
    TextView repairTabAllTv;
    @BindView(R.id.repair_tab_pending_tv)
    TextView repairTabPendingTv;
    @BindView(R.id.repair_tab_processing_tv)
    TextView repairTabProcessingTv;
    @BindView(R.id.repair_tab_done_tv)
    TextView repairTabDoneTv;
    @BindView(R.id.repair_indicator_all)
    View repairIndicatorAll;
    @BindView(R.id.repair_indicator_pending)
    View repairIndicatorPending;
    @BindView(R.id.repair_indicator_processing)
    View repairIndicatorProcessing;
    @BindView(R.id.repair_indicator_done)
    View repairIndicatorDone;
    @BindView(R.id.repair_report_vp)
    ViewPager repairReportVp;
    @BindView(R.id.repair_report_add_fab)
    TextView repairReportAddFab;

    /**
     * Parallel arrays filled in initView in the order all, pending, processing, done, so index i
     * in each array belongs to the same tab as page i of the pager.
     */
    private TextView[] tabTexts;
    private View[] tabIndicators;

    /**
     * Passed unchanged to every fragment; it stays false unless the launch bundle sets
     * EXTRA_ONLY_SELF.
     */
    private boolean onlySelf;

    @Override
    public int getLayout() {
        return R.layout.act_repair_report_list;
    }

    /**
     * @param bundle 是否只看自己的 <br>
     */
    @Override
    public void initParms(Bundle bundle) {
        // With no bundle, onlySelf keeps its default of false.
        if (bundle != null) {
            onlySelf = bundle.getBoolean(EXTRA_ONLY_SELF, false);
        }
    }

    public static final String EXTRA_ONLY_SELF = "extra_only_self";

    @Override
    public void initView(View view) {
        setTransBar(false);
        titleTv.setText("报事报修");
        bindCommunityName();
        repairReportBackIv.setOnClickListener(this);
        communityClickLl.setOnClickListener(this);
        repairTabAllTv.setOnClickListener(this);
        repairTabPendingTv.setOnClickListener(this);
        repairTabProcessingTv.setOnClickListener(this);
        repairTabDoneTv.setOnClickListener(this);
        repairReportAddFab.setOnClickListener(this);

        // updateTab reads both arrays, so they have to exist before it first runs.
        tabTexts = new TextView[]{repairTabAllTv, repairTabPendingTv, repairTabProcessingTv, repairTabDoneTv};
        tabIndicators = new View[]{repairIndicatorAll, repairIndicatorPending, repairIndicatorProcessing, repairIndicatorDone};
    }

    private void bindCommunityName() {
        String communityName = CommunityGlobal.getCurrentCommunityName();
        // A null or empty name from CommunityGlobal falls back to the all-communities label.
        communityTv.setText(TextUtils.isEmpty(communityName) ? "所有小区" : communityName);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Clearing first lets this method run again after a community change without growing the
        // list to eight entries; each run builds four new fragments and a new adapter.
        fragments.clear();
        fragments.add(RepairReportListFragment.newInstance(0, onlySelf));
        fragments.add(RepairReportListFragment.newInstance(1, onlySelf));
        fragments.add(RepairReportListFragment.newInstance(2, onlySelf));
        fragments.add(RepairReportListFragment.newInstance(3, onlySelf));

        // With four pages, a limit of 3 keeps every other page alive beside the current one, so no
        // fragment is destroyed while the user switches tabs.
        repairReportVp.setOffscreenPageLimit(3);
        repairReportVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // Keeps the label row in step with swipes as well as taps, because the setCurrentItem
        // calls in widgetClick also end in onPageSelected.
        repairReportVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTab(position);
            }
        });

        // Marks tab 0 as selected to match the pager's first page.
        updateTab(0);
    }

    /**
     * The selected tab gets 15sp bold text and a visible indicator, and every other tab gets 14sp
     * normal text and an INVISIBLE indicator, which keeps its layout space so the labels don't
     * shift. For example, pos 2 styles only the processing tab, and a pos outside 0 to 3 leaves
     * all four unselected.
     */
    private void updateTab(int pos) {
        for (int i = 0; i < tabTexts.length; i++) {
            boolean selected = i == pos;
            tabTexts[i].setSelected(selected);
            tabTexts[i].setTextSize(selected ? 15f : 14f);
            tabTexts[i].setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
            tabIndicators[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onRepairCountLoaded(int tab, int count) {
        // only the pending (1), processing (2) and done (3) tabs show a count
        if (tab < 1 || tab > 3) {
            return;
        }
        // A positive count is appended in parentheses, so count 5 on tab 2 shows the processing
        // label followed by (5). Zero or a negative count restores the bare label, so an earlier
        // count disappears.
        if (tab == 1) {
            if (count > 0) {
                repairTabPendingTv.setText("待解决(" + count + ")");
            } else {
                repairTabPendingTv.setText("待解决");
            }
        } else if (tab == 2) {
            if (count > 0) {
                repairTabProcessingTv.setText("解决中(" + count + ")");
            } else {
                repairTabProcessingTv.setText("解决中");
            }
        } else {
            if (count > 0) {
                repairTabDoneTv.setText("已解决(" + count + ")");
            } else {
                repairTabDoneTv.setText("已解决");
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.property_business_back_iv:
                finish();
                break;
            case R.id.property_business_community_click_ll:
                // Started for a result under REQUEST_CHOOSE_COMMUNITY so that the return lands in
                // onActivityResult.
                Intent intent = new Intent(this, ChooseCommunityAct.class);
                intent.putExtra("extra_from_home", true);
                startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
                break;
            case R.id.repair_tab_all_tv:
                // Tab taps only move the pager; the restyling follows from the page-change
                // listener.
                repairReportVp.setCurrentItem(0);
                break;
            case R.id.repair_tab_pending_tv:
                repairReportVp.setCurrentItem(1);
                break;
            case R.id.repair_tab_processing_tv:
                repairReportVp.setCurrentItem(2);
                break;
            case R.id.repair_tab_done_tv:
                repairReportVp.setCurrentItem(3);
                break;
            case R.id.repair_report_add_fab:
                startActivity(RepairSubmitAct.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the community picker refreshes the screen, so a cancelled
        // pick leaves the name and pages as they were; doBusiness then rebuilds all four pages.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY && resultCode == RESULT_OK) {
            bindCommunityName();
            doBusiness(this);
        }
    }
}
