/*
 * Lets the user pick a floor and returns it to the caller. initParms reads the caller's address
 * object. doBusiness sets up the list and then requests the floor list, and each response replaces
 * floorList and redraws the adapter. Tapping a row puts the chosen FloorBean and the unchanged
 * address into the result intent under KEY_FLOOR and KEY_ADDRESS, sets RESULT_OK and closes. The
 * back icon closes without setting a result.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.FloorBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择楼层
public class SelectFloorAct extends BaseActivity {
    /**
     * Extra keys shared with callers: KEY_ADDRESS is read on entry and echoed back in the result,
     * and KEY_FLOOR carries the chosen floor.
     */
    public static final String KEY_ADDRESS = "addressModel";
    public static final String KEY_FLOOR = "floorModel";
    ImageView backIv;
    TextView titleTv;
    RecyclerView rvFloor;

    private AddressItemBean mAddressModel;
    private OneAdapter oneAdapter;
    /**
     * One final list is reused across responses, and the adapter is given this same instance each
     * time.
     */
    private final List<FloorBean> floorList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_select_floot;
    }

    @Override
    public void initParms(Bundle parms) {
        // With no extras, mAddressModel stays null, and that null is what gets put into the
        // result.
        if (parms != null) {
            mAddressModel = (AddressItemBean) parms.getSerializable(KEY_ADDRESS);
        }
    }

    @Override
    public void initView(View view) {
        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("选择楼层");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter must exist before the request starts, because onSuccess calls oneAdapter
        // directly.
        initRecyclerView();
        getFloorList();
    }

    private void initRecyclerView() {
        rvFloor.setLayoutManager(new LinearLayoutManager(this));
        // Spacing values are converted from dp to pixels for the current screen density before
        // being handed to the decoration.
        rvFloor.addItemDecoration(new CommonItemDecoration(
                Tools.dip2px(this, 0),
                Tools.dip2px(this, 6),
                Tools.dip2px(this, 12),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 12),
                Tools.dip2px(this, 8)));
        oneAdapter = new OneAdapter()
                .register(new OneTemplate() {
                    @Override
                    public boolean isMatch(int pos, Object data) {
                        // Matching every item makes this the only row template.
                        return true;
                    }

                    @Override
                    public OneViewHolder<FloorBean> getViewHolder(ViewGroup parent) {
                        return new OneViewHolder<FloorBean>(parent, R.layout.item_select_floor) {
                            @Override
                            protected void bindViewCasted(int pos, FloorBean bean) {
                                ((TextView) itemView.findViewById(R.id.tv_floor_name)).setText(EmptyUtils.filterNull(bean.getName()));
                                // A fresh listener is set on each bind, so a recycled row returns
                                // the bean it was most recently bound to.
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.putExtra(KEY_FLOOR, bean);
                                        intent.putExtra(KEY_ADDRESS, mAddressModel);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                            }
                        };
                    }
                });
        rvFloor.setAdapter(oneAdapter);
    }

    private void getFloorList() {
        // The request carries an empty parameter map. The three strings select the endpoint and
        // the command.
        String url = "https://api.example/read_interface/cmd/";
        String shopId = "readWater";
        String storeCode = "queryFloorList";

        Map<String, String> map = new HashMap<String, String>();
        HttpRequestUtils.getInstance().post(url, shopId, storeCode, map, new HttpRequestUtils.HttpCallback<PageBean<FloorBean>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onSuccess(PageBean<FloorBean> result) {
                floorList.clear();
                // A successful response with a null list clears the rows instead of failing.
                if (result.getList() != null) {
                    floorList.addAll(result.getList());
                }
                oneAdapter.setData(floorList);
                oneAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorCode, String msg) {
                // Failures only show a message, and any rows from an earlier success stay on
                // screen.
                toast(msg);
            }

            @Override
            public void onError(String error) {
                toast(error);
            }
        });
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
        // ButterKnife.bind fills backIv, titleTv and rvFloor from the content view through
        // SelectFloorAct_ViewBinding.
        ButterKnife.bind(this);
    }
}
