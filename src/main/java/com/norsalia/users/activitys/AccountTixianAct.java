/*
 * Withdraws an amount to the user's bound Alipay account. doBusiness starts two independent
 * requests. The account query sets the withdrawable amount and may replace the minimum passed in
 * the start bundle. The Alipay query fills the payee fields, and onRestart runs it again after the
 * account screen. Pressing commit checks the typed amount against those fields in a fixed order
 * and only then posts the withdrawal, closing the screen when it succeeds.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AccountInfoResult;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 提现：把返佣（drawType "2"）或返利（drawType "1"）的可提取金额提到绑定的支付宝账户。
 */
public class AccountTixianAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    LinearLayout alipayAccountLl;
    TextView alipayAccountTv;
    TextView canDrawTv;
    EditText moneyEt;
    TextView allTv;
    TextView tipTv;
    TextView commitTv;

    /**
     * Minimum withdrawal as a decimal string. It starts from the bundle's "minMoney" and is
     * replaced by the server's userMinDrawmoney whenever that is non-empty.
     */
    private String minMoney = "0";
    /**
     * Taken from the start bundle; the Alipay account screen opens only when this has at least 11
     * characters.
     */
    private String account;
    private String drawType = "1";
    /**
     * The amount that may be withdrawn, kept as the server's string; "0" until the account query
     * succeeds, so a withdrawal is refused before it.
     */
    private String canDrawMoney = "0";
    /**
     * Set by queryAlipayAccount; both become null when the reply has no result object, and an
     * empty alipayAccount blocks commit.
     */
    private String payeeName;
    private String alipayAccount;

    @Override
    public int getLayout() {
        return R.layout.act_account_tixian;
    }

    @Override
    public void initParms(Bundle parms) {
        // An empty or missing "minMoney" falls back to "0", which imposes no minimum beyond the
        // positive-amount check.
        minMoney = TextUtils.isEmpty(parms.getString("minMoney")) ? "0" : parms.getString("minMoney");
        account = parms.getString("account");
        // Anything other than "2" is treated as 返利 by the title and by queryAccountInfo, since
        // both test only for "2".
        drawType = TextUtils.isEmpty(parms.getString("drawType")) ? "1" : parms.getString("drawType");
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        alipayAccountLl = (LinearLayout) findViewById(R.id.alipay_account_ll);
        alipayAccountTv = (TextView) findViewById(R.id.alipay_account_tv);
        canDrawTv = (TextView) findViewById(R.id.can_draw_tv);
        moneyEt = (EditText) findViewById(R.id.money_et);
        allTv = (TextView) findViewById(R.id.all_tv);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        commitTv = (TextView) findViewById(R.id.commit_tv);

        titleTv.setText("2".equals(drawType) ? "返佣提取" : "返利提取");
        tipTv.setText("最低提取额度" + minMoney + "元");
        backIv.setOnClickListener(this);
        alipayAccountLl.setOnClickListener(this);
        allTv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryAccountInfo();
        queryAlipayAccount();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The Alipay account may have been added or changed on AlipayAccountAct.
        queryAlipayAccount();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.alipay_account_ll:
                // A null, empty or shorter-than-11 account stops here with a toast, so
                // AlipayAccountAct is never opened without a phone number.
                if (TextUtils.isEmpty(account) || account.length() < 11) {
                    toast("请先绑定手机号");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("account", account);
                bundle.putString("name", payeeName);
                bundle.putString("aliAccount", alipayAccount);
                startActivity(AlipayAccountAct.class, bundle);
                break;
            case R.id.all_tv:
                // Copies the withdrawable amount string as it is, then puts the cursor after it.
                moneyEt.setText(canDrawMoney);
                moneyEt.setSelection(moneyEt.getText().length());
                break;
            case R.id.commit_tv:
                checkAndWithdraw();
                break;
        }
    }

    /**
     * Checks run in this order, and the first failure shows its toast and returns: bound account,
     * non-empty input, parseable decimal, positive, not below minMoney, not above canDrawMoney.
     * With minMoney "10" and canDrawMoney "50.5", "5" fails the minimum and "60" fails the
     * ceiling. "50.50" passes, since compareTo ignores scale.
     */
    private void checkAndWithdraw() {
        String moneyStr = moneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(alipayAccount)) {
            toast("请先添加收款账户");
            return;
        }
        if (TextUtils.isEmpty(moneyStr)) {
            toast("请输入提取金额");
            return;
        }
        BigDecimal money;
        try {
            money = new BigDecimal(moneyStr);
        } catch (NumberFormatException e) {
            toast("请输入正确的金额");
            return;
        }
        // "0" and "0.00" both compare equal to zero and are refused, as are negatives.
        if (money.compareTo(BigDecimal.ZERO) <= 0) {
            toast("请输入正确的金额");
        } else if (money.compareTo(toDecimal(minMoney)) < 0) {
            toast("最低提取额度" + minMoney + "元");
        } else if (money.compareTo(toDecimal(canDrawMoney)) > 0) {
            toast("提取金额不能大于可提取金额");
        } else {
            // The trimmed text as typed is sent, not a reformatted BigDecimal.
            withdraw(moneyStr);
        }
    }

    /**
     * An unparseable string counts as zero. A bad minMoney therefore imposes no minimum, while a
     * bad canDrawMoney refuses every positive amount.
     */
    private BigDecimal toDecimal(String value) {
        try {
            return new BigDecimal(value);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 可提取金额：返佣取 localAmount，返利取 balance，与账户余额页的两栏一致。
     */
    private void queryAccountInfo() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "pdd", "queryAccountInfo", params, new LoadingListener(AccountTixianAct.this) {
            @Override
            public void success(String result) {
                // A null parse or a missing result leaves canDrawMoney unchanged, which is "0" on
                // first load.
                AccountInfoResult accountInfoResult = JSON.parseObject(result, AccountInfoResult.class);
                if (accountInfoResult != null && accountInfoResult.getResult() != null) {
                    AccountInfoResult.AccountInfoBean bean = accountInfoResult.getResult();
                    String amount = "2".equals(drawType) ? bean.getLocalAmount() : bean.getBalance();
                    canDrawMoney = TextUtils.isEmpty(amount) ? "0" : amount;
                    if (!TextUtils.isEmpty(bean.getUserMinDrawmoney())) {
                        minMoney = bean.getUserMinDrawmoney();
                        tipTv.setText("最低提取额度" + minMoney + "元");
                    }
                }
                // Runs even when the result was missing, so the label always shows the current
                // value.
                canDrawTv.setText("可提取金额" + canDrawMoney + "元");
            }
        });
    }

    /**
     * 查询已绑定的支付宝收款账户
     */
    private void queryAlipayAccount() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "useraccount", "queryWithdrawAliPayAccount", params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                // Both fields are overwritten on every success, so an account removed on the
                // server clears them here.
                JSONObject root = JSON.parseObject(result);
                JSONObject data = root == null ? null : root.getJSONObject("result");
                payeeName = data == null ? null : data.getString("payeeName");
                alipayAccount = data == null ? null : data.getString("alipayAccount");
                if (TextUtils.isEmpty(alipayAccount)) {
                    alipayAccountTv.setText("添加支付宝收款账户");
                } else {
                    // Shows "name account" when the payee name is present, otherwise the account
                    // alone.
                    alipayAccountTv.setText((TextUtils.isEmpty(payeeName) ? "" : payeeName + " ") + alipayAccount);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Only the label changes; payeeName and alipayAccount keep whatever an earlier
                // success stored.
                alipayAccountTv.setText("添加支付宝收款账户");
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {

            }
        });
    }

    private void withdraw(String money) {
        HashMap<String, String> params = new HashMap<>();
        // The same drawType that chose which balance was displayed goes out with the amount.
        params.put("drawType", drawType);
        params.put("money", money);
        OkHttpUtils.getInstance().doPost("https://write.app.example/xtwl_write_interface/cmd/", "wuseraccount", "userWithdrawMoney", params, new LoadingListener(AccountTixianAct.this) {
            @Override
            public void success(String result) {
                // finish returns to the previous screen; a later visit loads both amounts afresh
                // through doBusiness.
                toast("提现申请已提交");
                finish();
            }
        });
    }
}
