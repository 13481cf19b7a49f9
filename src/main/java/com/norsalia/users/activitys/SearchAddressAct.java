/*
 * Address search screen that hosts a SearchAddressFragment instead of searching itself. It reads
 * the caller's address and a flag, and shows an input hint chosen by the flag. Every text change
 * and each search button press hands the current text to the fragment as its search key. When the
 * fragment reports a picked address, the screen returns it under "addressItemBean" with result
 * code 0X10 and closes.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.fragments.SearchAddressFragment;

/**
 * 描述：地址搜索模块
 */
public class SearchAddressAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.input_search_et)
    EditText inputSearchEt;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.search_iv)
    TextView searchIv;
    // 从前一个页面传参
    private AddressItemBean baseAddressItemBean = null;
    private SearchAddressFragment searchAddressFragment = null;

    /**
     * 0 selects the literal hint text; any other value, including the default 1 used when the
     * caller passes none, uses the receive-address string resource.
     */
    private int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        // ---------读取前一个页面传递来的地址和标记----------
        Bundle addressBundle = getIntent().getExtras();
        // May be null if the caller sent no address; it is handed to the fragment as is.
        AddressItemBean addressItemBean = (AddressItemBean) addressBundle.getSerializable("addressItemBean");
        baseAddressItemBean = addressItemBean;
        flag = addressBundle.getInt("flag", 1);
        return R.layout.act_search_address;
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        backIv.setOnClickListener(this);
        searchIv.setOnClickListener(this);
        if (flag == 0) {
            inputSearchEt.setHint("请输入地址");
        } else {
            inputSearchEt.setHint(R.string.input_receive_address);
        }
        // The watcher is attached before the fragment is created, which is why it checks
        // searchAddressFragment for null.
        inputSearchEt.addTextChangedListener(textWatcher);
        searchAddressFragment = SearchAddressFragment.newInstance(baseAddressItemBean);
        searchAddressFragment.setAddressItemClickListener(new SearchAddressFragment.AddressItemClickListener() {
            @Override
            public void itemClick(AddressItemBean addressItemBean) {
                Intent it = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("addressItemBean", addressItemBean);
                it.putExtras(mBundle);
                setResult(0X10, it);
                finish();
            }
        });
        loadRootFragment(R.id.content_ll, searchAddressFragment);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_iv:
                if (searchAddressFragment != null) {
                    // The untrimmed text is passed, so spaces reach the fragment as typed.
                    searchAddressFragment.setSearchKey(inputSearchEt.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created by the field initializer during construction, so it already exists when doBusiness
     * attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (searchAddressFragment != null) {
                // Reads the whole field text rather than s; both hold the same content at this
                // point.
                searchAddressFragment.setSearchKey(inputSearchEt.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
