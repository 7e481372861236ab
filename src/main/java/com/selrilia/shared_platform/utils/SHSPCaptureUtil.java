/*
 * Captures the screen as a bitmap, either the activity window below the status bar or the full
 * laid-out content of a registered WebView, and hands the result to a ResultListener as JPEG bytes
 * or an error code. Callers get the shared instance from instance(), call setWebView before any
 * WEBVIEW capture, then go through takeScreenShot. When saving is requested, Android Q and later
 * insert the image directly into MediaStore; older versions write a JPEG into a uniquely named
 * DCIM file through getSaveTempFile, then commitMediaStoreFile adds a MediaStore entry and a media
 * scan. An optional toast reports completion.
 */
package com.selrilia.shared_platform.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 캡쳐 유틸
 */
public class SHSPCaptureUtil {
    /**
     * Chooses the capture source in takeScreenShot: DEVICE grabs the activity window, WEBVIEW
     * grabs the WebView registered through setWebView.
     */
    public enum CAPTURE_TYPE {
        DEVICE,         //단말화면
        WEBVIEW         //웹뷰화면
    };

    /**
     * 전역 SHSPCaptureUtil 인스턴스
     */
    private static SHSPCaptureUtil __instance = null;

    /**
     * 스크린샷 캡쳐를 위한 webview 선언
     */
    private WebView mWebView = null;

    /**
     * 생성자
     */

    public SHSPCaptureUtil(){

    }

    /**
     * 단일 인스턴스로 생성된다.
     * @return SHSPCaptureUtil 인스턴스
     */
    public static SHSPCaptureUtil instance() {
        // Double-checked lazy creation that locks on the SHSPNavigator class object, so only the
        // first caller builds the instance.
        if (__instance == null) {
            synchronized (SHSPNavigator.class) {
                if (__instance == null) {
                    __instance = new SHSPCaptureUtil();
                }
            }
        }
        return __instance;
    }

    /**
     * Webview 연결설정
     * @param webview Webview
     */
    public void setWebView(WebView webview) {
        // Needed before WEBVIEW captures; during DEVICE captures this WebView's drawing cache is
        // also switched on and off. The reference is kept until replaced.
        mWebView = webview;
    }

    //타입별로 캡쳐 실행
    public void takeScreenShot(Context context, CAPTURE_TYPE capture_type, String fileName,
                               boolean boolSaveFile, ResultListener listener, boolean showToastMessage) {
        // DEVICE runs synchronously and calls the listener before returning; WEBVIEW returns at
        // once and calls it later on the UI thread. An IOException escaping the device path is
        // reported as E000000.
        switch(capture_type) {
            case DEVICE: {
                try {
                    takeScreenShotDevice(context, fileName, boolSaveFile, listener, showToastMessage);
                } catch (IOException e) {
                    listener.onCaptureFailed("E000000", "플러그인 처리 결과가 실패하였습니다.");
                }
            }
            break;
            case WEBVIEW: {
                takeScreenShotWebview(context, fileName, boolSaveFile, listener, showToastMessage);
            }
            break;
            default:
                break;
        }
    }

    //디바이스 화면 캡쳐
    public void takeScreenShotDevice(Context context, String fileName, boolean boolSaveFile,
                                     ResultListener listener, boolean showToastMessage) throws IOException {
        // context must be an Activity, otherwise this cast throws ClassCastException.
        Activity acy = ((Activity)context);
        // 현재 화면 View를 뷰 객체로 저장
        View screenView = acy.getWindow().getDecorView().getRootView();
        if (mWebView != null)
            mWebView.setDrawingCacheEnabled(true);
        // The drawing cache holds the window as last drawn; it is copied into captureView so the
        // copy stays valid after the cache is destroyed below.
        screenView.setDrawingCacheEnabled(true);
        screenView.buildDrawingCache();
        // 캡쳐된 화면을 Bitmap 형태로 변환
        Bitmap captureView = Bitmap.createBitmap(screenView.getDrawingCache());
        // 상태바를 제외한 하단부분을 capture하기 위해 아래와 같이 변환
        Rect statusBar = new Rect();
        // The top edge of the visible display frame is taken as the status bar height.
        acy.getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBar);
        int statusBarHeight = statusBar.top;
        // Crops off the status bar: with a 1080x2340 display and a top of 80, this keeps the
        // 1080x2260 region starting at y=80. The size comes from the display, not from the
        // captured view.
        Bitmap bitmap = Bitmap.createBitmap(captureView, 0, statusBarHeight,
                acy.getWindowManager().getDefaultDisplay().getWidth(),
                acy.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        File saveTempFile = null;

        String recentFilePath = null;
        if (boolSaveFile) {
            // A null or empty fileName becomes sharedplatform_ plus a yyyyMMddHHmmss timestamp.
            String displayName = TextUtils.isEmpty(fileName)
                    ? "sharedplatform_"+getCurrentFormatTime("yyyyMMddHHmmss") : fileName;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){ // Build.VERSION_CODES.Q과 같다.
                // On Q and later the image goes straight into MediaStore; recentFilePath then
                // holds the returned content URI string, or null if the insert failed, rather than
                // a file path.
                recentFilePath = MediaStore.Images.Media.insertImage(   context.getContentResolver(),
                                             bitmap, displayName, null);
                listener.onCaptureFinished(bitmapToByteArray(bitmap));
            }
            else {
                // Below Q the bitmap is written as a JPEG into a fresh DCIM file and then
                // registered. An IOException from getSaveTempFile is not caught here and leaves
                // this method.
                saveTempFile = getSaveTempFile(context, fileName);
                try {
                    FileOutputStream outputStream = new FileOutputStream(saveTempFile.getPath());
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    // Only an existing file is registered; commitMediaStoreFile then reports
                    // success or failure to the listener itself.
                    if (saveTempFile.exists()) {
                        commitMediaStoreFile(context, saveTempFile, fileName, bitmap, listener);
                        recentFilePath = saveTempFile.getPath();
                    } else {
                        listener.onCaptureFailed("E000000", "플러그인 처리 결과가 실패하였습니다.");
                    }
                } catch (IOException e) {
                    listener.onCaptureFailed("E000000", "플러그인 처리 결과가 실패하였습니다.");
                }
            }
        } else {
            listener.onCaptureFinished(bitmapToByteArray(bitmap));
        }

        // Releases the drawing caches and both bitmaps; the listener was given compressed bytes
        // rather than the bitmap, so recycling here does not affect what it received.
        screenView.setDrawingCacheEnabled(false);
        if (mWebView != null)
            mWebView.setDrawingCacheEnabled(false);
        screenView.destroyDrawingCache();

        bitmap.recycle();
        captureView.recycle();

        // The toast shows the saved path or URI string when one was recorded, otherwise a plain
        // completion message.
        if (showToastMessage) {
            if (recentFilePath != null) {
                Toast.makeText(context, "캡쳐가 완료 되었습니다.\n[" + recentFilePath + "]", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "캡쳐가 완료 되었습니다.", Toast.LENGTH_LONG).show();
            }
        }
    }

    //웹뷰 화면 캡쳐
    public void takeScreenShotWebview(final Context context, final String mFileName,
                                      final boolean savedAlbum,
                                      final ResultListener listener,
                                      boolean showToastMessage) {
        // With no WebView set, nothing happens and the listener is never called.
        if (mWebView != null) {
            // The layout params are saved so the WebView can be put back after the measure and
            // layout below resize it.
            final ViewGroup.LayoutParams params = mWebView.getLayoutParams();
            mWebView.setDrawingCacheEnabled(true);
            // UNSPECIFIED specs let the WebView measure at its desired size, and laying it out at
            // that size makes the capture cover the full content height, not just the visible
            // part.
            mWebView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mWebView.layout(0, 0, mWebView.getMeasuredWidth(), mWebView.getMeasuredHeight());
            mWebView.setDrawingCacheEnabled(true);
            mWebView.buildDrawingCache();

            // A background thread waits 300 ms after the relayout before allocating the bitmap,
            // while the drawing itself is posted to the UI thread because views must be drawn
            // there.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {}
                    // ARGB_8888 takes 4 bytes per pixel, so a 1080x10000 content area needs about
                    // 43 MB.
                    final Bitmap bitmap = Bitmap.createBitmap(mWebView.getMeasuredWidth(), mWebView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas bigcanvas = new Canvas(bitmap);

                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Drawing onto this canvas fills bitmap with the full laid-out
                            // WebView.
                            mWebView.draw(bigcanvas);
                            File recentFile = null;
                            if (savedAlbum) {
                                // Requires free external space of at least five times the JPEG
                                // size, e.g. 10 MB for a 2 MB JPEG. When short, it reports E000503
                                // and returns before the layout restore and toast below.
                                if (SHSPFileUtil.getAvailableExternalMemorySize() < bitmapToByteArray(bitmap).length * 5L) {
                                    listener.onCaptureFailed("E000503", "파일 저장공간이 부족합니다.");
                                    return;
                                }
                                String filename = mFileName;
                                // On Q and later the image is inserted straight into MediaStore
                                // and recentFile stays null, so the toast shows no path.
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){ // Build.VERSION_CODES.Q과 같다.
                                    if (TextUtils.isEmpty(mFileName)) {
                                        filename = "sharedplatform_"+getCurrentFormatTime("yyyyMMddHHmmss");
                                    }
                                    MediaStore.Images.Media.insertImage(   context.getContentResolver(),
                                            bitmap, filename, null);

                                    listener.onCaptureFinished(bitmapToByteArray(bitmap));
                                }
                                else {
                                    //캡쳐된 이미지를 임시 파일에 우선 저장..
                                    try {
                                        // Below Q a failure to create the temp file is only
                                        // logged; recentFile then stays null and E000000 is
                                        // reported.
                                        recentFile = getSaveTempFile(context, mFileName);
                                    } catch (IOException e) {

                                        SHSPLog.e("SHSPCaptureUtil", "[takeScreenShotWebview] error : " + e.getMessage());
                                    }

                                    if (recentFile != null) {
                                        try {
                                            FileOutputStream outputStream = new FileOutputStream(recentFile);
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                            outputStream.close();

                                        } catch (Exception e) {
                                            SHSPLog.e("SHSPCaptureUtil", "[takeScreenShotWebview] error : " + e.getMessage());
                                        }

                                        // Write errors are only logged, so success is judged by
                                        // the file existing; commitMediaStoreFile then calls the
                                        // listener.
                                        if (recentFile.exists()) {
                                            //최근 앨범 박스에 보이도록 적용됨.
                                            commitMediaStoreFile(context, recentFile, mFileName, bitmap, listener);

                                        } else {
                                            listener.onCaptureFailed("E000000", "플러그인 처리 결과가 실패하였습니다.");
                                        }
                                    } else {
                                        listener.onCaptureFailed("E000000", "플러그인 처리 결과가 실패하였습니다.");
                                    }
                                }
                            } else {
                                listener.onCaptureFinished(bitmapToByteArray(bitmap));
                            }

                            // Restores the original layout params, which requests a relayout back
                            // to the on-screen size.
                            mWebView.setLayoutParams(params);
                            mWebView.setDrawingCacheEnabled(false);
                            if (showToastMessage) {
                                if (recentFile != null) {
                                    Toast.makeText(context, "캡쳐가 완료 되었습니다.\n[" + recentFile.getPath() + "]", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(context, "캡쳐가 완료 되었습니다.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });

                }
            }).start();
        }
    }

    // get save file path
    public File getSaveTempFile(Context context, String mFileName) throws IOException {
        // Resolves the DCIM folder through SHSPFileUtil and creates it if needed.
        String path = SHSPFileUtil.getExternalPath(context, Environment.DIRECTORY_DCIM);
        File mFolder = new File(path);
        mFolder.mkdirs();

        if (!mFolder.exists()) {
            mFolder.mkdirs();
        }

        if (TextUtils.isEmpty(mFileName)) {
            mFileName = "sharedplatform_"+getCurrentFormatTime("yyyyMMddHHmmss");
        }

        // Picks the first free name: if name.jpg exists it tries name[1].jpg, then name[2].jpg,
        // and so on.
        File tempFile = new File(mFolder, mFileName + ".jpg");
        int count = 1;
        while (tempFile.exists()) {
            tempFile = new File(mFolder, mFileName + "[" + count + "].jpg");
            count ++;
        }

        // Creates the empty file now so the chosen name is taken before the caller writes to it.
        tempFile.createNewFile();

        return tempFile;
    }

    //갤러리 기록
    public void commitMediaStoreFile(Context context, File mFile) {
        // Registers an existing file by its path and JPEG type, then requests a media scan of that
        // path on the UI thread; context must be an Activity.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, mFile.getPath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //갤러리 미디어 파일 등록 확인
                new SHSPMediaScannerNotifier(context, mFile.getPath(), null).connect();
            }
        });
    }

    //갤러리 기록(서브스레드 -> 메인 스레드 변경)
    public void commitMediaStoreFile(Context context, File mFile, String filename, Bitmap bitmap, ResultListener listener) {

        // Writes the bitmap again as PNG into a new MediaStore entry named filename. On Q and later
        // IS_PENDING=1 hides the entry until the write finishes and it is cleared to 0.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.IS_PENDING,1);
        }
        // insert returns null if the entry could not be created, and then nothing is written into
        // it.
        Uri imageUri =  context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            if (imageUri != null) {
                // The descriptor opened in write mode lets the PNG bytes be streamed into the new
                // entry.
                ParcelFileDescriptor pdf = context.getContentResolver().openFileDescriptor(imageUri, "w",null);

                if (pdf != null) {
                    FileOutputStream fos = new FileOutputStream(pdf.getFileDescriptor());
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.clear();
                        values.put(MediaStore.Images.Media.IS_PENDING,0);
                        context.getContentResolver().update(imageUri, values, null, null);
                    }
                }
            }

            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //갤러리 미디어 파일 등록 확인
                    new SHSPMediaScannerNotifier(context, mFile.getPath(), null).connect();
                }
            });

            // Success is reported with the JPEG bytes from bitmapToByteArray, not the PNG that was
            // stored; any exception above is reported as E000000.
            listener.onCaptureFinished(bitmapToByteArray(bitmap));

        } catch (Exception e) {
            listener.onCaptureFailed("E000000", "플러그인 처리 결과가 실패하였습니다.");
        }
    }

    //bitmap -> byte[] array
    public byte[] bitmapToByteArray(Bitmap bitmap) {
        // Compresses to JPEG at quality 100 in memory, so the bitmap must not be recycled yet.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }

    // 현재시간을 simple format으로 받음
    public String getCurrentFormatTime(String format) {
        // An invalid pattern makes SimpleDateFormat throw, and the empty string is returned
        // instead. Locale.US keeps the digits ASCII whatever the device locale.
        String currentTime = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
            currentTime = formatter.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
        }
        return currentTime;
    }

    /**
     * Receives the capture result: JPEG bytes on success, or an error code such as E000000 or
     * E000503 with a message on failure.
     */
    public interface ResultListener{
        void onCaptureFinished(byte[] byteArr);
        void onCaptureFailed(String errorCode, String errorMsg);
    }


}
