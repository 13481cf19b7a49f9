/*
 * Shows a full-width comment box pinned to the bottom of the screen, for posting a new comment or
 * a reply to a floor. Callers set an AddCommonListener and call setData with the reply target
 * before showing it. setData stores the target ids and name and chooses the hint. The send
 * TextView click and the keyboard's send action run the same steps. Non-empty text goes to the
 * listener with the stored target and the field is cleared, empty text shows a toast, and both
 * cases then dismiss the dialog.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

public class AddCommonDialog extends CustomDialog {
    private LayoutInflater mInflater;
    EditText replyEt;
    TextView sendTv;
    private AddCommonListener addCommonListener;
    /**
     * These three reply-target fields are filled only by setData(String, String, String) and
     * passed unchanged to addCommon. If setData is never called they stay null rather than the ""
     * the interface asks for.
     */
    String beReplyId;
    String beReplyUserId;
    String beReplyUserName;

    public AddCommonDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public AddCommonDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View v = mInflater.inflate(R.layout.dialog_add_common, null);
        // The bind must run before the listeners below, because it is what assigns replyEt and
        // sendTv from the inflated view v.
        ButterKnife.bind(this, v);
        setContentView(v);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Matching the parent's width and wrapping the height, together with BOTTOM gravity, makes
        // the dialog a strip across the bottom of the screen.
        p.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        setCanceledOnTouchOutside(true);
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only checks length, so text made only of spaces still counts
                // as content and is sent.
                if (!TextUtils.isEmpty(replyEt.getText().toString())) {
                    //发送评论
                    if (getAddCommonListener() != null) {
                        getAddCommonListener().addCommon(replyEt.getText().toString(), beReplyId, beReplyUserId, beReplyUserName);
                    }
                    replyEt.setText("");
                } else {
                    ToastUtils.getInstance(getContext()).showMessage("请输入评论内容");
                }
                // This dismiss runs in both branches, so an empty submit shows the toast and still
                // closes the dialog.
                dismiss();
            }
        });
        replyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME send action is handled; other editor actions fall through. The
                // false return leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //点了发送按钮
                    if (!TextUtils.isEmpty(replyEt.getText().toString())) {
                        //发送评论
                        if (getAddCommonListener() != null) {
                            getAddCommonListener().addCommon(replyEt.getText().toString(), beReplyId, beReplyUserId, beReplyUserName);
                        }
                        replyEt.setText("");
                    } else {
                        ToastUtils.getInstance(getContext()).showMessage("请输入评论内容");
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    public AddCommonListener getAddCommonListener() {
        return addCommonListener;
    }

    public void setAddCommonListener(AddCommonListener addCommonListener) {
        this.addCommonListener = addCommonListener;
    }

    public void setData(String beReplyId, String beReplyUserId, String beReplyUserName) {
        Tools.showSoftInputFromWindow(replyEt);
        this.beReplyId = beReplyId;
        this.beReplyUserId = beReplyUserId;
        this.beReplyUserName = beReplyUserName;
        // A non-empty id marks a reply. For example, the name "abc" gives the hint "回复abc", while
        // a null or "" id gives "留言...".
        if(!TextUtils.isEmpty(beReplyId)){
            //是个回复
            replyEt.setHint("回复"+beReplyUserName);
        }else{
            replyEt.setHint("留言...");
        }
    }
    public void setData(){

    }

    /**
     * Both send paths call this with the text and whatever reply target setData last stored.
     */
    public interface AddCommonListener {
        /**
         * 添加评论
         *
         * @param content       评论文本
         * @param beReplyId     要回复的某楼的id     没有的话就传""
         * @param beReplyUserId 要回复人的id   没有的话就传""
         * @param beReplyUserName 要回复人的名字 没有的话就传""
         */
        void addCommon(String content, String beReplyId, String beReplyUserId, String beReplyUserName);
    }
}
