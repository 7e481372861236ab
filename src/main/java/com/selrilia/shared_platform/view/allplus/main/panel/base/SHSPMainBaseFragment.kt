/*
 * Base for main-screen panel fragments: it fixes the lifecycle order of the subclass hooks, tracks
 * one scroll view per panel code, and turns scroll changes into per-view callbacks and top-button
 * visibility. Subclasses register a scroll view through addScrollView, which attaches the
 * listener. They register target views through setScrollCallbackListener. The first-banner
 * download and the main-content load each set a completion flag, and the skeleton is hidden once
 * both flags are true. Clicks made through setOneClickListener share one global throttle.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.base

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPBaseFragment
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.utils.SHSPDownloaderPoolOne
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.allplus.main.SHSPMainBaseActivity
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

abstract class SHSPMainBaseFragment : SHSPBaseFragment() {

    /**
     * Keys scrollViewMap and the banner preference key, and is compared with the activity's
     * currentPanelIndex; -1 makes addScrollView ignore the view.
     */
    abstract val pannelCode: Int
    abstract val pannelName: String

    var requestResumeData = false

    var firstBannerLoadComplate = false
    var mainContentsLoadComplate = false

    var isShowPannel = false

    var isSkeletonFinish = false

    var mPopupTitle : String? = null

    var menuId : String ? = ""

    var requestContentsOpenMain = false

    protected open fun setScrollListener() {
        // Only this panel's entry is read, so a subclass must call addScrollView before this
        // listener can be attached.
        var scrollView = scrollViewMap[pannelCode]

        if(scrollView != null) {
            val vto = scrollView.viewTreeObserver
            if(vto != null) {
                vto.addOnScrollChangedListener {
                    val sy = scrollView.scrollY
                    for((key, pairValue) in scrollCallbackListByView) {
                        // MEMBERSHIP_BOOST is a persistent callback: on every scroll it gets the
                        // current scrollY while bottom-visible, or -999 when not, and it is never
                        // removed.
                        if(key == "MEMBERSHIP_BOOST") {
                            if(SHSPMainUtil.instance().isViewVisibleBottom(pairValue.first)) {
                                pairValue.second.bottomMatch(sy)
                            } else {
                                pairValue.second.bottomMatch(-999)
                            }
                        } else {
                            // Other keys are one-shot: they fire the first time their view is
                            // centre-visible and are then dropped. Only one such callback can fire
                            // per scroll event.
                            if(SHSPMainUtil.instance().isViewVisibleCenter(pairValue.first)) {
                                pairValue.second.bottomMatch(sy)
                                scrollCallbackListByView.remove(key)
                                // The break is required because the map was just modified;
                                // advancing its iterator after remove would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }

                    }

                    context?.let { context ->
                        when(context) {
                            is SHSPMainBaseActivity -> {
                                // Only the panel currently shown in the activity drives the top
                                // button, so hidden panels scrolling cannot toggle it.
                                if(context.currentPanelIndex == pannelCode) {
                                    if(sy > 0) {
                                        context.showTopButton()
                                    } else {
                                        context.hideTopButton()
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    open fun setScrollY(scrollView: ScrollView, scrollY: Int) {
        // Animates from the current offset to the target over 300 ms, calling scrollTo on each
        // frame; horizontal position is always reset to 0.
        val scrollXAnimator = ValueAnimator.ofInt(scrollView.scrollY, scrollY).apply {
            duration = 300
        }
        scrollXAnimator.addUpdateListener { valueAnimator ->
            scrollView.scrollTo(0, valueAnimator.animatedValue as Int)
        }
        scrollXAnimator.start()
    }

    // 샹단으로 스크롤
    open fun setScrollTop(scrollView: ScrollView) {
        setScrollY(scrollView, 0)
    }

    var scrollViewMap : HashMap<Int, View> = HashMap()

    protected open fun addScrollView(scrollView: View?) {
        // A null view or unset panel code registers nothing. onCreateView passes null, so the real
        // registration must come from the subclass.
        if(scrollView == null || pannelCode == -1) return
        scrollViewMap.put(pannelCode, scrollView)

        setScrollListener()
    }

    var scrollCallbackListByView : HashMap<String, Pair<View, ScrollCallbackListener>> = HashMap()

    open fun setScrollCallbackListener(view: View, key: String, listener: ScrollCallbackListener) {
        // A second call with the same key replaces the earlier view and listener.
        scrollCallbackListByView[key] = Pair<View, ScrollCallbackListener>(view, listener)
    }

    open fun updateScrollCallbackListener(view: View, key: String) {
        // Swaps in a new view but keeps the listener already stored; an unknown key is ignored
        // rather than created.
        if(scrollCallbackListByView.containsKey(key)) {

            val pair = scrollCallbackListByView[key]
            pair?.let {
                setScrollCallbackListener(view, key, it.second)
            }

        }
    }



    // 지연에 따른 multi 클릭 방지 (한번만 실행해주고 지연 후 다시 처리됨)
    class OneClickListener(
        private var interval: Int = 1000,
        private val onOneClick: (View) -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            try {
                val shared = SHSharedPlatform.instance()
                // lastClickTime lives on the shared platform singleton, so the throttle spans
                // every view using this listener. Example: a click at 5000 ms is accepted, one at
                // 5600 ms is dropped (600 < 1000), and one at 6100 ms is accepted.
                if (SystemClock.elapsedRealtime() - shared.lastClickTime < interval) {
                    return
                }
                shared.lastClickTime = SystemClock.elapsedRealtime()
            } catch (e: Exception) {
            }
            // If reading or writing the shared time throws, the click is still delivered
            // unthrottled. v must be non-null here.
            onOneClick(v!!)
        }
    }

    open fun View.setOneClickListener(onClick: (View) -> Unit) {
        this.setOnClickListener(OneClickListener(onOneClick = onClick))
    }

    /**
     * The extension above compiles to the same JVM signature (View, Function1), so this wrapper
     * needs its own JVM name to avoid a clash.
     */
    @JvmName("setOneClickListenerOn")
    fun setOneClickListener(view: View, onClick: (View) -> Unit) = view.setOneClickListener(onClick)

    protected abstract fun bindSection()
    protected abstract fun addApiListener()
    protected abstract fun requestAssetData()
    protected abstract fun removeApiListener()
    protected open fun setClickEvent() {}
    open fun setRollingBannerAutoScroll(enable : Boolean) {}
    protected open fun hideSkeletonView() {
        activity?.let {

            when(it){
                is SHSPMainBaseActivity -> {
                }
            }
        }

    }
    protected open fun showSkeletonView() {

    }
    var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    var mCenterPopupListener : SHSPCenterPopupListener?= null
    var mBottomSheetPopupListener : SHSPBottomSheetPopupListener ? =null

    var mData : JSONArray ?= null
    var mObjectData : JSONObject ?= null

    interface SHSPCenterPopupListener {
        fun close(isCancel : Boolean);
    }

    interface SHSPBottomSheetPopupListener {
        fun close(refresh : Boolean, delayDim : Boolean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        // Order matters: views are bound before click events and API listeners attach. Data is
        // requested only later, in onViewCreated, once the view exists.
        bindSection()

        addScrollView(null)

        setClickEvent()

        addApiListener()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestAssetData()
    }


    override fun onDestroyView() {
        // API listeners are removed before the superclass tears the view down, so no response
        // arrives for a destroyed view.
        removeApiListener()

        super.onDestroyView()
    }


    protected open fun downloadFirstBannerImage(pannelCode : Int) {
        val preference = SHSPPreference(context)

        // The panel code is appended directly, e.g. code 3 reads "MAIN_BANNER_IMAGEURL_DATASET3".
        val key = "MAIN_BANNER_IMAGEURL_DATASET" + pannelCode
        val imageFirstSet = preference.getStringSet("SHARED_COMMON_SETTING", key)

        if(imageFirstSet != null && imageFirstSet.size > 0) {
            var first = imageFirstSet.first()
            first?.let {
                try {
                    // Relative paths are joined to the image domain: "/img/a.png" and "img/a.png"
                    // both become domain + "/img/a.png", while "http…" URLs are used unchanged.
                    if(!first.startsWith("http")) {
                        first = if(first.startsWith("/")) {
                            SHSPConstants.getImageDomain() + first
                        } else {
                            SHSPConstants.getImageDomain() + "/" + first
                        }
                    }

                    // True when subChannel is "02" or "03", and is passed through to the download
                    // call.
                    val isAuth = ("02" == SHSharedPlatform.instance().stringProperty("subChannel")) || ("03" == SHSharedPlatform.instance().stringProperty("subChannel"))

                    SHSPDownloaderPoolOne.instance().downloadCache(context, first,  object : SHSPDownloaderPoolOne.ResultListener {
                        override fun onDownloadFinished(downloadFile: File) {
                            // Every outcome (downloaded, failed, served from cache, thrown) marks
                            // the banner done. The skeleton hides here only if the main contents
                            // have already finished loading.
                            firstBannerLoadComplate = true
                            if(mainContentsLoadComplate) {
                                hideSkeletonView()
                            }

                        }

                        override fun onDownloadFailed(exception: Exception) {
                            firstBannerLoadComplate = true
                            if(mainContentsLoadComplate) {
                                hideSkeletonView()
                            }

                        }

                        override fun onCacheFile(cacheFile: File) {
                            firstBannerLoadComplate = true
                            if(mainContentsLoadComplate) {
                                hideSkeletonView()
                            }

                        }

                    }, isAuth)
                } catch (e: Exception) {
                    firstBannerLoadComplate = true
                    if(mainContentsLoadComplate) {
                        hideSkeletonView()
                    }
                }

            }
        } else {
            // With no stored URLs there is nothing to wait for, so the banner counts as loaded at
            // once.
            firstBannerLoadComplate = true
            if(mainContentsLoadComplate) {
                hideSkeletonView()
            }
        }
    }

    interface ScrollCallbackListener {
        /**
         * Receives the scroll offset, or -999 for the MEMBERSHIP_BOOST entry while its view is not
         * bottom-visible.
         */
        fun bottomMatch(scrollY: Int)
    }

}
