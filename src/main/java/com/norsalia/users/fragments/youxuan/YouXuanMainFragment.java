/*
 * Builds a tabbed goods-category screen. initData sets the title and requests the category list,
 * the response is parsed in the network callback, and the result is handed to mHandler, which
 * calls setTitleTypes. setTitleTypes keeps the categories in pkTypeBeen and creates one page per
 * category in fragments. OrdersPager reads both lists by the same index, so they must stay
 * aligned. The tab strip is attached to the pager 500 ms after the adapter is set, and
 * setTitleView then enlarges the selected tab title and shrinks the previous one.
 */
package com.norsalia.users.fragments.youxuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PddSearchAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.FinishActEvent;
import com.norsalia.users.beans.PddTypeBean;
import com.norsalia.users.beans.PddTypeResultBean;
import com.norsalia.users.fragments.PddJingXuanFragment;
import com.norsalia.users.fragments.PddListByTypeFragment;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class YouXuanMainFragment extends BaseFragment{

    private static final int GET_TYPE_SUCCESS = 1;
    private static final int ON_FAIL = 0;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpager)
    ViewPager vpager;

    private List<BaseFragment> fragments = new ArrayList<>();
    List<PddTypeBean> pkTypeBeen = new ArrayList<>();

    /**
     * The network callbacks reach the views only through this handler. msg.what chooses between
     * applying the parsed categories and a bad-network toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_TYPE_SUCCESS:
                    PddTypeResultBean pddTypeResultBean = (PddTypeResultBean) msg.obj;
                    // Skipped if the view is gone or the response parsed with no result object.
                    if (vpager == null || pddTypeResultBean == null || pddTypeResultBean.getResult() == null) {
                        break;
                    }
                    setTitleTypes(pddTypeResultBean.getResult().getGoodsOptList());
                    break;
                case ON_FAIL:
                    toast(R.string.bad_network);
                    break;
            }
        }

    };
    Unbinder unbinder;

    private void setTitleTypes(List<PddTypeBean> typeBeen) {
        // pkTypeBeen is replaced on every call, while new pages are added to fragments.
        pkTypeBeen.clear();
        if (typeBeen != null) {
            pkTypeBeen.addAll(typeBeen);
            for (PddTypeBean xpsTypeBean : pkTypeBeen) {
                // The category named 精选 gets a PddJingXuanFragment, and every other category gets
                // a PddListByTypeFragment. Both are created from the category's opt_id.
                if (xpsTypeBean.getOpt_name().equals("精选")) {
                    fragments.add(PddJingXuanFragment.newInstance(xpsTypeBean.getOpt_id()));
                    continue;
                }
                fragments.add(PddListByTypeFragment.newInstance(xpsTypeBean.getOpt_id()));
            }
            // Keeps one page on each side of the current page alive.
            vpager.setOffscreenPageLimit(1);
            vpager.setAdapter(new OrdersPager(getChildFragmentManager()));
            vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setTitleView(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    setTitleView(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            // Attaches the tabs and highlights tab 0 after a 500 ms delay. The null checks cover
            // the view being destroyed during that wait.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tabLayout == null || vpager == null) {
                        return;
                    }
                    tabLayout.setViewPager(vpager);
                    setTitleView(0);
                }
            }, 500);
        }
    }

    /**
     * Page count and titles come from pkTypeBeen, while the page fragments come from fragments at
     * the same position.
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
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
    /**
     * -1 means no tab is styled yet, so the first setTitleView call only styles the new tab.
     */
    int lastPosition = -1;
    /**
     * Sets the previous tab's title back to size 14 and the current tab's title to size 16. Moving
     * from tab 0 to tab 2 shrinks tab 0, enlarges tab 2 and leaves lastPosition at 2. lastPosition
     * is updated even when tabLayout is null.
     */
    public void setTitleView(int currentPosition) {
        if (tabLayout != null) {
            if (lastPosition >= 0) {
                TextView tabView = tabLayout.getTitleView(lastPosition);
                tabView.setTextSize(14);
                tabView.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            }

            TextView currentTabView = tabLayout.getTitleView(currentPosition);
            currentTabView.setTextSize(16);
            currentTabView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
        }
        lastPosition = currentPosition;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pintuan_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        searchLl.setOnClickListener(this);
        backIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleTv.setText("拼多多首页");

        // Fetches the categories that the tabs are built from.
        queryPddGoodsTypeApp();
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.search_ll:
                Bundle bundle = new Bundle();
                // The search screen is opened with type 5 in its bundle.
                bundle.putInt("type",5);
                startActivity(PddSearchAct.class,bundle);
                break;
            case R.id.back_iv:
                // Closing is left to whoever subscribes to FinishActEvent on the default EventBus.
                EventBus.getDefault().post(new FinishActEvent());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbindDrawables(getView());
    }

    private void queryPddGoodsTypeApp() {
        HashMap<String, String> parms = new HashMap<>();
        // Requests the category list with opt_id "0".
        parms.put("opt_id", "0");
        // OkHttp delivers these callbacks off the main thread, so they only post messages to
        // mHandler and never touch views.
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "pdd", "pddGoodsOptGet", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure ends up as the bad-network toast through ON_FAIL.
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // IOException from reading the body is caught. A successful HTTP response
                // that fails to parse posts the failure message.
                try {
                    if (response.isSuccessful()) {
                        PddTypeResultBean cpsTypeResultBean = JSON.parseObject(response.body().string(), PddTypeResultBean.class);
                        Message obtain = mHandler.obtainMessage();
                        obtain.obj = cpsTypeResultBean;
                        obtain.what = GET_TYPE_SUCCESS;
                        obtain.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(ON_FAIL);
                }
            }
        });
    }
}
