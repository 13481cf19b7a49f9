/*
 * Turns a list of SayListBean posts into RecyclerView rows. Each row shows the author, a body
 * whose phone-number-like digit runs can be tapped, like and comment counters, a review state, a
 * picture grid, up to five reply lines and an optional shared-item card. onCreateViewHolder
 * inflates either the layout whose id was passed in as src or a new-message banner.
 * onBindViewHolder fills whichever holder it receives, and it rebuilds nested views, adapters and
 * listeners on every bind because holders are recycled. Taps on likes, comments, the more button,
 * deletion, replies, share cards and whole rows go to optional callback interfaces with the bound
 * position or bean, and nothing happens while a callback is unset. setLinkText and generateView
 * build the styled text for bodies and replies from the shared context field, which
 * onCreateViewHolder replaces with the parent's context.
 */
package com.norsalia.users.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.NewMessageAct;
import com.norsalia.users.beans.IsNewMessageBean;
import com.norsalia.users.beans.PictureListBean;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.SayListBean;
import com.norsalia.users.beans.ShareInfoBean;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.UserInfoClickSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 说说
 */

public class CenterSayListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Used for inflating, image loading, drawables, dialogs and starting activities;
     * onCreateViewHolder overwrites it with the RecyclerView's context, so every later dialog and
     * intent runs against that context.
     */
    private Context context;
    /**
     * Backing rows, indexed directly by adapter position; the list is kept by reference,
     * getItemCount returns its size, and it must not be null.
     */
    private List<SayListBean> sayListBeens;
    /**
     * Layout resource id inflated for post rows; that layout must contain every view id
     * MyViewHolder looks up, since the constructor casts each result.
     */
    private int src;
    private OnZanClickListener onZanClickListener = null;
    private OnItemClickListener mOnItemClickListener = null;
    private OnCommonClickListener onCommonClickListener = null;
    private OnReplyClickListener onReplyClickListener = null;
    private OnDeleteClickListener onDeleteClickListener = null;
    private OnShareDetailClick onShareDetailClick = null;
    private String userId;
    /**
     * Source of the banner's count and icon; when it is null, binding leaves the banner's text and
     * icon as the layout defines them.
     */
    private IsNewMessageBean isNewMessageBean;
    /**
     * Labels for the add-to-contacts chooser in setLinkText: index 0 starts a new-contact insert,
     * index 1 opens the insert-or-edit screen, matching the switch cases there.
     */
    final String addInfo[] = new String[]{"新建联系人", "添加到已有联系人"};

    /**
     * View-type codes compared in onCreateViewHolder; getItemViewType returns TYPE_SAY_LIST for
     * every position.
     */
    private final int TYPE_MESSAGE = 1;
    private final int TYPE_SAY_LIST = 2;

    /**
     * Keeps the caller's list and context as given; later edits to that list appear only after a
     * notify call such as setDatas.
     */
    public CenterSayListAdapter(Context context, int src, List<SayListBean> sayListBeens, String userId) {
        this.context = context;
        this.sayListBeens = sayListBeens;
        this.src = src;
        this.userId = userId;
    }

    /**
     * Replaces the list reference and redraws all rows, since notifyDataSetChanged carries no
     * per-item change information.
     */
    public void setDatas(List<SayListBean> sayListBeens) {
        this.sayListBeens = sayListBeens;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's one here, so setLinkText and
        // generateView, which run after a holder exists, use the RecyclerView's context.
        context = parent.getContext();
        if (viewType == TYPE_MESSAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_new_message, parent, false);
            // Whole-row taps go to this adapter's onClick, which reads the row position from the
            // tag set at the end of onBindViewHolder.
            view.setOnClickListener(this);
            return new MessageViewHolder(view);
        }
        // Post rows use the caller-supplied layout, so different screens can reuse this adapter
        // with different row designs.
        View view = LayoutInflater.from(parent.getContext()).inflate(src, parent, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, chooses the binding branch; each branch sets
        // every view state it controls, because recycled holders keep what the previous row set.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            final SayListBean sayListBean = sayListBeens.get(position);
            // Final copy of position for the anonymous listeners below; it is fixed at bind time,
            // so a row that moves without being rebound reports its old index.
            final int newPosition = position;
            // The avatar path goes through Tools.getPngUrl before loading into the rounded head
            // image.
            Tools.loadImg(context, Tools.getPngUrl(sayListBean.getHeadPortrait()), myViewHolder.headIv);
            myViewHolder.nickname.setText(sayListBean.getNickName());
            // The body view is hidden when the post has no text, so an empty post leaves no blank
            // line.
            if (!TextUtils.isEmpty(sayListBean.getContent())) {
                myViewHolder.newContent.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.newContent.setVisibility(View.GONE);
            }
            //设备版本
            if (!TextUtils.isEmpty(sayListBean.getDeviceType())) {
                myViewHolder.phoneType.setText(sayListBean.getDeviceType());
            }
            //动态内容
            if (!TextUtils.isEmpty(sayListBean.getContent())) {
                // Runs only for non-empty text, so the hidden body view keeps its previous spans
                // until a later bind with text replaces them.
                setLinkText(sayListBean.getContent(), myViewHolder.newContent);
            }

            // Only posts whose isSelf is "1" show the delete control; every other value hides it.
            if (TextUtils.equals("1", sayListBean.getIsSelf())) {
                myViewHolder.del_tv.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.del_tv.setVisibility(View.GONE);
            }
            //用户等级
            myViewHolder.levelTv.setText("LV." + sayListBean.getLevel());
            myViewHolder.date.setText(sayListBean.getAddTime());
            // Label choice: null, empty or a count of zero or less shows "赞", otherwise the number
            // itself, e.g. "0" gives "赞" and "12" gives "12"; Integer.valueOf throws
            // NumberFormatException on non-numeric text.
            if (sayListBean.getLikeCount() == null || TextUtils.isEmpty(sayListBean.getLikeCount()) || Integer.valueOf(sayListBean.getLikeCount()) <= 0) {
                myViewHolder.zan.setText("赞");
            } else {
                myViewHolder.zan.setText(sayListBean.getLikeCount());
            }
            //赞
            if (sayListBean.getIsLike().equals("1")) {
                //已点赞
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.zan1);
                // setCompoundDrawables draws nothing without bounds, so each icon gets its minimum
                // width and height first; the filled zan1 icon marks isLike "1" and zan marks any
                // other value.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myViewHolder.zan.setCompoundDrawables(drawable,null,null,null);
            } else {
                //未点赞
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myViewHolder.zan.setCompoundDrawables(drawable,null,null,null);
            }

            //审核状态，1：待审核 3：不通过
            String status = sayListBean.getStatus();
            // Status "1" (pending) and "3" (rejected) hide the like and comment buttons and show a
            // review label; any other value shows both buttons and clears the label, so a reused
            // holder loses an old state; getStatus must not be null here.
            if (status.equals("1")) {
                myViewHolder.status_tv.setText("等待审核");
                myViewHolder.zan.setVisibility(View.GONE);
                myViewHolder.reply.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                myViewHolder.status_tv.setText("审核不通过");
                myViewHolder.zan.setVisibility(View.GONE);
                myViewHolder.reply.setVisibility(View.GONE);
            } else {
                myViewHolder.zan.setVisibility(View.VISIBLE);
                myViewHolder.reply.setVisibility(View.VISIBLE);
                myViewHolder.status_tv.setText("");
            }

            //评论
            if (sayListBean.getIsComment().equals("1")) {
                // The comment icon follows isComment the same way the like icon follows isLike:
                // pl1 for "1", pl otherwise, with bounds set before drawing.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pl1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myViewHolder.reply.setCompoundDrawables(drawable,null,null,null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myViewHolder.reply.setCompoundDrawables(drawable,null,null,null);
            }

                // The v1 GIF is loaded into V_iv on every bind; whether V_iv is visible is decided
                // by the badge logic below.
                Tools.loadGifDrawable(context,R.drawable.v1,myViewHolder.V_iv);
//                isOfficial 1：是官方
//                isMember 1：是会员
                if (sayListBean.getIsOfficial()!= null){
                    // Badge choice: official posts (isOfficial "1") show the guanfang image
                    // whether or not isMember is "1"; member-only posts show the chaojihuiyuan
                    // GIF; in both cases the sex icon is hidden and V_iv shown. When isOfficial is
                    // null none of these views change.
                    if(sayListBean.getIsOfficial().equals("1") && !sayListBean.getIsMember().equals("1")) {
                        myViewHolder.sexIv.setVisibility(View.GONE);
                        myViewHolder.V_iv.setVisibility(View.VISIBLE);
                        myViewHolder.officalTv.setVisibility(View.VISIBLE);
                        myViewHolder.officalTv.setImageResource(R.drawable.guanfang);
                    }
                    else if(sayListBean.getIsOfficial().equals("1") && sayListBean.getIsMember().equals("1")){
                            myViewHolder.sexIv.setVisibility(View.GONE);
                            myViewHolder.V_iv.setVisibility(View.VISIBLE);
                            myViewHolder.officalTv.setVisibility(View.VISIBLE);
                            myViewHolder.officalTv.setImageResource(R.drawable.guanfang);
                        }
                    else if(!sayListBean.getIsOfficial().equals("1") && sayListBean.getIsMember().equals("1")){
                        myViewHolder.sexIv.setVisibility(View.GONE);
                        myViewHolder.V_iv.setVisibility(View.VISIBLE);
                        myViewHolder.officalTv.setVisibility(View.VISIBLE);
                        Tools.loadGifDrawable(context,R.drawable.chaojihuiyuan,myViewHolder.officalTv);
                    } else {
                        // Neither official nor member: both badges are hidden and the sex icon
                        // takes their place.
                        myViewHolder.officalTv.setVisibility(View.GONE);
                        myViewHolder.V_iv.setVisibility(View.GONE);
                    // Sex "1" shows nan and "2" shows nv; any other value keeps the icon INVISIBLE
                    // rather than GONE, so the row keeps its space.
                    if (sayListBean.getSex().equals("1")) {
                        myViewHolder.sexIv.setVisibility(View.VISIBLE);
                        myViewHolder.sexIv.setImageResource(R.drawable.nan);
                    } else if (sayListBean.getSex().equals("2")) {
                        myViewHolder.sexIv.setVisibility(View.VISIBLE);
                        myViewHolder.sexIv.setImageResource(R.drawable.nv);
                    } else {
                        myViewHolder.sexIv.setVisibility(View.INVISIBLE);
                        myViewHolder.V_iv.setVisibility(View.GONE);
                    }
                }
                }

            // Comment label and overflow link come from the same count, e.g. "8" shows "8" on the
            // button and "查看全部8条评论>>", while "3" shows "3" and hides the link; "0" shows "评论".
            if (!TextUtils.isEmpty(sayListBean.getCommentCount())) {
                if (Integer.valueOf(sayListBean.getCommentCount()) > 0) {
                    myViewHolder.reply.setText(sayListBean.getCommentCount());
                } else {
                    myViewHolder.reply.setText("评论");
                }
                // More than five comments turns on the view-more link, because the reply list
                // below shows at most five lines.
                if (Integer.parseInt(sayListBean.getCommentCount()) > 5) {
                    myViewHolder.viewMore.setVisibility(View.VISIBLE);
                    myViewHolder.viewMore.setText("查看全部" + String.valueOf(Integer.parseInt(sayListBean.getCommentCount())) + "条评论>>");
                } else {
                    myViewHolder.viewMore.setVisibility(View.GONE);
                }
            }
            // The comma-separated picture field becomes one PictureListBean per entry, e.g.
            // "a.png,b.png" gives two beans; String.split drops trailing empty entries, so
            // "a.png," gives one.
            ArrayList<PictureListBean> imgs = new ArrayList<>();
            if (!TextUtils.isEmpty(sayListBean.getPicture())) {
                List<String> pics = Arrays.asList(sayListBean.getPicture().split(","));
                for (int i = 0; i < pics.size(); i++) {
                    PictureListBean pictureListBean = new PictureListBean();
                    pictureListBean.setPicture(pics.get(i));
                    imgs.add(pictureListBean);
                }
            }

            // Column count by picture total: 1 → 2, 2 → 2, 3 → 3, 4 → 2 (a 2×2 square), 5 or more
            // → 3.
            if (imgs.size() > 0) {
                if (imgs.size() >= 3) {
                    if(imgs.size() == 4){
                        myViewHolder.setGridNum(2);
                    }else {
                        myViewHolder.setGridNum(3);
                    }
                } else if (imgs.size() == 1) {
                    myViewHolder.setGridNum(2);
                } else {
                    myViewHolder.setGridNum(imgs.size());
                }
                myViewHolder.img_recyclerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.getInstance(context).showMessage("11");
                    }
                });
                // The picture list is stored on the grid view's tag so code holding only the view
                // can reach the bound images.
                myViewHolder.img_recyclerView.setTag(imgs);
                myViewHolder.img_recyclerView.setVisibility(View.VISIBLE);
                // A new picture adapter is created on every bind, so a recycled grid never shows
                // the previous row's images.
                ApprisePicAdapter picAdapter = new ApprisePicAdapter(context, R.layout.item_picture, imgs);
                myViewHolder.img_recyclerView.setAdapter(picAdapter);
            } else {
                // Without pictures the grid gets one column and is hidden, so it takes no space.
                myViewHolder.setGridNum(1);
                myViewHolder.img_recyclerView.setVisibility(View.GONE);
            }

            // Reply rendering: a null or empty list hides the reply area; otherwise the first
            // replies are rebuilt as views.
            if (sayListBean.getReplyList() != null) {
                List<ReplyListBean> replyListBeans = sayListBean.getReplyList();
                if (replyListBeans == null || replyListBeans.size() == 0) {
                    myViewHolder.replyLayout.setVisibility(View.GONE);
                } else {
                    myViewHolder.replyLayout.setVisibility(View.VISIBLE);
                    // Shows at most five replies, e.g. seven replies give five lines; the
                    // view-more link covers the rest through the comment count.
                    int size = replyListBeans.size() > 5 ? 5 : replyListBeans.size();

                    // Clears lines added by an earlier bind of this holder; without it, recycled
                    // rows would pile up replies from other posts.
                    myViewHolder.reply_ll.removeAllViews();

                    for (int i = 0; i < size; i++) {
                        ReplyListBean replyInfo = replyListBeans.get(i);
                        // generateView gets the post's adapter position so a reply tap can report
                        // both the reply and its parent post.
                        View view = generateView(myViewHolder.reply_ll, replyInfo, position);
                        myViewHolder.reply_ll.addView(view);
                    }
                }
            } else {
                myViewHolder.replyLayout.setVisibility(View.GONE);
                myViewHolder.reply_ll.removeAllViews();
            }
            // Share card appears only when shareInfo is present; its logo falls back to app_logo
            // when the share has no logo path.
            if (sayListBean.getShareInfo() != null) {
                ShareInfoBean shareInfo = sayListBean.getShareInfo();
                if (shareInfo != null) {
                    myViewHolder.shop_info_ll.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(shareInfo.getShareLogo())) {
                        Tools.loadImg(context, Tools.getPngUrl(shareInfo.getShareLogo()), myViewHolder.shopLogo);
                    } else {
                        myViewHolder.shopLogo.setImageResource(R.drawable.app_logo);
                    }
                    // Enclosure types 6, 7, 8, 9, 10 and 12 let the title wrap to two lines; all
                    // others keep it on one line.
                    if (TextUtils.equals("6", sayListBean.getEnlosureType()) || TextUtils.equals("7", sayListBean.getEnlosureType())
                            || TextUtils.equals("8", sayListBean.getEnlosureType()) || TextUtils.equals("9", sayListBean.getEnlosureType()) ||
                            TextUtils.equals("10", sayListBean.getEnlosureType()) || TextUtils.equals("12", sayListBean.getEnlosureType())) {
                        myViewHolder.shop_name.setSingleLine(false);
                        myViewHolder.shop_name.setMaxLines(2);
                    } else {
                        myViewHolder.shop_name.setSingleLine(true);
                    }
                    myViewHolder.shop_name.setText(shareInfo.getShareTitle());
                    // Types 6 through 10 hide the description line; type 12 and all others show
                    // it, using the share description or, failing that, the second class.
                    if (TextUtils.equals("6", sayListBean.getEnlosureType()) || TextUtils.equals("7", sayListBean.getEnlosureType())
                            || TextUtils.equals("8", sayListBean.getEnlosureType()) || TextUtils.equals("9", sayListBean.getEnlosureType())
                            || TextUtils.equals("10", sayListBean.getEnlosureType())) {
                        myViewHolder.shop_desc.setVisibility(View.GONE);
                    } else {
                        myViewHolder.shop_desc.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(shareInfo.getShareDesc())) {
                            myViewHolder.shop_desc.setText(shareInfo.getShareDesc());
                        } else {
                            // The second class is the fallback description; when it is also empty,
                            // the description line is hidden.
                            if (!TextUtils.isEmpty(shareInfo.getSecondClass())) {
                                String category = shareInfo.getSecondClass();
                                if (category.contains(",")) {
                                    // Commas become vertical bars for display, e.g. "Food,Drink"
                                    // shows as "Food|Drink".
                                    category = category.replace(",", "|");
                                }
                                myViewHolder.shop_desc.setText(category);
                            } else {
                                myViewHolder.shop_desc.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    myViewHolder.shop_info_ll.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.shop_info_ll.setVisibility(View.GONE);
            }

            // Card taps pass the post's relId, share info and enclosure type to
            // onShareDetailClick, so the caller can open the item that matches the type.
            myViewHolder.shop_info_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShareDetailClick != null) {
                        onShareDetailClick.onShareDetailClick(sayListBean.getRelId(), sayListBean.getShareInfo(), sayListBean.getEnlosureType());
                    }
                }
            });

            // Like taps report the bind-time position and the bean, and the listener handles the
            // like itself; this adapter changes no state here.
            myViewHolder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SayListBean bean = sayListBean;
                    if (onZanClickListener != null) {
                        onZanClickListener.OnZanClick(newPosition, bean);
                    }
                }
            });

            // The more-operate icon and the comment button share onCommonClickListener but call
            // different methods, OnOperateClick and OnCommonClick.
            myViewHolder.moreOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SayListBean bean = sayListBean;
                    if (onCommonClickListener != null) {
                        onCommonClickListener.OnOperateClick(newPosition, bean);
                    }
                }
            });

            myViewHolder.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SayListBean bean = sayListBean;
                    if (onCommonClickListener != null) {
                        onCommonClickListener.OnCommonClick(newPosition, bean);
                    }
                }
            });

            // Delete reports only the bean, not a position, so the listener has to find and remove
            // the row itself.
            myViewHolder.del_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SayListBean bean = sayListBean;
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.OnDeleteClick(bean);
                    }
                }
            });
            // The whole-row tag read by onClick; it is set for post rows so the cast to int there
            // succeeds.
            myViewHolder.itemView.setTag(position);
        } else if (holder instanceof MessageViewHolder) {
            MessageViewHolder viewHolder = (MessageViewHolder) holder;
            if(isNewMessageBean!=null) {
                // Counts above 99 are capped in the label, e.g. "150" shows "99+条新消息" and "7"
                // shows "7条新消息"; the count must be numeric text.
                if (Integer.valueOf(isNewMessageBean.getMessageCount()) > 99) {
                    viewHolder.messageTv.setText("99+条新消息");
                } else {
                    viewHolder.messageTv.setText(isNewMessageBean.getMessageCount() + "条新消息");
                }
                // The banner icon is loaded only when isNewMessageBean is present, through the
                // same png URL helper as avatars.
                Tools.loadImg(context, Tools.getPngUrl(isNewMessageBean.getNewsIcon()), viewHolder.messageIcon);
            }
            viewHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // NewMessageAct receives the uncapped count under the "newCount" key, even
                    // when the label shows 99+.
                    bundle.putInt("newCount", Integer.valueOf(isNewMessageBean.getMessageCount()));
                    Intent intent = new Intent(context, NewMessageAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Builds a SpannableString in which each run of 7 to 13 digits becomes a clickable blue span
     * that opens an action sheet to call, copy or save the number, then puts the result into
     * tvContent.
     */
    public void setLinkText(final String content, TextView tvContent) {
        SpannableString ss = new SpannableString(content);
        // One digit followed by 6 to 12 more, so 7–13 digits in all; "13812345678" (11 digits)
        // matches, while "123456" (6 digits) does not.
        Pattern p = Pattern.compile("[0-9]\\d{6,12}");
        final Matcher m = p.matcher(content);
        // Each match gets its own ClickableSpan, and each span captures its matched digits in str.
        while (m.find()) {
            final String str = m.group();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The sheet lists three options in order; the switch below handles which
                    // values 1, 2 and 3 as call, copy and add-to-contacts.
                    String call[] = new String[]{"呼叫", "复制号码", "添加到手机通讯录"};
                    ActionSheetDialog dialog = new ActionSheetDialog(context);
                    dialog.setTitle(str + "可能是一个电话号码，你可以");
                    for (int i = 0; i < call.length; i++) {
                        dialog.addSheetItem(call[i], R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                switch (which) {
                                    case 1:
                                        // The substring equals str itself; context is cast to
                                        // Activity, so the RecyclerView must sit in an Activity or
                                        // this throws ClassCastException.
                                        Tools.callPhone((Activity) context, content.substring(content.indexOf(str), content.indexOf(str) + str.length()));
                                        break;
                                    case 2:
                                        // Copies the number to the system clipboard with the
                                        // "Label" label and confirms with a short toast.
                                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setPrimaryClip(ClipData.newPlainText("Label", content.substring(content.indexOf(str), content.indexOf(str) + str.length())));
                                        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 3:
                                        // Add-to-contacts opens a second list dialog built from
                                        // addInfo, so the user picks between a new contact and an
                                        // existing one.
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                        alertDialog.setItems(addInfo, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int i) {
                                                switch (i) {
                                                    case 0:
                                                        // New contact: an insert intent on the contacts
                                                        // provider URI, with the number passed in the
                                                        // "secondary_phone" extra.
                                                        Intent intent = new Intent(Intent.ACTION_INSERT,
                                                                Uri.withAppendedPath(
                                                                        Uri.parse("content://com.android.contacts"), "contacts"));
                                                        intent.setType("vnd.android.cursor.dir/person");
                                                        intent.putExtra("secondary_phone", str);
                                                        context.startActivity(intent);
                                                        break;
                                                    case 1:
                                                        // Existing contact: the system insert-or-edit
                                                        // screen, with the number in the "phone" extra.
                                                        Intent it = new Intent("android.intent.action.INSERT_OR_EDIT");
                                                        //设置数据类型
                                                        it.setType("vnd.android.cursor.item/contact");
                                                        //设置联系人手机号
                                                        it.putExtra("phone", str);
                                                        it.putExtra("phone_type", 3);
                                                        //打开系统的添加手机联系人的界面
                                                        context.startActivity(it);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });
                                        // create() builds the dialog and show() displays it; the
                                        // clicked option's handler runs only after the user
                                        // chooses.
                                        alertDialog.create().show();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                    dialog.show();
                }

                // Paints each number link in #00a2ff without an underline; super runs first so the
                // default link state is set before the overrides.
                @Override
                public void updateDrawState(TextPaint ds) {// 重写此类可以设置 字体颜色 或者 下划线
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#00a2ff"));
                    ds.setUnderlineText(false);      //去掉下划线
                }
            };
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span; the range
            // starts at content.indexOf(str).
            ss.setSpan(clickableSpan, content.indexOf(str), content.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置电话号码
        }
        // ClickableSpan taps reach onClick only when the TextView uses LinkMovementMethod, which
        // is set right after the text.
        tvContent.setText(ss);
        /** 设置 TextView 可点击 */
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Inflates one reply line and styles it as "name回复target：content" or, when there is no reply
     * target, "name：content". Names are bold and teal and open user info through
     * UserInfoClickSpan; the rest is grey, and a tap on the line reports to the reply listener.
     */
    private View generateView(LinearLayout reply_ll, ReplyListBean replyInfo, int pos) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_reply, reply_ll, false);
        TextView textView = (TextView) view.findViewById(R.id.reply_tv);
        String replyName = replyInfo.getReplyName();
        // The full-width colon is appended here, so the span lengths below already include it.
        String beReplyName = replyInfo.getBeReplyName() + "：";
        String content = replyInfo.getContent();
        // Required so the UserInfoClickSpan name spans receive taps inside the reply line.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(replyInfo.getBeReplyName())) {
            // Offsets example: replyName "Ann" spans 0–3, "回复" spans 3–5, beReplyName "Bob：" spans
            // 5–9, and the content runs from 9 to the end.
            String str = replyName + "回复" + beReplyName + content;
            Spannable spannable = new SpannableString(str);
            // The whole line is set to 14 dip, because the second argument true makes
            // AbsoluteSizeSpan measure in dip.
            spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UserInfoClickSpan(replyInfo.getUserId()), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The +2 skips the two characters of "回复", so the reply target's link starts right
            // after them.
            spannable.setSpan(new UserInfoClickSpan(replyInfo.getBeReplyUserId()), replyName.length() + 2, replyName.length() + 2 + beReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_5cc0bd)), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_606060)), replyName.length(), replyName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_5cc0bd)), replyName.length() + 2, replyName.length() + 2 + beReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), replyName.length() + 2, replyName.length() + 2 + beReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_606060)), replyName.length() + 2 + beReplyName.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } else {
            // No reply target: the colon goes after the author name, and only that name is linked
            // and highlighted.
            String tempName = replyInfo.getReplyName() + "：";
            String str = tempName + content;
            Spannable spannable = new SpannableString(str);
            spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UserInfoClickSpan(replyInfo.getUserId()), 0, tempName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, tempName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_5cc0bd)), 0, tempName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_606060)), tempName.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
        // A tap outside the name links reports the post position, the reply and the parent bean,
        // which is read from sayListBeens when tapped, not when bound.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnReplyClickListener() != null)
                    getOnReplyClickListener().OnReplyClick(pos, replyInfo, sayListBeens.get(pos));
            }
        });

        return view;
    }

    /**
     * Shared handler for every inflated row view; it unboxes the Integer tag, so any row clicked
     * without a tag would throw.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public OnShareDetailClick getOnShareDetailClick() {
        return onShareDetailClick;
    }

    public void setOnShareDetailClick(OnShareDetailClick onShareDetailClick) {
        this.onShareDetailClick = onShareDetailClick;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public OnZanClickListener getOnZanClickListener() {
        return onZanClickListener;
    }

    public void setOnZanClickListener(OnZanClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    public OnCommonClickListener getOnCommonClickListener() {
        return onCommonClickListener;
    }

    public void setOnCommonClickListener(OnCommonClickListener onCommonClickListener) {
        this.onCommonClickListener = onCommonClickListener;
    }

    public OnReplyClickListener getOnReplyClickListener() {
        return onReplyClickListener;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    public OnDeleteClickListener getOnDeleteClickListener() {
        return onDeleteClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onClickListener) {
        this.onDeleteClickListener = onClickListener;
    }

    /**
     * Whole-row click callback that receives the clicked view and the position stored in its tag.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * One row per bean; no extra row is added for the banner.
     */
    @Override
    public int getItemCount() {
        return sayListBeens.size();
    }

    /**
     * Returns TYPE_SAY_LIST whatever the position, so onCreateViewHolder takes the src-layout
     * branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_SAY_LIST;
    }

    /**
     * Looks up the post row's views once per holder, so binds reuse them; the picture grid's
     * column count can be changed between binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nickname, date, zan, shop_name, shop_desc, viewMore, reply, del_tv, status_tv, levelTv;
        private TextView expandTv;
        private RoundedImageView headIv;
        private LinearLayout shop_info_ll, reply_ll, replyLayout;
        private ImageView shopLogo, sexIv, moreOperate,officalTv,V_iv,memberIv;
        private TextView newContent, phoneType;
        private RecyclerView img_recyclerView;
        /**
         * Column count for the picture grid; each setGridNum call replaces it, and init applies
         * it.
         */
        private int gridNum = 3;

        private MyViewHolder(View itemView) {
            super(itemView);
            nickname = (TextView) itemView.findViewById(R.id.nickname_tv);
            levelTv = (TextView) itemView.findViewById(R.id.level_tv);
            headIv = (RoundedImageView) itemView.findViewById(R.id.icon_iv);
            date = (TextView) itemView.findViewById(R.id.date_tv);
            shop_info_ll = (LinearLayout) itemView.findViewById(R.id.shop_info_ll);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            shop_desc = (TextView) itemView.findViewById(R.id.shop_desc);
            zan = (TextView) itemView.findViewById(R.id.zan_tv);
            reply = (TextView) itemView.findViewById(R.id.reply_tv);
            shopLogo = (ImageView) itemView.findViewById(R.id.shop_iv);
            reply_ll = (LinearLayout) itemView.findViewById(R.id.reply_ll);
            viewMore = (TextView) itemView.findViewById(R.id.view_more);
            sexIv = (ImageView) itemView.findViewById(R.id.sex_iv);
            replyLayout = (LinearLayout) itemView.findViewById(R.id.reply_layout);
            img_recyclerView = (RecyclerView) itemView.findViewById(R.id.img_recyclerView);
            del_tv = (TextView) itemView.findViewById(R.id.del_tv);
            expandTv = (TextView) itemView.findViewById(R.id.expand_tv);
            moreOperate = (ImageView) itemView.findViewById(R.id.more_operate);
            newContent = (TextView) itemView.findViewById(R.id.new_content_tv);
            phoneType = (TextView) itemView.findViewById(R.id.phone_type_tv);
            status_tv = (TextView) itemView.findViewById(R.id.status_tv);
            officalTv = (ImageView) itemView.findViewById(R.id.offical_tv);
            V_iv = (ImageView) itemView.findViewById(R.id.V_iv);
            memberIv = (ImageView) itemView.findViewById(R.id.member_iv);
            // The spacing decoration is added once, when the holder is built, so rebinding does
            // not stack spacing; it assumes three columns with 5 dip gaps.
            img_recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(context, 5), false));
        }

        /**
         * Installs a new GridLayoutManager each call, so the grid relays out with the new column
         * count.
         */
        public void setGridNum(int gridNum) {
            this.gridNum = gridNum;
            init();
        }

        private void init() {
            img_recyclerView.setLayoutManager(new GridLayoutManager(context, gridNum, GridLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Delete callback; it receives only the post bean.
     */
    public interface OnDeleteClickListener {
        void OnDeleteClick(SayListBean bean);
    }

    /**
     * Receives the parent post's adapter position, the tapped reply and the parent post.
     */
    public interface OnReplyClickListener {
        void OnReplyClick(int postion, ReplyListBean bean, SayListBean sayListBean);
    }

    /**
     * OnCommonClick comes from the comment button and OnOperateClick from the more-operate icon,
     * both with the bind-time position.
     */
    public interface OnCommonClickListener {
        void OnCommonClick(int postion, SayListBean bean);

        void OnOperateClick(int postion, SayListBean bean);
    }

    /**
     * Like callback; it receives the bind-time position and the post's bean.
     */
    public interface OnZanClickListener {
        void OnZanClick(int postion, SayListBean bean);
    }

    /**
     * Receives the post's relId, its share info and its enclosure type, the same type that chose
     * the card layout.
     */
    public interface OnShareDetailClick {
        void onShareDetailClick(String relId, ShareInfoBean shareInfo, String ecosureType);
    }

    /**
     * Banner row holder; its icon, count text and clickable layout are filled in by the
     * MessageViewHolder branch of onBindViewHolder.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView messageIcon;
        TextView messageTv;
        LinearLayout messageLayout;

        public MessageViewHolder(View itemView) {
            super(itemView);
            messageIcon = (RoundedImageView) itemView.findViewById(R.id.icon_iv);
            messageTv = (TextView) itemView.findViewById(R.id.new_message_tv);
            messageLayout = (LinearLayout) itemView.findViewById(R.id.message_layout);
        }
    }

}
