package com.veldavo.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import newsportal.NewsPortalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in news server on a free loopback port and points the JVM's HTTP proxy at
 * it, so the app's own URLs reach it; waits for answers while running the main looper.
 */
public final class StandInServer {
    private static NewsPortalServer server;
    private static int port;

    private StandInServer() {
    }

    public static synchronized void start() throws Exception {
        if (server == null) {
            server = NewsPortalServer.start(port);
            port = server.port();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** A server on data in news.tsv's form answers in its place until stop() and start(). */
    public static synchronized void startWith(String data) throws Exception {
        stop();
        server = new NewsPortalServer(port, new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** The server stops answering until start() runs again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The text a status tip shows, or null while it is hidden. */
    public static String tipText(LoadingTip tip) {
        return tip.getVisibility() == View.VISIBLE ? ((TextView) tip.getChildAt(0)).getText().toString() : null;
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
