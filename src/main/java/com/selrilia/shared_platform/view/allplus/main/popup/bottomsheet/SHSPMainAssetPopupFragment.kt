/*
 * Shows a bottom-sheet popup that sums up the user's financial holdings as a row of tab buttons
 * over a ViewPager, with one page for each AssetType whose isTab is set. Each page has two
 * prebuilt views: a member view for fetched amounts and a non-member view for banners. The nested
 * adapter swaps between them whenever setIsMember changes the flag for that type. requestAssetData
 * sends requests to the singleton API objects, which answer through the listener callbacks below.
 * Each callback moves to the UI thread and draws through the drawMember and drawNonMember helpers,
 * all of which need bindSection to have built viewPagerAdapter first.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.bottomsheet.SHSPBottomSheetViewPager
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.model.SHSPBankModel
import com.selrilia.shared_platform.model.SHSPCardModel
import com.selrilia.shared_platform.model.SHSPInsuranceModel
import com.selrilia.shared_platform.model.SHSPInvestmentModel
import com.selrilia.shared_platform.model.SHSPPlusModel
import com.selrilia.shared_platform.network.api.SHSPOpenApiBank
import com.selrilia.shared_platform.network.api.SHSPOpenApiCard
import com.selrilia.shared_platform.network.api.SHSPOpenApiInsurance
import com.selrilia.shared_platform.network.api.SHSPOpenApiInvestment
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment.AssetType
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset.SHSPMainAssetPopupMemberView
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset.SHSPMainAssetPopupNonMemberView
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset.SHSPMainAssetPopupTabButtonView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements every listener interface of the asset APIs, so one instance receives all asset
 * responses, including several it leaves empty.
 */
open class SHSPMainAssetPopupFragment : SHSPMainBaseFragment(),
    SHSPBankModel.BankListener,
    SHSPCardModel.CardListener,
    SHSPInvestmentModel.InvestmentListener,
    SHSPInsuranceModel.InsuranceListener,
    SHSPPlusModel.ContentsListener {

    /**
     * Hand-built view holder; it is created and filled in onCreateView, and every later view
     * access goes through it.
     */
    private lateinit var binding: ShspMainMembershipPopupAssetBinding

    /**
     * Created in bindSection; every draw helper and response callback reaches the pages through
     * it, so none of them may run before bindSection.
     */
    private lateinit var viewPagerAdapter: SHSPAssetPopupViewPagerAdapter

    /**
     * Selected page, shared by the tab clicks, movePrePage, moveNextPage and setCurrentItem.
     * Swiping the pager only updates the tab highlight through onPageSelected and does not change
     * this field.
     */
    var currentAssetType = AssetType.BANK

    /**
     * Filled by responseCardData from the card body's billStatus when the result code is one of
     * the accepted values.
     */
    var billStatus = ""


    /*****************************************************
     * create
     */

    companion object {
        /**
         * Returns a fragment with an empty arguments Bundle; nothing is read back from it in this
         * class.
         */
        fun newInstance(): SHSPMainAssetPopupFragment {
            val fragment = SHSPMainAssetPopupFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    /*****************************************************
     * override
     */

    override val pannelCode: Int
        get() = 5
    override val pannelName: String
        get() = "금융현황"


    /*****************************************************
     * lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must inflate and look up its views before anything touches root or the child
        // views, because all of them are lateinit.
        binding = ShspMainMembershipPopupAssetBinding()
        binding.setLayout(inflater, container, R.layout.shsp_main_membership_popup_asset)
        // popupHeight adds fixed dimensions to font-scaled text rows: 71dp, 38dp and 100dp, plus
        // one row of 12dp plus text, three rows of 8dp plus text, and five rows of 25dp plus text.
        // For example, at 1px per dp with a resized text size of 14: 71+38+26+66+195+100 = 496px.
        // It reads resources, so it only works while the fragment is attached.
        binding.root?.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                popupHeight
            )
        // The binding is ready before the base class's onCreateView runs, and the inflated root,
        // not the super result, is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /*****************************************************
     * lifecycle for business logic
     */

    override fun addApiListener() {
        // Each listener added here has a matching removal in removeApiListener; keep the two lists
        // in step so no singleton still calls this fragment after removal.
        SHSPOpenApiPlus.instance().addContentsListener(this)

        // 금융
        SHSPOpenApiBank.instance().addBankListener(this)
        SHSPOpenApiCard.instance().addCardListener(this)
        SHSPOpenApiInvestment.instance().addInvestmentListener(this)
        SHSPOpenApiInsurance.instance().addInsuranceListener(this)
    }

    override fun removeApiListener() {
        SHSPOpenApiPlus.instance().removeContentsListener(this)

        // 금융
        SHSPOpenApiBank.instance().removeBankListener(this)
        SHSPOpenApiCard.instance().removeCardListener(this)
        SHSPOpenApiInvestment.instance().removeInvestmentListener(this)
        SHSPOpenApiInsurance.instance().removeInsuranceListener(this)
    }

    /**
     * Fires all requests at once; the responses can come back in any order, and each callback
     * draws only its own AssetType page.
     */
    override fun requestAssetData() {
        // count
        SHSPOpenApiPlus.instance().requestQuickContentsData(false)

        // member data
        SHSPOpenApiBank.instance().requestBankData(false)
        SHSPOpenApiCard.instance().requestCardData(false)
        SHSPOpenApiCard.instance().requestCardExtraData(false)
        SHSPOpenApiInvestment.instance().requestInvestmentData(false)
        SHSPOpenApiInsurance.instance().requestInsuranceData(false)
        SHSPOpenApiInsurance.instance().requestInsuranceExtraData(false)

        // noneMember data
        if (!SHSPUser.instance().isCustomer("INVESTMENT")) {
            // Only users who are not INVESTMENT customers get the index data, which
            // responseInvestmentKospiData shows on the non-member investment page.
            SHSPOpenApiInvestment.instance().requestInvestmentKospiData(true)
        }
    }


    /*****************************************************
     * sub business logic - view
     */

    override fun bindSection() {
        //  close
        binding.shspPopupAssetTopClose.setOnClickListener {
            // Closes the bottom sheet through the listener supplied by the base class; nothing
            // happens if no listener is set.
            mBottomSheetPopupListener?.close(true, true)
        }

        // tab
        viewPagerAdapter = SHSPAssetPopupViewPagerAdapter()
        // Tabs are added in AssetType.values() order, and selectTabButton treats the pager
        // position as the tab layout's child index. Tab order and AssetType.index must therefore
        // line up, or the wrong tab is highlighted.
        for (type in AssetType.values()) {
            if (type.isTab) {
                // child view add
                viewPagerAdapter.addView(
                    type,
                    SHSPMainAssetPopupMemberView(context, this),
                    SHSPMainAssetPopupNonMemberView(context, this)
                )
                // Seeds the member flag from the enum's default. The adapter's instantiateItem
                // force-unwraps this entry, so every tab type needs one before the adapter is
                // attached.
                viewPagerAdapter.setIsMember(type, type.isMember)

                // tab add
                val tab = SHSPMainAssetPopupTabButtonView(context, this)
                // A click jumps straight to that type's page; the highlight follows through
                // onPageSelected.
                tab.setData(type)
                tab.setOnClickListener {
                    currentAssetType = type
                    setCurrentItem()
                }
                // Tab buttons are the only children added to the tab layout here, which lets
                // selectTabButton index them by position.
                binding.shspPopupAssetTabLayout.addView(tab)
            }
        }

        // viewpager
        binding.shspPopupAssetViewpager.adapter = viewPagerAdapter
        // With clipping off, neighbouring pages can be drawn past the pager's padding.
        binding.shspPopupAssetViewpager.setClipToPadding(false)
        binding.shspPopupAssetViewpager.setClipChildren(false)
        // Keeps pages up to four positions away attached, so the prebuilt views stay in place
        // while the user switches tabs.
        binding.shspPopupAssetViewpager.setOffscreenPageLimit(4)
        // Of the three page-change callbacks, only page selection does anything, and it only
        // updates the tab highlight.
        binding.shspPopupAssetViewpager.setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The position reported here is used directly as the tab child index.
            override fun onPageSelected(position: Int) {
                selectTabButton(position)
            }
        })

        // selected
        setCurrentItem()
        // The initial highlight is set by hand because setCurrentItem to the current page does not
        // always fire onPageSelected.
        selectTabButton(currentAssetType.index)
    }

    /**
     * Moves with animation to the page whose position equals currentAssetType.index; the call on
     * the binding field goes through a null-safe operator even though the property is lateinit.
     */
    fun setCurrentItem() {
        binding.shspPopupAssetViewpager?.setCurrentItem(currentAssetType.index, true)
    }

    /**
     * Stays on the first page when the index is 0; otherwise it steps back one index through
     * getTypeByIndex on the enum.
     */
    fun movePrePage() {
        if (currentAssetType.index != 0) {
            currentAssetType = AssetType.BANK.getTypeByIndex(currentAssetType.index - 1)
            setCurrentItem()
        }
    }

    /**
     * Does nothing when the index is 4; otherwise it steps forward one index through
     * getTypeByIndex.
     */
    fun moveNextPage() {
        if (currentAssetType.index != 4) {
            currentAssetType = AssetType.BANK.getTypeByIndex(currentAssetType.index + 1)
            setCurrentItem()
        }
    }

    /**
     * Marks exactly one child selected, the one whose position equals index, and clears the rest;
     * an out-of-range index clears them all.
     */
    fun selectTabButton(index: Int) {
        val count = binding.shspPopupAssetTabLayout.childCount
        for (i in 0 until count) {
            binding.shspPopupAssetTabLayout.getChildAt(i).isSelected = i == index
        }
    }

    /**
     * Closes the sheet first, then navigates. A non-null menu is opened with the navigator and
     * param; otherwise the scheme goes to the hosting activity, and only if that activity is an
     * SHSPBaseActivity.
     */
    fun closeMove(menu: String?, scheme: String?, param: JSONObject) {
        mBottomSheetPopupListener?.close(false, false)
        if (menu != null) {
            activity?.let {
                SHSPNavigator.instance().open(it, menu, SHSPNavigator.Style.DEFAULT, param)
            }
        } else {
            (activity as? SHSPBaseActivity)?.onShspScheme(scheme)
        }
    }

    /**
     * Closes the sheet, then hands the content and analytics page code to SHSPMainUtil.movePage;
     * nothing moves unless the activity is an SHSPBaseActivity.
     */
    fun closeMove(contents: JSONObject, analyticsMainPageCode: String) {
        mBottomSheetPopupListener?.close(false, false)
        activity?.let {
            (it as? SHSPBaseActivity)?.let {
                SHSPMainUtil.instance().movePage(it, contents, analyticsMainPageCode)
            }
        }
    }

    /**
     * Writes the headline amount into the member view and then flips the page to member. That flip
     * makes the adapter swap in the member view on its next refresh.
     */
    private fun drawMemberAssetData(
        type: AssetType, typeName: String, amount: Long, amountName: String?, amountUnit: String
    ) {
        (viewPagerAdapter.getView(type, true) as? SHSPMainAssetPopupMemberView)?.let {
            it.setAssetData(type, typeName, amount, amountName, amountUnit)
        }
        // The flag is set after the data is written, so the view is already filled when the
        // adapter swaps it in.
        viewPagerAdapter.setIsMember(type, true)
    }


    /**
     * Fills one detail row of the member view; the row numbers used by the callbacks are 0 to 2.
     * Like the headline, it switches the page to member.
     */
    private fun drawMemberAssetDetailData(
        type: AssetType,
        row: Int,
        typeName: String,
        amount: String,
        amountUnit: String
    ) {
        (viewPagerAdapter.getView(type, true) as? SHSPMainAssetPopupMemberView)?.let {
            it.setAssetDetailData(row, typeName, amount, amountUnit)
        }
        viewPagerAdapter.setIsMember(type, true)
    }

    /**
     * Adds a quick button to the member view without changing the member flag. It then refreshes
     * the adapter so the pager checks which view to show.
     */
    private fun drawMemberAssetQuickButton(type: AssetType, index: Int, contents: JSONObject) {
        (viewPagerAdapter.getView(type, true) as? SHSPMainAssetPopupMemberView)?.let {
            it.addQuickButton(type, contents)
        }
        viewPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Draws both non-member parts, header first and then banners; each part sets the page to
     * non-member.
     */
    private fun drawNonMemberView(type: AssetType) {
        drawNonMemberTopData(type)
        drawNonMemberBannerView(type)
    }

    /**
     * Looks up the header content in mObjectData, which the base class supplies.
     */
    private fun drawNonMemberTopData(type: AssetType) {
        // header
        val contentsList = mObjectData?.optJSONArray("assetPopupTopBanner")
        // When the top-banner array is missing, nothing is drawn, but the page still switches to
        // non-member below.
        if (contentsList != null) {
            // Starts as an empty object, so a type with no matching entry still reaches
            // setTopData, with empty content.
            var contents = JSONObject()
            for (i in 0 until contentsList.length()) {
                val data = contentsList.optJSONObject(i)
                // The first array element that has a key equal to type.title wins; later matches
                // are ignored.
                if (data.has(type.title)) {
                    contents = data.optJSONObject(type.title)
                    break
                }
            }
            contents.optString("sraCotImgUrlAr")
            contents.optString("sraFstCotDlTt")
            (viewPagerAdapter.getView(type, false) as? SHSPMainAssetPopupNonMemberView)?.let {
                it.setTopData(type, contents)
            }
        }
        // Runs whether or not header data was found, so a non-member response always shows the
        // non-member view.
        viewPagerAdapter.setIsMember(type, false)
    }

    /**
     * Reads the banner list from the bottom-banner object under the key type.title; a missing
     * object or key leaves the list empty.
     */
    private fun drawNonMemberBannerView(type: AssetType) {
        var contentsList = JSONArray()

        // body
        val bannerObject = mObjectData?.optJSONObject("assetPopupBottomBanner")
        // The has check comes before optJSONArray, so a missing key keeps the empty array instead
        // of replacing it.
        if (bannerObject != null && bannerObject.has(type.title)) {
            contentsList = bannerObject.optJSONArray(type.title)
        }

        // add view
        if (contentsList.length() > 0) {
            (viewPagerAdapter.getView(type, false) as? SHSPMainAssetPopupNonMemberView)?.let {
                it.addBannerView(type, contentsList)
            }
        }
        // Switches to non-member even when there were no banners to add.
        viewPagerAdapter.setIsMember(type, false)
    }

    /**
     * Adds extra info text to the non-member view without changing the member flag, so it shows
     * only when that view is the active one.
     */
    private fun drawNonMemberEtcInfo(type: AssetType, text01: String, text02: String, imageResId: Int) {
        (viewPagerAdapter.getView(type, false) as? SHSPMainAssetPopupNonMemberView)?.let {
            it.addEtcInfo(text01, text02, imageResId)
        }
    }

    /**
     * The choice here uses the enum's own isMember default, not the failed response. A
     * member-default type shows the title with a zero amount and the failure message; any other
     * type falls back to non-member content.
     */
    fun failAssetData(type: AssetType, title: String) {
        // Zero amount, the failure string as the amount name, and an empty unit make up the
        // member-side failure display.
        if (type.isMember) {
            drawMemberAssetData(
                type,
                title,
                0,
                getString(R.string.shsp_membership_asset_fail_message),
                ""
            )
        } else {
            drawNonMemberView(type)
        }
    }

    /**
     * bottom sheet 높이값
     */
    val popupHeight: Int
        get() = (resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_71dp)
                + resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_38dp)
                + (resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_12dp) + SHSPMainUtil.instance().getResizeFont(
            context,
            resources.getDimensionPixelSize(R.dimen.shsp_one_dimen_text_14)
        ))
                + (resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_8dp) + SHSPMainUtil.instance().getResizeFont(
            context,
            resources.getDimensionPixelSize(R.dimen.shsp_one_dimen_text_14)
        )) * 3
                + (resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_25dp) + SHSPMainUtil.instance().getResizeFont(
            context,
            resources.getDimensionPixelSize(R.dimen.shsp_one_dimen_text_14)
        )) * 5
                + resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_100dp)).toInt()


    /*****************************************************
     * response data
     */

    override fun responseBankData(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
        // All drawing happens on the UI thread inside runOnUiThread; if the fragment has no
        // activity, the response is dropped.
        val type = AssetType.BANK

        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseBankData] $dataBody")
            // Any exception thrown while parsing or drawing is swallowed, so the page keeps
            // whatever was drawn before the failure.
            try {
                if (isMember && dataBody != null) {
                    // 회원
                    val subCountCm = dataBody.optInt("반복횟수", 0);
                    // A repeat count of zero or less, or a missing key (which defaults to 0),
                    // means no accounts, and the page falls back to non-member content.
                    if (subCountCm <= 0) {
                        drawNonMemberView(type)
                    } else {
                        val bankAcctListDetail = dataBody.optJSONArray("예금내역")
                        // A present but empty account list also falls back to non-member content.
                        if (bankAcctListDetail != null && bankAcctListDetail.length() != 0) {
                            // Both totals are read as strings and converted with
                            // SHSPCommonUtil.parseLong. The headline is deposit minus loan:
                            // 5,000,000 minus 1,200,000 gives 3,800,000.
                            val sumDeposit = SHSPCommonUtil.parseLong(
                                dataBody.optString(
                                    "수신총잔액",
                                    ""
                                )
                            ) // 수신총잔액
                            val sumWithdraw = SHSPCommonUtil.parseLong(
                                dataBody.optString(
                                    "대출총금액_MASK",
                                    ""
                                )
                            ) // 대출총금액

                            drawMemberAssetData(
                                type,
                                "자산현황(예금-대출)",
                                sumDeposit - sumWithdraw,
                                null,
                                "원"
                            )
                            // Detail rows 0 and 1 show the raw total strings, not the parsed
                            // numbers, and default to "0" when a key is missing.
                            drawMemberAssetDetailData(
                                type,
                                0,
                                getString(R.string.shsp_one_main_section01_bank_row01),
                                dataBody.optString(
                                    "수신총잔액",
                                    "0"
                                ),
                                "원"
                            )
                            drawMemberAssetDetailData(
                                type,
                                1,
                                getString(R.string.shsp_one_main_section01_bank_row02),
                                dataBody.optString(
                                    "대출총금액_MASK",
                                    "0"
                                ),
                                "원"
                            )

                            // Only the first account in the list is shown, in detail row 2.
                            val data = bankAcctListDetail.optJSONObject(0)
                            var typeMonetary = data.optString("예금종류", "")
                            val number = data.optString("계좌번호_MASK", "")
                            // Kind codes 1 to 3 count as foreign-currency only together with the
                            // 294 account prefix. For example, kind "2" with number 294-… uses the
                            // foreign balance and the currency code, while kind "2" with any other
                            // number falls to the final else branch and shows the plain balance
                            // with the local unit string.
                            val isKindOneToThree =
                                typeMonetary == "1" || typeMonetary == "2" || typeMonetary == "3"
                            val hasPrefix294 =
                                number.startsWith("294")


                            val balance: String
                            val gram: String
                            // The balance field and its unit depend on the kind code: kind 4 uses
                            // the evaluated amount, kind 5 the foreign balance, kind 6 the foreign
                            // balance in grams, and any other kind the plain balance.
                            if (isKindOneToThree && hasPrefix294) {
                                balance = data.optString("외화잔액_MASK", "")
                                gram = data.optString("통화코드", "")
                            } else if (typeMonetary == "4") {
                                balance = data.optString("평가금액_MASK", "")
                                // KRW is shown with the local unit string; any other currency code
                                // is shown as it comes.
                                gram = if ("KRW" == data.optString("통화코드")) {
                                    getString(R.string.shsp_one_unit_one)
                                } else {
                                    data.optString("통화코드")
                                }
                            } else if (typeMonetary == "5") {
                                balance = data.optString("외화잔액_MASK", "")
                                gram = data.optString("통화코드", "")
                            } else if (typeMonetary == "6") {
                                balance = data.optString("외화잔액_MASK", "")
                                gram = "g"
                            } else {
                                balance = data.optString("잔액_MASK", "")
                                gram = getString(R.string.shsp_one_unit_one)
                            }
                            // typeMonetary is reused here as the row label: a conversion flag of
                            // "1" selects the current masked account number, and any other value
                            // selects the old one.
                            if ("1" == data.optString("신계좌변환여부")) {
                                typeMonetary = data.optString("계좌번호_MASK", "")
                            } else {
                                typeMonetary = data.optString("구계좌번호_MASK", "")
                            }
                            // Row 2 gets the chosen account number, the balance and the unit from
                            // the branch above.
                            drawMemberAssetDetailData(
                                AssetType.BANK,
                                2,
                                typeMonetary,
                                balance,
                                gram
                            )


                        } else {
                            drawNonMemberView(type)
                        }
                    }
                } else {
                    // Drawn when the response is not a member response or the body is null.
                    drawNonMemberView(type)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Draws the card headline from the billing body. Missing header or body, an empty resultCode,
     * or an absent or unused card block falls back to non-member content.
     */
    override fun responseCardData(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
        val type = AssetType.CARD

        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseCardData] $dataBody")
            try {
                // Unlike the bank handler, this one also needs a non-null header, because it reads
                // the result code from it.
                if (isMember && dataHeader != null && dataBody != null) {
                    // 회원
                    val typeCode = dataHeader.optString("resultCode")
                    if (!TextUtils.isEmpty(typeCode)) {
                        // A missing usage flag defaults to true, so the card block alone is enough
                        // to stay on the member path.
                        val cardInfo = dataBody.optJSONObject("CARD.SHC_HPG01503_MAIN")
                        if (cardInfo != null && cardInfo.optBoolean("isUseCard", true)) {
                            // Only result codes 0004, 0024 and 0025 reach the drawing branch; any
                            // other code leaves the card page as it is.
                            if ("0004" != dataHeader.optString("resultCode")
                                && "0024" != dataHeader.optString("resultCode")
                                && "0025" != dataHeader.optString("resultCode")
                            ) {
                                dataHeader.optString("resultMessage")
                            } else {
                                // Stored for other code to read; it is assigned before the
                                // headline is chosen.
                                billStatus = dataBody.optString("billStatus")
                                // In the calculating state the headline shows a zero amount with
                                // the calculating string as its name, instead of the bill amount.
                                if (dataBody.optBoolean("isCaculate", false)) {
                                    drawMemberAssetData(
                                        type,
                                        "이용대금명세서",
                                        0,
                                        resources.getString(R.string.shsp_one_main_section01_caculate),
                                        ""
                                    )
                                } else {
                                    // The title defaults to the card title string, and the amount
                                    // defaults to 0 when billAmt is absent.
                                    drawMemberAssetData(
                                        type,
                                        dataBody.optString(
                                            "billOrgTitle",
                                            resources.getString(R.string.shsp_one_main_section01_title_card)
                                        ),
                                        dataBody.optLong(
                                            "billAmt",
                                            0L
                                        ),
                                        null,
                                        "원"
                                    )
                                }
                            }
                        } else {
                            // Also reached when isUseCard is explicitly false.
                            drawNonMemberView(type)
                        }
                    } else {
                        drawNonMemberView(type)
                    }
                } else {
                    drawNonMemberView(type)
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Fills up to three card detail rows from recent sales. It does not touch the headline or fall
     * back to non-member content, so a non-member or empty response draws nothing.
     */
    override fun responseCardExtraData(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
        val type = AssetType.CARD

        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseCardExtraData] $dataBody")
            if (isMember && dataHeader != null && dataBody != null) {
                try {
                    // Entries are collected before drawing, so a failure partway through the array
                    // still draws the rows gathered so far.
                    val list = ArrayList<Pair<String, String>>()
                    try {
                        val grp001 = dataBody.optJSONArray("grp001")
                        // A missing grp001 makes length() throw, which the inner catch logs; no
                        // rows are drawn then.
                        for (i in 0 until grp001.length()) {
                            val data = grp001.optJSONObject(i)
                            // Only entries whose cancelYn equals "정상" are kept. The amount is
                            // formatted by parseIntergerToMoney, and the store name defaults to an
                            // empty string.
                            if (data != null && "정상" == data.optString("cancelYn")) {
                                list.add(
                                    Pair.create(
                                        data.optString("memberStoreNm", ""),
                                        SHSPCommonUtil.parseIntergerToMoney(
                                            data.optLong(
                                                "salesAmt",
                                                0
                                            )
                                        )
                                    )
                                )
                                // The check runs after each add, so the loop stops once a third
                                // entry is added. Three accepted entries fill rows 0, 1 and 2.
                                if (list.size > 2) {
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                    }

                    // List position becomes the row number, so rows are filled from 0 upward in
                    // response order.
                    val count = list.size
                    for (idx in 0 until count) {
                        val item = list[idx]
                        if (item != null) {
                            drawMemberAssetDetailData(type, idx, item.first, item.second, "원")
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * Members get the total asset headline plus three formatted detail rows. Any missing amount
     * defaults to 0, so a member response always fills all four fields.
     */
    override fun responseInvestmentData(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
        val type = AssetType.INVESTMENT

        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInvestmentData] $dataBody")
            try {
                // Unlike the bank and insurance handlers, there is no deeper check for empty data;
                // any non-null member body counts as member content.
                if (isMember && dataBody != null) {
                    // 회원
                    drawMemberAssetData(
                        type,
                        "자산현황",
                        dataBody.optLong("tot_asst_amt", 0),
                        null,
                        "원"
                    )
                    drawMemberAssetDetailData(
                        type,
                        0,
                        getString(R.string.shsp_one_main_section01_investment_row01),
                        (SHSPCommonUtil.parseIntergerToMoney(
                            dataBody.optLong(
                                "stk_evlt_amt",
                                0
                            )
                        )),
                        "원"
                    )
                    drawMemberAssetDetailData(
                        type,
                        1,
                        getString(R.string.shsp_one_main_section01_investment_row02),
                        (SHSPCommonUtil.parseIntergerToMoney(
                            dataBody.optLong(
                                "fgds_evlt_amt",
                                0
                            )
                        )),
                        "원"
                    )
                    drawMemberAssetDetailData(
                        type,
                        2,
                        getString(R.string.shsp_one_main_section01_investment_row03),
                        (SHSPCommonUtil.parseIntergerToMoney(
                            dataBody.optLong(
                                "drw_aval_amt",
                                0
                            )
                        )),
                        "원"
                    )
                } else {
                    drawNonMemberView(type)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Draws the monthly payment headline and detail rows 0 and 1 from InsPncoPrsDTO; row 2 comes
     * from responseInsuranceExtraData.
     */
    override fun responseInsuranceData(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
        val type = AssetType.INSURANCE

        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInsuranceData] $dataBody")
            try {
                if (isMember && dataBody != null) {
                    // A member body without InsPncoPrsDTO is treated like a non-member response.
                    if (dataBody.optJSONObject("InsPncoPrsDTO") == null) {
                        drawNonMemberView(type)
                    } else {
                        // 회원
                        val data = dataBody.optJSONObject("InsPncoPrsDTO")
                        // Missing amounts default to 0, so a present but empty DTO still shows
                        // zero values on the member page.
                        drawMemberAssetData(
                            type,
                            "월납입액",
                            data.optLong("inpFeSumAm", 0),
                            null,
                            "원"
                        )
                        drawMemberAssetDetailData(
                            type,
                            0,
                            getString(R.string.shsp_one_main_section01_insurance_row01),
                            (SHSPCommonUtil.parseIntergerToMoney(
                                data.optLong(
                                    "pttyInpFeSumAm",
                                    0
                                )
                            )),
                            "원"
                        )
                        drawMemberAssetDetailData(
                            type,
                            1,
                            getString(R.string.shsp_one_main_section01_insurance_row02),
                            (SHSPCommonUtil.parseIntergerToMoney(
                                data.optLong(
                                    "svtyInpFeSumAm",
                                    0
                                )
                            )),
                            "원"
                        )
                    }
                } else {
                    drawNonMemberView(type)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Adds insurance detail row 2, the sum of the possible loan amounts. A non-member response or
     * a missing DTO draws nothing.
     */
    override fun responseInsuranceExtraData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?) {
        val type = AssetType.INSURANCE

        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInsuranceExtraData] $dataBody")
            if (isMember && dataBody != null) {
                try {
                    // The null check on the first optJSONObject call makes the non-null assertion
                    // on the second call hold.
                    if(dataBody.optJSONObject("InonLoamFurListDTO")!=null){
                        val data = dataBody.optJSONObject("InonLoamFurListDTO")!!
                        var sum = 0L
                        // A missing inner array or null items add nothing; an empty array still
                        // draws row 2, as 0. For example, items of 300,000 and 200,000 give
                        // 500,000.
                        data.optJSONArray("inonLoamFurInqrDTO")?.let {
                            val count = it.length()
                            for (i in 0 until count) {
                                val item = it.optJSONObject(i)
                                if (item != null) {
                                    sum += item.optLong("inonLonPosAm", 0)
                                }
                            }
                        }
                        // The sum is formatted with parseIntergerToMoney before drawing.
                        drawMemberAssetDetailData(type, 2, getString(R.string.shsp_one_main_section01_insurance_row03), SHSPCommonUtil.parseIntergerToMoney(sum), "원")
                    }
                } catch (e: Exception){

                }
            }
        }
    }


    /**
     * This callback and the other empty overrides below answer to data this popup does not show,
     * so they draw nothing.
     */
    override fun responseBankPensionData(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
    }

    override fun responseInvestmentPensionData(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
    }

    override fun responseInsurancePensionData(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
    }

    override fun responseInvestmentScheduler(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
    }

    override fun responseInsuranceScheduler(
        isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?
    ) {
    }

    override fun responseMainQuickMenuData(dataHeader: JSONObject?, dataBody: JSONObject?) {
    }

    override fun responseMainContentsData(dataHeader: JSONObject?, dataBody: JSONObject?) {}
    override fun responseDataHeroVodContents(dataHeader: JSONObject?, dataBody: JSONObject?) {}
    override fun responseMainSmartPlusData(dataHeader: JSONObject?, dataBody: JSONObject?) {}

    /**
     * Turns quick-content entries into quick buttons on member pages. The header resultCode and
     * the body resCd must both equal 0004, and grp001 must exist; otherwise nothing is drawn.
     */
    override fun responseQuickContentsData(dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseQuickContentsData] $dataBody")
            try {
                if (dataHeader != null && dataHeader.optString("resultCode") == "0004" && dataBody != null && dataBody.optString(
                        "resCd"
                    ) == "0004" && dataBody.optJSONArray("grp001") != null) {
                    dataBody.optString("imgDmn", SHSPConstants.getImageDomain())
                    val contentsList = dataBody.optJSONArray("grp001")

                    // Each loop pass sorts one entry by its category code and draws it straight
                    // away, instead of gathering all entries first.
                    val count = contentsList.length()
                    for (i in 0 until count) {
                        val pointList = JSONArray()
                        val bankList = JSONArray()
                        val cardList = JSONArray()
                        val investmentList = JSONArray()
                        val insuranceList = JSONArray()

                        val contents = contentsList.optJSONObject(i)

                        // D13 goes to POINT, D16 to BANK, D17 to CARD, D18 to INVESTMENT and D19
                        // to INSURANCE. Any other code matches no branch, so that entry is
                        // skipped.
                        val kindsCode = contents.optString("shpIgPlfCagCcd")
                        if (kindsCode != null) {
                            when (kindsCode) {
                                "D13" -> pointList.put(contents)
                                "D16" -> bankList.put(contents)
                                "D17" -> cardList.put(contents)
                                "D18" -> investmentList.put(contents)
                                "D19" -> insuranceList.put(contents)
                            }
                        }

                        // The five type lists are rebuilt on every pass, so at most one of them
                        // has an entry when the drawing loop runs.
                        val dataList = ArrayList<Pair<AssetType, JSONArray>>()
                        dataList.add(Pair(AssetType.POINT, pointList))
                        dataList.add(Pair(AssetType.BANK, bankList))
                        dataList.add(Pair(AssetType.CARD, cardList))
                        dataList.add(Pair(AssetType.INVESTMENT, investmentList))
                        dataList.add(Pair(AssetType.INSURANCE, insuranceList))

                        // Every drawn button also triggers an adapter refresh inside
                        // drawMemberAssetQuickButton.
                        for (n in 0 until dataList.size) {
                            val type = dataList[n].first
                            val array = dataList[n].second
                            for (ii in 0 until array.length()) {
                                val data = array.optJSONObject(ii)
                                drawMemberAssetQuickButton(type, ii, data)
                            }
                        }
                    }

                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Builds the index line for the non-member investment page. The change value is wrapped in an
     * HTML font tag, and the ratio follows as a percentage in parentheses.
     */
    override fun responseInvestmentKospiData(dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInvestmentKospiData] $dataBody")
            if (dataHeader != null && dataBody != null) {
                try {
                    // 지수
                    val kospi = dataBody.optString("kospi", "")
                    // 상승/하강 구분
                    val kospiFtDf = dataBody.optString("kospi_ft_df", "")
                    // The direction code, the change value and the ratio are each read as strings
                    // that default to empty.
                    val kospiFt = dataBody.optString("kospi_ft", "")
                    // 지수 상승률
                    val kospi_ft_ratio = String.format("(%s%%)", dataBody.optString("kospi_ft_ratio", ""))

                    // Values "4" and "5" of kospi_ft_df get the blue colour with the down
                    // drawable; any other value, an empty one included, gets red with the up
                    // drawable.
                    var kospStr = ""
                    var kospIcon = 0
                    if ("4" == kospiFtDf || "5" == kospiFtDf) {
                        kospStr = "<font color=#5397f9>" + kospiFt + "</font> " + kospi_ft_ratio

                        kospIcon = R.drawable.shsp_main_asset_kospi_down
                    } else {
                        kospStr = "<font color=#ff413c>" + kospiFt + "</font> " + kospi_ft_ratio

                        kospIcon = R.drawable.shsp_main_asset_kospi_up
                    }

                    // Passed to drawNonMemberEtcInfo, which does not change the member flag; the
                    // line shows only while the investment page is non-member.
                    drawNonMemberEtcInfo(AssetType.INVESTMENT, "코스피 $kospi", kospStr, kospIcon)
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * Maps a failed transaction code to failAssetData with the same headline title its success
     * handler uses. Codes not listed, and a null code, are ignored.
     */
    override fun responseTransactionFailed(
        isMember: Boolean, trCode: String?, exception: Exception?
    ) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseTransactionFailed ($trCode)] " + exception!!.message)
            // Only the main asset requests are mapped, so the card and insurance extras, quick
            // contents and index data have no failure display here.
            trCode?.let {
                when (it) {
                    "BANK.BankAcctListAll" -> failAssetData(AssetType.BANK, "자산현황(예금-대출)")
                    "CARD.SHC_HPG11105" -> failAssetData(AssetType.CARD, "이용대금명세서")
                    "INVESTMENT.SHI-ASST-026" -> failAssetData(AssetType.INVESTMENT, "자산현황")
                    "INSURANCE.SHLreInsPrsPnco" -> failAssetData(AssetType.INSURANCE, "월납입액")
                }
            }
        }
    }


    /*****************************************************
     * internal class
     */

    inner class ShspMainMembershipPopupAssetBinding {
        /**
         * Filled by setLayout from the inflated layout's IDs; reading any of these fields before
         * setLayout throws, because they are lateinit.
         */
        lateinit var root: View
        lateinit var shspPopupAssetTopClose: ImageButton
        lateinit var shspPopupAssetTabLayout: LinearLayout
        lateinit var shspPopupAssetViewpager: SHSPBottomSheetViewPager

        /**
         * Inflates with attachToRoot false, so the fragment returns root and the framework
         * attaches it.
         */
        fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int) {
            root = inflater.inflate(layoutId, container, false)
            shspPopupAssetTopClose = root.findViewById(R.id.shsp_popup_asset_top_close)
            shspPopupAssetTabLayout = root.findViewById(R.id.shsp_popup_asset_tab_layout)
            shspPopupAssetViewpager = root.findViewById(R.id.shsp_popup_asset_viewpager)
        }
    }

    /**
     * Serves one page per added AssetType. The page's view is the member or non-member view of
     * that type, chosen from checkMemberArray each time the page is instantiated.
     */
    class SHSPAssetPopupViewPagerAdapter() : PagerAdapter() {

        /**
         * Keyed by AssetType; the pair holds the member view first and the non-member view second.
         * Both are created once and reused.
         */
        var viewArray =
            HashMap<AssetType, Pair<SHSPMainAssetPopupMemberView, SHSPMainAssetPopupNonMemberView>>()

        /**
         * Current display mode per type. instantiateItem needs an entry for every type in
         * viewArray.
         */
        var checkMemberArray = HashMap<AssetType, Boolean>()

        fun addView(
            type: AssetType,
            memberView: SHSPMainAssetPopupMemberView,
            nonmemberView: SHSPMainAssetPopupNonMemberView
        ) {
            viewArray.put(type, Pair(memberView, nonmemberView));
        }

        /**
         * Each call refreshes the adapter, which makes the pager call getItemPosition for every
         * attached page.
         */
        fun setIsMember(type: AssetType, isMember: Boolean) {
            checkMemberArray[type] = isMember
            notifyDataSetChanged()
        }

        /**
         * Throws if the type was never added with addView, because of the non-null assertion on
         * the lookup.
         */
        fun getView(type: AssetType, isMember: Boolean): ViewGroup {
            return if (isMember) {
                viewArray.get(type)!!.first as ViewGroup
            } else {
                viewArray.get(type)!!.second as ViewGroup
            }
        }

        /**
         * Page count equals the number of types added, so positions 0 to count minus 1 must map to
         * those types through getTypeByIndex.
         */
        override fun getCount(): Int {
            return viewArray.size
        }

        /**
         * Position to type goes through getTypeByIndex on the enum; the value of the BANK receiver
         * does not change the result.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view = viewArray.get(AssetType.BANK.getTypeByIndex(position))!!
            // The non-null assertion requires setIsMember to have run for this type, which
            // bindSection does for every tab.
            var isMember = checkMemberArray[AssetType.BANK.getTypeByIndex(position)]!!
            var result: View?
            if (isMember) {
                result = view.first as SHSPPlusBaseView
            } else {
                result = view.second as SHSPPlusBaseView
            }
            // The chosen view is added with wrap-content size and returned as the page key that
            // isViewFromObject compares.
            container.addView(result, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return result
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        /**
         * Returns POSITION_NONE when an attached page is no longer the view its type's flag
         * selects. The pager then destroys the page and calls instantiateItem again, which swaps
         * member and non-member views. A page that still matches stays unchanged.
         */
        override fun getItemPosition(obj: Any): Int {
            for ((type, views) in viewArray) {
                if (obj === views.first || obj === views.second) {
                    // The flag is compared with true, so a type without an entry counts as
                    // non-member here.
                    return if (obj === getView(type, checkMemberArray[type] == true)) {
                        PagerAdapter.POSITION_UNCHANGED
                    } else {
                        PagerAdapter.POSITION_NONE
                    }
                }
            }
            // An object that is not one of the stored views is reported as gone.
            return PagerAdapter.POSITION_NONE
        }

    }
}
