/*
 * Books a door-to-door recycling pickup. On start it loads the category names and, when an orderId
 * came in, fetches that order to prefill category, weight and contact. Each picker row opens an
 * action sheet through choose, stores the picked label in a field and shows it in its TextView;
 * the address comes back from the address list through onActivityResult. submit checks the four
 * required choices in order, posts the booking, then opens the order detail for the returned order
 * id or just closes.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.RecycleOrderDetailResultBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.ActionSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 上门回收预约：选回收品类、预估重量、上门地址和时间，提交后进订单详情。带 orderId 时按原订单重新预约。
 */
public class DoorRecycleMainAct extends BaseActivity {

    /**
     * Request code for the address list, matched in onActivityResult; results with other request
     * codes are ignored there.
     */
    private static final int REQUEST_ADDRESS = 31;
    /**
     * Fixed weight choices; the picked label string itself is what gets sent as weight.
     */
    private static final String[] WEIGHTS = {"5kg以下", "5-10kg", "10-20kg", "20kg以上"};
    /**
     * Pickup windows appended after each date in reserveTimes, so every day yields two choices.
     */
    private static final String[] PERIODS = {"09:00-12:00", "14:00-18:00"};

    /**
     * View fields are only bound in initView and must not be touched before it runs.
     */
    ImageView backIv;
    TextView titleTv;
    LinearLayout typeLl;
    TextView typeTv;
    LinearLayout weightLl;
    TextView weightTv;
    LinearLayout addressLl;
    TextView addressTv;
    LinearLayout timeLl;
    TextView timeTv;
    EditText remarkEt;
    TextView submitTv;

    /**
     * Id of an earlier order; null or empty means a fresh booking, otherwise that order prefills
     * the form and is sent as oldOrderId.
     */
    private String orderId;
    /**
     * Filled by queryTypes; it stays empty until that reply arrives, and the category row refuses
     * to open while empty.
     */
    private final List<String> typeNames = new ArrayList<>();
    /**
     * The chosen category, weight and time; submit requires typeName, weight and selectTime to be
     * non-empty.
     */
    private String typeName;
    private String weight;
    private String selectTime;
    /**
     * Contact fields set either from a picked address or from the old order; submit requires only
     * sendAddress.
     */
    private String sendName;
    private String sendPhone;
    private String sendAddress;
    /**
     * Set only when an address is picked from the list; while null, submit sends no addressId or
     * coordinates.
     */
    private AddressItemBean address;

    @Override
    public int getLayout() {
        return R.layout.act_door_recycle_main;
    }

    @Override
    public void initParms(Bundle parms) {
        // getString gives null when the key is absent, which the TextUtils.isEmpty checks treat as
        // no order.
        orderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        typeLl = (LinearLayout) findViewById(R.id.recycle_type_ll);
        typeTv = (TextView) findViewById(R.id.recycle_type_tv);
        weightLl = (LinearLayout) findViewById(R.id.recycle_weight_ll);
        weightTv = (TextView) findViewById(R.id.recycle_weight_tv);
        addressLl = (LinearLayout) findViewById(R.id.recycle_address_ll);
        addressTv = (TextView) findViewById(R.id.recycle_address_tv);
        timeLl = (LinearLayout) findViewById(R.id.recycle_time_ll);
        timeTv = (TextView) findViewById(R.id.recycle_time_tv);
        remarkEt = (EditText) findViewById(R.id.recycle_remark_et);
        submitTv = (TextView) findViewById(R.id.recycle_submit_tv);
        titleTv.setText("上门回收");
        // Each clickable row uses this activity as listener, so all clicks arrive in widgetClick.
        backIv.setOnClickListener(this);
        typeLl.setOnClickListener(this);
        weightLl.setOnClickListener(this);
        addressLl.setOnClickListener(this);
        timeLl.setOnClickListener(this);
        submitTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The category list and the old order are two separate requests that may answer in either
        // order; prefilling typeName does not need typeNames to be loaded.
        queryTypes();
        if (!TextUtils.isEmpty(orderId)) {
            queryOldOrder();
        }
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.recycle_type_ll) {
            // Blocks the picker before categories have loaded or when the server returned none.
            if (typeNames.isEmpty()) {
                toast("暂无可回收的品类");
                return;
            }
            choose("回收品类", typeNames, new Chosen() {
                @Override
                public void on(String value) {
                    // A picked value overwrites anything prefilled from the old order.
                    typeName = value;
                    typeTv.setText(value);
                }
            });
        } else if (id == R.id.recycle_weight_ll) {
            // WEIGHTS is copied into a list because choose takes a List.
            List<String> weights = new ArrayList<>();
            for (String w : WEIGHTS) {
                weights.add(w);
            }
            choose("预估重量", weights, new Chosen() {
                @Override
                public void on(String value) {
                    weight = value;
                    weightTv.setText(value);
                }
            });
        } else if (id == R.id.recycle_address_ll) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startActivityForResult(AddressListAct.class, bundle, REQUEST_ADDRESS);
        } else if (id == R.id.recycle_time_ll) {
            // The time list is rebuilt on every open, so its dates follow the current day.
            choose("上门时间", reserveTimes(), new Chosen() {
                @Override
                public void on(String value) {
                    selectTime = value;
                    timeTv.setText(value);
                }
            });
        } else if (id == R.id.recycle_submit_tv) {
            submit();
        }
    }

    /**
     * Receives the label picked in an action sheet; each picker supplies its own to store the
     * value.
     */
    private interface Chosen {
        void on(String value);
    }

    /**
     * Builds one sheet item per value in list order, so sheet position n maps to values.get(n -
     * 1); any index outside 1..size is ignored.
     */
    private void choose(String title, final List<String> values, final Chosen chosen) {
        List<SheetItemBean> items = new ArrayList<>();
        for (String value : values) {
            items.add(new SheetItemBean(value));
        }
        showActionSheet(title, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Sheet items are numbered from 1.
                if (which >= 1 && which <= values.size()) {
                    chosen.on(values.get(which - 1));
                }
            }
        }, items);
    }

    /**
     * The two daily periods of today, tomorrow and the day after, e.g. "2024-05-01 09:00-12:00".
     */
    private List<String> reserveTimes() {
        // The outer loop runs three times with two periods each, giving six entries ordered by
        // date, then period.
        List<String> times = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            String date = format.format(day.getTime());
            for (String period : PERIODS) {
                times.add(date + " " + period);
            }
            // Adding to DAY_OF_MONTH rolls over month and year ends, so the three dates stay
            // consecutive.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return times;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address list answers a choice with code 7 and the address under "addressModel".
        if (requestCode == REQUEST_ADDRESS && resultCode == 7 && data != null && data.getExtras() != null) {
            // getSerializable yields null when the key is missing, which the next check skips.
            AddressItemBean chosen = (AddressItemBean) data.getExtras().getSerializable("addressModel");
            if (chosen != null) {
                address = chosen;
                sendName = chosen.getName();
                sendPhone = chosen.getPhone();
                // The house number is appended with no separator; an empty one adds nothing.
                sendAddress = chosen.getLbsName() + (TextUtils.isEmpty(chosen.getHouseNum()) ? "" : chosen.getHouseNum());
                bindAddress();
            }
        }
    }

    private void bindAddress() {
        // Name and phone share the first line, split by two spaces; the address goes on the
        // second.
        addressTv.setText(sendName + "  " + sendPhone + "\n" + sendAddress);
    }

    private void queryTypes() {
        // The category request is sent with no parameters.
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "order", "queryRecyclingTypeList", params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                JSONObject root = JSON.parseObject(result);
                JSONObject data = root == null ? null : root.getJSONObject("result");
                JSONArray list = data == null ? null : data.getJSONArray("list");
                // Clearing first makes each reply replace the list; a reply without result.list
                // leaves it empty.
                typeNames.clear();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject type = list.getJSONObject(i);
                        // Entries without a typeName are skipped, so they never reach the picker.
                        if (type != null && !TextUtils.isEmpty(type.getString("typeName"))) {
                            typeNames.add(type.getString("typeName"));
                        }
                    }
                }
            }

            @Override
            public void fail(String code, String msg) {
                // On a server failure only the message is shown; typeNames is left as it was.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * Re-booking starts from the cancelled order's item, weight and contact.
     */
    private void queryOldOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // Only success is overridden; the other outcomes go to LoadingListener's own handling.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "order", "appQueryRecyclingOrderDetail", params, new LoadingListener(DoorRecycleMainAct.this) {
            @Override
            public void success(String result) {
                RecycleOrderDetailResultBean bean = JSON.parseObject(result, RecycleOrderDetailResultBean.class);
                // A reply with no result leaves the form untouched.
                if (bean == null || bean.getResult() == null) {
                    return;
                }
                // selectTime is not copied, so a new time must be picked; address stays null, so
                // no addressId is sent unless one is picked.
                typeName = bean.getResult().getTypeName();
                weight = bean.getResult().getWeight();
                sendName = bean.getResult().getSendName();
                sendPhone = bean.getResult().getSendPhone();
                sendAddress = bean.getResult().getSendAddress();
                typeTv.setText(typeName);
                weightTv.setText(weight);
                // The address text is bound only when the old order has an address, though name
                // and phone are still stored.
                if (!TextUtils.isEmpty(sendAddress)) {
                    bindAddress();
                }
            }
        });
    }

    private void submit() {
        // Checks follow the form order and stop at the first missing choice, so only one toast
        // appears.
        if (TextUtils.isEmpty(typeName)) {
            toast("请选择回收品类");
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            toast("请选择预估重量");
            return;
        }
        if (TextUtils.isEmpty(sendAddress)) {
            toast("请选择上门地址");
            return;
        }
        if (TextUtils.isEmpty(selectTime)) {
            toast("请选择上门时间");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("typeName", typeName);
        params.put("weight", weight);
        params.put("selectTime", selectTime);
        params.put("sendName", sendName);
        params.put("sendPhone", sendPhone);
        params.put("sendAddress", sendAddress);
        // Address id and coordinates are only sent for an address picked in this session.
        if (address != null) {
            params.put("addressId", address.getAddressId());
            params.put("longitude", String.valueOf(address.getLongitude()));
            params.put("latitude", String.valueOf(address.getLatitude()));
        }
        // The trimmed remark is always sent, even when empty.
        params.put("remark", remarkEt.getText().toString().trim());
        // oldOrderId links the new booking to the order being re-booked.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("oldOrderId", orderId);
        }
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "order", "addRecyclingOrder", params, new LoadingListener(DoorRecycleMainAct.this) {
            @Override
            public void success(String result) {
                JSONObject root = JSON.parseObject(result);
                // result may be an object holding orderId or a bare string:
                // {"result":{"orderId":"A"}} and {"result":"A"} both yield "A"; anything else
                // yields null.
                Object data = root == null ? null : root.get("result");
                String newOrderId = data instanceof JSONObject ? ((JSONObject) data).getString("orderId")
                        : data instanceof String ? (String) data : null;
                toast("预约成功");
                // Without a new id the screen just closes after the success toast.
                if (!TextUtils.isEmpty(newOrderId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", newOrderId);
                    startActivityFinishThis(RecycleOrderDetailAct.class, bundle);
                } else {
                    finish();
                }
            }
        });
    }
}
