/*
 * Shows one property repair report with its pictures and comments, and lets the user like it,
 * comment or reply, and delete their own report or comments. doBusiness reads the repair and shop
 * ids from the intent, and requestDetail posts them with the current community id. The parsed item
 * is bound on the UI thread and kept in repair, which the action buttons need before they do
 * anything. Every write goes through executeAction, which allows one request at a time through
 * actionLoading and then runs a success step: reloading the detail, finishing the activity, or
 * flipping the like state locally. Network callbacks post their UI work with runOnUiThread.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PropertyRepairComment;
import com.norsalia.users.beans.PropertyRepairItem;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyRepairActionParams;
import com.norsalia.users.tools.PropertyRepairCommentFormatter;
import com.norsalia.users.tools.PropertyRepairListParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.AddCommonDialog;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RepairDetailAct extends BaseActivity {

   public static final String EXTRA_REPAIR_ID = "extra_repair_id";
   public static final String EXTRA_SHOP_ID = "extra_shop_id";
   public static final String EXTRA_STATUS = "extra_status";

   ImageView backIv;
   RoundedImageView avatarIv;
   TextView nameTv;
   TextView timeTv;
   TextView statusTv;
   ImageView urgentIv;
   TextView contentTv;
   RecyclerView imageRv;
   TextView locationTv;
   ImageView deleteIv;
   ImageView likeIv;
   TextView likeCountTv;
   ImageView commentIv;
   TextView commentCountTv;
   RecyclerView commentRv;

   private String repairId;
   private String shopId;
   /**
    * Holds the last bound detail. It stays null until the first load succeeds, so widgetClick
    * ignores delete, like and comment taps until then.
    */
   private PropertyRepairItem repair;
   /**
    * Set from the moment a write request is sent until finishAction runs on the UI thread. While
    * it is set, further actions and the comment dialog are refused with a toast.
    */
   private boolean actionLoading;

   @Override
   public int getLayout() {
      return R.layout.act_repair_detail;
   }

   @Override
   public void initView(View view) {
      setTransBar(true);
      backIv.setOnClickListener(this);
      deleteIv.setOnClickListener(this);
      likeIv.setOnClickListener(this);
      likeCountTv.setOnClickListener(this);
      commentIv.setOnClickListener(this);
      commentCountTv.setOnClickListener(this);

      imageRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      commentRv.setLayoutManager(new LinearLayoutManager(this));
   }

   @Override
   public void initParms(Bundle parms) {
   }

   @Override
   public void doBusiness(Context mContext) {
      repairId = getIntent().getStringExtra(EXTRA_REPAIR_ID);
      shopId = getIntent().getStringExtra(EXTRA_SHOP_ID);
      // Shows the caller's status at once; bindDetail replaces it with the server's status name
      // when the detail arrives.
      statusTv.setText(getIntent().getStringExtra(EXTRA_STATUS));
      requestDetail();
   }

   @Override
   public void widgetClick(View v) {
      switch (v.getId()) {
         case R.id.repair_detail_back_iv:
            finish();
            break;
         case R.id.repair_detail_delete_iv:
            if (repair != null) {
               confirmDeleteRepair();
            }
            break;
         case R.id.repair_detail_like_iv:
         case R.id.repair_detail_like_count_tv:
            if (repair != null) {
               toggleLike();
            }
            break;
         case R.id.repair_detail_comment_iv:
         case R.id.repair_detail_comment_count_tv:
            if (repair != null) {
               showCommentDialog(null);
            }
            break;
      }
   }

   private void requestDetail() {
      // When either id or the current community id is missing, no request is made and only a toast
      // is shown. repair then stays null and the action buttons do nothing.
      if (TextUtils.isEmpty(repairId) || TextUtils.isEmpty(shopId) || TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
         toast("报事信息不完整");
         return;
      }
      Map<String, String> param = new HashMap<>();
      param.put("id", repairId);
      param.put("shopId", shopId);
      param.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
      OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "readProperty", "queryPropertyRepairDetail", param, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            showLoadFailure();
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
               showLoadFailure();
               return;
            }
            // A null body is read as an empty string and handed to the parser. A null result from
            // parseDetail is treated like a failed call or a non-2xx status: only the failure
            // toast is shown and the screen keeps its previous state.
            String body = response.body() == null ? "" : response.body().string();
            PropertyRepairItem item = PropertyRepairListParser.parseDetail(body);
            if (item == null) {
               showLoadFailure();
               return;
            }
            // The callback is not assumed to run on the UI thread, so binding is posted there.
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  bindDetail(item);
               }
            });
         }
      });
   }

   private void bindDetail(PropertyRepairItem item) {
      // Stored before the views are filled, so isOwnRepair below and later actions see the new
      // item.
      repair = item;
      nameTv.setText(TextUtils.isEmpty(item.userName) ? "匿名用户" : item.userName);
      timeTv.setText(item.repairTime);
      statusTv.setText(item.statusName);
      contentTv.setText(item.content);
      locationTv.setText(buildLocation(item.address));
      likeCountTv.setText(item.likeCount);
      likeCountTv.setTextColor(ContextCompat.getColor(this, item.liked ? R.color.color_178c00 : R.color.color_999999));
      commentCountTv.setText(item.commentCount);
      urgentIv.setVisibility(item.urgent ? View.VISIBLE : View.GONE);
      // The delete icon appears only on the user's own report, and confirmDeleteRepair checks
      // ownership again on tap.
      deleteIv.setVisibility(isOwnRepair() ? View.VISIBLE : View.GONE);
      if (TextUtils.isEmpty(item.userHeadUrl)) {
         avatarIv.setImageResource(R.drawable.list_default_img);
      } else {
         Tools.loadRoundImg(this, item.userHeadUrl, avatarIv);
      }
      bindPictures(item.pictureUrls);
      bindComments(item.comments);
   }

   private String buildLocation(String address) {
      return TextUtils.isEmpty(address) ? CommunityGlobal.getCurrentCommunityName() : address;
   }

   private void bindPictures(final List<String> pictureUrls) {
      // An empty list hides the strip. A new adapter is set on every bind, so a reload replaces
      // the pictures rather than appending to them.
      imageRv.setVisibility(pictureUrls.isEmpty() ? View.GONE : View.VISIBLE);
      imageRv.setAdapter(new CommonAdapter<String>(this, R.layout.item_property_repair_image, pictureUrls) {
         @Override
         public void convert(ViewHolder holder, String url) {
            RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.property_repair_image_iv);
            Tools.loadImgWithRoundCorners(RepairDetailAct.this, url, imageView, Tools.dip2px(RepairDetailAct.this, 5.0f));
            // The adapter position is read at tap time, not at bind time, so a recycled holder
            // opens the picture it currently shows.
            imageView.setOnClickListener(v -> openPicturePreview(pictureUrls, holder.getAdapterPosition()));
         }
      });
   }

   private void bindComments(final List<PropertyRepairComment> comments) {
      commentRv.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
      commentRv.setAdapter(new CommonAdapter<PropertyRepairComment>(this, R.layout.item_property_repair_comment, comments) {
         @Override
         public void convert(ViewHolder holder, PropertyRepairComment item) {
            boolean ownComment = isOwnComment(item);
            TextView roleTv = (TextView) holder.getView(R.id.property_repair_comment_role_tv);
            roleTv.setText(item.roleName);
            roleTv.setVisibility(TextUtils.isEmpty(item.roleName) ? View.GONE : View.VISIBLE);
            // A role name equal to that fixed literal gets its own background and text colour. Any
            // other non-empty role uses the second pair, and an empty role hides the label.
            roleTv.setBackgroundResource("物业".equals(item.roleName) ? R.drawable.shape_property_comment_role_bg : R.drawable.shape_repair_status_resolved_bg);
            roleTv.setTextColor(ContextCompat.getColor(RepairDetailAct.this, "物业".equals(item.roleName) ? R.color.color_ffb80c : R.color.color_main_tab_selected));
            TextView contentTv = (TextView) holder.getView(R.id.property_repair_comment_tv);
            contentTv.setText(PropertyRepairCommentFormatter.format(item));
            holder.setVisible(R.id.property_repair_comment_delete_iv, ownComment);
            // The delete listener is set on every row, even when the icon is hidden, and
            // confirmDeleteComment rechecks ownership.
            holder.getView(R.id.property_repair_comment_delete_iv).setOnClickListener(v -> confirmDeleteComment(item));
            // Tapping someone else's comment opens a reply to it; tapping one's own comment does
            // nothing.
            holder.getConvertView().setOnClickListener(v -> {
               if (!ownComment) {
                  showCommentDialog(item);
               }
            });
         }
      });
   }

   private void openPicturePreview(List<String> pictureUrls, int position) {
      // getAdapterPosition returns RecyclerView.NO_POSITION (-1) once the holder is no longer
      // bound, so such taps are ignored.
      if (position < 0) {
         return;
      }
      Intent intent = new Intent(this, PhotoSlideAct.class);
      intent.putExtra("position", position);
      // The list is copied into an ArrayList because this intent extra requires that type.
      intent.putStringArrayListExtra("urls", new ArrayList<>(pictureUrls));
      startActivity(intent);
   }

   private void showCommentDialog(PropertyRepairComment replyComment) {
      if (actionLoading) {
         toast("正在处理，请稍候");
         return;
      }
      AddCommonDialog dialog = new AddCommonDialog(this, R.style.ActionSheetDialogStyle);
      // The dialog's content and pid are sent along with the repair id. On success the detail is
      // reloaded so the new comment appears.
      dialog.setAddCommonListener((content, pid, replyUserId, replyUserName) -> executeAction("commentPropertyRepair", PropertyRepairActionParams.comment(repair.id, content, pid), "评论成功", RepairDetailAct.this::requestDetail));
      if (replyComment == null) {
         // Empty ids make a top-level comment; otherwise the dialog is primed with the comment
         // being replied to.
         dialog.setData("", "", "");
      } else {
         dialog.setData(replyComment.id, replyComment.userId, replyComment.userName);
      }
      dialog.show();
   }

   private void confirmDeleteRepair() {
      if (!isOwnRepair()) {
         return;
      }
      new AlertDialog.Builder(this)
            .setMessage("确定删除这条报事报修吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除", (dialog, which) -> executeAction("deleteAppPropertyRepair", PropertyRepairActionParams.deleteRepair(repair.id), "删除成功", RepairDetailAct.this::finish))
            .show();
   }

   private void confirmDeleteComment(PropertyRepairComment comment) {
      if (!isOwnComment(comment)) {
         return;
      }
      new AlertDialog.Builder(this)
            .setMessage("确定删除这条评论吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除", (dialog, which) -> executeAction("deletePropertyRepairComment", PropertyRepairActionParams.deleteComment(comment.id), "删除成功", RepairDetailAct.this::requestDetail))
            .show();
   }

   private void toggleLike() {
      // Both the request and the toast wording use the liked flag from before the flip. On success
      // the count is adjusted locally instead of reloaded. For example, with likeCount "3" and
      // liked false, liked becomes true and the count becomes "4". Unliking at "0" stays "0"
      // because of Math.max, and a non-numeric count is treated as 0.
      executeAction("likePropertyRepair", PropertyRepairActionParams.like(repair.id, repair.liked), repair.liked ? "已取消点赞" : "点赞成功", () -> {
         repair.liked = !repair.liked;
         int likeCount = parseCount(repair.likeCount);
         repair.likeCount = String.valueOf(Math.max(0, likeCount + (repair.liked ? 1 : -1)));
         bindDetail(repair);
      });
   }

   private void executeAction(String actionId, Map<String, String> param, String successMessage, Runnable successCallback) {
      if (actionLoading) {
         toast("正在处理，请稍候");
         return;
      }
      // Set before the request starts, so the early return above turns away a second tap while a
      // request is pending.
      actionLoading = true;
      OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "writeProperty", actionId, param, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            finishAction(false, "操作失败，请稍后重试", null);
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
               finishAction(false, "操作失败，请稍后重试", null);
               return;
            }
            String body = response.body() == null ? "" : response.body().string();
            ResultBean result;
            try {
               result = JSON.parseObject(body, ResultBean.class);
            } catch (Exception e) {
               finishAction(false, "操作失败，请稍后重试", null);
               return;
            }
            // Success needs a parsed ResultBean whose result code is exactly "0". On failure, the
            // server's result description is shown when it is non-empty, otherwise a generic
            // message. The success callback is passed on only when the request succeeded.
            boolean success = result != null && "0".equals(result.getResultcode());
            String message = success ? successMessage : result == null || TextUtils.isEmpty(result.getResultdesc()) ? "操作失败，请稍后重试" : result.getResultdesc();
            finishAction(success, message, success ? successCallback : null);
         }
      });
   }

   private void finishAction(boolean success, String message, Runnable successCallback) {
      runOnUiThread(() -> {
         // Cleared on the UI thread, which is where it is checked, and before the callback runs,
         // so a callback may start a new request.
         actionLoading = false;
         toast(message);
         if (success && successCallback != null) {
            successCallback.run();
         }
      });
   }

   private boolean isOwnRepair() {
      // The report counts as the user's own when the server flags it as self-published or its
      // userId matches the logged-in key.
      return repair != null && (repair.selfPublish || isCurrentUser(repair.userId));
   }

   private boolean isOwnComment(PropertyRepairComment comment) {
      return comment.selfComment || isCurrentUser(comment.userId);
   }

   private boolean isCurrentUser(String userId) {
      // A match needs a non-empty userId and a logged-in key that is neither empty nor "0". A
      // blank or "0" key therefore never matches any item.
      return !TextUtils.isEmpty(userId)
            && !TextUtils.isEmpty(ContactUtils.USERKEY)
            && !"0".equals(ContactUtils.USERKEY)
            && TextUtils.equals(userId, ContactUtils.USERKEY);
   }

   /**
    * Counts arrive as strings. Null or non-numeric values become 0, since Integer.parseInt throws
    * NumberFormatException for both.
    */
   private int parseCount(String count) {
      try {
         return Integer.parseInt(count);
      } catch (NumberFormatException e) {
         return 0;
      }
   }

   private void showLoadFailure() {
      runOnUiThread(() -> toast("加载失败，请稍后重试"));
   }
}
