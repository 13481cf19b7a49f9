/*
 * Shows the dialog_explain layout as a dialog 85% as wide as the screen, closes it when its
 * text_read view is tapped, and then tells an optional listener.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norsalia.users.R;

public class ExplainDialog extends Dialog implements View.OnClickListener {
    private TextView text_read;
    private LayoutInflater mInflater;
    private Context mContext;
    private View dialogView;
    private NewUserCancelListener newUserCancelListener;

    public ExplainDialog(Context context,int theme) {
        super(context,theme);
        mContext = context;
        // Content is set before the window width is changed. The context must be an Activity
        // because of the cast below.
        initView();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Example: a display 1080px wide gives a dialog 918px wide.
        lp.width = (int)(metrics.widthPixels*0.85);
        dialogWindow.setAttributes(lp);
    }

    private void initView(){
        mInflater = LayoutInflater.from(mContext);
        dialogView = mInflater.inflate(R.layout.dialog_explain, null);
        setContentView(dialogView);
        text_read = dialogView.findViewById(R.id.text_read);
        text_read.setClickable(true);
        text_read.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text_read:
                // The listener runs after dismiss has been called, and only when one has been set.
                this.dismiss();

                if(newUserCancelListener!=null){
                    newUserCancelListener.newUserDoClose();
                }
                break;
            default:
                break;
        }
    }

    public NewUserCancelListener getNewUserCancelListener() {
        return newUserCancelListener;
    }

    public void setNewUserCancelListener(NewUserCancelListener newUserCancelListener) {
        this.newUserCancelListener = newUserCancelListener;
    }

    public interface NewUserCancelListener{
        public void newUserDoClose();
    }
}
