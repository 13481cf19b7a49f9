/*
 * Shows a forum user's profile for the userId passed in the launch bundle. doBusiness posts a
 * detail query, and the network callback hands the parsed bean, or a failure, to mHandler, which
 * fills the views on the main thread. setUserInfo renders the avatar, nickname, level, star sign,
 * birthday, signature, an official badge or sex icon, and up to four post thumbnails. Clicks open
 * the level description page, the user's posts, or a full-screen viewer of the avatar. The avatar
 * URL is kept in headPic for that last case.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.BbsUserBean;
import com.norsalia.users.beans.PictureListBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BbsUserDetailAct extends BaseActivity {
    /**
     * Values of Message.what sent from the network callback to mHandler.
     */
    private static final int GET_USER_INFO_SUCCESS = 1;
    private static final int GET_USER_INFO_FAIL = 2;

    ImageView backIv;
    TextView titleTv;
    TextView levelTv;
    TextView starTv;
    RoundedImageView iconIv;
    TextView nicknameTv;
    TextView birthdayTv;
    ImageView sexIv;
    ImageView officalTv;
    TextView signTv;
    TextView addBtn;
    LinearLayout sayImgLl;
    LinearLayout sayLl;
    ImageView VIv;

    private String userId;
    /**
     * Replaced by the server's list in setUserInfo; only its first four entries are shown.
     */
    private List<String> picList=new ArrayList<>();
    /**
     * Stays empty until the profile loads, so an earlier avatar click opens the viewer with no
     * pictures.
     */
    private String headPic;

    @Override
    public int getLayout() {
        return R.layout.act_bbs_user_info;
    }

    @Override
    public void initParms(Bundle parms) {
        userId = parms.getString("userId");
    }

    @Override
    public void initView(View view) {
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        levelTv = (TextView) view.findViewById(R.id.level_tv);
        starTv = (TextView) view.findViewById(R.id.star_tv);
        iconIv = (RoundedImageView) view.findViewById(R.id.icon_iv);
        nicknameTv = (TextView) view.findViewById(R.id.nickname_tv);
        birthdayTv = (TextView) view.findViewById(R.id.birthday_tv);
        sexIv = (ImageView) view.findViewById(R.id.sex_iv);
        officalTv = (ImageView) view.findViewById(R.id.offical_tv);
        signTv = (TextView) view.findViewById(R.id.sign_tv);
        sayImgLl = (LinearLayout) view.findViewById(R.id.say_img_ll);
        sayLl = (LinearLayout) view.findViewById(R.id.say_ll);
        VIv = (ImageView) view.findViewById(R.id.V_iv);
        titleTv.setText(R.string.detail_info);

        // All four listeners route to widgetClick.
        backIv.setOnClickListener(this);
        levelTv.setOnClickListener(this);
        sayLl.setOnClickListener(this);
        iconIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        getUserInfo();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Opens the level description in WebViewAct with sharing turned off and no share
            // picture.
            case R.id.level_tv:
                Bundle elevateParms = new Bundle();
                elevateParms.putString("title", getString(R.string.level_desc));
                elevateParms.putString("sharePic", "");
                elevateParms.putString("url", ContactUtils.getLevelUrl());
                elevateParms.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, elevateParms);
                break;
            // Opens this user's posts on the first tab, showPos 0.
            case R.id.say_ll:
                Bundle parms = new Bundle();
                parms.putInt("showPos", 0);
                parms.putString("userId",userId);
                startActivityIfLogined(MyPublicAct.class, parms);
                break;
            case R.id.icon_iv:
                // Holds the avatar as zero or one entry; the viewer opens at position 0.
                List<PictureListBean>beanList = new ArrayList<>();
                if(!TextUtils.isEmpty(headPic)){
                    PictureListBean bean = new PictureListBean();
                    bean.setPicture(headPic);
                    beanList.add(bean);
                }

                ArrayList<String> sayImgList = new ArrayList<>();
                for (PictureListBean photoInfo : beanList) {
                    String url = photoInfo.getPicture();
                    sayImgList.add(url);
                }

                Bundle sayBundle = new Bundle();
                sayBundle.putInt("position", 0);
                sayBundle.putStringArrayList("urls", sayImgList);
                Intent sayIntent = new Intent(mContext, PhotoSlideAct.class);
                sayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sayIntent.putExtras(sayBundle);
                startActivity(sayIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Created as a field of the activity, so it is tied to the main thread and handleMessage runs
     * there, though messages come from the network callback.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_USER_INFO_FAIL:
                    hideLoading();
                    toast(getString(R.string.bad_network));
                    break;
                case GET_USER_INFO_SUCCESS:
                    hideLoading();
                    BbsUserBean bean = (BbsUserBean) msg.obj;
                    // A resultcode of "0" is success, and a null result then leaves the views as
                    // they were; any other code shows resultdesc.
                    if ("0".equals(bean.getResultcode())) {
                        if (bean.getResult() != null) {
                            setUserInfo(bean.getResult());
                        }
                    } else {
                        toast(bean.getResultdesc());
                    }
                    break;
            }
        }
    };

    private void setUserInfo(BbsUserBean.ResultBean result) {
        headPic = result.getHeadPortrait();
        //头像
        Tools.loadImg(mContext, Tools.getPngUrl(result.getHeadPortrait()), iconIv);

        //昵称
        nicknameTv.setText(result.getNickName());

        //等级
        levelTv.setText("LV." + result.getLevel());

        //星座
        starTv.setText(result.getStar());

        //生日
        birthdayTv.setText(result.getBirthday());

        //签名
        if (!TextUtils.isEmpty(result.getAutograph())) {
            // Line breaks are removed, so "a\nb" shows as "ab"; an empty signature leaves signTv
            // untouched.
            if (result.getAutograph().contains("\n")) {
                signTv.setText(result.getAutograph().replace("\n", ""));
            } else {
                signTv.setText(result.getAutograph());
            }
        }

        // If the official flag is "1", the sex icon is hidden and the animated V badge and
        // official mark are shown. Otherwise sex "1" and "2" pick their icons and any other value
        // hides the icon.
        if (!TextUtils.isEmpty(result.getIsOfficial())) {
            if (result.getIsOfficial().equals("1")) {
                sexIv.setVisibility(View.GONE);
                Tools.loadGifDrawable(mContext, R.drawable.v1, VIv);
                VIv.setVisibility(View.VISIBLE);
                officalTv.setVisibility(View.VISIBLE);
            }else{
                // A null or unknown sex hides the sex icon.
                if ("1".equals(result.getSex())) {
                    sexIv.setBackgroundResource(R.drawable.nan);
                } else if ("2".equals(result.getSex())) {
                    sexIv.setBackgroundResource(R.drawable.nv);
                } else {
                    sexIv.setVisibility(View.GONE);
                }
            }
        } else {
            // Same sex mapping when the official flag is missing.
            if ("1".equals(result.getSex())) {
                sexIv.setBackgroundResource(R.drawable.nan);
            } else if ("2".equals(result.getSex())) {
                sexIv.setBackgroundResource(R.drawable.nv);
            } else {
                sexIv.setVisibility(View.GONE);
            }
        }

        if (result.getPicList()!=null){
            picList=result.getPicList();
            // Caps the thumbnails at four; for example, six pictures give four thumbnails.
            int imgNum = picList.size()>4?4:picList.size();

            // An empty list leaves any thumbnails added earlier in place.
            if (picList.size()!=0){
                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                        Tools.dip2px(this, 50), Tools.dip2px(this, 50));
                imageLayoutParams.setMargins(0, 0, Tools.dip2px(this, 10), 0);

                // Clears earlier thumbnails so a second load does not append duplicates.
                sayImgLl.removeAllViews();

                for (int i = 0; i < imgNum; i++) {
                    String picUrl = picList.get(i);

                    // Each thumbnail is 50dp square with a 10dp right gap.
                    View view = mInflater.inflate(R.layout.item_bbs_pic, null);
                    view.setLayoutParams(imageLayoutParams);
                    ImageView icon = (ImageView) view.findViewById(R.id.icon_iv);

                    // A null or empty URL still adds the thumbnail but leaves it without an image.
                    if (picUrl != null && !picUrl.equals("")) {
                        String url = Tools.getPngUrl(picUrl);
                        Tools.loadImg(this, url, icon);
                    }

                    sayImgLl.addView(view);
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        //用户id
        params.put("userId", userId);

        // A network failure, an unsuccessful status and an empty body all send GET_USER_INFO_FAIL,
        // which shows the bad-network toast. A non-empty body is parsed and sent as
        // GET_USER_INFO_SUCCESS.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/",
                "readSquareSay", "queryUserDetail",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_USER_INFO_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            if (!TextUtils.isEmpty(result)) {
                                BbsUserBean bean = JSON.parseObject(result, BbsUserBean.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = GET_USER_INFO_SUCCESS;
                                msg.obj = bean;
                                msg.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(GET_USER_INFO_FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(GET_USER_INFO_FAIL);
                        }
                    }
                });
    }
}
