/*
 * Shows the user's saved addresses in two stacked lists and lets the user edit, delete or add
 * entries. getAddressList posts a query, and its callback hands the parsed result to mHandler.
 * mHandler then either splits the list into the main and out-of-range sections or shows the empty
 * or error state. Deleting follows the same path through deleteAddress and mHandler, and reloads
 * the list when the server accepts. Add and edit both open RunAddAddressAct with request code 8,
 * and onResume reloads the list each time the screen comes back to the foreground.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.AddressListResultBean;
import com.norsalia.users.beans.ResultBean;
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

/**
 * 地址管理
 */
public class RunManageAddressAct extends BaseActivity {

    /**
     * These view fields are package-visible so RunManageAddressAct_ViewBinding can assign them
     * when ButterKnife.bind runs in onCreate; its unbind sets them back to null.
     */
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    LinearLayout addressListLayout;
    LinearLayout outRangeAddressLayout;
    LinearLayout outRangeLayout;
    ScrollView addressSv;
    DefineErrorLayout errorLayout;
    Button addAddressBtn;

    /** 删除地址成功 */
    private final static int DELETE_ADDR_SUCCESS = 2;
    /** 删除地址失败 */
    private final static int DELETE_ADDR_FAIL = 3;
    /** 获取地址失败 */
    private static final int GET_ADDRESS_FAIL = 4;
    /**
     * Sent only as the query's flag parameter, never as a Handler message code, so sharing the
     * value 3 with DELETE_ADDR_FAIL does not clash.
     */
    private static final int FLAG_ALL = 3;
    /** 地址数量 */
    private int addressNum = 0;
    /** 添加地址类型 */
    private int type;

	/**
	 * If the launch bundle has no "type1" key, Bundle.getInt yields 0. The value is passed on
	 * unchanged under the same key on every edit and add launch.
	 */
	@Override
	public void initParms(Bundle parms) {
		// 获取跳转携带的参数
        type = parms.getInt("type1");
	}

    @Override
    public int getLayout() {
        return R.layout.act_accress_list;
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();

        // Only the back icon is shown in the title bar. The back icon and the add button both
        // register the activity as their listener, and widgetClick tells them apart by view id.
        rightIv.setVisibility(View.INVISIBLE);
        rightTv.setVisibility(View.GONE);
        backTv.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText(getString(R.string.manage_address));

        addAddressBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Initial load of every address; onResume requests the same list again.
        getAddressList(FLAG_ALL);
    }

    /**
     * 获取地址列表信息
     *
     * @param flag 地址类型，3：全部地址
     */
    private void getAddressList(int flag) {
        // The loading indicator stays up until mHandler receives any success or failure message
        // for this request.
        showLoading();
        HashMap<String, String> params = new HashMap<>(20);
        params.put("flag", String.valueOf(flag));
        // A transport failure and a non-2xx status both become GET_ADDRESS_FAIL. A 2xx body is
        // read and parsed with fastjson inside the callback and posted as message 10000, with the
        // bean in obj, which is the code mHandler treats as a loaded list.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/","address","queryAddressListApp", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ADDRESS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String jsonString = response.body().string();
                    AddressListResultBean addressListResultBean = JSON.parseObject(jsonString, AddressListResultBean.class);
                    Message message = mHandler.obtainMessage();
                    message.what = 10000;
                    message.obj = addressListResultBean;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(GET_ADDRESS_FAIL);
                }
            }
        });

    }

    /**
     * 没有超出配送范围的地址
     */
    private void setInAddressList(final ArrayList<AddressItemBean> addressList) {

        // Rows are rebuilt from scratch on every reload (onResume, after a delete), so without
        // this clear each reload would append duplicate rows.
        if (addressListLayout.getChildCount() > 0) {
            addressListLayout.removeAllViews();
        }

        for (int i = 0; i < addressList.size(); i++) {
            final AddressItemBean addressModel = addressList.get(i);
            // The parent is passed so the row gets that parent's layout params, but attachToRoot
            // is false; the row is added explicitly at the end of the loop body.
            View itemView = mInflater.inflate(R.layout.item_manage_address, addressListLayout, false);
            itemView.setId(0);
            itemView.setTag(addressModel);
            TextView addressTv = (TextView) itemView.findViewById(R.id.address_tv);
            TextView nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            TextView phoneTv = (TextView) itemView.findViewById(R.id.phone_tv);
            Button editBtn = (Button) itemView.findViewById(R.id.edit_btn);
            Button deleteBtn = (Button) itemView.findViewById(R.id.delete_btn);
            LinearLayout editLayout = (LinearLayout) itemView.findViewById(R.id.edit_ll);
            View lineView = itemView.findViewById(R.id.line);

            // A phoneAccount of "1" gets the self label. Otherwise sex "1" and "2" pick the two
            // titles, and any other or empty value leaves the name followed by two bare spaces.
            // For example, name "Li" with sex "2" gives "Li  (女士)".
            if(addressModel.getPhoneAccount().equals("1")){
                nameTv.setText(addressModel.getName() + "  (自己)");
            }else{
                String sex = "";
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
            // The house number is appended after two spaces only when it is non-empty. For
            // example, lbsName "Park Rd" with houseNum "12B" gives "Park Rd  12B", and with an
            // empty houseNum gives just "Park Rd".
            String address = addressModel.getLbsName() + (TextUtils.isEmpty(addressModel.getHouseNum()) ? "" : "  " + addressModel.getHouseNum());
            // A tag of 0 shows plain text, and any other tag adds an icon after the address.
            if (addressModel.getTag() == 0) {
                addressTv.setText(address);
            } else {
                // Two spaces are appended so the icon replaces only the last one and one space
                // remains as a gap. For example, "Park Rd  12B" (12 chars) becomes 14 chars, and
                // the span covers index 13 to 14.
                SpannableString spannableString = new SpannableString(address + "  ");
                int end = spannableString.length();
                Drawable drawable;
                // Tags 1 to 4 each pick their own icon, and any other non-zero tag falls back to
                // the same icon as tag 1.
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
                // ImageSpan draws the drawable inside its bounds, so without setting them the icon
                // would have zero size and not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(imageSpan, end - 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                addressTv.setText(spannableString);
            }
            // Every row except the last keeps its divider. For a list of 3, rows 0 and 1 show the
            // line and row 2 hides it.
            if (i == addressList.size() - 1) { //最后一个删除底部线
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            // In this section, both the whole edit area and the edit button open the editor with
            // flag 1, the address bean and type1.
            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    bundle.putSerializable("addressModel", addressModel);
                    bundle.putInt("type1", type);
                    startActivityForResult(RunAddAddressAct.class, bundle, 8);
                }
            });
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    bundle.putSerializable("addressModel", addressModel);
                    bundle.putInt("type1", type);
                    startActivityForResult(RunAddAddressAct.class, bundle, 8);
                }
            });
            // Deletion needs confirmation; only sureBtn calls deleteAddress, and cancelBtn does
            // nothing.
            deleteBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showNoticeDialog(getString(R.string.delete_address), getString(R.string.delele_address_str), new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            deleteAddress(addressModel.getAddressId());
                        }

                        @Override
                        public void cancelBtn() {
                        }

                    });
                }
            });
            addressListLayout.addView(itemView);
        }
    }

    /**
     * An address goes to the main list only when isOutScope is exactly "1"; any other value,
     * including null, goes to the out-of-range section. "1".equals avoids a null check. Both
     * setters run on every load, so both sections are always rebuilt together.
     */
    private void splitAddressList(ArrayList<AddressItemBean> addressList) {
        ArrayList<AddressItemBean> inAddressListTemp = new ArrayList<>();
        ArrayList<AddressItemBean> outAddressListTemp = new ArrayList<>();
        for (AddressItemBean addressModel : addressList) {
            if ("1".equals(addressModel.getIsOutScope())) {
                inAddressListTemp.add(addressModel);
            } else {
                outAddressListTemp.add(addressModel);
            }
        }
        setInAddressList(inAddressListTemp);
        setOutAddressList(outAddressListTemp);
    }

    /**
     * 超出配送范围的地址
     */
    private void setOutAddressList(final ArrayList<AddressItemBean> outAddressList) {
        if (outRangeAddressLayout.getChildCount() > 0) {
            outRangeAddressLayout.removeAllViews();
        }
        // A null or empty list hides the section and its header instead of leaving an empty block.
        if (outAddressList != null && outAddressList.size() > 0) {
            outRangeLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < outAddressList.size(); i++) {
                final AddressItemBean addressModel = outAddressList.get(i);
                View itemView = mInflater.inflate(R.layout.item_manage_address, outRangeAddressLayout, false);
                itemView.setId(0);
                itemView.setTag(addressModel);
                TextView addressTv = (TextView) itemView.findViewById(R.id.address_tv);
                addressTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                TextView nameTv = (TextView) itemView.findViewById(R.id.name_tv);
                TextView phoneTv = (TextView) itemView.findViewById(R.id.phone_tv);
                Button editBtn = (Button) itemView.findViewById(R.id.edit_btn);
                Button deleteBtn = (Button) itemView.findViewById(R.id.delete_btn);
                View lineView = itemView.findViewById(R.id.line);

                // Same name labelling as the main list: the self label for phoneAccount "1",
                // otherwise a title from sex "1" or "2".
                if(addressModel.getPhoneAccount().equals("1")){
                    nameTv.setText(addressModel.getName() + "  (自己)");
                }else{
                    String sex = "";
                    if (!TextUtils.isEmpty(addressModel.getSex())) {
                        if (TextUtils.equals("1", addressModel.getSex())) {
                            sex = "(先生)";
                        } else if (TextUtils.equals("2", addressModel.getSex())) {
                            sex = "(女士)";
                        }
                    }
                    nameTv.setText(addressModel.getName() + "  " + sex);
                }

                // Same address text and icon rules as the main list, including the two trailing
                // spaces reserved for the icon span.
                String address = addressModel.getLbsName() + (TextUtils.isEmpty(addressModel.getHouseNum()) ? "" : "  " + addressModel.getHouseNum());
                if (addressModel.getTag() == 0) {
                    addressTv.setText(address);
                } else {
                    SpannableString spannableString = new SpannableString(address + "  ");
                    int end = spannableString.length();
                    Drawable drawable;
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
                    spannableString.setSpan(imageSpan, end - 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    addressTv.setText(spannableString);
                }

                phoneTv.setText(addressModel.getPhone());
                // As in the main list, only the last row drops its divider.
                if (i == outAddressList.size() - 1) { //最后一个删除底部线
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }

                // Unlike the main list, the edit_ll area gets no click listener here, so only the
                // button opens the editor.
                editBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("flag", 1);
                        bundle.putSerializable("addressModel", addressModel);
                        bundle.putInt("type1", type);
                        startActivityForResult(RunAddAddressAct.class, bundle, 8);
                    }
                });
                // Same confirm-then-delete flow as the main list.
                deleteBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showNoticeDialog(getString(R.string.delete_address), getString(R.string.delele_address_str), new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                deleteAddress(addressModel.getAddressId());
                            }

                            @Override
                            public void cancelBtn() {
                            }

                        });
                    }
                });

                outRangeAddressLayout.addView(itemView);
            }
        } else {
            outRangeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the messages posted by the network callbacks and updates the views. Messages that
     * arrive after the activity has started finishing are dropped, so a late response does not
     * touch views that are going away.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) { //关闭activity
                return;
            }
            switch (msg.what) {
                case 10000: // 获取地址成功
                    hideLoading();
                    AddressListResultBean resultBean = (AddressListResultBean) msg.obj;
                    // Success needs resultcode "0" and a non-null result. Any other code shows the
                    // empty state and toasts the server's description.
                    if ("0".equals(resultBean.getResultcode()) && resultBean.getResult() != null) {
                        ArrayList<AddressItemBean> addressList = resultBean.getResult().getList();
                        // addressNum comes from the server's count, not from the list size.
                        // widgetClick compares it against the limit of 100.
                        addressNum = resultBean.getResult().getCount();
                        if (addressList != null && addressList.size() > 0) {
                            errorLayout.showSuccess();
                            splitAddressList(addressList);
                        } else {
                            // An empty list clears both sections, so rows from a previous load
                            // don't linger under the empty state.
                            addressListLayout.removeAllViews();
                            // This clears the out-of-range rows and hides their section, keeping
                            // its header and row container.
                            outRangeAddressLayout.removeAllViews();
                            outRangeLayout.setVisibility(View.GONE);
                            errorLayout.showEmpty();
                        }
                    } else {
                        errorLayout.showEmpty();
                        toast(resultBean.getResultdesc());
                    }
                    break;
                // Covers both a transport failure and a non-2xx status for the list query: the
                // error layout replaces the list.
                case GET_ADDRESS_FAIL:
                case 10001:
                    hideLoading();
                    errorLayout.showError();
                    ToastUtils.getInstance(mContext).showMessage(R.string.add_address_fail);
                    break;
                // Code "0" reloads silently. Code "0004" toasts the description and also reloads.
                // Any other code only toasts and leaves the rows as they are.
                case DELETE_ADDR_SUCCESS:
                    hideLoading();
                    ResultBean deleteResultBean = (ResultBean) msg.obj;
                    if ("0".equals(deleteResultBean.getResultcode())) {
                        getAddressList(FLAG_ALL);
                    } else if ("0004".equals(deleteResultBean.getResultcode())) {
                        toast(deleteResultBean.getResultdesc());
                        getAddressList(FLAG_ALL);
                    } else {
                        toast(deleteResultBean.getResultdesc());
                    }
                    break;
                // Reached on a transport failure or a non-2xx status for the delete. The list is
                // not reloaded.
                case DELETE_ADDR_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Follows the same callback-to-handler pattern as getAddressList. Any 2xx response is posted
     * as DELETE_ADDR_SUCCESS even if the server rejected the delete, because mHandler inspects
     * resultcode itself.
     */
    private void deleteAddress(String addressId) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("addressId", addressId);

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/","address","delAddress", params, new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_ADDR_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String jsonString = response.body().string();
                    ResultBean resultBean = JSON.parseObject(jsonString, ResultBean.class);
                    Message message = mHandler.obtainMessage();
                    message.what = DELETE_ADDR_SUCCESS;
                    message.obj = resultBean;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(DELETE_ADDR_FAIL);
                }
            }
        });
    }

    /**
     * Dispatches the title-bar back icon and the add button, which initView wired to the activity.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_address_btn:
                // -1 表示无网络
                if (Tools.getNetWorkState(mContext) == -1) {
                    toast(R.string.network_tip);
                    return;
                }
                // The limit uses the count from the last successful load. For example, 99 opens
                // the editor in add mode (flag 0, type 2), while 100 shows a dialog whose two
                // callbacks are both empty.
                if (addressNum < 100) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 0);
                    bundle.putInt("type", 2);
                    bundle.putInt("type1", type);
                    startActivityForResult(RunAddAddressAct.class, bundle, 8);

                } else {
                    showAddressOutNumDialog("最多可添加100个地址\n建议您删除一些不需要的地址", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void cancelBtn() {
                        }

                        @Override
                        public void sureBtn() {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Returning from RunAddAddressAct resumes this activity, so any add or edit made there
        // appears through this reload.
        super.onResume();
        getAddressList(FLAG_ALL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through RunManageAddressAct_ViewBinding. The returned Unbinder is
        // discarded, so unbind is not called from this class.
        ButterKnife.bind(this);
    }
}
