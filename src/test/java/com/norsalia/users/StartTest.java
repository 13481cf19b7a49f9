/*
 * Drives the start path with the real launcher intent. Each step idles the main looper, pops the
 * activity the previous screen started, checks its class and builds it from that intent. One test
 * seeds the stored flag before launching to take the later-run branch.
 */
package com.norsalia.users;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norsalia.users.activitys.GlideAct;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.SplashAct;
import com.norsalia.users.activitys.WelcomeAct;
import com.norsalia.users.db.SPreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start path: SplashAct → WelcomeAct → GlideAct on a first run, else straight to MainTabAct. */
public class StartTest extends AppTest {

    /**
     * Two seconds of looper time let the screen's timers fire; building from the popped intent
     * keeps whatever extras it carries.
     */
    static Activity next(Activity from, Class<? extends Activity> expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the manifest's launcher is not SplashAct.
        assertEquals(SplashAct.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashAct.class, launcher).setup().get();
    }

    @Test
    public void firstRunShowsTheGuideAndItsStartButtonOpensTheMainTabs() {
        Activity welcome = next(launch(), WelcomeAct.class);
        Activity guide = next(welcome, GlideAct.class);
        guide.findViewById(R.id.start_btn).performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainTabAct.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void laterRunGoesStraightToTheMainTabs() {
        // Stored before launch so it is in place when WelcomeAct picks its next screen.
        SPreUtils.setParam(RuntimeEnvironment.getApplication(), "glide_flag", 4);
        Activity welcome = next(launch(), WelcomeAct.class);
        next(welcome, MainTabAct.class);
    }
}
