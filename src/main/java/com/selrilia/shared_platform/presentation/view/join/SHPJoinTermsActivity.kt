/*
 * Shows a paged set of terms passed in as a JSON string extra and lets the user step through them,
 * download the current one, and agree to or decline all of them. initView first reads the
 * "parameter" extra into termsid and arrayTerms, then builds one SHSPTermsFragment per array entry
 * in a ViewPager and sets up the back and next arrows. The confirm and close buttons, the
 * dispatcher callback and onBackPressed each call closeTerms. closeTerms returns every term,
 * carrying the chosen agree flag, through SHSPNavigator. Both download and close fall back from
 * "contents" to "content" only when a JSONException is thrown.
 */
package com.selrilia.shared_platform.presentation.view.join

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.databinding.ShpActivityJoinTermsBinding
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.view.SHSPTermsFragment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SHPJoinTermsActivity(@LayoutRes override val layoutResourceId : Int = R.layout.shp_activity_join_terms): BaseActivity<ShpActivityJoinTermsBinding>() {

    // Parameter JSONObject
    // {
    //  "termsid","title"
    //  , "terms":[{"title":"","id":"","contents":""}]
    // }
    // Falls back to "list" and "content" when "terms" or "contents" are missing.
    private var termsid : String? = null
    /**
     * Stays null when there is no extra, when the JSON is malformed, or when neither "terms" nor
     * "list" is an array; the pager then has no adapter and the arrows are hidden.
     */
    private var arrayTerms : JSONArray? = null

    // onBackPressed 처리를 위한 백버튼 눌림 처리
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeTerms(false)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 백버튼 처리 등록
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }
    override fun initView(savedInstanceState: Bundle?) {
        initBugReport(viewDataBinding.shpBugreport)
        initData()

        viewDataBinding.joinTermsViewPager.let {
            it.adapter = arrayTerms?.let { arrayTerms ->
                TermsAdapter(
                    supportFragmentManager,
                    arrayTerms.length(),
                    arrayTerms
                )
            }

            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    viewDataBinding.shpTermsBack.isEnabled = (position != 0)
                    // The last index comes from the array length, so with 3 terms page 0 disables
                    // back and page 2 disables next; with no array the last index is -1 and next
                    // is never disabled.
                    viewDataBinding.shpTermsNext.isEnabled = (position != (arrayTerms?.length() ?: 0) - 1)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        // This sets the starting arrow state for page 0, because onPageSelected does not report
        // the initial page.
        if ((arrayTerms?.length() ?: 0) > 1){
            viewDataBinding.shpTermsBack.visibility = View.VISIBLE
            viewDataBinding.shpTermsNext.visibility = View.VISIBLE

            viewDataBinding.shpTermsBack.isEnabled = false
            viewDataBinding.shpTermsNext.isEnabled = true
        }
        else{
            viewDataBinding.shpTermsBack.visibility = View.GONE
            viewDataBinding.shpTermsNext.visibility = View.GONE
        }

        initOnClick()
    }

    private fun initData(){
        var jsonData = JSONObject()
        if (intent.hasExtra("parameter")) {
            try {
                // If this constructor throws, jsonData is still the empty object, so the catch
                // leaves arrayTerms null and the title unchanged.
                jsonData = JSONObject(intent.getStringExtra("parameter"))

                val title = jsonData.optString("title","약관/설명서/서식")

                // termsid becomes an empty string when the key is absent; it stays null only when
                // parsing fails before this line.
                termsid = if (jsonData.has("termsid")) jsonData.getString("termsid") else ""

                viewDataBinding.shspTermsTitle.text = title

                // The title is already shown by this point, so a missing "terms" key still keeps
                // it; the exception sends control to the "list" fallback.
                arrayTerms = jsonData.getJSONArray("terms")

            } catch (e: JSONException) {
                arrayTerms = jsonData.optJSONArray("list")
            }
        }
    }

    private fun initOnClick(){
        viewDataBinding.shspJoinTermsConfirm.setOnClickListener {
            closeTerms(true)
        }

        viewDataBinding.shspJoinTermsClose.setOnClickListener {
            closeTerms(false)
        }

        viewDataBinding.shspJoinTermsDownload.setOnClickListener {
            var contents : String? = null
            var termsTitle : String? = null
            try{
                // Reads the term for the page now showing. getString throws for a missing
                // "contents", and optString gives an empty string, not null, for a missing title.
                contents = arrayTerms?.optJSONObject(viewDataBinding.joinTermsViewPager.currentItem)?.getString("contents")
                termsTitle = arrayTerms?.optJSONObject(viewDataBinding.joinTermsViewPager.currentItem)?.optString("title")
            }catch (e : JSONException){
                // Reached only when the current entry lacks "contents"; a missing "content" then
                // gives an empty string.
                contents = arrayTerms?.optJSONObject(viewDataBinding.joinTermsViewPager.currentItem)?.optString("content")
                termsTitle = arrayTerms?.optJSONObject(viewDataBinding.joinTermsViewPager.currentItem)?.optString("title")
            }

            // Both values are null when arrayTerms is null or the current page holds no object.
            downloadPDF(contents,termsTitle)
        }

        viewDataBinding.shpTermsBack.setOnClickListener {
            viewDataBinding.joinTermsViewPager.currentItem = viewDataBinding.joinTermsViewPager.currentItem - 1
        }

        viewDataBinding.shpTermsNext.setOnClickListener {
            viewDataBinding.joinTermsViewPager.currentItem = viewDataBinding.joinTermsViewPager.currentItem + 1
        }
    }

    private fun closeTerms(isOK : Boolean){
        var result: JSONArray

        // The first pass needs "contents" in every entry. If any entry lacks it, the whole array
        // is rebuilt in the catch reading "content". For example, with [{contents:"a"},
        // {content:"b"}] the second entry throws, and the rebuild gives "" for the first entry and
        // "b" for the second.
        try {
            result = JSONArray()

            arrayTerms?.let {
                for (i in 0 until it.length()){
                    val term = JSONObject()
                    val obj = it.optJSONObject(i)
                    term.put("title",obj.optString("title"))
                    term.put("id",obj.optString("id",""))
                    term.put("contents", obj.getString("contents"))
                    term.put("agree",isOK)
                    result.put(term)
                }
            }

            val closeObj = JSONObject()
            closeObj.put("termsid",termsid)
            // The agree flag is set both on the whole result and on each term; termsid may be null
            // here.
            closeObj.put("agree",isOK)
            closeObj.put("terms",result)

            SHSPNavigator.instance().close(this,closeObj)
        }catch (e : JSONException){
            result = JSONArray()

            arrayTerms?.let {
                for (i in 0 until it.length()){
                    val term = JSONObject()
                    val obj = it.optJSONObject(i)
                    term.put("title",obj.optString("title"))
                    term.put("id",obj.optString("id",""))
                    term.put("contents", obj.optString("content"))
                    term.put("agree",isOK)
                    result.put(term)
                }
            }

            val closeObj = JSONObject()
            closeObj.put("termsid",termsid)
            closeObj.put("agree",isOK)
            closeObj.put("terms",result)

            SHSPNavigator.instance().close(this,closeObj)
        }
    }

    /**
     * It does not call super, so leaving the screen depends entirely on SHSPNavigator.close.
     */
    override fun onBackPressed() {
        closeTerms(false)
    }

    override fun setCollector() {
    }

    /**
     * The page count is passed in separately from the array; this activity always passes
     * arrayTerms.length(). getItem makes a new fragment per position, and optJSONObject hands it
     * null for an entry that is not an object.
     */
    class TermsAdapter( fm : FragmentManager,private val totalTabs : Int,private val arrayTerms : JSONArray) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return totalTabs
        }

        override fun getItem(position: Int): Fragment {
            return SHSPTermsFragment().apply {
                setTermsData(arrayTerms.optJSONObject(position))
                setShowCount(true)
            }
        }
    }
}
