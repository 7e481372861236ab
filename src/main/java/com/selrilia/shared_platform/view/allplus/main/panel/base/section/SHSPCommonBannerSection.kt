/*
 * Shows a panel's banners in a rolling pager. Callers set the panel code and owning fragment, feed
 * banner JSON through addData, then call draw to build the adapter. addData also records non-web
 * banner image URLs in a preference set keyed by panel code, and clear empties both the list and
 * that set. Each page renders either a hybrid view (type W) or an image with a click handler, and
 * the first page's load callback is what turns auto-rolling on, subject to the checks in
 * setAutoScroll.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.base.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.rollingbanner.SHSPRollingBanner
import com.selrilia.shared_platform.components.rollingbanner.SHSPRollingViewPagerAdapter
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONArray
import org.json.JSONObject

class SHSPCommonBannerSection: SHSPPlusBaseView {

    /**
     * Banner JSON objects in display order; draw hands this list to the adapter, and the more
     * button sends all of it.
     */
    var contentsData: ArrayList<JSONObject> = arrayListOf()
    /**
     * Picks both the preference key suffix and the full-list screen code, so set it before addData
     * or clear so that both use the same key.
     */
    internal var mPannelCode: Int? = null

    private lateinit var binding: ShspMainCommonSectionBannerBinding
    private var mFragment: SHSPMainBaseFragment? = null
    private var adapter: SHSPBannerAdapter? = null

    fun getMFragment(): SHSPMainBaseFragment? {
        return mFragment
    }

    fun setMFragment(mFragment: SHSPMainBaseFragment?) {
        this.mFragment = mFragment
    }

    fun getMPannelCode(): Int? {
        return mPannelCode
    }

    fun setMPannelCode(mPannelCode: Int?) {
        this.mPannelCode = mPannelCode
    }

    fun getAdapter(): SHSPBannerAdapter? {
        return adapter
    }

    fun setAdapter(adapter: SHSPBannerAdapter?) {
        this.adapter = adapter
    }

    /**
     * This and the next two constructors leave mFragment null, so setAutoScroll does nothing and
     * pages stay blank until setMFragment is called.
     */
    constructor(context: Context?): super(context!!) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context!!, attrs, defStyleAttr) {
        initialize(context)
    }

    /**
     * Sets mFragment before initialize so that the setAutoScroll(false) call in initView reaches
     * the banner view.
     */
    constructor(context: Context?, fragment: SHSPMainBaseFragment?): super(context!!) {
        mFragment = fragment
        initialize(context)
    }

    /**
     * Inflates the section layout, adds it as this view's child and wires it up; binding is usable
     * only after this runs.
     */
    fun initialize(context: Context?) {
        binding = ShspMainCommonSectionBannerBinding()
        binding.setLayout(context, R.layout.shsp_main_common_section_banner)
        addView(binding.root)
        initView()
    }

    fun initView() {

        // contentsData is still empty here, so with a fragment present this forces rolling off
        // until the first page loads.
        setAutoScroll(false)

        binding.shspBannerView.getViewPager().layoutParams.height = SHSPMainUtil.instance().getMainBannerHeight(binding.shspBannerView.getViewPager().context)

        binding.shspBannerView.setMoreClickListener {
            // Without a panel code, the more button does nothing.
            val pannelCode = mPannelCode ?: return@setMoreClickListener

            // 패널 코드에 따른 배너 전체보기 화면 코드
            var navCode = ""
            // Only panel codes 0, 1 and 2 have a screen code assigned here.
            when (pannelCode) {
                0 -> {
                    navCode = "SPHB_SPCMNT06000004"
                }
                1 -> {
                    navCode = "SPHB_SPCMNT06000005"
                }
                2 -> {
                    navCode = "SPHB_SPCMNT06000006"
                }
            }

            // Sends every current banner, including draw's placeholder if it was added, as bnnList
            // together with a slide animation type.
            val data = JSONObject()

            val dataSet = JSONArray()
            for (i in 0 until contentsData.size) {
                dataSet.put(contentsData[i])
            }
            data.put("bnnList", dataSet)
            data.put("ANIMATION_TYPE", SHSPNavigator.AnimationType.SLIDE_RIGHT_IN_OUT.name)

            SHSPNavigator.instance().open(context, navCode, SHSPNavigator.Style.DEFAULT, data)
        }

    }

    /**
     * Only appends the banner; call draw afterwards, since the adapter is created only there.
     */
    fun addData(bannerData: JSONObject) {

        contentsData.add(bannerData)

        //가져온 컨텐츠타입이 웹(W)이 아닐 경우 이미지 URL을 Preference에 저장
        val pref = SHSPPreference(context)
        // The key is the fixed prefix plus the panel code's string form, e.g. panel 1 gives
        // MAIN_BANNER_IMAGEURL_DATASET1, and a null code gives the suffix null.
        val bannerImgDataSet = pref.getStringSet("SHARED_COMMON_SETTING", "MAIN_BANNER_IMAGEURL_DATASET" + mPannelCode)

        // A banner without sraCotTcd counts as web, so its URL is not stored, and the set is
        // written back only when a URL was added.
        val contentTcd = bannerData.optString("sraCotTcd", "W")
        if(contentTcd != "W") {
            bannerImgDataSet.add(bannerData.optString("sraCotImgUrlAr"))
            pref.put("SHARED_COMMON_SETTING", "MAIN_BANNER_IMAGEURL_DATASET" + mPannelCode, bannerImgDataSet)
        }
    }

    fun draw() {

        // Looping is decided before the placeholder is added, so an empty section shows one
        // non-looping page.
        binding.shspBannerView.setEnableLooping(contentsData.size > 1)

        // An empty list gets one placeholder of type I, which goes through the image branch rather
        // than the hybrid one.
        if(contentsData.size == 0) {
            val data = JSONObject()
            data.put("sraCotTcd", "I")

            contentsData.add(data)
        }

        // Each call builds a new adapter that replaces the earlier one.
        adapter = SHSPBannerAdapter(context, contentsData)
        binding.shspBannerView.setAdapter(adapter!!)
    }

    /**
     * Empties the list and overwrites the stored URL set for the current panel code with an empty
     * one; the pager keeps its old adapter until draw runs again.
     */
    fun clear() {
        contentsData.clear()

        val pref = SHSPPreference(context)
        pref.put("SHARED_COMMON_SETTING", "MAIN_BANNER_IMAGEURL_DATASET" + mPannelCode, hashSetOf<String>())
    }

    /**
     * Needs a fragment. With one item or none, rolling is forced off. With several items, a shown
     * panel takes the requested state, while a hidden panel accepts only turning off: e.g. three
     * banners, hidden panel, setAutoScroll(true) leaves rolling unchanged.
     */
    fun setAutoScroll(enable: Boolean) {
        if(mFragment != null) {
            if (contentsData.size > 1) {
                if (mFragment!!.isShowPannel) {
                    binding.shspBannerView.setEnableRolling(enable)
                } else {
                    if (!enable) {
                        binding.shspBannerView.setEnableRolling(enable)
                    }
                }
            }
            else {
                binding.shspBannerView.setEnableRolling(false)
            }
        }
    }

    /**
     * Builds a fresh item view for each page; a page stays empty unless data, mFragment and its
     * activity are all present.
     */
    inner class SHSPBannerAdapter(context: Context, itemList: ArrayList<JSONObject>): SHSPRollingViewPagerAdapter<JSONObject>(context, itemList) {

        override fun getView(position: Int, data: JSONObject?): View {
            val mBinding = ShspMainCommonSectionBannerItemBinding()
            mBinding.setLayout(context, R.layout.shsp_main_common_section_banner_item)

            if(data != null) {
                if(mFragment != null) {
                    val thisSection = this@SHSPCommonBannerSection
                    val activity = mFragment!!.activity
                    if(activity != null) {

                        val contentTcd = data.optString("sraCotTcd", "W")
                        if(contentTcd == "W") {
                            mBinding.shspBannerItemHybrid.visibility = View.VISIBLE
                            mBinding.shspBannerItemImage.visibility = View.GONE

                            SHSPMainUtil.instance().initHybridView(mFragment!!, mBinding.shspBannerItemHybrid, data.optString("sraCotImgUrlAr"), false, null,
                                    {
                                        // Only the first page's load completion enables rolling,
                                        // which setAutoScroll still gates on panel visibility and
                                        // item count.
                                        if(position == 0) {
                                            thisSection.setAutoScroll(true)
                                        }
                                    }, null
                            )


                        } else {

                            mBinding.shspBannerItemHybrid.visibility = View.GONE
                            mBinding.shspBannerItemImage.visibility = View.VISIBLE

                            SHSPMainUtil.instance().onLoadImage(activity, mBinding.shspBannerItemImage, data.optString("sraCotImgUrlAr"), R.drawable.shsp_main_default_square, object: SHSPMainUtil.SHSPImageDownloadListener{
                                    override fun onComplate() {
                                        if(position == 0) {
                                            thisSection.setAutoScroll(true)
                                        }
                                    }
                                })

                            // Only image banners get a click handler, and it calls movePage only
                            // when the activity is an SHSPBaseActivity.
                            thisSection.setOneClickListener(mBinding.shspBannerItemLayout) {
                                if(activity is SHSPBaseActivity) {
                                    SHSPMainUtil.instance().movePage(activity, data, "10")
                                }
                            }
                        }
                    }
                }
            }

            return mBinding.root
        }
    }

    inner class ShspMainCommonSectionBannerBinding {
        lateinit var root: View
        lateinit var shspBannerView: SHSPRollingBanner

        fun setLayout(context: Context?, layoutId: Int) {
            // Uses this section as parent for layout params but does not attach; initialize adds
            // the root itself.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPCommonBannerSection, false)
            shspBannerView = root.findViewById(R.id.shsp_banner_view)
        }
    }

    inner class ShspMainCommonSectionBannerItemBinding {
        lateinit var root: View
        lateinit var shspBannerItemImage: ImageView
        lateinit var shspBannerItemHybrid: FrameLayout
        lateinit var shspBannerItemLayout: FrameLayout

        fun setLayout(context: Context?, layoutId: Int) {
            // Item views are inflated without a parent and handed back to the rolling adapter
            // through getView.
            root = LayoutInflater.from(context).inflate(layoutId, null, false)
            shspBannerItemImage = root.findViewById(R.id.shsp_banner_item_image)
            shspBannerItemHybrid = root.findViewById(R.id.shsp_banner_item_hybrid)
            shspBannerItemLayout = root.findViewById(R.id.shsp_banner_item_layout)
        }
    }

}
