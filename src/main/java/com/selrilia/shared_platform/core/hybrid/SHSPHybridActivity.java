/*
 * Hosts a stack of hybrid web screens inside one activity. navigation() builds one fragment per
 * Intent and pushes it, and the same random tag serves as its fragment tag, its back-stack entry
 * name and its key in _fragments. Most lookups find the "current" screen by mapping the top
 * back-stack entry name through that map. A back-stack listener updates the navigation bar, the
 * screen-capture flag and the popups whenever the top entry changes. The close paths set
 * _isPopBackStack before popping, so the listener restores saved state instead of showing popups
 * again. SMS listening is registered in onResume, dropped in onPause and onDestroy, and delivered
 * to the top screen.
 */
package com.selrilia.shared_platform.core.hybrid;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.sms.SHSPSmsRetriever;
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData;
import com.selrilia.shared_platform.utils.SHSPProfiler;
import com.selrilia.shared_platform.view.allplus.SHSPHybridTradingFragment;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Also serves as the EventListener given to every fragment it creates, so it is told when each
 * page is ready.
 */
public class SHSPHybridActivity extends SHSPPlusBaseActivity implements SHSPHybridFragment.EventListener
{
    /** Gets the activity results that a plug-in waits for (its picture request). */
    public interface onActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Holds only one listener: each call to setOnActivityResultListener replaces the previous one,
     * and null turns forwarding off.
     */
    private onActivityResultListener mActivityResultListener;

    public void setOnActivityResultListener(onActivityResultListener listener) {
        mActivityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after the inherited handling has run, and are dropped when no
        // listener is set.
        if (mActivityResultListener != null) {
            mActivityResultListener.onResult(requestCode, resultCode, data);
        }
    }

    /**
     * At most one retriever is live at a time: registerSMSReceiver unregisters any existing one
     * before it creates a new one.
     */
    private SHSPSmsRetriever mSMSRetriever;

    /**
     * The fragment created last by navigation(), or the top entry set by the back-stack listener;
     * onBackPressed and callNativeClose act on it.
     */
    protected SHSPHybridFragment fragment;
    /**
     * Keyed by the UUID tag that is also the back-stack entry name, so an entry name from
     * getBackStackEntryAt maps straight to its fragment.
     */
    protected HashMap<String, SHSPHybridFragment> _fragments = new HashMap<>();
    /**
     * When true, updateNavigation hides the back button while the back stack holds at most one
     * entry.
     */
    protected boolean _reactionBackButton = false;
    public boolean disableCloseAnim = false;
    /**
     * Set just before a close path pops an entry, and cleared by the back-stack listener the next
     * time it fires, so that listener knows the change was a pop.
     */
    protected boolean _isPopBackStack = false;
    /**
     * Must be set before onCreate runs, because it is checked before super.onCreate.
     */
    protected boolean _ignoreSetOrientation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the inherited flag is already in place while the base
        // class sets itself up.
        _ignoreOnResumeCallShowNotice = true;
        if( !_ignoreSetOrientation )
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate( savedInstanceState );

        // Ends the "open Activity" step of the process profiler, marks the start of activity init,
        // and starts the API profiler with its progress logging turned off.
        SHSPProfiler.getProfiler( "SHAREDPLATFORM_PROCESS" ).end( "open Activity" );
        SHSPProfiler.getProfiler( "SHAREDPLATFORM_PROCESS" ).set( "SHSPHybridActivity init" );

        SHSPProfiler.getProfiler( "SHAREDPLATFORM_API" ).setProgressLogEnabled( false );

        SHSPProfiler.getProfiler( "SHAREDPLATFORM_API" ).begin();
    }

    @Override
    protected void initialize() {
        // setContentView is overridden below to also build the navigation bar, so the bar exists
        // before navigation() calls updateNavigation.
        setContentView(R.layout.shsp_activity_hybrid );

        initializeNavigation();
    }

    protected void initializeNavigation() {
        //Url핏인 백버튼 동작을 위한 설정 한다.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChangeStarted(Fragment fragment, boolean pop) {

            }

            @Override
            public void onBackStackChangeProgressed(BackEventCompat backEvent) {

            }

            @Override
            public void onBackStackChangeCancelled() {

            }

            @Override
            public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {

            }

            @Override
            public void onBackStackChanged()
            {
                FragmentManager fm = getSupportFragmentManager();
                int count = fm.getBackStackEntryCount();
                // An empty stack (for example after the last entry is popped) leaves the current
                // state as it is.
                if( count <= 0 )
                    return;

                SHSPHybridFragment fragment = _fragments.get( fm.getBackStackEntryAt( count - 1 ).getName() );
                // Keeps the fragment field in step with the visible top entry, because
                // onBackPressed and callNativeClose read the field and not the stack.
                SHSPHybridActivity.this.fragment = fragment;
                updateNavigation( fragment );

                // Screen-capture control applies only when the platform property captureEnabled is
                // true; a fragment that disallows capture then gets FLAG_SECURE, and any other
                // fragment has it cleared.
                if( SHSharedPlatform.instance().booleanProperty( "captureEnabled" ) ) {
                    if( !fragment.captureEnabled() )
                        getWindow().addFlags( WindowManager.LayoutParams.FLAG_SECURE );
                    else
                        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_SECURE );
                }

                // A pop from close or back restores the menu ID of the newly exposed screen and
                // calls saveActivator; a push shows the event popup and the notice instead.
                if( _isPopBackStack ) {
                    _isPopBackStack = false;
                    //backstack이빠져서 갱시를 해야해서 저장해놓은값을 확인하기 위해  saveActivator 함수를 호출한다.
                    menuID = fragment.getMenuID();
                    SHSPHybridActivity.this.saveActivator();
                }
                else {
                    showEventPopup();
                    showNotice();
                }

                // The launch-event check runs after both a pop and a push.
                showLaunchEvent();
            }
        });

        Intent intent = getIntent();
        // The first screen comes from the launching Intent; later Intents arrive through
        // onNewIntent.
        navigation( intent );
    }

    @Override
    public void setContentView(View view) {
        // Both setContentView overloads build the navigation bar after the layout is set, so the
        // bar's views exist when it is set up.
        super.setContentView(view);
        initializeNavigationBar();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initializeNavigationBar();
    }

    @Override
    protected void initializeNavigationBar() {
        super.initializeNavigationBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new Intent pushes another fragment on top in this same activity; it does not restart
        // it.
        navigation( intent );
    }

    /**
     * The SMS goes only to the top screen; it is dropped when the stack is empty or the top tag
     * has no entry in _fragments.
     */
    public void onSMSReceived(JSONObject sms) {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if( count <= 0 )
            return;

        SHSPHybridFragment hybridFragment = _fragments.get(fm.getBackStackEntryAt(count-1).getName());
        if( hybridFragment != null )
        {
            hybridFragment.onSMSReceived(sms);
        }
    }

    /**
     * Runs before an entry is popped: it closes any event popup, tells the top fragment it is
     * closing, and records that fragment's menu ID as the previous menu.
     */
    protected void callClose() {
        if(SHSPOneEventPopupData.instance().getShowingEventPopup() == true) {
            closeEventPopup();
        }
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if( count <= 0 )
            return;

        String tagName = fm.getBackStackEntryAt(count-1).getName();
        SHSPHybridFragment fragment = _fragments.get(tagName);

        if( fragment != null )
        {
            fragment.onClose();

            SHSPNavigator.instance().setPrevMenuId( fragment.getMenuID());

            // 브릿지 로딩 중 닫는 경우 분기 처리
            if( SHSharedPlatform.instance().getBridgeLoading() && fragment.style() != SHSPNavigator.Style.POPUP ) {

                if( count > 1 ) {
                    String prevTagName = fm.getBackStackEntryAt(count - 2).getName();
                    SHSPHybridFragment prevFragment = _fragments.get(prevTagName);

                    if( prevFragment != null && prevFragment.getMenuID() != null ) {
                        JSONObject jMenuInfo = SHSPNavigator.instance().menuJson( prevFragment.getMenuID() );
                        SHSPNavigator.instance().checkBridge( prevFragment.getMenuID()
                                , jMenuInfo
                                , new JSONObject()
                                , "DEFAULT" );
                    }
                } else {
                    if( !( fragment instanceof SHSPHybridTradingFragment ) )
                        SHSharedPlatform.instance().clearBridgeInfo();
                }
            }
        }
    }

    /**
     * Passes the result data only to the top screen; an empty stack or an unknown tag ignores it.
     */
    @Override
    protected void result(JSONObject data) {

        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if( count <= 0 )
            return;

        String tagName = fm.getBackStackEntryAt(count-1).getName();

        SHSPHybridFragment hybridFragment = _fragments.get(tagName);
        if( hybridFragment != null ) {
            hybridFragment.onResult(data);
        }
    }

    protected void navigation( Intent intent )
    {
        // Loading stays visible until the new page's fragment reports onHybridReady.
        showLoading( true );

        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String imageTitle = intent.getStringExtra("imageTitle");
        String styleName = intent.getStringExtra( "style" );
        String history = intent.getStringExtra("HISTORY");
        animationType = intent.getStringExtra( "ANIMATION_TYPE" );          //Activity의 애니메이션
        menuID = intent.getStringExtra( "id" );

        // Defaults when an extra is missing: back, CLOSE, totalMenu, capture, accelerator and
        // low_perform are true; titlebar, toolbar and titlereload are false.
        boolean backButton = intent.getBooleanExtra( "back", true );
        boolean closeButton = intent.getBooleanExtra( "CLOSE", true );
        boolean menuButton = intent.getBooleanExtra( "totalMenu", true );
        boolean capture = intent.getBooleanExtra( "capture", true );
        String category = intent.getStringExtra( "category" );
        String contentsWas = intent.getStringExtra( "contents_was" );
        boolean hwAccerlator = intent.getBooleanExtra( "accelerator", true );
        boolean titleBar = intent.getBooleanExtra( "titlebar", false );         //하이브리드의 Header를 숨기고 보여준다.
        boolean toolBar = intent.getBooleanExtra( "toolbar", false );           //하이브리드의 Floating Header를 숨기고 보여준다.
        boolean titleReload = intent.getBooleanExtra( "titlereload", false );   //하이브리드의 타이틀reaload를 가능하게 한다.
        boolean performance = intent.getBooleanExtra( "low_perform", true );
        String getParameter = intent.getStringExtra( "GET_PARAMETER" );

        SHSPNavigator.Style style = SHSPNavigator.Style.DEFAULT;
        if( styleName != null )
            style = SHSPNavigator.Style.valueOf( styleName );

        String tagName = null;

        fragment = new SHSPHybridFragment();
        fragment.setEventListener( this );
        fragment.setMenuID( menuID );
        fragment.setTitle( title );
        fragment.setImageTitle( imageTitle );
        fragment.setURL( url );
        fragment.setStyle( style );
        fragment.setBackButtonEnabled( backButton );
        fragment.setCloseButtonEnabled( closeButton );
        fragment.setTotalMenuEnabled( menuButton );
        fragment.setCaptureEnabled( capture );
        fragment.setCategory( category );
        fragment.setContentsWas( contentsWas );
        fragment.setHwAccerlator( hwAccerlator );
        fragment.setPerformance( performance );
        fragment.setTitleBar( titleBar );
        fragment.setToolBar( toolBar );
        fragment.setTitleReload( titleReload );
        fragment.setGetParameter( getParameter );

        // If the parameter extra cannot be parsed into a JSONObject, the exception is swallowed
        // and the fragment gets no parameter.
        try {
            JSONObject parameter = new JSONObject( intent.getStringExtra( "parameter" ) );
            fragment.setParameter( parameter );
        }catch ( Exception e ) {

        }

        // Sets the bar up for the new page at once; the back-stack listener applies it again once
        // the transaction commits.
        updateNavigation( fragment );
        // A random UUID makes every pushed entry unique, even when the same URL is opened twice.
        tagName = UUID.randomUUID().toString();
        final String finalTagName = tagName;
        _fragments.put( finalTagName, fragment );

        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        FragmentTransaction transaction = fm.beginTransaction();

        String preTag = "";
        Fragment preFragment = null;
        // The current top entry is captured before the new transaction, because a REPLACE
        // navigation needs its name.
        if( count > 0 ) {
            preTag = fm.getBackStackEntryAt(count - 1).getName();
            preFragment = _fragments.get( preTag );
        }

        transaction.replace( R.id.shsp_container, fragment, tagName );
        transaction.addToBackStack( tagName );

        // With history REPLACE, the previous entry is popped inclusively before the new
        // transaction is committed, so the new page takes its place instead of stacking above it;
        // with no previous entry, it just pushes.
        if( "REPLACE".equals(history) == true && preFragment != null )
        {
            fm.popBackStack( preTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        transaction.commit();
    }

    /**
     * Applies one fragment's settings to the shared navigation bar, and records the back and menu
     * flags that onBackPressed and the base class read.
     */
    public void updateNavigation( SHSPHybridFragment fragment )
    {
        if( fragment == null )
            return;

        String title = fragment.title();
        int imageTitle = fragment.getImageTitle();
        SHSPNavigator.Style style = fragment.style();

        _category = fragment._category;
        _contentsWas = fragment._contentsWas;

        // An image title wins over a text title; -1 means the fragment has no image title.
        if( imageTitle != -1 ) {
            if( _navigationBar != null ) _navigationBar.setTitle(imageTitle);
        }
        else if( title != null ) {
            if(_navigationBar != null)
            {
                // A localized title has the form @LOC.main.sub.key and is used only when a
                // language property is set; for "@LOC.a.b.greeting" the split gives four parts and
                // "greeting" is looked up in the locale JSON, and a missing key shows an empty
                // title.
                if ( !TextUtils.isEmpty(SHSharedPlatform.instance().stringProperty("language")) && title.startsWith("@LOC") )
                {
                    try
                    {
                        String[] localeTitle = title.split("\\.");
                        String mainKey = localeTitle[1];
                        String subKey = localeTitle[2];
                        String orgKey = localeTitle[3];
                        JSONObject jData = SHSPNavigator.instance().getLocaleTitle();

                        String titleContent = jData.optString( orgKey, "" );

                        _navigationBar.setTitle( titleContent );
                    } catch (Exception e)
                    {
                        // Fewer than four dot-separated parts, or any other failure in the lookup,
                        // falls back to showing the raw title.
                        _navigationBar.setTitle( title );
                    }
                } else
                {
                    _navigationBar.setTitle( title );
                }
            }
        }
        else {
            if( _navigationBar != null ) _navigationBar.setTitle( "" );
        }

        //하이브리드의 Header를 숨기고 보여준다.
        if( fragment.titleBar() ) {
            _navigationBar.setVisibility( View.VISIBLE );
        } else {
            _navigationBar.setVisibility( View.GONE );
        }

        //하이브리드의 타이틀reaload를 가능하게 한다.
        if( fragment.titleReload() ) {
            _navigationBar.setReloadButtonVisibility( View.VISIBLE );
        } else {
            _navigationBar.setReloadButtonVisibility( View.GONE );
        }

        //타이틀바의 오른쪽 버튼의 명칭을 변경하거나 가리고 보여줄수 있다.
        if( fragment.titleChange() ) {
            _navigationBar.setChangeButtonVisibility( View.VISIBLE, fragment.titleChangeText() );
        } else {
            _navigationBar.setChangeButtonVisibility( View.GONE, "" );
        }

        //하이브리드의 Floating Header를 숨기고 보여준다.
        showToolBar( fragment.toolBar() );

        //타이틀바 url 확인 동작
        _navigationBar.setOnTitleListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if( SHSharedPlatform.instance().booleanProperty( "debugging" ) ) {

                    _navigationBar.setDeggingTitle( fragment.title()
                            , SHSPConstants.domain( ( TextUtils.isEmpty( fragment._contentsWas ) ) ? fragment._category : fragment._contentsWas ) +  "/" + fragment._url );
                }
            }
        });

        // DEFAULT hides the close button and may hide the back and menu buttons; POPUP shows the
        // close button unless the fragment disabled it.
        switch( style ) {
            case DEFAULT:
                if( _navigationBar != null ) {
                    _navigationBar.toggleCloseButton( false );

                    //해당 화면의 backbutton을 쓰고 안쓰고, 닫기 버튼을 쓰고 안쓰고 한다.
                    if( !fragment.backButtonEnabled() ) {
                        _navigationBar.setBackButtonVisibility( View.INVISIBLE );
                    }

                    if( !fragment.totalMenuEnabled() ) {
                        _navigationBar.setMenuButtonVisibility( View.INVISIBLE );
                    }

                    // The platform-wide totalMenuEnabled property can hide the menu button even
                    // when the fragment allows it.
                    if( !SHSharedPlatform.instance().booleanProperty( "totalMenuEnabled" ) ) {
                        _navigationBar.setMenuButtonVisibility( View.INVISIBLE );
                    }
                    _backButtonEnabled =  fragment.backButtonEnabled();
                    _totalMenuEnabled = fragment.totalMenuEnabled();
                }
                break;

            case POPUP:
                if( _navigationBar != null ) {
                    _navigationBar.toggleCloseButton( true );
                    if( !fragment.closeButtonEnabled() ) {
                        _navigationBar.setCloseButtonVisibility( View.GONE );
                    }
                }
                break;
        }

        // 백스택 개수에 따라 back 버튼을 토글한다.
        if( _reactionBackButton ) {
            FragmentManager fm = getSupportFragmentManager();

            if( fm.getBackStackEntryCount() <= 1 ) {
                _navigationBar.toggleBackButton( false );
            } else {
                _navigationBar.toggleBackButton( true );
            }
        }

        // Without a stored CI value for the user, the menu button is hidden whatever the fragment
        // or platform settings say.
        String ci = SHSPUser.instance().getString( "CI" );
        if( ( ci == null || ci.length() <= 0 ) ) {
            if( _navigationBar != null ) {
                _navigationBar.setMenuButtonVisibility( View.INVISIBLE );
            }
        }



        // The close button first asks the page to close itself, and falls back to a native close
        // if that call throws.
        _navigationBar.setOnCloseButtonListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    callNativeClose();

                }
                catch( Exception e )
                {
                    close();
                }

            }
        });
    }

    // 웹 화면의 onSHSPNativeClose 를 호출하고, 실패하면 Navigator.close 로 닫는다.
    protected void callNativeClose()
    {
        try
        {
            // The script calls the page's onSHSPNativeClose; if the page throws, it logs the error
            // and navigates to the Navigator.close interface URL instead.
            String jsCallback =
                "try {" +
                    "onSHSPNativeClose();" +
                "} catch (e) {" +
                    "console.log( 'onSHSPNativeClose excetion : ' + e);";

            jsCallback = jsCallback +
                "location.href='shspinterface://Navigator.close';";

            jsCallback = jsCallback + "}";

            fragment.getHydridView().evaluateJavascript( jsCallback, null );
        }
        catch( Exception ex )
        {
            // Any Java-side failure, such as having no current fragment or web view, closes
            // natively.
            close();
        }
    }


    /**
     * Restores only the reload button, title bar and toolbar for the screen a close exposes; the
     * full updateNavigation runs later from the back-stack listener.
     */
    protected void recoveryNavigation( SHSPHybridFragment fragment )
    {
        //하이브리드의 타이틀reaload를 가능하게 한다.
        if( fragment.titleReload() ) {
            _navigationBar.setReloadButtonVisibility( View.VISIBLE );
        } else {
            _navigationBar.setReloadButtonVisibility( View.GONE );
        }

        //하이브리드의 Header를 숨기고 보여준다.
        showTitleBar( fragment.titleBar() );

         //하이브리드의 Floating Header를 숨기고 보여준다.
        showToolBar( fragment.toolBar() );
    }

    @Override
    protected void updateNavigationBarVisibility() {

        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if( count > 0 )
        {
            String tagName = fm.getBackStackEntryAt( fm.getBackStackEntryCount()-1 ).getName();

            SHSPHybridFragment hybridFragment = _fragments.get( tagName );
            // A POPUP on top keeps its current bar visibility; every other style, or an empty
            // stack, uses the inherited behavior.
            switch( hybridFragment.style() ) {
                case POPUP:
                    break;

                default:
                    super.updateNavigationBarVisibility();
                    break;
            }
        }
        else
        {
            super.updateNavigationBarVisibility();
        }
    }

    @Override
    public void close() {
        // Any visible secure keypad is hidden before closing.
        SHSPActionSecureKey secureKey = new SHSPActionSecureKey();
        secureKey.hide();

        callClose();

        FragmentManager fm = getSupportFragmentManager();

        int count = fm.getBackStackEntryCount();

        // With one entry or none left, the activity finishes unless checkFinishAndGoMain took care
        // of it; otherwise the screen below gets a null result and its bar is restored before the
        // pop.
        if( count <= 1 ) {
            if( !checkFinishAndGoMain() )
                finish();
        } else {
            String tagName = fm.getBackStackEntryAt(count-2).getName();
            final SHSPHybridFragment fragment = _fragments.get( tagName );
            fragment.onResult(null);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recoveryNavigation( fragment );
                }
            });

            // Set before popBackStack, so the listener that runs after the pop treats it as a pop
            // and not a push.
            _isPopBackStack = true;
            fm.popBackStack();
        }
    }

    @Override
    public boolean close( JSONObject parameter ) {
        boolean nativeFinish = false;
        SHSPActionSecureKey secureKey = new SHSPActionSecureKey();
        secureKey.hide();

        callClose();

        FragmentManager fm = getSupportFragmentManager();

        int count = fm.getBackStackEntryCount();

        if( count <= 1 ) {
            nativeFinish = true;
        } else {
            String tagName = fm.getBackStackEntryAt(count-2).getName();
            final SHSPHybridFragment fragment = _fragments.get( tagName );
            fragment.onResult(parameter);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recoveryNavigation( fragment );
                }
            });
        }

        _isPopBackStack = true;
        fm.popBackStack();
        return nativeFinish;
    }

    @Override
    public void onBackPressed() {
        if( fragment != null ) {
            if( fragment.style() == SHSPNavigator.Style.POPUP ) {
                callNativeClose();
                return;
            }
        }

        if( !_backButtonEnabled)
            return;

        SHSPActionSecureKey secureKey = new SHSPActionSecureKey();
        if( secureKey.hide() )
            return;

        if( _menuFragment != null ) {
            if( (_menuFragment).closeSlideMain() )
                return;
        }

        callClose();
        int count = getSupportFragmentManager().getBackStackEntryCount();

        if( count <= 1 ) {
            if( !checkFinishAndGoMain() )
                finish();
        } else {
            // A failure while preparing the screen below is ignored, so the pop still happens.
            try {
                FragmentManager fm = getSupportFragmentManager();

                String tagName = fm.getBackStackEntryAt( count - 2 ).getName();
                final SHSPHybridFragment fragment = _fragments.get( tagName );
                fragment.onResult(null);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recoveryNavigation( fragment );
                    }
                });
            } catch ( Exception ignored ) {

            }

            _isPopBackStack = true;
            // With more than one entry left, defers to the inherited back handling after flagging
            // the pop for the listener.
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered again on every resume and unregistered on every pause, so SMS is only
        // received while the activity is in the foreground.
        registerSMSReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // With disableCloseAnim set, the pending transition is replaced with no animation.
        if( disableCloseAnim ) {
            overridePendingTransition( 0, 0 );
        }

        unregisterSMSReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering again here is harmless: unregisterSMSReceiver does nothing once the field
        // is null.
        unregisterSMSReceiver();
    }

    /**
     * Accepts every navigation request without acting on it.
     */
    public boolean onNavigation( String menuName, JSONObject parameter ) {
        return true;
    }

    @Override
    protected void onBackground() {
    }

    @Override
    protected void onForeground() {
    }

    @Override
    protected void onRefresh() {
        // A refresh goes only to the top screen and is ignored when the stack is empty or the tag
        // is unknown.
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if( count <= 0 )
            return;

        String tagName = fm.getBackStackEntryAt(count-1).getName();

        SHSPHybridFragment hybridFragment = _fragments.get(tagName);

        if( hybridFragment != null ) {
            hybridFragment.onRefresh();
        }
    }

    // SMS 수신 receiver register 하기
    public void registerSMSReceiver()
    {
        SHSPLog.d("SMS", "registerSMSReceiver");
        // Replaces any live retriever, so repeated resumes never leave two receivers registered.
        if( mSMSRetriever != null ) {
            mSMSRetriever.unregisterSMSReceiver();
            mSMSRetriever = null;
        }

        mSMSRetriever = new SHSPSmsRetriever(this, new SHSPSmsRetriever.ISMSReceivedCallback() {
            @Override
            public void smsReceivedCallback(JSONObject data) {
                // Each received SMS is forwarded to the screen that is on top at that moment, not
                // to the one that was on top when the receiver was registered.
                onSMSReceived(data);
            }
        });
        mSMSRetriever.registerSMSReceiver();
    }

    // SMS 수신 receiver unregister 하기
    public void unregisterSMSReceiver()
    {
        SHSPLog.d("SMS", "unregisterSMSReceiver");
        if( mSMSRetriever != null ) {
            mSMSRetriever.unregisterSMSReceiver();
            mSMSRetriever = null;
        }
    }

    @Override
    public void onHybridReady( SHSPHybridFragment fragment ) {
        // The readiness callback may arrive off the UI thread, so hiding the loading view is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    protected Fragment findFragmentByTag(FragmentManager fragmentManager, String name) {
        // Falls back to _fragments for a tag the FragmentManager no longer knows.
        Fragment fragment = fragmentManager.findFragmentByTag( name );
        if( fragment == null ) {
            fragment = _fragments.get( name );
        }

        return fragment;
    }

    /**
     * Takes effect at the next onPause.
     */
    public void setCloseNoAnimation( boolean disableCloseAnim ) {
        this.disableCloseAnim = disableCloseAnim;
    }

    // 이벤트 팝업과 안내 팝업을 띄우는 곳
    @Override
    public void showNotice(){
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if( count <= 0 )
            return;

        String tagName = fm.getBackStackEntryAt(count-1).getName();
        SHSPHybridFragment hybridFragment = _fragments.get(tagName);
        // Shows the event popup first and the notice second, both for the top screen only.
        hybridFragment.showEventPopup( this );
        hybridFragment.showNotice( this );   //안내팝업
    }

    // launchEvent 조건 맞추어 띄워 주는 곳
    @Override
    protected void showLaunchEvent() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if( count <= 0 )
            return;

        String tagName = fm.getBackStackEntryAt(count-1).getName();
        SHSPHybridFragment hybridFragment = _fragments.get(tagName);
        // Lets the top screen decide whether its launch event should show.
        hybridFragment.showLaunchEvent( this );

    }
}
