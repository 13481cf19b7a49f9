package com.norsalia.users.interfaces;

import android.os.Bundle;

/**
 * Implemented by an activity that hosts fragments: a fragment reports a click (a code of its
 * own) with its data, and the activity acts on it.
 */
public interface FragemtsClickListener {

    /**
     * clickType is the fragment's own code; extraParams carries that click's data.
     */
    void sendOnClick(int clickType, Bundle extraParams);
}
