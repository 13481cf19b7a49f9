/*
 * Collects the text of a city-circle post, its pictures or a share card, and sends the post.
 * initParms picks the share card from either the activity extras or the shop extras, and initView
 * shows either that card or the picture grid, never both. doBusiness builds the PictureGrid, which
 * also receives every activity result. publish checks the input, builds the parameter map and
 * posts it through HttpRequestUtils.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布说说（城市圈）。文字加最多 9 张图片（选图后逐张上传，上传成功的才进九宫格）；
 * isShare 为 true 时附带一张分享卡片（shopId/shopName/shopLogo/shopDesc，或 activity* 一组），
 * 类型由 enlosureType 给出。发布成功后以 RESULT_OK 返回。
 */
public class PublicSayAct extends BaseActivity {
    /**
     * Caps the post text: the counter shows it as the limit, and publish refuses trimmed text
     * longer than this.
     */
    private static final int MAX_LENGTH = 500;

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    EditText contentEt;
    TextView numTv;
    RecyclerView imgRv;
    LinearLayout shareLl;
    ImageView shareLogoIv;
    TextView shareNameTv;
    TextView shareDescTv;

    /**
     * Stays DEFAULT unless the extras carry an EnlosureType under "enlosureType"; publish always
     * sends its type.
     */
    private EnlosureType enlosureType = EnlosureType.DEFAULT;
    private boolean isShare = false;
    /**
     * relId, relName, relLogo and relDesc describe one share card, and all four come from the same
     * source in initParms.
     */
    private String relId = "";
    private String relName = "";
    private String relLogo = "";
    private String relDesc = "";
    /**
     * Created in doBusiness, so it is null until then; publish and onActivityResult both use it.
     */
    private PictureGrid pictureGrid;

    @Override
    public int getLayout() {
        return R.layout.act_public_say;
    }

    @Override
    public void initParms(Bundle parms) {
        // The instanceof test is also false for a missing key, so an absent extra keeps DEFAULT.
        if (parms.getSerializable("enlosureType") instanceof EnlosureType) {
            enlosureType = (EnlosureType) parms.getSerializable("enlosureType");
        }
        isShare = parms.getBoolean("isShare", false);
        // A non-empty activityId takes precedence: with activityId "12" all four fields come from
        // the activity keys, and any shop extras are ignored; otherwise the shop keys are read,
        // with "" for missing ones.
        if (!TextUtils.isEmpty(parms.getString("activityId"))) {
            relId = parms.getString("activityId", "");
            relName = parms.getString("activityName", "");
            relLogo = parms.getString("activityPic", "");
            relDesc = parms.getString("activityDesc", "");
        } else {
            relId = parms.getString("shopId", "");
            relName = parms.getString("shopName", "");
            relLogo = parms.getString("shopLogo", "");
            relDesc = parms.getString("shopDesc", "");
        }
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        contentEt = findViewById(R.id.content_et);
        numTv = findViewById(R.id.num_tv);
        imgRv = findViewById(R.id.img_rv);
        shareLl = findViewById(R.id.share_ll);
        shareLogoIv = findViewById(R.id.share_logo_iv);
        shareNameTv = findViewById(R.id.share_name_tv);
        shareDescTv = findViewById(R.id.share_desc_tv);

        setBarColor(R.color.color_ffffff, true);
        titleTv.setText(isShare ? "分享到城市圈" : "发布说说");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        numTv.setText("0/" + MAX_LENGTH);
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, including spaces, so typing "ab " shows "3/500", while
                // publish measures the trimmed text.
                numTv.setText(s.length() + "/" + MAX_LENGTH);
            }
        });

        // A shared card replaces the pictures.
        shareLl.setVisibility(isShare ? View.VISIBLE : View.GONE);
        imgRv.setVisibility(isShare ? View.GONE : View.VISIBLE);
        if (isShare) {
            shareNameTv.setText(relName);
            shareDescTv.setText(relDesc);
            // The 4dp corner radius is converted to pixels for the current screen density.
            Tools.loadImgWithRoundCorners(this, relLogo, shareLogoIv, Tools.dip2px(this, 4));
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Binds the grid to imgRv even in share mode, where that view is hidden.
        pictureGrid = new PictureGrid(this, imgRv);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the grid, which decides which request codes belong to it.
        pictureGrid.onActivityResult(requestCode, resultCode, data);
    }

    private void publish() {
        String content = contentEt.getText().toString().trim();
        // Empty text with no pictures is rejected only outside share mode; a share post may go out
        // with just the card.
        if (TextUtils.isEmpty(content) && pictureGrid.isEmpty() && !isShare) {
            toast("请输入要发布的内容");
            return;
        }
        // The length check runs on the trimmed text, so trailing whitespace never counts against
        // the limit.
        if (content.length() > MAX_LENGTH) {
            toast("内容不能超过" + MAX_LENGTH + "字");
            return;
        }
        // Blocks publishing while a picture is still uploading, so only finished uploads can be in
        // the picture list.
        if (pictureGrid.isUploading()) {
            toast("图片上传中，请稍候");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        // Sent in both modes; in share mode the grid is hidden, so this is whatever the grid
        // holds.
        params.put("picture", pictureGrid.getPictures());
        params.put("enlosureType", enlosureType.getType());
        // The card fields are sent only in share mode, with relName as the title.
        if (isShare) {
            params.put("relId", relId);
            params.put("shareTitle", relName);
            params.put("shareLogo", relLogo);
            params.put("shareDesc", relDesc);
        }
        HttpRequestUtils.getInstance().postWithObject("https://write.example/write_interface/cmd/", "writeSquareSay", "addSay", params,
                new PublishCallback(this, "发布成功"));
    }
}
