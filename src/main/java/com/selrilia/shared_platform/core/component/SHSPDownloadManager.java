/*
 * Fetches a URL on the device in three ways and reports the outcome through a ResultListener. The
 * first way is a direct HTTP fetch written either to a given file or to a MediaStore Downloads
 * entry. The second reads a plain URL stream into a MediaStore entry. The third queues a request
 * with the system DownloadManager and matches its completion broadcast back to the receiver that
 * queued it. The first two run on a single-thread executor and hold the whole body in memory
 * before writing it. Helpers build file paths confined to the app's external Downloads folder,
 * create uniquely numbered files, and hand finished files to other apps through a share chooser.
 */
package com.selrilia.shared_platform.core.component;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPFileUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * Download Manager
 */
public class SHSPDownloadManager {

    /**
     * Lazily created singleton, set once by instance() and returned on every later call.
     */
    private static SHSPDownloadManager _instance;
    /**
     * Only one worker thread exists, so tasks from excuteDownload and excuteDownloadByMediaStore
     * run one after another in submission order. The Thread object passed in serves only as a
     * Runnable, and its own start method is never called.
     */
    private final ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

    /**
     * Enqueue id of each DownloadManager request, keyed by its completion receiver.
     */
    private final Map<BroadcastReceiver, Long> mEnqueueIds = new ConcurrentHashMap<>();


    /**
     * The first null test skips locking once the instance exists. The second test, inside the
     * lock, stops two racing callers from each creating one.
     */
    public static SHSPDownloadManager instance() {
        if (_instance == null) {
            synchronized (SHSPDownloadManager.class) {
                if (_instance == null) {
                    _instance = new SHSPDownloadManager();
                }
            }
        }
        return _instance;
    }

    private SHSPDownloadManager() {}

    /**
     * For the executor-based downloads, callbacks arrive on the worker thread. For a
     * DownloadManager request they arrive in the receiver's onReceive. When the network check
     * fails, onDownloadFailed runs synchronously on the caller's thread.
     */
    public interface ResultListener {
        public void onDownloadFinished(final File outputFile);
        public void onDownloadFailed(final String errCd, final String errMsg);
    }

    /**
     * Download 기능 구현 - File or MediaStore 공용
     * @param url   원본 URL
     * @param targetFile    Path에 직접 파일을 저장하는 경우 파일 객체
     * @param fileName  MediaStore에 파일을 저장하는 경우 파일 이름
     * @param resultListener
     */
    public void excuteDownload(final Context context, final String url, final File targetFile, final String fileName, final String type, final ResultListener resultListener) {
        // The network check runs on the caller's thread before any work is queued, so a missing
        // network fails immediately with E000502.
        if(!checkNetwork(context)) {
            resultListener.onDownloadFailed("E000502", "파일 다운로드 중 서버통신이 원활하지 않습니다.");
            return;
        }
        mExecutorService.execute(new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                BufferedInputStream bufferedInputStream;
                ByteArrayOutputStream byteArrayOutputStream = null;
                ByteArrayInputStream byteArrayInputStream = null;
                OutputStream outputStream = null;
                SHSPLog.d("excuteDownload", "url : " + url);
                // The scheme is compared case-sensitively against "http" and "https" to choose how
                // the connection is opened.
                Uri uri = Uri.parse(url);
                String protocol = uri.getScheme();
                try {
                    HttpURLConnection httpURLConnection = null;
                    if ("http".equals(protocol)) {
                        httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    } else if ("https".equals(protocol)) {
                        // The HttpsURLConnection cast only narrows the type. Both schemes use the
                        // same HttpURLConnection calls below.
                        httpURLConnection = (HttpsURLConnection) new URL(url).openConnection();
                    }
                    // 60 * 1000 ms gives 60 seconds each for connecting and for reading.
                    httpURLConnection.setReadTimeout(60 * 1000);
                    httpURLConnection.setConnectTimeout(60 * 1000);

                    // Asks the server not to keep the connection alive after this single response.
                    httpURLConnection.addRequestProperty("Connection", "close");

                    // getResponseCode sends the request. Only 200 proceeds; any other code, such
                    // as 206 or 404, is reported as E000500 with that code in the message.
                    int responseCode = httpURLConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // When the response declares gzip encoding, the body is wrapped in
                        // GZIPInputStream so the stored bytes are decompressed.
                        if ("gzip".equals(httpURLConnection.getContentEncoding())) {
                            inputStream = new GZIPInputStream(httpURLConnection.getInputStream());
                        } else {
                            inputStream = httpURLConnection.getInputStream();
                        }
                        bufferedInputStream = new BufferedInputStream(inputStream);

                        // The full body is read into memory here, before the space check and
                        // before anything is written.
                        byteArrayOutputStream = getByteArrayOutputStream(bufferedInputStream);
                        long fileSize = SHSPFileUtil.getAvailableExternalMemorySize();
                        // Example: a 10 MB body needs at least 50 MB free. With 49 MB free this
                        // returns E000503 and writes nothing.
                        if (fileSize < byteArrayOutputStream.size() * 5L) { // 여유 공간이 파일 크기의 5배 미만이면 return
                            resultListener.onDownloadFailed("E000503", "파일 저장공간이 부족합니다.");
                            return;
                        }

                        // A non-null targetFile selects the direct-file path, and fileName and
                        // type are then unused. With a null targetFile the bytes go to MediaStore
                        // instead.
                        if(targetFile != null) {
                            // toByteArray copies the buffered body, which is then written to the
                            // file in 8192-byte chunks.
                            byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                            outputStream = new FileOutputStream(targetFile);

                            int bytesRead;
                            byte[] buffer = new byte[8192];
                            // read from is to buffer
                            while((bytesRead = byteArrayInputStream.read(buffer)) != -1){
                                outputStream.write(buffer, 0, bytesRead);
                            }
                            // The listener is called before the streams below are closed.
                            if (resultListener != null) {
                                resultListener.onDownloadFinished(targetFile);
                            }
                            byteArrayInputStream.close();
                            byteArrayOutputStream.close();
                            outputStream.close();
                            inputStream.close();
                        } else {

                            ContentResolver contentResolver = context.getContentResolver();
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName+"."+type);
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "*/*");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                            try {
                                Uri mediaStoreUri = null;
                                // The insert only happens on API 29 and above. Below that,
                                // mediaStoreUri stays null and the else branch reports E000501.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    mediaStoreUri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                                }

                                if(mediaStoreUri != null) {
                                    byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                                    outputStream = contentResolver.openOutputStream(mediaStoreUri);

                                    int bytesRead;
                                    byte[] buffer = new byte[8192];
                                    // read from is to buffer
                                    while ((bytesRead = byteArrayInputStream.read(buffer)) != -1) {
                                        outputStream.write(buffer, 0, bytesRead);
                                    }

                                    // The File handed to the listener is built from the public
                                    // Downloads folder and the same display name, not from
                                    // mediaStoreUri.
                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile() + "/" + fileName + "." + type);

                                    if (resultListener != null) {
                                        resultListener.onDownloadFinished(file);
                                    }
                                    byteArrayOutputStream.close();
                                    byteArrayInputStream.close();
                                    outputStream.close();
                                } else {
                                    if (resultListener != null) {
                                        resultListener.onDownloadFailed("E000501", "파일 저장에 실패하였습니다.");
                                    }
                                }
                            } catch (Exception e) {
                                // Failures while inserting or writing the MediaStore entry map to
                                // E000501. Connection and read failures reach the outer catch as
                                // E000500.
                                if (resultListener != null) {
                                    resultListener.onDownloadFailed("E000501", "파일 저장에 실패하였습니다.");
                                }
                            }
                        }
                    } else {
                        resultListener.onDownloadFailed("E000500", "파일 다운로드를 실패하였습니다.(responseCode : " + responseCode + ")");
                    }
                } catch (Exception e) {
                    if (resultListener != null) {
                        // Any failure from connecting, reading, or decompressing lands here, with
                        // the exception message appended to the E000500 text.
                        resultListener.onDownloadFailed("E000500", "파일 다운로드를 실패하였습니다."+"("+e.getMessage()+")");
                    }
                }
            }
        }));
    }

    /**
     * MediaStore 파일 저장 처리
     * @param context
     * @param url
     * @param tempFile
     * @param resultListener
     */
    public void excuteDownloadByMediaStore(final Context context, final String url, final File tempFile, final ResultListener resultListener) {
        // Same synchronous network precheck as excuteDownload, reporting E000502.
        if(!checkNetwork(context)) {
            resultListener.onDownloadFailed("E000502", "파일 다운로드 중 서버통신이 원활하지 않습니다.");
            return;
        }

        mExecutorService.execute(new Thread(new Runnable() {
            @Override
            public void run() {

                ContentResolver contentResolver = context.getContentResolver();
                final ContentValues contentValues = new ContentValues();
                // The MediaStore entry takes its display name from tempFile, so the caller chooses
                // the name by how it creates tempFile.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, tempFile.getName());
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "*/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                try {
                    // The entry is inserted before any download starts. A null result skips the
                    // download and reports E000501.
                    Uri mediaStoreUri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                    if(mediaStoreUri != null) {
                        InputStream is = null;
                        OutputStream os = null;
                        ByteArrayOutputStream byteArrayOutputStream = null;
                        ByteArrayInputStream byteArrayInputStream = null;

                        try {
                            is = new URL(url).openStream();
                            // openStream does no explicit response-code check. An HTTP status of
                            // 400 or above surfaces as an IOException that the inner catch reports
                            // as E000500. The whole body is buffered in memory as in
                            // excuteDownload.
                            byteArrayOutputStream = getByteArrayOutputStream(is);
                            long fileSize = SHSPFileUtil.getAvailableExternalMemorySize();
                            // Same five-times free-space rule as excuteDownload, reporting
                            // E000503.
                            if (fileSize < byteArrayOutputStream.size() * 5L) { // 여유 공간이 파일 크기의 5배 미만이면 return
                                resultListener.onDownloadFailed("E000503", "파일 저장공간이 부족합니다.");
                                return;
                            }

                            byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                            os = contentResolver.openOutputStream(mediaStoreUri);

                            int bytesRead;
                            byte[] buffer = new byte[8192];
                            // read from is to buffer
                            while((bytesRead = byteArrayInputStream.read(buffer)) != -1){
                                os.write(buffer, 0, bytesRead);
                            }

                            if (resultListener != null) {
                                // The bytes were written through mediaStoreUri, and tempFile is
                                // passed back exactly as given.
                                resultListener.onDownloadFinished(tempFile);
                            }
                            byteArrayOutputStream.close();
                            byteArrayInputStream.close();
                            os.close();
                        } catch (Exception e) {
                            // Download and write failures inside this block report E000500 with
                            // the exception message.
                            if (resultListener != null) {
                                resultListener.onDownloadFailed("E000500", "파일 다운로드를 실패하였습니다."+"("+e.getMessage()+")");
                            }
                        }
                    } else {
                        if (resultListener != null) {
                            resultListener.onDownloadFailed("E000501", "파일 저장에 실패하였습니다.");
                        }
                    }
                } catch (Exception e) {
                    // Failures of the MediaStore insert itself report E000501.
                    if (resultListener != null) {
                        resultListener.onDownloadFailed("E000501", "파일 저장에 실패하였습니다.");
                    }
                }
            }
        }));
    }

    /**
     * Download 기능 구현 - DownloadManager 사용 공용
     * @param url   원본 URL
     * @param fileName  다운로드 받을 파일
     * @param resultListener
     */
    public void executeDownloadManager(final Context context, final String url, final String fileName, final ResultListener resultListener) {
        // Unlike the other two entry points, this message carries an extra "(Non Connect Network)"
        // suffix.
        if(!checkNetwork(context)) {
            resultListener.onDownloadFailed("E000502", "파일 다운로드 중 서버통신이 원활하지 않습니다. (Non Connect Network)");
            return;
        }

        // DownloadManager 생성
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // DownloadManager 실행 결과 Receiver
        BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
            // getColumnIndex can return -1, and the Range lint check is suppressed for the column
            // lookups in checkResult.
            @SuppressLint("Range")
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the completion broadcast for this request's own enqueue id ends this
                // receiver, so one request yields at most one callback.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The map entry is written only after enqueue returns. A broadcast for another
                // download, or one seen before the id is stored, finds no match and is ignored.
                Long enqueueId = mEnqueueIds.get(this);
                if (enqueueId == null || enqueueId != downloadId) {
                    return;
                }
                // Removing the map entry and unregistering before the query means later broadcasts
                // cannot reach this receiver.
                mEnqueueIds.remove(this);
                context.unregisterReceiver(this);
                SHSPLog.e("SHSPPluginDevice", "[sharedContentFile] downloadId : " + downloadId);
                // Queries the single row for this id. An empty cursor, for example when the
                // download was removed, is reported as "Wrong downloadId".
                Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor.moveToFirst()) {
                    checkResult(cursor, resultListener);
                } else {
                    SHSPLog.e("SHSPPluginDevice", "[sharedContentFile] result : Wrong downloadId");
                    resultListener.onDownloadFailed("E000500", "파일 다운로드를 실패하였습니다. (Wrong downloadId)");
                }
                cursor.close();
            }
        };
        // The path is resolved before the receiver is registered. An invalid name returns E000501
        // without registering anything or queuing a request.
        File downloadFile;
        try {
            downloadFile = getDownloadFile(context, fileName);
        } catch (IllegalArgumentException e) {
            resultListener.onDownloadFailed("E000501", "파일 저장에 실패하였습니다.");
            return;
        }
        // download request
        request(context, url, downloadFile, dm, downloadReceiver);
    }

    //DownloadManager 사용
    private void request(Context context, String url, File downloadFile, DownloadManager dm, BroadcastReceiver downloadReceiver) {
        // The destination is a file URI inside the folder chosen by getDownloadFile.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(downloadFile));
        // The system notification stays visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Nougat 이상
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The charging and metered-network options exist from API 24, so they are set only
            // there.
            request.setRequiresCharging(false);
            request.setAllowedOverMetered(true);
        }
        // Both mobile and Wi-Fi networks are allowed, and roaming is allowed as well.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);

        // Broadcast Receiver 등록
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above take an explicit export flag. RECEIVER_EXPORTED lets the completion
            // broadcast, which is sent by the system's DownloadManager, reach this receiver.
            context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        // The receiver is registered before enqueue, and the returned id is stored keyed by that
        // receiver, so onReceive can recognise its own completion.
        mEnqueueIds.put(downloadReceiver, dm.enqueue(request));
    }

    // DownloadManager 실행 결과 확인
    @SuppressLint("Range")
    private void checkResult(Cursor cursor, ResultListener resultListener) {
        // Reads the row's status and reason. For HTTP failures, COLUMN_REASON holds the HTTP
        // status code itself.
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));

        SHSPLog.e("SHSPPluginDevice", "[sharedContentFile] status : " + status);
        SHSPLog.e("SHSPPluginDevice", "[sharedContentFile] reason : " + reason);

        // statText stays empty for any reason not listed. For example, a 404 failure produces
        // "(FAIL:)".
        String statText = "";
        switch (status) {
            case DownloadManager.STATUS_FAILED:
                switch (reason) {
                    case DownloadManager.ERROR_UNKNOWN:
                        statText = "ERROR_UNKNOWN";
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                        statText = "ERROR_FILE_ERROR";
                        break;
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        statText = "ERROR_UNHANDLED_HTTP_CODE";
                        break;
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        statText = "ERROR_HTTP_DATA_ERROR";
                        break;
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        statText = "ERROR_TOO_MANY_REDIRECTS";
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        statText = "ERROR_INSUFFICIENT_SPACE";
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        statText = "ERROR_DEVICE_NOT_FOUND";
                        break;
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        statText = "ERROR_CANNOT_RESUME";
                        break;
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                        statText = "ERROR_FILE_ALREADY_EXISTS";
                        break;
                }
                resultListener.onDownloadFailed("E000500", "파일 다운로드를 실패하였습니다. (FAIL:" + statText + ")");
                break;
            // A paused download is reported as a failure, with the pause reason in the message.
            case DownloadManager.STATUS_PAUSED:
                switch (reason) {
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                        statText = "PAUSED_QUEUED_FOR_WIFI";
                        break;
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        statText = "PAUSED_WAITING_FOR_NETWORK";
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        statText = "PAUSED_WAITING_TO_RETRY";
                        break;
                    case DownloadManager.PAUSED_UNKNOWN:
                        statText = "PAUSED_UNKNOWN";
                        break;
                }
                resultListener.onDownloadFailed("E000500", "파일 다운로드를 실패하였습니다. (PAUSED:" + statText + ")");
                break;
            // Pending and running also count as failures, because only the completion broadcast
            // leads here.
            case DownloadManager.STATUS_PENDING:
                resultListener.onDownloadFailed("E000500", "파일 다운로드를 실패하였습니다. (PENDING)");
                break;
            case DownloadManager.STATUS_RUNNING:
                resultListener.onDownloadFailed("E000500", "파일 다운로드를 실패하였습니다. (RUNNING)");
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                File downloadFile = null;
                String downloadFilePath = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    downloadFilePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    Uri downloadFileUri = Uri.parse(downloadFilePath);
                    downloadFile = new File(downloadFileUri.getPath());
                } else {
                    downloadFilePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    downloadFile = new File(downloadFilePath);
                }
                // A successful status with a zero-length file is still reported as E000500.
                if(downloadFile.length() > 0){
                    SHSPLog.e("SHSPPluginDevice", "[sharedContentFile] result : SUCCESSFUL");
                    SHSPLog.e("SHSPPluginDevice", "[sharedContentFile] downloadFilePath : " + downloadFilePath);
                    SHSPLog.e("SHSPPluginDevice", "[sharedContentFile] downloadFile : " + downloadFile.length());
                    resultListener.onDownloadFinished(downloadFile);
                } else {
                    resultListener.onDownloadFailed("E000500", "파일 저장에 실패하였습니다.");
                }
                break;
        }
    }


    /**
     * Download File 경로 생성
     * @param context
     * @param fileName
     * @return
     */
    public File getDownloadFile(final Context context, final String fileName) {
        // Places fileName inside the app's external Downloads folder. An IOException from
        // resolveInside becomes an IllegalArgumentException, which executeDownloadManager catches
        // and reports as E000501.
        String filePath = SHSPFileUtil.getExternalPath(context, Environment.DIRECTORY_DOWNLOADS);
        File downloadFile;
        try {
            downloadFile = resolveInside(new File(filePath), fileName);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        return downloadFile;
    }

    /**
     * 기준 폴더 안의 파일 객체 생성 (기준 폴더 밖을 가리키면 IOException)
     */
    private File resolveInside(final File base, final String name) throws IOException {
        // Both paths are canonical, so ".." segments and symlinks are resolved before comparing.
        // For example, "../x.pdf" lands outside the base folder and throws.
        File file = new File(base, name);
        String basePath = base.getCanonicalPath();
        // The trailing separator stops a sibling such as "/a/Download2/x" from passing as inside
        // "/a/Download".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }


    /**
     * Download 경로에 Name.Type 파일 생성
     * @param context
     * @param type
     * @return
     * @throws IOException
     */
    public File getSaveTempFile(final Context context, final String name, final String type) throws IOException {

        // Uses the same app-specific Downloads folder as getDownloadFile, creating it if needed.
        String tempDir = SHSPFileUtil.getExternalPath(context, Environment.DIRECTORY_DOWNLOADS);
        File tempDirectory = new File(tempDir);
        tempDirectory.mkdirs();
        if(!tempDirectory.exists()) tempDirectory.mkdirs();

        // An empty or null name becomes "sharedplatform_" followed by the 14-digit yyyyMMddHHmmss
        // time.
        String fileName = TextUtils.isEmpty(name) ? "sharedplatform_"+getCurrentFormatTime("yyyyMMddHHmmss") : name;
        // On API 30 and above an "_HHmmss" suffix is added. For example, "doc" and "pdf" at
        // 09:05:07 give "doc_090507.pdf".
        String suffix = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "_"+getCurrentFormatTime("HHmmss") : "";
        File tempFile = resolveInside(tempDirectory, fileName+suffix+"."+type);
        int version = 1;
        // While the name is taken, a counter is inserted: "doc_090507[1].pdf", then "[2]", and so
        // on. Each candidate is still checked by resolveInside.
        while(tempFile.exists()) {
            tempFile = resolveInside(tempDirectory, fileName+suffix+"["+version+"]."+type);
            version++;
        }
        // Creating an empty file reserves the name, so a later call sees it as existing and picks
        // the next number.
        tempFile.createNewFile();

        return tempFile;
    }


    /**
     * 입력받은 날짜 패턴을 적용한 날짜 문자열을 리턴
     * @param datePattern    날짜 포맷 패턴
     * @return    시간을 변환한 문자열
     */
    public String getCurrentFormatTime(String datePattern){
        // An invalid pattern makes the SimpleDateFormat constructor throw, which is swallowed, so
        // an empty string is returned. Locale.US keeps the digits ASCII.
        String strResult = "";
        SimpleDateFormat sdfFormat = null;
        try{
            sdfFormat = new SimpleDateFormat(datePattern, Locale.US);
            Date currentTime = new Date(System.currentTimeMillis());
            strResult = sdfFormat.format(currentTime);
        }catch (Exception e) {
        }
        return strResult;
    }


    /**
     * 네트워크 확인
     * @param context
     * @return
     */
    private boolean checkNetwork(Context context) {
        boolean isActive = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. A connection that is
        // still being set up also counts as active.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            isActive = true;
        }
        return isActive;
    }


    /**
     * 타 어플리케이션 제공
     * @param context
     * @param files
     */
    public void sharedContent(final Context context, final ArrayList<File> files) {
        // files must hold at least one entry, because the single-file branch reads uris.get(0).
        ArrayList<Uri> uris = new ArrayList<Uri>();
        String type = "";
        for(final File file : files) {
            Uri fileUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above, each file is exposed through the FileProvider whose
                // authority is the package name plus ".fileprovider". Older versions use a raw
                // file URI.
                fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            uris.add(fileUri);
            type = "*/*";
            try {
                type = context.getContentResolver().getType(fileUri);
            } catch (Exception e) {
            }
        }

        Intent intent = null;
        // More than one URI uses ACTION_SEND_MULTIPLE with a list extra. Exactly one uses
        // ACTION_SEND with a single stream extra.
        if(uris.size() > 1) { // 다중파일전송
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        }
        intent.setType(type == null ? "*/*" : type);
        // sender service에 uri에 대한 읽기 권한 부여
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser title is the string whose resource id SHSPCommonUtil.getStringID returns for
        // "shsp_shared_contents".
        context.startActivity(Intent.createChooser(intent, context.getString(SHSPCommonUtil.getStringID("shsp_shared_contents"))));
    }


    /**
     * InputStream Byte 파일로 변환
     * @param is
     * @return
     * @throws IOException
     */
    public ByteArrayOutputStream getByteArrayOutputStream(InputStream is) throws IOException {
        // Copies the stream in 8192-byte chunks until read returns -1. The input stream itself is
        // left open.
        byte[] buffer = new byte[8192];
        int bytesRead;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //read from is to buffer
        while((bytesRead = is.read(buffer)) !=-1){
            output.write(buffer, 0, bytesRead);
        }
        // Closing a ByteArrayOutputStream has no effect, so the returned stream's bytes stay
        // readable through size and toByteArray.
        output.close();
        return output;
    }
}
