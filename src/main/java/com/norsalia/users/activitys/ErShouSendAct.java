/*
 * Publishes a new second-hand item or edits an existing one. The id, typeId and typeName extras
 * all default to empty strings; a non-empty id switches the title, loads the item and fills the
 * fields and the PictureGrid. PictureGrid owns picking and uploading images in imgRv and needs
 * every activity result forwarded to it. commit validates the title, pictures, price, phone and
 * upload state in turn, then posts every field with a PublishCallback whose message depends on
 * create or edit.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ErShouDetailResult;
import com.norsalia.users.net.HttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布/修改二手物品。新发布时由分类页带来 typeId、typeName；带 id 时先读出原物品再修改。
 * 标题、价格、联系电话和至少一张图片必填。
 */
public class ErShouSendAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView typeNameTv;
    EditText titleEt;
    EditText descEt;
    EditText priceEt;
    EditText buyPriceEt;
    EditText phoneEt;
    RecyclerView imgRv;
    Button commitBtn;

    /**
     * Empty means a new item; non-empty triggers the detail load and is sent with commit.
     */
    private String id = "";
    /**
     * Sent with every commit; it stays empty when the screen is opened with only an id.
     */
    private String typeId = "";
    private String typeName = "";
    /**
     * Built in initView because it needs the bound RecyclerView.
     */
    private PictureGrid pictureGrid;

    @Override
    public int getLayout() {
        return R.layout.act_ershou_send;
    }

    @Override
    public void initParms(Bundle parms) {
        // The default makes a missing key give "" rather than null, so isEmpty checks and params
        // never see null.
        id = parms.getString("id", "");
        typeId = parms.getString("typeId", "");
        typeName = parms.getString("typeName", "");
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        typeNameTv = findViewById(R.id.type_name_tv);
        titleEt = findViewById(R.id.title_et);
        descEt = findViewById(R.id.desc_et);
        priceEt = findViewById(R.id.price_et);
        buyPriceEt = findViewById(R.id.buy_price_et);
        phoneEt = findViewById(R.id.phone_et);
        imgRv = findViewById(R.id.img_rv);
        commitBtn = findViewById(R.id.commit_btn);
        setWhiteBar();
        titleTv.setText(TextUtils.isEmpty(id) ? "发布二手物品" : "修改二手物品");
        typeNameTv.setText(typeName);
        backIv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);

        pictureGrid = new PictureGrid(this, imgRv);
    }

    @Override
    public void doBusiness(Context mContext) {
        if (!TextUtils.isEmpty(id)) {
            getDetail();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_btn:
                commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the grid whatever its request code, leaving the grid to pick
        // out its own.
        pictureGrid.onActivityResult(requestCode, resultCode, data);
    }

    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The callback is typed to the detail bean, so onSuccess receives the parsed item rather
        // than raw text.
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "readSquareSay", "appQuerySecondGoodsDetail", params,
                new HttpRequestUtils.HttpCallback<ErShouDetailResult.ErShouDetailBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ErShouDetailResult.ErShouDetailBean goods) {
                        // A null item leaves every field blank.
                        if (goods == null) {
                            return;
                        }
                        titleEt.setText(goods.getTitle());
                        descEt.setText(goods.getDescription());
                        priceEt.setText(goods.getPrice());
                        buyPriceEt.setText(goods.getBuyPrice());
                        phoneEt.setText(goods.getPhone());
                        // Restores the existing pictures, so an edit without new images still
                        // passes the picture check.
                        pictureGrid.setPictures(goods.getPicture());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }

    private void commit() {
        String title = titleEt.getText().toString().trim();
        String price = priceEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        // The else-if chain reports only the first failing check, in the order title, pictures,
        // price, phone, upload state.
        if (TextUtils.isEmpty(title)) {
            toast("请输入物品标题");
        } else if (pictureGrid.isEmpty()) {
            toast("请上传物品图片");
        } else if (TextUtils.isEmpty(price)) {
            toast("请输入价格");
        } else if (!phone.matches("^1[3-9]\\d{9}$")) {
            toast("请输入正确的手机号");
        } else if (pictureGrid.isUploading()) {
            toast("图片上传中，请稍候");
        } else {
            Map<String, String> params = new HashMap<>();
            // id is sent only when editing; its absence marks a new item.
            if (!TextUtils.isEmpty(id)) {
                params.put("id", id);
            }
            params.put("typeId", typeId);
            params.put("title", title);
            params.put("description", descEt.getText().toString().trim());
            params.put("price", price);
            params.put("buyPrice", buyPriceEt.getText().toString().trim());
            params.put("phone", phone);
            params.put("picture", pictureGrid.getPictures());
            // The success message passed in follows the same new-or-edit choice as the title.
            HttpRequestUtils.getInstance().post("https://write.service.example/write_interface/cmd/", "writeSquareSay", "addSecondGoods", params,
                    new PublishCallback(this, TextUtils.isEmpty(id) ? "发布成功，等待审核" : "修改成功"));
        }
    }
}
