/*
 * Shows a pager of event popup images in a bottom sheet, with arrows, a page indicator, and an
 * option to hide the popup for a day, a week or for good. onCreateView scans the passed events to
 * choose full-size or standard layout, then bindSection sorts the events into the pager adapter
 * and wires the controls. Each page loads its image from the app cache, or downloads it and then
 * rebuilds the pages. Page changes update the shared currentPageNum, log exposure, and store a
 * dated record of what was shown. Closing with the hide option saves entries into a preference
 * string set keyed by popup number, the user's GCN value and a date.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPButton
import com.selrilia.shared_platform.components.SHSPLoadingImageView
import com.selrilia.shared_platform.components.SHSPLoadingScrollImageView
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.base.BaseComposeActivity
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSStringUtil
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.roundToInt

import net.lanvador.network.CXDownloader

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SHSPEventPopupFragment : SHSPMainBaseFragment() {
    /**
     * Multiplier for the adapter's page count when there are two or more events, so the pager can
     * be swiped far in either direction.
     */
    private val loopCount = 2000 // 무한스크롤 구현용 값
    /**
     * Event list shown by the pager; after bindSection it holds the sorted order, because sortData
     * writes its result back here.
     */
    private var mEvents: JSONArray = JSONArray()
    /**
     * Events already shown, kept so saveOpenTypeEvent can write an open record for each of them.
     */
    private val mSeeEvents = JSONArray()
    /**
     * Pager position last reported by the auto-scroll listener; the arrows, the timer and the
     * image tap guard all read it.
     */
    private var currentPageNum = 0
    /**
     * Total page count of a looping pager, set to loopCount times the event count, for example 3
     * events giving 6000 pages.
     */
    private var adapterMaxCount = 0
    /**
     * Main-thread handler, so timer ticks from the background Timer thread can move the pager.
     */
    private val handler = Handler()
    /**
     * Interval in milliseconds between automatic page advances once the timer starts.
     */
    private val periodMs: Long = 3000
    private var timer: Timer? = null
    private var mPagerAdapter: SHSPEventPagerAdapter? = null
    /**
     * Last posted advance step, kept so onPause and removeTimer can remove it from the handler.
     */
    private var runnable: Runnable? = null
    private lateinit var binding : ShspFragmentPopupEventBinding
    /**
     * Height-to-width ratio for the standard pager, parsed by resizeView.
     */
    private val viewpagerRatio = "0.92367692"

    private var infinityScrollEnabled : Boolean = false
    /**
     * True when any event asks for the full-size popup; it also picks which view ids the bindings
     * read.
     */
    private var isFullPopup = false


    /**
     * Replaces the event list; sortData also calls this with the sorted copy.
     */
    fun setEvents(notices: JSONArray) {
        mEvents = notices
    }

    /**
     * The full-popup flag must be decided before the binding is created, because
     * ShspFragmentPopupEventBinding.setLayout reads it to choose the view ids.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mData?. let {
            setEvents(it)
            for (i in 0 until it.length()) {
                // Scanning stops at the first event with value "2", so one full-size event makes
                // the whole popup full-size.
                if (it.optJSONObject(i)?.optString("shplusEpupU") == "2") { //shplusEpupU 값 '2':풀사이즈
                    isFullPopup = true
                    break
                }
            }
        }

        // binding is assigned here, before bindSection can run, because every setup step there
        // reads its views.
        binding = ShspFragmentPopupEventBinding().apply {
            setLayout(inflater, R.layout.shsp_fragment_popup_event, container)
        }

        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the event popup as showing in the shared popup state; onDestroyView clears it
        // again.
        SHSPOneEventPopupData.instance().setShowingEventPopup(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SHSPOneEventPopupData.instance().setShowingEventPopup(false)
    }

    override fun onResume() {
        super.onResume()
        // Sets the flag again on resume and registers the page listener that keeps currentPageNum
        // and the indicator in sync.
        SHSPOneEventPopupData.instance().setShowingEventPopup(true)
        startAutoScroll()
    }

    /**
     * Stops the repeating timer and drops any pending advance step, so the pager does not move
     * while the screen is paused.
     */
    override fun onPause() {
        timer?. cancel()
        timer = null
        runnable?. let { handler.removeCallbacks(it) }
        super.onPause()
    }

    override fun onDestroy() {
        removeTimer()
        super.onDestroy()
    }

    override fun bindSection() {
        // Only the standard popup gets a fixed aspect-ratio height; the full-size layout keeps its
        // own size.
        if(!isFullPopup) resizeView(binding.shspPopupEventPager, viewpagerRatio)
        // Logs exposure of the first event as item 1, since page 0 shows first without a
        // page-selected callback.
        if(mEvents.length() > 0) setSplunkMintBS(mEvents.optJSONObject(0), "노출", 1)


        // Creating the adapter sorts the events and replaces mEvents, so the modulo indexes used
        // by the listeners below match what the adapter shows.
        mPagerAdapter = SHSPEventPagerAdapter().apply {
            setEvents(mEvents)
        }

        binding. shspPopupEventPager.adapter = mPagerAdapter
        binding. shspPopupEventPager.setClipToPadding(false)
        binding. shspPopupEventPager.setClipChildren(false)

        // 뷰페이저 체인지 리스너
        binding.shspPopupEventPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            // Maps the looped position back to an event, for example position 7 with 5 events
            // gives index 2, logged as item 3.
            override fun onPageSelected(position: Int) {
                val idx = position%mEvents.length()
                val event = mEvents.optJSONObject(idx)
                setSplunkMintBS(event, "노출", idx+1)
            }

            override fun onPageScrollStateChanged(state: Int) { }
        })


        // In the standard layout, the hide choice is saved only if the check view is selected when
        // the close button is tapped.
        binding. shspPopupEventClose.setOnClickListener {
            if (binding.shspPopupEventNoseeCheck.isSelected) {
                saveNoSeeEvent()
            }
            closeEventPopup()
        }

        // 텍스트 적용
        var noseeTextString = ""
        // With several events the label is always the one-day option; with one event it follows
        // that event's shplusPopupXpoMsgGV code, and any other code leaves the label empty so the
        // hide controls stay hidden.
        if (mEvents.length() > 1) {
            noseeTextString = "오늘 하루 보지 않기"
        } else {
            val event = mEvents.optJSONObject(0)
            if (event != null) {
                noseeTextString = when (event.optString("shplusPopupXpoMsgGV")) {
                    "2" -> "오늘 하루 보지 않기"
                    "3" -> "일주일 보지 않기"
                    "4" -> "다시 보지 않기"
                    else -> ""
                }
            }
        }

        if (noseeTextString.isNotEmpty()) {
            // The full-size layout uses a button that saves the hide choice and closes at once,
            // while the standard layout toggles a check that the close button reads later.
            if(isFullPopup){
                binding.shspPopupEventBtnNosee.text = noseeTextString
                binding.shspPopupEventBtnNosee.setOnClickListener {
                    saveNoSeeEvent()
                    closeEventPopup()
                }
                binding.shspPopupEventBtnNosee.visibility = View.VISIBLE
            }else {

                binding.shspPopupEventNoseeText.text = noseeTextString
                binding.shspPopupEventNoseeLayout.setOnClickListener {
                    binding.shspPopupEventNoseeCheck.isSelected = !binding.shspPopupEventNoseeCheck.isSelected
                }
                binding.shspPopupEventNoseeLayout.visibility = View.VISIBLE
            }


            binding.shspPopupEventNoseeLayout.visibility = View.VISIBLE
        }

        binding.shspPopupEventLeft.setOnClickListener {
            // Stops at page 0 so the left arrow cannot move before the first page.
            if (currentPageNum > 0) {
                binding.shspPopupEventPager.setCurrentItem(currentPageNum-1, true)
            }
        }
        binding.shspPopupEventRight.setOnClickListener {
            binding.shspPopupEventPager.setCurrentItem(currentPageNum + 1, true)
        }

        binding.shspPopupEventBtnClose.setOnClickListener(View.OnClickListener { v: View? -> closeEventPopup() })

        // The JSONException catch covers the mEvents.get calls below; if one fails, the remaining
        // seen events are not recorded.
        try {
            // 인디케이터 설정
            if (mEvents.length() <= 1) {
                // A single event needs no indicator or right arrow, so they are shown only for two
                // or more events.
                binding.shspPopupEventIndicatorText.visibility = View.GONE
            } else {
                binding.shspPopupEventIndicatorText.visibility = View.VISIBLE
                drawIndicatorText(0, mEvents.length())
                binding.shspPopupEventRight.visibility = View.VISIBLE
            }

            // 보여진 이벤트 저장
            for (i in 0 until(mEvents.length())) {
                mSeeEvents.put(mEvents.get(i))
            }

            // Writes a dated open record for every event placed in mSeeEvents above.
            saveOpenTypeEvent()
        } catch (e: JSONException) { }

        // Sets the starting page after the adapter is attached, so setCurrentItem has pages to
        // move to.
        initViewPagerIndex()
    }


    override val pannelCode: Int
        get() = 7

    override val pannelName: String
        get() = "이벤트팝업"

    override fun addApiListener() {}

    override fun removeApiListener() {}

    override fun requestAssetData() {}

    /**
     * Each event gets a preference key built from "ONE_EVENT_POPUP_OPEN_TYPE" plus its
     * shplusEpupXpoFrqC code, which defaults to "1". The entry added is "popupNum|GCN|today's
     * yyyyMMdd". Because the stored value is a set, writing the same event again on the same day
     * leaves it unchanged. The stored set is read, extended, deleted and put back in full.
     */
    fun saveOpenTypeEvent() {
        if (mSeeEvents.length() == 0) return

        for (i in 0 until mSeeEvents.length()) {
            val event = mSeeEvents.optJSONObject(i)
            event?. let {
                val openType = "ONE_EVENT_POPUP_OPEN_TYPE" + it.optString("shplusEpupXpoFrqC", "1")
                val popupNum = it.optString("shplusEpupMstno", "")
                // GCN is read from the shared user store and ties the record to the current user.
                val gcn = SHSPUser.instance().getString("GCN")
                val todayDateTimeString = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    .format(Calendar.getInstance().time)

                val openDataSet = HashSet<String>().apply {
                    add("$popupNum|$gcn|$todayDateTimeString")
                }
                if (openDataSet.isEmpty()) return

                SHSPPreference(context).run {
                    val saveDataset = getStringSet("SHARED_COMMON_SETTING", openType) ?: HashSet()
                    saveDataset.addAll(openDataSet)

                    delete("SHARED_COMMON_SETTING", openType)
                    put("SHARED_COMMON_SETTING", openType, saveDataset)
                }
            }
        }
    }


    /**
     * Copies the stored hide set, adds entries, and writes the whole set back under
     * NOT_SHOW_EVENT_DATASET. Any exception is swallowed, so a failure saves nothing and the popup
     * still closes.
     */
    fun saveNoSeeEvent() {
        try {
            var saveResult = false

            SHSPPreference(context).apply {

                val noSeeDataSet = getStringSet("SHARED_COMMON_SETTING", "NOT_SHOW_EVENT_DATASET") ?: HashSet()
                val saveData = HashSet<String>()
                saveData.addAll(noSeeDataSet)
                var popupNum: String
                var gcn: String
                var todayDateTimeString: String

                // 이벤트 여러개 체크버튼이 있는경우
                if (mEvents.length() > 1) {
                    for (i in 0 until mEvents.length()) {
                        val event = mEvents.optJSONObject(i)
                        popupNum = event.optString("shplusEpupMstno", "")
                        gcn = SHSPUser.instance().getString("GCN")
                        todayDateTimeString = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().time)

                        val data = "$popupNum|$gcn|$todayDateTimeString"
                        if (!noSeeDataSet.contains(data)) {
                            saveData.add(data)
                        }
                    }
                } else {
                    // With one event, the suffix follows its hide code: "2" stores tomorrow's
                    // date, "3" the date 7 days ahead, "4" the literal "4", so popup P1 for user G
                    // becomes "P1|G|4".
                    val event = mEvents.optJSONObject(0)
                    val cntType = event?.optString("shplusPopupXpoMsgGV")
                    popupNum = event.optString("shplusEpupMstno", "")
                    gcn = SHSPUser.instance().getString("GCN")
                    var totalPopupNum = "$popupNum|$gcn|"

                    when (cntType) {
                        "2" -> {
                            val calendar = Calendar.getInstance()
                            calendar.add(Calendar.DATE, 1)
                            totalPopupNum += SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(calendar.time)
                            saveResult = true
                        }
                        "3" -> {
                            val calendar = Calendar.getInstance()
                            calendar.add(Calendar.DATE, 7)
                            totalPopupNum += SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(calendar.time)
                            saveResult = true
                        }
                        "4" -> {
                            totalPopupNum += cntType
                            saveResult = true
                        }
                    }

                    // Other codes leave saveResult false, so only the existing entries are
                    // rewritten.
                    if (saveResult) {
                        if (!noSeeDataSet.contains(totalPopupNum)) {
                            saveData.add(totalPopupNum)
                        }
                    }
                }

                put("SHARED_COMMON_SETTING", "NOT_SHOW_EVENT_DATASET", saveData)
            }

        } catch (e: Exception) { }
    }


    /**
     * In looping mode the start is loopCount/2 times the event count, for example 3 events giving
     * 3000, which maps to event 0 and leaves 3000 pages on each side; otherwise the pager starts
     * at 0.
     */
    fun initViewPagerIndex() {
        if(infinityScrollEnabled) {
            currentPageNum = loopCount / 2 * mEvents.length()
            binding.shspPopupEventPager.setCurrentItem(currentPageNum)
        }else{
            currentPageNum = 0
            binding.shspPopupEventPager.setCurrentItem(currentPageNum)
        }
    }

    /**
     * Shows a 1-based page number over the total, with the current number in white through HTML;
     * position 3004 with 3 events shows "2 / 3".
     */
    fun drawIndicatorText(index: Int, total: Int) {
        val styledText = "<font color=#ffffff>${index % total + 1}</font> / $total"
        SHSPMainUtil.instance().setHtmlText(binding.shspPopupEventIndicatorText, styledText)
    }

    /**
     * Maps a hide code to its label: "1" not shown, "2" today only, "3" one week, and any other
     * code never again.
     */
    fun getNoSeeText(type: String): String {
        return when (type) {
            "1" -> "노출 안함"
            "2" -> "오늘 하루 보지 않기"
            "3" -> "일주일 보지 않기"
            else -> "다시 보지 않기"
        }
    }

    /**
     * Adds a page listener on every call, and onResume calls this on each resume.
     */
    fun startAutoScroll() {
        binding.shspPopupEventPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int){
            }

            override fun onPageSelected(position: Int) {
                // Other code reads this value for the arrows, the timer advance and the tap guard
                // on images.
                currentPageNum = position

                if (currentPageNum == 0) binding.shspPopupEventLeft.visibility = View.GONE
                else binding.shspPopupEventLeft.visibility = View.VISIBLE
                drawIndicatorText(position, mEvents.length())


                try {
                    // 보여진 이벤트 저장
                    if(position < mEvents.length()){
                        val event = mEvents.get(position)
                        mSeeEvents.put(event)

                        saveOpenTypeEvent()
                    }
                } catch (e: JSONException) { }
            }

            override fun onPageScrollStateChanged(state: Int) { }

        })

    }

    /**
     * Runs only with two or more events. It replaces any running timer, waits delayMs, then
     * advances one page every periodMs. The Timer fires on a background thread, so each tick posts
     * the change to the main handler.
     */
    fun setTimer(delayMs: Long) {
        try {
            if (mEvents.length() > 1) {
                removeTimer()
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        runnable = Runnable {
                            binding.shspPopupEventPager.setCurrentItem(currentPageNum + 1, true)
                        }
                        handler.post(runnable!!)
                    }
                }, delayMs, periodMs)
            }
        } catch (e: Exception) { }
    }

    /**
     * Clears both the timer and any queued advance step, so no step can run after the fragment is
     * destroyed.
     */
    fun removeTimer() {
        try {
            timer?.let {
                it.cancel()
                timer = null
            }
            runnable?.let {
                handler.removeCallbacks(it)
            }
        } catch (e: Exception) { }
    }

    /**
     * Closing is left to the bottom sheet listener; if none is set, nothing happens.
     */
    fun closeEventPopup() {
        mBottomSheetPopupListener?.run {
            close(false, false)
        }
    }


    /**
     * Pages come from the sorted events, with looping done by taking the position modulo the event
     * count.
     */
    inner class SHSPEventPagerAdapter: PagerAdapter() {
        private var _events: JSONArray? = null
        private val sNextGeneratedId = AtomicInteger(1)


        fun setEvents(events: JSONArray) {
            // sortData also replaces the fragment's mEvents with the same sorted array, keeping
            // adapter and fragment indexes aligned.
            _events = sortData(events)
            // An empty list leaves adapterMaxCount unchanged; getCount does not read it in that
            // case.
            if(_events!!.length() > 0) adapterMaxCount = loopCount * _events!!.length()
        }

        fun getEvents(): JSONArray? {
            return _events
        }

        /**
         * Returns 0 before setEvents, the plain count for zero or one event, and the looped count
         * otherwise.
         */
        override fun getCount(): Int {
            _events?. let {
                return when {
                    it.length() <= 1 -> it.length()
                    else -> adapterMaxCount
                }
            } ?: run {
                return 0
            }
        }

        /**
         * instantiateItem returns the page's root view as its key object, so identity comparison
         * is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Builds one page: the image comes from the cache file if present, otherwise it is
         * downloaded and all pages are rebuilt. Full-size mode uses the scrolling image view and
         * hides the plain one; a progress indicator runs until an image is set.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val idx = position%_events!!.length()
            val event = _events!!.optJSONObject(idx)

            val binding = ShspFragmentPopupEventPageBinding()
            binding.setLayout(layoutInflater, R.layout.shsp_fragment_popup_event_page)

            binding.shspOneEventPageImageLayout.visibility = View.VISIBLE
            binding.shspOneEventPageHybridLayout.visibility = View.GONE
            if(isFullPopup){
                binding.shspOneEventPageImage.visibility = View.GONE
                binding.shspOneEventPageScrollImage.startProgress()
            }else {
                binding.shspOneEventPageImage.startProgress()
            }

            val imageUrl = event.optString("attchFilePathNm")
            val fileName = SHSPFileUtil.extractFileName(imageUrl)

            // The cache path depends only on the file name taken from the URL, so events sharing a
            // file name share one cached image.
            val filePath = "${activity!!.cacheDir}/${fileName}"
            val file = File(filePath)


            if (file.exists()) {
                val imageView = if(isFullPopup) binding.shspOneEventPageScrollImage else binding.shspOneEventPageImage
                if(isFullPopup){
                    binding.shspOneEventPageScrollImage.setImage(Uri.fromFile(file))
                    binding.shspOneEventPageScrollImage.setAdjustViewBounds(true)
                }else{
                    binding.shspOneEventPageImage.setImage(Uri.fromFile(file))
                    binding.shspOneEventPageImage.setImageScaleType(ImageView.ScaleType.FIT_XY)
                }
                imageView.contentDescription = event.optString("shplusEpupImgDescCtnt")


                // Neighbouring pages stay created and visible next to the current one, so only the
                // page at currentPageNum responds to a tap.
                setOneClickListener(imageView) {_->
                    if (currentPageNum == position) {
                        val act = activity
                        act?. let {
                            setSplunkMintBS(event, "터치", idx+1)
                            // The first matching branch wins: SHSPBaseActivity gets the
                            // URL-encoded link, while the other activity types pass the raw link
                            // to the navigator.
                            when(act){
                                is SHSPBaseActivity -> {
                                    act.onShspScheme(URLEncoder.encode(event.optString("shplusLinkUrl")), true)
                                    closeEventPopup()
                                }
                                is BaseComposeActivity,  is BaseActivity<*> -> {
                                    SHSPNavigator.instance().onShspScheme(act, event.optString("shplusLinkUrl"), false, JSONObject())
                                    closeEventPopup()
                                }
                                is AppCompatActivity -> {
                                    SHSPNavigator.instance().onShspScheme(act, event.optString("shplusLinkUrl"), false, JSONObject())
                                    closeEventPopup()
                                }
                            }
                        }
                    }
                }
            } else {
                // Uses the production static domain unless TEST_SERVER is set; then a "DEVELOP"
                // environment picks the dev domain and anything else the test domain.
                val domain =  if(!SHSPConstants.TEST_SERVER) {
                    Domain.STATIC.pro
                }else{
                    if(SHSharedPlatform.instance().stringProperty("environment") == "DEVELOP") {
                        Domain.STATIC.dev
                    }else{
                        Domain.STATIC.test
                    }
                }
                var urlStr = "$domain"
                // Joins with exactly one slash: "img/a.png" gets "/" added, while "/img/a.png" is
                // used as is.
                if(!imageUrl.startsWith("/")) urlStr += "/"
                urlStr += imageUrl

                SHSPLog.d("","POPUP downloadUrl : $urlStr")

                CXDownloader().downloadCache(context, urlStr, fileName, object: CXDownloader.ResultListener {
                    override fun onDownloadFailed(downloader: CXDownloader, exception: Exception) {
                        SHSPLog.e("EventPopupError", "download error : ${exception.message}")
                        try{
                            activity?.let {
                                it.runOnUiThread{
                                    binding.shspOneEventPageImageLayout.visibility = View.VISIBLE
                                    binding.shspOneEventPageHybridLayout.visibility = View.GONE
                                    if (isFullPopup){
                                        // A failed download shows the refresh drawable in the view
                                        // this mode uses; the UI change runs on the UI thread.
                                        binding.shspOneEventPageScrollImage.setImage(R.drawable.shsp_event_refresh)
                                    }else{
                                        binding.shspOneEventPageImage.setImage(R.drawable.shsp_event_refresh)
                                    }
                                }
                            }
                        }catch (ex: Exception) {
                            SHSPLog.e("EventPopupError", ex.message)
                        }
                    }

                    override fun onDownloadFinished(downloader: CXDownloader, stream: ByteArray?) {
                        try {
                            activity?. let {
                                it.runOnUiThread {
                                    try {
                                        // Together with POSITION_NONE, this makes the pager
                                        // rebuild every page, and the rebuilt page finds the newly
                                        // cached file.
                                        mPagerAdapter?.notifyDataSetChanged()
                                    } catch (e: Exception) {
                                        SHSPLog.trace(e)
                                    }
                                }
                            }
                        }catch (ex: Exception) {
                            SHSPLog.trace(ex)
                        }
                    }
                })
            }
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int {
            // Treats every page as changed, so notifyDataSetChanged always recreates the pages.
            return POSITION_NONE
        }

        private fun generateViewId(): Int {
            return View.generateViewId()
        }


        /**
         * Needs setEvents to have run first.
         */
        fun getEventCount(): Int {
            return _events!!.length()
        }
    }

    /**
     * Gives the view a height of screen width times the ratio, for example 1080 px wide times
     * 0.92367692 giving 997.57, rounded to 998. An empty ratio string leaves the view unchanged.
     * The new RelativeLayout parameters assume the parent is a RelativeLayout.
     */
    fun resizeView(view: View, aspectRatioStr: String) {
        if (SHSStringUtil.isEmptyString(aspectRatioStr)) return

        view.isFocusable = false

        val aspectRatio = aspectRatioStr.toFloat()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val width = displayMetrics.widthPixels

        val height = (width * aspectRatio).roundToInt()
        view.measure(width, height)

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        view.layoutParams = params
        view.isFocusable = true
    }


    inner class ShspFragmentPopupEventBinding() {
        lateinit var root : View

        lateinit var shspPopupEventPager : ViewPager
        lateinit var shspPopupEventClose : ImageButton
        lateinit var shspPopupEventNoseeCheck : ImageView
        lateinit var shspPopupEventNoseeText : SHSPTextView
        lateinit var shspPopupEventNoseeLayout : LinearLayout
        lateinit var shspPopupEventLeft : ImageButton
        lateinit var shspPopupEventRight : ImageButton
        lateinit var shspPopupEventIndicatorText : SHSPTextView
        lateinit var shspPopupEventBtnClose : SHSPButton
        lateinit var shspPopupEventBtnNosee : SHSPButton


        /**
         * The pager, close, arrow and indicator views come from separate full-size or standard ids
         * chosen by isFullPopup. The full-size container is made visible only in that mode. The
         * hide and button views use the same ids in both modes.
         */
        fun setLayout(inflater: LayoutInflater, layoutId: Int, rootView: ViewGroup?) {
            root = inflater.inflate(layoutId, rootView, false)

            if(isFullPopup){
                shspPopupEventPager = root.findViewById(R.id.shsp_full_popup_event_pager)
                shspPopupEventClose = root.findViewById(R.id.shsp_full_popup_event_close)
                shspPopupEventLeft = root.findViewById(R.id.shsp_full_popup_event_left)
                shspPopupEventRight = root.findViewById(R.id.shsp_full_popup_event_right)
                shspPopupEventIndicatorText = root.findViewById(R.id.shsp_full_popup_event_indicator_text)

                root.findViewById<LinearLayout>(R.id.shsp_full_popup_event_layout).visibility = View.VISIBLE

            }else{
                shspPopupEventPager = root.findViewById(R.id.shsp_popup_event_pager)
                shspPopupEventClose = root.findViewById(R.id.shsp_popup_event_close)
                shspPopupEventLeft = root.findViewById(R.id.shsp_popup_event_left)
                shspPopupEventRight = root.findViewById(R.id.shsp_popup_event_right)
                shspPopupEventIndicatorText = root.findViewById<SHSPTextView>(R.id.shsp_popup_event_indicator_text)


            }


            shspPopupEventNoseeCheck = root.findViewById(R.id.shsp_popup_event_nosee_check)
            shspPopupEventNoseeText = root.findViewById<SHSPTextView>(R.id.shsp_popup_event_nosee_text)
            shspPopupEventNoseeLayout = root.findViewById<LinearLayout>(R.id.shsp_popup_event_nosee_layout)
            shspPopupEventBtnClose = root.findViewById<SHSPButton>(R.id.shsp_one_btn_close)
            shspPopupEventBtnNosee = root.findViewById<SHSPButton>(R.id.shsp_one_btn_nosee)


        }
    }

    inner class ShspFragmentPopupEventPageBinding(){
        lateinit var root : View

        lateinit var shspOneEventPageImageLayout : FrameLayout
        lateinit var shspOneEventPageHybridLayout : LinearLayout
        lateinit var shspOneEventPageImage : SHSPLoadingImageView
        lateinit var shspOneEventPageScrollImage : SHSPLoadingScrollImageView




        /**
         * Inflates without a parent, so the pager adds the page root itself when instantiateItem
         * calls container.addView.
         */
        fun setLayout(inflater: LayoutInflater, layoutId: Int) {
            root = inflater.inflate(layoutId, null, false)

            shspOneEventPageImageLayout = root.findViewById<FrameLayout>(R.id.shsp_one_event_page_image_layout)
            shspOneEventPageHybridLayout = root.findViewById<LinearLayout>(R.id.shsp_one_event_page_hybrid_layout)
            shspOneEventPageImage = root.findViewById<SHSPLoadingImageView>(R.id.shsp_one_event_page_image)
            shspOneEventPageScrollImage = root.findViewById<SHSPLoadingScrollImageView>(R.id.shsp_one_event_page_scroll_image)
        }
    }

    /**
     * Pairs an event's original index with its numeric order so events can be sorted by order;
     * both fields must be set before use.
     */
    class SHSPEventData : Comparable<SHSPEventData> {
        var idx: Int? = null
        val idxValue: Int
            get() = idx!!
        var order: Int? = null
        private val orderValue: Int
            get() = order!!

        override fun compareTo(other: SHSPEventData): Int {
            return orderValue.compareTo(other.orderValue)
        }
    }

    /**
     * Callback hooks for closing the popup and reporting an error or success.
     */
    interface OnEventPopupListener {
        fun closePopup()

        fun onError()

        fun onSuccess()
    }

    /**
     * Sorts events by shplusPopupXpoSno ascending and stores the result through setEvents. A
     * non-numeric value counts as 0, so orders "3", "x", "1" become 0, 1, 3, giving original
     * indexes 1, 2, 0. The list sort is stable, so equal orders keep their input order. If reading
     * an element throws JSONException, the original array is stored and returned instead.
     */
    fun sortData(orgEventData: JSONArray): JSONArray {
        val sortedData: JSONArray = JSONArray()
        try {
            val sortedArray: MutableList<SHSPEventData> = ArrayList<SHSPEventData>()
            for (i in 0 until orgEventData.length()) {
                val temp = orgEventData[i] as JSONObject
                val orderString = temp.optString("shplusPopupXpoSno")
                val ed: SHSPEventData = SHSPEventData()
                ed.idx = i
                try {
                    ed.order = orderString.toInt()
                } catch (ee: Exception) {
                    ed.order = 0
                }
                sortedArray.add(ed)
            }

            sortedArray.sort()
            for (i in sortedArray.indices) {
                sortedData.put(orgEventData[sortedArray[i].idxValue])
            }
            setEvents(sortedData)
            return sortedData
        } catch (je: JSONException) {
            setEvents(orgEventData)
            return orgEventData
        }
    }

    /**
     * Sends a tracking event only when the sub channel is "03" and the event has a popup number.
     * The page defaults to "MAIN" when menuId is empty, and that default is written back to
     * menuId. The action text and the 1-based item index go into the payload.
     */
    fun setSplunkMintBS(item: JSONObject, behavior: String, index: Int) {
        if ("03" == SHSharedPlatform.instance().stringProperty("subChannel")) {
            val pop_num = item.optString("shplusEpupMstno")
            if(menuId.isNullOrEmpty()) menuId = "MAIN"

            if(pop_num.isNotEmpty()){
                val paramJson = JSONObject()
                paramJson.put("page_id", menuId)
                paramJson.put("action_id", "B/S")
                paramJson.put("action_exp", behavior)
                paramJson.put("detail_id", pop_num)
                paramJson.put("detail_desc", index.toString())

                Heungsoo.logcat("setSplunkMintExtra 호출, paramJson : $paramJson")
                SHSPActionNavigator().splunkMintExtra("action", paramJson.toString())
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; the events reach it through mData,
         * which onCreateView reads.
         */
        fun newInstance(): SHSPEventPopupFragment {
            val instance = SHSPEventPopupFragment()
            val args = Bundle()
            instance.arguments = args
            return instance
        }
    }
}
