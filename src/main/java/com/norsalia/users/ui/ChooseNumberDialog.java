/*
 * Shows a dialog at the bottom of the screen with a 3D wheel of strings and cancel and confirm
 * buttons, and reports the confirmed string and its index through ChooseNumberListener. Both
 * constructors run init, which inflates and binds the layout, sizes the window and wires the
 * buttons. Callers then supply entries with setList and may move the wheel with setchoosedIndex.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cncoderx.wheelview.Wheel3DView;
import com.norsalia.users.R;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class ChooseNumberDialog extends Dialog {

    private LayoutInflater mInflater;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.number_lp)
    Wheel3DView numberLp;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    private int defaultIndex = 0;

    private List<String> datas = new ArrayList<>();

    public ChooseNumberDialog(Context context) {
        super(context);
        init();
    }

    public ChooseNumberDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.dialog_choose_numbers, null);
        ButterKnife.bind(this,view);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window is full width, with its height taken from Tools.dip2px(getContext(), 302).
        lp.height = Tools.dip2px(getContext(),302);
        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes without notifying the listener.
                dismiss();
            }

        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reports only when a listener is set and entries exist; otherwise it just
                // closes. The string is read from datas at the wheel's current index, so datas
                // must hold the wheel's entries, which setList ensures.
                if (getChooseNumberListener() != null && datas.size()>0) {
                    getChooseNumberListener().choosedNumber(datas.get(numberLp.getCurrentIndex()), numberLp.getCurrentIndex());
                }
                dismiss();
            }
        });



    }

    public void setList(List<String> numberList){
        // The list is kept by reference, so later changes to the caller's list also change what
        // confirm reads from datas.
        datas =numberList;
        numberLp.setActivated(false);
        numberLp.setEntries(datas);
    }

    public ChooseNumberListener getChooseNumberListener() {
        return chooseNumberListener;
    }

    public void setChooseNumberListener(ChooseNumberListener chooseNumberListener) {
        this.chooseNumberListener = chooseNumberListener;
    }

    private ChooseNumberListener chooseNumberListener;

    public interface ChooseNumberListener {
        void choosedNumber(String numberStr, int index);
    }

    /**
     * 设置默认位置
     */
    public void setchoosedIndex(int choosedIndex) {
        this.defaultIndex = choosedIndex;
        numberLp.setCurrentIndex(choosedIndex);
    }
}
