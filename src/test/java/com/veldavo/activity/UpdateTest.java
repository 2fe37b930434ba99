/*
 * Tests the version check and the APK download under Robolectric. The local news server answers
 * the app's requests through the proxy that StandInServer sets. Each newer version the app finds
 * shows an AlertDialog. Its positive button only shows a toast until WRITE_EXTERNAL_STORAGE is
 * granted, and after that it starts DownLoadService with a downloadurl extra. DownLoadService
 * writes the file to the external downloads folder and opens the installer, or shows a toast when
 * the download fails.
 */
package com.veldavo.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.veldavo.activity.ui.main.MainActivity;
import com.veldavo.activity.utils.downapk.DownLoadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.veldavo.activity.MainScreenTest.rows;
import static com.veldavo.activity.MainScreenTest.showTab;
import static com.veldavo.activity.MainScreenTest.startMain;
import static com.veldavo.activity.StandInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check and the APK download.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The app's OkGo cache keeps the version answer under this URL, so sameVersionOffersNothing
     * uses its presence to tell that the check has run.
     */
    private static final String VERSION_URL = "http://www.news-portal.example/index.php?m=pversion&c=pversion&a=phone_version&siteid=1";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    private static void update(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition already holds, so waitUntil just idles the main looper once. This runs the
        // work the click posted, such as the toast or the service start, before anything is
        // asserted.
        waitUntil(() -> true);
    }

    /** Runs the main looper for a second, so that late answers arrive. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // Keeps the looper running for about a second in 10 ms steps, so an exact dialog count
        // afterwards also proves that no further dialog came late.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void newerServerVersionOffersTheUpdateOnlyWithStoragePermission() {
        // on Wi-Fi the home feed checks the version too, on its first visit only
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        startMain();
        waitUntil(() -> ShadowDialog.getShownDialogs().size() >= 2);
        settle();
        List<android.app.Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        // On Wi-Fi the first visit gives two checks, so exactly two dialogs are expected.
        assertEquals(2, dialogs.size());
        assertEquals("版本v1.1", shadowOf((AlertDialog) dialogs.get(0)).getTitle().toString());
        assertEquals("修复了已知问题，阅读更流畅", shadowOf((AlertDialog) dialogs.get(0)).getMessage().toString());

        for (android.app.Dialog dialog : dialogs) {
            update((AlertDialog) dialog);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您没有允许权限"));
        }
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Set<String> urls = new HashSet<>();
        // The same dialogs are clicked again, now with the permission granted. Each click must
        // start DownLoadService.
        for (android.app.Dialog dialog : dialogs) {
            update((AlertDialog) dialog);
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
            urls.add(service.getStringExtra("downloadurl"));
        }
        // The two checks offer different URLs. Comparing a set keeps the test from depending on
        // which dialog carried which URL.
        assertEquals(Set.of("http://www.downloads.example/release.apk", "https://www.news-app.example/client.apk"), urls);

        startMain();
        // ShadowDialog keeps counting across the test. The second visit runs only one check,
        // because the feed's Wi-Fi check happens on the first visit only, so 2 + 1 = 3.
        waitUntil(() -> ShadowDialog.getShownDialogs().size() >= 3);
        settle();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // An installed versionCode of 2 matches the version the server reports, so the check finds
        // nothing newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        MainActivity main = startMain();
        // The test waits for both the ten home rows and the cached version answer. Otherwise the
        // null assertion could pass before the check had even run.
        waitUntil(() -> rows(showTab(main, 0)) == 10 && OkGo.getInstance().getCache().containsKey(VERSION_URL));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadWritesTheApkAndOpensTheInstaller() throws Exception {
        Intent download = new Intent(app, DownLoadService.class).putExtra("downloadurl", "http://www.downloads.example/release.apk");
        // The service is driven directly, without a dialog, using start flags 0 and startId 1.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // An ACTION_VIEW intent with the APK MIME type is how the installer is opened.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file takes its name from the last path segment of the URL, so .../release.apk is
        // written as release.apk.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "release.apk");
        assertEquals("release 1.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));

        Intent failing = new Intent(app, DownLoadService.class).putExtra("downloadurl", "http://www.downloads.example/missing.apk");
        // The second start uses startId 2 on a new service instance, with a URL the server does
        // not serve.
        Robolectric.buildService(DownLoadService.class, failing).create().startCommand(0, 2);
        waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The installer intent from the first download was already taken off the queue above, so
        // null means that the failed download opened nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
