/*
 * Runs on the IntentService worker thread: it takes the URL from the intent and streams the HTTP
 * body into a file in the app's external Downloads directory. The file is named after the URL's
 * last path segment. On the main thread it then starts the package installer on that file through
 * a FileProvider URI. Any failure in the request or the copy is logged and shown as a toast, and
 * no install starts.
 */
package com.veldavo.activity.utils.downapk;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.veldavo.activity.utils.Lg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the APK named by "downloadurl" into the app's download folder, then offers to
 * install it; stops when done.
 */
public class DownLoadService extends IntentService {

    /**
     * Bound to the main looper, so the toast and the install activity start on the UI thread
     * rather than the worker thread that runs onHandleIntent.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DownLoadService() {
        super("DownLoadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("downloadurl");
        // A URL whose path ends in /files/app.apk gives a file named app.apk.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(url).getLastPathSegment());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status becomes an exception, so it takes the same failure path as a
            // network error.
            if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code());
            // The Downloads folder may not exist yet; it must be there before the file is opened
            // for writing.
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1. try-with-resources closes both
                // streams, then the response.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            Lg.e(DownLoadService.class, "download failed: " + e);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
            // Returning here skips the install post, so a failed download never reaches the
            // installer.
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                install(file);
            }
        });
    }

    private void install(File file) {
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because a Service has no activity task to start into; the read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
