package com.norsalia.users.ui;

/**
 * Holds the listener type of a screen that follows the soft keyboard showing and hiding.
 */
public class KeyboardChangeListener {

    /**
     * The class holds no state and only names this listener type.
     */
    public interface KeyBoardListener {
        /**
         * @param isShow         whether the keyboard is now showing
         * @param keybordHeight  its height in pixels, 0 when hidden
         */
        void onKeyboardChange(boolean isShow, int keybordHeight);
    }
}
