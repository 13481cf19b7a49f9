/*
 * Asks for an amount in a fixed-size centered dialog built on CustomDialog and passes the typed
 * text to InputRewardMoneryListener. init inflates and binds the layout, sets the window to 275 by
 * 145 dp, and routes both buttons to one click listener that switches on the view id. Cancel just
 * dismisses. OK rejects empty text with a toast and keeps the dialog open; otherwise it hands over
 * the raw string and dismisses.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

public class RewardMoneryDialog  extends CustomDialog {

    private LayoutInflater mInflater;

    EditText moneryEt;
    TextView cancelTv;
    TextView okTv;

    private InputRewardMoneryListener inputRewardMoneryListener;

    /**
     * Shared by both buttons; clicks from views with ids other than cancel_tv and ok_tv fall
     * through the switch and are ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.cancel_tv:
                    dismiss();
                    break;
                case R.id.ok_tv:
                    String money = moneryEt.getText().toString();
                    if(TextUtils.isEmpty(money)){
                        ToastUtils.getInstance(getContext()).showMessage("请输入打赏的金额");
                    }else{
                        // The amount is passed exactly as typed, without parsing. The listener is
                        // invoked directly, so it has to be set before OK is pressed.
                        inputRewardMoneryListener.inputRewardMoneryResult(money);
                        dismiss();
                    }

                    break;
            }
        }
    };


    public interface InputRewardMoneryListener{
        void inputRewardMoneryResult(String money);
    }

    public RewardMoneryDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public RewardMoneryDialog(Context context) {
        super(context);
        init();
    }

    private void init(){
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.dialog_reward_monery,null);
        ButterKnife.bind(this,view);
        setContentView(view);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        //获取当前窗口的宽高
        Display d = win.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = win.getAttributes();
        // Both sizes are fixed in dp, so the dialog keeps the same physical size on any screen.
        lp.width = Tools.dip2px(getContext(), 275); //宽度
        lp.height = Tools.dip2px(getContext(), 145); //高度
        win.setAttributes(lp);

        cancelTv.setOnClickListener(clickListener);
        okTv.setOnClickListener(clickListener);

    }


    public InputRewardMoneryListener getInputRewardMoneryListener() {
        return inputRewardMoneryListener;
    }

    public void setInputRewardMoneryListener(InputRewardMoneryListener inputRewardMoneryListener) {
        this.inputRewardMoneryListener = inputRewardMoneryListener;
    }
}
