/*
 * Shows a marketing animation as a hybrid web view laid over a given FrameLayout, sized and placed
 * from JSON parameters, and removes it on a close result, an error or a tap on a dismiss button.
 * showLottie reads the parameters and registers the animation path in the shared playLottieList
 * map so the same path is not shown twice. It then builds the container views, writes the computed
 * view id and size back into param, and hands it to SHSPMainUtil.initHybridView. When the hybrid
 * fragment arrives, the layout fades in and an invocation listener waits for a result.
 * dismissLottie either removes the views at once on error or fades them out first, and
 * removeLottie detaches them. The class is reached through a lazily created singleton, and the map
 * lives in the companion, so every caller shares it.
 */
package com.selrilia.shared_platform.view.allplus.main.util

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.fragment.app.FragmentActivity

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPInterceptTouchLayout
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment

import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * Lottie에 관련된 Util
 */
class SHSPLottieUtil {

    /**
     * Clears every recorded path. removeLottie only sets an entry to false and keeps its key, so
     * this is the only way a path that was already shown can pass the duplicate check in
     * showLottie again.
     */
    fun resetLottieData() {
        playLottieList.clear()
    }

    /**
     *  하이브리드 화면에서 팝업/로띠 최초 호출 시 프레임 생성
     */
    fun showLottie(activity: FragmentActivity?, parentLayout: FrameLayout, param: JSONObject) {
        // A null activity does nothing and leaves playLottieList unchanged.
        if (activity == null) {
            return
        }
        // Any exception during setup is only logged below. By then the path may already be
        // registered and views may already be attached to parentLayout.
        try {

            // 데이터 파싱
            val width = param.optInt(SHSPLottieUtil.KEY_LOTTIE_WIDTH,100)
            // width and height are percentages of the available area, each defaulting to 100. For
            // example, width 50 on a 1080 px base gives 540 px below.
            val height = param.optInt(SHSPLottieUtil.KEY_LOTTIE_HEIGHT,100)
            val timer = param.optLong(SHSPLottieUtil.KEY_LOTTIE_TIMER,30)
            // position is one of the string codes "1" to "9" defined in the companion. A missing
            // key means centered.
            val position = param.optString(SHSPLottieUtil.KEY_LOTTIE_POSITION,SHSPLottieUtil.KEY_LOTTIE_POSITION_CENTERCENTER)
            val clickEnabled = param.optBoolean(SHSPLottieUtil.KEY_LOTTIE_CLICK_ENABLED,false)
            val type = param.optString(SHSPLottieUtil.KEY_LOTTIE_TYPE,"1")
            val aniPath = param.optString(SHSPLottieUtil.KEY_LOTTIE_ANI_PATH,"")
            val absoluteEnabled = param.optBoolean(SHSPLottieUtil.KEY_LOTTIE_ABSOLUTE_ENABLED,false)
            val absoluteTop = param.optInt(SHSPLottieUtil.KEY_LOTTIE_ABSOLUTE_TOP,0)
            val absoluteBottom = param.optInt(SHSPLottieUtil.KEY_LOTTIE_ABSOLUTE_BOTTOM,0)
            val absoluteLeft = param.optInt(SHSPLottieUtil.KEY_LOTTIE_ABSOLUTE_LEFT,0)
            val absoluteRight = param.optInt(SHSPLottieUtil.KEY_LOTTIE_ABSOLUTE_RIGHT,0)

            // Without an animation path nothing is shown and nothing is registered.
            if (aniPath.isEmpty()) {
                return
            }

            // aniPath is the duplicate key. A second call with the same path is ignored, even
            // after the first was dismissed, until resetLottieData runs.
            if (playLottieList.containsKey(aniPath)) {
                return
            }

            // Registered before any view is built, so a repeated call during setup is already
            // rejected.
            playLottieList[aniPath] = false

            // The id derived from aniPath names the invocation listener registered and removed
            // below. An empty result falls back to a fixed id.
            var webviewId = SHSPFileUtil.extractFileNameWithoutExt(aniPath)

            if (webviewId.isEmpty()) {
                webviewId = "MarkettingAnimation"
            }

            // lottieRootLayout is attached only in absolute mode. Otherwise it stays detached and
            // is passed along only so the dismiss path can choose which view to remove.
            val lottieRootLayout = FrameLayout(activity)
            val lottieLayout = SHSPInterceptTouchLayout(activity)

            // Touch interception is switched on exactly when clickEnabled is false.
            lottieLayout.setInterceptTouch(!clickEnabled)
            // Stays invisible until the fade-in that follows hybrid view setup.
            lottieLayout.visibility = View.INVISIBLE

            // 위치 값 세팅
            var gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            // An unknown code keeps the top-center default set above, which differs from the
            // centered default used when the key is missing.
            when(position) {
                KEY_LOTTIE_POSITION_TOPLEFT -> { gravity = Gravity.LEFT or Gravity.TOP }
                KEY_LOTTIE_POSITION_TOPCENTER -> { gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP }
                KEY_LOTTIE_POSITION_TOPRIGHT -> { gravity = Gravity.RIGHT or Gravity.TOP }
                KEY_LOTTIE_POSITION_CENTERLEFT -> { gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL }
                KEY_LOTTIE_POSITION_CENTERCENTER -> { gravity = Gravity.CENTER }
                KEY_LOTTIE_POSITION_CENTERRIGHT -> { gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL }
                KEY_LOTTIE_POSITION_BOTTOMLEFT -> { gravity = Gravity.LEFT or Gravity.BOTTOM }
                KEY_LOTTIE_POSITION_BOTTOMCENTER -> { gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM }
                KEY_LOTTIE_POSITION_BOTTOMRIGHT -> { gravity = Gravity.RIGHT or Gravity.BOTTOM }
            }

            var sizeW = 0
            var sizeH = 0

            // 절대좌표 사용여부에 따라 분리처리
            if (!absoluteEnabled) {
                // The height base excludes the navigation bar dimension. For example, heightPixels
                // 2000 with a 150 px bar gives 1850, and height 50 then gives 925 px. The !!
                // throws on null metrics, and the outer catch handles it.
                val metrics = SHSPMainUtil.instance().getDisplayMetrics(activity)!!
                val marginBottom = metrics.heightPixels - lottieLayout.resources.getDimensionPixelSize(R.dimen.shsp_navigationbar_height)
                // 윈도우 사이즈 기준으로 계산
                sizeW = (SHSPMainUtil.instance().getDisplayMetrics(activity)!!.widthPixels*(width*0.01)).roundToInt()
                sizeH = (marginBottom*(height*0.01)).roundToInt()
                lottieLayout.layoutParams =  FrameLayout.LayoutParams(sizeW, sizeH, gravity)

                parentLayout.addView(lottieLayout)
            } else {
                // The root frame spans the given rectangle and the animation takes a percentage of
                // it, placed by gravity. For example, left 100 and right 500 give a 400 px frame,
                // and width 50 gives a 200 px layout.
                val fixedW = (absoluteRight - absoluteLeft)
                val fixedH = (absoluteBottom - absoluteTop)
                sizeW = (fixedW*(width*0.01)).roundToInt()
                sizeH = (fixedH*(height*0.01)).roundToInt()
                lottieLayout.layoutParams =  FrameLayout.LayoutParams(sizeW, sizeH, gravity)
                val layoutParams =  FrameLayout.LayoutParams(fixedW, fixedH)
                layoutParams.topMargin = absoluteTop
                layoutParams.leftMargin = absoluteLeft
                // The right margin is measured from the display width. For example, a 1080 px
                // display and absoluteRight 1000 give 80. No bottom margin is set.
                layoutParams.rightMargin = SHSPMainUtil.instance().getDisplayMetrics(activity)!!.widthPixels - absoluteRight
                lottieRootLayout.layoutParams = layoutParams

                lottieRootLayout.addView(lottieLayout)
                parentLayout.addView(lottieRootLayout)
            }
            // viewid 추가
            param.put(SHSPLottieUtil.KEY_LOTTIE_WEBVIEW_ID, webviewId)
            // These puts change the caller's JSON object, which is then passed on to the hybrid
            // view with the computed id and pixel size.
            param.put(SHSPLottieUtil.KEY_LOTTIE_WEBVIEW_WIDTH, sizeW)
            param.put(SHSPLottieUtil.KEY_LOTTIE_WEBVIEW_HEIGHT, sizeH)

            // The first lambda receives the hybrid fragment created inside lottieLayout and
            // configures its web view. The second listener handles a load error.
            SHSPMainUtil.instance().initHybridView(activity, lottieLayout, "SPHB_SPCMNT06000008",true, param, { hybridFgm ->
                hybridFgm.setHwAccerlator(true)
                hybridFgm.getHydridView().setLayerType(View.LAYER_TYPE_HARDWARE, null)

                hybridFgm.getHydridView().isHorizontalScrollBarEnabled = false
                hybridFgm.getHydridView().isVerticalScrollBarEnabled = false
                hybridFgm.getHydridView().setScrollbarFadingEnabled(true)

                // 하이브리드 콜백 처리
                if (activity is SHSPBaseActivity) {
                    // The listener is registered under webviewId and removes itself on its first
                    // call. Any error string removes the views at once without a fade. A result
                    // with isClose true fades out, while isClose false leaves the animation
                    // showing.
                    activity.setInvocationListner({ id, result, errorString ->
                        SHSPLog.e("LottieCallback", "id : $id")
                        SHSPLog.e("LottieCallback", "result : $result")
                        SHSPLog.e("LottieCallback", "errorString : $errorString")

                        // 콜백 리스너 제거
                        activity.removeInvocationListnerMap(id)

                        if (!TextUtils.isEmpty(errorString)) {
                            dismissLottie(activity,absoluteEnabled, parentLayout, lottieLayout, lottieRootLayout, aniPath, true)
                        } else {
                            try {
                                // A null result throws here and, like a result that is not valid
                                // JSON, ends in an immediate removal through the catch below.
                                val jObject = JSONObject(result!!)
                                jObject.optString("resultCode", "")
                                jObject.optString("resultMessage", "")
                                // 이벤트 팝업 정상 처리
                                val isClose = jObject.optBoolean("isClose", false)
                                if (isClose) {
                                    dismissLottie(activity,absoluteEnabled, parentLayout, lottieLayout, lottieRootLayout, aniPath, false)
                                }
                            } catch (e: Exception) {
                                dismissLottie(activity,absoluteEnabled, parentLayout, lottieLayout, lottieRootLayout, aniPath, true)
                            }

                        }

                    }, webviewId)
                }

                // Fades in over 1000 ms. The dismiss button is added only after the fade ends, and
                // only when clickEnabled is true.
                SHSPAnimationUtil.instance().fadeIn(lottieLayout, 1000, AccelerateInterpolator(), object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        if (clickEnabled) {
                            // A 16dp transparent button in the top-right corner with 10dp margins.
                            // Tapping it fades the animation out as a normal close.
                            val dismissBtn: ImageButton = ImageButton(activity)
                            val dismissBtnParams = FrameLayout.LayoutParams(activity.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_16dp), activity.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_16dp), Gravity.RIGHT or Gravity.TOP)
                            dismissBtn.setBackgroundColor(Color.TRANSPARENT)
                            dismissBtnParams.topMargin = activity.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp)
                            dismissBtnParams.rightMargin = activity.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp)
                            dismissBtn.layoutParams = dismissBtnParams
                            dismissBtn.setBackgroundColor(Color.TRANSPARENT)
                            dismissBtn.setImageDrawable(activity.resources.getDrawable(R.drawable.shsp_event_popup_cross_w))

                            dismissBtn.setOnClickListener {
                                dismissLottie(activity, absoluteEnabled, parentLayout, lottieLayout, lottieRootLayout, aniPath, isError = false)
                            }

                            lottieLayout.addView(dismissBtn)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })


            }, object : SHSPEventPopupFragment.OnEventPopupListener {
                // On a load error the listener is removed here by webviewId, because the
                // invocation callback above may never run. The views are then removed without a
                // fade.
                override fun onError() {
                    // 하이브리드 콜백 처리 안해도 에러 처리하도록
                    if (activity is SHSPBaseActivity) {
                        activity.removeInvocationListnerMap(webviewId)
                    }
                    dismissLottie(activity,absoluteEnabled, parentLayout, lottieLayout, lottieRootLayout, aniPath, true)
                }

                // Success and close notifications take no action. Closing comes from the
                // invocation result or the dismiss button.
                override fun onSuccess() {

                }

                override fun closePopup() {
                }
            })

        } catch (e: Exception) {
            // Only logs. Nothing added before the exception is cleaned up, and the path stays
            // registered.
            SHSPLog.trace(e)
        }
    }

    /**
     * Posts to the UI thread, so callers on any thread can use it. pAbsolute must match the mode
     * used at creation, because it decides which view removeLottie detaches.
     */
    fun dismissLottie(activity: FragmentActivity?, pAbsolute: Boolean, parentLayout: ViewGroup, lottieLayout: ViewGroup, lottieRootLayout: ViewGroup, aniPath: String, isError: Boolean) {
        if (activity == null) {
            return
        }
        activity.runOnUiThread {
            try {
                // An error removes the views at once. A normal close first fades the layout out
                // over 1000 ms and removes it when the animation ends.
                if (isError) {
                    removeLottie(pAbsolute,parentLayout, lottieLayout, lottieRootLayout, aniPath)
                } else {
                    SHSPAnimationUtil.instance().fadeOut(lottieLayout, 1000, AccelerateInterpolator(), object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            removeLottie(pAbsolute, parentLayout, lottieLayout, lottieRootLayout, aniPath)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                }
            } catch (e: Exception) {
                SHSPLog.e("SHSPLottie", "error : " + e.message)
            }
        }
    }

    /**
     * Detaches either the animation layout or, in absolute mode, its root frame from parentLayout
     * after hiding it and clearing its children.
     */
    fun removeLottie(
        pAbsolute: Boolean,
        parentLayout: ViewGroup,
        lottieLayout: ViewGroup,
        lottieRootLayout: ViewGroup,
        aniPath: String
    ) {
        if (!pAbsolute) {
            lottieLayout.visibility = View.GONE
            lottieLayout.removeAllViews()
            parentLayout.removeView(lottieLayout)
        } else {
            lottieRootLayout.visibility = View.GONE
            lottieRootLayout.removeAllViews()
            parentLayout.removeView(lottieRootLayout)
        }
        // The key is kept with the value false, and the duplicate check in showLottie looks only
        // at the key.
        playLottieList[aniPath] = false
    }

    companion object {
        /**
         * Keys that showLottie writes back into param for the hybrid view.
         */
        const val KEY_LOTTIE_WEBVIEW_ID = "webviewId"
        const val KEY_LOTTIE_WEBVIEW_WIDTH = "webviewWidth"
        const val KEY_LOTTIE_WEBVIEW_HEIGHT = "webviewHeight"
        const val KEY_LOTTIE_WIDTH = "width"
        const val KEY_LOTTIE_HEIGHT = "height"
        const val KEY_LOTTIE_TIMER = "timer"
        const val KEY_LOTTIE_POSITION = "position"
        const val KEY_LOTTIE_CLICK_ENABLED = "clickEnabled"
        const val KEY_LOTTIE_TYPE = "type"
        /**
         * Keys read from param. The matching values are read with defaults in showLottie.
         */
        const val KEY_LOTTIE_ANI_PATH = "aniPath" // parameter 에서 path 사용
        const val KEY_LOTTIE_ABSOLUTE_ENABLED = "absoluteEnabled"
        const val KEY_LOTTIE_ABSOLUTE_TOP = "absoluteTop"
        const val KEY_LOTTIE_ABSOLUTE_BOTTOM = "absoluteBottom"
        const val KEY_LOTTIE_ABSOLUTE_LEFT = "absoluteLeft"
        const val KEY_LOTTIE_ABSOLUTE_RIGHT = "absoluteRight"

        /**
         * Position codes matched against the position value, in row-major order from top-left to
         * bottom-right.
         */
        const val KEY_LOTTIE_POSITION_TOPLEFT = "1"
        const val KEY_LOTTIE_POSITION_TOPCENTER = "2"
        const val KEY_LOTTIE_POSITION_TOPRIGHT = "3"
        const val KEY_LOTTIE_POSITION_CENTERLEFT = "4"
        const val KEY_LOTTIE_POSITION_CENTERCENTER = "5"
        const val KEY_LOTTIE_POSITION_CENTERRIGHT = "6"
        const val KEY_LOTTIE_POSITION_BOTTOMLEFT = "7"
        const val KEY_LOTTIE_POSITION_BOTTOMCENTER = "8"
        const val KEY_LOTTIE_POSITION_BOTTOMRIGHT = "9"

        @Volatile
        private var instance: SHSPLottieUtil? = null
        const val IS_LOTTIE_ENABLED = true
        /**
         * Shared by every instance and keyed by aniPath. Entries are added in showLottie and
         * removed only by resetLottieData.
         */
        var playLottieList: HashMap<String, Boolean> = HashMap()
        @JvmStatic
        fun instance(): SHSPLottieUtil {

            // Double-checked locking: the volatile field is read without the lock first, and the
            // instance is created under the lock only if it is still null.
            return instance ?: synchronized(this) {
                instance ?: SHSPLottieUtil().also {
                    instance = it
                }
            }
        }
    }


}
