/*
 * Runs the after-sale refund request screen for one order. It loads the order's refund details,
 * draws one row per item, and lets the user pick a reason, attach up to nine uploaded images and
 * submit. The order id comes from the launch bundle. doBusiness calls refundDetail, and every
 * network callback posts a message to mHandler, which updates views on the main thread. The radio
 * group sets refundType and redraws the rows from the cached baseDetailBean; the quantity steppers
 * and the submit button both call initParamList, which rebuilds paramList and totalPrice. On
 * submit, checkCommit validates and then refundCommit sends those values.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.users.R;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ApplyRefundResultBean;
import com.norsalia.users.beans.ChooseGoodBean;
import com.norsalia.users.beans.CustomerServiceResultBean;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.RefundBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.AbstractPriorityRunnable;
import com.norsalia.users.net.MyThreadPoolExecutor;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.RefundDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 申请退款（售后）
 */
public class ApplyRefundAct extends BaseActivity {
    /**
     * Message codes for mHandler. REASON_FAIL covers any failed request for reasons, details or
     * commit, so all of them show the same bad-network toast.
     */
    private final int REASON_SUCCESS = 1;
    private final int REASON_FAIL = 2;
    private final int REASON_DETAIL_SUCCESS = 3;
    private static final int UPLOAD_IMG_SUCCESS = 4;
    private static final int UPLOAD_IMG_FAIL = 5;
    private static final int REFUND_COMMIT_SUCCESS = 6;
    /**
     * ButterKnife.bind in onCreate fills these view fields.
     */
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.price_desc_tv)
    TextView priceDescTv;
    @BindView(R.id.all_goods_cb)
    RadioButton allGoodsCb;
    @BindView(R.id.part_goods_cb)
    RadioButton partGoodsCb;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.return_good_ll)
    LinearLayout returnGoodLl;
    @BindView(R.id.reward_amount_tv)
    TextView rewardAmountTv;
    @BindView(R.id.tip_ll)
    LinearLayout tipLl;
    @BindView(R.id.refund_reason_tv)
    TextView refundReasonTv;
    @BindView(R.id.refund_reason_detail_et)
    EditText refundReasonDetailEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    /**
     * Read from the launch bundle, sent with the detail and commit requests, and passed on to
     * DispatchDetailAct after a successful commit.
     */
    private String orderId;
    private GridImageAdapter gridImageAdapter;
    @BindView(R.id.apprise_img_rv)
    RecyclerView appriseImgRv;
    @BindView(R.id.image_ll)
    LinearLayout imageLl;
    /**
     * Set to the server total in setRefundData; initParamList uses it instead of the summed price
     * when everything is refunded.
     */
    private double refundAmount; //最大退款金额


    /**
     * The picker is asked for maxSelectNum minus the images already held, e.g. 3 uploaded leaves
     * 6.
     */
    private int maxSelectNum = 9;//最多选择的图片数
    /**
     * Built on the first reason list only and then reused, so later lists never rebuild it.
     */
    private RefundDialog replyDialog;
    /**
     * Starts at "2" and is changed only by the radio listener; it decides the quantities in
     * initParamList and whether checkCommit checks the quantity.
     */
    private String refundType = "2"; // 退款类型 2：全部退 1：部分退
    /**
     * Rebuilt on every commit check as each cloud URL followed by a comma, e.g. two images give
     * "a,b,".
     */
    private String picture = "";
    /**
     * Uploaded images in the order their uploads finished; the adapter is handed this same list
     * through setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Replaced by the server list on each setRefundData; each RefundBean carries its row's chosen
     * count in chooseNum.
     */
    private List<RefundBean> refundList = new ArrayList<>();

    /**
     * Rebuilt by initParamList with one entry per refundList row, and sent as goodsList.
     */
    private List<ChooseGoodBean> paramList = new ArrayList<>();
    private double totalPrice;
    /**
     * Set only after a detail response with result code "0". Until then, a radio switch changes
     * refundType but redraws nothing.
     */
    private ApplyRefundResultBean baseDetailBean = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_apply_w_refund;
    }

    @Override
    public void initParms(Bundle parms) {
        // getString gives null when the key is absent, and that null is then sent as orderId.
        orderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.customer_service_str);
        commitBtn.setOnClickListener(this);
        refundReasonTv.setOnClickListener(this);
        // Four-column grid for image thumbnails; the spacing decoration below uses the same span
        // count of 4 and a 5dp gap.
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

        appriseImgRv.setLayoutManager(manager);

        appriseImgRv.addItemDecoration(new GridSpacingItemDecoration(4, Tools.dip2px(this, 5), true));
    }

    @Override
    public void doBusiness(Context mContext) {
        // A switch redraws every row from the cached details, which resets each chosen count to
        // the full quantity and resets totalPrice to the server total; steppers are shown only for
        // a partial refund.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.all_goods_cb:
                        refundType = "2";
                        if (baseDetailBean != null) {
                            setRefundData(baseDetailBean, false);
                            priceDescTv.setText("退款金额已包含配送费");
                        }

                        break;
                    case R.id.part_goods_cb:
                        refundType = "1";
                        if (baseDetailBean != null) {
                            setRefundData(baseDetailBean, true);
                            priceDescTv.setText("退款金额=商品价格-该商品的平摊优惠金额");
                        }
                        break;
                }
            }
        });

        // 缩略图（图片）
        gridImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Asks only for the slots left, so the total stays at or below maxSelectNum.
                Tools.chooseMutiPhotoWithTakeIconAndMaxNum(ApplyRefundAct.this,
                        maxSelectNum - selectList.size());
            }
        }, true);
        gridImageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia localMedia, int position) {
                // Removes by adapter position, then notifies the removal and rebinds the items
                // after it so their positions stay correct for later deletes.
                selectList.remove(position);
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyItemRemoved(position);
                gridImageAdapter.notifyItemRangeChanged(position, selectList.size());
            }
        });
        appriseImgRv.setAdapter(gridImageAdapter);

        appriseImgRv.setVisibility(View.VISIBLE);
        // Called last, once the radio listener and adapter exist, so the response can draw into a
        // ready screen.
        refundDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_btn:  //提交
                // Recomputed before the check so paramList and totalPrice match the current type
                // and counts even if no stepper was touched.
                initParamList();
                checkCommit();
                break;
            case R.id.refund_reason_tv:
                refundReasonData();
                break;

        }
    }

    /**
     * Validates and then submits. The checks run in order and each failing check overwrites tips,
     * so only the last failure is shown; e.g. a partial refund with zero items and no reason
     * toasts "请选择退款原因".
     */
    private void checkCommit() {
        int sum = 0;
        // Adds up the quantities initParamList put in paramList; this is the full quantities for
        // type "2" and the chosen counts for type "1".
        for (ChooseGoodBean bean : paramList) {
            sum = sum + bean.getQuantity();
        }
        String tips = "";
        picture = "";
        if (selectList.size() != 0) {
            for (LocalMedia localMedia : selectList) {
                picture = picture + localMedia.getCloudUrl() + ",";
            }
        }

        String refundReason = refundReasonTv.getText().toString();
        // The zero-quantity check applies only to partial refunds.
        if (TextUtils.equals("1", refundType) && sum == 0) {
            tips = "请选择退款商品数量";
        }

        if (TextUtils.isEmpty(refundReason)) {
            tips = "请选择退款原因";
        } else {
            // Only the "其他原因" reason needs free text; any other reason lets the detail box stay
            // empty.
            if (TextUtils.equals("其他原因", refundReason)) {
                String reasonDetail = refundReasonDetailEt.getText().toString();
                if (TextUtils.isEmpty(reasonDetail)) {
                    tips = "请输入退款原因";
                }
            }
        }

        if (!TextUtils.isEmpty(tips)) {
            toast(tips);
        } else {
            refundCommit();
        }

    }

    private void refundCommit() {
        // The matching hideLoading runs in mHandler for REFUND_COMMIT_SUCCESS and for REASON_FAIL.
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("refundAmount", totalPrice);
        param.put("refundType", refundType);
        param.put("cause", refundReasonTv.getText().toString());
        param.put("description", refundReasonDetailEt.getText().toString());
        param.put("picture", picture);
        param.put("goodsList", paramList);
        OkHttpUtils.getInstance().doPostWithObject("https://write.shop.example/write_interface/cmd/", "refund", "addAfRefund", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a background thread, so results go through mHandler instead
                // of touching views here.
                mHandler.sendEmptyMessage(REASON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read once as a string and parsed into ResultBean; an HTTP error
                    // status goes to REASON_FAIL instead.
                    ResultBean result = JSON.parseObject(response.body().string(), ResultBean.class);
                    Message message = mHandler.obtainMessage();
                    message.what = REFUND_COMMIT_SUCCESS;
                    message.obj = result;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(REASON_FAIL);
                }
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so handleMessage
     * runs on the main thread. Each case calls hideLoading first to close the loader shown by the
     * request.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REASON_SUCCESS:
                    hideLoading();
                    CustomerServiceResultBean bean = (CustomerServiceResultBean) msg.obj;
                    // "0" means success; for any other code the server's resultdesc is toasted.
                    if ("0".equals(bean.resultcode)) {
                        // A success with a null list shows nothing.
                        if (bean.result.list != null) {
                            showRefundDialog(bean.result.list);
                        }

                    } else {
                        toast(bean.resultdesc);
                    }
                    break;
                case REASON_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case REASON_DETAIL_SUCCESS:
                    hideLoading();
                    ApplyRefundResultBean refundBean = (ApplyRefundResultBean) msg.obj;
                    if ("0".equals(refundBean.getResultcode())) {
                        // Only a successful response is cached. It is drawn with steppers hidden,
                        // matching the all-goods view.
                        baseDetailBean = refundBean;
                        setRefundData(refundBean, false);
                    } else {
                        toast(refundBean.getResultdesc());
                    }

                    break;
                case UPLOAD_IMG_SUCCESS:
                    hideLoading();
                    LocalMedia img = (LocalMedia) msg.obj;
                    // Each finished upload is appended and the whole grid is refreshed.
                    selectList.add(img);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
                case UPLOAD_IMG_FAIL:
                    hideLoading();
                    toast(R.string.upload_img_fail_str);
                    break;
                case REFUND_COMMIT_SUCCESS:
                    hideLoading();
                    ResultBean result = (ResultBean) msg.obj;
                    // On success it opens DispatchDetailAct for the same order; this activity is
                    // not finished here.
                    if ("0".equals(result.getResultcode())) {
                        Intent intent = new Intent(mContext, DispatchDetailAct.class);
                        intent.putExtra("orderId", orderId);
                        mContext.startActivity(intent);
                    } else {
                        toast(result.getResultdesc());
                    }
                    break;

            }
        }
    };

    /**
     * Uses the list only when it first creates the dialog; later calls show the existing dialog
     * with its first list.
     */
    private void showRefundDialog(final List<CustomerServiceResultBean.Result.ResultList> list) {
        if (replyDialog == null) {
            replyDialog = new RefundDialog(this, R.style.myDialogTheme, list);
            replyDialog.setOnReplyListener(new RefundDialog.OnReplyListener() {

                @Override
                public void reply(String res) {
                    // An empty reply leaves the dialog open and the reason text unchanged.
                    if (!TextUtils.isEmpty(res)) {
                        refundReasonTv.setText(res);
                        replyDialog.dismiss();
                    }


                }

                @Override
                public void cancel() {


                }
            });

        }
        replyDialog.show();
    }

    private void refundReasonData() {
        showLoading();
        Map<String, String> param = new HashMap<>();
        // Both filters are sent as fixed values on every request.
        param.put("orderType", "9");
        param.put("cType", "2");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "readRefundReason", "queryReasonList", param, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(REASON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    CustomerServiceResultBean result = JSON.parseObject(response.body().string(),
                            CustomerServiceResultBean.class);
                    Message message = mHandler.obtainMessage();
                    message.what = REASON_SUCCESS;
                    message.obj = result;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(REASON_FAIL);
                }
            }
        });

    }

    /**
     * Fetches the data for the refund form; on success the handler caches it and draws the rows.
     */
    private void refundDetail() {
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "refund", "readyAfRefund", param,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(REASON_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            ApplyRefundResultBean result = JSON.parseObject(response.body().string(),
                                    ApplyRefundResultBean.class);
                            Message message = mHandler.obtainMessage();
                            message.what = REASON_DETAIL_SUCCESS;
                            message.obj = result;
                            mHandler.sendMessage(message);
                        } else {
                            mHandler.sendEmptyMessage(REASON_FAIL);
                        }
                    }
                });
    }


    private void setRefundData(ApplyRefundResultBean bean, boolean isGoodDetail) {
        // The server's total becomes both the ceiling and the current amount. Double.valueOf
        // throws NumberFormatException on a non-numeric string.
        refundAmount = totalPrice = Double.valueOf(bean.getResult().getInfo().getTotalAmount());
        totalPriceTv.setText("¥" + bean.getResult().getInfo().getTotalAmount());
        // The tip row is hidden only when the reward is empty or exactly "0"; a value such as
        // "0.00" still shows it.
        if (TextUtils.isEmpty(bean.getResult().getInfo().getRewardAmount()) || TextUtils.equals("0",
                bean.getResult().getInfo().getRewardAmount())) {
            tipLl.setVisibility(View.GONE);
        } else {
            tipLl.setVisibility(View.VISIBLE);
            rewardAmountTv.setText("¥" + bean.getResult().getInfo().getRewardAmount());
        }

        refundList = bean.getResult().getList();

        // Clears old rows first so switching refund type does not stack duplicates.
        returnGoodLl.removeAllViews();
        if (refundList.size() != 0) {
            for (int i = 0; i < refundList.size(); i++) {
                RefundBean refundBean = refundList.get(i);
                View view = generateTicketView(refundBean, isGoodDetail);
                returnGoodLl.addView(view);
            }
        }
    }

    /**
     * Inflates one item row, resets its chosen count to the full quantity and wires the minus and
     * plus controls to a shared counter.
     */
    private View generateTicketView(final RefundBean bean, boolean isGoodDetail) {
        View view = getLayoutInflater().inflate(R.layout.item_refund_good, returnGoodLl, false);
        TextView goodNameTv = (TextView) view.findViewById(R.id.good_name);
        TextView specTv = (TextView) view.findViewById(R.id.spec_tv);
        TextView numTv = (TextView) view.findViewById(R.id.num_tv);
        final TextView chooseNum = (TextView) view.findViewById(R.id.choose_num);
        LinearLayout chooseLl = (LinearLayout) view.findViewById(R.id.choose_ll);
        final LinearLayout reduceLl = (LinearLayout) view.findViewById(R.id.reduce_ll);
        LinearLayout addLl = (LinearLayout) view.findViewById(R.id.add_ll);
        goodNameTv.setText(bean.getGoodsName());
        numTv.setText("X" + bean.getQuantity());
        chooseNum.setText("" + bean.getQuantity());
        // Every redraw starts the row at its full quantity, whatever was chosen before.
        bean.setChooseNum(bean.getQuantity());

        if (isGoodDetail) {
            chooseLl.setVisibility(View.VISIBLE);
        } else {
            chooseLl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getSpec())) {
            specTv.setText(bean.getSpec());
        } else {
            specTv.setVisibility(View.GONE);
        }
        // A one-element array lets both click listeners change the same counter; it starts at the
        // full quantity.
        final int[] num = {Integer.valueOf(bean.getQuantity())};
        reduceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts down to 0 at the lowest and hides the minus control at 0, e.g. with
                // quantity 2: 2 to 1 keeps it shown, 1 to 0 hides it.
                if (num[0] != 0) {
                    num[0]--;
                    chooseNum.setText(String.valueOf(num[0]));
                    bean.setChooseNum(num[0]);
                    if (num[0] == 0) {
                        reduceLl.setVisibility(View.INVISIBLE);
                    } else {
                        reduceLl.setVisibility(View.VISIBLE);
                    }
                    // The total is recomputed after each change so the price label follows the
                    // chosen counts.
                    initParamList();
                } else {
                    reduceLl.setVisibility(View.INVISIBLE);
                }
            }
        });

        addLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int is compared with the unboxed Integer value, so the counter stops at the
                // row's original quantity; the plus control shows minus again after a return from
                // 0.
                if(num[0] !=Integer.valueOf(bean.getQuantity())){
                    reduceLl.setVisibility(View.VISIBLE);
                    num[0]++;
                    chooseNum.setText(String.valueOf(num[0]));
                    bean.setChooseNum(num[0]);
                    initParamList();
                }

            }
        });
        return view;
    }

    /**
     * For each row it takes the full quantity for type "2" or the chosen count otherwise,
     * multiplies by the unit refund price, and keeps a running total rounded to cents. Example,
     * partial: 12.5×1 plus 3.99×1 gives 12.5, then 16.49.
     */
    public void initParamList() {
        totalPrice = 0;
        paramList.clear();
        int sum = 0;
        int allNum = 0;
        for (RefundBean bean:refundList){
            ChooseGoodBean param = new ChooseGoodBean();
            param.setDetailsId(bean.getDetailsId());
            if(TextUtils.equals("2",refundType)){
                param.setQuantity(bean.getQuantity());
            }else {
                param.setQuantity(bean.getChooseNum());
            }
            double price = Double.valueOf(bean.getGoodsRefundPrice()) * param.getQuantity();
            totalPrice += price;
            // Rounds half up to two decimals after each row, e.g. 16.494 becomes 1649 cents, then
            // 16.49.
            totalPrice = Math.round(totalPrice * 100) / 100.0;
            // allNum sums the full quantities and sum sums the chosen counts, so the check below
            // can tell when every unit is chosen.
            allNum = allNum + bean.getQuantity();
            sum = sum + bean.getChooseNum();
            paramList.add(param);
        }
        // With type "2", or when every unit is chosen (e.g. 2 of 2 and 1 of 1), the summed price
        // is replaced by the server's refundAmount.
        if(TextUtils.equals("2",refundType) || sum == allNum){
            totalPrice = refundAmount;
        }
        totalPriceTv.setText("¥" + totalPrice);
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only when the user confirmed; a cancel leaves selectList
        // unchanged.
        if (resultCode == RESULT_OK) {
            //图片选择结果回调（相册选择 / 拍照）
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                    // Each picked item is copied into the app's LocalMedia through a JSON
                    // round-trip, which carries the fields whose names match.
                    final LocalMedia localMedia = JSON.parseObject(JSON.toJSONString(PictureSelector.obtainMultipleResult(data).get(i)), LocalMedia.class);

                    // A new single-thread pool is made per image. Its task hands uploadImg back to
                    // the UI thread, where OkHttp starts the upload asynchronously.
                    MyThreadPoolExecutor pool = new MyThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                    pool.execute(new AbstractPriorityRunnable(android.R.attr.priority) {
                        @Override
                        public void doSth() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    uploadImg(localMedia);
                                }
                            });
                        }
                    });
                }
            }

        }

    }

    /**
     * Uploads the compressed file and treats a non-empty response body as the image's cloud URL.
     * Each upload shows its own loader, and each result message hides one.
     */
    private void uploadImg(final LocalMedia localMedia) {
        showLoading();
        OkHttpUtils.getInstance().doFile("https://comm.shop.example/universal_interface/upload", localMedia.getCompressPath(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The error is printed and then reported through UPLOAD_IMG_FAIL, which shows the
                // upload-failure toast.
                System.out.println(e.toString());
                mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String httpImg = response.body().string();
                    if (!TextUtils.isEmpty(httpImg)) {
                        // The URL is stored on the same LocalMedia object that the handler appends
                        // to selectList; later, checkCommit joins these URLs into picture.
                        localMedia.setCloudUrl(httpImg);
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPLOAD_IMG_SUCCESS;
                        msg.obj = localMedia;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                    }

                } else {
                    mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                }
            }
        });
    }

}
