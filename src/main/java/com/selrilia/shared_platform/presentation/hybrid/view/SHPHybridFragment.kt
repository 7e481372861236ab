/*
 * Hosts a web page in an SHPHybridView inside a fragment and keeps a JSON history stack that
 * tracks the page's in-page router, so native navigation, back and root actions move the page and
 * the stack together. initialize finds or builds the view and copies the fragment's fields into
 * HybridViewInitialData. setHybridView then configures the view, runHybridView picks the URL to
 * load, and the initial _status becomes the bottom history entry. navigation, back and root drive
 * either the JavaScript router (contentsType "vue") or a full page load ("jsp") while pushing and
 * popping _historyStack. Lifecycle events and results reach the page as guarded JavaScript on the
 * main thread, and the inner SHPWebViewClient runs the ready and bridge steps once per page start.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPDevice
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.databinding.ShpFragmentHybridBinding
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.presentation.base.BaseFragment
import com.selrilia.shared_platform.presentation.hybrid.SHPCommonWebViewClient
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPlugin
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.utils.SHSPCaptureUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSPProfiler
import com.selrilia.shared_platform.utils.SHSStringUtil
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEvent
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * Configuration fields such as _cacheEnabled, _transparent, _url and _isScroll are read when
 * initialize copies them into HybridViewInitialData. Setting them after the view is first created
 * therefore does not reconfigure a page that is already loaded.
 */
open class SHPHybridFragment(
    override val layoutResourceId: Int = R.layout.shp_fragment_hybrid
) : BaseFragment<ShpFragmentHybridBinding>() {

    // View
    var _container: FrameLayout? = null
    /**
     * Null before initialize and after onDetach. Every JavaScript call below safe-calls or checks
     * it, so such calls do nothing once the fragment is detached.
     */
    var _hybridView: SHPHybridView? = null

    // Data
    var _disabledZoom = false
    var _isScroll = false
    var _isInBoxScroll = false
    var _listener: EventListener? = null
    var _plugin: SHPPlugin? = null
    var _transparent = false
    /**
     * Set by onPageStarted and cleared in onPageFinished only after the ready step ran. This
     * pairing keeps doReady and the jsp bridge to one run per page start.
     */
    var _start = false
    var _lowPerformance = false
    var _scrollListener: View.OnScrollChangeListener? = null
    var _isEventPopupCall = false
    var _disabledEventClose = false
    /**
     * Set to true on each page finish, but only while this fragment is an event popup with a
     * listener.
     */
    var _invocationLoadComplete = false
    var _eventPopupListener: SHSPEventPopupFragment.OnEventPopupListener? = null
    var _isEmptyCate: Boolean = false
    var direct: Boolean = false
    var directParam: JSONObject? = null
    /**
     * Query-parameter name that injectJs reads the title value from; injectJs replaces an empty
     * value with "code".
     */
    var findTitleKey: String = ""
    /**
     * Either empty or a JSON object string whose keys are regex patterns and whose values are
     * their replacements, applied to the title in injectJs.
     */
    var findTitleConvert: String = ""

    /** 히스토리 추가 : 생성시  */
    val _historyStack = ArrayList<JSONObject>()

    var _url: String = ""
    /**
     * Descriptor of the current page (id, target, contentsType, url). It is the same JSONObject
     * instance pushed by addHistory, so the currentOption and currentCallback keys added there can
     * be read through it; back relies on that to detect the SINGLE history option.
     */
    var _status: JSONObject? = null
    var _style: SHSPNavigator.Style = SHSPNavigator.Style.DEFAULT
    /**
     * -1 makes initialize inflate the default hybrid layout; any other value is inflated in its
     * place.
     */
    var _layoutID = -1

    /**
     * Gates the ready step in onPageFinished. doWait sets it false, and nothing in this class sets
     * it back, because doReady is reached only while it is already true.
     */
    var _ready = true

    /**
     * Returns "" both when _status is null and when it has no contentsType key.
     */
    open fun contentsType(): String = _status?.optString("contentsType", "") ?: ""

    // Properties
    var _backButtonEnabled = true
    var _closeButtonEnabled = true
    var _totalMenuEnabled = true
    var _captureEnabled = true
    var _category:String=""
    var _contentsWas:String=""
    var _hwAccerlator = true
    var _titleBar = true

    var _titleChangeText:String=""
    var _titleChange = false
    var _titleReload = false

    var _menuID = ""
    var _pluginName = ""
    var _toolBar = false
    var _cacheEnabled = true
    var _getParameter = ""
    var _enabledIndicator = true
    var _contentsType: String? = ""
    var _callback: String = ""
    /**
     * Option stored with the initial history entry; root also checks the current entry's stored
     * option for a "root" flag.
     */
    var _option: JSONObject = JSONObject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If _rootView is already set, initialize is skipped and the same root view is returned
        // with its loaded page and history. Leaving a back stack and returning therefore does not
        // reload the page.
        super.onCreateView(inflater, container, savedInstanceState)
        SHSPLog.d("DKLog", "[SHPHybridFragment] onCreateView: 1 $_menuID")
        if (_rootView == null) {
            SHSPLog.d("DKLog", "[SHPHybridFragment] onCreateView: 2")
            initialize(inflater, container, savedInstanceState)
        }
        return _rootView
    }

    override fun initView() {
        viewDataBinding.setView(this)
    }

    override fun init() {

    }

    /**
     * Runs only while _rootView is null. It inflates the layout, secures an SHPHybridView,
     * configures and loads it from a snapshot of the fields, and finally records the initial
     * history entry.
     */
    protected open fun initialize(
        inflater: LayoutInflater,
        container: ViewGroup?,

        savedInstanceState: Bundle?,
    ) {

        if(_layoutID==-1){
            _rootView = LayoutInflater.from(requireActivity()).inflate(
                R.layout.shp_fragment_hybrid, container, false
            )
        }else{
            _rootView = LayoutInflater.from(requireActivity()).inflate(
                _layoutID, container, false
            )

        }

        // WebView 초기화 작업 - WebView 생성
        _hybridView = _rootView?.findViewById<View>(R.id.shp_hybridview) as? SHPHybridView
        // A layout without shp_hybridview must contain a shp_hybrid_container FrameLayout. The
        // non-null cast throws when that container is absent.
        if (_hybridView == null) {
            _container = _rootView?.findViewById<View>(R.id.shp_hybrid_container) as FrameLayout
            _hybridView = SHPHybridView(requireActivity())
            _container?.addView(_hybridView)

            // Only a view created here gets the no-cache mode and low render priority.
            // setHybridView can still change the cache mode afterwards.
            _hybridView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            _hybridView?.settings?.setRenderPriority(WebSettings.RenderPriority.LOW)
        }

        // WebView 연결
        _hybridView?.let {
            // Gives the view a reference back to this fragment.
            it.container = this

            // 클라이언트 분리
            val webViewClient = SHPWebViewClient(_enabledIndicator)

            loadHybridView(
                it, HybridViewInitialData(
                    _cacheEnabled,
                    _transparent,
                    _disabledZoom,
                    _isScroll,
                    _isInBoxScroll,
                    _hwAccerlator,
                    _isEventPopupCall,
                    _disabledEventClose,
                    _pluginName,
                    _plugin,
                    _scrollListener,
                    _eventPopupListener,
                    _static,
                    _isEmptyCate,
                    _contentsType,
                    _getParameter,
                    _contentsWas,
                    _category,
                    _url,
                    _status,
                    webViewClient,
                    webviewHeader,
                    direct,
                    directParam,
                    _enabledIndicator
                )
            )
        }

        // The bottom history entry is _status itself, or a fresh empty object when _status is
        // null. addHistory adds _parameter, _option and _callback to it, and it is the entry that
        // back and root eventually pop.
        val histroy: JSONObject? = _status
        addHistory(histroy ?: JSONObject(), _parameter, _option, _callback)
    }


    /**
     * Holds a copy of the fragment's settings so that the static setHybridView and runHybridView
     * can configure and load any SHPHybridView without a fragment instance. The Boolean and String
     * values are copies; the JSONObject, plugin and listener values are shared references.
     */
    data class HybridViewInitialData(
        val cacheEnabled: Boolean,
        val transparent: Boolean,
        val disabledZoom: Boolean,
        val isScroll: Boolean,
        val isInBoxScroll: Boolean,
        val hwAccerlator: Boolean,
        val isEventPopupCall: Boolean,
        val disabledEventClose: Boolean,
        val pluginName: String,
        val plugin: SHPPlugin?,
        val scrollListener: View.OnScrollChangeListener?,
        val eventPopupListener: SHSPEventPopupFragment.OnEventPopupListener?,
        val static: JSONObject?,
        val isEmptyCate: Boolean,
        val contentsType: String?,
        val getParameter: String,
        val contentsWas: String,
        val category: String,
        val url: String,
        val status: JSONObject?,
        var webViewClient: SHPCommonWebViewClient,
        val webViewHeader: Map<String, String>,
        val direct: Boolean,
        val directParam: JSONObject?,
        val enabledIndicator: Boolean,
    )

    /**
     * Configuration must precede loading, so that the client, JavaScript interface and user agent
     * are already in place for the first request.
     */
    private fun loadHybridView(hybridView: SHPHybridView, initData: HybridViewInitialData) {
        setHybridView(hybridView, initData)
        runHybridView(hybridView, initData)
    }

    /**
     * Returns true only for a move inside the same page: both current and next targets match and
     * are non-empty, and both contentsTypes match and are non-empty, with "jsp" excluded. For
     * example, current {target:"A",contentsType:"vue"} and next {target:"A",contentsType:"vue"}
     * gives true, and changing next's target to "B" gives false.
     */
    open fun checkNavigation(next: JSONObject?): Boolean {
        val cTarget = _status?.optString("target", "")
        val tTarget = next?.optString("target", "")

        val cType = _status?.optString("contentsType", "")
        val tType = next?.optString("contentsType", "")

        if ("jsp" == tType) return false
        if (cTarget.isNullOrEmpty() || tType.isNullOrEmpty()) return false
        if (cTarget != tTarget) return false

        return cType == tType
    }

    /*
    javascript 페이지 + 동일 페이지(target)
    => 페이지 onChange
    => 현재 페이지가 javascript  && next page가 jsp
    => 새로 하이브리드뷰 생성 로딩
     */
    open fun navigation(
        next: JSONObject?,
        parameter: JSONObject,
        option: JSONObject,
        callback: String
    ) {
        // Any exception in this block is caught and ignored, so a malformed descriptor leaves the
        // page and the history as they stood before the failure.
        try {

            var url = ""

            // _status is replaced before anything else. tTarget therefore holds the next page's
            // target, and the jsp branch resolves its domain from that target.
            _status = next
            val nType = next?.optString("contentsType", "")
            val tTarget = _status?.optString("target", "")
  


            if (nType == "vue") {

                // The history mode is read from "history", then "HISTORY", and defaults to
                // "DEFAULT". Each mode other than a found CLEAR ends in a router push or replace.
                val history = option.optString("history", option.optString("HISTORY", "DEFAULT"))
                if (history == "REPLACE") {
                    // JSONObject.quote turns the URL into a quoted JavaScript string literal. For
                    // REPLACE the current entry is popped here, and the addHistory call at the end
                    // pushes next, so the stack size stays the same.
                    url = "window.SHPNavigator.router.replace(" + JSONObject.quote(next?.optString("url", "") ?: "") + ")"

                    // history 는 pop (초기화), 새로운 페이지로 push
                    popHistroy()
                } else if (history == "CLEAR") {
                    // 특정 지점으로 back,
                    // 넘어온 ID의 최신 이전 이력 찾기
                    val nextId = next?.optString("id", "")
                    // CLEAR searches from the newest entry toward the oldest for the latest entry
                    // whose id equals next's id, and remembers that entry's stored callback.
                    var findIdx = 0
                    var findcallback = ""
                    var isSearch = false
                    var breakIdx = 0
                    for (idx in _historyStack.size - 1 downTo 0) {
                        val hisId = _historyStack[idx].optString("id", "")
                        if (hisId == nextId) {
                            if (_historyStack[idx].has("currentCallback")) {
                                findcallback = _historyStack[idx].optString("currentCallback", "")
                            }

                            isSearch = true
                            findIdx = idx
                            // The count to drop is computed as a negative number. With 5 entries
                            // and a match at index 2, breakIdx = -(5-2) = -3, so indices 4, 3 and
                            // 2 are removed and 2 entries remain.
                            breakIdx = _historyStack.size - findIdx
                            breakIdx *= -1
                            break
                        }
                    }

                    // 뒤로가기
                    if (isSearch) {
                        // el-back
                        (0 until breakIdx * -1).forEach {
                            _historyStack.removeLast()
                        }

                        //  el-history-back 한번 하고  push
                        breakIdx += 1
                        // breakIdx is moved one step toward zero before the router call.
                        // Continuing the example, -3 becomes -2, so the router goes back two
                        // steps, and addHistory then pushes next as the third entry.
                        val goScript = "try{ window.SHPNavigator.router.go(${breakIdx}) } catch(e) { console.log(e); }"

                            // WebView calls need the UI thread. The matched entry's callback is
                            // invoked with parameter only after the go script has been evaluated.
                            activity?.runOnUiThread {
                                _hybridView?.evaluateJavascript(goScript) {

                                    if(findcallback.isNotEmpty()){
                                        _hybridView?.let {
                                            val plugin = SHPPlugin(it)
                                            plugin.callback(findcallback, parameter)
                                        }
                                    }
                                }
                            }
                    } else {
                        // 없는 경우는 push
                        url = "window.SHPNavigator.router.push(" + JSONObject.quote(next?.optString("url", "") ?: "") + ")"
                    }

                } else {
                    // Pushes next's URL onto the in-page router; the mode is either DEFAULT or not
                    // recognized.
                    url = "window.SHPNavigator.router.push(" + JSONObject.quote(next?.optString("url", "") ?: "") + ")"
                }

       
                /* 로딩 완료 확인  */
                _hybridView?.evaluateJavascript(url) {
                    // For vue content, the bridge for the new id runs after the router script
                    // finishes. jsp pages run their bridge from onPageFinished instead.
                    val id = _status?.optString("id", "") ?: ""
                    doBridge(_hybridView, id)
                }
            } else if (nType == "jsp") {
                // jsp pages get a full load from the target's domain plus the URL. Any other
                // contentsType loads nothing here but is still pushed onto the history below.
                val domain = SHSPConstants.domain(tTarget)
                val url = domain + next?.optString("url", "")
                _hybridView?.loadUrl(url)
            }

            // sharedPlatform 히스토리 추가
            addHistory(next ?: JSONObject(), parameter, option, callback)
        } catch (e: Exception) {
        }
    }

    /** current 히스토리를 삭제( pop ) 하고, 다음 히스토리의 callback 값을 반환  */
    open fun back(parameter: JSONObject?): String {

        // Returns "remain" when the web view could step back itself. Otherwise the top entry is
        // popped and the method returns that entry's callback id, or "empty" when it has none,
        // including when the stack was already empty. contentsType is read before the pop, so the
        // callback rule uses the page being left.
        val contentsType: String? = _status?.optString("contentsType", "")
        var isSingleHistory = false


        // 현재 history 확인 => history Option SINGLE  => 경우 처리

        if(_status!=null && _status!!.has("currentOption")){
            // A current entry stored with history "SINGLE" is always popped as a whole rather than
            // stepped back in the browser history.
            val currentOption =  _status?.optJSONObject("currentOption")
            if(currentOption?.optString("history","").equals("SINGLE")){
                isSingleHistory = true
            }
        }

        // jsp pages and SINGLE entries are never stepped back inside the web view; for them the
        // caller receives the callback or "empty" instead.
        val needPop = contentsType == "jsp"  || isSingleHistory



        // 일단 현재의 히스토리 제거
        if (_hybridView != null && _hybridView!!.canGoBack() && !needPop) {
           

            // The JSON entry is popped before the browser goes back, so the callback below belongs
            // to the page being left.
            val current = popHistroy()

            // Browser History back
            _hybridView?.goBack()

    

    
            // Browser History로 back 하는데 JSON history가 없는 경우 오류 
            if(_historyStack.size > 0) {
                // When the stack is now empty, _status keeps the popped descriptor.
                _status = _historyStack.last()
            }
  


            // 콜백
            if (parameter!=null && contentsType == "vue" && current.has("currentCallback")) {
                // The left page's callback receives parameter, but only for vue content and only
                // when parameter is non-null.
                val callbackId = current.optString("currentCallback", "")
                if (callbackId.length > 0) {
                    _hybridView?.let {
                        val plugin = SHPPlugin(it)
                        plugin.callback(callbackId, parameter)
                    }
                }
            }
            return "remain"


        } else {
            // back할 히스토리가 없는 경우
            val current = popHistroy()

            // 해당 onResult를 콜한다
            if (current.has("currentCallback")) {
                // No in-view back is possible, so the popped entry's callback id is handed to the
                // caller to deliver.
                val callbackId = current.optString("currentCallback", "")
                if (callbackId.length > 0) {
                    return callbackId
                }
            }

            return "empty"
        }



    }

    fun executeDeviceStatus(status: SHSPNavigator.DeviceStatus, parameter: JSONObject) {
        _hybridView?.executeDeviceStatus(status, parameter)
    }

    // 현재 전꺼 스택 삭제
    open fun root(parameter: JSONObject): String {

        // Returns "unnecessary" when the in-page router was rewound to a root entry, or the root
        // entry's callback when the rewind empties the stack. It returns "empty" when no root is
        // found, and for non-vue pages it returns _callback or "empty".
        var callbackId = ""


        // 1. 현재 페이지 히스토리 검색
        val contentsType: String? = _status?.optString("contentsType", "")
        if (contentsType == "vue") {

            var findIdx = 0
            var findCount = false
            var breakIdx = 0
            for (idx in _historyStack.size - 1 downTo 0) {
                val curHistory = _historyStack[idx]
                val hisCurrent = curHistory.optJSONObject("currentOption")
                // Looks for the newest entry whose stored currentOption has "root" true. That
                // entry is removed together with everything above it.
                if (hisCurrent.optBoolean("root", false)) {

                    findCount = true
                    findIdx = idx

                    if (curHistory.has("currentCallback")) {
                        callbackId = curHistory.optString("currentCallback", "")
                    }

                    // With 5 entries and the root at index 1, breakIdx = -4, four entries are
                    // removed, one remains, and the router is sent go(-4).
                    breakIdx = _historyStack.size - findIdx
                    breakIdx *= -1

                    for (j in 0 until (breakIdx * -1)) {
                        _historyStack.removeLast()
                    }

                    break
                }
            }

            if (findCount) {
                // If entries remain, the page rewinds itself and delivers the callback. If the
                // root was at index 0, nothing remains and the callback id is returned for the
                // caller to use.
                if (_historyStack.size > 0) {
                    val goScript = "try{ window.SHPNavigator.router.go(${breakIdx}) } catch(e) { console.log(e); }"

                    activity?.runOnUiThread {
                        _hybridView?.evaluateJavascript(goScript) {

                            if(callbackId.isNotEmpty()){
                                _hybridView?.let {
                                    val plugin = SHPPlugin(it)
                                    plugin.callback(callbackId, parameter)
                                }
                            }
                        }
                    }
                    return "unnecessary"
                } else {
                    return callbackId
                }
            } else {
                return "empty"
            }
        } else {
            // JSP (history root 확인)
            val currentOption :JSONObject?= _status?.optJSONObject("currentOption")
            // jsp pages answer with the fragment's own _callback rather than a callback stored in
            // the history.
            if(currentOption?.optBoolean("root",false) == true){
                return _callback
            }   else{
                return "empty"
            }
        }

    }

    /**
     * vue pages re-render the current route through router.go(0); other pages reload the whole
     * document.
     */
    open fun refresh() {
        val contentsType: String? = _status?.optString("contentsType", "")
        if (contentsType == "vue") {
            _hybridView?.evaluateJavascript("window.SHPNavigator.router.go(0)", null)
        } else {
            _hybridView?.evaluateJavascript("window.location.reload()", null)
        }
    }

    /**
     * Reads the current page's menu and shows its notice. optString returns "" for a missing id,
     * so only a null _status stops at the first line; a missing menu or a false
     * showNoticeFromParam also ends it.
     */
    fun showNotice(activity: SHPHybridActivity) {
        val nId = _status?.optString("id") ?: return
        val item = SHSPNavigator.instance().menu(nId) ?: return
        if (!SHSPOneNoticeData.instance().showNoticeFromParam(item)) return
        val category = item.category
        SHSPOneNoticeData.instance().showNotice(
            nId,
            category,
            false,
            activity as AppCompatActivity,
            SHPHybridFragmentShowNoticeListener(activity)
        )
    }


    /**
     * The menu lookup serves only as an existence check before the popup is requested for the same
     * id.
     */
    fun showEventPopup(activity: SHPHybridActivity) {
        val nId = _status?.optString("id") ?: return
        SHSPNavigator.instance().menu(nId) ?: return
        SHSPOneEventPopupData.instance().showEventPopup(
            nId,
            activity as SHPHybridBaseActivity<*>,
            SHPHybridFragmentShowEventPopupListener(activity)
        )
    }

    fun showLaunchEvent(activity: SHPHybridActivity) {
        SHSPLaunchEvent.instance().showLaunchEvent(activity as SHPHybridBaseActivity<*>, _menuID)
    }

    fun onForeground() {
    }

    /**
     * Resizes the web view from the "aspectRatio" launch parameter, which is skipped when that
     * parameter is empty, and registers the view for capture when the captureEnabled property is
     * on.
     */
    override fun onResume() {
        super.onResume()
        onForeground()

        val view: View? = this._hybridView
        val param:String = this._parameter.optString("aspectRatio")
        resizeView(view, param)

        //캡처 설정
        if(SHSharedPlatform.instance()
                .booleanProperty("captureEnabled")) {
            SHSPCaptureUtil.instance().setWebView(_hybridView)
        }
    }

    override fun onPause() {
        super.onPause()
        // onBackground forwards the pause to the page as an onSHPBackground call.
        onBackground()
    }

    fun onSMSReceived(parameter: JSONObject) {
        // A new main-thread scope lets callers on any thread reach the WebView safely. The
        // parameter's JSON text is placed into the script as an object literal, and the try block
        // keeps pages that lack the function from throwing.
        CoroutineScope(Dispatchers.Main).launch {
            if (_hybridView == null) return@launch

            val script = "try{ onSMSReceived(" + parameter + "); } catch(e) {}"
            _hybridView?.evaluateJavascript(script, null)
        }
    }

    /**
     * Reflects _ready, which becomes false after doWait.
     */
    val isReady: Boolean
        get() = _ready

    fun doReload() {
        CoroutineScope(Dispatchers.Main).launch {
            if (_hybridView == null) return@launch

            // The page receives {staticValue, parameter} through onSHSPReload. A failure while
            // building the state is logged, and the script still runs with whatever was added.
            val state = JSONObject()
            try {
                state.put("staticValue", _static)
                state.put("parameter", _parameter)
            } catch (e: Exception) {
                SHSPLog.trace(e)
            }
            val script =
                "try{ onSHSPReload($state); } catch(e) { console.log( 'onSHSPReload excetion : ' + e); }"
            _hybridView?.evaluateJavascript(script, null)
        }
    }

    /**
     * Stops onPageFinished from running doReady again.
     */
    fun doWait() {
        _ready = false
    }

    /**
     * Delivers a result to the page. vue pages get either the named plugin callback or
     * SHPNavigator.onResult, but never both; jsp pages get the callback, when given, and
     * onSHSPResult; other contentsTypes get nothing. A null parameter is sent as {}.
     */
    fun onResult(parameter: JSONObject?, callback: String?) {
        val contentsType: String? = _status?.optString("contentsType", "")

 
        // For this one menu id, the bridge toast is closed and the stored bridge info cleared
        // before the result is delivered.
        if (_menuID.contains("ACXIS01010010")
        ) {
            SHSPMainUtil.instance().bridgeToastClose()
            SHSharedPlatform.instance().clearBridgeInfo()
        }

        if (contentsType == "vue") {
            var script = ""
            if (!callback.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    _hybridView?.let {
                        val plugin = SHPPlugin(it)
                        plugin.callback(callback, parameter)
                    }
                }
            } else {
                if (parameter == null) {
                    script = "try { SHPNavigator.onResult({}) } catch(e) { console.log(e) }"
                } else {
                    script = "try { SHPNavigator.onResult($parameter); } catch(e) { console.log(e) }"
                }

                CoroutineScope(Dispatchers.Main).launch {
                    if (_hybridView == null) return@launch
                    _hybridView?.evaluateJavascript(script, null)
                }
            }
        } else if (contentsType == "jsp") {
            // Unlike the vue branch, jsp pages receive onSHSPResult even when a callback was also
            // invoked.
            if (!callback.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    _hybridView?.let {
                        val plugin = SHPPlugin(it)
                        plugin.callback(callback, parameter)
                    }
                }
            }

            val script = if (parameter == null) {
                "try { onSHSPResult({}); } catch(e) {}"
            } else {
                "try { onSHSPResult($parameter); } catch(e) {}"
            }
            CoroutineScope(Dispatchers.Main).launch {
                if (_hybridView == null) return@launch
                _hybridView?.evaluateJavascript(script, null)
            }
        }
    }

    /**
     * These three hooks each send a fixed, try-wrapped call with an empty object on the main
     * thread, and do nothing once the view is gone.
     */
    fun onClose() {
        CoroutineScope(Dispatchers.Main).launch {
            if (_hybridView == null) return@launch
            val script = "try { onSHSPClose({}); } catch(e) {}"
            _hybridView?.evaluateJavascript(script, null)
        }
    }

    fun onRefresh() {
        SHSPLog.d("Status", "try { onSHSPRefresh({}); } catch(e) {}")
        CoroutineScope(Dispatchers.Main).launch {
            if (_hybridView == null) return@launch
            val script = "try { onSHSPRefresh({}); } catch(e) {}"
            _hybridView?.evaluateJavascript(script, null)
        }
    }

    fun onBackground() {
        SHSPLog.d("Status", "try { onSHPBackground({}); } catch(e) {}")
        CoroutineScope(Dispatchers.Main).launch {
            if (_hybridView == null) return@launch
            val script = "try { onSHPBackground({}); } catch(e) {}"
            _hybridView?.evaluateJavascript(script, null)
        }
    }

    /**
     * Sets the view's height to aspectRatio times the screen width in pixels, with width matching
     * the parent. For example, a 1080 px wide screen and "0.5" give 540 px. The value must parse
     * as a float, since toFloat throws on anything else.
     */
    fun resizeView(view: View?, aspectRatioStr: String) {
        
        if (SHSStringUtil.isEmptyString(aspectRatioStr)) return 

        view?.isFocusable = false
        val aspectRatio = aspectRatioStr.toFloat()

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        // Dividing by 1 leaves the scale equal to the screen width, so the height is just width
        // times ratio.
        val scale = screenWidth.toFloat() / 1.toFloat()
        val height = (1 * aspectRatio * scale).roundToInt()

        view?.measure(screenWidth, height)
        // LinearLayout parameters are used, so the view's parent is expected to be a LinearLayout.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        view?.layoutParams = params
        view?.isFocusable = true
    }

    fun isInvocationLoadComplete(): Boolean {
        return _invocationLoadComplete
    }

    /**
     * Errors are forwarded only when this fragment was opened as an event popup.
     */
    fun onEventPopupError() {
        if (_isEventPopupCall) {
            _eventPopupListener?.onError()
        }
    }

    private fun injectJs(view: WebView) {
        try {
            if (findTitleKey.isEmpty()) {
                findTitleKey = "code"
            }
            // One regex replace statement is made per key of findTitleConvert. For example,
            // {"AB-":""} becomes codeName.replace(/AB-/gi, '');, which removes every
            // case-insensitive match.
            val CONVERT_TEMPLATE = "codeName = codeName.replace(/%s/gi, '%s');"
            val TEMPLATE =
                "var pushState = history." + "pushState;" + "var replaceState = history.replaceState;" + "history.pushState = function() {" + "    pushState.apply(history, arguments);" + "    window.dispatchEvent(new Event('pushstate'));" + "    window.dispatchEvent(new Event('locationchange'));" + "};" + "history.replaceState = function() {" + "    replaceState.apply(history, arguments);" + "    window.dispatchEvent(new Event('pushstate'));" + "    window.dispatchEvent(new Event('locationchange'));" + "};" + "window.addEventListener('popstate', function() {" + "    window.dispatchEvent(new Event('locationchange'));" + "});" + "window.addEventListener('locationchange', function() {" + "    var url = window.location.href;" + "%s" + "    var codeName = code;" + "%s" + "    codeName = decodeURI(codeName);" + "    location.href = 'shspinterface://MultiWebView.setTitle?title='+codeName; });"
            val SCRIPT = "(function() { " + TEMPLATE + "})()"
            // split(...)[1] takes everything after the first occurrence of the key. For
            // "…?code=XYZ" the code is "XYZ"; any later query parameters stay attached.
            val codeQuery = String.format("    var code = url.split(\"%s=\")[1];", findTitleKey)
            var codeCovert = StringBuilder()
            // Without conversion rules, a single fixed regex replacement is used.
            if (findTitleConvert.isEmpty()) {
                codeCovert = java.lang.StringBuilder("codeName = codeName.replace(/CRIX./gi, '');")
            } else {
                val json = JSONObject(findTitleConvert)
                val count = json.length()
                for (i in 0 until count) {
                    val key: String = json.names()!!.getString(i)
                    if (key.isNotEmpty()) {
                        val findCode = String.format(
                            CONVERT_TEMPLATE, key, json.getString(
                                json.names()!!.getString(i)
                            )
                        )
                        codeCovert.append(findCode)
                    }
                }
            }
            // The two %s slots in TEMPLATE are filled in order, first the code query and then the
            // conversion statements.
            val js = String.format(SCRIPT, codeQuery, codeCovert.toString())
            // A javascript: URL runs the script inside the current page rather than navigating
            // away.
            view.loadUrl("javascript:$js")
        } catch (e: Exception) {
            // Invalid findTitleConvert JSON ends up here, so no script is injected and the page is
            // left unchanged.
            SHSPLog.d("DKLog", "[] injectJs: " + e.message)
        }
    }

    /**
     * Only affects setups made after this call, since initialize copies _isScroll once.
     */
    fun useScroll(use: Boolean) {
        _isScroll = use
    }

    /**
     * Must be called before the matching page finishes loading, because injectJs reads both values
     * at that time.
     */
    fun setFindTitleCode(findKey: String, convertKey: String) {
        findTitleKey = findKey
        findTitleConvert = convertKey
    }

    /**
     * The flag is set before the view is torn down. The reference is then cleared, so later
     * JavaScript helpers do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        try {
            SHSPLog.d("DKLog", "[SHPHybridFragment] onDetach: ")
            if (_hybridView != null) {
                _hybridView?.isDestoryParent = true
                _hybridView?.removeAllViews()
                _hybridView?.destroy()
                _hybridView = null
            }
        } catch (e: java.lang.Exception) {
            SHSPLog.trace(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            SHSPLog.d("DKLog", "[SHPHybridFragment] onDestroyView: $_menuID")
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }


    override fun setCollector(){
    }

    // History Function
    val _backController = ArrayList<JSONObject>()

    /**
     * Records an {id, controller} pair; duplicate ids are kept as separate entries.
     */
    @Throws(JSONException::class)
    fun registerBackController(id: String, controller: String) {
        val map = JSONObject()
        map.put("id", id)
        map.put("controller", controller)
        _backController.add(map)
    }

    /**
     * Removes only the newest entry with the given id; an unknown id changes nothing.
     */
    fun removeCloseController(id: String) {


        for (idx in _backController.size - 1 downTo 0) {
            val curHistory = _backController[idx]
            val hisId = curHistory.optString("id", "")
            if (hisId == id) {
                _backController.removeAt(idx)
                break
            }
        }


    }

    /**
     * Mutates the given object in place by adding the three keys, then pushes that same instance.
     * This is why _status, which is the pushed instance, shows currentOption and currentCallback
     * afterwards.
     */
    fun addHistory(histroy: JSONObject, parameter:JSONObject, option: JSONObject, callback: String) {
        histroy.put("deliveryParameter", parameter)
        histroy.put("currentOption", option)
        histroy.put("currentCallback", callback)

        _historyStack.add(histroy)

        // Logs the whole stack, newest last, after every push.
        val historys = StringBuffer()
        historys.append("Navigation.fragment.history [" + _historyStack.size + "]\n")
        val size: Int = _historyStack.size
        (0 until size).forEach {
            val hisi: JSONObject = _historyStack[it]
            historys.append(
                "id:" + hisi.optString("id") + ", callback:" + hisi.optString("currentCallback") + ", option:" + hisi.optJSONObject("option") + "\n"
            )
        }
        SHSPLog.d("SHPNavigation", historys.toString())
    }

    /**
     * Returns the removed top entry. On an empty stack it returns a new empty JSONObject, which
     * has no currentCallback, so callers fall through to their "empty" paths.
     */
    fun popHistroy(): JSONObject {
        if (_historyStack.size > 0) {
            val last = _historyStack.removeLast()
            val historys = StringBuffer()
            historys.append("Navigation.fragment.history [" + _historyStack.size + "]\n")
            val size: Int = _historyStack.size
            (0 until size).forEach {
                val hisi: JSONObject = _historyStack[it]
                historys.append(
                    "id:" + hisi.optString("id") + ", callback:" + hisi.optString("currentCallback") + ", option:" + hisi.optJSONObject("option") + "\n"
                )
            }
            SHSPLog.d("SHPNavigation", historys.toString())

            return last

        } else {
            val historys = StringBuffer()
            historys.append("Navigation.fragment.history [" + _historyStack.size + "]\n")
            SHSPLog.d("SHPNavigation", historys.toString())
        }

        return JSONObject()
    }

    /**
     * Notified when the page is ready; the listener is handed to doReady, which receives this
     * fragment.
     */
    fun interface EventListener {
        fun onHybridReady(fragment: SHPHybridFragment?)
    }

    /**
     * Ties web view load and error events to the fragment's ready, bridge and event-popup state.
     * Because it is an inner class, it reads the fragment's fields live.
     */
    open inner class SHPWebViewClient constructor(_enabledIndicator: Boolean) :
        SHPCommonWebViewClient(_enabledIndicator) {

        private val INTENT_PROTOCOL_START = "intent:"
        private val INTENT_PROTOCOL_INTENT = "#Intent;"
        private val INTENT_PROTOCOL_PACKAGE = "package="
        private val INTENT_PROTOCOL_END = ";end;"
        private val GOOGLE_PLAY_STORE_PREFIX = "market://details?id="
        private val DOMAIN_FACEBOOK = "facebook.com"
        private val DOMAIN_TWITTER = "twitter.com"
        private val screenId = ""
        private val prdCode = ""







        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Arms onPageFinished to run the ready step for this load.
            _start = true
            SHSPLog.e("HybridFragment", "PageStarted : $url")
        }

        override fun onPageFinished(view: WebView, url: String) {
            SHSPLog.e("HybridFragment", "PageFinished : $url")
            // Needs both a preceding start and _ready. A second finish for the same start
            // therefore skips the ready step, because _start is cleared first.
            if (_start) {
                if (_ready) {
                    _start = false
                    SHSPLog.e("HybridFragment", "PageFinished _ready true")
                    // doReady always returns true, so _ready stays true here.
                    _ready = doReady(_hybridView, _static, _parameter, _listener, this@SHPHybridFragment)

                    // Only jsp pages bridge on load finish; vue pages bridge after each router
                    // script in navigation.
                    if (_status?.optString("contentsType", "") == "jsp") {
                        doBridge(_hybridView, _status?.optString("id", "") ?: "")
                    }
                }
            }
            // Reported on every finish of an event popup page, including finishes after earlier
            // errors.
            if (_isEventPopupCall && _eventPopupListener != null) {
                _invocationLoadComplete = true
                _eventPopupListener?.onSuccess()
            }

            // Title injection runs only on URLs containing this fixed coin-list path.
            if (url.contains("web.upbit.com/coin_list")) {
                SHSPLog.d("HybridFragment", "injectJs : $url")
                injectJs(view)
            }
            hideDirect()
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            // Proceeds past the certificate error only when the debugging property is on or the
            // test-server flag is set. The error is logged and reported to the event popup in
            // every case.
            if (SHSharedPlatform.instance().booleanProperty("debugging") || SHSPConstants.TEST_SERVER) {
                handler.proceed()
            }
            SHSPLog.e("HybridFragment", "onReceivedSslError : $error")
            onEventPopupError()
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // The status code is logged only on Android N and later; hideDirect runs on every
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SHSPLog.e("HybridFragment", "onReceivedHttpError : " + errorResponse.statusCode)
            }
            hideDirect()
        }

        /**
         * This form is the older error callback; the request-based form below also reports to the
         * event popup and calls hideDirect.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            SHSPLog.e("HybridFragment", "onReceivedError : $description[CODE:$errorCode]")
            onEventPopupError()
            hideDirect()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SHSPLog.e(
                    "HybridFragment",
                    "onReceivedError : " + error.description + "[CODE:" + error.errorCode + "]"
                )
            }
            onEventPopupError()
            hideDirect()
        }

        @Deprecated("")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            SHSPLog.d("HybridFragment", "shouldOverrideUrlLoading : $url")
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if ((url.contains(DOMAIN_TWITTER) && url.contains("tweet/complete"))
                    || (url.contains(DOMAIN_FACEBOOK) && url.contains("return/close"))
                ) {
                    SHSPNavigator.instance().close(requireActivity(), null)
                }
            }
            // LINK_STYLE "EXTERNAL" opens the system browser and "INTERNAL" opens the in-app
            // browser, and both keep the web view from loading the URL. Any other value, or no
            // key, falls back to the base client.
            val linkStyle = _parameter
            if (linkStyle != null && linkStyle.has("LINK_STYLE")) {
                val style = linkStyle.optString("LINK_STYLE", "DEFAULT")
                if (style == "EXTERNAL") {
                    SHSPDevice.instance().openBrowser(requireActivity(), url)
                    return true
                }
                if (style == "INTERNAL") {
                    SHSPDevice.instance().openInternalBrowser(requireActivity(), "", url)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            url: String
        ): WebResourceResponse? {


            return super.shouldInterceptRequest(view, url)
        }

    }


    companion object {

        /**
         * Applies the snapshot to the view. It sets the cache mode, background, zoom controls,
         * scroll behaviour, client, layer type, popup flags, direct parameters, plugin interface
         * and listeners, then extends the user agent with the environment.
         */
        @JvmStatic
        fun setHybridView(
            hybridView: SHPHybridView,
            initData: HybridViewInitialData
        ) {
            val settings = hybridView.settings

            // Only turns caching off; true leaves the view's current cache mode unchanged.
            if (!initData.cacheEnabled) {
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }

            if (initData.transparent) {
                hybridView.setBackgroundColor(Color.TRANSPARENT)
            }

            if (initData.disabledZoom) {
                settings.displayZoomControls = false
            }

            hybridView.setScrollInScrollView(initData.isScroll)
            hybridView.isInBoxScroll = initData.isInBoxScroll

            hybridView.webViewClient = initData.webViewClient

            // hwAccerlator false forces software rendering for the whole view.
            hybridView.setLayerType(
                if (initData.hwAccerlator) View.LAYER_TYPE_HARDWARE
                else View.LAYER_TYPE_SOFTWARE, null
            )

            hybridView.isEventPopupCall = initData.isEventPopupCall
            hybridView.disabledEventClose = initData.disabledEventClose

            hybridView.direct = initData.direct
            hybridView.directParam = initData.directParam

            // Set Plugin
            initData.plugin?.let{ plugin ->
                plugin.setHybridView(hybridView)
                // The plugin is exposed to page JavaScript as a global object under pluginName.
                hybridView.addJavascriptInterface(plugin, initData.pluginName)
            }


            // Set Scroll Listener
            initData.scrollListener?.let( hybridView::setOnScrollChangeListener)

            // Set Event Popup Listener
            initData.eventPopupListener?.let { hybridView.eventPopupListener = it }



            var envString: String
            // Unknown or missing environments are labelled as DEVELOP.
            when (SHSharedPlatform.instance().stringProperty("environment")) {
                "PRODUCT" -> envString = "SHPEnvPRODUCT"
                "TEST" -> envString = "SHPEnvTEST"
                "DEVELOP" -> envString = "SHPEnvDEVELOP"
                else -> envString = "SHPEnvDEVELOP"
            }

            // For example, the "TEST" environment appends ";SHPAndroid;SHPEnvTEST" to the existing
            // user agent.
            val userAgentString = settings.userAgentString
            settings.userAgentString = StringBuffer(userAgentString)
                .append(";SHPAndroid").append(";$envString").toString()

            // Profile End
            SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("SHPHybridActivity init")
            // Closes the init profiling step and opens the load step; the page load itself is
            // started by runHybridView.
            SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("Hybrid loadUrl")
        }

        /**
         * Picks the URL in priority order: a LOCAL static location loads from app assets; an empty
         * category or a non-empty contentsType loads url as given; useAsIsData joins the
         * category's domain; otherwise the status target's domain is used. Each branch loads at
         * most once.
         */
        @JvmStatic
        fun runHybridView(
            hybridView: SHPHybridView,
            initData: HybridViewInitialData
        ){
            if ("LOCAL" == initData.static?.optString("LOCATION")) {
                val webViewHeader = initData.webViewHeader
                hybridView.loadUrl("file:///android_asset/html/${initData.url}", webViewHeader)
            } else {
                // Both isEmptyCate and a non-empty contentsType treat url as already complete and
                // send the headers with it.
                if (initData.isEmptyCate) {
                    hybridView.loadUrl(initData.url, initData.webViewHeader)
                } else {
                    if(!initData.contentsType.isNullOrEmpty() )
                    {
                        // 타겟 URL 풀주소로 오는 경우 바로 이동
                        hybridView.loadUrl(initData.url, initData.webViewHeader)
                        return
                    }

                    val sharedPlatform = SHSharedPlatform.instance()
                    if (sharedPlatform.useAsIsData) {
                        // contentsWas takes precedence, and category is used only when contentsWas
                        // is empty.
                        val contentsWas = if (TextUtils.isEmpty(initData.contentsWas)) initData.category else initData.contentsWas
                        val url = SHSPConstants.domain(contentsWas)
                        if (TextUtils.isEmpty(initData.getParameter)) {
                            val webViewHeader = initData.webViewHeader
                            SHSPLog.d(
                                "DKLog",
                                "[] initialize: " + webViewHeader[url + "/" + initData.url]
                            )
                            hybridView.loadUrl("$url/${initData.url}", initData.webViewHeader)
                        } else {
                            hybridView.loadUrl("$url/${initData.url}?${initData.getParameter}", initData.webViewHeader)
                        }
                    } else {
                        val status = initData.status
                        var targetUrl = status?.optString("target", "")
                        val contentsType = status?.optString("contentsType", "")
                        // The category replaces only an empty target. A null status leaves
                        // targetUrl null, and then nothing is loaded.
                        if (targetUrl != null && targetUrl.isEmpty()) {
                            targetUrl = initData.category
                        }
                        if(contentsType!=null){
                            hybridView.contentsType = contentsType
                        }
                        if( !targetUrl.isNullOrEmpty()){

                            // 로컬 테스트용 코드 추가
                            var urlFull = ""

                            // 로컬 개발용 사용 Y 이면 , 로컬 URL을 사용한다 .
                            if("Y" == SHSPPreference(hybridView.context).getString("DEMO_NAVIGATOR","USE_LOCAL_URL")
                                && targetUrl == SHSPPreference(hybridView.context).getString("DEMO_NAVIGATOR","LOCAL_TARGET")) {

                                // A matching local preference replaces the domain. Unlike the
                                // useAsIsData branch, no "/" is inserted between the base and url.
                                urlFull =  SHSPPreference(hybridView.context).getString("DEMO_NAVIGATOR","LOCAL_URL") + initData.url
                            }
                            else {
                                 urlFull = SHSPConstants.domain(targetUrl) + initData.url
                            }

                            SHSPLog.d("jdoe","하이브리드 loadUrl, target : ${targetUrl} , url : ${urlFull}")



                            //고도화 로컬 개발 테스트용 추가
                            val devProjectJson = SHSharedPlatform.instance().devProjectJson
                            // When a development project is selected, a label is overlaid on the
                            // web view for every target entry that matches the current target and
                            // environment.
                            val project = devProjectJson?.getSelectedProject()
                            Heungsoo.logcat("project : ${project}")

                            if (project != null) {

                                val targets =  project.targetList
                                var environmentPro = SHSharedPlatform.instance().stringProperty("environment")

                                val environmentFront = SHSharedPlatform.instance().stringProperty("frontEnvironment")
                                // A non-empty frontEnvironment property overrides environment for
                                // this match.
                                if(!TextUtils.isEmpty(environmentFront)){
                                    environmentPro = environmentFront
                                }

                                for(target in targets) {

                                    if(environmentPro == target.environment &&  targetUrl == target.target){
                                        Heungsoo.logcat("프로젝트팀 개발화면 표시")
                                        val infoTextView = TextView(hybridView.context)
                                        var currentUrl = ""
                                        if(urlFull.lastIndexOf("/") > -1 &&  urlFull.length > 1 ) {
                                            currentUrl =  urlFull.substring(urlFull.lastIndexOf("/") + 1)
                                        }




                                        infoTextView.text = "고도화 개발화면 : " + project.path + "\n" + currentUrl
                                        infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                                        hybridView.addView(infoTextView)
                                    }
                                }
                            }


                            // This branch loads without webViewHeader.
                            hybridView.loadUrl(urlFull)
                        }
                    }
                }
            }
        }

        /**
         * Schedules doReadyLambda on the main thread and returns true at once, before the ready
         * work has run.
         */
        @JvmStatic
        fun doReady(
            hybridView: SHPHybridView?,
            static: JSONObject,
            parameter: JSONObject,
            listener: EventListener?,
            fragment: SHPHybridFragment?
        ): Boolean {
            CoroutineScope(Dispatchers.Main).launch {
                doReadyLambda(hybridView, static, parameter, listener, fragment)
            }
            return true
        }

        /**
         * Schedules doBridgeLambda for the menu id on the main thread and returns immediately.
         */
        @JvmStatic
        fun doBridge(hybridView: SHPHybridView?, menuID: String) {
            CoroutineScope(Dispatchers.Main).launch {
                doBridgeLambda(hybridView, menuID)
            }
        }
    }
}
