/*
 * Lists the user's property houses and lets them delete one, add one, or reopen a rejected one for
 * editing. requestList posts a page-1 query to the read endpoint and parses the reply with
 * MyPropertyHouseParser. On the UI thread it then replaces the contents of houseList, the same
 * list instance the adapter holds. The loading flag keeps requests from overlapping; the success
 * Runnable or finishLoad clears it. A delete asks for confirmation, posts to the write endpoint
 * and reloads the list when the result code is "0".
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.MyPropertyHouseItem;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.MyPropertyHouseActionParams;
import com.norsalia.users.tools.MyPropertyHouseDraftStore;
import com.norsalia.users.tools.MyPropertyHouseParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 我的房产列表页
 */
public class MyHouseListAct extends BaseActivity {

    /**
     * Page size sent with the fixed page 1 in requestList.
     */
    private static final int PAGE_SIZE = 50;

    @BindView(R.id.back_iv)
    ImageView myHouseBackIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.my_house_rv)
    RecyclerView myHouseRv;
    @BindView(R.id.my_house_add_tv)
    TextView myHouseAddTv;

    /**
     * Owned by this activity and handed to the adapter. requestList changes it in place, and the
     * adapter shows the new rows after notifyDataSetChanged.
     */
    private final List<MyPropertyHouseItem> houseList = new ArrayList<>();
    private OneAdapter oneAdapter;
    /**
     * True from the start of requestList until its UI-thread completion. Both set and reset happen
     * on the UI thread, so no locking is used.
     */
    private boolean loading;

    @Override
    public int getLayout() {
        return R.layout.act_my_house_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View mainView) {
        setPropertyTitleBar();
        setTransBar(true);
        titleTv.setText("我的房产");
        myHouseBackIv.setOnClickListener(this);
        myHouseAddTv.setOnClickListener(this);
        myHouseRv.setLayoutManager(new LinearLayoutManager(this));
        bindAdapter();
    }

    @Override
    public void doBusiness(Context mContext) {
        requestList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // oneAdapter is set in initView, so this reloads the list whenever the screen returns, for
        // example from AddHouseAct. When this overlaps the doBusiness request, the loading flag
        // lets only one request through.
        if (oneAdapter != null) {
            requestList();
        }
    }

    private void bindAdapter() {
        oneAdapter = new OneAdapter()
                .register(new OneTemplate() {
                    @Override
                    public boolean isMatch(int position, Object bean) {
                        return bean instanceof MyPropertyHouseItem;
                    }

                    @Override
                    public OneViewHolder<MyPropertyHouseItem> getViewHolder(ViewGroup parent) {
                        return new OneViewHolder<MyPropertyHouseItem>(parent, R.layout.item_my_house) {
                            private ImageView coverIv;
                            private ImageView deleteIv;
                            private TextView nameTv;
                            private TextView statusTv;
                            private TextView roomTv;

                            @Override
                            protected void init() {
                                coverIv = (ImageView) itemView.findViewById(R.id.my_house_cover_iv);
                                deleteIv = (ImageView) itemView.findViewById(R.id.my_house_delete_iv);
                                nameTv = (TextView) itemView.findViewById(R.id.my_house_name_tv);
                                statusTv = (TextView) itemView.findViewById(R.id.my_house_status_tv);
                                roomTv = (TextView) itemView.findViewById(R.id.my_house_room_tv);
                            }

                            @Override
                            protected void bindViewCasted(int position, MyPropertyHouseItem bean) {
                                // An empty picture URL shows the default drawable instead of
                                // starting an image load.
                                if (TextUtils.isEmpty(bean.shopPicUrl)) {
                                    coverIv.setImageResource(R.drawable.list_default_img);
                                } else {
                                    Tools.loadImg(MyHouseListAct.this, bean.shopPicUrl, coverIv);
                                }
                                nameTv.setText(bean.communityName);
                                statusTv.setText(houseTagText(bean));
                                roomTv.setText(bean.roomText());
                                deleteIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmDelete(bean);
                                    }
                                });
                                if (bean.isRejected()) {
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openHouse(bean);
                                        }
                                    });
                                } else {
                                    itemView.setOnClickListener(null);
                                }
                            }
                        };
                    }
                })
                .setData(houseList);
        myHouseRv.setAdapter(oneAdapter);
    }

    /**
     * Acts only on rejected items, even though rows attach this click only for those.
     * MyPropertyHouseDraftStore.fillMissing runs on the item before its fields are copied into the
     * extras for AddHouseAct.
     */
    private void openHouse(MyPropertyHouseItem item) {
        if (item.isRejected()) {
            MyPropertyHouseDraftStore.fillMissing(this, item);
            Intent intent = new Intent(MyHouseListAct.this, AddHouseAct.class);
            intent.putExtra("extra_edit_rejected", true);
            intent.putExtra("extra_community_id", item.communityConfigId);
            intent.putExtra("extra_community_name", item.communityName);
            intent.putExtra("extra_building_id", item.buildingId);
            intent.putExtra("extra_building_name", item.buildingName);
            // Falls back to propertyId when roomId is empty. confirmDelete uses the same rule, so
            // editing and deleting address the same id.
            intent.putExtra("extra_room_id", TextUtils.isEmpty(item.roomId) ? item.propertyId : item.roomId);
            intent.putExtra("extra_room_no", item.roomNo);
            intent.putExtra("extra_identity", item.authIdentity);
            intent.putExtra("extra_apply_name", item.applyName);
            intent.putExtra("extra_apply_phone", item.applyPhone);
            startActivity(intent);
        }
    }

    /**
     * An item counts as approved when its status code is "2" or its status name is "已认证". An
     * approved item shows its identity name if that is non-empty. For example, code "2" with
     * identity name "业主" shows "业主". Otherwise the status name is shown, or the identity name when
     * the status name is empty.
     */
    private String houseTagText(MyPropertyHouseItem item) {
        boolean approved = "2".equals(item.authStatus) || "已认证".equals(item.authStatusName);
        if (approved && !TextUtils.isEmpty(item.authIdentityName)) {
            return item.authIdentityName;
        }
        return TextUtils.isEmpty(item.authStatusName) ? item.authIdentityName : item.authStatusName;
    }

    private void requestList() {
        if (loading) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("size", String.valueOf(PAGE_SIZE));
        // The callback runs off the UI thread. Every branch therefore hands view updates and the
        // loading reset to runOnUiThread, through finishLoad or the Runnable below.
        OkHttpUtils.getInstance().doPost("https://read.example/app_read_interface/cmd/", "readProperty", "queryMyPropertyHouseList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishLoad(false, "加载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    finishLoad(false, "加载失败");
                    return;
                }
                String listBody;
                try {
                    // A null body is passed to the parser as empty text.
                    listBody = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    finishLoad(false, "加载失败");
                    return;
                }
                MyPropertyHouseParser.ParseResult result = MyPropertyHouseParser.parseList(listBody);
                if (!result.success) {
                    // The parser's own message is preferred. "加载失败" is used only when that message
                    // is empty.
                    finishLoad(false, TextUtils.isEmpty(result.message) ? "加载失败" : result.message);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // loading is reset here rather than through finishLoad, because the
                        // success path needs no toast.
                        loading = false;
                        houseList.clear();
                        houseList.addAll(result.items);
                        // setData receives the list the adapter already holds.
                        // notifyDataSetChanged is what makes the rows redraw.
                        oneAdapter.setData(houseList);
                        oneAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Shared exit for every failure branch of requestList. It clears loading so that later calls
     * are not blocked, and toasts the message when success is false.
     */
    private void finishLoad(final boolean success, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (!success) {
                    toast(message);
                }
            }
        });
    }

    private void confirmDelete(MyPropertyHouseItem item) {
        // Uses the same roomId-then-propertyId rule as openHouse. An item with neither id gets a
        // toast and no request.
        final String roomId = TextUtils.isEmpty(item.roomId) ? item.propertyId : item.roomId;
        if (TextUtils.isEmpty(roomId)) {
            toast("房产信息不完整");
            return;
        }
        showNoticeDialog("删除房产", "确定删除该房产吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                deleteHouse(roomId);
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    private void deleteHouse(String roomId) {
        Map<String, String> params = MyPropertyHouseActionParams.deleteHouse(roomId);
        // The reply runs off the UI thread. Both the toast and the reload are therefore posted
        // with runOnUiThread.
        OkHttpUtils.getInstance().doPost("https://write.example/app_write_interface/cmd/", "writeProperty", "deleteMyPropertyHouse", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> toast("删除失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                ResultBean parsed;
                try {
                    // Text that fastjson rejects leaves parsed null instead of throwing. The toast
                    // below maps that to the generic "删除失败".
                    parsed = JSON.parseObject(body, ResultBean.class);
                } catch (JSONException e) {
                    parsed = null;
                }
                final ResultBean resultBean = parsed;
                boolean success = resultBean != null && "0".equals(resultBean.getResultcode());
                runOnUiThread(() -> {
                    // On failure, the server's result description is toasted if the body parsed,
                    // and "删除失败" otherwise.
                    toast(success ? "删除成功" : resultBean == null ? "删除失败" : resultBean.getResultdesc());
                    if (success) {
                        // Called on the UI thread, where the loading flag is read and written, so
                        // a reload already in flight suppresses this one.
                        requestList();
                    }
                });
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.my_house_add_tv:
                startActivity(AddHouseAct.class);
                break;
            default:
                break;
        }
    }
}
