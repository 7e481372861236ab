/*
 * Shows a web page in a portrait-locked screen, configured by a JSON string in the "parameter"
 * intent extra and a transition style in the "style" extra. initialize parses the JSON, sets up
 * the navigation bar and WebView settings, then loads the URL by POST, with an extended user
 * agent, or by plain GET. System back and title-bar back both step back through WebView history
 * unless history is disabled; when they don't step back, title-bar back defers to the base class
 * while system back blanks the page and closes. While resumed and logged in, a timer extends the
 * session every minute. An image picker checks camera permission, prepares a temp file for
 * capture, and returns the chosen URIs through filePathCallback.
 */
package com.selrilia.shared_platform.core;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPNavigator.Style;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.permission.Permission;
import com.selrilia.shared_platform.core.permission.PermissionListener;
import com.selrilia.shared_platform.presentation.hybrid.SHPCommonWebViewClient;
import com.selrilia.shared_platform.presentation.hybrid.SHPWebChromeClient;
import com.selrilia.shared_platform.presentation.utils.Heungsoo;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

// 웹 페이지를 표시하는 화면입니다.<br><br>
// 속성값이 있는 경우 ‘parameter’에 JSON 문자열로 전달합니다.<br>
// 속성값 : url, post, title, agent, titlebar, historyNotAllowed, enabledIndicator<br><br>
// ‘agent’는 ‘userAgent’에 추가됩니다.<br><br>
// 메뉴바 타이틀 버튼을 선택하면 페이지 이동(back) 이력이 있는 경우 뒤로 가고, 이력이 없는 경우 화면을 닫습니다.
// 단, ‘historyNotAllowed’ 값이 true인 경우는 웹 페이지 이동 이력 여부와 상관없이 항상 화면을 닫습니다.<br><br>
// 화면 전환 스타일은 intent의 ‘style’ 값(‘DEFAULT’, ‘POPUP’)으로 전달합니다.
public class SHSPWebViewActivity extends SHSPPlusBaseActivity {

    /**
     * Key names inside the "parameter" JSON; initialize reads url, post, title, agent,
     * historyNotAllowed and enabledIndicator with optString or optBoolean.
     */
    public static final String KEY_URL = "url";

    public static final String KEY_POST = "post";

    public static final String KEY_TITLE = "title";

    public static final String KEY_AGENT = "agent";

    public static final String KEY_HISTORY_NOT_ALLOWED = "historyNotAllowed";

    public static final String KEY_INDICATOR = "enabledIndicator";
    public static final String KEY_TITLE_CONVERT = "titleConvert";
    public static final String KEY_TITLE_KEY = "titleKey";

    /**
     * startTimer schedules with a delay of 0, so the session is extended at once on resume and
     * then every 60000 ms.
     */
    private static final int SESSION_TIMER = 1000 * 60; // 세션 유지용 60초 타이머

    /**
     * When true, both back paths close the screen even if the WebView could go back; read from
     * historyNotAllowed, default false.
     */
    public boolean mIsHistoryNotAllowed = false;
    /**
     * Passed to setEnabledIndicator in initialize; stays false when the key is missing.
     */
    public boolean enabledIndicator = false;
    private String mUrl = null;
    private String mTitle = null;
    /**
     * Content URI of the temp file given to the camera as EXTRA_OUTPUT; the camera writes the
     * photo there, so the result handlers deliver this URI rather than data from the returned
     * intent.
     */
    private Uri cameraImageUri = null;

    private SHSPWebView _webView;
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Portrait is requested before the base class's onCreate runs.
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        // Registered with this activity as lifecycle owner and enabled from the start, so the
        // dispatcher sends back presses to onBackPressedProcess while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedProcess();
            }
        });
    }

    /**
     * mTitle and mUrl are reset first so values from an earlier call can't carry over when the
     * extra is missing or unparsable.
     */
    @Override
    protected void initialize() {

        setContentView(R.layout.shsp_activity_webview);

        String encodedParameter = getIntent().getStringExtra("parameter");
        JSONObject jsonObject = null;
        String post = null;
        String agent = null;

        mTitle = null;
        mUrl = null;
        // Invalid JSON is only logged; mUrl then stays null, the other values keep their defaults,
        // and the load below still runs.
        try {
            if( encodedParameter != null ) {

                jsonObject = new JSONObject(encodedParameter);

                // optString returns an empty string for a missing key, so a JSON without title
                // still gives a non-null mTitle and the bar title is set to empty text.
                mTitle = jsonObject.optString(KEY_TITLE);
                mUrl = jsonObject.optString(KEY_URL);
                post = jsonObject.optString(KEY_POST);
                agent = jsonObject.optString(KEY_AGENT);
                // titlebar defaults to true, so the bar is hidden only when the JSON sets it to
                // false explicitly.
                _titleBar = jsonObject.optBoolean("titlebar", true);
                mIsHistoryNotAllowed = jsonObject.optBoolean(KEY_HISTORY_NOT_ALLOWED, false);
                enabledIndicator = jsonObject.optBoolean(KEY_INDICATOR, false);
            }
        } catch(Exception e) {
            SHSPLog.trace(e);
        }

        Style style;
        String styleName = getIntent().getStringExtra("style");

        if( styleName != null ) {

            // valueOf throws for a name that matches no Style constant, and this call is outside
            // the try block, so such a name stops initialize.
            style = Style.valueOf(styleName);

        } else {

            style = Style.DEFAULT;
        }

        switch( style ) {

            case DEFAULT:
                if(_navigationBar != null)
                    _navigationBar.toggleCloseButton(false);

                break;

            // POPUP shows the close button and turns off the total menu; DEFAULT only hides the
            // close button.
            case POPUP:
                if(_navigationBar != null)
                    _navigationBar.toggleCloseButton(true);
                _totalMenuEnabled = false;

                break;
        }

        if( _navigationBar != null ) {
            if( mTitle != null )
                _navigationBar.setTitle(mTitle);
        }

        // 타이틀바 숨김
        if(_navigationBar != null && !_titleBar)
            _navigationBar.setVisibility(View.GONE);
        else if(_navigationBar != null)
            _navigationBar.setVisibility(View.VISIBLE);

        _webView = findViewById(R.id.shsp_webview);
        // 웹뷰 Diskcache 기능 사용안함
        _webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets page script open new windows without a user gesture.
        _webView.getSettings().setSupportMultipleWindows(true);
        _webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        _webView.getSettings().setJavaScriptEnabled(true);

        _webView.setWebChromeClient(new SHPWebChromeClient(this));
        // 인디케이터 활성화
        _webView.setEnabledIndicator(enabledIndicator, true);

        // The setting is static, so when the "logging" property is true, remote debugging is on
        // for every WebView in the process.
        if( SHSharedPlatform.instance().booleanProperty("logging") ) {

            SHSPWebView.setWebContentsDebuggingEnabled(true);
        }

        SHSPLog.d( "T_T", "url : " + mUrl );

        // A non-empty post body wins, and the agent is then ignored; the body is sent with
        // getBytes() in the platform default charset. Otherwise a non-empty agent is appended
        // after ";" and the URL is loaded by GET, e.g. user agent "UA" plus agent "app" gives
        // "UA;app". Otherwise it is a plain GET.
        if( post != null && post.length() > 0 ){
            _webView.postUrl(mUrl, post.getBytes());
        }
        else if( agent != null && agent.length() > 0 ){
            WebSettings webSettings = _webView.getSettings();
            StringBuffer sb = new StringBuffer(webSettings.getUserAgentString());
            sb.append(";"+agent);
            webSettings.setUserAgentString(sb.toString());
            _webView.loadUrl(mUrl);
        }
        else{
            SHSPLog.d( "T_T", "load url : " + mUrl );
            _webView.loadUrl(mUrl);
        }
    }



    /**
     * Hides header elements by script only for two exact title and URL pairs; any other page
     * leaves js empty and nothing runs. mTitle must be non-null here, since equals is called on
     * it.
     */
    private void removeTitle() {
        String js = "";
        if( mTitle.equals("개인정보 처리방침") && mUrl.equals("https://link.example/fFhCE6Ql")) {
            // 타이틀 제거
            js = "javascript:document.getElementById('any_header').style.display = 'none';";

        } else if ( mTitle.equals("신용정보 활용체제") && mUrl.equals("https://link.example/mh4e0gLx")) {
            js = "javascript:document.getElementById('wq_uuid_11').style.display = 'none'; document.getElementById('wq_uuid_5782').style.display = 'none'; document.getElementById('contents').style.paddingTop = '0px';";
        }


        // The script's return value is not needed, so the result callback is null.
        if(!TextUtils.isEmpty(js))
        _webView.evaluateJavascript(js, null);

    }

    @Override
    public void close(){

        // When checkFinishAndGoMain returns true, this method does nothing more; otherwise the
        // page is blanked and the navigator closes the screen.
        if( !checkFinishAndGoMain() ) {

            _webView.loadUrl("about:blank"); // 웹뷰 리소스 해제용 코드
            SHSPNavigator.instance().close(this, null);
        }
    }

    @Override
    protected void onTitleBackPress() {

        // With history disallowed, the base title-back behaviour runs without looking at WebView
        // history.
        if(mIsHistoryNotAllowed) {
            super.onTitleBackPress();
        } else {
            if(_webView.canGoBack())
                _webView.goBack();
            else {
                super.onTitleBackPress();
            }
        }
    }

    /**
     * Routes the direct call through the same logic as the dispatcher callback, so both paths
     * behave alike.
     */
    @Override
    public void onBackPressed() {
        onBackPressedProcess();
    }

    /**
     * Both close branches load about:blank before closing, so the page stops running before the
     * navigator closes the screen.
     */
    private void onBackPressedProcess() {
        if(mIsHistoryNotAllowed) {
            _webView.loadUrl("about:blank"); // 웹뷰 리소스 해제용 코드
            SHSPNavigator.instance().close(this, null);
        } else {
            if ( _webView.canGoBack() ) {
                _webView.goBack();
            } else {
                _webView.loadUrl("about:blank"); // 웹뷰 리소스 해제용 코드
                SHSPNavigator.instance().close(this, null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer starts on resume and is cancelled on pause, so the session is extended only
        // while this screen is in the foreground.
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelTimer();
    }

    protected void startTimer() {
        // The null check stops a second timer from being created on repeated resumes. Login is
        // checked only here, so a login during the visit starts the timer on the next resume.
        if( mTimer == null && SHSPUser.instance().isLogin() ) {
            // Timer runs tasks on its own daemon thread, so the task hands extendSession over to
            // the UI thread.
            mTimer = new Timer(true);
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new SHSPActionAuth().extendSession();
                        }
                    });
                }
            };

            mTimer.schedule(mTimerTask, 0, SESSION_TIMER);
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so both fields are cleared for startTimer to create
     * fresh ones.
     */
    protected void cancelTimer() {
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if(mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Receives the picked file URIs, or null on cancel or failure. The two launcher handlers and
     * the permission-denied path clear it after delivering.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public void openImageChooser() {
        SHSPLog.d("SHSPWebViewActivity", "openImageChooser 호출.");

        // Without camera permission, an alert is shown and nothing is launched. After the user
        // confirms and grants permission, openImageChooser is called again through
        // getCameraPermission.
        int result = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // 카메라 권한이 없으면 권한 요청 알럿 표시
            showCameraPermissionAlert();
            return;
        }

        // 갤러리 호출용 intent
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");

        // 카메라 호출용 intent
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A temp file is made only when some app can handle image capture.
        if( cameraIntent.resolveActivity(getPackageManager()) != null ) {

            File photoFile = null;

            try {

                photoFile = createImageFile();
                // The file is deleted when the JVM exits normally.
                photoFile.deleteOnExit();

            } catch( IOException e )  {
                e.printStackTrace();
                Heungsoo.INSTANCE.errorLogcat("ioException ", e);
            }

            SHSPLog.d("SHSPWebViewActivity", "photoFile : " + photoFile );

            if( photoFile != null ) {

                // The authority is the package name plus ".fileprovider" and must match the
                // provider declared in the manifest, or getUriForFile throws.
                cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            }
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "둘중에 하나 선택하세요.");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { cameraIntent });

        try {
            // The camera intent is launched here, and its result goes to activityResultCamera.
            activityResultCamera.launch(cameraIntent);
        } catch( Exception e ) {
            e.printStackTrace();
            Heungsoo.INSTANCE.errorLogcat("파일Chooser error", e);
        }
    }

    /**
     * Launches a plain image pick whose result goes to activityResultGallery.
     */
    private void getGalleryImageProcess() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        try {
            activityResultGallery.launch(galleryIntent);
        } catch( Exception e ) {
            e.printStackTrace();
            Heungsoo.INSTANCE.errorLogcat("파일Chooser error", e);
        }
    }

    /**
     * Registered in a field initializer so registration happens during construction, before the
     * activity is started, as the result registry requires. On RESULT_OK it delivers
     * cameraImageUri, which is null inside the array if the temp file failed; otherwise it
     * delivers null.
     */
    ActivityResultLauncher<Intent> activityResultCamera = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result != null) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == Activity.RESULT_OK) {
                    Uri[] results = new Uri[]{cameraImageUri};
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(results);
                    }
                } else {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                }
            }else{
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            }
            filePathCallback = null;
        });

    /**
     * On RESULT_OK the picked URI is taken from the returned intent's data; any other result code
     * delivers null, and the callback is then cleared.
     */
    ActivityResultLauncher<Intent> activityResultGallery = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == Activity.RESULT_OK) {
                    Uri[] results = new Uri[]{data.getData()};
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(results);
                    }
                } else {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                }
                filePathCallback = null;
            });

    /**
     * The single OK button starts the runtime permission request.
     */
    private void showCameraPermissionAlert() {
        SHSPLog.d("SHSPWebViewActivity", "showCameraPermissionAlert 호출.");
        new SHSPActionAlert().show(SHSPWebViewActivity.this, "촬영 권한 요청", "신분증 촬영을 위해 카메라 권한이 필요합니다.", null, null, getString(R.string.shsp_alert_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                getCameraPermission();
            }
        }, false);
    }

    /**
     * On grant, the chooser is reopened. On denial, the pending web file request is answered with
     * null so the page is not left waiting, then the settings guidance is shown with empty
     * listeners.
     */
    private void getCameraPermission() {
        new Permission(this)
                .setPermissions(Manifest.permission.CAMERA)
                .setNeedAppExit(true)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        SHSPLog.d("SHSPWebViewActivity", "getCameraPermission , onPermissionGranted");

                        openImageChooser();

                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        SHSPLog.d("SHSPWebViewActivity", "getCameraPermission , onPermissionDenied");

                        if (filePathCallback != null) {

                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }

                        new Permission(SHSPWebViewActivity.this)
                                .permissionSettingInfo(Manifest.permission.CAMERA, new Permission.SHSPPermissionAlertListener() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                    }
                })
                .check();
    }
    /**
     * Request code compared in onActivityResult.
     */
    private final int FILECHOOSER_REQ_CODE = 100011;

    /**
     * The name becomes photo_<millis> plus random digits from createTempFile, kept in app-specific
     * external storage. If getExternalFilesDir returns null, createTempFile falls back to the
     * default temp directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = System.currentTimeMillis() + "";
        String imageFileName = "photo_" + timeStamp;
        return File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(null));
    }

    /**
     * For this request code, a result carrying a data URI is treated as a gallery pick; otherwise
     * the camera's output file is assumed. This path does not clear filePathCallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SHSPLog.d("SHSPWebViewActivity", "onActivityResult, requestCode : " + requestCode + " , resultCode : " + resultCode);
        if (requestCode == FILECHOOSER_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                Uri[] results = null;
                if (intent != null && intent.getData() != null) {
                    results = new Uri[] { intent.getData() };
                } else {
                    results = new Uri[] { cameraImageUri };
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(results);
                }
            } else {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            }
        }
    }

    /**
     * Marks links as opened in the internal browser. After each page finishes, it runs removeTitle
     * 200 ms later on the thread that called onPageFinished.
     */
    private class CustomWebViewClient extends SHPCommonWebViewClient {

        public CustomWebViewClient() {
            setInternalBrowser(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // 페이지 로딩 후 타이틀 제거
            new Handler().postDelayed(() -> removeTitle(), 200L);
        }
    }
}
