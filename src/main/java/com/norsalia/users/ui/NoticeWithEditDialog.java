/*
 * A centred dialog with a title, one editable text field and cancel and confirm buttons, inflated
 * and bound once in init. Callers set the title by string resource, prefill the field and register
 * a DialogBtnClickListener. Cancel notifies the listener and always dismisses. Confirm passes the
 * field's text to the listener and dismisses only when that text is non-empty. Empty text shakes
 * the field and shows a toast instead.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import com.norsalia.users.tools.ToastUtils;

public class NoticeWithEditDialog extends Dialog {
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.dialog_btn_fg)
    ImageView dialogBtnFg;
    @BindView(R.id.dialog_content_et)
    ClearEditText dialogContentEt;

    /**
     * Kept only for the single inflation in init.
     */
    private LayoutInflater mInflater;
    /**
     * May be null. With no listener, cancel still dismisses, but confirm does nothing at all.
     */
    private DialogBtnClickListener dialogBtnClick;

    public NoticeWithEditDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public NoticeWithEditDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Both constructors funnel here. ButterKnife.bind must run on the inflated view before any
     * setter is called, because the annotated fields stay null until then.
     */
    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.view_notice_edit_dialog_view, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // For example, a 1080 px wide display gives a window 864 px wide.
        p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度自适应内容
        window.setAttributes(p);     //设置生效

        // Only outside taps are blocked. The back key can still cancel the dialog, and that path
        // never reaches cancelBtn.
        setCanceledOnTouchOutside(false);

    }

    /**
     * Takes a string resource id, not literal text, and makes the title visible if it is not
     * currently shown.
     */
    public void setDialogTitleTv(int id) {
        if (!dialogTitleTv.isShown()) {
            dialogTitleTv.setVisibility(View.VISIBLE);
        }
        dialogTitleTv.setText(getContext().getString(id));
    }

    /**
     * Prefills the editable field; whatever the user leaves in it is what sureBtn later receives.
     */
    public void setDialogContentTv(String content) {
        if (!dialogContentEt.isShown()) {
            dialogContentEt.setVisibility(View.VISIBLE);
        }
        dialogContentEt.setText(content);
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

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
                    // TextUtils.isEmpty checks length only, so whitespace-only input counts as
                    // non-empty and is passed on untrimmed.
                    if (!TextUtils.isEmpty(dialogContentEt.getText().toString())) {
                        dialogBtnClick.sureBtn(dialogContentEt.getText().toString());
                        dismiss();
                    } else {
                        dialogContentEt.startShakeAnimation();
                        ToastUtils.getInstance(getContext()).showMessage(R.string.change_nickname_error);
                    }
                }
                break;
        }
    }

    /**
     * The listener's sureBtn runs before dismiss, so it sees the dialog still showing.
     */
    public interface DialogBtnClickListener {
        void cancelBtn();

        void sureBtn(String content);
    }
}
