/*
 * Screen for editing an estimated goods price. It shows the price passed in and blanks input that
 * parses to zero unless it can still grow into a price under one. On confirm it hides the keyboard
 * and returns the trimmed text under "price" with result code 0X01; cancel closes without setting
 * a result.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.NumberUtils;

import java.math.BigDecimal;

public class RunShopPriceAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.et_price)
    EditText et_Price;
    /**
     * Price passed in by the caller; null when the "price" key is absent, which setText shows as
     * an empty field.
     */
    private String price = "";

    @Override
    public void initParms(Bundle parms) {
        price = parms.getString("price");
    }

    @Override
    public int getLayout() {
        return R.layout.act_run_shop_price;
    }

    @Override
    public void initView(View view) {
        backTv.setText("取消");
        backIv.setVisibility(View.GONE);
        titleTv.setText("预估商品费");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("确定");
        backTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        // The initial price is set before the watcher is attached, so it is shown without the zero
        // filter.
        et_Price.setText(price);
        et_Price.addTextChangedListener(watcher);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.right_tv:
                Intent it = new Intent();
                // Returned even when the field is empty, in which case the caller gets an empty
                // string.
                it.putExtra("price", et_Price.getText().toString().trim());
                setResult(0X01, it);
                // Hides the soft keyboard through the decor view's window token before the screen
                // closes.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Detaching the watcher keeps setText("") below from re-entering afterTextChanged; it
            // is attached again at the end.
            et_Price.removeTextChangedListener(this);
            BigDecimal bigDecimal = NumberUtils.getBigDecimal(s.toString());
            // A value that parses to zero empties the field, unless it may still be the start of a
            // price under one, such as "0", "0." or "0.0".
            if (bigDecimal.doubleValue() == 0 && !s.toString().matches("0(\\.0*)?")) {
                // For example "0.00" matches the pattern and stays, while "00" does not and is
                // cleared when it parses to zero.
                et_Price.setText("");
            }
            et_Price.addTextChangedListener(this);
        }
    };
}
