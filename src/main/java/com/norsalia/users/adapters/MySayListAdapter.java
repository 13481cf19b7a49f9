/*
 * Feeds a RecyclerView with a list of posts, optionally preceded by one header row that announces
 * new messages. When the message count in isNewMessageBean is nonzero, row 0 becomes the header
 * and every later row maps to the post one index earlier; getItemViewType, getItemCount and
 * onBindViewHolder each repeat that count check. Binding a post fills in its author, badges,
 * styled text, picture grid, up to three replies and a shared shop or goods card. It also wires
 * every tap to one of the optional listener interfaces set through the setters. Runs of 7 to 13
 * digits in the post text become links that open a sheet to call, copy or save the number.
 */
package com.norsalia.users.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.IsNewMessageBean;
import com.norsalia.users.beans.LabelBean;
import com.norsalia.users.beans.PictureListBean;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.SayListBean;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.ScrollGridLayoutManager;
import com.norsalia.users.ui.TextViewWithClick;
import com.norsalia.users.ui.UserInfoClickSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder tells the two holder kinds apart
 * with instanceof and casts. It implements View.OnClickListener only so it can be set on the
 * header view.
 */
public class MySayListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Enclosure type codes of shared items. The five values 6 to 10 get a two-line title and no
     * description line on the shared card.
     */
    private static final String PIN_GOOD = "6";
    private static final String PIN_SHOP = "7";
    private static final String KAN_GOOD = "8";
    private static final String KAN_SHOP = "9";
    private static final String PIN_GROUP = "10";
    /**
     * Replaced with a new picture adapter each time a post with pictures is bound, so it only ever
     * refers to the adapter of the latest such bind.
     */
    private ApprisePicAdapter apprisePicAdapter = null;
    /**
     * Posts in display order. While the header row is shown, an index here is the adapter position
     * minus one. The constructor keeps the caller's list itself, so changes the caller makes to it
     * are what later binds read.
     */
    private List<SayListBean> sayListBeens;
    /**
     * Replaced by the parent's context in onCreateViewHolder; image loading, colours, dialogs and
     * clipboard access all use whatever it holds at the time.
     */
    private Context context;
    private Activity act;
    /**
     * Optional callbacks. Every tap handler checks its listener for null and reads the field at
     * tap time, so a tap with no listener set does nothing.
     */
    private OnZanClickListener onZanClickListener = null;
    private OnItemClickListener mOnItemClickListener = null;
    private OnCommonClickListener onCommonClickListener = null;
    private OnReplyClickListener onReplyClickListener = null;
    private OnInfoClickListener onInfoClickListener = null;
    private OnShareDetailClick onShareDetailClick = null;
    private OnMessageClickListener onMessageClickListener = null;
    /**
     * Choices in the second dialog of the phone-number sheet: index 0 opens a new contact form,
     * index 1 adds the number to a contact.
     */
    final String[] addInfo = {"新建联系人", "添加到已有联系人"};
    /**
     * View type of the new-message header, returned only for position 0 when the message count is
     * nonzero; every other row uses TYPE_SAY_LIST.
     */
    private final int TYPE_MESSAGE = 1;
    private final int TYPE_SAY_LIST = 2;
    /**
     * Layout resource id inflated for each post row, so one adapter can back differently styled
     * lists as long as the layout has every id MyViewHolder looks up.
     */
    private int src;
    /**
     * Its message count is parsed with Integer.valueOf by getItemViewType, getItemCount and the
     * bind, so it must hold a number string or those calls throw NumberFormatException.
     */
    private IsNewMessageBean isNewMessageBean;

    /**
     * Stores references rather than copies of the post list and header bean; what they hold at
     * each layout pass decides the row count and content.
     */
    public MySayListAdapter(Context context, int src, List<SayListBean> sayListBeenList, IsNewMessageBean isNewMessageBean, LabelBean info) {
        this.context = context;
        this.sayListBeens = sayListBeenList;
        this.src = src;
        // The cast needs an Activity; any other context type makes the constructor throw
        // ClassCastException.
        act = (Activity) context;
        this.isNewMessageBean = isNewMessageBean;
        this.info = info;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: count "2" makes position 0 the header and position 1 the first post; count "0"
        // makes every position a post.
        if (Integer.valueOf(isNewMessageBean.getMessageCount()) != 0) {
            if (position == 0) {
                return TYPE_MESSAGE;
            } else {
                return TYPE_SAY_LIST;
            }
        } else {
            return TYPE_SAY_LIST;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwrites the stored context with the parent's, which every later bind uses for loading
        // and styling.
        context = parent.getContext();
        if (viewType == TYPE_MESSAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_new_message, parent, false);
            // Header clicks reach this adapter's own onClick, whose body is empty; the tap that
            // calls out is set on messageLayout during binding.
            view.setOnClickListener(this);
            return new MessageViewHolder(view);
        } else {
            // Post rows use the layout id passed to the constructor as src.
            View view = LayoutInflater.from(parent.getContext()).inflate(src, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position1) {
        // position1 is the adapter position; position becomes the index into sayListBeens after
        // skipping the header row, and every listener below captures that index, not the adapter
        // position.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            int position;
            // Example: with a nonzero message count, adapter position 3 reads sayListBeens index
            // 2; with a zero count it reads index 3.
            if (Integer.valueOf(isNewMessageBean.getMessageCount()) != 0) {
                position = position1 - 1;
            } else {
                position = position1;
            }
            SayListBean sayListBean = sayListBeens.get(position);
            // A post without a portrait shows the app logo, so the image view is written on every
            // bind either way.
            if (!TextUtils.isEmpty(sayListBean.getHeadPortrait())) {
                Tools.loadImg(context, Tools.getPngUrl(sayListBean.getHeadPortrait()), myHolder.headIv);
            } else {
                myHolder.headIv.setImageResource(R.drawable.app_logo);
            }
            myHolder.nickname.setText(sayListBean.getNickName());
            if (!TextUtils.isEmpty(sayListBean.getDeviceType())) {
                myHolder.phoneTypeTv.setText(sayListBean.getDeviceType());
            }
            // Posts with text hide the separate pinned icon, because the pin is written into the
            // text as a prefix instead; posts without text hide the text view and show the icon
            // only when isTop is "1".
            if (!TextUtils.isEmpty(sayListBean.getContent())) {
                myHolder.topIv.setVisibility(View.GONE);
                myHolder.clickContentTv.setVisibility(View.VISIBLE);
                // LinkMovementMethod is what lets the ClickableSpans added below receive taps
                // inside the text view.
                myHolder.clickContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                String contentStr;
                Spannable stringBuilder;
                if (!TextUtils.isEmpty(sayListBean.getIsTop()) && TextUtils.equals("1", sayListBean.getIsTop())) {
                    // The prefix 【置顶】 is four characters long, which is why the red colour span
                    // covers offsets 0 to 4.
                    contentStr = "【置顶】"+ sayListBean.getContent();
                    stringBuilder = new SpannableString(contentStr);
                    ForegroundColorSpan span=new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_ff314a));
                   stringBuilder .setSpan(span,0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    contentStr = sayListBean.getContent();
                    stringBuilder = new SpannableString(contentStr);

                }
                // With dip set to true, the whole text is sized at 14dp, whatever text size the
                // view itself declares.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14,true);
                stringBuilder.setSpan(sizeSpan, 0,contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Held in a final local so the anonymous span class can pass it to setClick.
                final String finalContentStr = contentStr;
                // Each run of 7 to 13 digits becomes a link. Example: in "call 1234567 now" the
                // match is 1234567, and a tap on it calls setClick("1234567", whole text).
                Matcher m = pattern.matcher(contentStr);
                while (m.find()) {
                    final String str = m.group();

                    // The span range is found with indexOf on the whole text, so it starts where
                    // the matched digits first appear in it.
                    stringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            setClick(str, finalContentStr);


                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Links are drawn in a fixed blue and without underline instead of the
                            // default link style from the text view.
                            ds.setColor(Color.parseColor("#00a2ff"));

                            ds.setUnderlineText(false);
                        }
                    }, finalContentStr.indexOf(str), finalContentStr.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                myHolder.clickContentTv.setText(stringBuilder);


            } else {
                myHolder.clickContentTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(sayListBean.getIsTop()) && TextUtils.equals("1", sayListBean.getIsTop())) {
                    myHolder.topIv.setVisibility(View.VISIBLE);
                } else {
                    myHolder.topIv.setVisibility(View.GONE);

                }
            }




            // The level is shown with an LV. prefix, for example level 3 as LV.3.
            myHolder.levelTv.setText("LV." + sayListBean.getLevel());
            myHolder.date.setText(sayListBean.getAddTime());
            // The like count must parse as an integer; any value above zero is shown as is, while
            // zero or less shows the word 赞.
            if (Integer.valueOf(sayListBean.getLikeCount()) > 0) {
                myHolder.zan.setText(sayListBean.getLikeCount());
            } else {
                myHolder.zan.setText("赞");
            }

            //点赞 对应点赞数
            if (sayListBean.getIsLike().equals("1")) {
                // setCompoundDrawables draws using the bounds already on the drawable, so each
                // icon is first bounded to its minimum width and height.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.zan1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myHolder.zan.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myHolder.zan.setCompoundDrawables(drawable, null, null, null);
            }
            //评论 对应评论数
            if (sayListBean.getIsComment().equals("1")) {
                // An isComment of "1" picks the highlighted comment icon; any other value picks
                // the plain one.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pl1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myHolder.reply.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myHolder.reply.setCompoundDrawables(drawable, null, null, null);
            }
            // The animated V badge is loaded on every bind, whether or not the branch below leaves
            // it visible.
            Tools.loadGifDrawable(context, R.drawable.v1, myHolder.V_iv);
            //切换性别
            if (sayListBean.getIsOfficial() != null) {
                // Official, member or both: the sex icon is hidden, and the V badge and a label
                // image are shown. The label is the official image whenever isOfficial is "1", and
                // the animated member image only for members who are not official. Neither flag:
                // sex "1" and "2" pick the male and female icons, and any other value leaves an
                // invisible gap.
                if (sayListBean.getIsOfficial().equals("1") && !sayListBean.getIsMember().equals("1")) {
                    myHolder.sexIv.setVisibility(View.GONE);
                    myHolder.V_iv.setVisibility(View.VISIBLE);
                    myHolder.officalTv.setVisibility(View.VISIBLE);
                    myHolder.officalTv.setImageResource(R.drawable.guanfang);
                } else if (sayListBean.getIsOfficial().equals("1") && sayListBean.getIsMember().equals("1")) {
                    myHolder.sexIv.setVisibility(View.GONE);
                    myHolder.V_iv.setVisibility(View.VISIBLE);
                    myHolder.officalTv.setVisibility(View.VISIBLE);
                    myHolder.officalTv.setImageResource(R.drawable.guanfang);
                } else if (!sayListBean.getIsOfficial().equals("1") && sayListBean.getIsMember().equals("1")) {
                    myHolder.sexIv.setVisibility(View.GONE);
                    myHolder.V_iv.setVisibility(View.VISIBLE);
                    myHolder.officalTv.setVisibility(View.VISIBLE);
                    Tools.loadGifDrawable(context, R.drawable.chaojihuiyuan, myHolder.officalTv);
                } else {
                    myHolder.officalTv.setVisibility(View.GONE);
                    myHolder.V_iv.setVisibility(View.GONE);
                    if (sayListBean.getSex().equals("1")) {
                        myHolder.sexIv.setVisibility(View.VISIBLE);
                        myHolder.sexIv.setImageResource(R.drawable.nan);
                    } else if (sayListBean.getSex().equals("2")) {
                        myHolder.sexIv.setVisibility(View.VISIBLE);
                        myHolder.sexIv.setImageResource(R.drawable.nv);
                    } else {
                        myHolder.sexIv.setVisibility(View.INVISIBLE);
                        myHolder.V_iv.setVisibility(View.GONE);
                    }
                }
            }

            // Example: a count of "5" shows 5 on the reply label and the line 查看全部5条评论>>; "2"
            // shows 2 and hides that line; "0" shows 评论 and hides it.
            if (!TextUtils.isEmpty(sayListBean.getCommentCount())) {
                if (Integer.valueOf(sayListBean.getCommentCount()) > 0) {
                    myHolder.reply.setText(sayListBean.getCommentCount());

                } else {
                    myHolder.reply.setText("评论");
                }

                if (Integer.parseInt(sayListBean.getCommentCount()) >= 4) {
                    myHolder.viewMore.setVisibility(View.VISIBLE);
                    myHolder.viewMore.setText("查看全部" + String.valueOf(Integer.parseInt(sayListBean.getCommentCount())) + "条评论>>");
                } else {
                    myHolder.viewMore.setVisibility(View.GONE);
                }
            }

            // Pictures arrive as one comma-separated string, and each piece becomes a
            // PictureListBean. The resulting list is also captured by the grid's touch listener
            // further down, which checks its size.
            final ArrayList<PictureListBean> pictureList = new ArrayList<>();
            if (!TextUtils.isEmpty(sayListBean.getPicture())) {
                List<String> picList = Arrays.asList(sayListBean.getPicture().split(","));
                for (int i = 0; i < picList.size(); i++) {
                    PictureListBean pictureListBean = new PictureListBean();
                    pictureListBean.setPicture(picList.get(i));
                    pictureList.add(pictureListBean);
                }
            }
            // Columns by picture count: 1, 2 and 4 pictures give two columns, while 3, 5 and more
            // give three. Example: 4 pictures lay out as two rows of two, and 5 lay out as a row
            // of three and a row of two.
            if (pictureList.size() > 0) {
                if (pictureList.size() >= 3) {
                    if (pictureList.size() == 4) {
                        myHolder.setGridNum(2);
                    } else {
                        myHolder.setGridNum(3);
                    }
                } else {
                    if (pictureList.size() == 1) {
                        myHolder.setGridNum(2);
                    } else {
                        myHolder.setGridNum(pictureList.size());
                    }
                }
                myHolder.img_recyclerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.getInstance(context).showMessage("11");
                    }
                });
                // The picture list is also kept as the grid view's tag.
                myHolder.img_recyclerView.setTag(pictureList);
                myHolder.img_recyclerView.setVisibility(View.VISIBLE);
                // A new adapter is built on each bind so the grid shows only this post's pictures
                // after the holder is reused.
                apprisePicAdapter = new ApprisePicAdapter(context, R.layout.item_picture, pictureList);
                myHolder.img_recyclerView.setAdapter(apprisePicAdapter);
            } else {
                // With no pictures the grid is reset to one column and hidden.
                myHolder.setGridNum(1);
                myHolder.img_recyclerView.setVisibility(View.GONE);
            }

            /*
           * 回复列表
           * */
            if (sayListBean.getReplyList() != null) {
                List<ReplyListBean> replyList = sayListBean.getReplyList();
                // Both a null list and an empty list hide the whole reply area.
                if (replyList != null && replyList.size() != 0) {
                    myHolder.replyLayout.setVisibility(View.VISIBLE);
                    //                添加评论回复列表,最多三条
                    int size = 3;
                    // size ends up as the smaller of 3 and the reply count, so at most three reply
                    // lines are built.
                    if (replyList.size() > 3) {
                        size = 3;
                    } else {
                        size = replyList.size();
                    }

                    // Cleared before adding, since a reused holder still carries the reply views
                    // of the post it showed before, and new lines would stack under them.
                    myHolder.reply_ll.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        ReplyListBean replyListBean = replyList.get(i);
                        // generateView gets the list index rather than the adapter position,
                        // because its click handler looks up the post in sayListBeens with it.
                        View view = generateView(myHolder.reply_ll, replyListBean, position);
                        myHolder.reply_ll.addView(view);
                    }
                } else {
                    myHolder.replyLayout.setVisibility(View.GONE);
                }
            } else {
                myHolder.replyLayout.setVisibility(View.GONE);
            }
            /*
            * 店铺或者商品
            * */
            if (sayListBean.getShareInfo() != null) {
                if (sayListBean.getShareInfo() != null) {
                    myHolder.shop_info_ll.setVisibility(View.VISIBLE);
                    // Without a share logo the card shows the app logo instead.
                    if (!TextUtils.isEmpty(sayListBean.getShareInfo().getShareLogo())) {
                        Tools.loadImg(context, Tools.getPngUrl(sayListBean.getShareInfo().getShareLogo()), myHolder.shopLogo);
                    } else {

                        myHolder.shopLogo.setImageResource(R.drawable.app_logo);
                    }

                    // Type codes 6 to 10, 12 and 21 to 28 allow a title of up to two lines; any
                    // other type, null included, keeps the title to a single line.
                    if (TextUtils.equals(PIN_GOOD, sayListBean.getEnlosureType()) || TextUtils.equals(PIN_SHOP, sayListBean.getEnlosureType()) || TextUtils.equals(KAN_GOOD, sayListBean.getEnlosureType()) || TextUtils.equals(KAN_SHOP, sayListBean.getEnlosureType()) || TextUtils.equals(PIN_GROUP, sayListBean.getEnlosureType())||TextUtils.equals("12", sayListBean.getEnlosureType())
                            ||TextUtils.equals("21", sayListBean.getEnlosureType())
                            ||TextUtils.equals("22", sayListBean.getEnlosureType())||TextUtils.equals("23", sayListBean.getEnlosureType())
                            ||TextUtils.equals("24", sayListBean.getEnlosureType())||TextUtils.equals("25", sayListBean.getEnlosureType())
                            ||TextUtils.equals("26", sayListBean.getEnlosureType())||TextUtils.equals("27", sayListBean.getEnlosureType())
                            ||TextUtils.equals("28", sayListBean.getEnlosureType())) {
                        myHolder.shop_name.setSingleLine(false);
                        myHolder.shop_name.setMaxLines(2);
                    } else {
                        myHolder.shop_name.setSingleLine(true);
                    }
                    myHolder.shop_name.setText(sayListBean.getShareInfo().getShareTitle());
                    // Types 6 to 10 show no description. Other types show shareDesc if present,
                    // else secondClass with commas turned into bars, e.g. "a,b" as "a|b", else
                    // nothing.
                    if (TextUtils.equals(PIN_GOOD, sayListBean.getEnlosureType()) || TextUtils.equals(PIN_SHOP, sayListBean.getEnlosureType()) || TextUtils.equals(KAN_GOOD, sayListBean.getEnlosureType()) || TextUtils.equals(KAN_SHOP, sayListBean.getEnlosureType()) || TextUtils.equals(PIN_GROUP, sayListBean.getEnlosureType())) {
                        myHolder.shop_desc.setVisibility(View.GONE);
                    } else {
                        myHolder.shop_desc.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(sayListBean.getShareInfo().getShareDesc())) {

                            myHolder.shop_desc.setText(sayListBean.getShareInfo().getShareDesc());
                        } else {
                            if (!TextUtils.isEmpty(sayListBean.getShareInfo().getSecondClass())) {
                                String secondClass = sayListBean.getShareInfo().getSecondClass();
                                if (secondClass.contains(",")) {
                                    secondClass = secondClass.replace(",", "|");
                                }
                                myHolder.shop_desc.setText(secondClass);
                            } else {
                                myHolder.shop_desc.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Type 4 hides the description regardless of the choice made just above.
                    if (TextUtils.equals("4", sayListBean.getEnlosureType())) {
                        myHolder.shop_desc.setVisibility(View.GONE);
                        myHolder.shop_name.setText(sayListBean.getShareInfo().getShareTitle());
                    }

                } else {
                    myHolder.shop_info_ll.setVisibility(View.GONE);
                }
            } else {
                myHolder.shop_info_ll.setVisibility(View.GONE);
            }

            // Set on every bind, even when the card is hidden; it reports the post's relId, the
            // post and its enclosure type as the share type.
            myHolder.shop_info_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShareDetailClick != null) {
                        onShareDetailClick.onShareDetailClick(sayListBean.getRelId(),sayListBean,sayListBean.getEnlosureType());
                    }

                }
            });
            //            点赞(主页列表)
            myHolder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onZanClickListener != null) {
                        // Passes the list index and the post, so the listener can update the like
                        // state of this exact entry.
                        onZanClickListener.OnZanClick(position, sayListBean);
                    }
                }
            });
            //            评论(主页列表)
            myHolder.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommonClickListener != null) {
                        onCommonClickListener.OnCommonClick(position, sayListBean);
                    }
                }
            });
            //            监听点击头像
            myHolder.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInfoClickListener != null) {
                        onInfoClickListener.OnInfoClick(sayListBean);
                    }
                }
            });
            //            监听点击名字
            myHolder.nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInfoClickListener != null) {
                        onInfoClickListener.OnInfoClick(sayListBean);
                    }
                }
            });
            //            更多操作
            myHolder.moreOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommonClickListener != null) {
                        // The more button reuses OnCommonClickListener, calling its second method
                        // instead of the comment one.
                        onCommonClickListener.OnOperateClick(position, sayListBean);

                    }
                }
            });

            //            item内容
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Taps on the row background and on the text view outside any link both
                        // report the row as an item click.
                        mOnItemClickListener.onItemClick(position, sayListBean);
                    }
                }
            });
            //            分享内容
            myHolder.clickContentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, sayListBean);
                    }
                }
            });


            // Returning false leaves the touch to the picture grid. For picture counts other than
            // 1 and 5, a touch released on the grid also opens the item.
            myHolder.img_recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (mOnItemClickListener != null && pictureList.size() != 1 && pictureList.size() != 5) {
                            mOnItemClickListener.onItemClick(position, sayListBean);
                        }
                    }
                    return false;
                }
            });


            // The row's tag holds the list index, not the adapter position.
            myHolder.itemView.setTag(position);
        } else if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            if (isNewMessageBean != null) {
                // Counts above 99 read 99+条新消息; otherwise the count itself is shown, e.g. 12条新消息.
                if (Integer.valueOf(isNewMessageBean.getMessageCount()) > 99) {
                    messageHolder.messageTv.setText("99+条新消息");
                } else {
                    messageHolder.messageTv.setText(isNewMessageBean.getMessageCount() + "条新消息");
                }
                Tools.loadImg(context, Tools.getPngUrl(isNewMessageBean.getNewsIcon()), messageHolder.messageIcon);
            }

            // Header taps that call out go through messageLayout only.
            messageHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMessageClickListener != null) {
                        onMessageClickListener.OnMessageClick();
                    }
                }
            });
        }
    }

    /**
     * One digit followed by 6 to 12 more, so each match is 7 to 13 digits long. The search is
     * greedy, so a run of 20 digits yields a 13-digit match followed by a 7-digit one.
     */
    private Pattern pattern = Pattern.compile("[0-9]\\d{6,12}");

    /**
     * Builds a three-item action sheet for one tapped number; str is the number and
     * finalContentStr the post text it came from. Each item gets the same listener, which acts on
     * the which value it receives.
     */
    private void setClick(final String str, final String finalContentStr) {
        String[] arr = {"呼叫", "复制号码", "添加到手机通讯录"};
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.setTitle(str + "可能是一个电话号码，你可以");
        for (int i = 0; i < arr.length; i++) {
            dialog.addSheetItem(arr[i], R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // Cases 1, 2 and 3 dial, copy and open the contact chooser; any other value
                    // does nothing.
                    switch (which) {
                        case 1:
                            // The substring starts at the first index of str and runs for str's
                            // length, so it is the same text as str.
                            Tools.callPhone(((Activity) context), finalContentStr.substring(finalContentStr.indexOf(str), finalContentStr.indexOf(str) + str.length()));
                            break;
                        case 2:
                            // 得到剪贴板管理器
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The clip holds only the digits, as plain text under the label
                            // "Label", followed by a short confirmation toast.
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", finalContentStr.substring(finalContentStr.indexOf(str), finalContentStr.indexOf(str) + str.length())));
                            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();

                            break;
                        case 3:
                            // A second dialog lists the two entries of addInfo and acts on the
                            // chosen index.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setItems(addInfo, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            // Index 0 starts an insert on the contacts directory
                                            // and passes the number under the extra key
                                            // secondary_phone.
                                            Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                            intent.setType("vnd.android.cursor.dir/person");
                                            intent.putExtra("secondary_phone", str);

                                            context.startActivity(intent);
                                            break;
                                        case 1:
                                            // Index 1 uses the contacts insert-or-edit action,
                                            // passing the number as a work phone through the
                                            // ContactsContract insert extras.
                                            Intent intentInsertEdit = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                            intentInsertEdit.setType("vnd.android.cursor.item/contact");
                                            intentInsertEdit.putExtra(ContactsContract.Intents.Insert.PHONE, str);
                                            intentInsertEdit.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);

                                            context.startActivity(intentInsertEdit);
                                            break;

                                    }
                                }
                            });
                            builder.create().show();

                            break;


                    }

                }
            });
        }

        // The sheet is shown only after all three items have been added.
        dialog.show();

    }

    /**
     * Looks up every view of a post row once. Each id must exist in the src layout, since the
     * fields are used without null checks on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nickname;
        private TextView levelTv;
        private RoundedImageView headIv;
        private TextView date;
        private LinearLayout shop_info_ll;
        private TextView shop_name;
        private TextView shop_desc;
        private TextView zan;
        private TextView reply;
        private ImageView shopLogo;
        private LinearLayout reply_ll;
        private TextView viewMore;
        private ImageView sexIv;
        private LinearLayout replyLayout;
        private ImageView moreOperate;
        private RecyclerView img_recyclerView;
        private TextView phoneTypeTv;
        private ImageView V_iv;
        private TextViewWithClick clickContentTv;
        private ImageView officalTv;
        private ImageView topIv;

        /**
         * Column count of the picture grid; it stays 3 until setGridNum runs, which each bind
         * does.
         */
        private int gridNum = 3;

        /**
         * Every call builds a new layout manager, so a reused holder switches to the new column
         * count on its next layout.
         */
        public void setGridNum(int gridNum) {
            this.gridNum = gridNum;
            init();
        }

        private void init() {
            ScrollGridLayoutManager mGridLayoutManager = new ScrollGridLayoutManager(context, gridNum, LinearLayoutManager.VERTICAL, false);
            // Scrolling is turned off so the picture grid does not scroll on its own inside the
            // outer list.
            mGridLayoutManager.setScrollEnabled(false);
            img_recyclerView.setLayoutManager(mGridLayoutManager);
        }

        private MyViewHolder(View view) {
            super(view);
            nickname = (TextView) view.findViewById(R.id.nickname_tv);
            levelTv = (TextView) view.findViewById(R.id.level_tv);
            headIv = (RoundedImageView) view.findViewById(R.id.icon_iv);
            date = (TextView) view.findViewById(R.id.date_tv);
            shop_info_ll = (LinearLayout) view.findViewById(R.id.shop_info_ll);
            shop_name = (TextView) view.findViewById(R.id.shop_name);
            shop_desc = (TextView) view.findViewById(R.id.shop_desc);
            zan = (TextView) view.findViewById(R.id.zan_tv);
            reply = (TextView) view.findViewById(R.id.reply_tv);
            shopLogo = (ImageView) view.findViewById(R.id.shop_iv);
            reply_ll = (LinearLayout) view.findViewById(R.id.reply_ll);
            viewMore = (TextView) view.findViewById(R.id.view_more);
            sexIv = (ImageView) view.findViewById(R.id.sex_iv);
            replyLayout = (LinearLayout) view.findViewById(R.id.reply_layout);
            moreOperate = (ImageView) view.findViewById(R.id.more_operate);
            img_recyclerView = (RecyclerView) view.findViewById(R.id.img_recyclerView);
            phoneTypeTv = (TextView) view.findViewById(R.id.phone_type_tv);
            V_iv = (ImageView) view.findViewById(R.id.V_iv);
            clickContentTv = (TextViewWithClick) view.findViewById(R.id.click_content_tv);
            officalTv = (ImageView) view.findViewById(R.id.offical_tv);
            topIv = (ImageView) view.findViewById(R.id.top_tv);
            // Added once per holder here rather than per bind, so spacing does not accumulate on
            // reused holders. The spacing is computed for three columns, and the 5dp gap is
            // converted to pixels for the device.
            img_recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(context, 5), false));
        }

    }

    /**
     * Holds the three views of the new-message header row.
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


    /**
     * Builds one reply line: "A 回复 B：text" when the reply names someone, else "A：text". The names
     * are bold, coloured and open user info through UserInfoClickSpan, and the rest is grey. The
     * position argument is the list index of the post the reply belongs to.
     */
    private View generateView(LinearLayout linearLayout, ReplyListBean replyListBean, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_reply, linearLayout, false);
        TextView replyTv = (TextView) view.findViewById(R.id.reply_tv);
        final String nickName = replyListBean.getReplyName();
        String beNickName = replyListBean.getBeReplyName() + "：";
        String replyContent = replyListBean.getContent();
        replyTv.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(replyListBean.getBeReplyName())) {
            // Example: nickName "Al" and beNickName "Bo：" give "Al 回复 Bo：hi", with the name at
            // offsets 0 to 2, the connector at 2 to 6, the target at 6 to 9 and the text from 9
            // on.
            String content = nickName + " 回复 " + beNickName + replyContent;
            Spannable stringBuilder = new SpannableString(content);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14,true);
            stringBuilder.setSpan(sizeSpan, 0,content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            UserInfoClickSpan infoClickSpan = new UserInfoClickSpan(replyListBean.getUserId());
            stringBuilder.setSpan(infoClickSpan, 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_5cc0bd));
            stringBuilder.setSpan(span, 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan stylespan = new StyleSpan(Typeface.BOLD);
            stringBuilder.setSpan(stylespan, 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            UserInfoClickSpan beUserInfoClickSpan = new UserInfoClickSpan(replyListBean.getBeReplyUserId());
            // The + 4 skips " 回复 ", which is four characters: a space, two characters and a space.
            stringBuilder.setSpan(beUserInfoClickSpan, nickName.length() + 4, nickName.length() + 4 + beNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_606060));
            stringBuilder.setSpan(span1, nickName.length(), nickName.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_5cc0bd));
            stringBuilder.setSpan(span2, nickName.length() + 4, nickName.length() + 4 + beNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan stylespan1 = new StyleSpan(Typeface.BOLD);
            stringBuilder.setSpan(stylespan1, nickName.length() + 4, nickName.length() + 4 + beNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span3 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_606060));
            stringBuilder.setSpan(span3, nickName.length() + 4 + beNickName.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyTv.setText(stringBuilder);
        } else {
            // Without a reply target, only the replier's name and colon are clickable and styled;
            // the rest is grey.
            String nickNameLabel = replyListBean.getReplyName() + "：";
            String content = nickNameLabel + replyContent;
            Spannable stringBuilder = new SpannableString(content);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14,true);
            stringBuilder.setSpan(sizeSpan, 0,content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            UserInfoClickSpan infoClickSpan = new UserInfoClickSpan(replyListBean.getUserId());
            stringBuilder.setSpan(infoClickSpan, 0, nickNameLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan stylespan = new StyleSpan(Typeface.BOLD);
            stringBuilder.setSpan(stylespan, 0, nickNameLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_5cc0bd));
            stringBuilder.setSpan(span, 0, nickNameLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_606060));
            stringBuilder.setSpan(span1, nickNameLabel.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyTv.setText(stringBuilder);
        }

        // A tap on the line outside the name spans reports the reply and its post, looked up with
        // the list index.
        replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnReplyClickListener() != null) {
                    getOnReplyClickListener().OnReplyClick(position, replyListBean, sayListBeens.get(position));
                }
            }
        });

        return view;
    }

    LabelBean info;

    /**
     * Receives like taps with the list index and the post.
     */
    public interface OnZanClickListener {
        void OnZanClick(int position, SayListBean sayListBean);
    }

    /**
     * Receives taps on a row's background, its text and, for some picture counts, its picture
     * grid.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, SayListBean sayListBean);
    }

    /**
     * Shared by the comment button, which calls OnCommonClick, and the more button, which calls
     * OnOperateClick.
     */
    public interface OnCommonClickListener {
        void OnCommonClick(int position, SayListBean sayListBean);

        void OnOperateClick(int position, SayListBean sayListBean);
    }

    /**
     * Receives taps on a reply line along with the post that reply belongs to.
     */
    public interface OnReplyClickListener {
        void OnReplyClick(int position, ReplyListBean replyListBean, SayListBean sayListBean);
    }

    /**
     * Receives taps on the avatar and on the nickname.
     */
    public interface OnInfoClickListener {
        void OnInfoClick(SayListBean sayListBean);
    }

    /**
     * Receives the post's relId and its enclosure type as the share type.
     */
    public interface OnShareDetailClick {
        void onShareDetailClick(String relId,SayListBean sayListBean,String shareType);
    }

    /**
     * Receives taps on the new-message header row.
     */
    public interface OnMessageClickListener {
        void OnMessageClick();
    }

    /**
     * Getter and setter pairs for the listeners. Tap handlers read the field when the tap happens,
     * so a listener set or replaced after binding still takes effect without a rebind.
     */
    public OnMessageClickListener getOnMessageClickListener() {
        return onMessageClickListener;
    }

    public void setOnMessageClickListener(OnMessageClickListener onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }

    public OnShareDetailClick getOnShareDetailClick() {
        return onShareDetailClick;
    }

    public void setOnShareDetailClick(OnShareDetailClick onShareDetailClick) {
        this.onShareDetailClick = onShareDetailClick;
    }

    /**
     * The item listener is the only one with a setter but no getter.
     */
    public void setOnItemClickListener(MySayListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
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

    public OnInfoClickListener getOnInfoClickListener() {
        return onInfoClickListener;
    }

    public void setOnInfoClickListener(OnInfoClickListener onInfoClickListener) {
        this.onInfoClickListener = onInfoClickListener;
    }


    /**
     * Adds one row for the header only when the count is above zero; e.g. 10 posts with count "4"
     * give 11 rows, and with count "0" give 10.
     */
    @Override
    public int getItemCount() {
        if (Integer.valueOf(isNewMessageBean.getMessageCount()) > 0) {
            return sayListBeens.size() + 1;
        } else {
            return sayListBeens.size();
        }
    }

    /**
     * Set on the whole header view in onCreateViewHolder; its body is empty, so a tap there
     * outside messageLayout does nothing.
     */
    @Override
    public void onClick(View v) {
    }
}
