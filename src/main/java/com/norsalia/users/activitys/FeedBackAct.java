/*
 * Shows four fixed feedback types in a two-column grid, with a content field and an optional phone
 * field, and posts them as one feedback record. The chosen row lives in the static selectPosition.
 * The adapter's click callback writes it and redraws the grid, and commit reads it to look up the
 * type name. It is reset to -1 in initView and onDestroy, so each screen opens with nothing
 * chosen. doBusiness uses typeRv, so it depends on initView having bound the views first.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.FeedBackAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.FeedBackBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈：选一个反馈类型（选中项存在静态的 selectPosition 里，列表据此打勾），填写内容和联系电话后提交。
 */
public class FeedBackAct extends BaseActivity {

    /** Row of the chosen type; -1 while none is chosen. */
    public static int selectPosition = -1;

    ImageView backIv;
    TextView titleTv;
    RecyclerView typeRv;
    EditText contentEt;
    EditText phoneEt;
    Button commitBtn;

    /**
     * The type beans in display order; a grid position is an index into this list, which is how
     * commit turns selectPosition into a type name.
     */
    private final List<FeedBackBean> types = new ArrayList<>();
    private FeedBackAdapter feedBackAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_feed_back;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        typeRv = findViewById(R.id.type_rv);
        contentEt = findViewById(R.id.content_et);
        phoneEt = findViewById(R.id.phone_et);
        commitBtn = findViewById(R.id.commit_btn);
        setWhiteBar();
        titleTv.setText("意见反馈");
        backIv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        // A static value outlives the activity, so clearing it here stops a choice made on an
        // earlier feedback screen from showing as already ticked.
        selectPosition = -1;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Each name becomes one bean, so grid positions 0 to 3 follow this array's order.
        for (String name : new String[]{"功能异常", "体验问题", "新功能建议", "其他"}) {
            FeedBackBean bean = new FeedBackBean();
            bean.setTypeName(name);
            types.add(bean);
        }
        typeRv.setLayoutManager(new GridLayoutManager(this, 2));
        feedBackAdapter = new FeedBackAdapter(this, types);
        feedBackAdapter.setTypeListClickListener(new FeedBackAdapter.ChildTypeListClickListener() {
            @Override
            public void onClick(FeedBackBean tabBean, int position) {
                // notifyDataSetChanged rebinds every row, so the adapter can tick the new row and
                // untick the old one from selectPosition.
                selectPosition = position;
                feedBackAdapter.notifyDataSetChanged();
            }
        });
        typeRv.setAdapter(feedBackAdapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_btn:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        String content = contentEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        // This range check also guards types.get below; -1 (nothing picked) or any position past
        // the last type asks the user to choose.
        if (selectPosition < 0 || selectPosition >= types.size()) {
            toast("请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        // The phone is optional: empty passes, otherwise it must be 11 digits, a 1 then 3-9 then
        // nine digits; e.g. 13812345678 passes, 12812345678 fails.
        if (!TextUtils.isEmpty(phone) && !phone.matches("^1[3-9]\\d{9}$")) {
            toast("请输入正确的手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("typeName", types.get(selectPosition).getTypeName());
        params.put("content", content);
        // An empty phone is still sent, as an empty string.
        params.put("phone", phone);
        HttpRequestUtils.getInstance().post("https://write.example/write_interface/cmd/", "useraccount", "addFeedBack", params,
                new HttpRequestUtils.HttpCallback<ResultBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        toast("感谢您的反馈");
                        // Only success closes the screen; on failure or error the form stays
                        // filled so it can be sent again.
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the next instance starts with no type chosen.
        selectPosition = -1;
        super.onDestroy();
    }
}
