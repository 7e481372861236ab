/*
 * Helper singleton for the main screen. Its concerns are pixel sizes scaled from display metrics,
 * checks on where a view sits on screen, image loading with a fallback drawable, and dispatch of
 * JSON-described destinations to scheme or hybrid calls. It also embeds hybrid fragments into a
 * caller's FrameLayout, and keeps an alert-setting JSON blob in preferences. The bridge notice has
 * its own flow: setBridgeToastInfo stores a deadline and category, checkBridgeToast later shows an
 * overlay window, tapping that window marks the info as checked and opens BridgeDetailDialog, and
 * detaching the dialog clears the category. The bridge state (bridgeToastInfo, bridgeCloseFunc)
 * lives on the single instance, so every screen that calls these methods sees and changes the same
 * values.
 */
package com.selrilia.shared_platform.view.allplus.main.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPFontManager
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.presentation.view.bridge.Company
import com.selrilia.shared_platform.utils.SHSPDisplayUtil
import com.selrilia.shared_platform.utils.SHSPDownloaderPoolMain
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSStringUtil
import com.selrilia.shared_platform.view.allplus.SHPCardPayActivity
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPBridgePopupFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.base.SHSPPopupBottomSheetFragment
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so instance() in the companion object is the only way to get an
 * object. All mutable fields below are therefore shared across the process.
 */
@Suppress("unused")
class SHSPMainUtil private constructor() {

    /**
     * Picks the Korean directional particle that should follow the given word, based only on its
     * last character.
     */
    private fun findFinality(str: String): String {
        // An empty word gets no particle, which keeps last() from throwing NoSuchElementException.
        if (str.isEmpty()) {
            return ""
        }
        // Uses the UTF-16 code of the final char. A word ending in a non-Hangul character falls
        // outside the range below and gets the shorter particle.
        val lastChar = str.last().code

        // The range is the Unicode Hangul syllable block, in which every 28 consecutive codes
        // share a lead and vowel. A non-zero remainder means the syllable has a final consonant.
        // For example, 0xAC01 gives remainder 1 and takes "으로", while 0xAC00 gives remainder 0 and
        // takes "로".
        return if ((44032..55203).contains(lastChar) && (lastChar - 0xAC00) % 28 > 0) {
            "으로"
        } else {
            "로"
        }
    }

    /**
     * Returns a slice of the usable screen height: the full display height minus a fixed section
     * dimension, multiplied by targetHeight/baseHeight. A baseHeight of 0 divides a float by zero,
     * giving Infinity, and toInt then clamps it to Int.MAX_VALUE.
     */
    fun getPannelHeight(context: Context, baseHeight: Float, targetHeight: Float): Int {
        val metrics = DisplayMetrics()
        val wm =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        // Worked example: heightPixels 2000 and a section dimension of 400px give diff 1600. A
        // target of 100 over a base of 400 then returns 400.
        val diff = metrics.heightPixels - context.resources.getDimensionPixelSize(R.dimen.shsp_one_main_section01_content_ratio_height)
        return (diff * (targetHeight / baseHeight)).toInt()
    }

    /**
     * Scales any dimension resource by how wide the screen is relative to a 316dp design width,
     * after subtracting 22dp of padding on each side.
     */
    fun getRatioSize(context: Context, dimenId: Int): Int {
        val metrics = DisplayMetrics()
        val wm =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        wm.defaultDisplay.getMetrics(metrics)
        // At density 3 on a 1080px-wide screen, the calculation is (1080 - 66*2) / 948 = 1.0. The
        // dimension therefore comes back unchanged, and a wider screen enlarges it proportionally.
        val ratio =
            (metrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_22dp) * 2) / (context.resources.getDimensionPixelSize(
                R.dimen.shsp_dimen_new_316dp
            ).toFloat())
        // The result is truncated toward zero by toInt, not rounded.
        return (context.resources.getDimensionPixelSize(dimenId).toFloat() * ratio).toInt()
    }

    /**
     * General form of the overload above: the design width, the height to scale and the side
     * padding are all passed as dimension ids, and the padding is counted twice (left and right).
     */
    fun getRatioSize(context: Context, widthDimenId: Int, heightDimenId: Int, paddingDimenId: Int): Int {
        val metrics = DisplayMetrics()
        val wm =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        wm.defaultDisplay.getMetrics(metrics)
        // The ratio is (screen width - 2 x padding) / design width. The height resource is
        // multiplied by it and truncated.
        val ratio =
            (metrics.widthPixels - context.resources.getDimensionPixelSize(paddingDimenId) * 2) / (context.resources.getDimensionPixelSize(
                widthDimenId
            ).toFloat())
        return (context.resources.getDimensionPixelSize(heightDimenId).toFloat() * ratio).toInt()
    }

    /**
     * Zero padding makes the banner span the full screen width. At density 3 on a 1080px screen,
     * 360dp is 1080px, so the ratio is 1 and the height is 170dp, which is 510px.
     */
    fun getMainBannerHeight(context: Context): Int {
        return getRatioSize(context,
            R.dimen.shsp_dimen_new_360dp,R.dimen.shsp_dimen_new_170dp, R.dimen.shsp_dimen_new_0dp)
    }

    /**
     * Height of one of four buttons laid side by side. It accounts for 20dp of padding at each end
     * and three 10dp gaps between the four buttons.
     */
    fun getSmartButtonHeight(context: Context): Int {
        val paddingStart = context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp)
        val paddingEnd = context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp)
        // Three gaps, because four buttons in a row have three spaces between them.
        val space = context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp) * 3
        val extraDimension = paddingStart + paddingEnd + space

        // The context is non-null here, so getDisplayMetrics never returns null at this call and
        // the !! cannot fail.
        val w = getDisplayMetrics(context)!!.widthPixels
        // Integer division. At density 3 on a 1080px screen the extras are 60 + 60 + 90 = 210, so
        // the base width is 870 / 4 = 217 (remainder dropped).
        val baseWidth = (w - extraDimension)/4
        val baseRatio = 1.1388888f
        // With the 217px base width above, the height is 217 * 1.1388888 = 247.1, truncated to
        // 247.
        return (baseWidth * baseRatio).toInt()
    }

    /**
     * Scales a font pixel size by screen width against a 360dp reference, then adds a fixed 8dp.
     * With a null context it returns the input unchanged, with no offset.
     */
    fun getResizeFont(context: Context?, fontPixel: Int): Float {
        return if (context != null) {
            val width: Float = context.resources.displayMetrics.widthPixels.toFloat()
            val standardWidth = context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_360dp).toFloat()
            val standardFont = context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_8dp).toFloat()
            // At density 3 on a 1080px screen the ratio is 1 and 8dp is 24px, so fontPixel 40
            // becomes 64. The offset is added after scaling, so it does not itself scale.
            fontPixel * (width / standardWidth) + standardFont
        }else{
            fontPixel.toFloat()
        }
    }

    /**
     * Scales the baseHeightResId dimension by the padded screen width over a 320dp reference
     * width.
     */
    fun getPannelRatio(context: Context, paddingResId: Int, baseHeightResId: Int): Int {
        val metrics = DisplayMetrics()
        val wm =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels - context.resources.getDimensionPixelSize(paddingResId) * 2

        val standWidth = context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_320dp) // 320 dp 기준
        // The multiplication happens before the division, in float. For example, a width of 1080 -
        // 2*60 = 960, a base height of 300px and a reference of 960px return 300.
        return (width.toFloat() * context.resources.getDimensionPixelSize(baseHeightResId) / standWidth).toInt()
    }

    /**
     * Unlike the helpers above, this reads the WindowManager from the given context itself rather
     * than from its application context. It returns null only when the context is null.
     */
    fun getDisplayMetrics(context: Context?): DisplayMetrics? {
        return if (context != null) {
            val metrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics
        } else
            null
    }

    /**
     * True when the configuration's screen-size bucket is LARGE or XLARGE. Smaller buckets, and an
     * undefined one, give false.
     */
    fun isTablet(context: Context): Boolean {
        val isLarge = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
        val isXLarge = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE

        return isLarge || isXLarge
    }

    //폴드폰 모델들을 별도로 체크하여 태블릿 처럼 동작하도록 정의
    private val FOLDABLE_DEVICE_MODELS = arrayOf(
        "SM-F907",
        "SM-F916",
        "SM-F926",
        "SM-F936",
    )

    /**
     * Returns true only when two conditions hold: the device model matches a known foldable, and
     * the current configuration reports a LARGE or XLARGE screen. A matching model on a smaller
     * screen configuration returns false, and so does a null context.
     */
    fun checkFoldedDisplay(context: Context?): Boolean {
        var isFolded = false

        //폴더블폰 모델명 확인
        for (model in FOLDABLE_DEVICE_MODELS) {
            // Substring match, so any model string containing one of these prefixes matches,
            // whatever suffix follows.
            if (Build.MODEL.contains(model)) {
                isFolded = true
                break
            }
        }

        //폴더블폰 모델명 리스트 추가 적용
        if (!isFolded && SHSPNavigator.instance().foldableModelList != null) {
            // The server-supplied list is consulted only when the built-in prefixes did not match.
            // A null or empty list leaves isFolded false.
            if ((SHSPNavigator.instance().foldableModelList?.length() ?: 0) > 0) {
                val foldableModelList = SHSPNavigator.instance().foldableModelList
                for (i in 0 until (foldableModelList?.length() ?: 0)) {
                    try {
                        // Entries that cannot be read as strings throw JSONException. That
                        // exception is swallowed, so such an entry is skipped and the loop moves
                        // on to the next one.
                        if (Build.MODEL.contains(foldableModelList?.getString(i) ?: "")) {
                            isFolded = true
                            break
                        }
                    } catch (_: JSONException) {
                    }
                }
            }
        }

        //태블릿UI로 동작여부
        //폴더블 모델이면서 large 이상 화면인 경우
        return if (isFolded) {
            // The size check runs on the context's current configuration, so the same device can
            // give different answers as its configuration changes.
            context?.let {
                val isXLarge = (it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
                val isLarge = (it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
                isXLarge || isLarge
            } ?: false
        } else {
            false
        }
    }

    // 화면 가운데(40%~60%) 영역에 뷰가 노출되는지 확인
    fun isViewVisibleCenter(view: View): Boolean {
        // isShown is false if this view or any ancestor is not VISIBLE or the view is not attached
        // to a window. Such views fail immediately.
        if(!view.isShown) return false
        val r = Rect()
        // getGlobalVisibleRect fills r with the on-screen part of the view and returns false when
        // the view is fully clipped. In that case the intersection test below cannot pass.
        val status = view.getGlobalVisibleRect(r)

        // System resources report the whole display rather than this window. On a 2000px-tall
        // screen the band is rows 800 to 1200.
        val screenWIdth = Resources.getSystem().displayMetrics.widthPixels
        val screenTop = Resources.getSystem().displayMetrics.heightPixels * 0.4
        val screenBottom = Resources.getSystem().displayMetrics.heightPixels * 0.6

        //화면의 가운데 부분만 노출여부 확인
        val screen = Rect(0, screenTop.toInt(), screenWIdth, screenBottom.toInt())
        // Any overlap counts. A view whose visible rect spans rows 1150 to 1400 on that 2000px
        // screen returns true, because it reaches into the band.
        val defActionItemVisibleInScreen = status && Rect.intersects(r, screen)

        return defActionItemVisibleInScreen
    }

    // 뷰 전체가 화면 안에 노출되는지 확인
    fun isViewVisibleBottom(view: View): Boolean {
        // Requires the view's context to be an Activity. The cast on the next line throws
        // ClassCastException for other contexts, such as an application context.
        if(!view.isShown) return false
        val displayMetrics = DisplayMetrics()
        // getRealMetrics reports the full physical display height, including system bars, so the
        // bound below is the real bottom edge of the screen.
        var mContext: Context? = view.context
        (mContext as Activity).windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        // The rect filled here is discarded. Only the boolean result is used, and it is false when
        // the view is fully clipped.
        val bRet = view.getGlobalVisibleRect(Rect())
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Only the vertical position is taken from the screen location. The horizontal span is 0
        // to view.right, so the check is effectively about whether the view's top and bottom fit
        // on screen.
        val viewRect = Rect(
            0,
            location[1],
            view.right,
            location[1] + view.height
        )
        val screenRect = Rect(
            0, 0,
            Resources.getSystem().displayMetrics.widthPixels,
            height
        )
        // Containment, not overlap: on a 2400px screen, a view at y 2300 with height 150 ends at
        // 2450, so the result is false.
        return bRet && screenRect.contains(viewRect)
    }

    /**
     * Maps a badge code "1" to "5" to a drawable. isCircle selects the _b_ variant and false
     * selects the _s_ variant. Any other code, including an empty string, falls back to the same
     * drawables as "1".
     */
    fun getBadgeImage(sraDisCcd: String, isCircle: Boolean): Int {
        var badgeResId: Int
        when (sraDisCcd) {
            "1" -> badgeResId = if (isCircle) R.drawable.shsp_new_main_label_b_new else R.drawable.shsp_new_main_label_s_new
            "2" -> badgeResId = if (isCircle) R.drawable.shsp_new_main_label_b_hot else R.drawable.shsp_new_main_label_s_hot
            "3" -> badgeResId = if (isCircle) R.drawable.shsp_new_main_label_b_best else R.drawable.shsp_new_main_label_s_best
            "4" -> badgeResId = if (isCircle) R.drawable.shsp_new_main_label_b_event else R.drawable.shsp_new_main_label_s_event
            "5" -> badgeResId = if (isCircle) R.drawable.shsp_new_main_label_b_sale else R.drawable.shsp_new_main_label_s_sale
            else -> badgeResId = if (isCircle) R.drawable.shsp_new_main_label_b_new else R.drawable.shsp_new_main_label_s_new
        }
        return badgeResId
    }

    fun onLoadImage(activity: FragmentActivity, imageView: ImageView, imgUrl: String, defaultImgResId: Int) {
        // Same as the full overload, with no completion listener.
        onLoadImage(activity, imageView, imgUrl, defaultImgResId, null)
    }

    /**
     * Completion callback for onLoadImage.
     */
    interface SHSPImageDownloadListener {
        /**
         * Called directly, on the caller's thread, when the URL is empty or building the request
         * throws. On the download path it is passed to the result listener instead.
         */
        fun onComplate()
    }

    /**
     * Shows the image view and then either applies the fallback resource or hands a resolved URL
     * to the shared download pool. The visibility change and every image set are posted to the UI
     * thread, so this may be called from a background thread.
     */
    fun onLoadImage(
        activity: FragmentActivity,
        imageView: ImageView,
        imgUrl: String,
        defaultImgResId: Int,
        downloadListener: SHSPImageDownloadListener?
    ) {
        // The view is made visible before the load is attempted, so it is visible even when the
        // load ends in the fallback.
        activity.runOnUiThread {
            imageView.visibility = View.VISIBLE
        }

        // For an empty or null-equivalent URL no request is made. A fallback id of 0 leaves
        // whatever image the view already had.
        if (TextUtils.isEmpty(imgUrl)) {
            activity.runOnUiThread {
                if (defaultImgResId != 0) {
                    imageView.setImageResource(defaultImgResId)
                }
            }
            // The listener can run before the posted setImageResource has executed, because that
            // call is queued on the UI thread while this one is not.
            if (downloadListener != null) {
                downloadListener.onComplate()
            }
        } else {
            try {
                val reqUrl: String
                // Any URL not starting with "http" is treated as a path on the image domain. Both
                // "img/a.png" and "/img/a.png" become the domain followed by "/img/a.png", so
                // exactly one slash joins the two parts.
                reqUrl = if (!imgUrl.startsWith("http")) {
                    if (imgUrl.startsWith("/")) {
                        SHSPConstants.getImageDomain() + imgUrl
                    } else {
                        SHSPConstants.getImageDomain() + "/" + imgUrl
                    }
                } else {
                    imgUrl
                }

                // Only sub-channels "02" and "03" ask the download pool to use its cache. Every
                // other value, including an unset property, downloads without it.
                var usingCashe = false
                if (SHSharedPlatform.instance()
                        .stringProperty("subChannel") == "02" || SHSharedPlatform.instance()
                        .stringProperty("subChannel") == "03"
                ) {
                    usingCashe = true
                }

                // The result listener receives the activity, view, fallback id and completion
                // listener, so applying the downloaded image is done there rather than here.
                SHSPDownloaderPoolMain.instance().downloadCache(activity.applicationContext,reqUrl,
                    OnLoadImageDownloadResultListener(activity, downloadListener, defaultImgResId, imageView), usingCashe)
            } catch (de: Exception) {
                // Unlike the empty-URL branch, this path applies the fallback even when the id is
                // 0. Any failure from that call is swallowed.
                activity.runOnUiThread {
                    try {
                        imageView.setImageResource(defaultImgResId)
                    } catch (e: Exception) {
                    }
                }

                if (downloadListener != null) {
                    downloadListener.onComplate()
                }
            }
        }
    }

    /**
     * Returns the menu id to open for an asset tile, together with extra parameters. The JSON is
     * empty except for the card cases that set cardType.
     */
    fun getAssetMoveInfo(type: SHSPMainMembershipFragment.AssetType, billStatus: String): Pair<String, JSONObject> {
        val obj = JSONObject()
        var menuId = ""

        when (type) {
            SHSPMainMembershipFragment.AssetType.POINT -> menuId = "SPHB_SPFUMA00000001"
            SHSPMainMembershipFragment.AssetType.BANK -> menuId = "SPAP_BANK_APBKAC01000001"
            // For cards the bill status picks the destination. Status "0" and any unlisted value
            // leave menuId empty, so callers get an empty id with an empty object.
            SHSPMainMembershipFragment.AssetType.CARD -> {
                when (billStatus) {
                    "0" -> {
                        // 작업없음
                    }
                    "1" -> menuId = "SPAP_CARD_APCDUM02000001"
                    "2" -> {
                        obj.put("cardType", "1")
                        menuId = "SPAP_CARD_APCDUM01000001"
                    }
                    "3" -> {
                        obj.put("cardType", "2")
                        menuId = "SPAP_CARD_APCDUM01000001"
                    }
                }
            }
            SHSPMainMembershipFragment.AssetType.INVESTMENT -> menuId = "SPAP_INVEST_APITAS00000001"
            SHSPMainMembershipFragment.AssetType.INSURANCE -> menuId = "SPAP_INSURANCE_APLFCN01010101"
            SHSPMainMembershipFragment.AssetType.PENSION -> menuId = "SPAP_NWPS_NPCOMM01010102"
        }
        return Pair(menuId, obj)
    }

    /**
     * Shorthand with no analytics type and no extra parameters. The type is then read from the
     * data itself.
     */
    fun movePage(activity: SHSPBaseActivity, data: JSONObject?, analyticsMainPageCode: String) {
        movePage(activity, data, analyticsMainPageCode, "", null)
    }
    fun movePage(activity: SHSPBaseActivity, data: JSONObject?,
                 analyticsMainPageCode: String,
                 analyticsMainType: String) {
        movePage(activity, data, analyticsMainPageCode, analyticsMainType, null)
    }

    /**
     * Reads a destination description from JSON and routes it by its "sraFstSvTpCcd" type code. A
     * null data object does nothing, and so does any type code not handled below.
     */
    fun movePage(activity: SHSPBaseActivity, data: JSONObject?,
                 analyticsMainPageCode: String,
                 analyticsMainType: String,
                 param: JSONObject?) {
        if (data == null) {
            return
        }

        var analyticsMainType = analyticsMainType
        // An explicit analytics type wins. Only when the caller passed an empty one is the value
        // read from the data, defaulting to "".
        if (analyticsMainType.isEmpty()) {
            analyticsMainType = data.optString("shpIgPlfAtvIfItmCcd", "")
        }

        // optString with a default never yields null, so a missing key lands in the "" branch
        // below and is treated like types "1" and "2".
        val type = data.optString("sraFstSvTpCcd", "")
        type?.let {
            when (it) {
                "", "1", "2" -> {
                    // Types "", "1" and "2" open the scheme found under "sraFstCotDlTt" and
                    // forward the caller's param object. This is the only branch that uses param.
                    activity.onShspScheme(data.optString("sraFstCotDlTt", ""), false, param )
                }
                "3" -> {
                    val eventCode = data.optString("sraFstEvtCcd")
                    val eventMasterNumber = data.optString("fstEvtMstN")
                    val eventNumber = data.optString("fstEvtNrSn")
                    val eventAttrType = data.optString("fstEvtCotKcd")
                    val eventUrl = data.optString("fstEvtCotUrl")
                    val title = data.optString("sraFstCotTt")

                    moveEventDetail(activity, eventCode, eventMasterNumber, eventNumber, eventAttrType,eventUrl, analyticsMainPageCode, analyticsMainType, title)
                }
                "4" -> {
                    val couponMasterNumber = data.optString("fstEvtMstN")
                    val couponNumber = data.optString("fstEvtNrSn")
                    // The coupon call takes the membership grade from the logged-in user store,
                    // not from the data.
                    val membershipGrade = SHSPUser.instance().getString("MEMBERSHIP_GRADE")
                    val title = data.optString("sraFstCotTt")

                    moveCouponDetail(activity, couponMasterNumber, couponNumber, membershipGrade, analyticsMainPageCode, analyticsMainType, title)
                }
                "5" -> {
                    data.optString("fstEvtCotUrl", "")
                    // Type "5" opens the scheme stored under "fstEvtCotUrl" through the
                    // one-argument onShspScheme overload, without the param object.
                    activity.onShspScheme(data.optString("fstEvtCotUrl", ""))
                }
            }
        }
    }

    /**
     * Opens an event detail page by calling a named function in the activity's hybrid layer.
     */
    fun moveEventDetail(activity: SHSPBaseActivity, eventType: String?, eventMaster: String, eventNumber: String, eventSubType: String?, eventUrl: String, analyticsMainPageCode: String?, analyticsMainType: String?, analyticsMainName: String?) {
        if (!TextUtils.isEmpty(analyticsMainType)) {
            if (eventType != null) {
                when (eventType) {
                    "01" -> {}
                    "02" -> {}
                    "03" -> {}
                    "04" -> {
                        if (eventSubType != null) when (eventSubType) {
                            "01" -> {}
                            "02" -> {}
                            "03" -> {}
                            "04" -> {}
                            "05" -> {}
                        }
                    }
                    "05" -> {}
                    "06" -> {}
                    "07" -> {}
                    "08" -> {}
                    "09" -> {}
                }
            }
        }
        // The callback only logs the id, error and result. The JavaScript call receives the event
        // master number, the event number, the current sub-channel, false and "DEFAULT", in that
        // order.
        activity.invocationHybrid({ id, result, error ->
            SHSPLog.e("invocationHybrid", "id : $id")
            SHSPLog.e("invocationHybrid", "error : $error")
            SHSPLog.e("invocationHybrid", "result : $result")
        }, null, "EventUtils.fnMoveEventDetailPageAfterLoadByNative", arrayOf(eventMaster, eventNumber, SHSharedPlatform.instance().stringProperty("subChannel"), false, "DEFAULT"))
    }

    /**
     * Opens a coupon detail page through the hybrid layer. The callback only logs the outcome.
     */
    fun moveCouponDetail(activity: SHSPBaseActivity, sraEvtMstN: String?, sraCupNrN: String, shpMmsGa: String, analyticsMainPageCode: String?, analyticsMainType: String?, analyticsMainName: String?,) {
        // Arguments are passed in order: event master number (possibly null), coupon number,
        // membership grade, then false.
        activity.invocationHybrid({ id, result, error ->
            SHSPLog.e("invocationHybrid", "id : $id")
            SHSPLog.e("invocationHybrid", "error : $error")
            SHSPLog.e("invocationHybrid", "result : $result")
        }, null, "CouponUtils.fnMoveCouponDetailPageByNative", arrayOf(sraEvtMstN, sraCupNrN, shpMmsGa, false))
    }

    /**
     * Converts a position to a one-character code using base-36 digits: 0 to 9 map to '0' to '9'
     * and 10 to 35 map to 'A' to 'Z'.
     */
    fun getAnalyticsMainType(index: Int): Char {
        var typeChar = 'Z'

        try {
            // A negative index or one of 36 or more throws ArrayIndexOutOfBoundsException. It is
            // swallowed, so 36 and 35 both yield 'Z'.
            val typeArray = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
            typeChar = typeArray[index]
        } catch (e: Exception) {
        }

        return typeChar
    }

    /**
     * Builds an event bottom sheet around a fresh fragment and shows it on the activity's fragment
     * manager under a fixed tag. The builder's build() returns the object that is shown.
     */
    fun showEventPopup(activity: FragmentActivity, data: JSONArray) {
        val bottomSheetFragment = SHSPEventPopupFragment.newInstance()
        SHSPPopupBottomSheetFragment.Builder(bottomSheetFragment)
            .setActivity(activity)
            .setData(data)
            .build()
            .show(activity.supportFragmentManager, "one_event_popup_dialog")
    }

    /**
     * Same as showEventPopup, but also passes menuId and returns the fragment instance so the
     * caller can interact with it after it is shown.
     */
    fun showEventPopup2(activity: FragmentActivity, data: JSONArray, menuId: String) : SHSPEventPopupFragment {
        val bottomSheetFragment = SHSPEventPopupFragment.newInstance()
        SHSPPopupBottomSheetFragment.Builder(bottomSheetFragment)
            .setActivity(activity)
            .setData(data)
            .setMenuId_2(menuId)
            .build()
            .show(activity.supportFragmentManager, "one_event_popup_dialog")

        return bottomSheetFragment
    }

    /**
     * Behaves exactly like showEventPopup2, including the tag and the setMenuId_2 call.
     */
    fun showEventPopup3(activity: FragmentActivity, data: JSONArray, menuId: String) : SHSPEventPopupFragment {
        val bottomSheetFragment = SHSPEventPopupFragment.newInstance()
        SHSPPopupBottomSheetFragment.Builder(bottomSheetFragment)
            .setActivity(activity)
            .setData(data)
            .setMenuId_2(menuId)
            .build()
            .show(activity.supportFragmentManager, "one_event_popup_dialog")

        return bottomSheetFragment
    }

    /**
     * Shows the bridge bottom sheet with object data rather than an array, and turns the dim
     * background off.
     */
    fun showBridgePopup(activity: FragmentActivity, data: JSONObject) {
        val bottomSheetFragment = SHSPBridgePopupFragment.newInstance()
        SHSPPopupBottomSheetFragment.Builder(bottomSheetFragment)
            .setActivity(activity)
            .setObjectData(data)
            .setRemoveDim(true)
            .build()
            .show(activity.supportFragmentManager, "one_bridge_popup_dialog")
    }

    /**
     * fragment 내부에서 fragment가 필요한 경우 사용
     * @param fragment fragment
     * @param hybridLayout hybrid layout inner FramLayout
     * @param url url or category
     * @param transparent 투명 여부
     * @param parameter hybrid parameter
     */
    fun initHybridView(fragment: Fragment,
                       hybridLayout: FrameLayout,
                       url: String?,
                       transparent: Boolean,
                       parameter: JSONObject?, onloadListener: SHSPHybridFragment.EventListener?,
                       popupListener: SHSPEventPopupFragment.OnEventPopupListener?) {
        // The child fragment manager nests the hybrid fragment inside the host fragment, so it
        // follows the host's lifecycle. When the host has no activity (not attached) nothing
        // happens.
        val fragmentManager = fragment.childFragmentManager
        val activity: Activity? = fragment.activity
        if(activity != null){
            initHybridProccess(activity, fragmentManager, hybridLayout, url, transparent, parameter, onloadListener, popupListener)
        }
    }

    /**
     * @param fragment
     * @param hybridLayout
     * @param url
     * @param transparent
     * @param parameter
     * @param onloadListener : Hybrid Listener
     * @param popupListener : Bottom Sheet Popup Listener
     */
    fun initSHPHybridView(fragment: Fragment,
                           hybridLayout: FrameLayout,
                           url: String?,
                           transparent: Boolean,
                           parameter: JSONObject?,
                           onloadListener: SHPHybridFragment.EventListener?,
                           popupListener: SHSPEventPopupFragment.OnEventPopupListener?) {

        // Variant for SHPHybridFragment. It likewise uses the host fragment's child manager and
        // does nothing when the host is detached.
        val fragmentManager = fragment.childFragmentManager
        val activity: Activity? = fragment.activity

        if(activity != null){
            initSHPHybridProccess(activity, fragmentManager, hybridLayout, url, transparent,
                parameter, onloadListener, popupListener)
        }

    }

    /**
     * activity 내부에서 fragment가 필요한 경우 사용
     * @param activity FragmentActivity
     * @param hybridLayout hybrid layout inner FramLayout
     * @param url url or category
     * @param transparent 투명 여부
     * @param parameter hybrid parameter
     */
    fun initHybridView(activity: FragmentActivity?,
                       hybridLayout: FrameLayout,
                       url: String?,
                       transparent: Boolean,
                       parameter: JSONObject?,
                       onloadListener: SHSPHybridFragment.EventListener?,
                       popupListener: SHSPEventPopupFragment.OnEventPopupListener?) {
        // Uses the activity's own support fragment manager. Any exception thrown while setting up
        // or committing is swallowed, so a failure leaves the layout as it was at that point.
        try {
            if (activity == null) return
            val fragmentManager = activity.supportFragmentManager
            initHybridProccess(activity, fragmentManager, hybridLayout, url, transparent, parameter, onloadListener, popupListener)
        }catch (_: Exception){ }
    }

    fun initHybridProccess(activity: Activity, fragmentManager: FragmentManager,
                           hybridLayout: FrameLayout, url: String?,
                           transparent: Boolean, parameter: JSONObject?,
                           onloadListener: SHSPHybridFragment.EventListener?,
                           popupListener: SHSPEventPopupFragment.OnEventPopupListener?) {
        var bResult = false

        // The transaction is opened first but committed only at the end, after the container
        // exists, and only if a target was resolved.
        val fragmentTransaction =fragmentManager.beginTransaction()

        // A fresh id per call lets several hybrid containers sit in the same hybridLayout without
        // replace() targeting the wrong one.
        val innerId = generateViewId()

        // Create Inner Layout
        val layout = RelativeLayout(activity)

        // Create Fragment
        val innerFragment = SHSPHybridFragment()
        // The id must be set and the layout added to the hierarchy before the transaction runs.
        // Otherwise replace() finds no container view with that id when the fragment is attached.
        layout.id = innerId
        // Each call adds another container, so repeated calls on the same hybridLayout stack
        // layouts on top of each other.
        hybridLayout.addView(layout, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        innerFragment.setEventPopupCall(true)

        innerFragment.setEventListener(onloadListener)
        innerFragment.setEventPopupListener(popupListener)
        //Set Transparent
        if(transparent){
            innerFragment.setTransparent(true)
        }

        // Set Param
        if (parameter != null) {
            innerFragment.setParameter(parameter)
        }

        // Set Url
        if (isUrlValid(url)) {
            // The empty-category flag marks that the fragment loads a raw URL rather than a
            // navigator menu.
            innerFragment.setEmptyCate(true)
            innerFragment.setURL(url)
            bResult = true
        } else if (url != null && url.startsWith("file:///")) {
            innerFragment.setEmptyCate(true)
            innerFragment.setURL(url)
            bResult = true
        }else {
            // Anything else, including a null url, is looked up in the navigator as a menu key.
            // For example, a plain key with no scheme takes this branch.
            val item = SHSPNavigator.instance().menu(url)
            if (item != null) {
                innerFragment.setCategory(item.category)
                innerFragment.setContentsWas(item.contentsWas)
                innerFragment.setURL(item.url)
                bResult = true
            }else{
                // With no matching menu the whole hybridLayout is hidden and nothing is committed.
                // The empty container added above stays inside it.
                activity.runOnUiThread { hybridLayout.visibility = View.GONE }
            }
        }

        if (bResult) {
            fragmentTransaction.replace(innerId, innerFragment)
            // commitAllowingStateLoss does not throw when the host state has already been saved,
            // but in that case the transaction may be lost on restore.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Same flow as initHybridProccess, for SHPHybridFragment, whose settings are written to fields
     * directly instead of through setters.
     */
    fun initSHPHybridProccess(activity: Activity, fragmentManager: FragmentManager,
                           hybridLayout: FrameLayout, url: String?,
                           transparent: Boolean, parameter: JSONObject?,
                           onloadListener: SHPHybridFragment.EventListener?,
                           popupListener: SHSPEventPopupFragment.OnEventPopupListener?) {
        var ret = false
        val fragmentTransaction =fragmentManager.beginTransaction()
        val innerId : Int = generateViewId()
        val layout = RelativeLayout(activity)
        val innerFragment = SHPHybridFragment()
        layout.id = innerId

        hybridLayout.addView(layout, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))

        // data settings
        // Hybrid Listener, Popup Listener
        innerFragment._listener = onloadListener
        innerFragment._eventPopupListener = popupListener

        //Set Transparent : data
        if(transparent){
            innerFragment._transparent = transparent
        }

        // direct is always set to true here. directParam is built only when parameters were
        // passed.
        innerFragment.direct = true
        if (parameter != null) {
            try {
                // directParam wraps the caller's parameters under "parameters", next to the
                // generated container id. A failure while building it is swallowed, but _parameter
                // is still set below.
                innerFragment.directParam = JSONObject()
                innerFragment.directParam?.putOpt("menuID", innerId); // 매번 고유한 메뉴 아이디 사용
                innerFragment.directParam?.putOpt("parameters", parameter);
            }catch (e: Exception){}

            innerFragment._parameter = parameter
        }

        // Set Url
        if(isUrlValid(url)){
            innerFragment._isEmptyCate = true

            if(url != null){
                innerFragment._url = url
            }
            ret = true

        }
        else if(url != null && url.startsWith("file:///")){
            innerFragment._isEmptyCate = true
            innerFragment._url = url
            ret = true
        }
        else {

            // A null or unknown key hides hybridLayout and skips the commit, as in
            // initHybridProccess.
            val item = SHSPNavigator.instance().menu(url)
            if(item == null){
                activity.runOnUiThread { hybridLayout.visibility = View.GONE }
            }
            else{
                // The whole menu item is serialised through Gson and stored as a JSON object, in
                // addition to the individual fields copied below.
                var obj = JSONObject(Gson().toJson(item))
                innerFragment._status =obj

                // Each field is copied only when non-null, so a null category, contentsWas or url
                // leaves the fragment's default value in place.
                if(item!!.category != null)innerFragment._category = item!!.category!!

                if(item!!.contentsWas != null)innerFragment._contentsWas = item!!.contentsWas!!

                if(item!!.url != null)innerFragment._url = item!!.url!!

                ret = true
            }
        }

        // Only a resolved URL or menu leads to a commit. Otherwise the fragment is never added.
        if(ret){

            fragmentTransaction.replace(innerId, innerFragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }


    /**
     * fragment 내부에서 fragment가 필요한 경우 사용
     * @param fragment fragment
     * @param hybridLayout hybrid layout inner FramLayout
     * @param url url or category
     * @param transparent 투명 여부
     * @param parameter hybrid parameter
     * @param onloadListener
     * @param popupListener
     */
    fun initHybridView2(fragment: Fragment,
                       hybridLayout: FrameLayout,
                       url: String?,
                       transparent: Boolean,
                       parameter: JSONObject?, onloadListener: SHSPHybridFragment.EventListener?,
                       popupListener: SHSPEventPopupFragment.OnEventPopupListener?): SHSPHybridFragment? {
        // Like initHybridView for fragments, but returns the created fragment, or null when the
        // host has no activity.
        val fragmentManager = fragment.childFragmentManager
        val activity: Activity? = fragment.activity
        if(activity != null){
            return initHybridProccess2(activity, fragmentManager, hybridLayout, url, transparent, parameter, onloadListener, popupListener)
        }

        return null
    }

    /**
     * Same steps as initHybridProccess, but returns the fragment. When no URL or menu resolves,
     * the returned fragment was never committed and is not attached to anything.
     */
    fun initHybridProccess2(activity: Activity, fragmentManager: FragmentManager,
                           hybridLayout: FrameLayout, url: String?, transparent: Boolean, parameter: JSONObject?,
                            onloadListener: SHSPHybridFragment.EventListener?,
                            popupListener: SHSPEventPopupFragment.OnEventPopupListener?) : SHSPHybridFragment{
        var bResult = false

        val fragmentTransaction =fragmentManager.beginTransaction()

        val innerId = generateViewId()

        // Create Inner Layout
        val layout = RelativeLayout(activity)

        // Create Fragment
        val innerFragment = SHSPHybridFragment()
        layout.id = innerId
        hybridLayout.addView(layout, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        innerFragment.setEventPopupCall(true)

        innerFragment.setEventListener(onloadListener)
        innerFragment.setEventPopupListener(popupListener)
        //Set Transparent
        if(transparent){
            innerFragment.setTransparent(true)
        }

        // Set Param
        if (parameter != null) {
            innerFragment.setParameter(parameter)
        }

        // Set Url
        if (isUrlValid(url)) {
            innerFragment.setEmptyCate(true)
            innerFragment.setURL(url)
            bResult = true
        } else if (url != null && url.startsWith("file:///")) {
            innerFragment.setEmptyCate(true)
            innerFragment.setURL(url)
            bResult = true
        }else {
            val item = SHSPNavigator.instance().menu(url)
            if (item != null) {
                innerFragment.setCategory(item.category)
                innerFragment.setContentsWas(item.contentsWas)
                innerFragment.setURL(item.url)
                bResult = true
            }else{
                activity.runOnUiThread { hybridLayout.visibility = View.GONE }
            }
        }

        if (bResult) {
            fragmentTransaction.replace(innerId, innerFragment)
            fragmentTransaction.commitAllowingStateLoss()
        }

        // The caller receives the instance even when bResult is false, so it should check whether
        // the fragment is added before relying on it.
        return innerFragment
    }

    /**
     * Ids come from View.generateViewId, which returns values that do not collide with ids
     * generated for resources, so the containers cannot clash with ids from layouts.
     */
    private fun generateViewId(): Int {
        val nextGeneratedId = AtomicInteger(1)
        return View.generateViewId()
    }

    /**
     * URL 형식 체크
     * @param urlString 요청 url
     * @return 형식 체크 결과
     */
    fun isUrlValid(urlString: String?): Boolean {
        if (urlString == null) return false
        return try {
            URL(urlString)
            // The URL constructor is called only for its exception. A MalformedURLException, such
            // as one for a missing or unknown protocol, returns false.
            URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches()

        } catch (e: MalformedURLException) {
            false
        }
    }

    /**
     * Renders HTML into a TextView. A null view or null text leaves the view untouched.
     */
    fun setHtmlText(view: TextView?, text: String?) {
        if (view != null && text != null) {
            // On API 24 and later the mode-taking overload is used, with legacy mode. Older
            // releases use the single-argument form.
            view.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml(text)
        }
    }

    /**
     * Alert categories. The enum name is the key under which each on/off flag is stored in the
     * settings JSON.
     */
    enum class AlimiSettingType(var title:String, var settingEnable: Boolean) {
        BIRTH("생일",false),
        NEWS("투자뉴스", true),
        NOTICE("주요공지", true),
        FINANCE("금융만기일",true),
    }

    /**
     * Reads one alert flag. A null context returns true. When no flag is stored, the default is
     * true for NEWS and false for every other type.
     */
    fun getPreferenceModeByType(context: Context?, type: AlimiSettingType): Boolean {
        if (context == null)
            return true

        var defaultValue = false
        if(type == AlimiSettingType.NEWS)
        {
            defaultValue = true
        }

        // The whole JSON blob is loaded on every call. There is no cached copy in this class.
        val settings = getPreferenceModeData(context)
        return settings.optBoolean(type.name, defaultValue)
    }

    /**
     * Read-modify-write of the whole settings JSON: flags set earlier for other types are kept,
     * and only this type's key is replaced.
     */
    fun setPreferenceModeByType(context: Context?, type: AlimiSettingType, isShow: Boolean) {
        if (context == null)
            return
        val pref = SHSPPreference(context)

        val settings = getPreferenceModeData(context)
        settings.put(type.name, isShow)

        // The old value is deleted, then the full updated JSON string is written back under the
        // same group and key.
        pref.delete("SHARED_COMMON_SETTING", "MAIN_ALIMI_MODE_DATA")
        pref.put("SHARED_COMMON_SETTING", "MAIN_ALIMI_MODE_DATA", settings.toString())
    }

    /**
     * Returns the stored alert settings, or an empty object when the context is null or nothing is
     * stored. Stored text that is not a valid JSON object makes JSONObject throw JSONException to
     * the caller.
     */
    fun getPreferenceModeData(context: Context?): JSONObject {
        if (context == null)
            return JSONObject()
        val pref = SHSPPreference(context)

        val content = pref.getString("SHARED_COMMON_SETTING", "MAIN_ALIMI_MODE_DATA")
        return if (content != null) JSONObject(content) else JSONObject()
    }

    //홈 브릿지 토스트 관련
    private val companyMap: Map<String, Company> = mapOf(
        "BANK" to Company("BANK", "Example Bank", "고객센터 0000-0001", R.drawable.shsp_logo_bank),
        "CARD" to Company("CARD", "Example Card", "고객센터 0000-0002", R.drawable.shsp_logo_card),
        "INVEST" to Company("INVEST", "Example Securities", "고객센터 0000-0003", R.drawable.shsp_logo_invest),
        "LIFE" to Company("LIFE", "Example Life", "온(On) 콜센터 0000-0004", R.drawable.shsp_logo_life),
        "SAVINGS" to Company("SAVINGS", "Example Savings Bank", "고객센터 0000-0005", R.drawable.shsp_logo_saving)
    )

    /**
     * Closer returned by the last overlay toast. It is a no-op until systemOverlayToast succeeds,
     * and bridgeToastClose invokes it.
     */
    private var bridgeCloseFunc: () -> Unit = {}
    internal var lastToastTime: Long = 0
    internal var lastToastMessage: String? = null
    /**
     * The triple holds the deadline in epoch milliseconds, the category string, and whether the
     * user has already opened the detail (set by tapping the toast or by the dialog detaching).
     */
    private var bridgeToastInfo: Triple<Long, String, Boolean>? = null

    // length: 지금부터 토스트 정보가 유효한 시간 (milliseconds)
    fun setBridgeToastInfo(bridgeCategory: String?, length: Long) {
        // A null or empty category is ignored and leaves any previous info in place. Otherwise the
        // triple is replaced and its checked flag is reset to false.
        val invalidCategory = bridgeCategory ?: ""
        if (invalidCategory.isNotEmpty()) {
            // For example, length 6000 at time T stores T + 6000 as the deadline.
            val timeAfter = System.currentTimeMillis() + length
            bridgeToastInfo = Triple(timeAfter, invalidCategory, false)
        }
    }

    /**
     * Decides what to show for the stored bridge info. While more than 200 ms of validity remain,
     * it shows the overlay toast if the user has not yet tapped it, and the detail dialog if they
     * have. Once the validity has passed, it shows the dialog only if the user had already tapped.
     */
    fun checkBridgeToast(activity: FragmentActivity?, topMargin: Float = 1.5f) {
        if (activity == null || instance == null) return

        // Any overlay from an earlier call is removed first, so at most one toast from this class
        // is on screen at once.
        bridgeToastClose()

        val cTime = System.currentTimeMillis()
        val pTime = bridgeToastInfo?.first
        val txt = bridgeToastInfo?.second
        val isAlreadyCheck = bridgeToastInfo?.third ?: false
        // Nothing is shown without stored info or while the platform's current bridge category is
        // empty.
        if (pTime == null || SHSharedPlatform.instance().bridgeCategory.isEmpty()) return
        // Remaining validity in ms. For a deadline 6000 ms away this is about 6000, which also
        // drives the toast's lifetime and animation below.
        val result = pTime - cTime
        // timer가 동작중일 경우
        if (pTime > 0 && result > 200) {
            if (txt.isNullOrEmpty()) return
            // After the dialog has detached, the category is "" and the check above returns early,
            // so the dialog does not reopen on the next call.
            if (!isAlreadyCheck) {
                // Use System Overlay
                bridgeCloseFunc = systemOverlayToast(activity, txt, result, false, topMargin)
            } else {
                //open dialog manually
                BridgeDetailDialog(activity, txt, topMargin).show()
            }
        } else if (isAlreadyCheck) {
            // Info that is no longer within its validity window still reopens the dialog here if
            // the user had already tapped the toast.
            if (txt.isNullOrEmpty()) return
            //open dialog manually
            BridgeDetailDialog(activity, txt, topMargin).show()
        }
    }

    /**
     * Adds an overlay view through the activity's WindowManager and returns a function that
     * removes it. On any setup exception the error is logged and a no-op closer is returned.
     */
    private fun systemOverlayToast(
        activity: FragmentActivity,
        bridgeCategory: String,
        remainTime: Long = 0L,
        isDetailShowing: Boolean = false,
        topMargin: Float = 0f
    ): () -> Unit {
        var closer: () -> Unit = {}
        try {
            val inflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // view is nulled after every removal. The timer, tap handler, detach listener and
            // closer can all try to remove it, and removing a view a second time would make
            // WindowManager throw.
            var view: View? = inflater.inflate(R.layout.shsp_bridge_toast, null)
            val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val descText = view!!.findViewById<SHSPTextView>(R.id.txt_bridgeToast)
            val text = getBridgeText(bridgeCategory, activity)
            // The headline is the HTML second element of getBridgeText. Logos and the message body
            // come from makeToastMessageLayout below.
            setHtmlText(descText, text.second)
            val root = view!!.findViewById<RelativeLayout>(R.id.rel_BridgeToast)
            // The cast relies on the inflated root having a LinearLayout parent. It adjusts the
            // top margin from the topMargin argument (in dp) and sets 10dp on the left and right.
            val layoutParams = root.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin =
                SHSPDisplayUtil.dpToPx2(activity, topMargin)
            layoutParams.leftMargin =
                SHSPDisplayUtil.dpToPx2(activity, 10)
            layoutParams.rightMargin =
                SHSPDisplayUtil.dpToPx2(activity, 10)
            root.layoutParams = layoutParams
            val container = view!!.findViewById<LinearLayout>(R.id.lin_BridgeToast_Container)
            container.removeAllViews()
            container.addView(makeToastMessageLayout(activity, bridgeCategory))
            // The window cannot take focus, so key input still reaches the activity underneath. It
            // spans the full width only over SHPCardPayActivity and wraps its content elsewhere.
            val paramsType = WindowManager.LayoutParams(
                if (activity is SHPCardPayActivity) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                2,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                -3
            )
            paramsType.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // Animation, tap handling and auto-removal are set up only when the detail is not
            // showing. The checkBridgeToast path always passes false.
            if (!isDetailShowing) {
                // Animation style follows the remaining time: 6000 ms uses the full style, 5200 ms
                // the half style, and 5000 ms or less the end style.
                if (remainTime > 5500) {
                    paramsType.windowAnimations = R.style.SHSPBridgeToastAnimation
                } else if (remainTime > 5000) {
                    paramsType.windowAnimations = R.style.SHSPBridgeToastAnimation_half
                } else {
                    paramsType.windowAnimations = R.style.SHSPBridgeToastAnimation_end
                }
                // Tapping removes the toast, marks the info as checked while keeping its deadline
                // and category, then opens the detail dialog.
                root.setOnClickListener(View.OnClickListener {
                    if (view != null) {
                        wm?.removeView(view)
                        view = null
                    }
                    bridgeToastInfo?.let { bridgeToastInfo = Triple(it.first, it.second, true) }
                    BridgeDetailDialog(activity, bridgeCategory, topMargin).show()
                })
            }
            // The view is added before the attach listener is registered, so the detach callback
            // can find it to remove.
            wm?.addView(view, paramsType)
            // 화면이 사라지면 오버레이 토스트도 함께 제거
            activity.window.decorView.findViewById<View>(android.R.id.content)
                .addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    // When the content view attaches again, the toast is re-added only if it has
                    // not been removed for good and is not currently attached.
                    override fun onViewAttachedToWindow(v: View) {
                        if (view != null && view?.parent == null) {
                            wm?.addView(view, paramsType)
                        }
                    }

                    // Detaching the content view removes the toast and nulls it, so a later
                    // reattach does not bring it back.
                    override fun onViewDetachedFromWindow(v: View) {
                        if (view != null) {
                            wm?.removeView(view)
                            view = null
                        }
                    }
                })
            if (!isDetailShowing) {
                // The timer runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed. Removal on the timer also nulls view so the other paths
                // skip it.
                activity.lifecycleScope.launch(Dispatchers.Main, block = {
                    delay(remainTime)
                    if (view != null) {
                        wm?.removeView(view)
                        view = null
                    }
                })
            }
            // The closer captures the same view variable, so it does nothing once any other path
            // has already removed the toast.
            closer = {
                if (view != null) {
                    wm?.removeView(view)
                    view = null
                }
            }
        } catch (e: Exception) {
            // Failures are printed and logged. The caller still gets a closer, which stays a no-op
            // if the failure came before it was assigned.
            e.printStackTrace()
            Heungsoo.errorLogcat("systemOverlayToast 오류", e)
        }

        return closer
    }

    /**
     * Builds a vertical stack of logo rows and a message line for a bridge category. A single code
     * gives one row with a logo and text. A "|"-joined list gives rows of two logos each, followed
     * by a separate text row.
     */
    private fun makeToastMessageLayout(activity: Activity, bridgeCategory: String): LinearLayout {
        var prevImageLayout: LinearLayout? = null
        val containerLayout = LinearLayout(activity).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }
        // An empty category yields an empty container, and no text view is created.
        if (SHSStringUtil.isEmptyString(bridgeCategory)) return containerLayout
        val textView = SHSPTextView(activity).apply {
            textSize = 16f
            setTextColor(Color.parseColor("#121619"))
            setCustomFont(SHSPFontManager.CustomFont.PRETENDARD_MEDIUM)
        }
        val descParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = descParams
        // This initial row is used only by the single-category branch. The multi branch replaces
        // it on its first item.
        prevImageLayout = makeLineContainer(activity)
        when (bridgeCategory.contains("|")) {
            true -> {
                // Example: "BANK|CARD|LIFE" gives a first row with the BANK and CARD logos, a
                // second row with only LIFE, then a final row with the text.
                val categorySplit = bridgeCategory.split("|")
                // Even indexes start a new row with a right-margined logo. Odd indexes add the
                // second logo, add the row to the container and clear prevImageLayout.
                categorySplit.forEachIndexed { index, item ->
                    if (index % 2 == 0) {
                        prevImageLayout = makeLineContainer(activity)
                        prevImageLayout?.addView(makeImageView(activity, item, true))
                    } else {
                        val imageView = makeImageView(activity, item)
                        prevImageLayout?.addView(imageView)
                        containerLayout.addView(prevImageLayout)
                        prevImageLayout = null
                    }
                    // On the last item, a half-filled row from an odd-length list is added first.
                    // Then the text goes on its own row without vertical margins.
                    if (index + 1 == categorySplit.size) {
                        prevImageLayout?.let { containerLayout.addView(it) }
                        textView.text = activity.getString(R.string.shsp_bridge_toast_1)
                        prevImageLayout = makeLineContainer(activity, true)
                        prevImageLayout?.addView(textView)
                        containerLayout.addView(prevImageLayout)
                    }
                }
            }
            false -> {
                // For a single code, the message uses the company name with the particle chosen by
                // findFinality, so the text matches whether the name ends in a final consonant.
                val company = companyMap[bridgeCategory]
                val companyName = company?.name.toString()
                if (companyName.isEmpty()) return containerLayout

                val message = String.format(
                    Locale.getDefault(),
                    activity.getString(R.string.shsp_bridge_toast_2),
                    findFinality(companyName)
                )
                textView.text = message
                val imageView = makeImageView(activity, bridgeCategory)
                prevImageLayout?.addView(imageView)
                prevImageLayout?.addView(textView)
                containerLayout.addView(prevImageLayout)
            }
        }

        return containerLayout
    }

    /**
     * Creates a centred logo for one category code, with an optional 5dp right margin used for the
     * first logo of a pair.
     */
    private fun makeImageView(
        activity: Activity,
        strCategory: String,
        setRightMargin: Boolean = false
    ): ImageView {
        val logoParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        logoParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        if (setRightMargin) {
            logoParams.rightMargin = SHSPDisplayUtil.dpToPx2(activity, 5)
        }
        val companyCloudLogo = ImageView(activity)
        // The code must be a companyMap key. Any other string makes the !! throw
        // NullPointerException.
        val company = companyMap[strCategory]!!
        companyCloudLogo.setImageResource(company.logoImageResource)
        companyCloudLogo.layoutParams = logoParams

        return companyCloudLogo
    }

    /**
     * Creates a full-width row, horizontal by LinearLayout's default. Rows get 3dp of top and
     * bottom margin, except the final text row.
     */
    private fun makeLineContainer(activity: Activity, isLastLine: Boolean = false): LinearLayout {
        val lineLayout = LinearLayout(activity)
        val lineLayogutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (!isLastLine) {
            lineLayogutParam.topMargin = SHSPDisplayUtil.dpToPx2(activity, 3)
            lineLayogutParam.bottomMargin = SHSPDisplayUtil.dpToPx2(activity, 3)
        }
        lineLayogutParam.gravity = Gravity.CENTER_VERTICAL
        lineLayout.layoutParams = lineLayogutParam
        return lineLayout
    }

    /**
     * Returns a pair: the plain list of company names, and an HTML headline with the names in bold
     * colour followed by the message in a second colour. An empty category returns ("", "").
     */
    fun getBridgeText(bridgeNextCategory: String?, context: Context): Pair<String, String> {
        var companyNamesText = ""
        return if (SHSStringUtil.isEmptyString(bridgeNextCategory)) {
            Pair("", "")
        } else {
            val msg = when {
                // A "|" in the category selects the multi-company title. Any other value is
                // treated as a single key.
                bridgeNextCategory!!.contains("|") -> {
                    val categorySplit = bridgeNextCategory.split("|")
                    categorySplit.forEachIndexed { index, item ->
                        companyNamesText += companyMap[item]?.name
                        if (index + 1 != categorySplit.size) {
                            companyNamesText += ", "
                        }
                        // For more than three companies, a line break follows the third name's
                        // comma. "BANK|CARD|INVEST|LIFE" therefore gives "N1, N2, N3, <br/>N4" in
                        // the headline.
                        if (index == 2 && categorySplit.size > 3) {
                            companyNamesText += "<br/>"
                        }
                    }
                    context.getString(R.string.shsp_bridge_title_1)
                }
                else -> {
                    val company = companyMap[bridgeNextCategory]
                    companyNamesText = company?.name.toString()
                    // The single-company title gets the particle that fits the company name's last
                    // character.
                    String.format(
                        Locale.getDefault(),
                        context.getString(R.string.shsp_bridge_title_2),
                        findFinality(companyNamesText)
                    )
                }
            }

            // The plain list has the break tags removed, so it becomes "N1, N2, N3, N4" in the
            // four-company example and is used inside the dialog's sentences.
            val companyListStr = companyNamesText.replace("<br/>", "")
            val str = String.format(
                Locale.getDefault(),
                "<font color=#366DFF><b>%s</b></font><font color=#121619>%s</font>",
                companyNamesText,
                msg
            )
            Pair(companyListStr, str)
        }
    }

    /**
     * Removes the current overlay toast, if any, through the closer stored by checkBridgeToast.
     * When no toast was created, this is a no-op.
     */
    fun bridgeToastClose() {
        bridgeCloseFunc()
    }

    /**
     * Full-screen detail for a bridge category. It is an inner class so it can reach companyMap,
     * the text builders and the shared bridgeToastInfo.
     */
    inner class BridgeDetailDialog(
        private val activity: FragmentActivity,
        private val bridgeCategory: String,
        private val topMargin: Float
    ) :
        Dialog(activity, R.style.SHSPBridgeDialogTheme) {

        private var closeFunction: () -> Unit = {}

        /**
         * Lays out a transparent, undimmed full-screen window. It fills the title, description
         * lines, company contact list and logo rows from the same category string.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.shsp_bridge_toast_detail)
            setCancelable(true)

            // window is non-null once the dialog is being created, so the !! calls here do not
            // fail during onCreate.
            val params: WindowManager.LayoutParams = window!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.format = PixelFormat.TRANSLUCENT
            window!!.attributes = params
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The status bar colour comes from a platform property rather than from the theme.
            SHSPDisplayUtil.setStatusBarColor(
                window, SHSharedPlatform.instance().stringProperty("indicatorStatusBarColor"))

            val closeButton = findViewById<ImageView>(R.id.shsp_btn_close_bridge_toast_detail)
            // The close button and the confirm button both just dismiss. Either way,
            // onDetachedFromWindow then marks the info as handled.
            closeButton.setOnClickListener { v: View? -> dismiss() }
            val confirmButton = findViewById<TextView>(R.id.shsp_btn_confirm_bridge_toast_detail)
            confirmButton.setOnClickListener { v: View? -> dismiss() }

            val text = getBridgeText(bridgeCategory, activity)
            val desc_1 = findViewById<TextView>(R.id.txt_bridgeToast_detail_title)
            setHtmlText(desc_1, text.second)

            val categoryNames = bridgeCategory.split("|")

            val desc1Text = findViewById<SHSPTextView>(R.id.txt_bridgeToast_detail_desc_1)
            var descr1 = String.format(
                Locale.getDefault(),
                activity.getString(R.string.shsp_bridge_desc1_1),
                text.first
            )
            // The first description uses its single-company template unless the split gives more
            // than one code.
            if (categoryNames.size > 1) {
                descr1 = String.format(
                    Locale.getDefault(),
                    activity.getString(R.string.shsp_bridge_desc1_2),
                    text.first
                )
            }
            desc1Text.text = descr1


            val desc2 = findViewById<SHSPTextView>(R.id.txt_bridgeToast_detail_desc_2)
            val desc3 = findViewById<SHSPTextView>(R.id.txt_bridgeToast_detail_desc_3)
            val descr2: String
            val descr3: String
            // A single code uses the same second line whether or not it is BANK. For BANK the
            // third line is hidden, and for other codes it repeats the company names twice.
            if (categoryNames.size == 1) {
                if (!bridgeCategory.contains("BANK")) {
                    descr2 = String.format(
                        Locale.getDefault(),
                        activity.getString(R.string.shsp_bridge_desc2_1),
                        text.first
                    )
                    descr3 = String.format(
                        Locale.getDefault(),
                        activity.getString(R.string.shsp_bridge_desc3_1),
                        text.first,
                        text.first
                    )
                } else {
                    descr2 = String.format(
                        Locale.getDefault(),
                        activity.getString(R.string.shsp_bridge_desc2_1),
                        text.first
                    )
                    desc3.visibility = View.GONE
                    descr3 = ""
                }
            } else if (!bridgeCategory.contains("BANK")) {
                // With several codes, the wording of lines two and three depends on whether any
                // code contains "BANK".
                descr2 = activity.getString(R.string.shsp_bridge_desc2_2)
                descr3 = String.format(
                    Locale.getDefault(),
                    activity.getString(R.string.shsp_bridge_desc3_2),
                    text.first
                )
            } else {
                descr2 = activity.getString(R.string.shsp_bridge_desc2_3)
                descr3 = String.format(
                    Locale.getDefault(),
                    activity.getString(R.string.shsp_bridge_desc3_3),
                    text.first
                )
            }
            desc2.text = descr2
            desc3.text = descr3


            var companyNamesText = ""
            // One "name contact" line per code, joined with newlines and with no trailing newline.
            for (i in categoryNames.indices) {
                companyNamesText += companyMap[categoryNames[i]]?.name + " " + companyMap[categoryNames[i]]?.tel
                if (i + 1 != categoryNames.size) {
                    companyNamesText += "\n"
                }
            }
            val companyList = findViewById<SHSPTextView>(R.id.txt_bridgeToast_detail_companyList)

            companyList?.text = companyNamesText


            val root = findViewById<RelativeLayout>(R.id.rel_BridgeToast_Detail_Toast)
            val rootParams = root.layoutParams as RelativeLayout.LayoutParams
            rootParams.topMargin = SHSPDisplayUtil.dpToPx2(activity, topMargin)
            rootParams.leftMargin = SHSPDisplayUtil.dpToPx2(activity, 10)
            rootParams.rightMargin = SHSPDisplayUtil.dpToPx2(activity, 10)
            root.layoutParams = rootParams
            root.visibility = View.VISIBLE

            val container = findViewById<LinearLayout>(R.id.lin_bridgeToast_Detail_Container)
            container.removeAllViews()
            // The logo and message block is built by the same helper as the overlay, so the dialog
            // shows the same rows as the toast.
            container.addView(makeToastMessageLayout(activity, bridgeCategory))

        }

        override fun show() {
            super.show()
        }

        /**
         * Detaching keeps the deadline but clears the category and sets the checked flag.
         * checkBridgeToast then finds empty text and returns without showing anything again.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            bridgeToastInfo?.let { bridgeToastInfo = Triple(it.first, "", true) }
            closeFunction.invoke()
        }
    }

    /**
     * Uses the platform's application context, so this form can be called without a screen
     * context.
     */
    fun throttleFirstToast(message: String, isLongToast: Boolean = false)
    {
        throttleFirstToast(message, isLongToast, SHSharedPlatform.instance().applicationContext)
    }

    fun throttleFirstToast(message: String, isLongToast: Boolean, context: Context?)
    {
        if (context == null) return
        // Returns at once. The work runs later on the Default dispatcher in a new scope that no
        // lifecycle cancels, through the overload that takes the flag first.
        CoroutineScope(Dispatchers.Default).launch {
            this@SHSPMainUtil.throttleFirstToast(isLongToast, message, context)
        }
    }

    /**
     * Height for a given width and ratio, truncated. For example, 1080 * 0.5 = 540, and 333 * 0.5
     * = 166.5 becomes 166.
     */
    fun getRatioHeightSize(widthPx: Int, ratio: Float): Int {
        val baseSize = widthPx * ratio
        return baseSize.toInt()
    }

    /**
     * Shows the activity's text at the standard scale (font scale 1), whatever the device's font size setting.
     * Views inflated after the call take it up.
     */
    fun setTextScale(activity: Activity) {
        // Edits a copy so the live configuration object is not changed before updateConfiguration
        // applies the new one.
        val configuration = Configuration(activity.resources.configuration)
        // When the scale is already 1, the resource update is skipped.
        if (configuration.fontScale == 1f) return
        configuration.fontScale = 1f
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    }

    /**
     * Holds the single lazily created instance.
     */
    companion object {
        @Volatile
        private var instance: SHSPMainUtil? = null

        @JvmStatic
        fun instance(): SHSPMainUtil {
            // Double-checked locking: the volatile read avoids the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: SHSPMainUtil().also { instance = it }
            }
        }
    }
}
