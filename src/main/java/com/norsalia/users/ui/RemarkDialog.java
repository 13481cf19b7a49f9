/*
 * Collects a free-text remark in a centered dialog sized from the screen width, prefilled with an
 * earlier remark, and returns the text through OnReturnMessageListener when the finish button is
 * pressed. The constructor reads the display metrics before calling init, because init uses
 * metrics.widthPixels to size the window. A TextWatcher keeps a count/50 label in step with the
 * field.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;

import java.util.Locale;

/**
 * 描述：特殊备注对话框
 */
public class RemarkDialog extends Dialog {
    private DisplayMetrics metrics = new DisplayMetrics();//屏幕参数
    /**
     * String.format turns a length of 12 into "12/50"; the 50 is only text in the label.
     */
    private String format = "%d/50";//文本格式化格式

    ImageView closeIv;
    EditText remarkEt;
    TextView textLengthTip;
    Button finishBtn;

    private OnReturnMessageListener listener;
    public RemarkDialog(Context context, String remark) {
        super(context, R.style.SpecDialog);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        display.getMetrics(metrics);
        init(remark);
    }

    private void init(String lastRemark){
        setContentView(getLayoutInflater().inflate(R.layout.dialog_remarks,null));
        // ButterKnife.bind(this) resolves views through the dialog's window, so it has to follow
        // setContentView.
        ButterKnife.bind(this);

        Window window = getWindow();
        if(window!=null){
            WindowManager.LayoutParams params = window.getAttributes();
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_25);
            // Leaves a dp_25 margin on each side. For example, a 1080 px wide screen with a 75 px
            // dimension gives 1080 - 150 = 930 px.
            params.width = metrics.widthPixels - 2 * padding;
            params.height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);

            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        // The counter is set by hand here because the TextWatcher is attached only further down,
        // so this setText does not update the label. A null or empty previous remark leaves the
        // field blank and shows 0/50.
        if(lastRemark!=null&&lastRemark.length()>0){
            remarkEt.setText(lastRemark);
            textLengthTip.setText(String.format(Locale.SIMPLIFIED_CHINESE,format,lastRemark.length()));
        }else {
            textLengthTip.setText(String.format(Locale.SIMPLIFIED_CHINESE,format,0));
        }

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is returned even when it is empty, and dismiss follows whether or not a
                // listener is set.
                String remark = remarkEt.getText().toString();
                if(listener!=null){
                    listener.onReturn(remark);
                }
                dismiss();
            }
        });

        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // editable.length() counts chars, so the label always reflects the field's current
                // content after each edit.
                int length = editable.length();
                textLengthTip.setText(String.format(Locale.SIMPLIFIED_CHINESE,format,length));
            }
        });
    }

    public void setListener(OnReturnMessageListener listener){
        this.listener = listener;
    }

    //返回事件监听
    public interface OnReturnMessageListener{
        void onReturn(String message);
    }
}
