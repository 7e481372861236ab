/*
 * Shows a list of terms passed in as JSON, one per tab and pager page, and reports whether the
 * user agreed. initData parses the "parameter" intent extra into arrayTerms and termsid, and
 * initView builds the pager, tabs and previous/next buttons from that array. Tab taps and page
 * swipes are kept in step. Confirm, close and back all end in closeTerms, which copies every term
 * with the agree flag and hands the result to SHSPNavigator. Each term's text is read from
 * "contents", with "content" used when that key is missing.
 */
package com.selrilia.shared_platform.presentation.view.join

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.databinding.ShpActivityJoinTelTermsBinding
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.view.SHSPTermsFragment

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SHPJoinTelTermsActivity(
    override val layoutResourceId: Int = R.layout.shp_activity_join_tel_terms
) : BaseActivity<ShpActivityJoinTelTermsBinding>() {
    /**
     * Read from "termsid" in the parameter, "" when that key is absent and null when there is no
     * parameter extra; it is echoed back in the close result.
     */
    private var termsid: String? = null
    /**
     * Shared by the pager, tabs, download and closeTerms; it stays null when the extra is missing
     * or cannot be parsed, and each user then treats it as zero terms.
     */
    private var arrayTerms: JSONArray? = null

    override fun setCollector() {}

    /**
     * Enabled from the start, so a system back gesture is treated as declining the terms.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeTerms(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * 초기화
     */
    override fun initView(savedInstanceState: Bundle?) {
        initBugReport(viewDataBinding.shpBugreport)
        initData()

        // The page count comes from the array length; when arrayTerms is null no adapter is set.
        viewDataBinding.joinTelTermsViewPager.adapter = arrayTerms?.let {
            TermsAdapter(supportFragmentManager, it.length(), it)
        }
        // Moves the tab selection when the user swipes pages, while the listener below moves the
        // page when a tab is tapped.
        viewDataBinding.joinTelTermsViewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(viewDataBinding.shspJoinTelTermsTab)
        )
        viewDataBinding.shspJoinTelTermsTab.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    viewDataBinding.joinTelTermsViewPager.currentItem = tab?.position ?: 0
                    val name = tab?.customView?.findViewById<TextView>(R.id.join_tel_terms_tab_item)
                    name?.setTextColor(Color.parseColor("#121619"))
                    // Gives the download button an accessible label, for example title "약관" and
                    // tab "A" yield "약관 A 다운로드".
                    viewDataBinding.shspJoinTelTermsDownload.contentDescription = "${viewDataBinding.shspTermsTitle.text} ${name?.text} 다운로드"
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.let {
                        val name = it.findViewById<TextView>(R.id.join_tel_terms_tab_item)
                        name?.setTextColor(Color.parseColor("#949494"))
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
        // Runs after initView returns and the selection listener is attached, so the tab TabLayout
        // selects first also gets the selected colour.
        viewDataBinding.shspJoinTelTermsTab.post {
            setTermsView(arrayTerms)
        }

        // Replaces the adapter set above with SHPJoinTermsActivity.TermsAdapter, built from the
        // same array and count.
        viewDataBinding.joinTelTermsViewPager.adapter =
            arrayTerms?.let { SHPJoinTermsActivity.TermsAdapter(supportFragmentManager, it.length(), it) }
        viewDataBinding.joinTelTermsViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Disables the previous and next buttons at the ends; with three terms, page 0
                // disables back and page 2 disables next.
                viewDataBinding.shpTermsBack.isEnabled = !(position == 0)
                viewDataBinding.shpTermsNext.isEnabled = !(position == (arrayTerms?.length() ?: 0) - 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // With more than one term the buttons start in the page-0 state, back disabled and next
        // enabled; with one or none they are hidden.
        if ((arrayTerms?.length() ?: 0) > 1) {
            viewDataBinding.shpTermsBack.visibility = View.VISIBLE
            viewDataBinding.shpTermsNext.visibility = View.VISIBLE
            viewDataBinding.shpTermsBack.isEnabled = false
            viewDataBinding.shpTermsNext.isEnabled = true
        } else {
            viewDataBinding.shpTermsBack.visibility = View.GONE
            viewDataBinding.shpTermsNext.visibility = View.GONE
        }
        initOnClick()
    }

    private fun initData() {
        // Starts as an empty object, so when parsing fails the catch still has a non-null object
        // and optJSONArray gives null.
        var intent: JSONObject? = JSONObject()
        var title = ""
        if (getIntent().hasExtra("parameter")) {
            try {
                intent = JSONObject((getIntent().getStringExtra("parameter")))
                title = intent.optString(
                    "title",
                    "약관/설명서/서식"
                )
                // The title is set before getJSONArray, so it is shown even when "terms" is
                // missing and the catch branch runs.
                termsid = if (intent.has("termsid")) intent.getString("termsid") else ""
                viewDataBinding.shspTermsTitle.text = title
                arrayTerms = intent.getJSONArray("terms")
            } catch (e: JSONException) {
                // Fallback key: a payload with "list" instead of "terms" reaches here when
                // getJSONArray throws on the missing key.
                arrayTerms = intent?.optJSONArray("list")
            }
        }
    }

    private fun initOnClick() {
        viewDataBinding.shspJoinTelTermsConfirm.setOnClickListener { view: View ->
            //동의했을때
            closeTerms(true)
        }
        viewDataBinding.shspJoinTelTermsClose.setOnClickListener { view: View ->
            //동의하지않았을 때
            closeTerms(false)
        }

        // Works on the term of the currently shown page.
        viewDataBinding.shspJoinTelTermsDownload.setOnClickListener { v: View ->
            var contents: String? = null
            var title: String? = null
            try {
                // getString throws when "contents" is absent, which moves to the catch branch and
                // its "content" key.
                contents =
                    arrayTerms?.optJSONObject(viewDataBinding.joinTelTermsViewPager.currentItem)
                        ?.getString("contents")
                title =
                    arrayTerms?.optJSONObject(viewDataBinding.joinTelTermsViewPager.currentItem)
                        ?.optString("title")
            } catch (e: JSONException) {
                contents =
                    arrayTerms?.optJSONObject(viewDataBinding.joinTelTermsViewPager.currentItem)
                        ?.optString("content")
                title =
                    arrayTerms?.optJSONObject(viewDataBinding.joinTelTermsViewPager.currentItem)
                        ?.optString("title")
            }
            // contents and title are null when the current item is not a JSON object.
            downloadPDF(contents, title)
        }
        //이전 페이지
        viewDataBinding.shpTermsBack.setOnClickListener { view: View? ->
            viewDataBinding.joinTelTermsViewPager.currentItem =
                viewDataBinding.joinTelTermsViewPager.currentItem - 1
        }

        //다음 페이지
        viewDataBinding.shpTermsNext.setOnClickListener { view: View? ->
            viewDataBinding.joinTelTermsViewPager.currentItem =
                viewDataBinding.joinTelTermsViewPager.currentItem + 1
        }
    }

    /**
     * Rebuilds every tab from scratch, one custom-view tab per array entry, labelled with that
     * entry's "title".
     */
    private fun setTermsView(jsonArray: JSONArray?) {
        viewDataBinding.shspJoinTelTermsTab.removeAllTabs()
        for (i in 0 until (jsonArray?.length() ?: 0)) {
            val item = jsonArray?.optJSONObject(i)
            val tabLayout: View =
                LayoutInflater.from(this).inflate(R.layout.shsp_join_tel_terms_tab_item, null)
            tabLayout.findViewById<TextView>(R.id.join_tel_terms_tab_item).text =
                item?.optString("title")
            viewDataBinding.shspJoinTelTermsTab.addTab(viewDataBinding.shspJoinTelTermsTab.newTab().setCustomView(tabLayout))
        }
    }

    /**
     * Sends every term back with the same agree flag, along with termsid and the overall flag.
     */
    private fun closeTerms(result: Boolean) {
        try {
            val termsArray = JSONArray()
            arrayTerms?.let {
                val length = it.length()
                for (i in 0 until length) {
                    val jsonObject = JSONObject()
                    val obj = it.optJSONObject(i)
                    jsonObject.put("title", obj.optString("title"))
                    jsonObject.put("id", obj.optString("id", ""))
                    // If any term lacks "contents", this throws and the whole array is rebuilt in
                    // the catch using optString("content").
                    jsonObject.put("contents", obj.getString("contents"))
                    jsonObject.put("agree", result)
                    termsArray.put(jsonObject)
                }
            }

            val termsObject = JSONObject()
            termsObject.put("termsid", termsid)
            termsObject.put("agree", result)
            termsObject.put("terms", termsArray)
            // Only one of the two close calls runs, since a throw above skips this one.
            SHSPNavigator.instance().close(this, termsObject)
        } catch (e: JSONException) {
            val termsArray = JSONArray()
            arrayTerms?.let {
                val length = it.length()
                for (i in 0 until length) {
                    val jsonObject = JSONObject()
                    val obj = it.optJSONObject(i)
                    jsonObject.put("title", obj.optString("title"))
                    jsonObject.put("id", obj.optString("id", ""))
                    jsonObject.put("contents", obj.optString("content"))
                    jsonObject.put("agree", result)
                    termsArray.put(jsonObject)
                }
            }
            val termsObject = JSONObject()
            termsObject.put("termsid", termsid)
            termsObject.put("agree", result)
            termsObject.put("terms", termsArray)
            SHSPNavigator.instance().close(this, termsObject)
        }
    }

    /**
     * Also routes the legacy back path to a decline, matching backPressCallback.
     */
    override fun onBackPressed() {
        closeTerms(false)
    }

    /**
     * Creates a new SHSPTermsFragment per page from the term at that index, with its count display
     * switched on.
     */
    class TermsAdapter(
        fm: FragmentManager,
        private val totalTabs: Int,
        private val arrayTerms: JSONArray
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            val fragment = SHSPTermsFragment()
            fragment.setTermsData(arrayTerms.optJSONObject(position))
            fragment.setShowCount(true)
            return fragment
        }

        override fun getCount(): Int {
            // Uses the count given at construction, so it must match arrayTerms.length() or
            // optJSONObject returns null for extra pages.
            return totalTabs
        }
    }
}
