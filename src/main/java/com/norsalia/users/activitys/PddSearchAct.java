/*
 * Search screen that hosts a YouxuanSearchFragment in content_ll and passes the typed keyword to
 * it. The search button and the keyboard's search action both end in onSearchClick, which checks
 * the text, forwards it and hides the keyboard. The fragment is only created in doBusiness, so a
 * search that fires before then stores the keyword but updates nothing.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.YouxuanSearchFragment;
import com.norsalia.users.ui.EnterActionListener;

public class PddSearchAct extends BaseActivity {
    /**
     * View fields filled by ButterKnife.bind in onCreate from ids in act_pdd_search_result.
     */
    ImageView backIv;
    EditText searchEt;
    LinearLayout searchLl;
    TextView searchTv;
    LinearLayout contentLl;

    private YouxuanSearchFragment youxuanSearchFragment;

    private String DEFAULT_SEARCH_HINT = "搜索商品";

    private String keyWords = "";

    @Override
    public int getLayout() {
        return R.layout.act_pdd_search_result;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        searchTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        searchEt.setHint(DEFAULT_SEARCH_HINT);
        searchEt.setOnClickListener(this);
        // IME_ACTION_SEARCH shows a search key on the soft keyboard; the listener's onEnter
        // callback runs the same search as a tap on search_tv.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new EnterActionListener(new EnterActionListener.Callback() {
            @Override
            public void onEnter() {
                onSearchClick();
            }
        }));
    }

    @Override
    public void doBusiness(Context mContext) {
        youxuanSearchFragment = new YouxuanSearchFragment();

        // The fragment fills content_ll; keeping the reference lets onSearchClick push new
        // keywords into it.
        loadRootFragment(R.id.content_ll, youxuanSearchFragment);

    }

    @Override
    public void widgetClick(View v) {
        // Only back_iv and search_tv have cases; clicks on searchEt fall to default and do nothing
        // here.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_tv:
                onSearchClick();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void onSearchClick() {
        // An empty field shows the input_search_key toast and keeps the previous keyWords. For
        // example, searching "shoes", then clearing the field and searching again leaves keyWords
        // as "shoes" and the fragment untouched.
        String key = searchEt.getText().toString();
        if (TextUtils.isEmpty(key)) {
            toast(R.string.input_search_key);
        } else {
            keyWords = key;
            if (youxuanSearchFragment != null) {
                youxuanSearchFragment.setSearchKey(keyWords);
            }
        }
        // Runs for empty and non-empty input alike, so the keyboard closes even when only the
        // toast is shown.
        closeKeyboard();
    }

    private void closeKeyboard() {
        View view = getWindow().peekDecorView();//输入法将焦点转移到其他地方，只要执行此方法才会取消掉输入法。
        // peekDecorView returns null before the window's decor exists; in that case there is no
        // token and nothing is hidden.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
