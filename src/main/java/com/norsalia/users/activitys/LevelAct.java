/*
 * Shows the user's fan grade page. On start it posts the user key to a server command, parses the
 * JSON reply with fastjson into a LevelResult and keeps its result in bean. setLevelInfo then
 * fills a header line and a strip of up to four grade icons joined by three progress bars. It also
 * builds a table of grade attributes row by row and passes the description image list to
 * setImgTxtContext. The invite label sends users without a usable key to the login screen and
 * other users to the invite screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.LevelResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 等级说明页
public class LevelAct extends BaseActivity {

    /**
     * LevelAct_ViewBinding fills these fields from the layout ids in each annotation. Slots 1–4 of
     * icons, counts and names show list entries 0–3. progress_bar1 and view1 are hidden together
     * with slot 2, bar 2 and view2 with slot 3, and bar 3 and view3 with slot 4.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.user_head_iv)
    RoundedImageView userHeadIv;
    @BindView(R.id.rate_tv)
    TextView rate_tv;
    @BindView(R.id.img_level_1)
    ImageView img_level_1;
    @BindView(R.id.img_level_2)
    ImageView img_level_2;
    @BindView(R.id.img_level_3)
    ImageView img_level_3;
    @BindView(R.id.img_level_4)
    ImageView img_level_4;
    @BindView(R.id.level_num1)
    TextView level_num1;
    @BindView(R.id.level_num2)
    TextView level_num2;
    @BindView(R.id.level_num3)
    TextView level_num3;
    @BindView(R.id.level_num4)
    TextView level_num4;
    @BindView(R.id.progress_bar1)
    ProgressBar progress_bar1;
    @BindView(R.id.progress_bar2)
    ProgressBar progress_bar2;
    @BindView(R.id.progress_bar3)
    ProgressBar progress_bar3;
    @BindView(R.id.level_name1)
    TextView level_name1;
    @BindView(R.id.level_name2)
    TextView level_name2;
    @BindView(R.id.level_name3)
    TextView level_name3;
    @BindView(R.id.level_name4)
    TextView level_name4;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.desc_ll)
    LinearLayout descLl;
    @BindView(R.id.yaoqing_tv)
    TextView yaoqingTv;
    @BindView(R.id.tableLayout)
    TableLayout tableLayout;

    /**
     * Last parsed result. It is set only when a reply arrives with a non-null result, and
     * setLevelInfo reads it throughout.
     */
    private LevelResult.ResultBean bean;
    private ArrayList<String> tabCol = new ArrayList<>();
    /**
     * Row labels for the table. setLevelInfo appends six labels on each call and builds one table
     * row per entry in this list.
     */
    private ArrayList<String> tabH = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("用户等级");
        userHeadIv.setImageResource(R.drawable.app_logo);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yaoqingTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Starts the only request on this page; the grade views keep their layout defaults until
        // its success callback runs.
        getLevelInfo();
    }

    @Override
    public int getLayout() {
        return R.layout.act_level;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.yaoqing_tv:
                // An empty key or the literal "0" counts as logged out; request code 6 tags the
                // login screen's result.
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {/*如果未登录*/
                    startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    startActivity(YaoQingNewAct.class);
                }
                break;
        }
    }

    /**
     * Posts the user key and drives the loading indicator through start and end. It hands a parsed
     * result to setLevelInfo, and reports a server failure with the server's message and a
     * connection failure with the bad-network string.
     */
    private void getLevelInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userKey", ContactUtils.USERKEY);
        OkHttpUtils.getInstance().doPost("https://app.example/cmd/", "useraccount", "queryUserFansGrade", paramsMap, new OkHttpListener() {

            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // fastjson maps the body onto LevelResult. A null result is skipped silently, so
                // no grade data is shown in that case.
                LevelResult baseResult = JSON.parseObject(result, LevelResult.class);
                if (baseResult.getResult() != null) {
                    bean = baseResult.getResult();
                    setLevelInfo();
                }
            }

            @Override
            public void fail(String reasonCode, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }

            // Left empty, so this callback changes nothing on the page.
            @Override
            public void logout() {
            }
        });
    }

    /**
     * Fills the page from bean in a fixed order: avatar and summary text, the grade slots, bar
     * fills and icons for the current grade, the description images, and then the attribute table.
     * Every step after the summary reads the grade list in order, so list index n is treated as
     * grade slot n + 1.
     */
    private void setLevelInfo() {
        // A blank avatar address falls back to the app logo, the same image initView sets.
        if (!TextUtils.isEmpty(bean.getMyHeadPortrait()))
            Tools.loadRoundImg(mContext, bean.getMyHeadPortrait(), userHeadIv);
        else
            userHeadIv.setImageResource(R.drawable.app_logo);
        if (!TextUtils.isEmpty(bean.getBaseRate()))
            bean.getBaseRate();
        rate_tv.setText("当前V"+bean.getNowGrade() + "等级，" + bean.getNowGradeName() + "，" + bean.getMyFansCount() + "个粉丝");
        int nowNum = bean.getMyFansCount();
        List<LevelResult.ResultBean.GradeList> gradeLists = bean.getGradeList();
        int len = gradeLists.size();
        // An empty grade list stops here, so the slots, bars, description images and table are all
        // skipped.
        if (len == 0) return;
        level_num1.setText(gradeLists.get(0).getFansMinNum() + "");
        level_name1.setText(gradeLists.get(0).getName());
        // Each slot beyond the list size is hidden together with the bar and connector leading to
        // it. For example, with two grades, slots 3 and 4, progress_bar2 and progress_bar3, and
        // view2 and view3 are gone.
        if (len > 1) {
            level_num2.setText(gradeLists.get(1).getFansMinNum() + "");
            level_name2.setText(gradeLists.get(1).getName());
        } else {
            level_num2.setVisibility(View.GONE);
            img_level_2.setVisibility(View.GONE);
            progress_bar1.setVisibility(View.GONE);
            level_name2.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }

        if (len > 2) {
            level_num3.setText(gradeLists.get(2).getFansMinNum() + "");
            level_name3.setText(gradeLists.get(2).getName());
        } else {
            level_num3.setVisibility(View.GONE);
            img_level_3.setVisibility(View.GONE);
            progress_bar2.setVisibility(View.GONE);
            level_name3.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

        if (len > 3) {
            level_num4.setText(gradeLists.get(3).getFansMinNum() + "");
            level_name4.setText(gradeLists.get(3).getName());
        } else {
            level_num4.setVisibility(View.GONE);
            img_level_4.setVisibility(View.GONE);
            progress_bar3.setVisibility(View.GONE);
            level_name4.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        }
        // In each grade branch, the current grade's icon gets its coloured drawable and the others
        // get grey ones. Bars before the current grade are full and bars after it are zero. A
        // grade outside 1–4 matches no branch and leaves the bars and icons as the layout defines
        // them.
        if (bean.getNowGrade() == 4) {
            progress_bar1.setProgress(100);
            progress_bar2.setProgress(100);
            progress_bar3.setProgress(100);
            img_level_1.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_1));
            img_level_2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_2));
            img_level_3.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_3));
            img_level_4.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_4));
        }
        if (bean.getNowGrade() == 3) {
            // Progress is the fans above this level's minimum as a percentage of a threshold. For
            // example, 150 fans with a minimum of 100 and a threshold of 200 gives 50*100/200 = 25.
            // The divisor is the fourth grade's minimum (the third's when only three grades exist),
            // so a value of 0 would throw on integer division.
            nowNum = nowNum - gradeLists.get(2).getFansMinNum();
            progress_bar1.setProgress(100);
            progress_bar2.setProgress(100);
            progress_bar3.setProgress(nowNum * 100 / gradeLists.get(len > 3 ? 3 : 2).getFansMinNum());
            img_level_1.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_1));
            img_level_2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_2));
            img_level_3.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_3));
            img_level_4.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_4));
        }
        if (bean.getNowGrade() == 2) {
            // Example: 55 fans, second minimum 50 and third minimum 100 give (55 - 50) * 100 / 100
            // = 5. The divisor is list index 2, so this branch reads the third grade entry.
            nowNum = nowNum - gradeLists.get(1).getFansMinNum();
            progress_bar1.setProgress(100);
            progress_bar2.setProgress(nowNum * 100 / gradeLists.get(2).getFansMinNum());
            progress_bar3.setProgress(0);
            img_level_1.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_1));
            img_level_2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_2));
            img_level_3.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_3));
            img_level_4.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_4));
        }
        if (bean.getNowGrade() == 1) {
            // Example: 30 fans with a first minimum of 0 and a second minimum of 100 give 30 * 100
            // / 100 = 30.
            nowNum = nowNum - gradeLists.get(0).getFansMinNum();
            progress_bar1.setProgress(nowNum * 100 / gradeLists.get(1).getFansMinNum());
            progress_bar2.setProgress(0);
            progress_bar3.setProgress(0);
            img_level_1.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_1));
            img_level_2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_2));
            img_level_3.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_3));
            img_level_4.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.level_grey_4));
        }
        setImgTxtContext(bean.getDescriptionImg());


        // Rows 0–4 pair with switch cases 0–4 below. The sixth label heads the free-text
        // description row.
        tabH.add("等级");
        tabH.add("会员称号");
        tabH.add("升级粉丝数");
        {
            tabH.add("等级收益比\n（直接推荐人）");
            tabH.add("等级收益比\n（间接推荐人）");
            tabH.add("说明");
        }


        // The table is transposed: each row is one attribute, and each column after the label is
        // one grade in list order.
        for (int i = 0; i < tabH.size(); i++) {
            TableRow tableRow = new TableRow(this); //实例化表格行对象
            List<String> tempList = new ArrayList<>();
            // tempList gets one entry per grade for rows 0–4. For row 5 no case matches, so it
            // stays empty and that row writes its text directly.
            for (LevelResult.ResultBean.GradeList gradeList : bean.getGradeList()) {
                switch (i) {
                    case 0:
                        tempList.add("V" + gradeList.getGrade());
                        break;
                    case 1:
                        tempList.add(gradeList.getName());
                        break;
                    case 2:
                        // A minimum of 0 is shown as a dash instead of a number.
                        tempList.add(gradeList.getFansMinNum() == 0 ? "-" : (gradeList.getFansMinNum() + ""));
                        break;
                    case 3:
                        String increasePercentage = gradeList.getIncreasePercentage() + "%";
                        tempList.add(increasePercentage);
                        break;
                    case 4:
                        String increasePercentage2 = gradeList.getIncreasePercentage2() + "%";
                        tempList.add(increasePercentage2);
                        break;
                }

            }

            // Rows 0–4 get a label cell plus len grade cells. j - 1 indexes tempList, which holds
            // one entry per grade of the same list.
            if (i != 5) {
                //显示TV
                for (int j = 0; j < len + 1; j++) {
                    TextView textView = new TextView(this); //单元格的TXT实例化
                    textView.setTextSize(12f);

                    if (j == 0) {
                        textView.setBackgroundResource(R.color.color_fef4f4);
                        textView.setText(tabH.get(i));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        textView.getPaint().setFakeBoldText(true);//加粗
                    } else {
                        textView.setBackgroundResource(R.color.white);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        try {
                            textView.setText(tempList.get(j - 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    textView.setGravity(Gravity.CENTER);//文字居中显示

                    tableRow.addView(textView); //将单元格加到表格行
                    //将表格布局参数赋给该单元格
                    TableRow.LayoutParams params = (TableRow.LayoutParams) textView.getLayoutParams();
                    params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.rightMargin = Tools.dip2px(mContext, 1f);
                    params.bottomMargin = Tools.dip2px(mContext, 1f);
                    textView.setLayoutParams(params);
                    textView.setPadding(Tools.dip2px(mContext, 0), Tools.dip2px(mContext, 10f),
                            Tools.dip2px(mContext, 0), Tools.dip2px(mContext, 10f));

                }
            } else {
                // The description row has only two cells: the bold label and one text cell.
                for (int j = 0; j < 2; j++) {
                    TextView textView = new TextView(this); //单元格的TXT实例化
                    textView.setTextSize(12f);
                    textView.setGravity(Gravity.CENTER);//文字居中显示
                    if (j == 0) {
                        textView.setBackgroundResource(R.color.color_fef4f4);
                        textView.setText(tabH.get(i));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        textView.getPaint().setFakeBoldText(true);//加粗

                        tableRow.addView(textView); //将单元格加到表格行
                        //将表格布局参数赋给该单元格
                        TableRow.LayoutParams params = (TableRow.LayoutParams) textView.getLayoutParams();
                        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        params.rightMargin = Tools.dip2px(mContext, 1f);
                        params.bottomMargin = Tools.dip2px(mContext, 1f);
                        textView.setLayoutParams(params);
                        textView.setPadding(Tools.dip2px(mContext, 5f), Tools.dip2px(mContext, 10f),
                                Tools.dip2px(mContext, 5f), Tools.dip2px(mContext, 10f));
                    } else {
                        textView.setBackgroundResource(R.color.white);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        textView.setGravity(Gravity.LEFT);//文字居左显示
                        // Combines the two base rates with the first grade's second percentage.
                        // Index 0 exists here because an empty list returned earlier.
                        textView.setText("如粉丝下单，可获得佣金，等级越高，可获得粉丝订单佣金比例也越高。\n" +
                                "普通会员可获得直属粉丝订单佣金的" + bean.getBaseRate() + "%。次属粉丝订单佣金的"
                                + bean.getBaseRate2() + "%（次属粉丝订单佣金为固定比例" + bean.getGradeList().get(0).getIncreasePercentage2() + "%）");

                        tableRow.addView(textView); //将单元格加到表格行
                        //将表格布局参数赋给该单元格
                        TableRow.LayoutParams params = (TableRow.LayoutParams) textView.getLayoutParams();
                        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        params.rightMargin = Tools.dip2px(mContext, 1f);
                        params.bottomMargin = Tools.dip2px(mContext, 1f);
                        // A copied params object carries span = len, so the single text cell
                        // covers every grade column. With four grades, the row is the label plus
                        // one cell four columns wide.
                        TableRow.LayoutParams params2 = new TableRow.LayoutParams(params);
                        params2.span = len;//合并单元格
                        textView.setLayoutParams(params2);
                        textView.setPadding(Tools.dip2px(mContext, 5f), Tools.dip2px(mContext, 10f),
                                Tools.dip2px(mContext, 5f), Tools.dip2px(mContext, 10f));
                    }


                }

            }


            //将表格行加入表格对象
            tableLayout.addView(tableRow, new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only column 1, the first grade column, stretches into leftover width. The call
            // repeats for each row with the same effect.
            tableLayout.setColumnStretchable(1, true);
        }
    }

    /**
     * Splits the string on commas and adds one ImageView per piece to descLl, in order. Each image
     * has 10dp top padding and bounds adjusted to the picture, so "a,b" gives two stacked images.
     * A null or empty string returns before removeAllViews, so images already in descLl stay.
     * split drops trailing empty pieces but keeps inner ones, so "a,,b" passes an empty address to
     * loadImg.
     */
    private void setImgTxtContext(String imgTxtTxt) {
        if (TextUtils.isEmpty(imgTxtTxt)) return;
        String[] imgTxt = imgTxtTxt.split(",");
        descLl.removeAllViews();
        for (int i = 0; i < imgTxt.length; i++) {
            String oneStr = imgTxt[i];
            ImageView iv = new ImageView(this);
            iv.setPadding(0, Tools.dip2px(mContext, 10f),
                    0, 0);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setAdjustViewBounds(true);
            Tools.loadImg(mContext, oneStr, iv);
            descLl.addView(iv);
        }
    }

}
