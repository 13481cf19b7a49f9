/*
 * A dialog as wide as the screen that shows a price with a yuan suffix and a round head image,
 * with a close icon and a second action view. The two-argument constructor inflates
 * dialog_k_success, binds the four view fields through ButterKnife, sizes the window and attaches
 * the click handlers. The one-argument constructor only calls the Dialog constructor, so setdata
 * and the handlers depend on the two-argument one. Tapping the action view runs the registered
 * OnButtonclick and then dismisses the dialog.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.tools.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

public class KSuccessDialog extends Dialog {
    TextView tv_price;
    TextView tv_yq;
    ImageView img_close;
    CircleImageView head;
    private LayoutInflater inflater;
    private View view;
    private DisplayMetrics metrics = new DisplayMetrics();
    private Context context;
    private Activity activity;

    public KSuccessDialog(Context context) {
        super(context);
    }

    public KSuccessDialog(Context context, int theme_dialog) {
        super(context, theme_dialog);
        this.context = context;
        // The context must be an Activity. Any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        initDialog();
    }

    private void initDialog() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Fills metrics with the default display's size, so the window width below can use
        // widthPixels.
        wm.getDefaultDisplay().getMetrics(metrics);
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_k_success, null);
        setContentView(view);
        // Binding comes after setContentView so that ButterKnife finds the views inside the
        // dialog's content.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is the full screen width in pixels and the height wraps the content. For
            // example, a 1080-pixel-wide display gives a 1080-pixel-wide dialog.
            lp.width = metrics.widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        // init must run after binding, because it attaches listeners to the bound view fields.
        init();
    }

    public void setdata(String price, String head) {
        // For example, "30" is shown as "30元".
        tv_price.setText(price + "元");
        Tools.loadCircelImage(context,head,this.head);

    }

    private void init() {
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KSuccessDialog.this.dismiss();
            }
        });
        tv_yq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap does nothing and the dialog stays open.
                if (getOnButtonclick() != null) {
                    getOnButtonclick().click();
                    KSuccessDialog.this.dismiss();
                }
            }
        });
    }

    private OnButtonclick onButtonclick;

    public OnButtonclick getOnButtonclick() {
        return onButtonclick;
    }

    public void setOnButtonclick(OnButtonclick onButtonclick) {
        this.onButtonclick = onButtonclick;
    }

    public interface OnButtonclick {
        void click();
    }
}
