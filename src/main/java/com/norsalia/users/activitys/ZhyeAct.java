/*
 * Shows the account balance screen: totals, commission and rebate amounts, and two paged lists of
 * account and withdrawal records. View fields are filled by ZhyeAct_ViewBinding. doBusiness builds
 * the fragments and tabs, keeps tab and pager in step both ways, then calls queryAccountInfo. That
 * POST disables the top-up and withdraw buttons. A parsed non-null response stores
 * accountInfoBean, and setAccountInfo then fills the texts and re-enables them. The two withdraw
 * buttons read accountInfoBean and pass its minimum amount, the launch account and a draw type to
 * AccountTixianAct. onRestart runs the query again.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AccountInfoResult;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.fragments.youxuan.AccountDetailListFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.NoticeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZhyeAct extends BaseActivity {


    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    LinearLayout linTitle;
    CommonTabLayout tab;
    ViewPager vp;
    TextView yeTv;
    TextView tqzTv;
    TextView djsTv;
    TextView ljtqTv;
    TextView tqedTv;
    TextView chongzhi;
    TextView ljyzTitleTv;
    TextView djsTitleTv;
    TextView ljtqTitleTv;
    TextView fyjeTv;
    TextView fanyongtiquTv;
    TextView fljeTv;
    TextView fanlitiquTv;
    ImageView fywhIv;
    ImageView flwhIv;
    ImageView yewhIv;
    /**
     * Tab titles pair by index with orderTypes, so tab i shows the fragment built from
     * orderTypes[i]. Both arrays have two entries.
     */
    private String[] mTabTitles = {"账户明细", "提现明细"};
    /**
     * Each code is parsed with Integer.valueOf and passed to AccountDetailListFragment.instance.
     * "1" becomes page 0 and "2" becomes page 1.
     */
    private String[] orderTypes = {"1", "2"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Read from the launch bundle and forwarded unchanged to the withdraw screen.
     */
    private String account;
    /**
     * Stays null until a query response parses to a non-null result. The withdraw cases in
     * widgetClick dereference it.
     */
    AccountInfoResult.AccountInfoBean accountInfoBean;

    @Override
    public int getLayout() {
        return R.layout.act_zhye;
    }

    @Override
    public void initParms(Bundle parms) {
        // parms must not be null here. Bundle.getString returns null when the "account" key is
        // absent.
        account = parms.getString("account");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setText("账户余额");
        // Swaps the header's right icon for a text link that opens the settlement rules.
        rightIv.setVisibility(View.GONE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("结算规则");
        backTv.setVisibility(View.GONE);
        // Every view registered here has a matching id case in widgetClick.
        chongzhi.setOnClickListener(this);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        ljyzTitleTv.setOnClickListener(this);
        djsTitleTv.setOnClickListener(this);
        ljtqTitleTv.setOnClickListener(this);
        fywhIv.setOnClickListener(this);
        flwhIv.setOnClickListener(this);
        yewhIv.setOnClickListener(this);
        fanyongtiquTv.setOnClickListener(this);
        fanlitiquTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Builds one detail fragment per order code, in array order.
        for (String orderType : orderTypes) {
            fragments.add(AccountDetailListFragment.instance(Integer.valueOf(orderType)));
        }
        for (String tabTitle : mTabTitles) {
            // Both icon slots use the same launcher icon, so only the titles differ between tabs.
            mTabEntities.add(new TabEntity(tabTitle, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        tab.setTabData(mTabEntities);

        ShopFragmentViewPagerAdapter orderPagerAdapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager());
        orderPagerAdapter.setFragments(fragments);
        vp.setAdapter(orderPagerAdapter);
        // With two fragments the limit is 2, so both pages stay attached instead of being rebuilt
        // when the user swipes.
        vp.setOffscreenPageLimit(fragments.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab indicator. onTabSelect below handles the reverse
                // direction.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        queryAccountInfo();//账户信息查询
    }


    /**
     * Turns top-up and both withdraw buttons on or off together. queryAccountInfo turns them off,
     * and only setAccountInfo turns them back on.
     */
    private void setButtonEnable(boolean enable) {
        fanlitiquTv.setEnabled(enable);
        fanyongtiquTv.setEnabled(enable);
        chongzhi.setEnabled(enable);
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ljyz_title_tv:
                showDialog("累计已赚:\n包括自己或分享出去的链接下单获得的返利或返佣金额，详细见账户明细中对应项目的金额。");
                break;
            case R.id.djs_title_tv:
                showDialog("即将到账:\n拼多多/淘宝审核通过状态订单结算前预计可获返利+外卖下单返佣订单结算前预计可获佣金+拼团分享赚订单结算前预计可获佣金 。");
                break;
            case R.id.ljtq_title_tv:
                showDialog("累计提取:\n累计提取现金的金额之和，详细可查看提现明细中提现成功的记录");
                break;
            case R.id.right_tv:
                // Opens the settlement rules page in WebViewAct with sharing hidden.
                Bundle b = new Bundle();
                b.putString("url", ContactUtils.getJsgzUrl());
                b.putString("title", "结算规则");
                b.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, b);
                break;
            case R.id.chongzhi://去充值
                startActivity(AccountTopUpAct.class);
                break;
            case R.id.fywh_iv://返佣维护问号
                showDialog("返佣可提取金额:\n返佣指在平台下单外卖或拼团分享赚获得的金额。");
                break;
            case R.id.flwh_iv://返利维护问号
                showDialog("返利可提取金额:\n返利指在淘宝或拼多多业务下单后获得的金额。");
                break;
            case R.id.yewh_iv://余额维护问号
                showDialog("账户余额:\n所有可提取金额及去掉余额支付部分后的充值金额之和。");
                break;
            case R.id.fanyongtiqu_tv://返佣提取
                Bundle b2 = new Bundle();
                // Buttons are enabled only after setAccountInfo runs, so accountInfoBean is set by
                // the time this click is handled.
                b2.putString("minMoney", accountInfoBean.getUserMinDrawmoney());
                b2.putString("account", account);
                // Draw type "2" marks a commission withdrawal. The rebate case below sends "1".
                b2.putString("drawType", "2");
                startActivity(AccountTixianAct.class, b2);
                break;
            case R.id.fanlitiqu_tv://返利提取
                Bundle b3 = new Bundle();
                b3.putString("minMoney", accountInfoBean.getUserMinDrawmoney());
                b3.putString("account", account);
                b3.putString("drawType", "1");

                startActivity(AccountTixianAct.class, b3);
                break;
        }
    }

    /**
     * Shows an informational dialog whose button uses the know_str label. Both callbacks are
     * empty, so it only closes.
     */
    private void showDialog(String str) {
        showNoticeDialog(str, R.string.know_str, R.color.color_333333, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {

            }

            @Override
            public void cancelBtn() {

            }
        });
    }


    private void queryAccountInfo() {
        // Disabled before the request, so the withdraw buttons cannot be pressed while
        // accountInfoBean may be null or stale.
        setButtonEnable(false);
        HashMap<String, String> params = new HashMap<>();
        // Posts an empty parameter map, with "pdd" and "queryAccountInfo" as the module and
        // command arguments.
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "pdd", "queryAccountInfo", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                AccountInfoResult accountInfoResult = JSON.parseObject(result, AccountInfoResult.class);

                // A null parse leaves the previous bean in place and the buttons disabled.
                if (accountInfoResult != null) {
                    accountInfoBean = accountInfoResult.getResult();
                    setAccountInfo();
                }
            }

            @Override
            public void fail(String code, String msg) {
                // On a server error or connection failure, only a toast is shown, and the buttons
                // stay disabled until a later query succeeds.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                // Hides the loading indicator that start() showed.
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * 将数据展示在view上
     */
    private void setAccountInfo() {
        setButtonEnable(true);
        // Maps bean values to views: localAmount to commission, balance to rebate, allExtract to
        // total withdrawn, allMake to total earned, readySettle to pending, and amount to balance.
        fyjeTv.setText(accountInfoBean.getLocalAmount());
        fljeTv.setText(accountInfoBean.getBalance());
        ljtqTv.setText(accountInfoBean.getAllExtract());
        tqzTv.setText(accountInfoBean.getAllMake());
        djsTv.setText(accountInfoBean.getReadySettle());
        yeTv.setText(accountInfoBean.getAmount());
        // For example, a minimum of "10" displays as "最低提取额度10元".
        tqedTv.setText("最低提取额度" + accountInfoBean.getUserMinDrawmoney() + "元");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android calls onRestart when the stopped activity comes back, for example after top-up
        // or withdrawal screens close, so the amounts refresh.
        queryAccountInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
