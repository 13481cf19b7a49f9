/*
 * Category list screen: it receives a parent opt_id and opt_name, asks the server for that
 * category's sub-categories, and shows one tab per sub-category plus a leading "全部" tab. The
 * network callback hands its result to mHandler as a message, and handleMessage builds the tabs,
 * pager and fragments on the handler's thread. The activity also registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ClearEvent;
import com.norsalia.users.beans.NoDataEvent;
import com.norsalia.users.beans.PddTypeBean;
import com.norsalia.users.beans.PddTypeResultBean;
import com.norsalia.users.fragments.PddSecondShopListFragment;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PddSecondListAct extends BaseActivity {
    /**
     * View fields filled by ButterKnife.bind in onCreate.
     */
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    LinearLayout linTitle;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Parent category id from the launching bundle; it is sent as the request parameter and given
     * to the "全部" tab's fragment.
     */
    private String opt_id;

    private String opt_name;

    /**
     * Tab entries in display order; index i here matches index i in mFragments.
     */
    private List<PddTypeBean> pkTypeBeen = new ArrayList<>();

    private ArrayList<PddSecondShopListFragment> mFragments = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_pdd_second;
    }

    @Override
    public void initParms(Bundle parms) {
        // parms must be non-null. A missing key leaves the value null, so the title shows empty
        // text and the request map gets a null opt_id.
        opt_id = parms.getString("opt_id");
        opt_name = parms.getString("opt_name");
    }

    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber is registered twice, so this check lets initView
        // run again without an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTransBar();

        titleTv.setText(opt_name);

        backIv.setOnClickListener(this);

        // The tabs appear only after this request answers; until then the pager has no adapter.
        queryPddGoodsTypeApp();
    }

    private void queryPddGoodsTypeApp() {
        Map<String, String> param = new HashMap<>();
        param.put("opt_id",opt_id);
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "pdd", "pddGoodsOptGet", param, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Message 0 is ON_FAIL, so a network failure ends in the bad_network toast.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        // A malformed body makes parseObject throw an exception that is reported
                        // as a failure below.
                        PddTypeResultBean pkResultBean = JSON.parseObject(responseString, PddTypeResultBean.class);

                        // The parsed bean travels in msg.obj with what 1 (GET_TYPE_SUCCESS), so
                        // handleMessage rather than this callback touches the views.
                        Message msg = mHandler.obtainMessage();
                        msg.obj = pkResultBean;
                        msg.what = 1;
                        msg.sendToTarget();


                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is only printed: no message is sent,
                    // so the user sees neither the toast nor the tabs.
                    e.printStackTrace();
                } catch (JSONException e) {
                    mHandler.sendEmptyMessage(0);
                }


            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Subscribe
    public void doEvent(Object event) {
        if (event instanceof NoDataEvent) {
            NoDataEvent event2 = (NoDataEvent) event;
        } else if (event instanceof ClearEvent) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding the destroyed activity as a subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private static final int ON_FAIL = 0;
    private static final int GET_TYPE_SUCCESS = 1;

    /**
     * A no-arg Handler is bound to the looper of the thread that constructs the activity, and the
     * view work in handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ON_FAIL:
                    toast(R.string.bad_network);
                    break;

                case GET_TYPE_SUCCESS:
                    PddTypeResultBean pddTypeResultBean = (PddTypeResultBean) msg.obj;
                    // If result or its list is null, nothing is shown; an empty list still yields
                    // a pager with only the "全部" tab.
                    if (pddTypeResultBean.getResult() != null && pddTypeResultBean.getResult().getGoodsOptList() != null) {
                        initTabLayout(pddTypeResultBean.getResult().getGoodsOptList());
                    }

                    break;

            }
        }
    };

    /**
     * Copies the server list, puts a "全部" entry at index 0, then adds one fragment per entry in
     * the same order. For example, parent opt_id "5" with entries A ("12") and B ("13") gives tabs
     * 全部, A, B, backed by fragments for "5", "12" and "13".
     */
    private void initTabLayout(List<PddTypeBean> pddTypeResultBeanList) {
        pkTypeBeen.clear();
        pkTypeBeen.addAll(pddTypeResultBeanList);
        PddTypeBean pkTypeAll = new PddTypeBean();
        pkTypeAll.setOpt_name("全部");
        pkTypeAll.setOpt_id("");
        pkTypeBeen.add(0, pkTypeAll);
        for (PddTypeBean pkTypeBean : pkTypeBeen) {
            // Matched by name, so any server entry also named "全部" gets the parent id instead of
            // its own.
            if (TextUtils.equals("全部", pkTypeBean.getOpt_name())) {
                mFragments.add(PddSecondShopListFragment.newInstance(opt_id));
            } else {
                mFragments.add(PddSecondShopListFragment.newInstance(pkTypeBean.getOpt_id()));

            }
        }
        viewPager.setAdapter(new OrdersPager(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // The limit equals the tab count, so every page stays loaded once it has been created.
        viewPager.setOffscreenPageLimit(mFragments.size());
        //默认选中第一个
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reads pkTypeBeen for the count and titles and mFragments for the pages, which is why both
     * lists must stay the same length.
     */
    private class OrdersPager extends FragmentPagerAdapter {
        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pkTypeBeen.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pkTypeBeen.get(position).getOpt_name();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Left empty, so pages scrolled away are not detached from the container by the base
         * adapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
