/*
 * Shows a dialog at the bottom of the screen for picking job attributes from SelectBean entries,
 * in one of two modes chosen by type. Types 1, 2 and 4 give a single-choice list: rows whose label
 * contains chooseStr are marked, and a tap reports that bean through OnItemCheckListener and
 * closes the dialog. Type 3 gives a three-column multi-select grid over servicelist, pre-checked
 * from the slash-separated chooseStr. Taps toggle beans and keep serviceBaseBean and
 * lastServiceList in step, and initParams rebuilds the first list from the second. The confirm
 * button joins the picks' labels with slashes and passes the string, with a list of copies, to
 * OnServiceGoodListener.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.SelectBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseJobDialog extends Dialog {
    private View dialogView;
    private CommonAdapter<SelectBean> dataAdapter;
    private CommonAdapter<SelectBean> serviceAdapter;
    @BindView(R.id.title_name_tv)
    TextView titleTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The current multi-select picks, in order, which the confirm button reads. Entries are either
     * the grid's own beans, added by taps, or label-only beans made by initParams.
     */
    private List<SelectBean> serviceBaseBean = new ArrayList<>();
    /**
     * Labels parsed from chooseStr. Arrays.asList returns a fixed-size list, so this one is only
     * read.
     */
    private List<String> serviceList = new ArrayList<>();
    /**
     * Mutable list of picked labels that initParams rebuilds serviceBaseBean from; it starts as a
     * copy of serviceList.
     */
    private List<String> lastServiceList = new ArrayList<>();

    private int type;
    private String serviceStr;
    private Context mContext;
    public ChooseJobDialog(@NonNull final Context context, int themeResId, int type, List<SelectBean> listBeen,final String chooseStr, final List<SelectBean> servicelist, int index) {
        super(context, themeResId);
        LayoutInflater inflater = LayoutInflater.from(context);
        mContext = context;
        dialogView = inflater.inflate(R.layout.dialog_choose_job, null);

        ButterKnife.bind(this,dialogView);
        setContentView(dialogView);

        // 使dialog充满屏幕
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //解决弹出框顶起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // 设置dialog位置
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);

        List<SelectBean> selectBeen = new ArrayList<>();
        /**月薪范围*/
        if (type == 1 && index == 0) {
            titleTv.setText("月薪范围");
        }
        if (type == 1 && index == 1) {
            titleTv.setText("期望薪资");
        }
        if (type == 2) {
            titleTv.setText("工作年限");
        }else if (type == 3) {
            titleTv.setText("福利待遇（可多选）");
            // Only the multi-select mode shows the confirm button, because the single-choice mode
            // closes on a row tap.
            commitTv.setVisibility(View.VISIBLE);

            // For example, chooseStr "A/B/" splits to ["A","B"], since split drops trailing empty
            // strings, which matches the format the confirm button produces. initParams then seeds
            // two label-only picks, and the loop checks the servicelist beans with equal labels,
            // changing the caller's beans.
            if (chooseStr !=null && !TextUtils.isEmpty(chooseStr)){
                serviceList = Arrays.asList(chooseStr.split("/"));
                lastServiceList = new ArrayList<>(serviceList);
                initParams();
                for (int i = 0; i < serviceList.size(); i++) {
                    String str = serviceList.get(i);
                    for (int j = 0; j < servicelist.size(); j++) {
                        if (TextUtils.equals(str,servicelist.get(j).getLabelContent())){
                            servicelist.get(j).setCheck(true);
                        }
                    }
                }
            }
        }
        else if (type == 4) {
            titleTv.setText("学历要求");
        }


        if (type == 1 || type == 2 || type == 4) {

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
            dataAdapter = new CommonAdapter<SelectBean>(mContext, R.layout.dialog_job_require, listBeen) {
                @Override
                public void convert(ViewHolder holder, final SelectBean serviceBean) {
                    final TextView require = holder.getView(R.id.require_tv);
                    final ImageView selectedIv = holder.getView(R.id.selected_iv);
                    require.setText(serviceBean.getLabelContent());
                    // This is a substring match: chooseStr "A" marks both "A" and "AB".
                    if (!TextUtils.isEmpty(chooseStr) && serviceBean.getLabelContent().contains((chooseStr))){
                        selectedIv.setVisibility(View.VISIBLE);
                    } else {
                        selectedIv.setVisibility(View.GONE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedIv.setVisibility(View.VISIBLE);
                            if(getOnItemCheckListener() != null){
                                getOnItemCheckListener().onCheck(serviceBean);
                            }
                            // Closing right after notifying means at most one entry is reported
                            // each time the dialog is shown.
                            dismiss();;
                        }
                    });

                }
            };
            recyclerView.setAdapter(dataAdapter);
        }
        if (type == 3) {
            serviceStr = "";
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(mContext, 10), false));

            // The adapter wraps the caller's servicelist directly, so check state lives on those
            // beans and survives rebinds.
            serviceAdapter = new CommonAdapter<SelectBean>(mContext, R.layout.item_filter, servicelist) {
                @Override
                public void convert(final ViewHolder holder, final SelectBean serviceBean) {


                    final TextView filterNameTv = holder.getView(R.id.filter_name_tv);
                    filterNameTv.setText(serviceBean.getLabelContent());

                    // Colors are reapplied from isCheck on every bind because recycled cells keep
                    // their old look.
                    if (serviceBean.isCheck()) {
                        filterNameTv.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                        filterNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                    } else {
                        serviceBean.setCheck(false);
                        filterNameTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                        filterNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            serviceBean.setCheck(!serviceBean.isCheck());
                            if (serviceBean.isCheck()){
                                // The grid's own bean is added, so it keeps its squareId for the
                                // confirm step.
                                serviceBaseBean.add(serviceBean);
                                // keep the rebuild source in step so later unchecks don't drop this choice
                                lastServiceList.add(serviceBean.getLabelContent());


                            }else {
                                // Unchecking rebuilds serviceBaseBean from lastServiceList instead
                                // of deleting one element. For example, with picks A and B,
                                // unchecking A removes "A" and leaves one label-only B bean. After
                                // the rebuild no later entry matches, because List.remove drops
                                // the label. Rebuilt beans carry only labels, so their squareId is
                                // whatever a new SelectBean holds.
                                for (int i = 0; i < serviceBaseBean.size(); i++) {
                                    SelectBean bean = serviceBaseBean.get(i);
                                    if (TextUtils.equals(bean.getLabelContent(),serviceBean.getLabelContent())) {
                                        lastServiceList.remove(serviceBean.getLabelContent());
                                        initParams();
                                    }

                                }
                            }


                            // Rebinding every cell makes the colors follow the new check state.
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            recyclerView.setAdapter(serviceAdapter);
        }


        // With picks A and B this sends "A/B/", trailing slash included, which the chooseStr
        // parsing accepts back. With no picks it sends an empty list and "". With no listener it
        // only closes.
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder selectIds = new StringBuilder();

                    List<SelectBean> ids = new ArrayList<>();
                    for (int i = 0; i < serviceBaseBean.size(); i++) {
                        SelectBean serviceBean = serviceBaseBean.get(i);
                        selectIds.append(serviceBean.getLabelContent());
                        selectIds.append("/");
                        // The copies carry only squareId and label, not the check flag.
                        SelectBean bean = new SelectBean();
                        bean.setSquareId(serviceBean.getSquareId());
                        bean.setLabelContent(serviceBean.getLabelContent());
                        ids.add(bean);
                    }
                    if (getOnServiceGoodListener() != null) {
                        getOnServiceGoodListener().onCheck(ids, selectIds.toString());
                    }
                    dismiss();
            }
        });

    }

    /**
     * Clears serviceBaseBean and refills it with one new checked bean per label in
     * lastServiceList, in order. The grid's beans are left untouched.
     */
    private void initParams() {
        serviceBaseBean.clear();
        for (int i = 0; i <lastServiceList.size(); i++) {
            SelectBean serviceBean = new SelectBean();
            serviceBean.setLabelContent(lastServiceList.get(i));
            serviceBean.setCheck(true);
            serviceBaseBean.add(serviceBean);
        }
    }

    public OnItemCheckListener getOnItemCheckListener() {
        return onItemCheckListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Both listeners are null until set and are read when the event happens.
     */
    private OnItemCheckListener onItemCheckListener;

    private OnServiceGoodListener onServiceGoodListener;

    public OnServiceGoodListener getOnServiceGoodListener() {
        return onServiceGoodListener;
    }

    public void setOnServiceGoodListener(OnServiceGoodListener onServiceGoodListener) {
        this.onServiceGoodListener = onServiceGoodListener;
    }
    /**
     * Receives copies of the picks plus the slash-joined label string.
     */
    public interface OnServiceGoodListener{
        void onCheck(List<SelectBean> serviceBeen, String serviceStr);
    }

    public interface OnItemCheckListener {
        void onCheck(SelectBean serviceBean);
    }
}
