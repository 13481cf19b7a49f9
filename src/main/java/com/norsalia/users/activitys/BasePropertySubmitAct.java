/*
 * Base screen for submitting a property form with a subject, content, contact and up to nine
 * photos. Subclasses supply the page title and request name, and may add validation or change the
 * posted parameters. A submit click checks the inputs and disables the button. It then uploads
 * each photo in turn, skipping those that already carry a cloud URL, and finally posts the form
 * with the URLs joined. Every outcome ends in finishSubmit, which on the UI thread hides the
 * loading view, re-enables the button, shows a message and closes the screen on success. Picked
 * photos reach selectedImages through onActivityResult, and the grid adapter shows that same list.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.users.R;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class BasePropertySubmitAct extends BaseActivity {
    /**
     * Caps the grid, the count requested from the album picker and the number of picker results
     * kept.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    ImageView backIv;
    TextView titleTv;
    EditText subjectEt;
    EditText contentEt;
    EditText contactEt;
    TextView submitBtn;
    /**
     * Handed to imageAdapter through setList, so adds and removes here are what the grid shows;
     * its items also keep their cloud URLs once uploaded.
     */
    private final List<LocalMedia> selectedImages = new ArrayList<>();
    private GridImageAdapter imageAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_property_submit;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText(pageTitle());
        backIv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // If the layout has no image grid, imageAdapter stays null and onActivityResult ignores
        // picker results.
        initImagePicker(view);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.property_submit_btn) {
            submit();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    private void submit() {
        String subject = subjectEt.getText().toString().trim();
        String content = contentEt.getText().toString().trim();
        String contact = contactEt.getText().toString().trim();
        // Subject and content are required; contact may be empty unless a subclass's validateInput
        // rejects it.
        if (subject.length() == 0 || content.length() == 0) {
            toast("请填写完整信息");
            return;
        }
        // Any non-empty string from the subclass hook is shown as the error and stops the submit.
        String validateMsg = validateInput(subject, content, contact);
        if (!TextUtils.isEmpty(validateMsg)) {
            toast(validateMsg);
            return;
        }
        // The button stays disabled until finishSubmit re-enables it, so a second click cannot
        // start a parallel upload.
        submitBtn.setEnabled(false);
        showLoading();
        final Map<String, String> params = buildParams(subject, content, contact);
        // The copy holds the same LocalMedia objects, so URLs stored during upload also land on
        // the items in selectedImages. A retry after a failed attempt therefore skips photos
        // already uploaded. With no photos the recursion ends at once and picUrls is empty.
        uploadImages(new ArrayList<>(selectedImages), 0, params);
    }

    protected abstract String pageTitle();

    protected abstract String requestName();

    /**
     * The default accepts everything; an override returns an error message to block submission.
     */
    protected String validateInput(String subject, String content, String contact) {
        return "";
    }

    /**
     * uploadImages later adds picUrls to the returned map, so an override must return a mutable
     * map.
     */
    protected Map<String, String> buildParams(String subject, String content, String contact) {
        final Map<String, String> params = new HashMap<>();
        params.put("title", subject);
        params.put("content", content);
        params.put("contactPhone", contact);
        return params;
    }

    // Uploads the images one after another, then submits with the collected cloud URLs
    private void uploadImages(final List<LocalMedia> images, final int index, final Map<String, String> params) {
        // Each step handles images[index] and then calls itself with index + 1, from the upload
        // callback when a request was needed. Example with three photos where the second already
        // has a URL: upload 0, skip 1, upload 2, then post.
        if (index >= images.size()) {
            params.put("picUrls", joinCloudUrls(images));
            submitRequest(params);
            return;
        }
        final LocalMedia media = images.get(index);
        if (!TextUtils.isEmpty(media.getCloudUrl())) {
            uploadImages(images, index + 1, params);
            return;
        }
        String path = getUploadPath(media);
        // A photo with no readable path aborts the whole submit, and nothing is posted.
        if (TextUtils.isEmpty(path)) {
            finishSubmit(false, "图片读取失败，请重新选择");
            return;
        }
        OkHttpUtils.getInstance().doFile("https://comm.api.example/universal_interface/upload",
                path, new Callback() {
                    @Override
                    public void onFailure(Call call, java.io.IOException e) {
                        finishSubmit(false, "图片上传失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws java.io.IOException {
                        if (!response.isSuccessful()) {
                            finishSubmit(false, "图片上传失败，请稍后重试");
                            return;
                        }
                        // The whole response body text is stored as the image's cloud URL.
                        String result = response.body() == null ? "" : response.body().string();
                        if (TextUtils.isEmpty(result)) {
                            finishSubmit(false, "图片上传失败，请稍后重试");
                            return;
                        }
                        media.setCloudUrl(result);
                        uploadImages(images, index + 1, params);
                    }
                });
    }

    private void submitRequest(Map<String, String> params) {
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/",
                "writeProperty", requestName(), params, new Callback() {
                    @Override
                    public void onFailure(Call call, java.io.IOException e) {
                        finishSubmit(false);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws java.io.IOException {
                        if (!response.isSuccessful()) {
                            finishSubmit(false, "提交失败，请稍后重试");
                            return;
                        }
                        String result = response.body() == null ? "" : response.body().string();
                        ResultBean bean;
                        try {
                            // A body that is not valid JSON becomes a null bean and is reported as
                            // a failure instead of throwing.
                            bean = JSON.parseObject(result, ResultBean.class);
                        } catch (JSONException e) {
                            bean = null;
                        }
                        // Only a resultcode of "0" counts as success. Otherwise the server's
                        // resultdesc is shown, or a generic message when parsing failed.
                        boolean success = bean != null && "0".equals(bean.getResultcode());
                        String message = success ? "提交成功" : bean == null ? "提交失败，请稍后重试" : bean.getResultdesc();
                        finishSubmit(success, message);
                    }
                });
    }

    private void finishSubmit(final boolean success) {
        finishSubmit(success, success ? "提交成功" : "提交失败，请稍后重试");
    }

    private void finishSubmit(final boolean success, final String message) {
        // Posted to the UI thread because finishSubmit is called from network callbacks and then
        // touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                submitBtn.setEnabled(true);
                toast(message);
                if (success) {
                    finish();
                }
            }
        });
    }

    private void initImagePicker(View view) {
        RecyclerView imageRv = (RecyclerView) view.findViewById(R.id.property_submit_image_rv);
        if (imageRv == null) {
            return;
        }
        // Four columns with 5dp spacing between cells.
        imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageRv.setNestedScrollingEnabled(false);
        imageRv.addItemDecoration(new GridSpacingItemDecoration(4, Tools.dip2px(this, 5), true));
        imageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showImageSourceSheet();
            }
        }, true);
        imageAdapter.setSelectMax(MAX_IMAGE_COUNT);
        imageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia media, int pos) {
                // Removes the item from the shared list, then notifies the removal and rebinds
                // every item from pos to the end so their positions stay correct.
                selectedImages.remove(pos);
                imageAdapter.setList(selectedImages);
                imageAdapter.notifyItemRemoved(pos);
                imageAdapter.notifyItemRangeChanged(pos, selectedImages.size());
            }
        });
        imageAdapter.setList(selectedImages);
        imageRv.setAdapter(imageAdapter);
    }

    private void showImageSourceSheet() {
        // The sheet is refused once nine photos are chosen.
        if (selectedImages.size() >= MAX_IMAGE_COUNT) {
            toast("最多上传9张图片");
            return;
        }
        Tools.showActionSheet(this, "", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Sheet positions start at 1 here: 1 opens the camera and 2 the album. The album
                // limit is the room left, so with 3 selected, up to 6 more can be picked.
                if (pos == 1) {
                    Tools.takePhoto(BasePropertySubmitAct.this);
                } else if (pos == 2) {
                    Tools.chooseMutiPhotoWithTakeIconAndMaxNum(BasePropertySubmitAct.this, MAX_IMAGE_COUNT - selectedImages.size());
                }
            }
        }, new SheetItemBean("拍照"), new SheetItemBean("从相册选择"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results that arrive when no grid was set up.
        if (resultCode != RESULT_OK || imageAdapter == null) {
            return;
        }
        if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<com.luck.picture.lib.entity.LocalMedia> data1 = PictureSelector.obtainMultipleResult(data);
            for (com.luck.picture.lib.entity.LocalMedia media : data1) {
                // Results beyond the nine-photo cap are dropped.
                if (selectedImages.size() >= MAX_IMAGE_COUNT) {
                    break;
                }
                // Converts the picker library's LocalMedia into the app's own LocalMedia by a JSON
                // round trip, which copies the fields whose names match.
                String json = JSON.toJSONString(media);
                selectedImages.add(JSON.parseObject(json, LocalMedia.class));
            }
            imageAdapter.setList(selectedImages);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Prefers the compressed path, then the cropped path, then the original. An empty result is
     * treated by uploadImages as an unreadable photo.
     */
    private String getUploadPath(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    /**
     * Skips images without a URL. For example, "a", "" and "b" give "a,b", and no images give "".
     */
    private String joinCloudUrls(List<LocalMedia> images) {
        StringBuilder result = new StringBuilder();
        for (LocalMedia image : images) {
            if (TextUtils.isEmpty(image.getCloudUrl())) {
                continue;
            }
            if (result.length() > 0) {
                result.append(',');
            }
            result.append(image.getCloudUrl());
        }
        return result.toString();
    }
}
