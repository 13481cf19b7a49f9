/*
 * Wraps a JiazhengSearchResultFragment with a search box. The fragment gets the search position
 * once, in doBusiness, as string lat and lng arguments, and every later search only calls its
 * queryData with new text. The first query uses the keywords passed in, even an empty one, while a
 * search from the keyboard or the search button is refused when the trimmed box is empty.
 */
package com.norsalia.users.activitys.jiazheng;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.fragments.jiazheng.JiazhengSearchResultFragment;
import com.norsalia.users.tools.Tools;

/**
 * 家政搜索页：输入关键字后在下方的结果页里搜索家政服务。搜索位置用打开方带来的地址
 * （chooseAddressBean），没有时用当前定位，再没有时用默认点。
 */
public class JiazhengMainSearchAct extends BaseActivity {

    ImageView backIv;
    EditText etSearch;
    TextView tvSearch;

    private String keywords = "";
    private AddressItemBean chooseAddressBean;
    private JiazhengSearchResultFragment resultFragment;

    @Override
    public int getLayout() {
        return R.layout.act_jiazheng_main_search;
    }

    @Override
    public void initParms(Bundle parms) {
        // Both extras are optional: keywords defaults to empty and chooseAddressBean is null when
        // absent.
        keywords = parms.getString("keywords", "");
        chooseAddressBean = (AddressItemBean) parms.getSerializable("chooseAddressBean");
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        etSearch = findViewById(R.id.etSearch);
        tvSearch = findViewById(R.id.tvSearch);
        setBarColor(R.color.color_ffffff, true);
        backIv.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        etSearch.setHint("搜索家政服务");
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only the IME search action is consumed; returning false for other actions keeps the
        // keyboard's default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // Prefills the box so the shown text matches the first query.
        etSearch.setText(keywords);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Fallback position, overwritten below first by the opener's address, else by the current
        // location.
        double latitude = 25.558163;
        double longitude = 103.256559;
        if (chooseAddressBean != null) {
            latitude = chooseAddressBean.getLatitude();
            longitude = chooseAddressBean.getLongitude();
        } else if (ContactUtils.baseLocation != null) {
            latitude = ContactUtils.baseLocation.getLatitude();
            longitude = ContactUtils.baseLocation.getLongitude();
        }
        resultFragment = new JiazhengSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lat", String.valueOf(latitude));
        bundle.putString("lng", String.valueOf(longitude));
        // Set before loadRootFragment attaches the fragment.
        resultFragment.setArguments(bundle);
        // Kept until the page is first shown, where the first search runs.
        resultFragment.queryData(true, keywords);
        loadRootFragment(R.id.flSearchResult, resultFragment);
    }

    private void search() {
        String text = etSearch.getText().toString().trim();
        // An empty or blank entry shows a toast and keeps the current results.
        if (TextUtils.isEmpty(text)) {
            toast("请输入搜索内容");
            return;
        }
        // Hides the keyboard before the results reload.
        Tools.hideInput(etSearch);
        resultFragment.queryData(true, text);
    }

    @Override
    public void widgetClick(View v) {
        // back_iv and tvSearch are the two views registered with this in initView; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tvSearch:
                search();
                break;
            default:
                break;
        }
    }
}
