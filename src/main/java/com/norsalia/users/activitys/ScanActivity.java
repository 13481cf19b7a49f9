/*
 * Reads a QR or bar code out of a still picture: a click on the choose text starts
 * Tools.chooseSinglePhotoWithTakeIcon, onActivityResult turns the first returned item into a file
 * path and a Bitmap, decode runs zxing over its pixels, and showResult displays the text.
 * resultText is shared between showResult and the click handler, so a tap on the result copies
 * whatever the last decode returned.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.Tools;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scans a QR code (or bar code) from a photo: the user takes one or picks one from the album;
 * the code is read with zxing. A web address opens in WebViewAct; any other text is shown, and
 * copied with a tap.
 */
public class ScanActivity extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView chooseTv;
    ImageView previewIv;
    TextView resultTv;

    /**
     * Text of the last decode, or null after a failed one; a tap on resultTv copies it only while
     * it is non-empty.
     */
    private String resultText;

    @Override
    public int getLayout() {
        return R.layout.act_scan;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        chooseTv = (TextView) findViewById(R.id.scan_choose_tv);
        previewIv = (ImageView) findViewById(R.id.scan_preview_iv);
        resultTv = (TextView) findViewById(R.id.scan_result_tv);
        titleTv.setText("扫一扫");
        backIv.setOnClickListener(this);
        chooseTv.setOnClickListener(this);
        resultTv.setOnClickListener(this);
        resultTv.setText("拍下或选择含有二维码的图片");
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.scan_choose_tv:
                Tools.chooseSinglePhotoWithTakeIcon(this);
                break;
            case R.id.scan_result_tv:
                if (!TextUtils.isEmpty(resultText)) {
                    Tools.copyText(this, resultText);
                    toast("已复制");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the picker's album (CHOOSE_REQUEST) or camera (REQUEST_CAMERA) request
        // codes pass; a cancel gives a code other than RESULT_OK and ends here.
        if (resultCode != RESULT_OK || (requestCode != PictureConfig.CHOOSE_REQUEST && requestCode != PictureConfig.REQUEST_CAMERA)) {
            return;
        }
        List<Object> picked = PictureSelector.obtainMultipleResult(data);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        // The first item is passed through a fastjson round trip into LocalMedia so its path
        // fields can be read whatever element type the list declares.
        LocalMedia media = JSON.parseObject(JSON.toJSONString(picked.get(0)), LocalMedia.class);
        // The compressed file is preferred; the original path is used when no compressed path was
        // set.
        String path = media == null ? null : (TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null for a missing or unreadable image, which is reported instead of
        // decoded.
        if (bitmap == null) {
            toast("图片读取失败");
            return;
        }
        previewIv.setImageBitmap(bitmap);
        showResult(decode(bitmap));
    }

    /** The text of the code in the picture, null where there is none. */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row: a 400×300 picture gives 120000 entries, the layout
        // RGBLuminanceSource expects with a stride equal to the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes zxing spend more time searching, and CHARACTER_SET tells it to read
        // byte-mode content as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void showResult(String text) {
        resultText = text;
        if (TextUtils.isEmpty(text)) {
            resultTv.setText("未识别到二维码，请换一张图片");
            return;
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            resultTv.setText(text);
            Bundle bundle = new Bundle();
            bundle.putString("title", "扫描结果");
            bundle.putString("url", text);
            bundle.putBoolean("isShowShare", false);
            startActivity(WebViewAct.class, bundle);
        } else {
            resultTv.setText(text + "\n（点击复制）");
        }
    }
}
