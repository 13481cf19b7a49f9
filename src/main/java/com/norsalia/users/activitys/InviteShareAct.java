/*
 * Shows the user's invitation and commission record and lets them share a membership invitation as
 * a WeChat mini-program card. initParms reads the nickname and avatar from the launch bundle, and
 * initView puts them in the header, so initView relies on initParms having run first. doBusiness
 * builds one list page per order type, keeps the ViewPager and the tab bar in step with each
 * other, then posts the record query. A successful response replaces baseBean and fills the count,
 * commission and rule text. doShare later reads the coupon figures and phone from that same
 * baseBean, so a tap before the response arrives shares values from the default bean.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.NumberRecordResultBean;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.fragments.InviteShareListFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteShareAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.head_iv)
    RoundedImageView headIv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.invite_num_tv)
    TextView inviteNumTv;
    @BindView(R.id.yongjin_tv)
    TextView yongjinTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Index-matched with orderTypes and with the fragments built from it. The tab count must equal
     * the page count for the two-way selection sync to line up.
     */
    private String[] mTabTitles = {"累计获得佣金", "获得佣金记录"};
    /**
     * Each entry goes through Integer.parseInt in doBusiness, so it must be a decimal integer
     * string, or the screen throws NumberFormatException.
     */
    private String[] orderTypes = {"1", "2"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Starts as a new bean so doShare never dereferences null before the query returns;
     * setRecordDetail replaces it with the server result.
     */
    private NumberRecordResultBean.ResultBean baseBean = new NumberRecordResultBean.ResultBean();
    private String nickName;
    private String headPic;

    @Override
    public int getLayout() {
        return R.layout.act_invite_share;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString gives null for a missing key, so the header text and the image loader
        // then receive null.
        nickName = parms.getString("nickName");
        headPic = parms.getString("headPic");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        backIv.setOnClickListener(this);
        titleTv.setText("邀请好友开会员得佣金");
        shareLl.setOnClickListener(this);
        nicknameTv.setText(nickName);
        Tools.loadRoundImg(mContext, headPic, headIv);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Pages follow array order: page 0 lists type 1 and page 1 lists type 2.
        for (String s : orderTypes) {
            InviteShareListFragment fragment = new InviteShareListFragment();
            fragment = fragment.instance(Integer.parseInt(s)); // the built fragment carries the type
            fragments.add(fragment);
        }
        for (String mTabTitle : mTabTitles) {
            mTabEntities.add(new TabEntity(mTabTitle, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }


        tab.setTabData(mTabEntities);
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        vp.setAdapter(adapter);
        // The limit equals the page count, here 2, so both list pages stay alive while the user
        // switches tabs.
        vp.setOffscreenPageLimit(fragments.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab indicator; the tab listener below does the
                // reverse.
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
        queryNumberRecord();
    }

    /**
     * Asks for page 1 with 20 records, but only the summary result is used here. Every callback
     * except success does nothing, so on failure or a lost connection the header keeps its layout
     * values.
     */
    private void queryNumberRecord() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pageSize", "20");

        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "readUser", "inviteOpenMemberRecode", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void success(String responseCode) {
                NumberRecordResultBean bean = JSON.parseObject(responseCode, NumberRecordResultBean.class);
                // A response without a result is ignored, leaving the previous baseBean and views
                // unchanged.
                if (bean.getResult() != null)
                    setRecordDetail(bean.getResult());
            }

            @Override
            public void fail(String responseCode, String errorNo) {

            }

            @Override
            public void end() {

            }

            @Override
            public void connectFail(String info) {

            }
        });
    }

    /**
     * The parameter shadows the field and is stored first, so a later share uses these figures.
     * For example, inviteCount 3 shows "3人", and a null rebateAmounts shows "0元".
     */
    private void setRecordDetail(NumberRecordResultBean.ResultBean baseBean) {
        this.baseBean = baseBean;
        inviteNumTv.setText(baseBean.getInviteCount() + "人");
        yongjinTv.setText(baseBean.getRebateAmounts() != null ? baseBean.getRebateAmounts() : "0元");
        // Only rebateType "1" selects the fixed-amount wording, for example fixedRebate 5 gives
        // "…获得5元佣金". A null or any other type falls to the per-month linear wording.
        if (baseBean.getRebateType() != null && TextUtils.equals("1", baseBean.getRebateType())) {
            descTv.setText("每成功邀请一个好友开通，获得" + baseBean.getFixedRebate() + "元佣金");
        } else {
            descTv.setText("每成功邀请好友开通一个月会员，获得" + baseBean.getLinearRebate() + "元佣金，好友开通时间越长，获得佣金越多");
        }
    }

    @Override
    public void widgetClick(View v) {
        // Only the back and share views register this activity as a listener in initView; any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.share_ll:
                doShare();
                break;
        }
    }

    /**
     * 邀请开通会员分享到微信小程序
     */
    private void doShare() {
        String couponAmount = "";
        String couponCount = "";
        if (baseBean != null) {
            couponAmount = baseBean.getCouponAmountPerXday();
            couponCount = baseBean.getCouponCountPerXday();
        }

        String appName = getResources().getString(R.string.app_name);
        String phone = baseBean.getPhone();
        baseBean.getSendUserId();
        // The share title combines the global nickname, the app name and the two coupon figures
        // from the last record response.
        String b = ContactUtils.NICKNAME
                + "邀请你开通"
                + getResources().getString(R.string.app_name)
                + "超级会员，领取" + couponAmount + "元无门槛优惠券！开通即领"
                + couponCount + "张无门槛券";


        // userInfo mixes the nickname and avatar from the launch bundle, the global user key, and
        // the phone from the record response.
        JSONObject jo = new JSONObject();
        jo.put("headPic", headPic);
        jo.put("nickName", nickName);
        jo.put("userId", ContactUtils.USERKEY);
        jo.put("appName", appName);
        jo.put("phone", phone);
        try {
            // The JSON is URL-encoded so its quotes, braces and colons travel as a single query
            // value. UTF-8 is a charset every Java platform must support, so the catch below does
            // not run in practice.
            String url = "/pages/share-vip/share-vip?userInfo=" + URLEncoder.encode(jo.toString(), "utf-8");
            // The mini-program id comes from shared preferences under "wxPPRimevalId", and the
            // card is sent to WeChat.
            ShareUtils.shareApplet(InviteShareAct.this, R.drawable.vip, url, b, url, (String) SPreUtils.getParam(mContext, "wxPPRimevalId", String.class), SHARE_MEDIA.WEIXIN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
