/*
 * Lets the user write a neighbor-help post with text and up to nine images, then publishes it.
 * Picked images are added to selectedImages in onActivityResult. Typing and deleting both call
 * updateSubmitState, which enables sending once there is text or an image. Sending disables the
 * button and uploads images one at a time through uploadImages, storing each returned URL on its
 * item. submitRequest then posts the text with the comma-joined URLs, and every outcome ends in
 * finishSubmit on the UI thread. Items that already have a cloud URL are skipped, so a retry after
 * a failed upload sends only the images that are left.
 */
package com.norsalia.users.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.norsalia.users.R;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.PermissionNoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NeighborHelpPublishAct extends BaseActivity {

    /**
     * The same cap is checked in chooseImages, limits how many images the picker may return, trims
     * the picker result, and is handed to the adapter.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    /**
     * These view fields are filled by the binding class from the layout and are null before
     * binding and after unbind.
     */
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    EditText contentEt;
    TextView currentLengthTv;
    RecyclerView imageRv;
    LinearLayout reportLl;
    LinearLayout shopInfoLl;
    RecyclerView tagGrid;
    ImageView closeIv;

    private GridImageAdapter imageAdapter;
    /**
     * The one list shared with the adapter. Its order matches the adapter positions, and the
     * upload step writes cloud URLs into its items in place.
     */
    private final List<LocalMedia> selectedImages = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_add_say;
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setText("发布");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发送");
        rightTv.setTextSize(15);
        // The send button starts disabled because the text and image list are empty; this color is
        // the one updateSubmitState uses for the disabled state.
        rightTv.setEnabled(false);
        rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_ff7e8d));
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);

        // These sections of the shared compose layout are not used by this screen.
        reportLl.setVisibility(View.GONE);
        shopInfoLl.setVisibility(View.GONE);
        tagGrid.setVisibility(View.GONE);
        closeIv.setVisibility(View.GONE);

        imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        // Four columns with 5dp spacing, converted to pixels for this screen's density.
        imageRv.addItemDecoration(new GridSpacingItemDecoration(4, Tools.dip2px(this, 5), true));
    }

    @Override
    public void doBusiness(Context mContext) {
        imageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                chooseImages();
            }
        }, true);
        imageAdapter.setSelectMax(MAX_IMAGE_COUNT);
        imageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia media, int position) {
                // The item is removed from the list before notifying. The range change then
                // rebinds the items that shifted; deleting index 1 of 4 leaves 3 and rebinds from
                // position 1.
                selectedImages.remove(position);
                imageAdapter.setList(selectedImages);
                imageAdapter.notifyItemRemoved(position);
                imageAdapter.notifyItemRangeChanged(position, selectedImages.size());
                updateSubmitState();
            }
        });
        imageAdapter.setList(selectedImages);
        imageRv.setAdapter(imageAdapter);

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length, spaces included, while sending trims the text.
                currentLengthTv.setText(String.valueOf(s == null ? 0 : s.length()));
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Both listeners set in initView point at this activity, and these ids belong to the title
        // bar views bound there.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                submit();
                break;
            default:
                break;
        }
    }

    private void chooseImages() {
        // With 9 images already chosen, the picker is not opened at all.
        if (selectedImages.size() >= MAX_IMAGE_COUNT) {
            toast("最多上传9张图片");
            return;
        }

        // The explanation dialog stays up while permission is requested and is dismissed in both
        // the granted and the denied branch.
        final PermissionNoticeDialog dialog = showPermissionNoticeDialog("权限说明", "上传图片需要访问您的存储权限");
        Tools.requestPermission(this, new PermissionListener() {
            @Override
            public void onGranted() {
                // Only the free slots may be picked; with 6 chosen, at most 3 more. CHOOSE_REQUEST
                // is the code onActivityResult checks for.
                PictureSelector.create(NeighborHelpPublishAct.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(2)
                        .maxSelectNum(MAX_IMAGE_COUNT - selectedImages.size())
                        .isCamera(false)
                        .compressMode(1)
                        .compress(true)
                        .compressGrade(3)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }

            @Override
            public void onDenied() {
                ToastUtils.getInstance(NeighborHelpPublishAct.this)
                        .showMessage(getString(R.string.permission_notice_str));
                dialog.dismiss();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void submit() {
        String content = contentEt.getText().toString().trim();
        // An image-only post is allowed; text made only of spaces counts as empty.
        if (content.length() == 0 && selectedImages.isEmpty()) {
            toast("请输入发布内容");
            return;
        }

        // Disabling the button blocks a second submission while uploads run; finishSubmit sets it
        // again through updateSubmitState.
        rightTv.setEnabled(false);
        showLoading();
        uploadImages(0);
    }

    /**
     * Walks the list one index per call. After the first upload, each next step starts from the
     * network callback, and an index equal to the size ends the chain by sending the post.
     */
    private void uploadImages(final int index) {
        if (index >= selectedImages.size()) {
            submitRequest();
            return;
        }

        final LocalMedia media = selectedImages.get(index);
        // Already-uploaded items are skipped, so images from an earlier partial attempt are not
        // sent twice.
        if (!TextUtils.isEmpty(media.getCloudUrl())) {
            uploadImages(index + 1);
            return;
        }

        String path = getUploadPath(media);
        // An item with no usable path ends the whole submit rather than being skipped.
        if (TextUtils.isEmpty(path)) {
            finishSubmit(false, "图片读取失败，请重新选择");
            return;
        }

        OkHttpUtils.getInstance().doFile("https://comm.service.example/xtwl_universal_interface/upload", path, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishSubmit(false, "图片上传失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    finishSubmit(false, "图片上传失败，请稍后重试");
                    return;
                }

                // The whole response body is taken as the image URL; an empty body counts as a
                // failure.
                String result = response.body() == null ? "" : response.body().string();
                if (TextUtils.isEmpty(result)) {
                    finishSubmit(false, "图片上传失败，请稍后重试");
                    return;
                }

                // Writing the URL onto the shared item is what lets joinCloudUrls and later
                // retries see it.
                media.setCloudUrl(result);
                uploadImages(index + 1);
            }
        });
    }

    private void submitRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("content", contentEt.getText().toString().trim());
        params.put("picUrls", joinCloudUrls());
        // The community id is sent only when one is set; otherwise the key is left out.
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }

        OkHttpUtils.getInstance().doPost("https://write.service.example/xtwl_write_interface/cmd/", "writeProperty", "addAppPropertyNeighborHelp", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishSubmit(false, "发布失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    finishSubmit(false, "发布失败，请稍后重试");
                    return;
                }

                String result = response.body() == null ? "" : response.body().string();
                ResultBean resultBean;
                try {
                    resultBean = JSON.parseObject(result, ResultBean.class);
                } catch (Exception e) {
                    finishSubmit(false, "发布失败，请稍后重试");
                    return;
                }

                // Success means a parsed result with code "0". On failure the server's description
                // is shown when present, else a generic message.
                boolean success = resultBean != null && "0".equals(resultBean.getResultcode());
                String message = success ? "发布成功" : (resultBean == null || TextUtils.isEmpty(resultBean.getResultdesc())
                        ? "发布失败，请稍后重试" : resultBean.getResultdesc());
                finishSubmit(success, message);
            }
        });
    }

    /**
     * The network callbacks call this, so all view work is posted to the UI thread. On failure the
     * screen stays open with the list intact, ready to retry.
     */
    private void finishSubmit(final boolean success, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                updateSubmitState();
                toast(message);
                if (success) {
                    // RESULT_OK tells the calling screen a post was published.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void updateSubmitState() {
        // The same rule as submit: trimmed text or at least one image.
        boolean enabled = contentEt.getText().toString().trim().length() > 0 || !selectedImages.isEmpty();
        rightTv.setEnabled(enabled);
        rightTv.setTextColor(ContextCompat.getColor(this, enabled ? R.color.color_ff314a : R.color.color_ff7e8d));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<com.luck.picture.lib.entity.LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (com.luck.picture.lib.entity.LocalMedia item : result) {
                // The cap is enforced again in case the picker returns more than the free slots.
                if (selectedImages.size() >= MAX_IMAGE_COUNT) {
                    break;
                }
                // The picker's media object is copied into the app's LocalMedia through a JSON
                // round trip, so only properties with matching names carry over.
                selectedImages.add(JSON.parseObject(JSON.toJSONString(item), LocalMedia.class));
            }
            imageAdapter.setList(selectedImages);
            imageAdapter.notifyDataSetChanged();
            updateSubmitState();
        }
    }

    /**
     * Prefers the compressed file, then the cropped file, then the original path; the result may
     * still be empty, which uploadImages treats as failure.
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
     * Joins only items with a URL, comma-separated and in list order; URLs a, (none), b give
     * "a,b", and an empty list gives "".
     */
    private String joinCloudUrls() {
        StringBuilder builder = new StringBuilder();
        for (LocalMedia media : selectedImages) {
            if (TextUtils.isEmpty(media.getCloudUrl())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(media.getCloudUrl());
        }
        return builder.toString();
    }
}
