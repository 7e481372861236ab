/*
 * Shows a single hashtag label. Construction inflates the hashtag layout into a binding and
 * attaches it. setHashTagData then writes the display name with a leading # and keeps the code on
 * the view. It extends RelativeLayout directly and has its own copy of the constructor set.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.benefit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment

class SHSPBenefitMediaHashTagView: RelativeLayout {

    protected var mFragment: SHSPMainBenefitFragment? = null

    /**
     * Each constructor throws on a null context via !!. Only the two-argument constructor keeps
     * the fragment.
     */
    constructor(context: Context?): super(context!!){
        this.initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMainBenefitFragment?): super(context!!){
        mFragment = fragment
        this.initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs){
        this.initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context!!, attrs, defStyle){
        this.initialize(context)
    }

    private lateinit var binding: ShspMainBenefitSectionMediaHashtagBinding

    fun initialize(context: Context?) {
        binding = ShspMainBenefitSectionMediaHashtagBinding().apply {
            setLayout(context, R.layout.shsp_main_benefit_section_media_hashtag)
        }
        this.addView(binding.root)
        initView()
    }

    /**
     * For example, lcdNm "Travel" shows "#Travel". lcd goes into the view's tag, so any code
     * holding the view can read the code back with getTag.
     */
    fun setHashTagData(lcd: String, lcdNm: String) {
        binding.shspMainBenefitMidiaHashtagText.text = "#$lcdNm"
        tag = lcd
    }

    fun initView() {}

    inner class ShspMainBenefitSectionMediaHashtagBinding {
        lateinit var root: View

        lateinit var shspMainBenefitMidiaHashtagText: SHSPTextView

        fun setLayout(context: Context?, layoutId: Int) {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPBenefitMediaHashTagView, false)
            shspMainBenefitMidiaHashtagText = root.findViewById(R.id.shsp_main_benefit_midia_hashtag_text)
        }
    }
}
