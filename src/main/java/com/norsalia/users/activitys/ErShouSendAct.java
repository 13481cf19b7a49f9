package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.users.R;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ErShouDetailResult;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.HttpRequestUtils;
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

/**
 * 发布/修改二手物品。新发布时由分类页带来 typeId、typeName；带 id 时先读出原物品再修改。
 * 标题、价格、联系电话和至少一张图片必填。
 */
public class ErShouSendAct extends BaseActivity {
    private static final int MAX_PICTURES = 9;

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

    private String id = "";
    private String typeId = "";
    private String typeName = "";
    private final List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter gridImageAdapter;
    private int uploading = 0;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            uploading--;
            if (uploading <= 0) {
                hideLoading();
            }
            if (msg.obj instanceof LocalMedia) {
                selectList.add((LocalMedia) msg.obj);
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyDataSetChanged();
            } else {
                toast(R.string.upload_img_fail_str);
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.act_ershou_send;
    }

    @Override
    public void initParms(Bundle parms) {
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

        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        gridImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                Tools.chooseMutiPhotoWithTakeIconAndMaxNum(ErShouSendAct.this, MAX_PICTURES - selectList.size());
            }
        }, true);
        gridImageAdapter.setSelectMax(MAX_PICTURES);
        gridImageAdapter.setList(selectList);
        gridImageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia item, int pos) {
                selectList.remove(pos);
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyDataSetChanged();
            }
        });
        imgRv.setAdapter(gridImageAdapter);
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
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 909)) {
            List<Object> result = PictureSelector.obtainMultipleResult(data);
            for (Object media : result) {
                uploadImg(JSON.parseObject(JSON.toJSONString(media), LocalMedia.class));
            }
        }
    }

    private void uploadImg(final LocalMedia localMedia) {
        String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        uploading++;
        showLoading();
        OkHttpUtils.getInstance().doFile("http://files.example/universal_interface/upload", path, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                if (!TextUtils.isEmpty(body)) {
                    localMedia.setCloudUrl(body.trim());
                    mHandler.obtainMessage(0, localMedia).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpRequestUtils.getInstance().post("http://read.example/read_interface/cmd/", "readSquareSay", "appQuerySecondGoodsDetail", params,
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
                        if (goods == null) {
                            return;
                        }
                        titleEt.setText(goods.getTitle());
                        descEt.setText(goods.getDescription());
                        priceEt.setText(goods.getPrice());
                        buyPriceEt.setText(goods.getBuyPrice());
                        phoneEt.setText(goods.getPhone());
                        selectList.clear();
                        if (!TextUtils.isEmpty(goods.getPicture())) {
                            for (String url : goods.getPicture().split(",")) {
                                if (!TextUtils.isEmpty(url.trim())) {
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(url.trim());
                                    media.setCloudUrl(url.trim());
                                    selectList.add(media);
                                }
                            }
                        }
                        gridImageAdapter.setList(selectList);
                        gridImageAdapter.notifyDataSetChanged();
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
        if (TextUtils.isEmpty(title)) {
            toast("请输入物品标题");
        } else if (selectList.isEmpty()) {
            toast("请上传物品图片");
        } else if (TextUtils.isEmpty(price)) {
            toast("请输入价格");
        } else if (!phone.matches("^1[3-9]\\d{9}$")) {
            toast("请输入正确的手机号");
        } else if (uploading > 0) {
            toast("图片上传中，请稍候");
        } else {
            StringBuilder pictures = new StringBuilder();
            for (LocalMedia media : selectList) {
                if (pictures.length() > 0) {
                    pictures.append(",");
                }
                pictures.append(media.getCloudUrl());
            }
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(id)) {
                params.put("id", id);
            }
            params.put("typeId", typeId);
            params.put("title", title);
            params.put("description", descEt.getText().toString().trim());
            params.put("price", price);
            params.put("buyPrice", buyPriceEt.getText().toString().trim());
            params.put("phone", phone);
            params.put("picture", pictures.toString());
            HttpRequestUtils.getInstance().post("http://write.service.example/write_interface/cmd/", "writeSquareSay", "addSecondGoods", params,
                    new HttpRequestUtils.HttpCallback<ResultBean>() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onEnd() {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(ResultBean data) {
                            toast(TextUtils.isEmpty(id) ? "发布成功，等待审核" : "修改成功");
                            setResult(RESULT_OK);
                            finish();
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
    }
}
