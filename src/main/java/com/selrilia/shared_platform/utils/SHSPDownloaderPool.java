/*
 * Downloads a URL into a named file in the app cache directory on a shared pool of 5 worker
 * threads, and reports the file or the failure to a listener. The single instance is created
 * lazily by instance(), and downloadCache only queues the work and returns at once. A static test
 * flag set by testModeEnabled makes later HTTPS downloads reinstall the default TLS socket factory
 * and pass the connection to SHSPSslUtils.checkVerify.
 */
package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.net.Uri;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.ssl.SHSPSslUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class SHSPDownloaderPool
{
    private static SHSPDownloaderPool _instance;
    /**
     * Static and one-way: once set, it stays on for every later download in the process.
     */
    private static boolean __testModeEnabled = false;

    public static SHSPDownloaderPool instance()
    {
        // Creates the instance on first use, taking the class lock only while it is still null.
        if(_instance == null)
        {
            synchronized(SHSPDownloaderPool.class)
            {
                if(_instance == null)
                {
                    _instance = new SHSPDownloaderPool();
                }
            }
        }
        return _instance;
    }

    public interface ResultListener
    {
        /**
         * Both callbacks run on the pool worker thread, not on the thread that called
         * downloadCache.
         */
        abstract void onDownloadFinished(File file);
        abstract void onDownloadFailed(Exception e);
    }

    private final ExecutorService mExecutorService;

    private SHSPDownloaderPool()
    {
        // At most 5 downloads run at once; further ones wait in the executor's queue.
        mExecutorService = Executors.newFixedThreadPool(5);
    }

    public static void testModeEnabled()
    {
        __testModeEnabled = true;
    }

    /*
     * https 접속시에는 플랫폼 기본 인증서 검증을 사용한다.
     */
    private static void trustAllHosts()
    {
        try
        {
            // Null key and trust managers make init use the platform defaults. The resulting
            // factory becomes the default for HttpsURLConnection objects created afterwards
            // anywhere in the process, and any failure is ignored.
            final SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        }
        catch(Exception e)
        {}
    }

    public void downloadCache(final Context context, final String url, final String cacheFileName, final ResultListener l)
    {
        // The Thread object is never started itself; the executor only calls its run method on a
        // pool thread.
        final Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                SHSPLog.d("downloadCache", "url : " + url);

                final String scheme = Uri.parse(url).getScheme();

                try
                {
                    HttpURLConnection conn = null;

                    // Any scheme other than http or https leaves conn null, and the resulting
                    // NullPointerException reaches onDownloadFailed.
                    if("http".equals(scheme))
                    {
                        conn = (HttpURLConnection) new URL(url).openConnection();
                    }
                    else if("https".equals(scheme))
                    {
                        conn = (HttpsURLConnection) new URL(url).openConnection();

                        // test mode enabled
                        if(__testModeEnabled)
                        {
                            trustAllHosts();
                            SHSPSslUtils.instance().checkVerify((HttpsURLConnection) conn);
                        }
                    }

                    // 60000 ms gives a 60-second limit for connecting and for each read.
                    conn.setReadTimeout(60000);
                    conn.setConnectTimeout(60000);
                    conn.addRequestProperty("Connection", "close");
                    final int cnt = conn.getResponseCode();
                    final String msg = conn.getResponseMessage();
                    // Only status 200 is accepted; any other status becomes an exception with text
                    // like "404 : Not Found", passed to onDownloadFailed.
                    if(cnt == HttpURLConnection.HTTP_OK)
                    {
                        final InputStream is;

                        // gzip 처리되어 넘어온 컨텐츠 확인
                        if("gzip".equals(conn.getContentEncoding()))
                        {
                            is = new GZIPInputStream(conn.getInputStream());
                        }
                        else
                        {
                            is = conn.getInputStream();
                        }

                        final BufferedInputStream bis = new BufferedInputStream(is);

                        // The target is cacheDir/cacheFileName, and an existing file with that
                        // name is overwritten in place.
                        final File file = new File(context.getCacheDir() + "/" + cacheFileName);
                        final FileOutputStream fos = new FileOutputStream(file);

                        // Copies in 8192-byte chunks until read returns -1, then closes the file
                        // before reporting it.
                        final byte[] buffer = new byte[8192];
                        while(true)
                        {
                            int count = bis.read(buffer);
                            if(count == -1)
                            {
                                fos.close();
                                break;
                            }
                            fos.write(buffer, 0, count);
                        }

                        if(l != null)
                        {
                            l.onDownloadFinished(file);
                        }
                    }
                    else
                    {
                        throw new Exception(cnt + " : " + msg);
                    }
                }
                catch(Exception e)
                {
                    if(l != null)
                    {
                        l.onDownloadFailed(e);
                    }
                }
            }
        });
        mExecutorService.execute(thread);
    }
}
