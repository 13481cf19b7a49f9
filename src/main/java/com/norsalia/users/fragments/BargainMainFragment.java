/*
 * Builds a bargain-category screen: initData posts a category query, the parsed reply goes through
 * mHandler, and the TYPE_SUCCESS branch builds one child page per category in a ViewPager with a
 * SlidingTabLayout above it. The first page is always a fixed entry added locally, followed by the
 * server's categories. Views are bound in onCreateView and unbound in onDestroyView, so code that
 * touches them after a network round trip or a delay checks vpager or tabLayout for null first.
 * The back button posts FinishActEvent and the search field opens HomeSearchAct1.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.HomeSearchAct1;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.BargainHomebBean;
import com.norsalia.users.beans.BargainShopTypeBean;
import com.norsalia.users.beans.FinishActEvent;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BargainMainFragment extends BaseFragment {

    /**
     * Message codes for mHandler; queryPKShopTypeApp sends TYPE_SUCCESS and TYPE_FAIL, and on
     * success msg.obj holds the parsed BargainShopTypeBean.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    private static final int TYPE_SUCCESS = 3;
    private static final int TYPE_FAIL = 4;

    Unbinder unbinder;
    Unbinder unbinder1;
    ImageView backIv;
    TextView searchTv;
    LinearLayout searchLl;
    SlidingTabLayout tabLayout;
    ViewPager vpager;
    LinearLayout tabLl;
    /**
     * Pages in tab order, index-aligned with listInfos: SetSlidingTab appends one fragment per
     * listInfos entry, and the adapter reads both lists by the same position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    List<BargainShopTypeBean.Result.ListInfo> listInfos;
    private HomePageBargainGroupFragment homePageBargainGroupFragment;
    /**
     * Last selected page index, updated from both the pager listener and the tab listener.
     */
    private int Position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_bargain_group;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment itself is the click listener, and widgetClick tells the two views apart by
        // id.
        backIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        queryPKShopTypeApp();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                EventBus.getDefault().post(new FinishActEvent());
                break;
            case R.id.search_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                startActivity(HomeSearchAct1.class, bundle);
                break;
        }
    }

    /**
     * Must run after listInfos is filled, as the TYPE_SUCCESS branch does. Each entry becomes a
     * page whose arguments carry that entry under "label". An entry whose name equals the fixed
     * label gets a HomePageBargainGroupFragment, kept in homePageBargainGroupFragment, and any
     * other entry gets a BargainGroupLabelFragment. Example: the fixed entry plus three server
     * categories gives four pages, with page 0 as the group fragment.
     */
    public void SetSlidingTab() {

        for (BargainShopTypeBean.Result.ListInfo classification : listInfos) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("label", classification);
            if ("精选".equals(classification.name)) {
                homePageBargainGroupFragment = new HomePageBargainGroupFragment();
                homePageBargainGroupFragment.setArguments(bundle);
                fragments.add(homePageBargainGroupFragment);
            } else {
                BargainGroupLabelFragment fragment = new BargainGroupLabelFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        OrdersPager ordersPager = new OrdersPager(getChildFragmentManager());
        vpager.setAdapter(ordersPager);
        vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Swiping moves the tab strip, and tapping a tab moves the pager, so both stay on the
            // same index.
            @Override
            public void onPageSelected(int arg0) {
                Position = arg0;
                tabLayout.setCurrentTab(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Position = position;
                vpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Attach the tab layout to the pager after a short delay
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // The delayed run can fire after onDestroyView, when unbind has set these
                        // fields to null; returning then keeps it off a destroyed view.
                        if (tabLayout == null || vpager == null) {
                            return;
                        }
                        tabLayout.setViewPager(vpager);
                    }
                },
                200);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }

    /**
     * getCount and getPageTitle read listInfos while getItem reads fragments, so the two lists
     * must have the same size.
     */
    private class OrdersPager extends FragmentPagerAdapter {

        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return listInfos.size();
        }

        public CharSequence getPageTitle(int position) {
            return listInfos.get(position).name;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags and finds attached fragments by this id, so deriving it
            // from the fragment instance ties each tag to one fragment object rather than to a
            // position.
            return fragments.get(position).hashCode();
        }

        /**
         * Left empty so pages scrolled out of range are not detached from the fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, which tells the pager on notifyDataSetChanged that
            // every current item is gone and must be fetched again through getItem.
            return -2;
        }
    }

    /**
     * Shows loading, then posts type "2" to the queryPKShopTypeApp command. The callback does no
     * view work of its own; it hands results to mHandler.
     */
    public void queryPKShopTypeApp() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        OkHttpUtils.getInstance().doPost("https://app-server.example/interface/cmd/", "home", "queryPKShopTypeApp", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(TYPE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        // The body is read once and parsed into a new BargainShopTypeBean by
                        // JsonHelper before being sent on.
                        String json = response.body().string();
                        Log.i("test2", json);
                        BargainShopTypeBean info = new BargainShopTypeBean();
                        JsonHelper.JSON(info, json);
                        Message msg = mHandler.obtainMessage();
                        msg.what = TYPE_SUCCESS;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(TYPE_FAIL);
                    }
                } catch (IOException e) {
                    // Loading was already hidden above, and no message is sent for a body that
                    // fails to read.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A Handler built without a looper uses the looper of the thread that constructs the fragment,
     * so handleMessage runs there and can update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    String resultcode = ((BargainHomebBean) msg.obj).resultcode;
                    if ("0".equals(resultcode)) {

                    }
                    break;
                case FAIL:
                    hideLoading();
                    break;
                case TYPE_SUCCESS:
                    BargainShopTypeBean info = (BargainShopTypeBean) msg.obj;
                    // Skipped if the view is gone.
                    if (vpager == null) {
                        break;
                    }
                    // Pages are rebuilt only for result code "0" with a non-null result; any other
                    // reply leaves the screen as it is.
                    if ("0".equals(info.resultcode) && info.result != null) {
                        //请求成功

                        if (info.result.info != null) {
                            searchTv.setHint(info.result.info.getInfo());
                        }
                        // listInfos is rebuilt from scratch with the fixed entry first, so the
                        // server's categories start at index 1.
                        listInfos = new ArrayList<>();
                        BargainShopTypeBean.Result.ListInfo listInfo = new BargainShopTypeBean.Result.ListInfo();
                        listInfo.name = "精选";
                        listInfos.add(listInfo);
                        // The tab strip shows only when the server sent at least one category;
                        // with none there is a single page and no tabs.
                        if (info.result.list != null && info.result.list.size() > 0) {
                            listInfos.addAll(info.result.list);
                            tabLl.setVisibility(View.VISIBLE);
                        } else {
                            tabLl.setVisibility(View.GONE);
                        }
                        SetSlidingTab();
                    }
                    break;
                case TYPE_FAIL:
                    hideLoading();
                    break;
            }
        }
    };
}
