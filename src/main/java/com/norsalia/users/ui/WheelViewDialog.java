/*
 * Shows a dialog with two non-looping wheels, one over the time list and one over the date list,
 * and reports the choice when OK is pressed. Each wheel's listener records the last index whose
 * entry is non-empty. The OK button passes the time index and the date string to the registered
 * OnSelectedListener only when both entries are non-empty. Both buttons dismiss the dialog, and
 * tapping outside it does nothing.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.norsalia.users.R;

import java.util.ArrayList;
import java.util.List;

public class WheelViewDialog extends Dialog {

    private LoopView loopView,loopView1;
    private List<String> timeArrayList = new ArrayList<>();
    private List<String> dateArrayList = new ArrayList<>();
    /**
     * Both indexes start at 1 to match setCurrentPosition(1) in onCreate. Pressing OK without
     * scrolling therefore reads index 1 of each list, so each list needs at least two entries.
     */
    private int position = 1;
    private int position1 = 1;
    private OnSelectedListener listener;
    private Button btn_ok,btn_cancle;

    public WheelViewDialog(Context context,List<String> timeArrayList,List<String>dateArrayList)
    {
        super(context, R.style.alert_dialog);
        // The lists replace the empty defaults by reference, and onCreate hands them to the
        // wheels.
        this.timeArrayList = timeArrayList;
        this.dateArrayList = dateArrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_time_dialog_view);

        setCanceledOnTouchOutside( false);

        loopView = (LoopView) findViewById(R.id.loopView);
        loopView1 = (LoopView) findViewById(R.id.loopView1);
        btn_ok = (Button)findViewById(R.id.btn_ok);
        btn_cancle = (Button)findViewById(R.id.btn_cancle);
        loopView.setItems(timeArrayList);
        loopView1.setItems(dateArrayList);
        loopView.setCurrentPosition(1);
        loopView1.setCurrentPosition(1);
        loopView.setNotLoop();
        loopView1.setNotLoop();

        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Empty entries are skipped, so scrolling onto one leaves the earlier selection in
                // place.
                if (!TextUtils.isEmpty(timeArrayList.get(index)))
                {
                    position = index;
                }
            }
        });

        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {


                if (!TextUtils.isEmpty(dateArrayList.get(index)))
                {
                    position1 = index;
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null!=listener && !TextUtils.isEmpty(timeArrayList.get(position)) && !TextUtils.isEmpty(dateArrayList.get(position1)))
                {
                    // The time column is reported as its index, while the date column is reported
                    // as its text.
                    listener.getData(position,dateArrayList.get(position1));
                }
                dismiss();
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener listener)
    {
        this.listener = listener;
    }

    public interface OnSelectedListener
    {
        void getData(int position,String time);
    }
}
