/*
 * Drives a points-deduction row on an order screen. It finds the row and two text views in a given
 * root, fetches the user's point balance and exchange rules over HTTP, and recomputes an
 * OrderPointDeduction whenever the rules, the order amount or the chosen point count change.
 * recalculate is the one path that updates state, redraws the row and notifies the listener.
 * Tapping the row either shows a toast explaining why points cannot be used or opens a bottom
 * sheet where the user enters a point count, checked against the current maximum. After destroy,
 * loads, amount updates and clicks all return early.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.Toast;

import com.norsalia.users.R;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.OrderPointAvailability;
import com.norsalia.users.tools.OrderPointDeduction;
import com.norsalia.users.tools.PropertyFeePointRule;
import com.norsalia.users.tools.PropertyPointParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class OrderPointDeductionController {
    public interface OnDeductionChangedListener {
        void onDeductionChanged(OrderPointDeduction deduction);
    }

    public interface OrderAmountProvider {
        String getOrderAmount();
    }

    /**
     * Optional. When null, the order amount changes only through updateOrderAmount.
     */
    private final OrderAmountProvider amountProvider;
    private OnDeductionChangedListener listener;

    /**
     * Nulled in destroy so the controller no longer holds the screen.
     */
    private Activity activity;
    private TextView infoTv;
    private TextView amountTv;

    /**
     * Numeric inputs are held as decimal strings. defaultNumber turns null or empty values into
     * "0", so until the config loads every input is zero.
     */
    private String pointBalance = "0";
    private String pointPerYuan = "0";
    private String pointPayMaxPercent = "0";
    private String orderAmount = "0";

    /**
     * The last applied point count, fed back into the next recalculation.
     */
    private long selectedPointUseNum;
    /**
     * Set once the user confirms a value in the dialog. It is passed to
     * PropertyFeePointRule.defaultPointUseNum together with the previous count and the new
     * maximum.
     */
    private boolean pointUseManuallyChanged;
    /**
     * These flags are volatile because the HTTP callback reads them off the main thread while the
     * main thread writes them.
     */
    private volatile boolean pointConfigLoaded;
    private volatile boolean pointConfigRequestInFlight;
    private volatile boolean destroyed;
    /**
     * An all-zero deduction gives render and the getters a value before any config arrives.
     */
    private OrderPointDeduction deduction = OrderPointDeduction.calculate("0", "0", "0", "0", 0L);

    public OrderPointDeductionController(Activity activity, View root, OnDeductionChangedListener listener) {
        this(activity, root, null, listener);
    }

    public OrderPointDeductionController(Activity activity, View root, OrderAmountProvider amountProvider,
                                         OnDeductionChangedListener listener) {
        this(activity, root, R.id.order_point_deduct_layout, R.id.order_point_deduct_info_tv,
                R.id.order_point_deduct_amount_tv, amountProvider, listener);
    }

    /**
     * Throws IllegalArgumentException if any of the three views is missing. Otherwise the row is
     * made visible and drawn at once with a zero balance.
     */
    public OrderPointDeductionController(Activity activity, View root, int layoutId, int infoViewId, int amountViewId,
                                         OrderAmountProvider amountProvider,
                                         OnDeductionChangedListener listener) {
        this.activity = activity;
        this.amountProvider = amountProvider;
        this.listener = listener;
        View deductLayout = root.findViewById(layoutId);
        infoTv = (TextView) root.findViewById(infoViewId);
        amountTv = (TextView) root.findViewById(amountViewId);
        if (deductLayout == null || infoTv == null || amountTv == null) {
            throw new IllegalArgumentException("Order point deduction layout is missing");
        }

        deductLayout.setVisibility(View.VISIBLE);
        deductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destroyed || OrderPointDeductionController.this.activity == null) {
                    return;
                }
                // The amount is refreshed first so the availability check sees the current order
                // total.
                refreshOrderAmount();
                // A non-empty message means points cannot be used now. It is judged from the
                // loaded flag, the rules, the amount and the current maximum.
                String unavailableMessage = OrderPointAvailability.unavailableMessage(
                        pointConfigLoaded,
                        pointBalance,
                        pointPerYuan,
                        pointPayMaxPercent,
                        orderAmount,
                        deduction.getMaxUsablePoints()
                );
                if (!TextUtils.isEmpty(unavailableMessage)) {
                    // Retries the config load only if it never succeeded. The in-flight flag in
                    // loadPointConfig prevents duplicate requests.
                    if (!pointConfigLoaded) {
                        loadPointConfig();
                    }
                    Toast.makeText(OrderPointDeductionController.this.activity, unavailableMessage,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                showPointDeductDialog();
            }
        });
        render();
    }

    public void loadPointConfig() {
        // Only one request runs at a time. The flag is cleared on failure, on an unusable response
        // and on success.
        if (destroyed || pointConfigRequestInFlight) {
            return;
        }
        pointConfigRequestInFlight = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("size", "1");
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "readProperty",
                "queryAppUserPointExchangeData", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        pointConfigRequestInFlight = false;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The response is dropped if the controller was destroyed while waiting or
                        // if the reply is not a usable success.
                        if (destroyed || !response.isSuccessful() || response.body() == null) {
                            pointConfigRequestInFlight = false;
                            return;
                        }
                        final PropertyPointParser.ExchangeResult result =
                                PropertyPointParser.parseExchange(response.body().string());
                        if (!result.success || result.info == null) {
                            pointConfigRequestInFlight = false;
                            return;
                        }
                        // Copied to a local because destroy on the main thread can null the field
                        // while this callback runs.
                        final Activity activityRef = activity;
                        if (destroyed || activityRef == null) {
                            return;
                        }
                        // State changes and recalculate touch views, so they are posted to the UI
                        // thread. destroyed is checked again there, since destroy may have run in
                        // between.
                        activityRef.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (destroyed) {
                                    return;
                                }
                                pointConfigRequestInFlight = false;
                                pointConfigLoaded = true;
                                pointBalance = defaultNumber(result.info.pointBalance);
                                pointPerYuan = defaultNumber(result.info.pointPerYuan);
                                pointPayMaxPercent = defaultNumber(result.info.pointPayMaxPercent);
                                if (amountProvider != null) {
                                    // The amount is re-read from the provider when the rules
                                    // arrive, so the first calculation uses the current total.
                                    orderAmount = defaultNumber(amountProvider.getOrderAmount());
                                }
                                recalculate();
                            }
                        });
                    }
                });
    }

    public void updateOrderAmount(String amount) {
        if (destroyed) {
            return;
        }
        String normalized = defaultNumber(amount);
        // The comparison is by string after normalizing, so "10" and "10.00" count as a change and
        // trigger a recalculation, while null and "" both equal "0".
        if (TextUtils.equals(orderAmount, normalized)) {
            return;
        }
        orderAmount = normalized;
        recalculate();
    }

    public void refreshOrderAmount() {
        if (destroyed) {
            return;
        }
        // Does nothing when no provider was given.
        if (amountProvider != null) {
            updateOrderAmount(amountProvider.getOrderAmount());
        }
    }

    public long getPointUseNum() {
        // Reports the count the last calculation settled on, which is what the row shows.
        return deduction.getSelectedPoints();
    }

    public String getPayableAmount() {
        return deduction.getPayableAmount();
    }

    /**
     * Does not cancel a pending request; its callback checks destroyed instead.
     */
    public void destroy() {
        destroyed = true;
        listener = null;
        infoTv = null;
        amountTv = null;
        activity = null;
    }

    private void recalculate() {
        if (destroyed) {
            return;
        }
        // The order matters: the maximum is computed first, then the default count is chosen
        // against it, then the full deduction is built from that count.
        long maxPoints = PropertyFeePointRule.maxUsablePoints(pointBalance, pointPerYuan,
                pointPayMaxPercent, orderAmount);
        selectedPointUseNum = PropertyFeePointRule.defaultPointUseNum(pointUseManuallyChanged,
                selectedPointUseNum, maxPoints);
        deduction = OrderPointDeduction.calculate(orderAmount, pointBalance, pointPerYuan,
                pointPayMaxPercent, selectedPointUseNum);
        // Adopts the count that calculate settled on, so the next dialog and the next
        // recalculation start from the value actually applied.
        selectedPointUseNum = deduction.getSelectedPoints();
        render();
        if (listener != null) {
            listener.onDeductionChanged(deduction);
        }
    }

    private void render() {
        // The text views are nulled by destroy, so this guard also covers calls after destroy.
        if (destroyed || infoTv == null || amountTv == null) {
            return;
        }
        infoTv.setText("你有" + formatNumber(pointBalance) + "积分可用");
        infoTv.setTextColor(activity.getResources().getColor(R.color.color_ff314a));
        amountTv.setText("-￥" + deduction.getDeductAmount());
    }

    private void showPointDeductDialog() {
        final Dialog dialog = createBottomDialog();
        TextView balanceTv = (TextView) dialog.findViewById(R.id.property_point_balance_tv);
        final EditText inputEt = (EditText) dialog.findViewById(R.id.property_point_input_et);
        final TextView ruleTv = (TextView) dialog.findViewById(R.id.property_point_rule_tv);
        TextView cancelTv = (TextView) dialog.findViewById(R.id.property_point_cancel_tv);
        TextView confirmTv = (TextView) dialog.findViewById(R.id.property_point_confirm_tv);
        ImageView closeIv = (ImageView) dialog.findViewById(R.id.property_point_close_iv);

        balanceTv.setText("当前积分：" + formatNumber(pointBalance));
        inputEt.setHint("使用积分（最高可用" + deduction.getMaxUsablePoints() + "）");
        // Prefills the field only when a positive count is already applied, with the cursor placed
        // at the end.
        if (selectedPointUseNum > 0) {
            inputEt.setText(String.valueOf(selectedPointUseNum));
            inputEt.setSelection(inputEt.length());
        }
        // The rule line is computed once for the prefilled text and then recomputed on every
        // keystroke by the watcher below.
        updatePointRuleText(ruleTv, inputEt.getText().toString());

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePointRuleText(ruleTv, s == null ? "" : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        closeIv.setOnClickListener(closeListener);
        cancelTv.setOnClickListener(closeListener);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = inputEt.getText().toString().trim();
                // Validation order: empty input shows a toast. Non-numeric or negative input is
                // rejected, so "12a" gives -1 and "-5" gives -5. Anything above the current
                // maximum shows a toast with that maximum. Zero is accepted and removes the
                // deduction.
                if (TextUtils.isEmpty(inputText)) {
                    showToast("请输入使用积分");
                    return;
                }
                long value = parsePointUseNum(inputText);
                if (value < 0) {
                    showToast("请输入正确的积分");
                    return;
                }
                if (value > deduction.getMaxUsablePoints()) {
                    showToast("最多可使用" + deduction.getMaxUsablePoints() + "积分");
                    return;
                }
                selectedPointUseNum = value;
                // The manual flag is set before recalculate so the rule keeps the user's choice
                // instead of a default.
                pointUseManuallyChanged = true;
                dialog.dismiss();
                recalculate();
            }
        });

        // The dialog is shown before focus and soft input mode are set. Its window then keeps the
        // keyboard open and resizes so the bottom sheet stays above the keyboard.
        dialog.show();
        inputEt.requestFocus();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Builds a full-width, content-high sheet pinned to the bottom of the screen that can be
     * dismissed by tapping outside it.
     */
    private Dialog createBottomDialog() {
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_property_point_deduct);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    private void updatePointRuleText(TextView ruleTv, String inputText) {
        // An empty field counts as "0" points, so the rule line always shows an amount.
        String amount = PropertyFeePointRule.deductAmount(TextUtils.isEmpty(inputText) ? "0" : inputText,
                pointPerYuan);
        ruleTv.setText(formatNumber(pointPerYuan) + "积分=￥1，当前使用积分=￥" + amount);
    }

    private void showToast(String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    private long parsePointUseNum(String text) {
        try {
            // Any parse failure, including text or a value beyond the long range, returns -1,
            // which the confirm handler rejects.
            return Long.parseLong(text);
        } catch (Exception e) {
            return -1;
        }
    }

    private String defaultNumber(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private String formatNumber(String value) {
        try {
            // stripTrailingZeros alone would turn 1200.00 into 1.2E+3; toPlainString yields
            // "1200", and "1.50" becomes "1.5". Unparsable input shows as "0".
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }
}
