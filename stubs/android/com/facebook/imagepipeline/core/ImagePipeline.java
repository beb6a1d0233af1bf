// Stand-in for Fresco's ImagePipeline (Fresco decodes with native code): reads the image bytes from a file, content or http(s) URI on one background thread and decodes them with BitmapFactory.
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.SimpleDataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePipeline {
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "image-pipeline");
        thread.setDaemon(true);
        return thread;
    });

    ImagePipeline(Context context) {
        this.context = context;
    }

    public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(ImageRequest imageRequest, Object callerContext) {
        return fetchDecodedImage(imageRequest, callerContext, ImageRequest.RequestLevel.FULL_FETCH, null);
    }

    /** Requests are served one after another, in the order they were made. */
    public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(final ImageRequest imageRequest, Object callerContext,
            ImageRequest.RequestLevel lowestPermittedRequestLevelOnSubmit, RequestListener requestListener) {
        final SimpleDataSource<CloseableReference<CloseableImage>> dataSource = SimpleDataSource.create();
        // Each call decodes afresh on the one worker thread. There is no memory or disk cache, and
        // the request level, caller context and listener are ignored. Fresco serves repeat
        // requests from its caches and reports progress to request listeners.
        executor.execute(() -> {
            try {
                Bitmap bitmap = decode(imageRequest.getSourceUri());
                if (bitmap == null) {
                    throw new IOException("cannot decode " + imageRequest.getSourceUri());
                }
                dataSource.setResult(CloseableReference.of(new CloseableStaticBitmap(bitmap)));
            } catch (Throwable t) {
                dataSource.setFailure(t);
            }
        });
        return dataSource;
    }

    private Bitmap decode(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        InputStream in;
        if (scheme == null) {
            in = new FileInputStream(uri.toString());
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
            }
            in = connection.getInputStream();
        } else if ("file".equals(scheme)) {
            in = new FileInputStream(uri.getPath());
        } else {
            in = context.getContentResolver().openInputStream(uri);
        }
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
