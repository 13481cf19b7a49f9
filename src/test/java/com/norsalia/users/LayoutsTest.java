/*
 * Reflects over the public constants of R.layout, inflates each one into a fresh parent with a
 * themed inflater, and gathers one line per failure, so a single run names every broken layout
 * instead of stopping at the first.
 */
package com.norsalia.users;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates, with the views its classes cast them to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            try {
                // getInt(null) reads the static id; attaching to a real FrameLayout lets each
                // root's layout attributes be built against a parent.
                inflater.inflate(field.getInt(null), new FrameLayout(inflater.getContext()), true);
            } catch (Throwable e) {
                // Only the innermost cause is reported, since the inflater wraps what went wrong,
                // such as a bad cast, in outer exceptions.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(failed.size() + " layouts don't inflate:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
