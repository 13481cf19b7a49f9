/*
 * Builds a tabbed screen of bargain-group categories fetched from the server. doBusiness calls
 * queryPKShopTypeApp, whose OkHttp callback parses the reply into a BargainShopTypeBean and posts
 * it to mHandler on the main looper. The TYPE_SUCCESS branch copies the server hint into the
 * search field and builds listInfos with a local "精选" entry first, followed by the server
 * categories. It then calls SetSlidingTab, which creates one fragment per entry and links the
 * ViewPager and SlidingTabLayout both ways. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.BargainHomebBean;
import com.norsalia.users.beans.BargainShopTypeBean;
import com.norsalia.users.event.MoveEvent;
import com.norsalia.users.fragments.BargainGroupLabelFragment;
import com.norsalia.users.fragments.HomePageBargainGroupFragment;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.ui.EnterActionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BargainGroupAct extends BaseActivity {

    /**
     * Assigned by BargainGroupAct_ViewBinding from the layout ids back_iv, search_tv, search_ll,
     * tab_layout and vpager.
     */
    ImageView backIv;
    TextView searchEt;
    LinearLayout searchLl;

    SlidingTabLayout orderTab;
    ViewPager orderPager;


    private HomePageBargainGroupFragment homePageBargainGroupFragment;

    /**
     * Message codes for mHandler; queryPKShopTypeApp sends TYPE_SUCCESS with the parsed bean, or
     * TYPE_FAIL with no payload.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    private static final int TYPE_SUCCESS = 3;
    private static final int TYPE_FAIL = 4;
    /**
     * Holds one fragment per listInfos entry at the same index, because SetSlidingTab appends them
     * in listInfos order; OrdersPager.getItem reads it by position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private int Position = 0;
    /**
     * Stays null until the TYPE_SUCCESS branch fills it; OrdersPager calls size() and get() on it,
     * so the adapter is only created after that.
     */
    List<BargainShopTypeBean.Result.ListInfo> listInfos;

    @Override
    public int getLayout() {
        return R.layout.act_bargain_group;
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void initView(View view) {
        // EventBus rejects registering a class with no @Subscribe method, so Event(MoveEvent) must
        // stay even though its body is empty; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setTransBar(true);
        application.addOneOrderActivity(this);

        // With cursor and focus off, the field cannot take typed input, so a tap reaches
        // widgetClick and opens the search screen instead.
        searchEt.setCursorVisible(false);
        searchEt.setFocusable(false);
        searchEt.setFocusableInTouchMode(false);
        searchEt.setOnClickListener(this);
        orderTab.setTabSpaceEqual(false);
    }

    /**
     * Turns each listInfos entry into a page fragment that carries the entry under the "label"
     * key, then wires the pager and tabs. For example, a reply with categories A and B gives
     * listInfos ["精选", A, B] and fragments [HomePageBargainGroupFragment,
     * BargainGroupLabelFragment(A), BargainGroupLabelFragment(B)], which makes three tabs. It must
     * run after listInfos is set, since OrdersPager reads it.
     */
    public void SetSlidingTab() {
        for (BargainShopTypeBean.Result.ListInfo info : listInfos) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("label", info);
            // The choice is made by name, so the local first entry, and any server category with
            // the same name, gets the home page fragment.
            if ("精选".equals(info.name)) {
                homePageBargainGroupFragment = new HomePageBargainGroupFragment();
                homePageBargainGroupFragment.setArguments(bundle);
                fragments.add(homePageBargainGroupFragment);
            } else {
                BargainGroupLabelFragment labelFragment = new BargainGroupLabelFragment();
                labelFragment.setArguments(bundle);
                fragments.add(labelFragment);
            }
        }

        OrdersPager mAdapter = new OrdersPager(getSupportFragmentManager());
        orderPager.setAdapter(mAdapter);
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the tab strip, and the tab listener below does the reverse, so
                // either input keeps both in step.
                Position = position;
                orderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Position = position;
                orderPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 注意：该方法要在ViewPager.setAdapter方法之后调用才能生效
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs through a Handler created on the calling thread; SetSlidingTab is reached
                // from mHandler on the main looper, so this binding happens on the main thread 200
                // ms later.
                orderTab.setViewPager(orderPager);
            }
        }, 200);
    }

    /**
     * Sets a placeholder hint that TYPE_SUCCESS later replaces with server text, and gives the
     * keyboard a search action whose callback does nothing. It then starts the category request.
     */
    @Override
    public void doBusiness(Context mContext) {
        backIv.setOnClickListener(this);
        searchEt.setHint("热搜字段");
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new EnterActionListener(new EnterActionListener.Callback() {
            @Override
            public void onEnter() {
            }
        }));

        queryPKShopTypeApp();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_tv:
                Bundle bundle = new Bundle();
                // 砍价团进入  则传值为5
                bundle.putInt("type",5);
                startActivity(HomeSearchAct1.class,bundle);
                break;
        }
    }

    @Subscribe
    public void Event(MoveEvent moveEvent) {

    }


    /**
     * Takes its count and titles from listInfos and its pages from fragments, so both lists must
     * match in length and order, or getItem fails with an index error.
     */
    private class OrdersPager extends FragmentPagerAdapter {
        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return listInfos.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listInfos.get(position).name;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The fragment's hash code serves as the item id, so FragmentPagerAdapter tags and finds
         * each page by fragment instance rather than by position.
         */
        @Override
        public long getItemId(int position) {
            return fragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        // Fragments are kept instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }


    /**
     * Bound to the main looper so the OkHttp callback, which runs on a background thread, can hand
     * over results for view updates.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BargainHomebBean resultInfo;
            switch (msg.what) {
                case SUCCESS:
                    resultInfo = (BargainHomebBean) msg.obj;
                    if ("0".equals(resultInfo.resultcode)) {
                    }
                    break;
                case FAIL:
                    hideLoading();
                    break;
                case TYPE_SUCCESS:
                    BargainShopTypeBean bean = (BargainShopTypeBean) msg.obj;
                    // Only a non-null bean with result code "0" builds tabs; any other reply
                    // leaves the pager without an adapter.
                    if (bean != null && "0".equals(bean.resultcode)) {
                        searchEt.setHint(bean.result.info.getInfo());
                        // Creates a new list each time, with a local entry that has only its name
                        // set placed first, so it is always tab 0.
                        listInfos = new ArrayList<BargainShopTypeBean.Result.ListInfo>();
                        BargainShopTypeBean.Result.ListInfo bean2 = new BargainShopTypeBean.Result.ListInfo();
                        bean2.name = "精选";
                        listInfos.add(bean2);
                        if (bean.result.list != null && bean.result.list.size() > 0) {
                            for (BargainShopTypeBean.Result.ListInfo info : bean.result.list) {
                                listInfos.add(info);
                            }
                        }
                        if (listInfos != null) {
                            SetSlidingTab();
                        }
                    }
                    break;
                // On failure only the loading indicator is removed; listInfos stays null and no
                // tabs are built.
                case TYPE_FAIL:
                    hideLoading();
                    break;
            }
        }
    };

    /**
     * Shows the loading indicator and posts type "2" to the "home" module's "queryPKShopTypeApp"
     * command. A network failure or a non-2xx status sends TYPE_FAIL, and a 2xx reply is parsed
     * and sent as TYPE_SUCCESS. An IOException while reading the body is only printed, and no
     * message is sent.
     */
    public void queryPKShopTypeApp() {
        showLoading();

        HashMap<String, String> params = new HashMap<>();
        params.put("type","2");

        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/",
                "home", "queryPKShopTypeApp", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(TYPE_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                hideLoading();
                                String json = response.body().string();
                                Log.i("test2", json);
                                BargainShopTypeBean bean = new BargainShopTypeBean();
                                JsonHelper.JSON(bean, json);
                                // obtainMessage ties the message to mHandler, so sendToTarget
                                // delivers it there on the main thread.
                                Message msg = mHandler.obtainMessage();
                                msg.what = TYPE_SUCCESS;
                                msg.obj = bean;
                                msg.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(TYPE_FAIL);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
