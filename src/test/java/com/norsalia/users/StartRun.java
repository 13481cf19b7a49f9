/*
 * Follows the app from its launcher intent the way a phone would. Each activity is built with the
 * intent that started it, and the main looper is run forward so its timers fire. The screen is
 * then printed and drawn, and the next started intent is popped. This goes on until none remains,
 * ten screens have passed or the main tabs are reached, where each tab is clicked in turn. One
 * counter numbers every picture file in the order taken.
 */
package com.norsalia.users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norsalia.users.activitys.GlideAct;
import com.norsalia.users.activitys.MainTabAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program run as a phone would, inside Robolectric (started by StartApp, not by surefire):
 * the launcher intent, each screen's timers, each started activity in turn; a first run's guide
 * is left through its start button. Prints each screen's texts and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    /**
     * Same property and default as StartApp, so the pictures land in the folder that holds its
     * copied data directory.
     */
    private final File out = new File(System.getProperty("norsalia.start.out", "target/start"));
    private int shot;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // The cap of ten steps bounds the walk if screens keep starting one another.
        for (int step = 0; step < 10 && intent != null; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() drives create, start and resume, so the screen is laid out before it is
            // read.
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            show(activity, "");
            // Pops the intent this screen started while the looper ran; null means it started
            // nothing.
            intent = shadowOf(activity).getNextStartedActivity();
            // The guide starts nothing by itself, so its start button is pressed to move on.
            if (intent == null && activity instanceof GlideAct) {
                System.out.println("-- tapping the guide's start button");
                activity.findViewById(R.id.start_btn).performClick();
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (activity instanceof MainTabAct) {
                break;
            }
        }
        if (activity instanceof MainTabAct) {
            // Circle and mine come first and home last, giving one picture per tab after the first
            // view of the main screen.
            for (int id : new int[]{R.id.radio_circle, R.id.radio_mine, R.id.radio_home}) {
                RadioButton tab = activity.findViewById(id);
                tab.performClick();
                idle();
                show(activity, " tab " + tab.getText());
            }
        }
    }

    private void idle() {
        // Moves the paused main looper's clock two seconds, running every task posted or delayed
        // within that span, which is how timed screens get to start their next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void show(Activity activity, String what) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName() + what;
        System.out.println("== Showing: " + activity.getClass().getName() + what);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // Before a first layout the decor view can measure zero, which Bitmap.createBitmap
        // rejects; 720 by 1280 is used then.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Any character outside letters, digits, underscore and hyphen becomes an underscore: the
        // fourth shot of MainTabAct with " tab " and a label gives "04-MainTabAct_tab_" followed
        // by one underscore per label character.
        File png = new File(out, String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z0-9_-]", "_")));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   (picture: " + png.getPath() + ")");
    }

    /**
     * Depth-first, so texts print in layout order; a view that is invisible or gone is skipped
     * with its whole subtree, and empty texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
