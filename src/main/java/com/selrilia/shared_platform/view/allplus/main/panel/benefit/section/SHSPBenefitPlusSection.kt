/*
 * Adds a banner section to the benefit panel. The base-class constructor calls initialize, which
 * inflates the section layout into a binding and attaches its root. The base then calls initView,
 * which wires the banner tap. A tap reads the life-tips URL at that moment and hands it to the
 * hosting SHSPBaseActivity through onShspScheme, along with a slide-right animation option.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.benefit.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.base.SHSPBenefitBaseSection

import org.json.JSONObject

class SHSPBenefitPlusSection: SHSPBenefitBaseSection {

    constructor(context: Context?, fragment: SHSPMainBenefitFragment?): super(context, fragment)
    /**
     * Assigned in initialize, which runs inside the base constructor. It must stay lateinit with
     * no initializer, because an initializer would run after that constructor and replace the
     * binding.
     */
    private lateinit var binding: ShspMainBenefitSectionPlusBinding

    override fun initialize(context: Context){
        binding = ShspMainBenefitSectionPlusBinding().apply {
            setLayout(context, R.layout.shsp_main_benefit_section_plus)
        }
        this.addView(binding.root)
        // This call must come after binding is set, because super.initialize calls initView, which
        // reads the banner from the binding.
        super.initialize(context)
    }

    override fun initView(){
        setOneClickListener( binding.shspBenefitPlusBanner ){
            val url = SHSharedPlatform.instance().lifeTipsUrl
            // The tap does nothing if the fragment or its activity is null, or if the activity is
            // not an SHSPBaseActivity.
            mFragment?.let { it ->
                it.activity?.let { act ->
                    if (act is SHSPBaseActivity){
                        act.onShspScheme(url, false, JSONObject().also {
                            it.put("ANIMATION_TYPE", SHSPNavigator.AnimationType.SLIDE_RIGHT_IN_OUT.name)
                        })
                    }
                }
            }
        }
    }

    inner class ShspMainBenefitSectionPlusBinding {
        lateinit var root: View

        lateinit var shspBenefitPlusBanner: ConstraintLayout

        fun setLayout(context: Context?, layoutId: Int) {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPBenefitPlusSection, false)
            shspBenefitPlusBanner = root.findViewById<ConstraintLayout>(R.id.shsp_benefit_plus_banner)
        }
    }
}
