package com.norsalia.users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * Base of the job tests: the app runs in Robolectric against the server stand-in, on a data
 * folder that each test writes with {@link #answer}; {@link #sent} reads what arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    protected static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Files.createTempDirectory("server-data").toFile();
        server = StandInServer.start(data, 0);
        System.setProperty("norsalia.server", server.address());
        System.setProperty("norsalia.server.data", data.getAbsolutePath());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("norsalia.server");
        System.clearProperty("norsalia.server.data");
    }

    private int callsBefore;

    @Before
    public void clearAnswers() {
        File[] files = data.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".json")) {
                    file.delete();
                }
            }
        }
        callsBefore = server.calls().size();
    }

    /** The server answers module.method with this JSON from now on. */
    protected static void answer(String module, String method, String json) throws Exception {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(data, module + "." + method + ".json")), "UTF-8")) {
            writer.write(json);
        }
    }

    /** The calls of module.method that reached the server during this test, oldest first. */
    protected List<StandInServer.Call> sent(String module, String method) {
        List<StandInServer.Call> all = server.calls();
        List<StandInServer.Call> found = new ArrayList<>();
        for (StandInServer.Call call : all.subList(Math.min(callsBefore, all.size()), all.size())) {
            if (call.module.equals(module) && call.method.equals(method)) {
                found.add(call);
            }
        }
        return found;
    }

    /** Lets the server answer and the main looper run what the answers post, timers included. */
    protected static void settle() {
        int stable = 0;
        int last = -1;
        for (int i = 0; i < 200 && stable < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            int now = server.calls().size();
            stable = (now == last && shadowOf(Looper.getMainLooper()).isIdle()) ? stable + 1 : 0;
            last = now;
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The class name of the activity that this one started last, or null. */
    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Every visible text under the view, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
