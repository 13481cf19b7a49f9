/*
 * Shows one user's posts in two tabbed pages. initParms reads the starting page and the user, and
 * initView settles the user, falling back to the logged-in one, and picks the title. doBusiness
 * builds the fragments and opens the chosen page. Because userId is static, it must be set before
 * the fragments read it, and it stays shared across every instance of this screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.fragments.MyPublicFragment;
import com.norsalia.users.fragments.MySayListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布：第一页是说说（城市圈），第二页是各类信息发布（二手、招聘、房屋、顺风车……）。
 * showPos 选中哪一页；userId 是要看的用户（不传为自己），两个页面从静态的 userId 读取。
 */
public class MyPublicAct extends BaseActivity {

    /** The user whose posts the pages show. */
    public static String userId;

    ImageView backIv;
    TextView titleTv;
    CommonTabLayout orderTab;
    ViewPager ordersVp;

    private final String[] mTabTitles = {"说说", "信息发布"};
    private final List<BaseFragment> fragments = new ArrayList<>();
    private int showPos = 0;

    @Override
    public int getLayout() {
        return R.layout.act_my_public;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing showPos extra gives 0, the first tab.
        showPos = parms.getInt("showPos", 0);
        userId = parms.getString("userId");
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        orderTab = findViewById(R.id.order_tab);
        ordersVp = findViewById(R.id.orders_vp);
        setWhiteBar();
        // Opened without a user (for example from a push) the static may still hold the last
        // user, so it is reset to the logged-in one.
        if (!getIntent().hasExtra("userId") || TextUtils.isEmpty(userId)) {
            userId = ContactUtils.USERKEY;
        }
        // TextUtils.equals is null-safe, so a null USERKEY or userId just yields false and the
        // title reads "TA的发布".
        boolean isSelf = TextUtils.equals(userId, ContactUtils.USERKEY);
        titleTv.setText(isSelf ? "我的发布" : "TA的发布");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        MySayListFragment sayListFragment = new MySayListFragment();
        Bundle args = new Bundle();
        // The first page gets the user through its arguments as well as through the static field.
        args.putString("userId", userId);
        sayListFragment.setArguments(args);
        fragments.add(sayListFragment);
        fragments.add(new MyPublicFragment());
        TabPages.show(this, orderTab, ordersVp, mTabTitles, fragments);
        // Out-of-range positions fall back to the first page: with two fragments, showPos 5 or -1
        // both give 0, while 1 stays 1.
        int pos = showPos >= 0 && showPos < fragments.size() ? showPos : 0;
        // The pager and the tab strip are both set, so the highlighted tab matches the page shown.
        ordersVp.setCurrentItem(pos);
        orderTab.setCurrentTab(pos);
    }

    @Override
    public void widgetClick(View v) {
        // back_iv is the only view given this listener in this class, so other ids are ignored.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
