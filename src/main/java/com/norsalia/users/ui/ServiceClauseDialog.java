/*
 * Shows a dialog with the service-clause layout at 85% of the screen width; tapping the read text
 * closes it and then tells an optional listener. The constructor inflates and sets the content
 * first, then reads screen metrics and resizes the window. The context must be an Activity: the
 * constructor casts it to reach the window manager, so any other Context throws
 * ClassCastException.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norsalia.users.R;

public class ServiceClauseDialog extends Dialog implements View.OnClickListener{
    private View dialogView;
    private Context mContext;
    private LayoutInflater mInflater;
    private TextView text_read;
    public interface NewUserCancelListener{
        void newUserDoClose();
    }
    /**
     * Null until setNewUserCancelListener is called; onClick checks for null before using it.
     */
    private ServiceClauseDialog.NewUserCancelListener newUserCancelListener;
    public ServiceClauseDialog(Context context, int theme){
        super(context,theme);
        mContext = context;
        initView();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window win=this.getWindow();
        WindowManager.LayoutParams winparan=win.getAttributes();
        // Example: a 1080-pixel-wide screen gives 918 pixels. The int cast drops any fraction.
        winparan.width = (int) (displayMetrics.widthPixels*0.85);
        win.setAttributes(winparan);
    }

    private void initView(){
        mInflater = LayoutInflater.from(mContext);
        dialogView = mInflater.inflate(R.layout.dialog_service_clause, null);
        setContentView(dialogView);
         text_read = (TextView)dialogView.findViewById(R.id.text_read);
         text_read.setClickable(true);
         text_read.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text_read:
                // The dialog is dismissed before the callback, so the listener runs with it
                // already closed. With no listener set, the tap only closes it.
                dismiss();
                if (newUserCancelListener!=null){
                    newUserCancelListener.newUserDoClose();
                }
                break;
        }
    }
    public NewUserCancelListener getNewUserCancelListener() {
        return newUserCancelListener;
    }

    public void setNewUserCancelListener(NewUserCancelListener newUserCancelListener) {
        this.newUserCancelListener = newUserCancelListener;
    }
}
