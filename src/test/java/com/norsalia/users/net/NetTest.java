/*
 * These tests drive real screens and OkHttpUtils against a local HTTP server. answer() registers a
 * canned reply per module and method, and sent() returns the calls the server recorded. The last
 * two tests point the "norsalia.server" system property at a socket that truncates every reply. In
 * finally they point it back at server.address(), so later tests reach the shared server again.
 */
package com.norsalia.users.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LevelAct;
import com.norsalia.users.activitys.TAppriseListAct;
import com.norsalia.users.activitys.songshui.WaterTicketDetailAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.interfaces.OkHttpListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StandInServer;

/** The network layer against the server stand-in: a list screen, and the answers' rules. */
public class NetTest extends AppTest {

    @Test
    public void aListScreenShowsWhatTheServerAnswered() throws Exception {
        // The reply says count 2 and holds two rows. Each row's content is checked by position, so
        // the list must keep the server's order.
        answer("commect", "queryAppCommectsList", "{\"resultcode\":\"0\",\"result\":{\"count\":2,\"list\":["
                + "{\"userId\":\"u1\",\"nickname\":\"小王\",\"content\":\"味道很好\",\"addTime\":\"2026-12-01\"},"
                + "{\"userId\":\"u2\",\"nickname\":\"小李\",\"content\":\"送得很快\",\"addTime\":\"2026-12-02\"}]}}");
        // USERKEY is static, shared state. It is set before the screen starts so that the call
        // carries it as the userKey parameter checked below.
        ContactUtils.USERKEY = "key-1";
        Bundle extras = new Bundle();
        extras.putString("shopId", "s9");
        TAppriseListAct act = start(TAppriseListAct.class, extras);

        RecyclerView list = act.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list, 0).contains("味道很好"));
        assertTrue(rowTexts(list, 1).contains("送得很快"));
        // get(0) is the first recorded call. Its page value of "1" shows that the screen asks for
        // the first page as soon as it opens.
        StandInServer.Call call = sent("commect", "queryAppCommectsList").get(0);
        assertEquals("s9", call.params.get("shopId"));
        assertEquals("1", call.params.get("page"));
        assertEquals("key-1", call.params.get("userKey"));
    }

    @Test
    public void answersReachTheListenerByTheirResultCode() throws Exception {
        // Two codes are registered under module "m". "1002" should reach fail with its code and
        // resultdesc, while "0001" should take the logout route instead.
        answer("m", "bad", "{\"resultcode\":\"1002\",\"resultdesc\":\"余额不足\"}");
        answer("m", "out", "{\"resultcode\":\"0001\",\"resultdesc\":\"请重新登录\"}");
        ContactUtils.USERKEY = "key-2";

        assertEquals(Collections.singletonList("fail 1002 余额不足"), post("bad"));
        // No answer for the call: HTTP 404, the network-error path.
        assertEquals(Collections.singletonList("connectFail"), post("none"));
        // The network-error path leaves the user key unchanged, unlike logout, which resets it to
        // "0".
        assertEquals("key-2", ContactUtils.USERKEY);
        // The logout code logs the user out.
        assertEquals(Collections.singletonList("logout"), post("out"));
        assertEquals("0", ContactUtils.USERKEY);
    }

    @Test
    public void aReplyCutOffInItsBodyEndsTheLoadingWithTheNetworkError() throws Exception {
        ServerSocket cut = cutServer();
        try {
            // The property is switched before start so that the screen's first call goes to the
            // cutting server.
            System.setProperty("norsalia.server", "http://127.0.0.1:" + cut.getLocalPort());
            // A screen that calls through OkHttpUtils with a listener.
            start(LevelAct.class, null);
            // The status was 200, yet the truncated body must still produce the network-error
            // toast and close the loading dialog.
            assertEquals("网络不给力，请稍后再试", toast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("norsalia.server", server.address());
            cut.close();
        }
    }

    @Test
    public void aReplyCutOffInItsBodyEndsTheLoadingOfAParsedCall() throws Exception {
        ServerSocket cut = cutServer();
        try {
            System.setProperty("norsalia.server", "http://127.0.0.1:" + cut.getLocalPort());
            // A screen that calls through HttpRequestUtils.
            Bundle extras = new Bundle();
            extras.putString("shopId", "s1");
            extras.putString("ticketId", "t1");
            start(WaterTicketDetailAct.class, extras);
            assertEquals("网络不给力，请稍后再试", toast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("norsalia.server", server.address());
            cut.close();
        }
    }

    /**
     * A server whose every reply is cut off: it reads the call, sends a success status and the
     * first bytes of a body that its header says is longer, then closes the connection.
     */
    private static ServerSocket cutServer() throws Exception {
        // Port 0 lets the system choose a free port, with a backlog of 50, bound only to loopback.
        final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Once the test closes the socket, accept throws, the catch swallows it and
                // isClosed ends the loop.
                while (!socket.isClosed()) {
                    try (Socket client = socket.accept()) {
                        InputStream in = client.getInputStream();
                        StringBuilder head = new StringBuilder();
                        // The headers are read byte by byte until the blank line that ends them,
                        // or until the stream ends.
                        for (int c; !head.toString().endsWith("\r\n\r\n") && (c = in.read()) >= 0; ) {
                            head.append((char) c);
                        }
                        Matcher length = Pattern.compile("(?i)content-length: *(\\d+)").matcher(head);
                        // The request body is drained by its Content-Length before replying, e.g.
                        // a 30-byte body takes 30 reads. With no such header it takes none.
                        for (int left = length.find() ? Integer.parseInt(length.group(1)) : 0; left > 0; left--) {
                            in.read();
                        }
                        // The header promises 200 bytes but only a short JSON fragment follows.
                        // The try-with-resources then closes the socket, so the body ends early.
                        client.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\n"
                                + "Content-Length: 200\r\n\r\n{\"resultcode\":\"0\",\"result\":{").getBytes(StandardCharsets.UTF_8));
                        client.getOutputStream().flush();
                    } catch (Exception e) {
                        // The socket was closed, or the app gave up on the call.
                    }
                }
            }
        }, "cut-server");
        // As a daemon, the thread cannot keep the test JVM running after the tests finish.
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    private List<String> post(String method) {
        final List<String> got = new ArrayList<>();
        // "m" with "bad" or "out" matches the replies registered above, while "none" has no reply.
        OkHttpUtils.getInstance().doPost("http://read.example/read_interface/cmd/", "m", method, null, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String body) {
                // Each callback appends one tag, so the list records exactly which outcomes fired
                // and in what order. start and end are left out.
                got.add("success");
            }

            @Override
            public void fail(String code, String msg) {
                got.add("fail " + code + " " + msg);
            }

            @Override
            public void connectFail(String msg) {
                got.add("connectFail");
            }

            @Override
            public void logout() {
                got.add("logout");
            }

            @Override
            public void end() {
            }
        });
        // settle() runs before the list is returned so that callbacks delivered later have already
        // been recorded.
        settle();
        return got;
    }
}
