/*
 * Provides the complaint and suggestion form on top of BasePropertySubmitAct by supplying the
 * request name, the parameters, the validation and the page title that the base screen asks for.
 * initView starts an asynchronous fetch of the community list. The result is stored on the UI
 * thread, and the user picks from it in a searchable bottom-sheet dialog. That choice sets
 * complaintCommunityId, which validateInput requires and buildParams sends. A second dialog maps
 * the chosen type label to a number from 1 to 4 stored in suggestType.
 */
package com.norsalia.users.activitys;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PropertyDisplayItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyDisplayMapper;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SuggestionSubmitAct extends BasePropertySubmitAct {

    private TextView centerTv;
    private TextView typeTv;
    private View centerLl;
    private View typeLl;
    /**
     * Holds the community list; it is written only inside updateCenterLoadState's UI-thread
     * runnable.
     */
    private final List<PropertyDisplayItem> centers = new ArrayList<>();
    /**
     * centerLoading keeps at most one fetch in flight. centerLoaded separates a fetch that
     * succeeded with an empty list from one that failed or has not finished.
     */
    private boolean centerLoading;
    private boolean centerLoaded;
    /**
     * Id of the chosen community; it stays empty until one is picked from the dialog, and
     * submission is refused while it is empty.
     */
    private String complaintCommunityId = "";
    /**
     * "1" matches the first type label, which initView shows by default.
     */
    private String suggestType = "1";

    @Override
    public void initView(View view) {
        super.initView(view);
        centerTv = view.findViewById(R.id.property_submit_center_tv);
        typeTv = view.findViewById(R.id.property_submit_type_tv);
        centerLl = view.findViewById(R.id.property_submit_center_ll);
        typeLl = view.findViewById(R.id.property_submit_type_ll);
        setCenterText("请选择所属小区");
        setTypeText("服务建议");
        centerLl.setOnClickListener(this);
        typeLl.setOnClickListener(this);
        // The fetch starts as soon as the views exist, so the list is usually ready by the time
        // the user taps the picker.
        queryCenters();
    }

    @Override
    public void doBusiness(Context mContext) {
        subjectEt.setText("投诉建议");
    }

    @Override
    protected String requestName() {
        return "addAppPropertySuggest";
    }

    @Override
    protected Map<String, String> buildParams(String title, String content, String typeName) {
        // title and typeName are not sent. The community id comes from the global current
        // community, and complaintShopId comes from the dialog choice.
        Map<String, String> params = new HashMap<>();
        String communityConfigId = CommunityGlobal.getCurrentCommunityId();
        params.put("content", content);
        params.put("communityConfigId", communityConfigId);
        params.put("complaintShopId", complaintCommunityId);
        params.put("suggestType", suggestType);
        return params;
    }

    @Override
    protected String validateInput(String title, String content, String typeName) {
        // Returns the prompt text when no community has been chosen, and an empty string
        // otherwise.
        return TextUtils.isEmpty(complaintCommunityId) ? "请选择所属小区" : "";
    }

    @Override
    protected String pageTitle() {
        return "提交投诉建议";
    }

    @Override
    public void widgetClick(View view) {
        if (view.getId() == R.id.property_submit_center_ll) {
            showCenters();
        } else if (view.getId() == R.id.property_submit_type_ll) {
            showTypes();
        } else {
            super.widgetClick(view);
        }
    }

    private void queryCenters() {
        // Returning early here keeps repeated taps from starting parallel requests.
        if (centerLoading) {
            return;
        }
        centerLoading = true;
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "readProperty", "queryAppPropertyCenterList",
                new HashMap<String, String>(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        updateCenterLoadState(null, false);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-success HTTP status is treated like a network failure, so
                        // centerLoaded stays false and the next picker tap retries.
                        if (!response.isSuccessful()) {
                            updateCenterLoadState(null, false);
                            return;
                        }
                        List<PropertyDisplayItem> result = PropertyDisplayMapper.parsePropertyCenters(
                                response.body() == null ? "" : response.body().string());
                        // The fetch is marked loaded even when the parsed list is empty, so
                        // showCenters reports that no community exists instead of fetching again.
                        updateCenterLoadState(result, true);
                    }
                });
    }

    private void updateCenterLoadState(final List<PropertyDisplayItem> result, final boolean loaded) {
        // Once the activity is finishing, nothing is posted to its UI thread.
        if (isFinishing()) {
            return;
        }
        // OkHttp callbacks run off the main thread, so the flags and the list change on the UI
        // thread, where showCenters reads them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                centerLoading = false;
                centerLoaded = loaded;
                // A null result from a failure keeps whatever list was loaded before.
                if (result != null) {
                    centers.clear();
                    centers.addAll(result);
                }
            }
        });
    }

    private void showCenters() {
        if (centerLoading) {
            toast("小区加载中");
            return;
        }
        // For example, if the first fetch failed, centerLoaded is false and the tap starts a new
        // fetch. If the fetch succeeded with no items, the user is told there is nothing to
        // choose.
        if (centers.isEmpty()) {
            if (!centerLoaded) {
                queryCenters();
                toast("正在获取所属小区");
            } else {
                toast("暂无可选小区");
            }
            return;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < centers.size(); i++) {
            names.add(centers.get(i).title);
        }
        showSelectionDialog("选择所属小区", names, true, new OnSelectionListener() {
            @Override
            public void onSelected(String name) {
                // Options are matched back to their items by title, so if two communities share a
                // title, the first one wins.
                for (PropertyDisplayItem center : centers) {
                    if (TextUtils.equals(center.title, name)) {
                        complaintCommunityId = center.id;
                        setCenterText(center.title);
                        break;
                    }
                }
            }
        });
    }

    private void showTypes() {
        final List<String> names = new ArrayList<>();
        names.add("服务建议");
        names.add("问题反馈");
        names.add("工作改进");
        names.add("其他");
        showSelectionDialog("选择类型", names, false, new OnSelectionListener() {
            @Override
            public void onSelected(String name) {
                // For example, choosing the second label gives index 1, so suggestType becomes
                // "2". A name not in the list leaves the type unchanged.
                int index = names.indexOf(name);
                if (index >= 0) {
                    // suggestion types are numbered from 1
                    suggestType = String.valueOf(index + 1);
                    setTypeText(name);
                }
            }
        });
    }

    private void showSelectionDialog(String title, final List<String> options, final boolean searchable,
                                     final OnSelectionListener listener) {
        // The dialog is built anew on each call and placed as a full-width sheet at the bottom of
        // the screen.
        final Dialog dialog = new Dialog(this, com.norsalia.users.R.style.ActionSheetDialogStyle);
        dialog.setContentView(com.norsalia.users.R.layout.dialog_suggestion_select);
        TextView titleTv = dialog.findViewById(com.norsalia.users.R.id.suggestion_select_title_tv);
        ImageView closeIv = dialog.findViewById(com.norsalia.users.R.id.suggestion_select_close_iv);
        EditText searchEt = dialog.findViewById(com.norsalia.users.R.id.suggestion_select_search_et);
        RecyclerView listRv = dialog.findViewById(com.norsalia.users.R.id.suggestion_select_rv);
        titleTv.setText(title);
        searchEt.setVisibility(searchable ? View.VISIBLE : View.GONE);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter works on this copy, so filtering never changes the caller's list, which
        // stays the source for every new filter pass.
        final List<String> filteredOptions = new ArrayList<>(options);
        final CommonAdapter<String> adapter = new CommonAdapter<String>(this,
                com.norsalia.users.R.layout.item_suggestion_select_option, filteredOptions) {
            @Override
            public void convert(ViewHolder holder, final String option) {
                holder.setText(com.norsalia.users.R.id.suggestion_select_option_tv, option);
                // A row click hands the row's text to the listener and then closes the dialog.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSelected(option);
                        dialog.dismiss();
                    }
                });
            }
        };
        listRv.setAdapter(adapter);
        // Only searchable dialogs get a watcher; the type dialog hides the search box.
        if (searchable) {
            searchEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The keyword is trimmed. An empty keyword restores the full list, and
                    // otherwise String.contains keeps options holding that exact case-sensitive
                    // substring.
                    String keyword = s.toString().trim();
                    filteredOptions.clear();
                    for (String option : options) {
                        if (TextUtils.isEmpty(keyword) || option.contains(keyword)) {
                            filteredOptions.add(option);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        closeIv.setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // getWindow can return null, so the layout changes are applied only when a window exists:
        // bottom gravity, full width, content height and a 50 percent dim behind.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void setCenterText(String text) {
        centerTv.setText(text);
        // The placeholder text is drawn in the lighter color, and any chosen community name in the
        // darker one.
        centerTv.setTextColor(getResources().getColor(TextUtils.equals(text, "请选择所属小区")
                ? com.norsalia.users.R.color.color_999999 : com.norsalia.users.R.color.color_333333));
    }

    private void setTypeText(String text) {
        typeTv.setText(text);
    }

    @Override
    public int getLayout() {
        return R.layout.act_suggestion_submit;
    }

    private interface OnSelectionListener {
        void onSelected(String name);
    }
}
