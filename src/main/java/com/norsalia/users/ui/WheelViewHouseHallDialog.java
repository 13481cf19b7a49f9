/*
 * Shows a bottom-anchored dialog with three wheels for picking room, hall and bathroom counts, an
 * orientation, and a floor with its building total. The constructor keeps the choice lists and the
 * starting values. onCreate sizes the window, binds the views, and calls setIndex to turn the
 * starting values into wheel positions and summary texts. Tapping one of three layouts sets
 * chooseFlag and reloads the shared wheels with that mode's lists, and each wheel listener
 * branches on chooseFlag to update positions and summaries. The commit button builds three strings
 * from the stored positions, hands them to OnSelectedListener and closes the dialog.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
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

public class WheelViewHouseHallDialog extends Dialog {
    private Context mContext;
    private List<String> roomList = new ArrayList<>();
    private List<String> hallList = new ArrayList<>();
    private List<String> bathroomList = new ArrayList<>();
    private List<String> orientationList = new ArrayList<>();
    private List<String> storeyList = new ArrayList<>();
    private List<String> allStoreyList = new ArrayList<>();
    /**
     * -1 means no entry has been matched or picked yet. Every place that indexes a list with one
     * of these swaps -1 for 0 first, and positions outlive mode switches, so returning to a tab
     * restores the earlier pick.
     */
    private int roomPosition = -1, hallPosition = -1, bathroomPosition = -1, orientationPosition = -1, storeyPosition = -1, allStoreyPosition = -1;
    private OnSelectedListener listener;
    /**
     * The wheels are reused across modes, so a listener's newIndex points into a different list
     * depending on this value, and each listener must branch on it before reading any list.
     */
    private int chooseFlag = 1;//1代表室厅选择,2朝向,3楼层
    /**
     * Expected as three comma-separated counts such as "3,2,1", which become "3室", "2厅" and "1卫"
     * when searched for in the lists.
     */
    private String hall;
    private String orientation;
    /**
     * Bare numbers: storey is matched as storey + "层", and allStorey as "共" + allStorey + "层" in
     * setIndex.
     */
    private String storey, allStorey;

    /**
     * The caller's list objects are stored as they are, not copied. No view is touched here,
     * because views exist only after onCreate runs.
     */
    public WheelViewHouseHallDialog(Context context, List<String> roomList, List<String> hallList, List<String> bathroomList, List<String> orientationList, List<String> storeyList, List<String> allStoreyList, String hall, String orientation, String storey, String allStorey) {
        super(context, R.style.alert_dialog);
        this.roomList = roomList;
        this.hallList = hallList;
        this.bathroomList = bathroomList;
        this.orientationList = orientationList;
        this.storeyList = storeyList;
        this.allStoreyList = allStoreyList;
        // The field initializer for list runs before this constructor body, so list already exists
        // here. It begins as a full copy of allStoreyList and is later cut down to the totals allowed for
        // the chosen floor.
        list.addAll(allStoreyList);
        this.hall = hall;
        this.orientation = orientation;
        this.storey = storey;
        this.allStorey = allStorey;
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_house_hall_dialog_view);
        // The window spans the full display width, wraps its height and sits at the bottom.
        // SOFT_INPUT_ADJUST_NOTHING keeps a soft keyboard from resizing it.
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        p.width = d.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;       //高度为wrap_content
        getWindow().setAttributes(p);     //设置生效
        getWindow().setGravity(Gravity.BOTTOM);//设置位置
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//设置动画
        setCanceledOnTouchOutside(true);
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
        // The dialog opens in room and hall mode, matching the default chooseFlag of 1, so the
        // wheels start with the room, hall and bathroom lists.
        loopView1.setEntries(roomList);
        loopView2.setEntries(hallList);
        loopView3.setEntries(bathroomList);
        // setIndex writes to chooseTv1..3 and the wheels, so it must run after every findViewById
        // above.
        setIndex();
        loopView1.setActivated(false);
        loopView1.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView view, int oldIndex, int newIndex) {
                // Only non-empty entries are accepted. The two untouched positions fall back to 0
                // so a full summary can be built. For example, with roomList ["1室","2室"], hallList
                // ["1厅"] and bathroomList ["1卫"], scrolling to index 1 with nothing else set shows
                // "2室1厅1卫".
                if (chooseFlag == 1) {
                    if (!TextUtils.isEmpty(roomList.get(newIndex))) {
                        roomPosition = newIndex;
                        hallPosition = hallPosition == -1 ? 0 : hallPosition;
                        bathroomPosition = bathroomPosition == -1 ? 0 : bathroomPosition;
                        chooseTv1.setText(roomList.get(newIndex) + hallList.get(hallPosition) + bathroomList.get(bathroomPosition));
                        chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                } else if (chooseFlag == 2) {
                    // In orientation mode loopView1 holds orientationList, and the pick is shown
                    // in chooseTv2 as it is.
                    if (!TextUtils.isEmpty(orientationList.get(newIndex))) {
                        orientationPosition = newIndex;
                        chooseTv2.setText(orientationList.get(newIndex));
                        chooseTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                } else if (chooseFlag == 3) {
                    // In floor mode this wheel shows storeyList, so newIndex indexes storeyList and not
                    // roomList.
                    if (!TextUtils.isEmpty(storeyList.get(newIndex)) && !TextUtils.isEmpty(storeyList.get(newIndex))) {
                        storeyPosition = newIndex;
                        allStoreyPosition = allStoreyPosition == -1 ? 0 : allStoreyPosition;
                        // list is rebuilt from the full allStoreyList every time, so earlier trims do not
                        // build on each other.
                        WheelViewHouseHallDialog.this.list.clear();
                        WheelViewHouseHallDialog.this.list.addAll(WheelViewHouseHallDialog.this.allStoreyList);
                        // This finds the total whose text, with "共" removed, equals the chosen
                        // floor. For example, with allStoreyList = ["共1层","共2层","共3层"], picking "2层"
                        // gives allStoreyPosition = 1. If nothing matches, allStoreyPosition keeps its previous
                        // value.
                        for (int i = 0; i < allStoreyList.size(); i++) {
                            if (allStoreyList.get(i).replace("共", "").equals(WheelViewHouseHallDialog.this.storeyList.get(newIndex))) {
                                allStoreyPosition = i;
                                break;
                            }
                        }

                        // Logs the index up to which totals are about to be dropped.
                        Log.e("删除:", allStoreyPosition + "");
                        int i = 0;
                        String remove;
                        // This removes every total before that index, so the total wheel cannot go
                        // below the chosen floor. In the example above, list becomes
                        // ["共2层","共3层"]. remove(Object) drops the first equal element, so
                        // duplicate entries in allStoreyList would each cost one removal.
                        while (i < allStoreyPosition) {//将要删除的值所在的位置的前面的元素全部删除
                            remove = WheelViewHouseHallDialog.this.allStoreyList.get(i);
                            WheelViewHouseHallDialog.this.list.remove(remove);
                            i++;
                        }

                        // The trimmed list replaces the total wheel's entries and the wheel goes
                        // back to index 0, so the summary uses the smallest allowed total. With
                        // floor "2层" and list ["共2层","共3层"], chooseTv3 shows "2/2".
                        loopView2.setEntries(WheelViewHouseHallDialog.this.list);
                        loopView2.setCurrentIndex(0);
                        // "层" is stripped from the floor and both "共" and "层" from the total,
                        // giving the "floor/total" form that commit reports.
                        chooseTv3.setText(storeyList.get(newIndex).replace("层", "") + "/" + WheelViewHouseHallDialog.this.list.get(0).replace("共", "").replace("层", ""));
                        chooseTv3.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                }


            }
        });
        loopView2.setActivated(false);
        loopView2.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView view, int oldIndex, int newIndex) {
                // In room mode this wheel holds hallList. The other two positions default to 0, as
                // in the room wheel listener.
                if (chooseFlag == 1) {
                    if (!TextUtils.isEmpty(hallList.get(newIndex))) {
                        hallPosition = newIndex;
                        roomPosition = roomPosition == -1 ? 0 : roomPosition;
                        bathroomPosition = bathroomPosition == -1 ? 0 : bathroomPosition;
                        chooseTv1.setText(roomList.get(roomPosition) + hallList.get(newIndex) + bathroomList.get(bathroomPosition));
                        chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                } else if (chooseFlag == 3) {
                    if (!TextUtils.isEmpty(allStoreyList.get(newIndex))) {
                        // In floor mode this wheel shows list, so newIndex is a position in that
                        // trimmed list.
                        allStoreyPosition = newIndex;
                        storeyPosition = storeyPosition == -1 ? 0 : storeyPosition;
                        // The total text comes from list, the trimmed list the wheel currently
                        // shows. Its indexes line up with the wheel and not with allStoreyList.
                        chooseTv3.setText(storeyList.get(storeyPosition).replace("层", "") + "/" + list.get(newIndex).replace("共", "").replace("层", ""));
                        chooseTv3.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                }
            }
        });
        loopView3.setActivated(false);
        // The bathroom wheel has only a room-mode branch, because layout2 and layout3 hide it.
        loopView3.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView view, int oldIndex, int newIndex) {
                if (chooseFlag == 1) {
                    if (!TextUtils.isEmpty(bathroomList.get(newIndex))) {
                        bathroomPosition = newIndex;
                        roomPosition = roomPosition == -1 ? 0 : roomPosition;
                        hallPosition = hallPosition == -1 ? 0 : hallPosition;
                        chooseTv1.setText(roomList.get(roomPosition) + hallList.get(hallPosition) + bathroomList.get(newIndex));
                        chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                }

            }
        });


        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFlag = 1;
                loopView1.setVisibility(View.VISIBLE);
                loopView2.setVisibility(View.VISIBLE);
                loopView3.setVisibility(View.VISIBLE);
                // All three wheels get their room-mode lists back, since the other modes replace
                // loopView1's and loopView2's entries.
                loopView1.setEntries(roomList);
                loopView2.setEntries(hallList);
                loopView3.setEntries(bathroomList);
                // Each search runs only while its position is still -1, so a pick made by
                // scrolling survives a return to this tab. These searches use contains, while
                // setIndex uses equals.
                String[] split = hall.split(",");
                if (split.length == 3) {
                    for (int i = 0; roomPosition == -1 && i < roomList.size(); i++) {
                        if (roomList.get(i).contains(split[0] + "室")) {
                            roomPosition = i;
                            break;
                        }
                    }
                    for (int i = 0; hallPosition == -1 && i < hallList.size(); i++) {
                        if (hallList.get(i).contains(split[1] + "厅")) {
                            hallPosition = i;
                            break;
                        }
                    }
                    for (int i = 0; bathroomPosition == -1 && i < bathroomList.size(); i++) {
                        if (bathroomList.get(i).contains(split[2] + "卫")) {
                            bathroomPosition = i;
                            break;
                        }
                    }
                }
                // The wheels return to the stored positions, which scrolling in this mode keeps up
                // to date.
                loopView1.setCurrentIndex(roomPosition);
                loopView2.setCurrentIndex(hallPosition);
                loopView3.setCurrentIndex(bathroomPosition);
                // The title and the highlighted summary mark room mode as active. The other two
                // summaries revert to the plain color.
                titleTv.setText("请选择厅室数量");
                chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                chooseTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                chooseTv3.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFlag = 2;
                loopView1.setVisibility(View.VISIBLE);
                // Orientation uses one wheel only. loopView1 is reloaded with orientationList, so its
                // listener must take the chooseFlag 2 branch.
                loopView2.setVisibility(View.GONE);
                loopView3.setVisibility(View.GONE);
                loopView1.setEntries(orientationList);
                // The search runs only when no orientation has been picked or matched yet, so a
                // scrolled choice is kept.
                for (int i = 0; orientationPosition == -1 && i < orientationList.size(); i++) {
                    if (orientationList.get(i).equals(orientation)) {
                        orientationPosition = i;
                        break;
                    }

                }
                // loopView1 returns to the kept orientation index after its entries were swapped.
                loopView1.setCurrentIndex(orientationPosition);
                titleTv.setText("请选择朝向");
                chooseTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                chooseTv3.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFlag = 3;
                loopView1.setVisibility(View.VISIBLE);
                loopView2.setVisibility(View.VISIBLE);
                loopView3.setVisibility(View.GONE);
                // Floor mode puts storeyList on loopView1 and the totals on loopView2, and hides
                // the bathroom wheel.
                loopView1.setEntries(storeyList);
                // The full allStoreyList is shown again here. Any trim made by an earlier floor scroll is
                // not applied until the floor wheel moves.
                list.clear();
                list.addAll(allStoreyList);
                loopView2.setEntries(allStoreyList);
                for (int i = 0; storeyPosition == -1 && i < storeyList.size(); i++) {
                    if (storeyList.get(i).equals(storey + "层")) {
                        storeyPosition = i;
                        break;
                    }

                }
                // This loop has no -1 guard, unlike the others, so it runs on every switch to
                // floor mode and, when an entry equals allStorey + "层", replaces
                // allStoreyPosition.
                for (int i = 0; i < allStoreyList.size(); i++) {
                    if (allStoreyList.get(i).equals(allStorey + "层")) {
                        allStoreyPosition = i;
                        break;
                    }

                }

                // The wheels return to the stored floor and total positions.
                loopView1.setCurrentIndex(storeyPosition);
                loopView2.setCurrentIndex(allStoreyPosition);
                titleTv.setText("请选择楼层");
                chooseTv3.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                chooseTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
        // Commit reports whatever the positions hold, even if the user never scrolled. The dialog
        // is dismissed whether or not a listener is set.
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // An unset position falls back to index 0, so each list must hold at least one
                    // entry when commit is pressed.
                    String data1 = roomList.get(roomPosition == -1 ? 0 : roomPosition) + hallList.get(hallPosition == -1 ? 0 : hallPosition) + bathroomList.get(bathroomPosition == -1 ? 0 : bathroomPosition);
                    String data2 = orientationList.get(orientationPosition == -1 ? 0 : orientationPosition);
                    // data3 is taken from the summary text, which already has the "floor/total"
                    // form. If it still reads "请选择", the first floor and first total are used. For
                    // example, "1层" and "共1层" give "1/1".
                    String data3 = chooseTv3.getText().toString().equals("请选择") ? storeyList.get(0).replace("层", "") + "/" + allStoreyList.get(0).replace("共", "").replace("层", "") : chooseTv3.getText().toString();
                    listener.getData(data1, data2, data3);
                }
                dismiss();
            }
        });

    }

    /**
     * Runs once from onCreate. It finds each starting value by exact match, fills the three
     * summaries, and sets the wheels to room-mode positions. Values with no matching entry leave
     * their position at -1.
     */
    private void setIndex() {
        String[] split = hall.split(",");
        // Room, hall and bathroom are looked up only when hall splits into exactly three parts.
        // Otherwise those positions stay -1.
        if (split.length == 3) {
            for (int i = 0; i < roomList.size(); i++) {
                if (roomList.get(i).equals(split[0] + "室")) {
                    roomPosition = i;
                    break;
                }
            }
            for (int i = 0; i < hallList.size(); i++) {
                if (hallList.get(i).equals(split[1] + "厅")) {
                    hallPosition = i;
                    break;
                }
            }
            for (int i = 0; i < bathroomList.size(); i++) {
                if (bathroomList.get(i).equals(split[2] + "卫")) {
                    bathroomPosition = i;
                    break;
                }
            }
        }
        for (int i = 0; i < orientationList.size(); i++) {
            if (orientationList.get(i).equals(orientation)) {
                orientationPosition = i;
                break;
            }
        }
        for (int i = 0; i < storeyList.size(); i++) {
            if (storeyList.get(i).equals(storey + "层")) {
                storeyPosition = i;
                break;
            }
        }
        for (int i = 0; i < allStoreyList.size(); i++) {
            if (allStoreyList.get(i).equals("共" + allStorey + "层")) {
                allStoreyPosition = i;
                break;
            }
        }
        // The room summary needs all three positions. One missing match is enough to show "请选择".
        if (roomPosition == -1 || hallPosition == -1 || bathroomPosition == -1) {
            chooseTv1.setText("请选择");
        } else {
            chooseTv1.setText(roomList.get(roomPosition) + hallList.get(hallPosition) + bathroomList.get(bathroomPosition));
        }
        if (orientationPosition == -1) {
            chooseTv2.setText("请选择");
        } else {
            chooseTv2.setText(orientationList.get(orientationPosition));
        }
        // With storey "5" and allStorey "20", the matches are "5层" and "共20层", and the summary
        // reads "5/20".
        if (storeyPosition == -1 || allStoreyPosition == -1) {
            chooseTv3.setText("请选择");
        } else {
            chooseTv3.setText(storeyList.get(storeyPosition).replace("层", "") + "/" + allStoreyList.get(allStoreyPosition).replace("共", "").replace("层", ""));
        }
        // Only the room-mode wheels are positioned here, because the dialog opens in that mode.
        loopView1.setCurrentIndex(roomPosition);
        loopView2.setCurrentIndex(hallPosition);
        loopView3.setCurrentIndex(bathroomPosition);
        // Room mode starts as the highlighted tab.
        chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
    }

    /**
     * These views are bound in onCreate and stay null until then.
     */
    LinearLayout chooseLl, layout1, layout2, layout3;
    Wheel3DView loopView1, loopView2, loopView3;
    TextView chooseTv1, chooseTv2, chooseTv3, tv1, tv2, tv3, commitTv, titleTv;

    /**
     * The listener can be set at any time before commit. If none is set, commit only dismisses the
     * dialog.
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * This is a working copy of allStoreyList, trimmed by the floor wheel and shown on loopView2 in floor
     * mode.
     */
    List<String> list = new ArrayList<>();

    /**
     * Receives the joined room, hall and bathroom text, the orientation entry, and the
     * "floor/total" text with "共" and "层" removed.
     */
    public interface OnSelectedListener {
        void getData(String data1, String data2, String data3);
    }

}
