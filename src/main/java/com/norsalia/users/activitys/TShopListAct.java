/*
 * Shows the shops of one category as swipeable tabs, one tab per subcategory. The category id and
 * title arrive through initParms, initView sets up the title bar, and doBusiness starts a request
 * for the subcategories. The network callback passes either a parsed result or a failure code to
 * mHandler on the main looper. On success, setTitleTypes builds the tab list with a leading 全部
 * entry, creates one TListByTypeFragment per entry, and connects the pager and the tab strip.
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
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.WTypeBean;
import com.norsalia.users.beans.WTypeListResult;
import com.norsalia.users.fragments.TListByTypeFragment;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TShopListAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpager)
    ViewPager vpager;

    private static final int ON_FAIL = 0;
    private static final int GET_TYPE_SUCCESS = 1;
    private String mLat;
    private String mLng;
    private String mTypeName;
    private String mTypeId;
    /**
     * Indexed in step with pkTypeBeen: OrdersPager takes titles from that list and pages from this
     * one, using the same position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    List<WTypeBean> pkTypeBeen = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
        mTypeName = parms.getString("typename");
        mTypeId = parms.getString("typeid");//二级分类Id
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setVisibility(View.VISIBLE);
        backTv.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        if (!TextUtils.isEmpty(mTypeName)) {
            titleTv.setText(mTypeName);
        } else {
            titleTv.setText(getString(R.string.shop_list_str));
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Coordinates come from the shared location when one is set and from fixed values
        // otherwise, and they are set before the subcategory query starts.
        if (ContactUtils.baseLocation != null) {
            mLat = String.valueOf(ContactUtils.baseLocation.getLatitude());
            mLng = String.valueOf(ContactUtils.baseLocation.getLongitude());
        } else {
            mLat = String.valueOf(25.558163);
            mLng = String.valueOf(103.256559);
        }
        queryShopTypeApp();
    }
    //按分类Id查询二级分类
    private void queryShopTypeApp() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("typeId", mTypeId);
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "rtShop", "queryTShopSecondType", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // The body can be read only once. Its text is parsed with fastjson into
                        // WTypeListResult, and a parse error goes to ON_FAIL through the
                        // JSONException branch.
                        final String res = response.body().string();
                        WTypeListResult result = JSON.parseObject(res, WTypeListResult.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = result;
                        message.what = GET_TYPE_SUCCESS;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(ON_FAIL);
                }
            }
        });
    }

    /**
     * Bound to the main looper, so handleMessage and the view changes in setTitleTypes run on the
     * UI thread, whichever thread sent the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ON_FAIL:
                    toast(R.string.bad_network);
                    break;
                case GET_TYPE_SUCCESS:
                    WTypeListResult result = (WTypeListResult) msg.obj;
                    setTitleTypes(safeTypeList(result));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns an immutable empty list if result, its result or its list is null. For example, a
     * response without a list yields an empty list and therefore a single tab.
     */
    static List<WTypeBean> safeTypeList(WTypeListResult result) {
        return result == null || result.getResult() == null || result.getResult().getList() == null
                ? Collections.<WTypeBean>emptyList()
                : result.getResult().getList();
    }

    private void setTitleTypes(List<WTypeBean> typeBeans) {
        // With an empty input, pkTypeBeen ends up holding only the leading entry, and one fragment
        // is added for it.
        pkTypeBeen.clear();
        if (typeBeans != null) {
            pkTypeBeen.addAll(typeBeans);
            // The leading entry carries the parent mTypeId rather than a subcategory id, and it is
            // inserted at index 0 so it becomes the first tab.
            WTypeBean typeBean = new WTypeBean();
            typeBean.setName("全部");
            typeBean.setTypeId(mTypeId);
            pkTypeBeen.add(0, typeBean);
            for (WTypeBean bean : pkTypeBeen) {
                fragments.add(TListByTypeFragment.newInstance(bean.getTypeId()));
            }
            // The adapter is attached only after fragments is filled, because getCount and getItem
            // read the two lists directly.
            vpager.setAdapter(new OrdersPager(getSupportFragmentManager()));
            vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // setViewPager must follow setAdapter, because the tab strip reads its titles from the
            // pager's adapter.
            tabLayout.setViewPager(vpager);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after super.onCreate returns, so the @BindView fields are set only from
        // that point on.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_shop_list;
    }

    /**
     * getCount uses pkTypeBeen alone while getItem reads fragments, so both lists must have the
     * same length.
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
            return pkTypeBeen.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // Pages are kept alive instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }


}
