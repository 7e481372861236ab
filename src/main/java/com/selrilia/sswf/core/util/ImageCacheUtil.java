/*
 * Loads images by URL for listeners, using the app's cache directory on disk and a shared
 * in-memory map. requestCacheFile checks memory through addAndNotify and registers the listener.
 * It then starts a thread that finds or builds a cache file name, reads that file or downloads it,
 * decodes a Bitmap and posts the result to ImageSetHandler. The handler feeds the result back into
 * addAndNotify, which calls the waiting listeners, caches the bitmap and drops entries unused for
 * over 30 seconds. The queue and memory map are static, so all instances share them.
 */
package com.selrilia.sswf.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.codec.SpInfoKeys;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.smail.Util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

public class ImageCacheUtil {

    public interface OnImageCacheListener {
        void cacheFile (String strUrl, Bitmap bmp);
    }

    private class ImageCacheVO {
        public String strUrl = null;
        public long loadTime = 0;
        public Bitmap memory = null;
    }

    /**
     * Listeners waiting for each URL, added when a load is requested and emptied once its result
     * is delivered.
     */
    private static HashMap<String, ArrayList<OnImageCacheListener>> queue;
    /**
     * Decoded bitmaps by URL together with their last-use time, read and written only inside
     * addAndNotify.
     */
    private static HashMap<String, ImageCacheVO> memoryCache;

    /**
     * clone selects the role. With a null clone this is the request path, and it returns true only
     * when the caller should start a load thread. With a non-null clone it is the delivery path,
     * run by the handler.
     */
    private synchronized boolean addAndNotify (String strUrl, OnImageCacheListener givenListener, ImageCacheVO clone) {

        if (queue == null) {
            queue = new HashMap<String, ArrayList<OnImageCacheListener>>();
        }

        if (memoryCache != null) {
            ImageCacheVO data = memoryCache.get(strUrl);
            // A memory hit refreshes the entry's time so it stays cached, and calls the listener
            // at once on the caller's thread. Returning false means no thread is started.
            if (data != null) {
                data.loadTime = System.currentTimeMillis();
                givenListener.cacheFile(strUrl, data.memory);
                return false;
            }
        }

        if (clone == null) {
            ArrayList<OnImageCacheListener> listeners = queue.get(strUrl);
            if (listeners == null) {
                listeners = new ArrayList<OnImageCacheListener>();
                queue.put(strUrl, listeners);
            }

            // A listener already waiting for this URL is not added twice and starts no thread.
            // Each different listener returns true and so gets its own load thread.
            if (listeners.isEmpty() || !listeners.contains(givenListener)) {
                listeners.add(givenListener);
                return true;
            } else {
                return false;
            }

        } else {
            ArrayList<OnImageCacheListener> listeners = queue.get(clone.strUrl);
            if (listeners.isEmpty()) {
                return false;
            } else {

                Iterator<OnImageCacheListener> el = listeners.iterator();

                while (el.hasNext()) {
                    OnImageCacheListener listener = el.next();
                    listener.cacheFile(clone.strUrl, clone.memory);
                }

                if (memoryCache == null) {
                    memoryCache = new HashMap<String, ImageCacheVO>();
                }

                // If the URL is already cached, only its time is refreshed and the new result is
                // discarded; otherwise the clone becomes the entry. A null bitmap is stored too,
                // so a failed load is served from memory until it expires instead of being
                // retried.
                if (memoryCache.containsKey(clone.strUrl)) {
                    ImageCacheVO data = memoryCache.get(clone.strUrl);
                    data.loadTime = System.currentTimeMillis();
                } else {
                    clone.loadTime = System.currentTimeMillis();
                    memoryCache.put(clone.strUrl, clone);
                }

                // Expiry runs only here, on delivery. For example, an entry last used 31 seconds
                // ago is dropped and one used 29 seconds ago stays. Keys are gathered first and
                // removed afterwards, because removing while iterating the key set would throw
                // ConcurrentModificationException.
                Iterator<String> delIter = memoryCache.keySet().iterator();

                ArrayList<String> garbage = new ArrayList<String>();
                while (delIter.hasNext()) {
                    String key = delIter.next();
                    ImageCacheVO data = memoryCache.get(key);

                    if (System.currentTimeMillis() - data.loadTime > (30 * 1000)) {
                        garbage.add(key);
                    }
                }

                Iterator<String> gargateIter = garbage.iterator();
                while (gargateIter.hasNext()) {
                    String key = gargateIter.next();
                    memoryCache.remove(key);
                }

                queue.remove(listeners);
                // Emptying the shared list stops these listeners from being called again. A later
                // result for the same URL then finds the list empty and returns false without
                // caching.
                listeners.clear();
                return true;
            }
        }
    }

    private Logger                      log         = new Logger(ImageCacheUtil.class, Constants.LOG_LEVEL);
    private ImageSetHandler             handler     = null;

    public void requestCacheFile (final Context context, final String strUrl, OnImageCacheListener givenListener) {

        if (StringUtil.isEmptyString(strUrl)) {
            log.debug(USIMResult.decodeText("") + strUrl);
            return;
        }

        // The handler is created on the first caller's thread, so that thread needs a Looper and
        // every result is delivered on it.
        if (handler == null) {
            handler = new ImageSetHandler();
        }

        if (!addAndNotify(strUrl, givenListener, null)) {
            return;
        }

        new Thread() {
            public void run() {

                HttpURLConnection conn = null;
                InputStream       is   = null;

                File cacheDir = context.getCacheDir();
                File file = null;

                // 1. url에서 캐시 파일 이름을 찾음
                String strModUrl = strUrl.replaceAll(Utils.xorChars(""), "");
                strModUrl = strModUrl.replaceAll(SpInfoKeys.lookup(""), "");

                // A file name taken from the URL's parameters is used only when it resolves inside
                // the cache directory. Otherwise file stays null and the fallback below builds a
                // name.
                if (strModUrl.contains(Utils.xorChars("")) &&
                    strModUrl.contains(SpInfoKeys.lookup(""))) {

                    String strTemp1 = strModUrl.split(Utils.xorChars(""))[1];
                    String[] strTemp2 = strTemp1.split(SpInfoKeys.lookup(""));

                    for (int i = 0; i < strTemp2.length; i++) {
                        String[] strTemp3 = strTemp2[i].split(Utils.xorChars(""));
                        if (SpInfoKeys.lookup("").equals(strTemp3[0])) {
                            File candidate = new File(cacheDir.getAbsoluteFile(), strTemp3[1]);
                            if (isInDirectory(cacheDir, candidate)) {
                                file = candidate;
                            }
                            break;
                        }
                    }
                }

                // 2. 못 찾으면 url 조각 일부로 파일 이름을 만듦
                if (file == null) {
                    strModUrl = strUrl.replaceAll(Utils.xorChars(""), SpInfoKeys.lookup(""));
                    String[] strTemp = strModUrl.split(Utils.xorChars(""));
                    // Takes up to three segments before the last one. With five segments, len
                    // starts at 4 and the loop appends segments 1, 2 and 3 with a separator
                    // between them. With four segments it appends 1 and 2. With two or three it
                    // appends only the second-to-last.
                    int len = strTemp.length > 4 ? 4 : (strTemp.length > 3 ? 3 : 2);
                    StringBuffer fileName = new StringBuffer();
                    while (--len > 0) {
                        if (fileName.length() > 0) {
                            fileName.append(SpInfoKeys.lookup(""));
                        }
                        fileName.append(strTemp[strTemp.length - 1 - len]);
                    }
                    file = new File(cacheDir.getAbsoluteFile(), fileName.toString());
                }

                // A name that escapes the cache directory yields a null bitmap, which is still
                // posted so that waiting listeners get a callback.
                if (!isInDirectory(cacheDir, file)) {
                    Message msg = handler.obtainMessage();
                    msg.obj = new ImageCacheVO();
                    ImageCacheVO data = (ImageCacheVO) msg.obj;
                    data.strUrl = strUrl;
                    data.memory = null;
                    handler.sendMessage(msg);
                    return;
                }

                if (file.exists()) {
                    Message msg = handler.obtainMessage();
                    msg.obj = new ImageCacheVO();
                    ImageCacheVO data = (ImageCacheVO) msg.obj;
                    data.strUrl = strUrl;
                    if (file.length() > 0) {
                        data.memory = BitmapFactory.decodeFile(file.getAbsolutePath());
                    } else {
                        data.memory = null;
                    }
                    handler.sendMessage(msg);
                } else {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    try {
                        URL url = new URL(strUrl);

                        // URLs with the matching prefix are opened as HttpsURLConnection with the
                        // default request method; the others get an explicit method set.
                        if (strUrl.startsWith(Utils.xorChars(""))) {
                            conn = (HttpsURLConnection) url.openConnection();
                            conn.setDoInput(true);
                        } else {
                            conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod(SpInfoKeys.lookup(""));
                            conn.setDoInput(true);
                        }

                        is = conn.getInputStream();

                        // The whole body is buffered in memory before anything is written, so a
                        // download that fails while reading leaves no file behind.
                        byte[] temp = new byte[4096];
                        int numRead;

                        while ((numRead = is.read(temp)) != -1) {
                            baos.write(temp, 0, numRead);
                        }

                        byte[] memory = baos.toByteArray();
                        synchronized (this) {
                            file.createNewFile();
                            FileOutputStream fos = new FileOutputStream(file);
                            fos.write(memory);
                            fos.flush();
                            fos.close();
                        }

                        Message msg = handler.obtainMessage();
                        msg.obj = new ImageCacheVO();
                        ImageCacheVO data = (ImageCacheVO) msg.obj;
                        data.strUrl = strUrl;
                        if (file.length() > 0) {
                            data.memory = BitmapFactory.decodeFile(file.getAbsolutePath());
                        } else {
                            data.memory = null;
                        }
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Any failure in connecting, reading or writing still posts a null bitmap,
                        // so the listeners waiting on this URL are answered.
                        e.printStackTrace();
                        Message msg = handler.obtainMessage();
                        msg.obj = new ImageCacheVO();
                        ImageCacheVO data = (ImageCacheVO) msg.obj;
                        data.strUrl = strUrl;
                        data.memory = null;
                        handler.sendMessage(msg);
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {}
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                        try {
                            baos.close();
                        } catch (IOException e) {}
                    }
                }
            }
        }.start();
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The trailing separator stops a sibling such
     * as "cache2" from matching "cache", and the directory itself does not count as inside. For
     * example, "../x" under /data/c/cache becomes /data/c/x and is refused. An IOException also
     * counts as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes every file under the directory and recurses into subdirectories, but keeps the
     * directories themselves. A null dir means the app's cache directory.
     */
    public void clearApplicationCache(Context context, File dir) {

        if (dir == null) {
            dir = context.getCacheDir();
        }

        if (dir == null) {
            return;
        }

        // listFiles returns null for a non-directory or on an I/O error. The exception that
        // follows, like any failed step, is silently swallowed, and the sweep ends at that level.
        File[] children = dir.listFiles();
        try {
            for (int i=0; i < children.length; i++) {
                if (children[i].isDirectory()) {
                    clearApplicationCache(context, children[i]);
                } else {
                    children[i].delete();
                }
            }
        } catch (Exception e) {}
    }

    private class ImageSetHandler extends Handler {
        public void handleMessage (Message msg) {
            super.handleMessage(msg);
            // Runs on the handler's thread and hands the posted result to the delivery path of
            // addAndNotify.
            addAndNotify(null, null, (ImageCacheVO) msg.obj);
        }
    }
}
