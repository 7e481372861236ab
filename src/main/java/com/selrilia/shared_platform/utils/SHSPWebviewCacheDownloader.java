/*
 * Serves cached assets to a WebView and fetches missing ones in the background. getCacheFile takes
 * the file name and extension from the request URL. If the extension is in the allowed set and a
 * file of that name exists in the app's files directory, it returns that file as a
 * WebResourceResponse. Otherwise it starts a download on a fresh downloader instance and returns
 * null, so the WebView loads this request normally. download runs on a new thread, writes to a
 * temporary file, renames it to the cached name and reports through ResultListener. Fonts are only
 * fetched when the URL matches a name in the platform's "fonts" property and no in-app copy can be
 * read.
 */
package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;

public class SHSPWebviewCacheDownloader {
  /**
   * Both fields are set only in download and are read by its worker thread and by the font check.
   */
  private String _path;
  private Context _context;

  public boolean checkInAppFontFile(String path) {
    // True only when SHSPFileUtil.read returns non-null; any exception counts as the file being
    // absent.
    boolean result = false;

    try {
      String res = SHSPFileUtil.read(_context, path);

      if (res != null) {
        result = true;
      }
    } catch (Exception e) {
    }

    return result;
  }

  public boolean isDownloadFont(String path) {
    // The property is parsed as a JSON array of strings and matched against the path by substring,
    // e.g. ["NotoSans"] matches ".../NotoSans-Regular.woff".
    String fontData = SHSharedPlatform.instance().stringProperty("fonts");
    if (fontData != null) {
      try {
        JSONArray jArrayfonts = new JSONArray(fontData);

        for (int i = 0; i < jArrayfonts.length(); i++) {
          String fontName = (String) jArrayfonts.get(i);

          // Returns on the first name found in the path with no readable in-app copy; a missing
          // property or invalid JSON gives false.
          if (path.contains(fontName) && !checkInAppFontFile(path)) {
            return true;
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

      return false;
    }

    return false;
  }

  public WebResourceResponse getCacheFile(ResultListener resultListener, WebView view, CACHE_FILE_TYPE cacheFileType, HashSet<String> extension, String path) {
    InputStream stream = null;

    String file = path.substring(path.lastIndexOf("/") + 1);
    if (file.contains("?")) {
      file = file.substring(0, file.lastIndexOf("?"));
    }

    String filetype = path.substring(path.lastIndexOf(".") + 1);
    if (filetype.contains("?")) {
      filetype = filetype.substring(0, filetype.lastIndexOf("?"));
    }

    if (extension != null) {
      if (extension.contains(filetype)) {
        // Files are looked up by bare name in the files directory, so equal names from different
        // URLs share one cache entry.
        File checkFile = new File(view.getContext().getFilesDir(), file);
        if (checkFile.exists()) {
          try {
            // The stream stays null if opening fails.
            stream = view.getContext().openFileInput(file);
          } catch (Exception e) {
          }
          SHSPLog.d("HybridFragment", "Local Cache File(" + file + ") Return!!!!");
          // The MIME type comes from getMimeType and the encoding is fixed to utf-8.
          return new WebResourceResponse(getMimeType(filetype), "utf-8", stream);
        } else {
          synchronized ((file)) {
            SHSPLog.d("HybridFragment", "Cache File Downloader : " + file);
            // A new instance keeps this download's fields and listener apart from other downloads;
            // the cached copy is only served on a later request.
            new SHSPWebviewCacheDownloader().download(view.getContext(), path, resultListener, cacheFileType);
          }
        }
      }
    }
    // Null is returned when the extension set is null, the extension is not allowed, or a download
    // was just started.
    return null;
  }

  public void download(Context context, String path, ResultListener resultListener, CACHE_FILE_TYPE cacheFileType) {
    // These fields must be set before the worker thread starts, because it reads _path and
    // _resultListener from them.
    _context = context;
    _path = path;
    _resultListener = resultListener;

    String file = path.substring(path.lastIndexOf("/") + 1);

    if (file.contains("?")) {
      file = file.substring(0, file.lastIndexOf("?"));
    }

    // IMAGE downloads skip this check and always proceed.
    if (cacheFileType == CACHE_FILE_TYPE.FONT) {
      if (!isDownloadFont(path)) {
        return;
      }
    }
    final String ifile = file;

    Thread t = new Thread(new Runnable() {
      @Override
      public void run() {
        FileOutputStream fileOutputStream = null;
        File tmpFile = null;
        // A scheme other than http or https leaves http null, so the next call throws
        // NullPointerException, which the catch block reports as a failure.
        String scheme = Uri.parse(_path).getScheme();
        URL url;
        HttpURLConnection http = null;
        try {
          if ("http".equals(scheme)) {
            url = new URL(_path);
            http = (HttpURLConnection) url.openConnection();
          } else if ("https".equals(scheme)) {
            url = new URL(_path);
            http = (HttpsURLConnection) url.openConnection();
          }

          // Read and connect timeouts are 60 seconds each.
          http.setReadTimeout(60 * 1000);
          http.setConnectTimeout(60 * 1000);
          http.addRequestProperty("Connection", "close");
          http.setUseCaches(true);

          int status = http.getResponseCode();
          String errMessage = http.getResponseMessage();
          if (status == HttpURLConnection.HTTP_OK) {
            // The body is gunzipped only when Content-Encoding is exactly "gzip".
            InputStream in = "gzip".equals(http.getContentEncoding()) ? new GZIPInputStream(http.getInputStream()) : http.getInputStream();
            in = new BufferedInputStream(in);
            // The temp file is in the same directory as the target, so a partial download never
            // appears under the name getCacheFile checks.
            tmpFile = File.createTempFile("download", ".tmp", context.getFilesDir());
            fileOutputStream = new FileOutputStream(tmpFile);
            int fileSize = 0;
            byte[] temp = new byte[1024 * 8];

            int len;

            while ((len = in.read(temp)) != -1) {
              fileOutputStream.write(temp, 0, len);
              fileSize += len;
            }

            SHSPLog.d("HybridFragment", "File(" + ifile + ")SIZE : " + fileSize);
            fileOutputStream.close();
            fileOutputStream = null;
            // A failed rename is thrown so the catch block deletes the temp file and reports the
            // failure.
            if (!tmpFile.renameTo(new File(context.getFilesDir(), ifile))) {
              throw new Exception("rename failed : " + ifile);
            }
            // Cleared so a later exception, such as one thrown by the listener, does not try to
            // delete the renamed file.
            tmpFile = null;

            if (_resultListener != null) {
              // The callback runs on the worker thread, not on the caller's thread.
              _resultListener.onDownloadFinished(SHSPWebviewCacheDownloader.this, ifile);
            }

          } else {
            // Any status other than 200 becomes an exception whose message combines the status
            // code and the response message.
            throw new Exception(status + " : " + errMessage);
          }
        } catch (Exception e) {
          // Cleanup for a partly written download before the failure is reported.
          if (fileOutputStream != null) {
            try {
              fileOutputStream.close();
            } catch (Exception closeException) {
            }
          }
          if (tmpFile != null) {
            tmpFile.delete();
          }
          if (_resultListener != null) {
            _resultListener.onDownloadFailed(SHSPWebviewCacheDownloader.this, ifile, e);
          }
        }
      }
    });
    t.start();
  }

  public String getMimeType(String filetype) {
    // Matching is case-sensitive, so "PNG" or any unlisted extension gets
    // application/octet-stream.
    if ("ttf".equals(filetype)) {
      return "application/x-font-ttf";
    } else if ("woff".equals(filetype)) {
      return "application/font-woff";
    } else if ("woff2".equals(filetype)) {
      return "application/font-woff2";
    } else if ("eot".equals(filetype)) {
      return "application/vnd.ms-fontobject";
    } else if ("svg".equals(filetype)) {
      return "image/svg+xml";
    } else if ("png".equals(filetype)) {
      return "image/png";
    } else if ("jpg".equals(filetype)) {
      return "image/jpeg";
    } else if ("bmp".equals(filetype)) {
      return "image/bmp";
    } else if ("jsp".equals(filetype)) {
      return "text/html";
    } else {
      return "application/octet-stream";
    }
  }

  public void setResultListener(ResultListener resultListener) {
    _resultListener = resultListener;
  }

  public ResultListener resultListener() {
    return _resultListener;
  }

  /**
   * download overwrites this field with its own argument, replacing any listener set earlier.
   */
  private ResultListener _resultListener = null;

  /**
   * Both callbacks are invoked from the download thread.
   */
  public interface ResultListener {
    public abstract void onDownloadFinished(SHSPWebviewCacheDownloader iDownloader, String fileName);

    public abstract void onDownloadFailed(SHSPWebviewCacheDownloader iDownloader, String fileName, Exception e);
  }

  public enum CACHE_FILE_TYPE {
    FONT, IMAGE,
  }
}
