/*
 * Presents refund reasons in a full-width RecyclerView dialog at the bottom of the screen and
 * reports the picked ReasonBean through ChooseReasonListener. Every constructor funnels into init,
 * which binds the views, sizes the window and wires the confirm button. showThis stores the list,
 * creates a RefundReasonAdapter seeded with the last confirmed position and shows the dialog. On
 * confirm, the handler reads the adapter's current checked position, saves it in mCheckedPos, and
 * looks the bean up in that same stored list.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.RefundReasonAdapter;
import com.norsalia.users.beans.RefundReasonResult;
import com.norsalia.users.tools.ToastUtils;

import java.util.List;

public class RefundReasonDialog extends Dialog {
    private LayoutInflater mInflater;
    RecyclerView reasonRv;

    private List<RefundReasonResult.ResultBean.ReasonBean>  mReasonBeen;
    private RefundReasonAdapter refundReasonAdapter;
    private ChooseReasonListener chooseReasonListener;

    TextView sureTv;
    /**
     * -1 means no choice has been confirmed yet. The value is handed to each new adapter that
     * showThis creates.
     */
    private int mCheckedPos = -1;


    public RefundReasonDialog(Context context) {
        super(context);
        init();
    }

    public RefundReasonDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected RefundReasonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init(){
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.view_refund_reason,null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        //获取当前窗口的宽高
        Display d = win.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = win.getAttributes();
        // Only the width is changed, to the display width; the height keeps the value already in
        // the window attributes.
        lp.width = d.getWidth(); //宽度占满
        win.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        reasonRv.setLayoutManager(new LinearLayoutManager(getContext()));
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(refundReasonAdapter!=null){
                    int pos = refundReasonAdapter.getCurrentCheckedPos();
                    mCheckedPos = pos;
                    // A position of -1 shows a toast asking for at least one reason. dismiss below
                    // still runs, so the dialog closes either way, and it also closes with no
                    // result when showThis never created an adapter.
                    if(mCheckedPos!= -1){
                        RefundReasonResult.ResultBean.ReasonBean reasonBean = mReasonBeen.get(pos);
                        if(getChooseReasonListener()!=null){
                            getChooseReasonListener().chooseReasonResult(reasonBean);
                        }
                    }else{
                        ToastUtils.getInstance(getContext()).showMessage("请至少选择一项理由");
                    }
                }
                dismiss();
            }
        });

    }

    public void showThis(List<RefundReasonResult.ResultBean.ReasonBean>  reasonBeen){
        // A null or empty list leaves the dialog hidden and keeps the previous list and adapter.
        if(reasonBeen!=null&&reasonBeen.size()>0){
            mReasonBeen = reasonBeen;

            refundReasonAdapter = new RefundReasonAdapter(getContext(), reasonBeen, mCheckedPos);
            reasonRv.setAdapter(refundReasonAdapter);
            show();
        }
    }

    public ChooseReasonListener getChooseReasonListener() {
        return chooseReasonListener;
    }

    public void setChooseReasonListener(ChooseReasonListener chooseReasonListener) {
        this.chooseReasonListener = chooseReasonListener;
    }

    public interface ChooseReasonListener{
        void chooseReasonResult(RefundReasonResult.ResultBean.ReasonBean reasonBean);
    }
}
