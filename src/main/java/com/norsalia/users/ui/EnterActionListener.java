package com.norsalia.users.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Editor action listener that runs its callback when the keyboard's search, done, go or send key
 * or the Enter key is pressed in the field.
 */
public class EnterActionListener implements TextView.OnEditorActionListener {
    private final Callback callback;

    public EnterActionListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any of these action ids is enough. A raw Enter key counts only on its down event, so one
        // press does not run the callback twice.
        boolean enter = actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN);
        if (enter) {
            if (callback != null) {
                callback.onEnter();
            }
            // Consumed even with no callback, so TextView's own handling of the action is skipped.
            return true;
        }
        return false;
    }

    public interface Callback {
        void onEnter();
    }
}
