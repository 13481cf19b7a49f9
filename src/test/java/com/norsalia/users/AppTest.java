package com.norsalia.users;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.StandInServer;

/**
 * Base of the job tests: the app runs in Robolectric against the server stand-in, on a data
 * folder that each test writes with {@link #answer}; {@link #sent} reads what arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server and one data folder serve every test of a class. They start before the
     * first test and stop after the last.
     */
    protected static StandInServer server;
    protected static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // A fresh temp folder per test class, so answers written by another class are never seen.
        data = Files.createTempDirectory("server-data").toFile();
        // Port 0 leaves the choice of port to the server. The property set next is what points the
        // app at the address actually taken.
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
        // Only .json answers are removed, so other files the server keeps in the folder stay.
        // listFiles gives null when the folder can't be read.
        File[] files = data.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".json")) {
                    file.delete();
                }
            }
        }
        // The call log is marked, not cleared: sent() looks only past this mark, so calls from
        // earlier tests never count.
        callsBefore = server.calls().size();
        // The signed-in user and the location fix are static too: each test starts signed out and unlocated,
        // so none passes on an earlier test's login.
        ContactUtils.USERKEY = "0";
        ContactUtils.baseUserInfoBean = null;
        ContactUtils.NICKNAME = "";
        ContactUtils.baseLocation = null;
        // Tools.fastClick keeps the last click's time in a static field, while each test's clock
        // starts afresh: an earlier test's click must not drop this one's.
        try {
            Field last = Tools.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // -1 puts the last click before any time this test's clock shows. The first tap, 600
            // ms in, is more than 500 ms past it.
            last.setLong(null, -1);
            // ButterKnife's click guard waits for a post that an earlier test's looper may never have run.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // true lets the next click through. The listener sets it back to false on its own
            // click until its post runs.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the calls of this test end here: a reply arriving in the next test would find its
     * answers gone and show the network error there.
     */
    @After
    public void awaitCalls() throws InterruptedException {
        // Waits at most 250 × 20 ms = 5 s, then lets the next test start even with calls still
        // open.
        for (int i = 0; i < 250 && inFlight() > 0; i++) {
            Thread.sleep(20);
        }
    }

    /** The server answers module.method with this JSON from now on. */
    protected static void answer(String module, String method, String json) throws Exception {
        // The answer file is module.method.json, e.g. login.userAppLogin.json. FileOutputStream
        // replaces any earlier answer, and the text is written as UTF-8.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(data, module + "." + method + ".json")), "UTF-8")) {
            writer.write(json);
        }
    }

    /** The calls of module.method that reached the server during this test, oldest first. */
    protected List<StandInServer.Call> sent(String module, String method) {
        List<StandInServer.Call> all = server.calls();
        List<StandInServer.Call> found = new ArrayList<>();
        // Math.min keeps subList in range if the log holds fewer calls than the mark.
        for (StandInServer.Call call : all.subList(Math.min(callsBefore, all.size()), all.size())) {
            if (call.module.equals(module) && call.method.equals(method)) {
                found.add(call);
            }
        }
        return found;
    }

    /** Lets the server answer and the main looper run what the answers post, timers included. */
    protected static void settle() {
        int quiet = 0;
        // Stops after four quiet rounds in a row (no request running or queued, looper idle), or
        // after 400 rounds. That is at most 40 s of looper time and 8 s of real sleep.
        for (int i = 0; i < 400 && quiet < 4; i++) {
            // Looper time moves 100 ms a round so posted delays and timers fire. The real sleep
            // gives OkHttp's threads time to bring the answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag for the caller, while the loop goes on.
                Thread.currentThread().interrupt();
            }
            // Any busy round resets the count, so four quiet rounds must come in a row.
            quiet = inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /**
     * A user's tap: past the app's 500 ms double-tap guard (Tools.fastClick), once the calls that the
     * screen started meanwhile have their answers, then the tap's own answers arrive.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        // A hidden or zero-sized view fails here, though performClick would still run its
        // listener.
        assertTrue("a finger can't reach " + view + ": shown " + view.isShown() + ", size " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // Clicks run on the test thread, as the main looper does here.
        view.performClick();
        settle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The text of the latest toast (the app's toasts show it in toast_tv), or null when none showed. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Expects the toast's view to hold toast_tv. A toast built without it makes this throw.
        return toast == null ? null : String.valueOf(((TextView) toast.getView().findViewById(R.id.toast_tv)).getText());
    }

    /** The app's requests under way: all of them go through OkHttpUtils' one client. */
    private static int inFlight() {
        try {
            // Reads OkHttpUtils' private client field by reflection. Renaming that field breaks
            // settle, tap and awaitCalls alike.
            Field field = OkHttpUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) field.get(OkHttpUtils.getInstance())).dispatcher();
            // Queued calls count too: a call still waiting for a dispatcher slot is in flight.
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() takes the activity through create, start and resume and makes its window
        // visible. settle then lets its first calls answer.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The class name of the activity that this one started last, or null. */
    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The texts of one row of a list, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    protected static String rowTexts(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is made and bound apart from the list, so any row can be read, laid out on
        // screen or not.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    /** Every visible text under the view, in order, laid out on a tall screen so lists show their rows. */
    protected static String texts(View view) {
        // Exactly 1080 × 20000 px, tall enough that lists lay out many rows as children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that isn't VISIBLE is skipped with all its children, whether INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Empty texts still add a line, so the output keeps one line per shown TextView.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
