/*
 * Downloads images on a private pool and keeps one download task per file, so repeated requests
 * share it. loadImage builds a key from the image type and requestor ID and asks the inner
 * ImageCache, which starts an ImageDownloadTask on first request; close deletes the files of
 * finished tasks and empties the cache. selectImageUrl picks a URL by screen density.
 */
package ru.lorvimex.tds.sdk.transaction;

import java.io.Closeable;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.model.Image;
import ru.lorvimex.tds.sdk.network.AcsHttpClient;
import ru.lorvimex.tds.sdk.tasks.ImageDownloadTask;

public class ImageLoader {
    public final String basePath;
    public final int densityDpi;
    public final ImageCache cache = new ImageCache();
    public final ExecutorService executor = newIdleTimingOutPool();

    private static ExecutorService newIdleTimingOutPool() {
        // At most three threads with an unbounded queue; letting core threads time out makes all
        // three exit after 60 idle seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
    public final AcsHttpClient resources;

    public ImageLoader(String basePath, int densityDpi, AcsHttpClient resources) {
        this.basePath = basePath;
        this.densityDpi = densityDpi;
        this.resources = resources;
    }

    public final ImageDownloadTask loadImage(String file, String acsRequestorID, ImageType type) {
        ImageDownloadTask task = null;
        if (file != null && acsRequestorID != null)
            task = cache.getOrDownload(file, (type.name() + "_" + acsRequestorID));
        return task;
    }

    public class ImageCache implements Closeable {
        public final Map<String, ImageDownloadTask> tasks = new HashMap<>();

        public synchronized ImageDownloadTask getOrDownload(String file, String acsRequestorID) {
            try {
                // The key is the file alone, so a repeat request for the same file gets the first
                // task whatever its type; errors return null.
                if (tasks.containsKey(file)) {
                    return tasks.get(file);
                }
                ImageDownloadTask task = new ImageDownloadTask(basePath, acsRequestorID, resources);
                tasks.put(file, task);
                task.executeOnExecutor(executor, file);
                return task;
            } catch (Exception e) {
                Logger.log(LogLevel.ERROR, "Error downloading file", e);
                return null;
            }
        }

        @Override
        public void close() {
            for (Map.Entry<String, ImageDownloadTask> entry : tasks.entrySet()) {
                try {
                    // Zero wait: a task without a ready result throws, and its entry is skipped.
                    String path = entry.getValue().get(0, TimeUnit.SECONDS);
                    new File(path).delete();
                } catch (Exception e) {
                    // ignore
                }
            }
            tasks.clear();
        }
    }

    public enum ImageType {
        ISSUER_LOGO, PS_LOGO
    }

    public final String selectImageUrl(Image image) {
        String url;
        // At 320 dpi with no extraHigh but a high URL, high is chosen; at 160 dpi or less only
        // medium is used.
        if (densityDpi <= 160)
            url = image.medium;
        else if (densityDpi <= 240)
            url = image.high != null ? image.high : image.medium;
        else
            url = image.extraHigh != null ? image.extraHigh : image.high != null ? image.high : image.medium;
        return url;
    }


}
