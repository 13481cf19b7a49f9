/*
 * Configurable confirm dialog with a title, a body and up to two buttons. init inflates and binds
 * the layout at 60% of the display width, and the setters then show, hide, label and colour each
 * part. In the int setters, a text resource id of 0 hides the view and a colour resource id of 0
 * keeps the current colour. The divider image dialogBtnFg is visible only while both buttons are
 * visible. setBtnTv, setBtnVisiable and show recompute it, so the chainable setters affect it at
 * the next show. Either button first notifies the optional DialogBtnClickListener and then
 * dismisses.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsalia.users.R;

public class PhoneNoticeDialog extends Dialog {

    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_content_tv)
    TextView dialogContentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.dialog_btn_fg)
    ImageView dialogBtnFg;

    private LayoutInflater mInflater;

    public PhoneNoticeDialog(Context context, int themeID) {

        super(context, themeID);
        init();
    }

    public PhoneNoticeDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View contextView = mInflater.inflate(R.layout.view_phone_dialog_view, null);
        ButterKnife.bind(this, contextView);
        setContentView(contextView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, 1080 px × 0.6 gives 648 px wide; the height wraps the content.
        lp.width = (int) (d.getWidth() * 0.6); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Both text and colour arguments are resource ids passed to setText and
     * ContextCompat.getColor. An invalid id throws, the exception is printed, and any part already
     * set before the failure stays applied.
     */
    public void setTitleContent(int titleTxt, int titleColor, int contentTxt, int contentColor) {
        try {
            // A title id of 0 hides the title and ignores titleColor.
            if (titleTxt != 0) {
                dialogTitleTv.setVisibility(View.VISIBLE);
                dialogTitleTv.setText(titleTxt);
                if (titleColor != 0) {
                    dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleColor));
                }
            } else {
                dialogTitleTv.setVisibility(View.GONE);
            }
            if (contentTxt != 0) {
                dialogContentTv.setVisibility(View.VISIBLE);
                dialogContentTv.setText(contentTxt);
                if (contentColor != 0) {
                    dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), contentColor));
                }
            } else {
                dialogContentTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String variant, in which an empty string hides the view. A null title throws before anything
     * changes. A null content throws after the title is already applied. Both cases are caught and
     * printed.
     */
    public void setTitleContent(String titleTxt, int titleColor, String contentTxt, int contentColor) {
        try {
            if (!titleTxt.equals("")) {
                dialogTitleTv.setVisibility(View.VISIBLE);
                dialogTitleTv.setText(titleTxt);
                if (titleColor != 0) {
                    dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleColor));
                }
            } else {
                dialogTitleTv.setVisibility(View.GONE);
            }
            if (!contentTxt.equals("")) {
                dialogContentTv.setVisibility(View.VISIBLE);
                dialogContentTv.setText(contentTxt);
                if (contentColor != 0) {
                    dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), contentColor));
                }
            } else {
                dialogContentTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this so calls can be chained, like the other setters below. The divider is not
     * recomputed here; show does that.
     */
    public PhoneNoticeDialog setCancelTxtColor(int txt, int color) {
        if (txt != 0) {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setText(getContext().getString(txt));
            if (color != 0) {
                cancelTv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        } else {
            cancelTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Same as setSureTxtColor, but the text colour is left as it is.
     */
    public PhoneNoticeDialog setSureTxt(int txt) {
        if (txt != 0) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(getContext().getString(txt));
        } else {
            sureTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Shows and labels the confirm button. A colour id of 0 keeps the colour set by the layout or
     * by an earlier call.
     */
    public PhoneNoticeDialog setSureTxtColor(int txt, int color) {
        if (txt != 0) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(getContext().getString(txt));
            if (color != 0) {
                sureTv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        } else {
            sureTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Chainable form of the title half of setTitleContent(int, ...), without its exception guard.
     */
    public PhoneNoticeDialog setTitleStr(int txt, int color) {
        if (txt != 0) {
            dialogTitleTv.setVisibility(View.VISIBLE);
            dialogTitleTv.setText(getContext().getString(txt));
            if (color != 0) {
                dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        } else {
            dialogTitleTv.setVisibility(View.GONE);
        }
        return this;
    }

    public PhoneNoticeDialog setContentStr(int txt, int color) {
        if (txt != 0) {
            dialogContentTv.setVisibility(View.VISIBLE);
            dialogContentTv.setText(getContext().getString(txt));
            if (color != 0) {
                dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        } else {
            dialogContentTv.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Unlike the other content setters, this always shows the view, even for an empty string.
     */
    public PhoneNoticeDialog setContentStr(String txt) {
        dialogContentTv.setVisibility(View.VISIBLE);
        dialogContentTv.setText(txt);
        return this;
    }

    /**
     * The divider check runs after super.show(), so it reflects every setter call made before it.
     * For example, with only sureTv visible, the divider is hidden.
     */
    @Override
    public void show() {
        super.show();
        if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
            dialogBtnFg.setVisibility(View.VISIBLE);
        } else {
            dialogBtnFg.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both buttons at once and recomputes the divider immediately, so the divider is correct
     * even when the dialog is already showing.
     */
    public void setBtnTv(int returnTxt, int returnColor, int nextTxt, int nextColor) {
        try {
            if (returnTxt != 0) {
                cancelTv.setVisibility(View.VISIBLE);
                cancelTv.setText(getContext().getString(returnTxt));
                if (returnColor != 0) {
                    cancelTv.setTextColor(ContextCompat.getColor(getContext(), returnColor));
                }
            } else {
                cancelTv.setVisibility(View.GONE);
            }
            if (nextTxt != 0) {
                sureTv.setVisibility(View.VISIBLE);
                sureTv.setText(nextTxt);
                if (nextColor != 0) {
                    sureTv.setTextColor(ContextCompat.getColor(getContext(), nextColor));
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

    /**
     * Optional; when it is null the buttons still dismiss the dialog.
     */
    private DialogBtnClickListener dialogBtnClick;


    /**
     * Bound to both buttons by the binding class. The callback runs before dismiss, so it fires
     * while the dialog is still showing.
     */
    @OnClick({R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.cancelBtn();
                }
                dismiss();
                break;
            case R.id.sure_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.sureBtn();
                }
                dismiss();
                break;
        }
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    /**
     * One method fires per click, matching the button that was pressed.
     */
    public interface DialogBtnClickListener {
        void cancelBtn();

        void sureBtn();
    }

    /**
     * Only toggles visibility and keeps the existing labels and colours, then recomputes the
     * divider with the same rule as show.
     */
    public void setBtnVisiable(boolean returnVisiable, boolean nextVisiable) {
        if (returnVisiable) {
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
        }
        if (nextVisiable) {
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

}
