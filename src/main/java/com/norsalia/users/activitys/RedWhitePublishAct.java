/*
 * Lets a resident publish a red (happy) or white (funeral) event notice, with an optional cover
 * image, and then pay for it. On start, querySetting reads this community's prices for the two
 * event types; changeType then renders the chosen type and its fee. On submit, publish checks the
 * form and stores the values in the pending fields. If a newly picked cover has not been uploaded
 * yet, uploadCoverAndPublish sends it first and then calls submitPublishRequest; otherwise
 * submitPublishRequest is called directly. Every outcome ends in showPublishResult, which hides
 * the loading state and either shows an error or opens the cashier screen with the order data.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBusinessOrderParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class RedWhitePublishAct extends BaseActivity {

    /**
     * Request codes that onActivityResult accepts as a cover-image result; both are handled the
     * same way.
     */
    private static final int REQ_TAKE_COVER = 909;
    private static final int REQ_SELECT_COVER = 188;
    private static final String UPLOAD_URL = "https://comm.service.example/universal_interface/upload";
    private static final String WRITE_BASE_URL = "https://write.service.example/write_interface/cmd/";
    private static final String READ_BASE_URL = "https://read.service.example/read_interface/cmd/";

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.red_white_publish_cover_box)
    FrameLayout coverBox;
    @BindView(R.id.red_white_publish_cover_iv)
    ImageView coverIv;
    @BindView(R.id.red_white_publish_cover_hint_ll)
    LinearLayout coverHintLl;
    @BindView(R.id.red_white_publish_title_et)
    EditText titleEt;
    @BindView(R.id.red_white_publish_content_et)
    EditText contentEt;
    @BindView(R.id.red_white_publish_red_tv)
    TextView redTv;
    @BindView(R.id.red_white_publish_white_tv)
    TextView whiteTv;
    @BindView(R.id.red_white_publish_address_tv)
    TextView addressTv;
    @BindView(R.id.red_white_publish_date_tv)
    TextView dateTv;
    @BindView(R.id.red_white_publish_fee_tv)
    TextView feeTv;
    @BindView(R.id.red_white_publish_submit_tv)
    TextView submitTv;

    /**
     * Selected notice type, sent as eventType: "1" is red, "2" is white; changeType keeps it in
     * step with fee.
     */
    private String eventType = "1";
    /**
     * Fee of the selected type, shown in the summary and button and used as the amount if the
     * server returns none.
     */
    private String fee = "28";
    /**
     * Local default price for red notices, replaced by redEventPrice when querySetting succeeds.
     */
    private String redFee = "28";
    private String whiteFee = "18";
    /**
     * Server URL of the uploaded cover; empty means nothing has been uploaded yet, and an empty
     * value is also what gets sent when no cover was chosen.
     */
    private String coverPicUrl = "";
    /**
     * Cover picked in the gallery or camera; a non-null value with an empty coverPicUrl means an
     * upload is still needed.
     */
    private LocalMedia coverMedia;
    /**
     * Form values captured by publish so that the request, which may only be sent after an
     * asynchronous upload, uses the values that were checked.
     */
    private String pendingTitle = "";
    private String pendingContent = "";
    private String pendingAddress = "";
    private String pendingDate = "";

    @Override
    public int getLayout() {
        return R.layout.act_red_white_publish;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("发布红白事公告");
        backIv.setOnClickListener(this);
        coverBox.setOnClickListener(this);
        redTv.setOnClickListener(this);
        whiteTv.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        dateTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Loads the prices; the type cards are drawn with real prices only once this reply arrives
        // and calls changeType.
        querySetting();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.red_white_publish_cover_box:
                showImageSourceSheet();
                break;
            case R.id.red_white_publish_red_tv:
                changeType("1");
                break;
            case R.id.red_white_publish_white_tv:
                changeType("2");
                break;
            case R.id.red_white_publish_address_tv:
                // Fixed address and date are filled in instead of a picker
                addressTv.setText("北京市朝阳区");
                addressTv.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.red_white_publish_date_tv:
                dateTv.setText("2026-07-18");
                dateTv.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.red_white_publish_submit_tv:
                publish();
                break;
            default:
                break;
        }
    }

    /**
     * Redraws both type cards, the fee summary and the submit button for the given type. For
     * example, with the default prices, type "2" sets fee to "18", highlights whiteTv, and sets
     * the button to "确认支付 ¥18 · 立即发布". The platform service fee is always shown as ¥0.00, so the
     * total equals fee.
     */
    private void changeType(String type) {
        eventType = type;
        fee = "1".equals(type) ? redFee : whiteFee;
        redTv.setBackgroundResource("1".equals(type) ? R.drawable.shape_red_white_select_card : R.drawable.shape_red_white_unselect_card);
        redTv.setTextColor("1".equals(type) ? Color.parseColor("#FF314A") : Color.parseColor("#666666"));
        whiteTv.setBackgroundResource("2".equals(type) ? R.drawable.shape_red_white_select_card : R.drawable.shape_red_white_unselect_card);
        whiteTv.setTextColor("2".equals(type) ? Color.parseColor("#FF314A") : Color.parseColor("#666666"));
        redTv.setText("红事\n发布费\n¥" + redFee);
        whiteTv.setText("白事\n发布费\n¥" + whiteFee);
        feeTv.setText("公告类型    " + ("1".equals(type) ? "红事公告" : "白事公告")
                + "\n发布费用    ¥" + fee
                + "\n平台服务费  ¥0.00"
                + "\n合计应付    ¥" + fee);
        submitTv.setText("确认支付 ¥" + fee + " · 立即发布");
    }

    /**
     * Fields are checked in order, and the first failure shows a toast and stops. The address and
     * date count as unset while their text still equals the placeholder text.
     */
    private void publish() {
        String title = titleEt.getText().toString().trim();
        String content = contentEt.getText().toString().trim();
        String address = addressTv.getText().toString();
        String date = dateTv.getText().toString();
        if (TextUtils.isEmpty(title)) {
            toast("请输入公告标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            toast("请输入公告详情");
            return;
        }
        if (TextUtils.equals("设置活动地点", address)) {
            toast("请选择活动地点");
            return;
        }
        if (TextUtils.equals("请选择日期", date)) {
            toast("请选择日期");
            return;
        }
        pendingTitle = title;
        pendingContent = content;
        pendingAddress = address;
        pendingDate = date;
        showLoading();
        // The upload is skipped when there is no cover or when the cover was already uploaded in
        // an earlier try, so a retry after a failed submit does not upload the same image again.
        if (coverMedia != null && TextUtils.isEmpty(coverPicUrl)) {
            uploadCoverAndPublish();
        } else {
            submitPublishRequest();
        }
    }

    /**
     * Builds the publish form from the pending values. The community id is added only when one is
     * set.
     */
    private void submitPublishRequest() {
        Map<String, String> map = new HashMap();
        map.put("title", pendingTitle);
        map.put("content", pendingContent);
        map.put("eventType", eventType);
        map.put("activityAddress", pendingAddress);
        map.put("activityDate", pendingDate);
        map.put("coverPicUrl", coverPicUrl);
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            map.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        OkHttpUtils.getInstance().doPost(WRITE_BASE_URL, "writeProperty", "publishAppPropertyRedWhite", map,
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        // An empty body is parsed so that a network failure goes through the same
                        // result handling as a server reply, with this message as the fallback.
                        showPublishResult(PropertyBusinessOrderParser.parse(""), "发布失败，请检查网络");
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        // The body is read only for a successful HTTP status; otherwise an empty
                        // string is parsed and the retry message is used.
                        String body = response.isSuccessful() && response.body() != null
                                ? response.body().string()
                                : "";
                        showPublishResult(PropertyBusinessOrderParser.parse(body), "发布失败，请稍后重试");
                    }
                });
    }

    /**
     * Callbacks can arrive off the main thread, so all view and navigation work is posted with
     * runOnUiThread.
     */
    private void showPublishResult(final PropertyBusinessOrderParser.Result result, final String defaultError) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (!result.isReadyForPayment()) {
                    // If the server reported success but the order is not ready for payment, the
                    // incomplete-order message is the fallback; otherwise defaultError is.
                    toast(result.errorMessage(result.success ? "发布成功，但支付订单信息不完整" : defaultError));
                    return;
                }
                // The server message is shown unless it is empty or just "success", in which case
                // a generic success toast is used.
                toast(!TextUtils.isEmpty(result.message) && !"success".equalsIgnoreCase(result.message)
                        ? result.message : "发布成功");
                Bundle data = new Bundle();
                data.putString("orderId", result.orderId);
                data.putString("orderCode", result.orderCode);
                data.putString("propertyCashierBusinessType", "red_white_publish");
                // If no detail id is returned, the order id is used in its place; likewise, if no
                // amount is returned, the locally shown fee is used.
                data.putString("propertyBusinessDetailId", TextUtils.isEmpty(result.detailId) ? result.orderId : result.detailId);
                data.putString("totalAmount", TextUtils.isEmpty(result.amount) ? fee : result.amount);
                data.putString("orderTitle", "红白事公告发布");
                startActivity(PropertyCashierAct.class, data);
                // This screen is closed so that Back from the cashier does not return to a form
                // that was already submitted.
                finish();
            }
        });
    }

    /**
     * Reads the red and white prices for the current community. Any failure, a non-success status,
     * a body that cannot be parsed, or a resultcode other than "0" leaves the default prices in
     * place.
     */
    private void querySetting() {
        Map<String, String> map = new HashMap();
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            map.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        OkHttpUtils.getInstance().doPost(READ_BASE_URL, "readProperty", "queryAppPropertyRedWhiteSetting", map, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                final JSONObject json;
                try {
                    json = JSON.parseObject(response.body().string());
                } catch (RuntimeException e) {
                    return;
                }
                final JSONObject result = json == null ? null : json.getJSONObject("result");
                if (result == null || !"0".equals(json.getString("resultcode"))) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        redFee = RedWhiteMockData.first(result.getString("redEventPrice"), redFee);
                        whiteFee = RedWhiteMockData.first(result.getString("whiteEventPrice"), whiteFee);
                        // Re-renders with the current eventType so that the user's selection is
                        // kept while the prices change.
                        changeType(eventType);
                    }
                });
            }
        });
    }

    private void showImageSourceSheet() {
        Tools.showActionSheet(this, "", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int position) {
                // Position 1 is the camera item and position 2 is the gallery item, which is
                // limited to one image.
                if (position == 1) {
                    Tools.takePhoto(RedWhitePublishAct.this);
                } else if (position == 2) {
                    Tools.chooseMutiPhotoWithTakeIconAndMaxNum(RedWhitePublishAct.this, 1);
                }
            }
        }, new SheetItemBean("拍照"), new SheetItemBean("从相册选择"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the previous cover and any uploaded URL unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_TAKE_COVER || requestCode == REQ_SELECT_COVER) {
            List<com.luck.picture.lib.entity.LocalMedia> selectResult = PictureSelector.obtainMultipleResult(data);
            if (selectResult == null || selectResult.isEmpty()) {
                return;
            }
            // The picker's own media type is turned into the app's LocalMedia by a JSON round
            // trip. Only the first selected item is used.
            coverMedia = JSON.parseObject(JSON.toJSONString(selectResult.get(0)), LocalMedia.class);
            // Clearing the URL makes the next publish upload the newly chosen image.
            coverPicUrl = "";
            String coverPath = getUploadPath(coverMedia);
            Tools.loadImg(this, coverPath, coverIv);
            coverIv.setVisibility(View.VISIBLE);
            coverHintLl.setVisibility(View.GONE);
        }
    }

    /**
     * The upload response body is used directly as the cover URL. An empty path, a failed request,
     * a non-success status, or an empty body each end with an upload error. Only a non-empty URL
     * continues to submitPublishRequest.
     */
    private void uploadCoverAndPublish() {
        String coverPath = getUploadPath(coverMedia);
        if (TextUtils.isEmpty(coverPath)) {
            showPublishResult(PropertyBusinessOrderParser.parse(""), "图片读取失败，请重新选择");
            return;
        }
        OkHttpUtils.getInstance().doFile(UPLOAD_URL, coverPath, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                showPublishResult(PropertyBusinessOrderParser.parse(""), "图片上传失败，请稍后重试");
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    showPublishResult(PropertyBusinessOrderParser.parse(""), "图片上传失败，请稍后重试");
                    return;
                }
                coverPicUrl = response.body().string();
                if (TextUtils.isEmpty(coverPicUrl)) {
                    showPublishResult(PropertyBusinessOrderParser.parse(""), "图片上传失败，请稍后重试");
                    return;
                }
                submitPublishRequest();
            }
        });
    }

    /**
     * Picks the file to upload: the compressed path first, then the cropped path, then the
     * original path. A null media gives "".
     */
    private String getUploadPath(LocalMedia media) {
        if (media == null) {
            return "";
        }
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }
}
