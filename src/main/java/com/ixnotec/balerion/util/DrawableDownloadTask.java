/*
 * Fetches an image URL on AsyncTask's background thread and decodes it into a Drawable. The
 * result, or null on any failure, goes to a DrawableCallback on the main thread.
 */
package com.ixnotec.balerion.util;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image over HTTP off the main thread and hands it to its callback, or null when
 * the download or the decoding fails.
 */
public class DrawableDownloadTask extends AsyncTask<String, Void, Drawable> {
    private final String _url;
    private final DrawableCallback _callback;

    public DrawableDownloadTask(String url, DrawableCallback callback) {
        _url = url;
        _callback = callback;
    }

    @Override
    protected Drawable doInBackground(String... urls) {
        // A URL passed to execute wins over the one given to the constructor, so execute() with no
        // arguments downloads _url.
        String url = urls.length > 0 ? urls[0] : _url;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return Drawable.createFromStream(in, url);
            } finally {
                // Runs after try-with-resources has closed the stream, and releases the connection
                // on success and failure alike.
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            DebugLog.warn(this, "download failed: " + url + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        _callback.onResults(drawable);
    }
}
