/*
 * Builds a full-screen share poster for a group-buy product. The constructor stores the product
 * bean and a ready-made share drawable, inflates the layout, fills it through setData, and then
 * stretches the window to the display's pixel size. Poster text and images come from the bean's
 * goods info plus the user name and avatar stored through SPreUtils. Three action buttons report
 * index 0, 1 or 2 to an OnButtonClick callback along with the RelativeLayout holding the poster;
 * close only dismisses.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.tools.Tools;

public class PosterDialog2 extends Dialog implements View.OnClickListener{
    private Context mContext;
    private View dialogView;
    private LayoutInflater mInflater;
    private ImageView close;
    private RelativeLayout lin;
    private TextView wei_friend_tv;
    private TextView wei_circle_tv;
    private TextView save_tv;
    private OnButtonClick onButtonClick;
    private ImageView img;
    private TextView share_good_name_tv;
    private ImageView share_img;
    /**
     * Shown in share_img. It is assigned before initView runs, because setData reads it during
     * construction.
     */
    private Drawable shareImg;
    /**
     * Source of every product field on the poster; when it is null, setData sets only share_img
     * and skips all product and user fields.
     */
    private PGoodsDetailResult.PGoodsDetailBean goodsDetailBean;
    private TextView pt_price_tv;
    private TextView name_tv;
    private TextView yuanjia_tv;
    private ImageView user_img, share_good_img;
    private TextView share_fy_tv;

    /**
     * Both extra arguments must be stored before initView, since initView ends in setData. The
     * context must be an Activity for the window-sizing cast.
     */
    public PosterDialog2(Context context, int theme_dialog, PGoodsDetailResult.PGoodsDetailBean goodsDetailBean, Drawable shareImg) {
        super(context, theme_dialog);
        this.shareImg = shareImg;
        this.goodsDetailBean = goodsDetailBean;
        this.mContext = context;
        initView();
        WindowManager manager = ((Activity) mContext).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = outMetrics.heightPixels;
        lp.width = outMetrics.widthPixels; // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * setData is called only after setContentView and after every findViewById, so all views are
     * bound before they are filled.
     */
    private void initView() {
        mInflater =  LayoutInflater.from(mContext);
        dialogView = mInflater.inflate(R.layout.dialog_poster2, null);

        img=dialogView.findViewById(R.id.img);

        close=dialogView.findViewById(R.id.close);
        share_img=dialogView.findViewById(R.id.share_img);
        user_img=dialogView.findViewById(R.id.user_img);
        share_good_img=dialogView.findViewById(R.id.share_good_img);
        lin=dialogView.findViewById(R.id.lin);
        close.setOnClickListener(this);
        wei_friend_tv=dialogView.findViewById(R.id.wei_friend_tv);
        wei_circle_tv=dialogView.findViewById(R.id.wei_circle_tv);
        share_good_name_tv=dialogView.findViewById(R.id.share_good_name_tv);
        save_tv=dialogView.findViewById(R.id.save_tv);
        pt_price_tv=dialogView.findViewById(R.id.pt_price_tv);
        name_tv=dialogView.findViewById(R.id.name_tv);
        yuanjia_tv=dialogView.findViewById(R.id.yuanjia_tv);
        share_fy_tv=dialogView.findViewById(R.id.share_fy_tv);

        wei_friend_tv.setOnClickListener(this);
        wei_circle_tv.setOnClickListener(this);
        save_tv.setOnClickListener(this);

        setContentView(dialogView);
        setData();
    }

    private void setData(){
        share_img.setImageDrawable(shareImg);
        if(goodsDetailBean!=null){
            try{
                // Loads the first picture URL with 20dp rounded corners. The try covers an empty
                // or null picture list, which leaves share_good_img unset while the rest of
                // setData still runs.
                Tools.loadImgWithRoundCorners(mContext,goodsDetailBean.getGoodsInfo().getPictureList().get(0),share_good_img,Tools.dip2px(mContext,20));
            }catch (Exception e){
                e.printStackTrace();
            }
            // The share reward is shown only when the amount is non-empty and not the literal "0".
            // For example, amount "5" with group number 3 gives the title 【分享最高赚5元】【3人拼】 followed
            // by the product name, and the badge reads 分享最高赚5元.
            if(!TextUtils.isEmpty(goodsDetailBean.getGoodsInfo().getShareAmount())&&!"0".equals(goodsDetailBean.getGoodsInfo().getShareAmount())){
                share_good_name_tv.setText("【分享最高赚"+goodsDetailBean.getGoodsInfo().getShareAmount()+"元】【"+goodsDetailBean.getGoodsInfo().getGroupNumber()+"人拼】"+goodsDetailBean.getGoodsInfo().getName());
                String fengxiang="分享最高赚"+goodsDetailBean.getGoodsInfo().getShareAmount()+"元";
                share_fy_tv.setText(fengxiang);
                share_fy_tv.setVisibility(View.VISIBLE);
            }else{
                // Without a reward, the title has only the group-size prefix, and the badge is set
                // to GONE so it takes no layout space.
                share_good_name_tv.setText("【"+goodsDetailBean.getGoodsInfo().getGroupNumber()+"人拼】"+goodsDetailBean.getGoodsInfo().getName());
                share_fy_tv.setVisibility(View.GONE);
            }
            pt_price_tv.setText("￥"+goodsDetailBean.getGoodsInfo().getGroupPrice());
            yuanjia_tv.setText("原价 : ￥"+goodsDetailBean.getGoodsInfo().getSinglePrice());
            // Both values default to an empty string when not stored, so a missing name yields
            // just 为你推荐 and the avatar loader receives "".
            String userName = (String) SPreUtils.getParam(mContext, "userName", "");
            String userhead= (String) SPreUtils.getParam(mContext, "userHead", "");
            name_tv.setText(userName+"为你推荐");
            Tools.loadCircelImage(mContext,userhead,user_img);
            // setFlags replaces the paint's flags rather than adding one, so after this call only
            // the strike-through flag is set on the original-price text.
            yuanjia_tv.getPaint().setFlags (Paint. STRIKE_THRU_TEXT_FLAG );
        }
    }

    /**
     * Uses the same id-to-index mapping as the other poster dialog, but passes the RelativeLayout
     * container instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.wei_friend_tv:
                if(getOnButtonClick()!=null){
                    getOnButtonClick().click(0,lin);
                }
                break;
            case R.id.wei_circle_tv:
                getOnButtonClick().click(1,lin);
                break;
            case R.id.save_tv:
                getOnButtonClick().click(2,lin);
                break;
        }
    }

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * index is 0, 1 or 2 as chosen in onClick; lin is the poster container from the inflated
     * layout.
     */
    public interface OnButtonClick{
        void click(int index,RelativeLayout lin);
    }
}
