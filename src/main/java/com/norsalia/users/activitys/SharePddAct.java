/*
 * Share screen for one goods item taken from the start bundle. It fills a preview card with the
 * name, prices, coupon and thumbnail, then asks the server for a promotion link. The reply is
 * parsed on the HTTP callback thread and handed to mHandler on the main thread, which stores the
 * link text in pickOrderStr and draws it as a QR code. The user can copy a text version, save the
 * card as a PNG in the gallery, or share the card bitmap to the WEIXIN or WEIXIN_CIRCLE targets. A
 * radio group switches between the image panel and the text panel.
 */
package com.norsalia.users.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PddGoodsListBean;
import com.norsalia.users.beans.PddShareUrlBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.tools.ZXingUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//拼多多分享
public class SharePddAct extends BaseActivity {

    ImageView backIv,ewmIv;
    TextView tipTv,contentTv,oldPriceTv,newPriceTv,pickOrderTv,saveTv,weiCircleTv,weiFriendTv,nameTv,oldPrice,newPrice,youhuiTv;
    RoundedImageView contentIv;
    LinearLayout imgLl,shareImgLl,shareTxtLl;
    RadioGroup rgPx;
    RadioButton radioImg, radioTxt;
    Button copyBtn;

    /**
     * Rebuilt on each copy tap from the current name, price and link strings.
     */
    private String contentTxtStr = "";
    /**
     * Set only by initData, and only when a share bean was supplied.
     */
    private String nameStr, oldPriceStr, nowPriceStr;
    /**
     * Comes from the "shareBean" extra; queryPddExtensionUrl reads its goods id without a null
     * check, so callers must supply it.
     */
    private PddGoodsListBean shareGoodsBean = null;


    @Override
    public void initParms(Bundle parms) {
        shareGoodsBean = (PddGoodsListBean) parms.getSerializable("shareBean");
    }

    @Override
    public int getLayout() {
        return R.layout.act_share_pdd;
    }

    @Override
    public void initView(View view) {
        // The views are looked up by hand here, separately from the ButterKnife.bind call in
        // onCreate.
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        ewmIv = (ImageView) view.findViewById(R.id.ewm_iv);
        tipTv = (TextView) view.findViewById(R.id.tip_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        oldPriceTv = (TextView) view.findViewById(R.id.old_price_tv);
        newPriceTv = (TextView) view.findViewById(R.id.new_price_tv);
        pickOrderTv = (TextView) view.findViewById(R.id.pick_order_tv);
        saveTv = (TextView) view.findViewById(R.id.save_tv);
        weiCircleTv = (TextView) view.findViewById(R.id.wei_circle_tv);
        weiFriendTv = (TextView) view.findViewById(R.id.wei_friend_tv);
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        oldPrice = (TextView) view.findViewById(R.id.old_price);
        newPrice = (TextView) view.findViewById(R.id.new_price);
        youhuiTv = (TextView) view.findViewById(R.id.youhui_tv);
        contentIv = (RoundedImageView) view.findViewById(R.id.content_iv);
        imgLl = (LinearLayout) view.findViewById(R.id.img_ll);
        shareImgLl = (LinearLayout) view.findViewById(R.id.share_img_ll);
        shareTxtLl = (LinearLayout) view.findViewById(R.id.share_txt_ll);
        rgPx = (RadioGroup) view.findViewById(R.id.rg_px);
        copyBtn = (Button) view.findViewById(R.id.copy_btn);
        backIv.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        weiCircleTv.setOnClickListener(this);
        weiFriendTv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        // initData fills the card first, then the link request starts; the QR image and link text
        // show up only when the reply arrives.
        initData();
        queryPddExtensionUrl();
    }

    private void initData() {
        if (shareGoodsBean != null) {
            nameStr = shareGoodsBean.getGoodsName();
            // For an original price of 39.9 this gives "【原价】39.9". The same strings are later
            // reused in the copied text.
            oldPriceStr = "【原价】" + shareGoodsBean.getOriginalPrice();
            nowPriceStr = "【现价】" + shareGoodsBean.getAfterPrice();
            tipTv.setText("分享链接购买成功，您将获得：" + shareGoodsBean.getReturnPrice() + "元");
            contentTv.setText(shareGoodsBean.getGoodsName());
            oldPriceTv.setText(oldPriceStr);
            newPriceTv.setText(nowPriceStr);
            Tools.loadRoundImg(mContext, shareGoodsBean.getGoodsThumbnailUrl(), contentIv);
            nameTv.setText(shareGoodsBean.getGoodsName());
            oldPrice.setText("¥" + shareGoodsBean.getOriginalPrice());
            // setFlags replaces every paint flag with strike-through alone, which is why
            // anti-aliasing is switched back on next.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            oldPrice.getPaint().setAntiAlias(true);
            // The coupon value is compared as a string. "5" shows "¥5"; only exactly "0" hides the
            // badge.
            if (!TextUtils.equals("0", shareGoodsBean.getCouponDiscount())) {
                youhuiTv.setText("¥" + shareGoodsBean.getCouponDiscount());
            } else {
                youhuiTv.setVisibility(View.GONE);
            }
            newPrice.setText("¥" + shareGoodsBean.getAfterPrice());
            // The screen opens on the image panel, matching the default radio choice.
            shareTxtLl.setVisibility(View.GONE);
            shareImgLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        rgPx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radio_img shows the text panel.
                if (checkedId == R.id.radio_img) {
                    shareImgLl.setVisibility(View.VISIBLE);
                    shareTxtLl.setVisibility(View.GONE);
                } else {
                    shareTxtLl.setVisibility(View.VISIBLE);
                    shareImgLl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.copy_btn:
                // Lines are joined with newlines. pickOrderStr is filled by the handler only after
                // a successful link reply.
                contentTxtStr = nameStr + "\n" + oldPriceStr + "\n" + nowPriceStr + "\n" + pickOrderStr +
                        "\n------------" + "\n点击链接即可购买\n";
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Label" is the clip description the clipboard stores; only the text is pasted.
                ClipData clip = ClipData.newPlainText("Label", contentTxtStr);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                break;
            case R.id.save_tv:
                // The card is rendered at its current on-screen size each time, so it includes the
                // QR code only once the link has loaded.
                saveImageToGallery(mContext, loadBitmapFromView(imgLl));
                break;
            case R.id.wei_circle_tv:
                // Sharing goes ahead only after Tools.isWeixinAvilible confirms the client;
                // otherwise only a toast appears.
                if (Tools.isWeixinAvilible(this)) {
                    ShareUtils.getInstance(SharePddAct.this).WxBitmapShare(SharePddAct.this, loadBitmapFromView(imgLl), SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case R.id.wei_friend_tv:
                if (Tools.isWeixinAvilible(this)) {
                    ShareUtils.getInstance(SharePddAct.this).WxBitmapShare(SharePddAct.this, loadBitmapFromView(imgLl), SHARE_MEDIA.WEIXIN);
                } else {
                    toast("请安装微信客户端");
                }
                break;
        }
    }

    /**
     * Draws the view at its current size onto a white ARGB_8888 bitmap. The view must already be
     * laid out, because Bitmap.createBitmap rejects a width or height of 0.
     */
    private Bitmap loadBitmapFromView(View v) {

        int w = v.getWidth();

        int h = v.getHeight();

        //生成一个空的图片
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * Saves in three steps: write a PNG file, insert it into MediaStore, then broadcast a media
     * scan. It returns early only when the file write fails.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "幸福城市");

        // mkdir creates only the last folder level and its result is not checked; the public
        // Pictures directory must already exist.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp names the file, so two saves in different milliseconds never
        // collide.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            // If writing fails, the error is printed and nothing is inserted, broadcast or shown.
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // The file is inserted under fileName as its title. A FileNotFoundException here is
            // only printed, and the broadcast and toast still follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        // Reached whenever the file write succeeded, even if the MediaStore insert above threw.
        ToastUtils.getInstance(context).showMessage("保存成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Message code that mHandler matches to apply a parsed link reply.
     */
    private static final int QUERY_SHARE_URL_SUCCESS = 5;
    /**
     * Stays null until a successful reply sets it in the handler below.
     */
    private String pickOrderStr; // 下单链接
    /**
     * Built with the no-argument Handler constructor in a field initializer, so it uses the Looper
     * of the thread that creates the activity. That is how results from the HTTP thread reach the
     * views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case QUERY_SHARE_URL_SUCCESS:
                    PddShareUrlBean pddShareUrlBean = (PddShareUrlBean) msg.obj;
                    // The reply must have resultcode "0" and a non-null result; otherwise nothing
                    // on screen changes.
                    if ("0".equals(pddShareUrlBean.getResultcode())) {
                        if (pddShareUrlBean.getResult() != null) {
                            pickOrderStr = "【下单链接】" + pddShareUrlBean.getResult().getWxUrl();
                            // The same URL is drawn as a 200×200 QR code and shown as link text.
                            Bitmap qrCodeBitMap = ZXingUtils.createQRImage(pddShareUrlBean.getResult().getWxUrl(), 200, 200);
                            ewmIv.setImageBitmap(qrCodeBitMap);
                            pickOrderTv.setText(pickOrderStr);
                        }
                    }
                    break;
            }
        }
    };

    //获取拼多多分享链接
    private void queryPddExtensionUrl() {
        // The request body carries type "9" and a one-element goodsIdList holding this item's id.
        List<Object> goodsIdList = new ArrayList<>();
        goodsIdList.add(shareGoodsBean.getGoodsId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "9");
        params.put("goodsIdList", goodsIdList);
        // The reply arrives in the Callback on an OkHttp thread, so it must not touch views
        // directly.
        OkHttpUtils.getInstance().doPostWithObject(
                "https://api.example/interface/cmd/", "pdd", "queryPddExtensionUrl", params,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // 10001: 请求失败
                        mHandler.sendEmptyMessage(10001);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                // The body is read once and parsed into PddShareUrlBean on this
                                // background thread.
                                String res = response.body().string();
                                PddShareUrlBean pddShareUrlBean = JSON.parseObject(res, PddShareUrlBean.class);
                                // obtainMessage takes a pooled Message already targeted at
                                // mHandler, and sendToTarget queues it on the main thread.
                                Message msg = mHandler.obtainMessage();
                                msg.obj = pddShareUrlBean;
                                msg.what = QUERY_SHARE_URL_SUCCESS;
                                msg.sendToTarget();
                            } else {
                                // A non-successful HTTP status sends the same code as a transport
                                // failure.
                                mHandler.sendEmptyMessage(10001);
                            }
                        } catch (IOException e) {
                            // An IOException while reading the body is only printed; no message is
                            // sent, so the QR image and link text stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
