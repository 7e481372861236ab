/*
 * Shows a collapsible strip in the finance panel that scrolls a set of JSON entries sideways.
 * Entries are collected through setAlimData. draw then gives all of them to the
 * SHSPMarqueeScrollView inside a new horizontal LinearLayout. If the strip is hidden, draw expands
 * it and scrolling starts when the animation ends; if it is already visible, scrolling starts 500
 * ms later. marqueeAction uses isMarqueeInit and isMarqueeAction so that a start or stop request
 * takes effect only once. The close button stops scrolling, collapses the strip and drops the
 * collected entries, so the next draw needs new setAlimData calls.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.section

import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPMarqueeScrollView
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.base.SHSPFinanceBaseSection
import com.selrilia.shared_platform.view.allplus.main.util.SHSPAnimationUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONObject

/**
 *
 * Main Finance Alim Section
 *
 */
class SHSPFinanceAlimSection: SHSPFinanceBaseSection {
    /**
     * Set in initialize. Every other method reads it, so none of them may run before initialize.
     */
    internal lateinit var binding : ShspMainFinanceSectionAlimBinding
    /**
     * Entries build up across setAlimData calls and are removed only by clear, so a second draw
     * without clear passes the earlier entries to the scroll view again.
     */
    var mAlimData = ArrayList<JSONObject>()

    /**
     * Becomes true only at the end of initView. Until then marqueeAction ignores both start and
     * stop requests.
     */
    private var isMarqueeInit = false
    /**
     * True between a startScroll call and the next stopScroll call, so repeated play or stop
     * requests do nothing.
     */
    private var isMarqueeAction = false

    constructor(context: Context, fragment: SHSPMainFinanceFragment): super(context, fragment){
    }

    override fun initialize(context: Context) {
        binding = ShspMainFinanceSectionAlimBinding()
        binding.setLayout(context, R.layout.shsp_main_finance_section_alim)
        this.addView(binding.root)

        super.initialize(context)
    }

    override fun initView() {
        // The strip starts hidden, so the first draw that has data takes the expand path in
        // showPushView.
        binding.root.visibility = View.GONE

        setMarqueeScrollView()

        isMarqueeInit = true
    }

    /*
     * MarqueeSetView
     */
    fun setMarqueeScrollView(){
        val displayMetrics : DisplayMetrics = SHSPMainUtil.instance().getDisplayMetrics(context)!!
        // Scroll width is the screen width minus the 88dp resource. For example, a 1080 px screen
        // where 88dp is 264 px gives 816 px.
        val deviceWidth : Int = displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_88dp)

        binding.shspFinanceAlimScroll.setScrollViewWidth(deviceWidth)
        binding.shspFinanceAlimScroll.setViewMargin(resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_24dp))
        binding.shspFinanceAlimScroll.setScrollSpeed(25)
    }

    /**
     * Data setting
     */
    fun setAlimData(contentData: JSONObject){
        // Nothing is checked for duplicates, so adding the same object twice stores it twice.
        mAlimData.add(contentData)
    }

    /*
     * Draw the collected alim data
     */
    fun draw() {
        // With an empty list draw does nothing, and the strip keeps its current state.
        if(mAlimData.size > 0){
            val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)

            // A new container is built on each draw and handed to the scroll view as the parent
            // for its items.
            val parentView =  LinearLayout(context)
            parentView.layoutParams = layoutParams
            parentView.orientation = LinearLayout.HORIZONTAL
            binding.shspFinanceAlimScroll.setParentView(parentView)
            binding.shspFinanceAlimScroll.setDataSet(mAlimData)

            // If the strip is already visible and scrolling, the delayed marqueeAction(true) does
            // nothing because isMarqueeAction is already true.
            if(binding.root.visibility != View.VISIBLE){
                showPushView(true)
            }else{
                Handler().postDelayed({
                    marqueeAction(true)
                }, 500)
            }
        }
    }

    /*
     * Marquee action control
     */
    fun marqueeAction(play: Boolean){
        if(isMarqueeInit){
            if(play){
                // Scrolling starts only when the strip is visible, has data and is not already
                // running.
                if(binding.root.visibility == View.VISIBLE
                        && mAlimData.size > 0
                        && !isMarqueeAction){
                    binding.shspFinanceAlimScroll.startScroll()
                    isMarqueeAction = true
                }
            }else{
                if(isMarqueeAction){
                    binding.shspFinanceAlimScroll.stopScroll()
                    isMarqueeAction = false
                }
            }
        }
    }

    /*
     * Alim Clear
     */
    fun clear(){
        // Clears the data and the scroll view's child views, but leaves visibility unchanged.
        mAlimData.clear()
        binding.shspFinanceAlimScroll.removeAllViews()
    }

    /**
     * Shows the push view
     * @param animation whether to expand the view with an animation
     */
    fun showPushView(animation: Boolean){
        // The fragment is copied to a local value so the null check also covers its later use
        // inside the listener.
        val fragment = mFragment
        // If the skeleton has not finished, the request is dropped rather than deferred, and draw
        // does not retry it.
        if(fragment != null && fragment.isSkeletonFinish){
            if(binding.root.visibility != View.VISIBLE){
                if(animation){
                    // Expands root and the inner layout to 40dp over 300 ms. The activity!! call
                    // throws if the fragment has no activity at this point.
                    SHSPAnimationUtil.instance()
                            .expand(mFragment!!.activity!!,
                                    binding.root,
                                    binding.shspFinanceAlimLayout,
                                    resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_40dp),
                                    300,
                                    object : SHSPAnimationUtil.SHSPAnimationListener {
                                        override fun onFinish() {
                                            if (fragment.activity != null) {
                                                // After the animation, both heights are fixed at
                                                // 40dp and scrolling starts. All of this is skipped
                                                // if the fragment has lost its activity.
                                                fragment.activity?.runOnUiThread {
                                                    val deviceHeight= resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_40dp)
                                                    binding.root.layoutParams.height = deviceHeight
                                                    binding.shspFinanceAlimLayout.layoutParams.height = deviceHeight

                                                    binding.root.requestLayout()
                                                    binding.shspFinanceAlimLayout.requestLayout()

                                                    marqueeAction(true)
                                                }
                                            }
                                        }

                                        override fun applyTransformation(interpolatedTime: Float) {
                                        }
                                    })
                }else{
                    // This path only changes visibility and does not start scrolling, so the
                    // caller must call marqueeAction(true) itself.
                    binding.root.visibility = View.VISIBLE
                    binding.shspFinanceAlimLayout.visibility = View.VISIBLE
                }

                // The close listener is attached each time the strip goes from hidden to shown.
                // Clicking it stops scrolling, collapses the strip over 300 ms and drops the data.
                binding.shspFinanceAlimClose.setOnClickListener {
                    marqueeAction(false)
                    SHSPAnimationUtil.instance().collapse(binding.root, binding.shspFinanceAlimLayout, 300, null)
                    binding.root.setOnClickListener(null)

                    if(mAlimData.size > 0){
                        clear()
                    }

                    // This call runs whether or not there was data, unlike clear() above it.
                    binding.shspFinanceAlimScroll.clear()
                }
            }
        }
    }

    /*
     * View binding of the section layout
     */
    inner class ShspMainFinanceSectionAlimBinding{
        lateinit var root : View

        lateinit var shspFinanceAlimLayout: LinearLayout
        lateinit var shspFinanceAlimScroll:SHSPMarqueeScrollView
        lateinit var shspFinanceAlimClose: LinearLayout

        fun setLayout(context: Context, layout: Int){
            // Inflated with the section as parent for its layout params but not attached, because
            // initialize adds it.
            root = LayoutInflater.from(context).inflate(layout, this@SHSPFinanceAlimSection, false)
            shspFinanceAlimLayout = root.findViewById<View>(R.id.shsp_finance_alim_layout) as LinearLayout
            shspFinanceAlimScroll = root.findViewById<View>(R.id.shsp_finance_alim_scroll) as SHSPMarqueeScrollView
            shspFinanceAlimClose = root.findViewById<View>(R.id.shsp_finance_alim_close) as LinearLayout
        }
    }

}
