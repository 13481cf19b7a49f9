/*
 * Lets the user report errors in one entry. It loads a list of error options from the server,
 * shows them as a checklist, and posts the checked options together with a free-text description.
 * The entry id comes from the launch bundle. The list request starts in doBusiness, and only its
 * success handler creates the adapter, so commit sends nothing until that load has succeeded and
 * at least one option is checked. The title-bar text and the bottom button both call commit, and a
 * successful post closes the screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.BmhyErrorsAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ReportListResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BmhyErrorAct extends BaseActivity {
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    EditText more_et;
    TextView currentLengthTv;
    RecyclerView errors_rv;
    TextView commit_btn;

    BmhyErrorsAdapter errorsAdapter;
    /**
     * Error options shown in the list; a successful load replaces this list with the server's list
     * rather than appending to it.
     */
    List<String> errors = new ArrayList<>();
    /**
     * Identifier of the entry being corrected; it is taken from the launch bundle and sent
     * unchanged as the "entId" field of the report.
     */
    String entId = "";

    @Override
    public void initParms(Bundle parms) {
        // Overwrites the empty default; if the bundle has no "entId", getString returns null and
        // commit puts that null in the request map.
        entId = parms.getString("entId");
    }

    @Override
    public int getLayout() {
        return R.layout.act_bmhy_error;
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText("纠错");
        backIv.setOnClickListener(this);
        rightTv.setText("提交");
        rightTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(this);
        commit_btn.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        queryErrorCorrection();
        // The watcher keeps the character counter in step with the description field after every
        // edit.
        more_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole current text, not just the latest change, so pasting or
                // deleting several characters still leaves the counter exact; typing a fifth
                // character shows 5.
                currentLengthTv.setText("" + more_et.getText().toString().length());
            }
        });
    }

    private void queryErrorCorrection() {
        // The request has no parameters besides the command names passed to doPost, so the map
        // stays empty.
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.app.example/xtwl_read_interface/cmd/", "readSquareSay", "queryErrorCorrection", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String t) {
                ReportListResultBean resultBean = JSON.parseObject(t, ReportListResultBean.class);

                // Only a non-null result with a non-empty list builds the adapter; a missing or
                // empty list leaves the RecyclerView without one, and commit then has nothing to
                // send.
                if (resultBean.getResult() != null && resultBean.getResult().getList() != null && resultBean.getResult().getList().size() > 0) {
                    errors = resultBean.getResult().getList();
                    setErrorCorrection();
                }
            }

            @Override
            public void fail(String failCode, String error) {
                // A server-side failure shows the server's message, while a connection failure
                // shows the generic bad-network string.
                toast(error);
            }

            @Override
            public void connectFail(String ex) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Called only from a successful load: sets a vertical layout, a divider of size 1 in the
     * ededed colour, and an adapter over the current errors list.
     */
    private void setErrorCorrection() {
        errors_rv.setLayoutManager(new LinearLayoutManager(mContext));
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_ededed)
                .size(1)
                .build();
        errors_rv.addItemDecoration(horizontalDividerItemDecoration);
        errorsAdapter = new BmhyErrorsAdapter(mContext, errors);
        errors_rv.setAdapter(errorsAdapter);
    }

    private void commit() {
        String content = "";
        if (errorsAdapter != null) {
            // Joins the options checked in the adapter with a comma and a space, so checked items
            // "A" and "B" become "A, B"; without an adapter the content stays empty.
            content = TextUtils.join(", ", errorsAdapter.getCheckErrorsList());
        }
        // Returns silently when no option is checked or the list never loaded, so a description
        // alone can't be submitted.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("entId", entId);
        map.put("content", content);
        // The description is sent as typed and may be empty.
        map.put("description", more_et.getText().toString());
        OkHttpUtils.getInstance().doPost("https://write.app.example/xtwl_write_interface/cmd/", "writeSquareSay", "addEntError", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String t) {
                // Any success callback shows a confirmation toast and closes the screen; the
                // parsed bean is not inspected.
                ResultBean resultBean = JSON.parseObject(t, ResultBean.class);
                toast("提交成功");
                finish();
            }

            @Override
            public void fail(String failCode, String error) {
                toast(error);
            }

            @Override
            public void connectFail(String ex) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // The title-bar text and the bottom button submit the same report.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_btn:
            case R.id.right_tv:
                commit();
                break;
            default:
                break;
        }
    }
}
