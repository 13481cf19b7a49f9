/*
 * Shows the user's saved addresses as a pickable list and returns the tapped one to the calling
 * screen. doBusiness and onResume both call getAddressList, which posts the request through
 * OkHttp; its callback runs off the main thread and hands the parsed bean or a failure code to
 * mHandler. On success the handler calls splitAddressList, which builds two view lists: one whose
 * rows finish the screen with the chosen address, and one whose rows only open a notice dialog.
 * widgetClick routes the header and add-button taps to the add and manage screens.
 */
package com.norsalia.users.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.AddressListResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class RunChooseAddressAct extends BaseActivity {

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
    @BindView(R.id.address_list_layout)
    LinearLayout addressListLayout;

    @BindView(R.id.out_range_address_layout)
    LinearLayout outRangeAddressLayout;
    @BindView(R.id.out_range_layout)
    LinearLayout outRangeLayout;
    @BindView(R.id.address_sv)
    ScrollView addressSv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.add_address_btn)
    Button addAddressBtn;
    /**
     * Screen mode read from the launch bundle: picks the title in initView and is forwarded as
     * "type1" to the add and manage screens.
     */
    private int type = 0;
    /**
     * Total the server reports in its result, not the number of rows shown; widgetClick uses it to
     * cap adding at 100.
     */
    private int addressNum = 0;

    /**
     * Handler code for a failed call or non-2xx response; code 10000 carries a parsed result and
     * 10001 shows an add-failure toast.
     */
    private static final int GET_ADDRESS_FAIL = 4;
    /**
     * Sent as the "flag" parameter by both list loads, and as a type value it selects the generic
     * select-address title.
     */
    private static final int FLAG_ALL = 3;
    public static final int CHOOSE_SEND_ADDRESS_RESULT = 1;
    public static final int CHOOSE_RECEIVE_ADDRESS_RESULT = 2;

    @Override
    public int getLayout() {
        return R.layout.act_accress_list;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing key yields 0, the send-address mode.
        type = parms.getInt("type",0);
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        rightIv.setVisibility(View.INVISIBLE);
        rightTv.setText(getString(R.string.manage));
        rightTv.setOnClickListener(this);
        backTv.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        // 0 shows the send-address title, FLAG_ALL shows a fixed title, and any other value shows
        // the generic choose-address string.
        if (type == 0) {
            titleTv.setText(getString(R.string.choose_send_address));
        } else if (type == FLAG_ALL) {
            titleTv.setText("选择地址");
        } else {
            titleTv.setText(getString(R.string.choose_address_str));
        }
        // Stays hidden until a load returns a non-empty list; the handler shows it again then.
        rightTv.setVisibility(View.INVISIBLE);
        addAddressBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        getAddressList(FLAG_ALL);
    }

    /**
     * The parameter shadows the type field, so the screen mode never reaches the request. Views
     * can't be touched from the OkHttp callback thread, so both outcomes are posted to mHandler,
     * which also hides the loading indicator shown here.
     */
    private void getAddressList(int type) {
        showLoading();
        HashMap<String,String> params = new HashMap<>(20);
        params.put("flag", String.valueOf(type));
        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "address", "queryAddressListApp", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ADDRESS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An HTTP error status is handled the same as a network failure.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.i("test2",result);
                    // Parsing happens on the callback thread; the bean reaches the main thread as
                    // msg.obj under code 10000.
                    AddressListResultBean resultBean = JSON.parseObject(result,AddressListResultBean.class);
                    Message msg = mHandler.obtainMessage();
                    msg.what = 10000;
                    msg.obj = resultBean;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(GET_ADDRESS_FAIL);
                }
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void setInAddressList(final ArrayList<AddressItemBean> inRangeAddress) {
        // Each onResume reloads the list, so old rows are removed first to keep them from piling
        // up.
        if (addressListLayout.getChildCount() > 0) {
            addressListLayout.removeAllViews();
        }
        for (int i = 0; i < inRangeAddress.size(); i++) {
            final AddressItemBean addressModel = inRangeAddress.get(i);
            View addressView = mInflater.inflate(R.layout.act_new_address_list, addressListLayout, false);
            addressView.setId(0);
            addressView.setTag(addressModel);
            TextView addressTv = (TextView) addressView.findViewById(R.id.address_tv);
            TextView nameTv = (TextView) addressView.findViewById(R.id.name_tv);
            TextView phoneTv = (TextView) addressView.findViewById(R.id.phone_tv);
            View line = addressView.findViewById(R.id.line);
            // A phoneAccount of "1" gets a fixed self label in place of the gender suffix.
            if (addressModel.getPhoneAccount().equals("1")) {
                nameTv.setText(addressModel.getName() + "  " + "(自己)");
            } else {
                String sex = "";
                // Sex "1" and "2" each map to a fixed suffix; empty or any other value leaves the
                // suffix blank.
                if (!TextUtils.isEmpty(addressModel.getSex())) {
                    if (TextUtils.equals("1", addressModel.getSex())) {
                        sex = "(先生)";
                    } else if (TextUtils.equals("2", addressModel.getSex())) {
                        sex = "(女士)";
                    }
                }
                nameTv.setText(addressModel.getName() + "  " + sex);
            }
            phoneTv.setText(addressModel.getPhone());
            // The house number is appended after two spaces only when present, e.g. "Park Rd" and
            // "12" give "Park Rd  12".
            String address = addressModel.getLbsName() +
                    (TextUtils.isEmpty(addressModel.getHouseNum()) ? "" : ("  " + addressModel.getHouseNum()));
            if (addressModel.getTag() == 0) {
                addressTv.setText(address);
            } else {
                // Two spaces are appended and the icon span covers only the last one: "Park Rd
                // 12" (11 chars) becomes 13 chars, so len is 13 and span [12, 13) swaps the final
                // space for the icon, leaving one space before it.
                SpannableString spannableString = new SpannableString(address + "  ");
                int len = spannableString.length();
                Drawable drawable;
                // Tags 1 to 4 each pick their own icon; any other non-zero tag reuses the tag 1
                // icon.
                switch (addressModel.getTag()) {
                    case 1:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
                        break;
                    case 2:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.gongsi);
                        break;
                    case 3:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.xuexiao);
                        break;
                    case 4:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.jia);
                        break;
                    default:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
                        break;
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(imageSpan, len - 1, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                addressTv.setText(spannableString);
            }
            // Only the last row hides its divider, and GONE also drops the space it took.
            if (i == inRangeAddress.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            addressView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The chosen bean is returned with result code 7; finish() only schedules
                    // closing, so the static assignment after it still runs.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressModel", addressModel);
                    Intent intent = new Intent(RunChooseAddressAct.this,WMainAct.class);
                    intent.putExtras(bundle);
                    setResult(7,intent);
                    finish();
                    RunAddAddressAct.type1 = 2;
                }
            });
            addressListLayout.addView(addressView);
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there and can update views posted from the
     * network callback.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A reply arriving after the screen started finishing is dropped so no views are
            // updated.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 10000:
                    hideLoading();
                    AddressListResultBean resultBean = (AddressListResultBean) msg.obj;
                    // Only resultcode "0" with a non-null result counts as success; anything else
                    // shows the empty state and toasts the server's resultdesc.
                    if ("0".equals(resultBean.getResultcode()) && resultBean.getResult() != null) {
                        ArrayList<AddressItemBean> addressList = resultBean.getResult().getList();
                        // Stored even when the list is empty, so the add limit follows the
                        // server's count.
                        addressNum = resultBean.getResult().getCount();
                        // A null or empty list clears both containers, hides the manage button and
                        // shows the empty state.
                        if (addressList != null && addressList.size() > 0) {
                            errorLayout.showSuccess();
                            splitAddressList(addressList);
                            rightTv.setVisibility(View.VISIBLE);
                        } else {
                            rightTv.setVisibility(View.INVISIBLE);
                            addressListLayout.removeAllViews();
                            outRangeLayout.removeAllViews();
                            errorLayout.showEmpty();
                        }
                    }else{
                        errorLayout.showEmpty();
                        toast(resultBean.getResultdesc());
                    }
                    break;
                case GET_ADDRESS_FAIL:
                    hideLoading();
                    errorLayout.showError();
                    break;
                case 10001:
                    hideLoading();
                    errorLayout.showError();
                    ToastUtils.getInstance(mContext).showMessage(R.string.add_address_fail);
                    break;
            }
        }

    };


    /**
     * 将地址拆分成配送范围内和配送范围外两个列表展示
     */
    private void splitAddressList(ArrayList<AddressItemBean> addressList) {
        // Items whose isOutScope equals "1" go to the selectable list; any other value, including
        // null, goes to the list shown greyed out.
        ArrayList<AddressItemBean> inRangeAddress = new ArrayList<>();
        ArrayList<AddressItemBean> outRangeAddress = new ArrayList<>();
        for (AddressItemBean addressItem : addressList) {
            if ("1".equals(addressItem.getIsOutScope())) {
                inRangeAddress.add(addressItem);
            } else {
                outRangeAddress.add(addressItem);
            }
        }
        // The selectable list is built first, above the out-of-range section.
        setInAddressList(inRangeAddress);
        setOutAddressList(outRangeAddress);
    }


    /**
     * Builds the same row layout as setInAddressList, but rows are greyed and tapping one opens a
     * notice dialog instead of returning a result.
     */
    private void setOutAddressList(ArrayList<AddressItemBean> outRangeAddress) {
        if (outRangeAddressLayout.getChildCount() > 0) {
            outRangeAddressLayout.removeAllViews();
        }
        // An empty list hides the whole out-of-range section and returns before any row is built.
        if (outRangeAddress != null && outRangeAddress.size() > 0) {
            outRangeLayout.setVisibility(View.VISIBLE);
        } else {
            outRangeLayout.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < outRangeAddress.size(); i++) {
            AddressItemBean address = outRangeAddress.get(i);
            final View addressView = mInflater.inflate(R.layout.act_new_address_list, outRangeAddressLayout, false);
            addressView.setId(0);
            addressView.setTag(address);
            TextView addressTv = (TextView) addressView.findViewById(R.id.address_tv);
            // Grey text sets these rows apart from the selectable ones.
            addressTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            TextView nameTv = (TextView) addressView.findViewById(R.id.name_tv);
            TextView phoneTv = (TextView) addressView.findViewById(R.id.phone_tv);
            View line = addressView.findViewById(R.id.line);
            if (address.getPhoneAccount().equals("1")) {
                nameTv.setText(address.getName() + "  " + "(自己)");
            } else {
                String sex = "";
                if (!TextUtils.isEmpty(address.getSex())) {
                    if (TextUtils.equals("1", address.getSex())) {
                        sex = "(先生)";
                    } else if (TextUtils.equals("2", address.getSex())) {
                        sex = "(女士)";
                    }
                }
                nameTv.setText(address.getName() + "  " + sex);
            }
            String addressText = address.getLbsName() +
                    (TextUtils.isEmpty(address.getHouseNum()) ? "" : ("  " + address.getHouseNum()));
            if (address.getTag() == 0) {
                addressTv.setText(addressText);
            } else {
                SpannableString spannableString = new SpannableString(addressText + "  ");
                int len = spannableString.length();
                Drawable drawable;
                switch (address.getTag()) {
                    case 1:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
                        break;
                    case 2:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.gongsi);
                        break;
                    case 3:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.xuexiao);
                        break;
                    case 4:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.jia);
                        break;
                    default:
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
                        break;
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(imageSpan, len - 1, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                addressTv.setText(spannableString);
            }
            phoneTv.setText(address.getPhone());
            // INVISIBLE keeps the last divider's space, unlike the GONE used for the selectable
            // list.
            if (i == outRangeAddress.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            // No result is set here; the dialog's confirm button only dismisses it and its cancel
            // callback does nothing.
            addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final NoticeDialog dialog = new NoticeDialog(RunChooseAddressAct.this, R.style.SpecDialog);
                    dialog.setTitleStr(R.string.dispatch_out_range_title, 0);
                    dialog.setContentStr(getString(R.string.dispatch_out_range_content));
                    dialog.setBtnVisiable(false, true);
                    dialog.setSureTxtColor(R.string.got_it, R.color.color_ff2422);
                    dialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {

                        @Override
                        public void sureBtn() {
                            dialog.dismiss();
                        }

                        @Override
                        public void cancelBtn() {
                        }
                    });
                    dialog.show();

                }
            });
            outRangeAddressLayout.addView(addressView);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_address_btn:
                // -1 from getNetWorkState means no network, so neither the add screen nor the
                // limit dialog opens.
                if (Tools.getNetWorkState(mContext) == -1) {
                    toast(R.string.network_tip);
                } else if (addressNum < 100) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 0);
                    bundle.putInt("type",1);
                    bundle.putInt("type1",type);
                    // Opened for a result with request code 8; "flag" 0 and "type" 1 go along with
                    // the screen mode.
                    startActivityForResult(RunAddAddressAct.class, bundle, 8);
                } else {
                    // Confirming the dialog sends the user to the manage screen to delete
                    // addresses.
                    showAddressOutNumDialog("最多可添加100个地址\n建议您删除一些不需要的地址", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",1);
                            bundle.putInt("type1",type);
                            startActivityIfLogined(RunManageAddressAct.class,bundle);
                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                }
                break;
            // The manage button carries the same bundle as the limit dialog's confirm path.
            case R.id.right_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putInt("type1",type);
                startActivityIfLogined(RunManageAddressAct.class,bundle);
                break;
        }
    }

    /**
     * Reloading here refreshes the list after returning from the add or manage screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressList(FLAG_ALL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
