/*
 * Shows a full-width bottom sheet for three house attributes: a first column that is either
 * new/old or parking, chosen by flag, then lift, then fit-up. Only the wheel loopView1 is visible.
 * Tapping a row (layout1 to layout3) sets chooseFlag, loads that column's list into the wheel and
 * restores its index. The wheel's change listener then writes the scrolled index and text back to
 * whichever column chooseFlag names. setIndex seeds the three indexes from the initial choice
 * strings before any tap. Commit passes the three selected strings to the listener.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cncoderx.wheelview.OnWheelChangedListener;
import com.cncoderx.wheelview.Wheel3DView;
import com.cncoderx.wheelview.WheelView;
import com.norsalia.users.R;

import java.util.ArrayList;
import java.util.List;

public class WheelViewHouseDialog extends Dialog {

    /**
     * loopView2 and loopView3 are hidden in onCreate, so the one visible wheel is reused for all
     * three columns.
     */
    Wheel3DView loopView1,loopView2,loopView3;
    private List<String> isNew = new ArrayList<>();
    private List<String> isParking = new ArrayList<>();
    private List<String> isLift = new ArrayList<>();
    private List<String> fitUp = new ArrayList<>();
    /**
     * Selected index per column, where -1 means nothing has been chosen yet. The values persist
     * across row switches, so returning to a column restores its selection.
     */
    private int position1 = -1;
    private int position2 = -1;
    private int position3 = -1;
    /**
     * The column (1, 2 or 3) that the shared wheel currently edits. It starts at 1 to match the
     * list loaded in onCreate.
     */
    private int chooseFlag = 1;
    LinearLayout chooseLl,layout1,layout2,layout3;
    TextView chooseTv1,chooseTv2,chooseTv3,tv1,tv2,tv3,commitTv,titleTv;
    private OnSelectedListener listener;
    private Context mContext;
    //"5"时第一列为新旧，否则为车位
    private String flag = "5";
    //车位、新旧、电梯、装修的初始选择
    private String isParkingChoose = "";
    private String isNewChoose = "";
    private String liftChoose = "";
    private String fitupChoose = "";

    /**
     * Parking variant: the caller supplies flag, and isNew is left as the empty default list.
     */
    public WheelViewHouseDialog(Context context,List<String> isParking,List<String> isLift,List<String>fitUp,String flag,String isParkingChoose,String liftChoose ,String fitupChoose)
    {
        super(context, R.style.alert_dialog);
        this.isParking = isParking;
        this.isLift = isLift;
        this.fitUp = fitUp;
        this.isParkingChoose = isParkingChoose;
        this.liftChoose = liftChoose;
        this.fitupChoose = fitupChoose;
        this.flag = flag;
        mContext = context;
    }

    /**
     * New/old variant: flag keeps its default "5" and isParking stays empty, so the first column
     * shows isNew.
     */
    public WheelViewHouseDialog(Context context,List<String> isNew,List<String> isLift,List<String>fitUp,String isNewChoose,String liftChoose ,String fitupChoose)
    {
        super(context, R.style.alert_dialog);
        this.isNew = isNew;
        this.isLift = isLift;
        this.fitUp = fitUp;
        this.isNewChoose = isNewChoose;
        this.liftChoose = liftChoose;
        this.fitupChoose = fitupChoose;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_house_dialog_view);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

        android.view.WindowManager.LayoutParams p = this.getWindow().getAttributes(); //获取对话框当前的参数值

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        p.width = d.getWidth(); //宽度设置为全屏

        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        this.getWindow().setAttributes(p); //设置生效

        this. getWindow().setGravity( Gravity.BOTTOM); //设置靠底部对齐

        this.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        // Tapping outside closes the sheet without calling the listener, because only commitTv
        // reports a result.
        setCanceledOnTouchOutside( true);

        chooseTv1 = (TextView) findViewById(R.id.choose1_tv);
        chooseTv2 = (TextView) findViewById(R.id.choose2_tv);
        chooseTv3 = (TextView) findViewById(R.id.choose3_tv);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        titleTv = (TextView) findViewById(R.id.title_tv);
        chooseLl = (LinearLayout) findViewById(R.id.choose_ll);
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        layout3 = (LinearLayout) findViewById(R.id.layout3);
        loopView1 = (Wheel3DView) findViewById(R.id.wheelView1);
        loopView2 = (Wheel3DView) findViewById(R.id.wheelView2);
        loopView3 = (Wheel3DView) findViewById(R.id.wheelView3);
        commitTv = (TextView) findViewById(R.id.commit_tv);
        loopView2.setVisibility(View.GONE);
        loopView3.setVisibility(View.GONE);

        tv2.setText("电梯");
        tv3.setText("装修");

        // setIndex must run after the views are found, because it writes to chooseTv1 to chooseTv3
        // and to loopView1.
        setIndex();

        if(flag.equals("5")){
            tv1.setText("新旧");
            titleTv.setText("请选择新旧");
            loopView1.setEntries(isNew);
        }else{
            tv1.setText("车位");
            titleTv.setText("请选择车位");
            loopView1.setEntries(isParking);
        }

        loopView1.setActivated(false);
        loopView1.setOnWheelChangedListener(new OnWheelChangedListener(){
            @Override
            public void onChanged(WheelView wheelView, int i, int i1) {
                // One wheel serves all three columns, so chooseFlag decides which list the new
                // index i1 refers to and which index and label it updates. For example, with
                // chooseFlag 2, scrolling to index 3 sets position2 to 3 and shows isLift.get(3)
                // in chooseTv2. Empty entries are ignored and keep the earlier selection.
                if(chooseFlag==1){
                    if(flag.equals("5")){
                        if (!TextUtils.isEmpty(isNew.get(i1))) {
                            position1 = i1;
                            chooseTv1.setText(isNew.get(i1));
                            chooseTv1.setTextColor(ContextCompat.getColor(mContext,R.color.color_34aeff));
                        }
                    }else{
                        if (!TextUtils.isEmpty(isParking.get(i1))) {
                            position1 = i1;
                            chooseTv1.setText(isParking.get(i1));
                            chooseTv1.setTextColor(ContextCompat.getColor(mContext,R.color.color_34aeff));
                        }
                    }
                }else if(chooseFlag==2){
                    if (!TextUtils.isEmpty(isLift.get(i1))) {
                        position2 = i1;
                        chooseTv2.setText(isLift.get(i1));
                        chooseTv2.setTextColor(ContextCompat.getColor(mContext,R.color.color_34aeff));
                    }
                }else if(chooseFlag==3){
                    if (!TextUtils.isEmpty(fitUp.get(i1))) {
                        position3 = i1;
                        chooseTv3.setText(fitUp.get(i1));
                        chooseTv3.setTextColor(ContextCompat.getColor(mContext,R.color.color_34aeff));
                    }
                }
            }
        });

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFlag = 1;
                loopView1.setVisibility(View.VISIBLE);
                if(flag.equals("5")){
                    titleTv.setText("请选择新旧");
                    loopView1.setEntries(isNew);
                    // The search runs only while position1 is still -1, so a column chosen earlier
                    // keeps its index. Unlike setIndex, this search matches by substring and takes
                    // the first entry that contains the initial choice.
                    for(int i = 0 ; position1 == -1 && i < isNew.size(); i++){
                        if(isNew.get(i).contains(isNewChoose)){
                            position1 = i;
                            break;
                        }
                    }
                }else{
                    titleTv.setText("请选择车位");
                    loopView1.setEntries(isParking);
                    for(int i = 0 ; position1 == -1 && i < isParking.size(); i++){
                        if(isParking.get(i).contains(isParkingChoose)){
                            position1 = i;
                            break;
                        }
                    }
                }
                // The index is applied after the entries and the search, so the wheel shows the
                // kept or found entry.
                loopView1.setCurrentIndex(position1);
                // Highlights the active column's label with color_34aeff and resets the other two
                // to color_333333.
                chooseTv1.setTextColor(ContextCompat.getColor(mContext,R.color.color_34aeff));
                chooseTv2.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                chooseTv3.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFlag = 2;
                loopView1.setVisibility(View.VISIBLE);
                loopView1.setEntries(isLift);
                // Same lookup as in layout1, run against isLift and liftChoose, and skipped once
                // position2 is set.
                for(int i = 0 ; position2 == -1 && i < isLift.size(); i++){
                    if(isLift.get(i).contains(liftChoose)){
                        position2 = i;
                        break;
                    }
                }
                // As in layout1, the index is applied after the search, so the wheel shows the
                // kept or found entry.
                loopView1.setCurrentIndex(position2);

                titleTv.setText("请选择电梯");
                chooseTv2.setTextColor(ContextCompat.getColor(mContext,R.color.color_34aeff));
                chooseTv1.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                chooseTv3.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFlag =3;
                loopView1.setVisibility(View.VISIBLE);
                loopView1.setEntries(fitUp);
                // Same lookup as in layout1, run against fitUp and fitupChoose, and skipped once
                // position3 is set.
                for(int i = 0 ; position3 == -1 && i < fitUp.size(); i++){
                    if(fitUp.get(i).contains(fitupChoose)){
                        position3 = i;
                        break;
                    }
                }
                loopView1.setCurrentIndex(position3);
                titleTv.setText("请选择装修");
                chooseTv3.setTextColor(ContextCompat.getColor(mContext,R.color.color_34aeff));
                chooseTv1.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                chooseTv2.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            }
        });

        commitTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // A column still at -1 falls back to index 0, so a column never opened or matched
                // reports its first entry. Without a listener, commit only dismisses the dialog.
                if (null!=listener){
                    String isNewOrPark = "";
                    if(flag.equals("5")){
                        // The first value comes from isNew or isParking by the same flag test used
                        // when the wheel was loaded, so it reads the list position1 was chosen
                        // from.
                        isNewOrPark = isNew.get(position1==-1?0:position1);
                    }else{
                        isNewOrPark = isParking.get(position1==-1?0:position1);
                    }

                    String lift = isLift.get(position2==-1?0:position2);
                    String fitup = fitUp.get(position3==-1?0:position3);

                    listener.getData(isNewOrPark, lift, fitup);
                }
                dismiss();
            }
        });

    }

    /**
     * Seeds the three indexes by exact match against the initial choice strings and keeps the
     * first match. Each label shows either the matched text or the placeholder. A choice that
     * matches nothing leaves its index at -1, and the row handlers later retry it with a substring
     * match. The first label is highlighted because the sheet opens on column 1.
     */
    private void setIndex(){
        if(flag.equals("5")){
            for(int i = 0 ; i < isNew.size() ; i++){
                if(isNew.get(i).equals(isNewChoose)){
                    position1 = i;
                    break;
                }
            }

        }else{
            for(int i = 0 ; i < isParking.size() ; i++){
                if(isParking.get(i).equals(isParkingChoose)){
                    position1 = i;
                    break;
                }
            }
        }

        for(int i = 0 ; i < isLift.size() ; i++){
            if(isLift.get(i).equals(liftChoose)){
                position2 = i;
                break;
            }
        }
        for(int i = 0 ; i < fitUp.size() ; i++){
            if(fitUp.get(i).equals(fitupChoose)){
                position3 = i;
                break;
            }
        }

        if(position1==-1){
            chooseTv1.setText("请选择");
        }else{
            if(flag.equals("5")){
                chooseTv1.setText(isNew.get(position1));
            }else{
                chooseTv1.setText(isParking.get(position1));
            }
            // Only the first column's index is pushed to the wheel here, since that column is
            // shown first. The other indexes are applied when their rows are tapped.
            loopView1.setCurrentIndex(position1);
        }

        if(position2 == -1){
            chooseTv2.setText("请选择");
        }else{
            chooseTv2.setText(isLift.get(position2));
        }
        if(position3 == -1){
            chooseTv3.setText("请选择");
        }else{
            chooseTv3.setText(fitUp.get(position3));
        }

        // This matches chooseFlag starting at 1, so the highlighted label and the edited column
        // agree before any tap.
        chooseTv1.setTextColor(ContextCompat.getColor(mContext,R.color.color_34aeff));
    }

    /**
     * The listener must be set before commit to receive the three strings.
     */
    public void setOnSelectedListener(OnSelectedListener listener)
    {
        this.listener = listener;
    }

    public interface OnSelectedListener
    {
        /**
         * Receives the chosen first-column text (new/old or parking, by flag), then the lift text,
         * then the fit-up text.
         */
        void getData(String isNew,String isLift,String fitUp);
    }
}
