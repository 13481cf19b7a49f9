/*
 * Shows a single-choice list of TypeListResult entries in a full-width dialog at the bottom of the
 * screen, and reports the tapped entry through OnItemCheckListener. The constructor inflates the
 * layout and binds the annotated views with ButterKnife. It then sizes and places the window,
 * picks a title from type, and attaches a list adapter for types 1 to 4. The entry whose id equals
 * chooseId is marked. Tapping any row marks it, notifies the listener if one is set, and closes
 * the dialog. The listener is read at tap time, so setOnItemCheckListener can be called after
 * construction, as long as it comes before the user taps.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.norsalia.users.beans.TypeListResult;
import com.norsalia.users.tools.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChooseHouseDialog extends Dialog {
    private View dialogView;
    private CommonAdapter<TypeListResult.ResultBean.ListBean> dataAdapter;
    @BindView(R.id.title_name_tv)
    TextView titleTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    /**
     * MaxRecyclerView is the list view here; ButterKnife assigns it, along with the two text
     * views, when bind runs in the constructor.
     */
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;

    private List<TypeListResult.ResultBean.ListBean> serviceBaseBean = new ArrayList<>();

    private Context mContext;
    public ChooseHouseDialog(@NonNull final Context context, int themeResId,int type, List<TypeListResult.ResultBean.ListBean> listBeen,final String chooseId) {
        super(context, themeResId);
        LayoutInflater inflater = LayoutInflater.from(context);
        mContext = context;
        dialogView = inflater.inflate(R.layout.dialog_choose_house, null);

        // Binding has to come before the title and adapter code below, because that code
        // dereferences titleTv and recyclerView. Since the view is inflated with a null parent,
        // its root layout params are not applied, so the window settings below decide the size.
        ButterKnife.bind(this,dialogView);
        setContentView(dialogView);

        // 使dialog充满屏幕
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //解决弹出框顶起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Full display width with content height, plus the bottom gravity set next, makes the
        // dialog a sheet along the bottom edge.
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // 设置dialog位置
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Tapping outside closes the dialog without calling the listener, so the caller sees no
        // choice in that case.
        setCanceledOnTouchOutside(true);

        // Type 1 is tested on its own and types 2 to 4 as one chain. Any other type keeps the
        // layout's default title and gets no adapter below.
        if (type == 1) {
            titleTv.setText("房屋类型");
        }
        if (type == 2) {
            titleTv.setText("产权类型");
        }else if (type == 3) {
            titleTv.setText("产权年限");
        }
        else if (type == 4) {
            titleTv.setText("房源发布身份");
        }



        if (type == 1 || type == 2 || type == 3 || type == 4) {

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
            // Each entry is bound into a dialog_job_require row that shows its name.
            dataAdapter = new CommonAdapter<TypeListResult.ResultBean.ListBean>(mContext, R.layout.dialog_job_require, listBeen) {
                @Override
                public void convert(ViewHolder holder, final TypeListResult.ResultBean.ListBean serviceBean) {
                    final TextView require = holder.getView(R.id.require_tv);
                    final ImageView selectedIv = holder.getView(R.id.selected_iv);
                    require.setText(serviceBean.getName());
                    // The mark is set or cleared on every bind because recycled row views keep
                    // their previous visibility. Ids are compared exactly, so a chooseId of "7"
                    // marks only the entry whose id is "7". A null or empty chooseId marks
                    // nothing.
                    if (!TextUtils.isEmpty(chooseId) && serviceBean.getId().equals((chooseId))){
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
                            dismiss();
                        }
                    });

                }
            };
            recyclerView.setAdapter(dataAdapter);
        }



        // The confirm button closes the dialog without calling OnItemCheckListener; only a row tap
        // reports a choice.
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder selectIds = new StringBuilder();
                    List<TypeListResult.ResultBean.ListBean> ids = new ArrayList<>();
                    for (int i = 0; i < serviceBaseBean.size(); i++) {
                        final TypeListResult.ResultBean.ListBean bean = serviceBaseBean.get(i);
                        selectIds.append(bean.getName());
                        selectIds.append("/");
                        final TypeListResult.ResultBean.ListBean bean1 = new TypeListResult.ResultBean.ListBean();
                        bean1.setId(bean.getId());
                        ids.add(bean1);
                    }
                    dismiss();
            }
        });

    }

    public OnItemCheckListener getOnItemCheckListener() {
        return onItemCheckListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Null until setOnItemCheckListener is called; every use checks for null first.
     */
    private OnItemCheckListener onItemCheckListener;

    public interface OnServiceGoodListener{
        void onCheck(List<TypeListResult.ResultBean.ListBean> serviceBeen, String serviceStr);
    }

    /**
     * Receives the tapped list entry itself, not a copy.
     */
    public interface OnItemCheckListener {
        void onCheck(TypeListResult.ResultBean.ListBean serviceBean);
    }

}
