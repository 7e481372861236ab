/*
 * Shows a set of terms documents, read as a JSON array from the launching intent's "parameter"
 * extra, as swipeable pages linked to a row of custom tabs. initView calls initData first, so
 * arrayTerms and termsid are set before the pager adapter and the tabs are built. Tab selection
 * and the back and next buttons keep the pager, the button visibility and the download button's
 * accessibility label in step. Confirm, close, the back callback and onBackPressed all end in
 * closeTerms, which sends a JSON summary with one agree flag to SHSPNavigator.
 */
package com.selrilia.shared_platform.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.databinding.ShpActivityTermsBinding
import com.selrilia.shared_platform.presentation.base.BaseActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SHSPTermsActivity(override val layoutResourceId: Int = R.layout.shp_activity_terms) : BaseActivity<ShpActivityTermsBinding>() {
    /**
     * Holds the parsed terms entries. It stays null when the extra is missing or when neither
     * "terms" nor "list" yields an array; then the pager gets no adapter and no tabs are made.
     */
    private var arrayTerms: JSONArray? = null
    /**
     * Echoed back in the result. It is an empty string when the parameter has no "termsid", and it
     * stays null if parsing fails before this field is reached.
     */
    private var termsid: String? = null
    private var mPDFDownloadEnabled = false

    /**
     * The callback is created enabled, so a back gesture is treated as declining the terms instead
     * of simply finishing the screen.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeTerms(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this activity as its lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initBugReport(viewDataBinding.shpBugreport)
        initData()

        // The adapter's count is the array length, and each page receives the entry object at its
        // own position.
        val adapter = if (arrayTerms != null) TermsAdapter(this, supportFragmentManager, arrayTerms!!.length(), arrayTerms!!) else null
        viewDataBinding.viewPager.adapter = adapter
        // Pager swipes move the tab indicator, and the tab listener below moves the pager, so the
        // two stay in sync in both directions.
        viewDataBinding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(viewDataBinding.shspTermsTab))
        viewDataBinding.shspTermsTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewDataBinding.viewPager.currentItem = tab.position
                // The back button is hidden on the first tab and the next button on the last one.
                // For example, with 3 entries, selecting position 2 hides next.
                if (tab.position == 0)
                    viewDataBinding.shspTermsBack.visibility = View.INVISIBLE
                else
                    viewDataBinding.shspTermsBack.visibility = View.VISIBLE

                val isLastTab = arrayTerms != null && tab.position == arrayTerms!!.length() - 1
                if (isLastTab)
                    viewDataBinding.shspTermsNext.visibility = View.INVISIBLE
                else
                    viewDataBinding.shspTermsNext.visibility = View.VISIBLE

                val title = tab.customView?.findViewById<TextView>(R.id.terms_tab_item)
                // The label joins the screen title and the selected tab's title, so a screen
                // reader announces which document the button downloads.
                viewDataBinding.shspJoinTelTermsDownload.contentDescription = "${viewDataBinding.shspTermsTitle.text} ${title?.text} 다운로드"
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The call is posted, so it runs after setupWithViewPager on the next line. It then
        // replaces the tabs that call built from the adapter with custom tab views.
        viewDataBinding.shspTermsTab.post { setTermsView(arrayTerms) }
        viewDataBinding.shspTermsTab.setupWithViewPager(viewDataBinding.viewPager)

        initOnClick()

        viewDataBinding.shspJoinTelTermsDownload.setOnClickListener {
            var contents: String?
            var filename: String?
            try {
                // "contents" is tried first. If the current entry lacks it, getString throws and
                // the catch falls back to "content". A missing entry object yields null through ?.
                // without throwing.
                contents = arrayTerms?.optJSONObject(viewDataBinding.viewPager.currentItem)?.getString("contents")
                filename = arrayTerms?.optJSONObject(viewDataBinding.viewPager.currentItem)?.getString("title")
            } catch (e: JSONException) {
                contents = arrayTerms?.optJSONObject(viewDataBinding.viewPager.currentItem)?.optString("content")
                filename = arrayTerms?.optJSONObject(viewDataBinding.viewPager.currentItem)?.optString("title")
            }

            downloadPDF(contents, filename)
        }
    }

    private fun initData() {
        var parameter = JSONObject()
        if (intent.hasExtra("parameter")) {
            try {
                // Title, termsid and the download flag are read before "terms". So if getJSONArray
                // throws, those values are kept and only the array falls back to "list". If the
                // extra is not valid JSON, parameter stays empty and the fallback yields null.
                parameter = JSONObject(intent.getStringExtra("parameter"))
                val title = parameter.optString("title", "약관/설명서/서식")
                termsid = if (parameter.has("termsid")) parameter.getString("termsid") else ""
                viewDataBinding.shspTermsTitle.text = title
                mPDFDownloadEnabled = parameter.optBoolean("pdfDownloadEnabled", false)
                arrayTerms = parameter.getJSONArray("terms")
            } catch (e: JSONException) {
                val list = parameter.optJSONArray("list")
                arrayTerms = list
            }
        }
    }

    private fun initOnClick() {
        viewDataBinding.shspTermsBack.setOnClickListener {
            if (viewDataBinding.shspTermsTab.selectedTabPosition > 0)
                viewDataBinding.shspTermsTab.getTabAt(viewDataBinding.shspTermsTab.selectedTabPosition - 1)?.select()
        }
        viewDataBinding.shspTermsNext.setOnClickListener {
            if (viewDataBinding.shspTermsTab.selectedTabPosition < arrayTerms?.length()!!)
                viewDataBinding.shspTermsTab.getTabAt(viewDataBinding.shspTermsTab.selectedTabPosition + 1)?.select()
        }
        viewDataBinding.shspTermsConfirm.setOnClickListener {
            closeTerms(true)
        }
        viewDataBinding.shspTermsClose.setOnClickListener {
            closeTerms(false)
        }

        viewDataBinding.dictionaryLayout.setOnClickListener {
            // Opens a navigator screen by its id in popup style, with no parameters.
            SHSPNavigator.instance().open(this, "ABKPD04020010P03", SHSPNavigator.Style.POPUP, null)
        }

        viewDataBinding.calculatorLayout.setOnClickListener {
            SHSPNavigator.instance().open(this, "ABKPD04020010P01", SHSPNavigator.Style.POPUP, null)
        }

        viewDataBinding.phoneConsultationLayout.setOnClickListener {
            // ACTION_DIAL only fills in the dialer and does not place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:15550000")
            startActivity(intent)
        }
    }

    private fun setTermsView(arrayTerms: JSONArray?) {
        val tabWidth: Int
        // A single entry gets a full-width tab. Otherwise each tab is 109dp converted to pixels;
        // at a density of 2.0 that is 218 px.
        tabWidth =
            if (arrayTerms != null && arrayTerms.length() == 1) ViewGroup.LayoutParams.MATCH_PARENT
            else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 109f, resources.displayMetrics).toInt()

        viewDataBinding.shspTermsTab.removeAllTabs()

        // With zero or one entry there is nothing to page through, so both navigation buttons are
        // hidden.
        if ((arrayTerms?.length() ?: 0) < 2) {
            viewDataBinding.shspTermsBack.visibility = View.INVISIBLE
            viewDataBinding.shspTermsNext.visibility = View.INVISIBLE
        }

        // Three or more entries make the tab row scrollable, while one or two entries share a
        // fixed row.
        if ((arrayTerms?.length() ?: 0) > 2) {
            viewDataBinding.shspTermsTab.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            viewDataBinding.shspTermsTab.tabMode = TabLayout.MODE_FIXED
        }


        for (i in 0 until (arrayTerms?.length() ?: 0)) {
            val item: JSONObject? = arrayTerms?.optJSONObject(i)

            // The view is inflated with no parent, so its layout params are set explicitly on the
            // next line.
            val tabItemView = LayoutInflater.from(this@SHSPTermsActivity).inflate(R.layout.shsp_terms_tab_item, null)
            tabItemView.layoutParams = ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            val title = tabItemView.findViewById<TextView>(R.id.terms_tab_item)
            title.text = item?.optString("title")
            viewDataBinding.shspTermsTab.addTab(viewDataBinding.shspTermsTab.newTab().setCustomView(tabItemView))
        }
    }

    /**
     * Builds one object per entry, holding the title, the id (empty by default), the contents and
     * the shared agree flag. These are wrapped with termsid and the overall flag and passed to
     * SHSPNavigator close.
     */
    private fun closeTerms(isSuccess: Boolean) {
        try {
            val array = JSONArray()

            if (arrayTerms != null) {
                for (i in 0 until arrayTerms!!.length()) {
                    val obj = JSONObject()
                    val item: JSONObject = arrayTerms!!.optJSONObject(i)

                    obj.put("title", item.optString("title"))
                    obj.put("id", item.optString("id", ""))
                    // getString throws when an entry lacks "contents". The partial array is then
                    // discarded and the catch rebuilds the whole result from "content".
                    obj.put("contents", item.getString("contents"))
                    obj.put("agree", isSuccess)

                    array.put(obj)
                }
            }
            val resultInfo = JSONObject()
            resultInfo.put("termsid", termsid)
            resultInfo.put("agree", isSuccess)
            resultInfo.put("terms", array)

            SHSPNavigator.instance().close(this@SHSPTermsActivity, resultInfo)
        } catch (e: JSONException) {
            val array = JSONArray()

            if (arrayTerms != null) {
                for (i in 0 until arrayTerms!!.length()) {
                    val obj = JSONObject()
                    val item: JSONObject = arrayTerms!!.optJSONObject(i)

                    obj.put("title", item.optString("title"))
                    obj.put("id", item.optString("id", ""))
                    // optString returns an empty string when "content" is absent, so this pass
                    // completes even without either key.
                    obj.put("contents", item.optString("content"))
                    obj.put("agree", isSuccess)

                    array.put(obj)
                }
            }
            val resultInfo = JSONObject()
            resultInfo.put("termsid", termsid)
            resultInfo.put("agree", isSuccess)
            resultInfo.put("terms", array)

            SHSPNavigator.instance().close(this@SHSPTermsActivity, resultInfo)
        }
    }

    /**
     * Routes back presses that reach this method to the same decline result as the callback.
     */
    override fun onBackPressed() {
        closeTerms(false)
    }

    /**
     * FragmentPagerAdapter keeps pages it has created in the FragmentManager. getItem builds a new
     * fragment only for a position that has none yet.
     */
    class TermsAdapter(var context: Context, fm: FragmentManager, private val totalTabs: Int, private val arrayTerms: JSONArray) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val fragment = SHSPTermsFragment()
            fragment.setTermsData(arrayTerms.optJSONObject(position))
            return fragment
        }

        /**
         * The count comes from the constructor, which is the array length at the time the adapter
         * was built.
         */
        override fun getCount(): Int {
            return totalTabs
        }

    }

    override fun setCollector() {
    }
}
