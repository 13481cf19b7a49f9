/*
 * Shows a centered dialog with a search value and, when the confirm view is tapped, passes the
 * displayed text to an optional listener and then dismisses. Both constructors run the same init,
 * so the views and click handlers exist before setSearchValue or setSearchBtnClickListener is
 * called.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;

public class TaobaoLinkSearchDialog extends Dialog {

    private LayoutInflater mInflater;

    TextView dialogContentTv;
    TextView cancelTv;
    TextView sureTv;

    public TaobaoLinkSearchDialog(Context context) {
        super(context);
        init();
    }

    public TaobaoLinkSearchDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.dialog_search_dialog, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getWindowManager().getDefaultDisplay();
        window.getAttributes();
        // Touches outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, confirm only dismisses. The text is
                // read at tap time, so it reflects the last setSearchValue call.
                if (searchBtnClickListener != null) {
                    searchBtnClickListener.sureBtn(dialogContentTv.getText().toString());
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces the shown text, which is also the value the confirm tap hands to the listener.
     */
    public void setSearchValue(String dialogContent) {
        dialogContentTv.setText(dialogContent);
    }

    private SearchBtnClickListener searchBtnClickListener;

    public SearchBtnClickListener getSearchBtnClickListener() {
        return searchBtnClickListener;
    }

    public void setSearchBtnClickListener(SearchBtnClickListener searchBtnClickListener) {
        this.searchBtnClickListener = searchBtnClickListener;
    }

    /**
     * Receives the displayed text when the confirm view is tapped.
     */
    public interface SearchBtnClickListener {
        void sureBtn(String searchValue);
    }
}
