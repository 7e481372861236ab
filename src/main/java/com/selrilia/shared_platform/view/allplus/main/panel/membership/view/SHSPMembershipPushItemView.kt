/*
 * Inflates a one-line membership push row into this RelativeLayout and fills it from a JSON
 * content object or a raw string, rendered as HTML. Every constructor runs initialize, which
 * builds the binding and adds its root, so setData can be called right after construction. Only
 * the JSON variant attaches a click that navigates, and only when a fragment was passed in.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONObject

class SHSPMembershipPushItemView: RelativeLayout {
    protected var mFragment: SHSPMainMembershipFragment? = null

    /**
     * Holds the inflated row and its text view; setLayout must run before either lateinit field is
     * read.
     */
    inner class ShspMainMembershipSectionPushItemBinding {
        lateinit var root: View
        lateinit var shspMembershipPushItem: SHSPTextView
        public fun setLayout(context: Context?, layoutId: Int) {
            // attachToRoot is false here, so initialize adds the root itself with addView.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMembershipPushItemView, false)
            shspMembershipPushItem = root.findViewById(R.id.shsp_membership_push_item)
        }
    }

    private lateinit var binding: ShspMainMembershipSectionPushItemBinding

    constructor(context: Context?): super(context!!) {
        initialize(context);
    }

    /**
     * Only this constructor sets mFragment, so rows built any other way do nothing when clicked.
     */
    constructor(context: Context?, fragment: SHSPMainMembershipFragment?): super(context!!) {
        this.mFragment = fragment
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context!!, attrs, defStyle) {
        initialize(context)
    }

    fun initialize(context: Context?) {
        binding = ShspMainMembershipSectionPushItemBinding()
        binding.setLayout(context, R.layout.shsp_main_membership_section_push_item)
        addView(binding.root)
        initView()
    }

    fun initView() {

    }

    public fun setData(index: Int, contentData: JSONObject) {
        // FROM_HTML_MODE_LEGACY exists only from API 24, hence the version branch; optString gives
        // an empty string when the key is absent.
        binding.shspMembershipPushItem.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(contentData.optString("sraFstCotTt"), Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(contentData.optString("sraFstCotTt"))
        binding.shspMembershipPushItem.setOnClickListener(View.OnClickListener {
            // The activity is checked when the click happens, not when the data is bound.
            if (mFragment != null && mFragment!!.activity != null && mFragment!!.activity is SHSPBaseActivity) {
                SHSPMainUtil.instance().movePage(mFragment!!.activity as SHSPBaseActivity, contentData, "10")
            }
        })
    }

    /**
     * Sets the text only and keeps any listener left by an earlier JSON setData call.
     */
    public fun setData(index: Int, text: String) {
        binding.shspMembershipPushItem.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(text)
    }
}
