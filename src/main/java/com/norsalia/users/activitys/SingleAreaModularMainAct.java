/*
 * Hosts a single area's shop list under a title showing the area name. initParms reads the area id
 * and name from the launch bundle. initView registers with the default EventBus and sets up the
 * title bar, and doBusiness places an AreaShopListFragment for that id into the content container.
 * onDestroy unregisters from the bus, so the registration lasts only as long as the activity.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AreaListResult;
import com.norsalia.users.beans.ClearEvent;
import com.norsalia.users.beans.NoDataEvent;
import com.norsalia.users.fragments.AreaShopListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SingleAreaModularMainAct extends BaseActivity {


    private List<AreaListResult.ResultBean.AreaBean> baseAreaBeen;

    private ArrayList<AreaShopListFragment> mFragments = new ArrayList<>();
    private String areaId;
    private String areaName;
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
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    @Override
    public int getLayout() {
        return R.layout.act_single_area_modular;
    }

    @Override
    public void initParms(Bundle parms) {
        // Either value can be null if the bundle lacks its key; the id is handed to the fragment
        // and the name is shown as the title without further checks.
        areaId = parms.getString("areaId");
        areaName = parms.getString("areaName");
    }

    @Override
    public void initView(View view) {
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception, if initView runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setSheetStatusBar();
        titleTv.setText(areaName);
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The fragment goes into R.id.content_ll, the same LinearLayout that is bound as
        // contentLl.
        loadRootFragment(R.id.content_ll, AreaShopListFragment.newInstance(areaId));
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives every event posted on the default bus, since the parameter type is Object; the
     * instanceof checks pick out the event types of interest.
     */
    @Subscribe
    public void doEvent(Object o) {
        if (o instanceof NoDataEvent) {
            NoDataEvent nde = (NoDataEvent) o;
        } else if (o instanceof ClearEvent) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking first means unregister is called only when a registration actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
