/*
 * Runs the same download-with-cache flow as the ten-thread pool, but with a single worker, so
 * queued downloads run one after another in submission order. A call first looks for a non-empty
 * file named after the URL under filesDir/SharedPlatform/Image or cacheDir. If one exists and its
 * name is not listed in mDownloadQue as in progress, it is reported through onCacheFile. Otherwise
 * the name is registered and a job is queued that fetches the URL into a temporary file, renames
 * it onto the target and reports through onDownloadFinished or onDownloadFailed.
 */
package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.net.Uri;

import com.selrilia.shared_platform.core.component.SHSPLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public class SHSPDownloaderPoolOne
{
    private static SHSPDownloaderPoolOne _instance;

    public static SHSPDownloaderPoolOne instance()
    {
        if(_instance == null)
        {
            synchronized(SHSPDownloaderPoolOne.class)
            {
                if(_instance == null)
                {
                    _instance = new SHSPDownloaderPoolOne();
                }
            }
        }
        return _instance;
    }

    public interface ResultListener
    {
        /**
         * onCacheFile runs on the caller's thread for a cache hit; the other two callbacks run on
         * the single worker thread.
         */
        abstract void onCacheFile(File file);
        abstract void onDownloadFinished(File file);
        abstract void onDownloadFailed(Exception e);
    }

    /**
     * Can hold the same name more than once when several requests for it are queued; each
     * successful download removes one entry.
     */
    private LinkedList<String> mDownloadQue;    //다운로드 중인 파일 이름 저장용
    private final ExecutorService mExecutorService;

    private SHSPDownloaderPoolOne()
    {
        mDownloadQue = new LinkedList<>();
        // With one worker, a second request for a name waits until the first has renamed its file,
        // then downloads it again because its name was registered at call time.
        mExecutorService = Executors.newFixedThreadPool(1);
    }

    public void downloadCache(final Context context, final String url, final ResultListener l, final boolean isUseImagePath)
    {
        SHSPLog.d("SHSPDownloaderPoolOne", "[downloadCache] url : " + url);

        // The in-progress check and the add happen under one lock, so concurrent callers see a
        // consistent list.
        synchronized(mDownloadQue)
        {
            final String fileName = SHSPFileUtil.extractFileName(url);
            final File file;

            if(isUseImagePath) {
                final File dirPath = new File(context.getFilesDir() + "/SharedPlatform/Image");

                try{

                    if(!dirPath.isDirectory()) {
                        // A failed mkdirs or a SecurityException is ignored; a missing directory
                        // shows up later as a write failure reported to onDownloadFailed.
                        dirPath.mkdirs();
                    }

                }catch(final SecurityException e){

                }

                file = new File(dirPath.getPath() + "/" + fileName);
            } else {
                file = new File(context.getCacheDir() + "/" + fileName);
            }

            //이미 한번 호출해 다운로드한 파일이 있으면 종료
            //다운로드 진행 중이지만 파일은 있을 수 있음. 그래서 이거도 체크
            if(file.exists() && file.length() != 0 && !mDownloadQue.contains(fileName))
            {
                if(l != null) l.onCacheFile(file);
                SHSPLog.d("SHSPDownloaderPoolOne", "[downloadCache] exist cache file : " + fileName);
                return;
            }

            // Added before queuing, so every call made until this job succeeds bypasses the cache
            // check.
            mDownloadQue.add(fileName);

            final Thread thread = new Thread(new Runnable()
            {
                public void run()
                {
                    final String scheme = Uri.parse(url).getScheme();

                    try
                    {
                        HttpURLConnection conn = null;

                        // Schemes other than http and https leave conn null, and the resulting
                        // NullPointerException reaches onDownloadFailed.
                        if("http".equals(scheme))
                        {
                            conn = (HttpURLConnection) new URL(url).openConnection();
                        }
                        else if("https".equals(scheme))
                        {
                            conn = (HttpsURLConnection) new URL(url).openConnection();
                        }

                        // 60000 ms gives a 60-second limit for connecting and for each read.
                        conn.setReadTimeout(60000);
                        conn.setConnectTimeout(60000);
                        conn.addRequestProperty("Connection", "close");
                        final int cnt = conn.getResponseCode();
                        final String msg = conn.getResponseMessage();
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

                            // 같은 파일을 받는 다른 요청과 겹치지 않도록 임시 파일에 받은 뒤 옮긴다
                            final File temp = new File(file.getPath() + "." + Thread.currentThread().getId());
                            // Example: target /cache/a.png fetched on worker thread 57 is written
                            // as /cache/a.png.57 and renamed once complete.
                            final FileOutputStream fos = new FileOutputStream(temp);

                            final byte[] buffer = new byte[8192];
                            while(true)
                            {
                                int count = bis.read(buffer);
                                if(count == -1)
                                {
                                    fos.close();
                                    // Renaming only after close means the target name appears only
                                    // once the whole content is written.
                                    temp.renameTo(file);
                                    break;
                                }
                                fos.write(buffer, 0, count);
                            }

                            // The listener runs before the name leaves mDownloadQue, so a request
                            // arriving during the callback downloads again.
                            if(l != null) l.onDownloadFinished(file);

                            synchronized(mDownloadQue)
                            {
                                // Names are removed only on this success path. After a failure the
                                // name stays listed, and every later call for it downloads instead
                                // of using the cache.
                                mDownloadQue.remove(fileName);
                            }
                            SHSPLog.d("SHSPDownloaderPoolOne", "[downloadCache] download complate : " + fileName);
                        }
                        else
                        {
                            // Non-200 statuses become an exception with text like "404 : Not
                            // Found", passed to onDownloadFailed.
                            throw new Exception(cnt + " : " + msg);
                        }
                    }
                    catch(Exception e)
                    {
                        if(l != null) l.onDownloadFailed(e);
                    }
                }
            });
            mExecutorService.execute(thread);
        }
    }
}
