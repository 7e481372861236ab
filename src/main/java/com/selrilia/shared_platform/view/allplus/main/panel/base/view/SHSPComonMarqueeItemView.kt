/*
 * Shows one line of HTML-formatted text as a marquee item inflated from its own layout, and can
 * make that line open a page when tapped. Every constructor calls initialize, which keeps the
 * context, inflates the layout through the inner binding holder, adds its root to this view and
 * then calls initView. The JSON setData overload renders the "sraFstCotTt" field and wires a click
 * that hands the whole object and pageId to SHSPMainUtil.movePage. The string overload only
 * renders text. binding is lateinit, so setData must not run before initialize.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import org.json.JSONObject

class SHSPComonMarqueeItemView : SHSPPlusBaseView {
    constructor(context: Context?) : super(context!!) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    protected var mContext: Context? = null

    private lateinit var binding : ShspMainCommonMarqueeItemBinding
    fun initialize(context: Context?) {
        // Kept so the click handler set in setData can later check which kind of host it is
        // running in.
        mContext = context

        binding = ShspMainCommonMarqueeItemBinding()
        binding.setLayout(context, R.layout.shsp_main_common_marquee_item)
        this.addView(binding.root)

        initView()
    }

    fun initView() {
    }




    fun setData(index: Int, contentData : JSONObject, pageId : String) {

        SHSPMainUtil.instance().setHtmlText(
            binding.shspCommonMarqueeItem, contentData.optString(
                "sraFstCotTt"
            )
        )

        // The lambda captures contentData and pageId, so a tap always navigates with the data from
        // the most recent JSON setData call.
        setOneClickListener(binding.shspCommonMarqueeItem) {
            // The tap does nothing when the stored context is null or is not an SHSPBaseActivity,
            // because movePage is only called with such an activity.
            mContext?.let { context ->
                if (context is SHSPBaseActivity) {
                    SHSPMainUtil.instance().movePage(context, contentData, pageId);
                }
            }
        };


    }

    /**
     * This overload sets no click listener and does not remove one set earlier by the JSON
     * overload.
     */
    fun setData(index: Int, text : String) {
        SHSPMainUtil.instance().setHtmlText(binding.shspCommonMarqueeItem, text);
    }

    inner class ShspMainCommonMarqueeItemBinding() {
        lateinit var root : View

        lateinit var shspCommonMarqueeItem : SHSPTextView

        fun setLayout(context: Context?, layoutId : Int) {
            // attachToRoot is false, so initialize has to add root itself, while passing this view
            // as parent still lets the root's layout params be built for it.
            root = LayoutInflater.from(context).inflate(layoutId , this@SHSPComonMarqueeItemView, false)
            shspCommonMarqueeItem = root.findViewById(R.id.shsp_common_alim_item)
        }
    }

}
