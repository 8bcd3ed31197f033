// Stand-in for the XUpdate library (not served here): only the members this app calls.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class XUpdate {
    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String dir) {
            apkCacheDir = dir;
            return this;
        }

        public Downloader build() {
            return new Downloader(apkCacheDir != null ? new File(apkCacheDir) : context.getCacheDir());
        }
    }

    // Fetches the URL on a background thread into the cache folder; callbacks run on the main thread.
    public static class Downloader {
        private final File dir;

        Downloader(File dir) {
            this.dir = dir;
        }

        public void download(final String url, final OnFileDownloadListener listener) {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(listener::onStart);
            new Thread(() -> {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    int code = connection.getResponseCode();
                    if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
                    final long total = connection.getContentLength();
                    String name = Uri.parse(url).getLastPathSegment();
                    dir.mkdirs();
                    final File file = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int n, last = -1;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            if (percent > last) {
                                last = percent;
                                main.post(() -> listener.onProgress(percent / 100f, total));
                            }
                        }
                    }
                    // Whatever onCompleted returns is ignored in this stub, while in XUpdate a
                    // true return opens the installer page by itself.
                    main.post(() -> listener.onCompleted(file));
                } catch (final Exception e) {
                    main.post(() -> listener.onError(e));
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }).start();
        }
    }
}
