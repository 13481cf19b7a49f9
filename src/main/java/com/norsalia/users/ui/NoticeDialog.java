/*
 * A prompt dialog with a title, content text and up to two buttons, cancel and sure, plus a
 * dialogBtnFg image between them. Construction inflates view_notice_dialog_view, binds the five
 * view fields through ButterKnife, centres the window at 80% of the screen width and blocks
 * cancelling by an outside tap. The setters fill in the text; most show a view when given a
 * non-zero resource id or a non-empty string and hide it otherwise, and several return this for
 * chaining. show, setBtnTv and setBtnVisiable make dialogBtnFg visible only when both buttons are
 * visible. Button taps reach onViewClicked through the binding class, which calls the optional
 * DialogBtnClickListener and then dismisses the dialog.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;

/**
 * Describe:带按钮提示的消息提示框
 */

public class NoticeDialog extends Dialog {
    TextView dialogTitleTv;
    TextView dialogContentTv;
    TextView cancelTv;
    TextView sureTv;
    ImageView dialogBtnFg;
    private LayoutInflater mInflater;
    /**
     * When this is null, both buttons only dismiss the dialog.
     */
    private DialogBtnClickListener dialogBtnClick;

    public NoticeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    public NoticeDialog(@NonNull Context context) {
        super(context);
        init();
    }


    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.view_notice_dialog_view, null);
        // Binding works on the inflated view itself, so the fields are set even before the view
        // becomes the content view.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = this.getWindow();
        //设置居中
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置白色区域的宽度，高度自适应
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置高度和宽度
        window.setAttributes(lp);
        // Only outside taps are blocked; the dialog stays cancelable, so the back key still closes
        // it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * A resource id of 0 hides the title or content view. A colour id of 0 keeps the current text
     * colour. An invalid resource makes setText or getColor throw, the exception is caught and
     * printed, and any changes made before it stay in place.
     */
    public void setTitleContent(int titleRes, int titleColorRes, int contentRes, int contentColorRes) {
        try {
            if (titleRes != 0) {
                dialogTitleTv.setVisibility(View.VISIBLE);
                dialogTitleTv.setText(titleRes);
                if (titleColorRes != 0) {
                    dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleColorRes));
                }
            } else {
                dialogTitleTv.setVisibility(View.GONE);
            }
            if (contentRes != 0) {
                dialogContentTv.setVisibility(View.VISIBLE);
                dialogContentTv.setText(contentRes);
                if (contentColorRes != 0) {
                    dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), contentColorRes));
                }
            } else {
                dialogContentTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGravity(int res) {
        // Only the content text is aligned, for example Gravity.LEFT; the title is not affected.
        dialogContentTv.setGravity(res);
    }

    /**
     * An empty string hides a view. A null title or content makes equals throw
     * NullPointerException, which is caught, so the views after that point are left unchanged.
     */
    public void setTitleContent(String titleRes, int titleColorRes, String contentRes, int contentColorRes) {
        try {
            if (!titleRes.equals("")) {
                dialogTitleTv.setVisibility(View.VISIBLE);
                dialogTitleTv.setText(titleRes);
                if (titleColorRes != 0) {
                    dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleColorRes));
                }
            } else {
                dialogTitleTv.setVisibility(View.GONE);
            }
            if (!contentRes.equals("")) {
                dialogContentTv.setVisibility(View.VISIBLE);
                dialogContentTv.setText(contentRes);
                if (contentColorRes != 0) {
                    dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), contentColorRes));
                }
            } else {
                dialogContentTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setTitleContent(String titleRes, int titleColorRes, SpannableString contentRes, int contentColorRes) {
        try {
            if (!titleRes.equals("")) {
                dialogTitleTv.setVisibility(View.VISIBLE);
                dialogTitleTv.setText(titleRes);
                if (titleColorRes != 0) {
                    dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleColorRes));
                }
            } else {
                dialogTitleTv.setVisibility(View.GONE);
            }
            if (!contentRes.equals("")) {
                dialogContentTv.setVisibility(View.VISIBLE);
                dialogContentTv.setText(contentRes);
                if (contentColorRes != 0) {
                    dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), contentColorRes));
                }
            } else {
                dialogContentTv.setVisibility(View.GONE);
            }
            // With a transparent highlight, tapping a clickable span in the content leaves no
            // coloured background behind.
            dialogContentTv.setHighlightColor(Color.TRANSPARENT);
            //加上这两句之后就可以让点击实现
            dialogContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the cancel text from a resource and returns this for chaining. An id of 0 hides the
     * button, and a colour of 0 keeps the current colour.
     */
    public NoticeDialog setCancelTxtColor(int cancelRes, int cancelColorRes) {
        if (cancelRes != 0) {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setText(getContext().getString(cancelRes));
            if (cancelColorRes != 0) {
                cancelTv.setTextColor(ContextCompat.getColor(getContext(), cancelColorRes));
            }
        } else {
            cancelTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Like setSureTxtColor, but it leaves the text colour untouched.
     */
    public NoticeDialog setSureTxt(int sureRes) {
        if (sureRes != 0) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(getContext().getString(sureRes));
        } else {
            sureTv.setVisibility(View.GONE);
        }
        return this;
    }

    public void setSureTxt(String sureRes) {
        // TextUtils.isEmpty treats null and "" the same, so either one hides the button. This
        // overload returns nothing and cannot be chained.
        if (!TextUtils.isEmpty(sureRes)) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(sureRes);
        } else {
            sureTv.setVisibility(View.GONE);
        }
    }

    public void setCancelTxt(String cancelRes) {
        if (!TextUtils.isEmpty(cancelRes)) {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setText(cancelRes);
        } else {
            cancelTv.setVisibility(View.GONE);
        }
    }

    public NoticeDialog setSureTxtColor(int sureRes, int sureColorRes) {
        if (sureRes != 0) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(getContext().getString(sureRes));
            if (sureColorRes != 0) {
                sureTv.setTextColor(ContextCompat.getColor(getContext(), sureColorRes));
            }
        } else {
            sureTv.setVisibility(View.GONE);
        }
        return this;
    }

    public NoticeDialog setTitleStr(int titleRes, int titleColorRes) {
        if (titleRes != 0) {
            dialogTitleTv.setVisibility(View.VISIBLE);
            dialogTitleTv.setText(getContext().getString(titleRes));
            if (titleColorRes != 0) {
                dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleColorRes));
            }
        } else {
            dialogTitleTv.setVisibility(View.GONE);
        }
        return this;
    }

    public NoticeDialog setTitleStr(String titleRes, int titleColorRes) {
        // Null and empty strings both hide the title, so this overload never throws on null,
        // unlike setTitleContent.
        if (!TextUtils.isEmpty(titleRes)) {
            dialogTitleTv.setVisibility(View.VISIBLE);
            dialogTitleTv.setText(titleRes);
            if (titleColorRes != 0) {
                dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleColorRes));
            }
        } else {
            dialogTitleTv.setVisibility(View.GONE);
        }
        return this;
    }

    public NoticeDialog setContentStr(int contentRes, int contentColorRes) {
        if (contentRes != 0) {
            dialogContentTv.setVisibility(View.VISIBLE);
            dialogContentTv.setText(getContext().getString(contentRes));
            if (contentColorRes != 0) {
                dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), contentColorRes));
            }
        } else {
            dialogContentTv.setVisibility(View.GONE);
        }
        return this;
    }

    public NoticeDialog setContentStr(CharSequence contentRes) {
        // The content is always made visible, even for empty text, and its colour is not changed.
        dialogContentTv.setVisibility(View.VISIBLE);
        dialogContentTv.setText(contentRes);
        return this;
    }

    /**
     * This only sets the text and installs no movement method, so clickable spans respond only if
     * a movement method was set earlier, for example by the SpannableString overload of
     * setTitleContent.
     */
    public NoticeDialog setSpanContentStr(SpannableString contentRes) {
        dialogContentTv.setVisibility(View.VISIBLE);
        dialogContentTv.setText(contentRes);
        return this;
    }

    /**
     * The dialogBtnFg state is decided from the button visibility at this moment. Visibility
     * changed after show only updates it through setBtnTv or setBtnVisiable.
     */
    public void show() {
        super.show();
        if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
            dialogBtnFg.setVisibility(View.VISIBLE);
        } else {
            dialogBtnFg.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both buttons in one call and then recomputes dialogBtnFg. For example, cancelRes 0 with
     * a non-zero sureRes hides cancel, shows sure and hides dialogBtnFg.
     */
    public void setBtnTv(int cancelRes, int cancelColorRes, int sureRes, int sureColorRes) {
        try {
            if (cancelRes != 0) {
                cancelTv.setVisibility(View.VISIBLE);
                cancelTv.setText(getContext().getString(cancelRes));
                if (cancelColorRes != 0) {
                    cancelTv.setTextColor(ContextCompat.getColor(getContext(), cancelColorRes));
                }
            } else {
                cancelTv.setVisibility(View.GONE);
            }
            if (sureRes != 0) {
                sureTv.setVisibility(View.VISIBLE);
                sureTv.setText(sureRes);
                if (sureColorRes != 0) {
                    sureTv.setTextColor(ContextCompat.getColor(getContext(), sureColorRes));
                }
            } else {
                sureTv.setVisibility(View.GONE);
            }
            if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
                dialogBtnFg.setVisibility(View.VISIBLE);
            } else {
                dialogBtnFg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }


    /**
     * Changes only visibility and leaves the button texts and colours as they are. For example,
     * (true, false) shows cancel only and hides dialogBtnFg.
     */
    public void setBtnVisiable(boolean isCancel, boolean isSure) {
        if (isCancel) {
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
        }
        if (isSure) {
            sureTv.setVisibility(View.VISIBLE);
        } else {
            sureTv.setVisibility(View.GONE);
        }
        if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
            dialogBtnFg.setVisibility(View.VISIBLE);
        } else {
            dialogBtnFg.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        // The listener runs before dismiss, so it can still read the dialog's state. Ids other
        // than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (null != dialogBtnClick) {
                    dialogBtnClick.cancelBtn();
                }
                dismiss();
                break;
            case R.id.sure_tv:
                if (null != dialogBtnClick) {
                    dialogBtnClick.sureBtn();
                }
                dismiss();
                break;
        }
    }

    /**
     * The binding routes button taps here through onViewClicked. A cancel tap calls cancelBtn and
     * a sure tap calls sureBtn.
     */
    public interface DialogBtnClickListener {
        void cancelBtn();

        void sureBtn();
    }
}
