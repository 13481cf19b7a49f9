/*
 * Shows the card number and balance of the electronic wallet. It first uses the balance bean
 * cached on CommonApplication, if that bean has a result, and then asks queryIcbcBalance for a
 * fresh one; the request runs again each time the screen restarts. A response with a result
 * replaces the cached bean and repaints the screen through showBalance, so the shared copy and the
 * screen stay in step. A response without a result leaves both as they were. The pay code link
 * opens EWalletPayCodeAct.
 */
package com.norsalia.users.activitys.purses;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommonApplication;
import com.norsalia.users.beans.purses.EPursesUserBalanceBean;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.HashMap;

/**
 * 电子钱包（工会卡）：卡号与余额，付款码入口。只在已开户（有卡号）时由首页菜单打开。
 */
public class EWalletAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView cardTv;
    TextView balanceTv;
    TextView payCodeTv;

    @Override
    public int getLayout() {
        return R.layout.act_e_wallet;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        cardTv = (TextView) findViewById(R.id.e_wallet_card_tv);
        balanceTv = (TextView) findViewById(R.id.e_wallet_balance_tv);
        payCodeTv = (TextView) findViewById(R.id.e_wallet_pay_code_tv);
        titleTv.setText("电子钱包");
        backIv.setOnClickListener(this);
        payCodeTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        EPursesUserBalanceBean cached = CommonApplication.getInstance().pursesUserBalanceBean;
        if (cached != null && cached.getResult() != null) {
            // The cached values fill the screen at once, so the card and balance are not blank
            // while the request runs.
            showBalance(cached);
        }
        queryBalance();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another activity, such as the pay code screen, asks for the balance
        // again.
        queryBalance();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.e_wallet_pay_code_tv:
                startActivity(EWalletPayCodeAct.class);
                break;
        }
    }

    private void showBalance(EPursesUserBalanceBean bean) {
        String card = bean.getResult().getIcbcCard();
        // Only the last four digits of the card are shown.
        if (!TextUtils.isEmpty(card) && card.length() > 4) {
            // Keeps only the last four characters, e.g. "12345678" becomes "**** **** **** 5678";
            // null, empty and values of four characters or fewer are shown as they are.
            card = "**** **** **** " + card.substring(card.length() - 4);
        }
        cardTv.setText(card);
        // A null or empty balance shows "¥0.00"; any other value is shown as the server sent it,
        // e.g. "12.5" appears as "¥12.5".
        balanceTv.setText("¥" + (TextUtils.isEmpty(bean.getResult().getBanance()) ? "0.00" : bean.getResult().getBanance()));
    }

    private void queryBalance() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "icbc", "queryIcbcBalance", params, new LoadingListener(EWalletAct.this) {
            @Override
            public void success(String responseStr) {
                EPursesUserBalanceBean bean = JSON.parseObject(responseStr, EPursesUserBalanceBean.class);
                // A response that cannot be parsed, or has no result, changes neither the cache
                // nor the screen.
                if (bean != null && bean.getResult() != null) {
                    // Kept on the application so the home menu knows the account is open.
                    CommonApplication.getInstance().pursesUserBalanceBean = bean;
                    showBalance(bean);
                }
            }
        });
    }
}
