package com.norsalia.users.ui.jiazheng;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;

/**
 * Bottom sheet of a home-service product with its product, spec and time lists and a quantity
 * stepper. No screen opens it yet; it holds what its first-commit binding fills in.
 */
public class JzAddCartDialog extends Dialog {
    LinearLayout llClose;
    ImageView imgJian;
    ImageView imgJia;
    TextView tvNumber;
    RecyclerView productRv;
    RecyclerView specRv;
    RecyclerView timeRv;
    TextView selectSevTv;
    TextView unitTv;
    TextView priceTv;
    TextView addTv;
    TextView buyTv;
    ImageView goodsImg;

    /**
     * Quantity shown in tvNumber. It starts at 1, imgJian never lowers it below 1, and imgJia
     * raises it with no upper limit.
     */
    private int number = 1;

    public JzAddCartDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // Inflated without a parent, so the root's layout_ sizes are dropped. The window
        // attributes below set the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jz_add_cart, null);
        // The fields used below get their values only from this bind, so it must stay ahead of
        // every listener and setText.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        // When there is no window, the sheet keeps the style's placement and size.
        if (window != null) {
            // Full width, pinned to the bottom, as tall as its content.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Shows the starting 1 before any tap.
        tvNumber.setText(String.valueOf(number));
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The quantity stays at 1 or more.
        imgJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number > 1) {
                    number--;
                    tvNumber.setText(String.valueOf(number));
                }
            }
        });
        imgJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number++;
                tvNumber.setText(String.valueOf(number));
            }
        });
    }

    /**
     * Called by the binding for the add-to-cart and buy buttons; with no caller to hand the choice
     * to, both close the sheet.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
            case R.id.buy_tv:
                dismiss();
                break;
            default:
                break;
        }
    }
}
