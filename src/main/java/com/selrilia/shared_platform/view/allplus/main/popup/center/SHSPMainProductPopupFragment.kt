/*
 * Shows a center popup that lists finance sub-products for the key stored in mObjectData under
 * "sraEvtPupMstN". requestAssetData either draws at once from the shared cache in
 * SHSPMainData.financeSubProductDataset or asks SHSPOpenApiPlus for the data. The response
 * callback keeps only the "D26" items, stores them in that cache under the same key and calls
 * draw. draw adds one button per cached item, and tapping a button closes the popup and moves to a
 * page through SHSPMainUtil.movePage. Every error path ends in fail, which does nothing.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.model.SHSPPlusModel
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus
import com.selrilia.shared_platform.view.allplus.main.data.SHSPMainData
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.popup.center.view.product.SHSPMainProductPopupButtonView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONArray
import org.json.JSONObject

/**
 * 메인 > 팝업 > 센터 > 금융상품 팝업 Fragment
 */
class SHSPMainProductPopupFragment : SHSPMainBaseFragment(), SHSPPlusModel.ContentsFinanceListener {

    /**
     * Assigned in onCreateView, so bindSection and draw may only run after that point, or the
     * lateinit access throws.
     */
    private lateinit var binding: ShspMainFinancePopupProductBinding

    /** Layout 초기화 및 바인드 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is filled before super.onCreateView runs, so any base-class work in that
        // call can already reach the views.
        binding = ShspMainFinancePopupProductBinding()
        binding.setLayout(inflater, container, R.layout.shsp_main_finance_popup_product)
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Registering this fragment on the API singleton is what lets responseFinanceSubProductData
     * and responseTransactionFailed reach it; removeApiListener undoes it.
     */
    override fun addApiListener() {
        SHSPOpenApiPlus.instance().addContentsFinanceListener(this)
    }
    override fun removeApiListener() {
        SHSPOpenApiPlus.instance().removeContentsFinanceListener(this)
    }


    /** ------------------------------------------------------------------------------------------------ //
     // 서버 통신 (Request)
     // ------------------------------------------------------------------------------------------------- */
    /** 팝업 상세 데이터 요청 */
    override fun requestAssetData() {
        // Checks run in order: a null object or a missing key fails, a cached key draws with no
        // network call, and only a cache miss sends a request whose answer comes back through
        // responseFinanceSubProductData.
        when {
            mObjectData == null                 -> {
                fail()
            }
            !mObjectData!!.has("sraEvtPupMstN") -> {
                fail()
            }
            SHSPMainData
                .instance()
                .financeSubProductDataset
                .containsKey(mObjectData!!.optString("sraEvtPupMstN"))
            -> {
                draw()
            }
            else                                -> {
                SHSPOpenApiPlus
                    .instance()
                    .requestFinanceSubProductData(true, mObjectData!!.optString("sraEvtPupMstN"))
            }
        }
    }


    /** ------------------------------------------------------------------------------------------------ //
     // 화면 그리기
     // ------------------------------------------------------------------------------------------------- */
    /** 화면 초기 설정 */
    override fun bindSection() {
        when {
            // A null title leaves whatever text the layout already shows.
            mPopupTitle == null -> {}
            else                -> binding.shspPopupProductTopTitle.text = mPopupTitle
        }
        binding.shspPopupProductTopClose.setOnClickListener {
            mCenterPopupListener?.close(true)
        }
    }


    /** 화면 갱신 */
    fun draw() {
        // Returns silently when the key has no cache entry; mObjectData must be non-null here or
        // the !! throws.
        val array = SHSPMainData.instance().financeSubProductDataset[mObjectData!!.optString("sraEvtPupMstN")] ?: return
        // Only the last item gets true: with 3 items, indexes 0 and 1 get false and index 2 gets
        // true.
        for (i in 0 until array.length()) {
            val contents = array.optJSONObject(i)
            // New views are appended to whatever the contents layout already holds.
            val view = SHSPMainProductPopupButtonView(requireContext(), this)
            when {
                i == array.length() - 1 -> {
                    view.setData(
                        contents.optString("sraFstCotTt", ""), true
                    )
                }
                else                    -> {
                    view.setData(
                        contents.optString("sraFstCotTt", ""), false
                    )
                }
            }
            // Each listener captures its own loop index and item, so a tap reports the position
            // and data of the button that was pressed.
            setOneClickListener(view) {
                closeMove(i, contents)
            }
            binding.shspPopupProductContentsLayout.addView(view)
        }
    }


    /** ------------------------------------------------------------------------------------------------ //
     // 콜백 리스너
     // ------------------------------------------------------------------------------------------------- */
    /** 팝업 닫기 및 메뉴 이동 */
    fun closeMove(
        index: Int,
        contents: JSONObject,
    ) {
        // The popup is closed before navigation starts, and navigation happens only when the host
        // activity is an SHSPBaseActivity.
        mCenterPopupListener?.close(false)

        (activity as? SHSPBaseActivity)?.let {
            // Stays empty when mObjectData is null or lacks the key; otherwise it is the
            // "analyticsMainType" string followed by the value SHSPMainUtil gives for this index.
            var analyticsContentsArea = ""
            try {
                when {
                    mObjectData == null                 -> {}
                    !mObjectData!!.has("sraEvtPupMstN") -> {}
                    else                                -> {
                        analyticsContentsArea = (mObjectData!!.optString("analyticsMainType") + SHSPMainUtil.instance().getAnalyticsMainType(index))
                    }
                }
            } catch (e: Exception) {
                // Any exception while building the analytics value falls back to an empty string
                // so navigation still goes ahead.
                analyticsContentsArea = ""
            }
            SHSPMainUtil.instance().movePage(it, contents, "11", analyticsContentsArea)
        }
    }
    /** 팝업 API 콜백 (Response)
     * @param dataHeader      : 응답 데이터 헤더
     * @param dataBody        : 응답 데이터
     */
    override fun responseFinanceContentsData(dataHeader: JSONObject?, dataBody: JSONObject?) {}
    override fun responseFinanceSubProductData(dataHeader: JSONObject?, dataBody: JSONObject?) {

        // The work is posted to the UI thread because it touches views; if the fragment has no
        // activity, the response is dropped and nothing is cached.
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseFinanceSubProductData] $dataBody")

            // Checks run in order, and both header resultCode and body resCd must equal "0004"
            // before grp001 is read; any failed check ends in fail.
            when {
                dataHeader == null                                                 -> {
                    fail()
                }
                dataHeader.optString("resultCode") != "0004"                       -> {
                    fail()
                }
                dataBody == null                                                   -> {
                    fail()
                }
                dataBody.optString("resCd") != "0004"                              -> {
                    fail()
                }
                dataBody.optJSONArray("grp001") == null                            -> {
                    fail()
                }
                else                                                               -> {
                    // D26 필터링
                    val dataArray = JSONArray()
                    // Example: grp001 items with codes D26, A01, D26 leave two items in dataArray;
                    // with no D26 items an empty array is still cached.
                    for (i in 0 until dataBody.optJSONArray("grp001").length()) {
                        val itemData = dataBody.optJSONArray("grp001").optJSONObject(i)
                        if (itemData.optString("shpIgPlfCagCcd") == "D26") {
                            dataArray.put(itemData)
                        }
                    }
                    // The result is cached even when empty, so a later requestAssetData for the
                    // same key draws from the cache with no new request.
                    SHSPMainData.instance().financeSubProductDataset[mObjectData!!.optString("sraEvtPupMstN")] = dataArray
                    draw()
                }
            }
        }
    }
    /** API 열출 실패 : TR Code 기반
     * - trCode == CARD.SRA00273 :
     * * 금융상품 상세 페이지 정보 요청
     * @param isMember        : 회원 여부
     * @param trCode          : 거래코드
     * @param exception       : 에러
     */
    override fun responseTransactionFailed(isMember: Boolean, trCode: String?, exception: Exception?) {

        activity?.runOnUiThread {
            // The log line is written before the trCode check, so it appears for failures of every
            // request code.
            SHSPLog.e("LHM2021", "[responseTransactionFailed ($trCode)] ${exception!!.message}")

            when {
                // Only a failure of "CARD.SRA00273" reaches fail; failures for any other trCode
                // are ignored here.
                trCode == "CARD.SRA00273" -> {
                    fail()
                }
            }
        }
    }


    /** 네트워크 오류 발생 등 사유로 팝업이 오픈되지 않을 때 처리 */
    fun fail() {}


    /** 어떤 패널인지 반환
     * @return Int                  : 패널 코드
     */
    override val pannelCode: Int
        get() = 8
    /** 패널 화면명 반환
     * @return String               : 패널 화면명
     */
    override val pannelName: String
        get() = "한결금융상품 팝업"


    /**
     * ViewBinding
     */
    inner class ShspMainFinancePopupProductBinding {
        /**
         * The inflated layout root, which onCreateView returns as the fragment's view.
         */
        lateinit var root: View
        lateinit var shspPopupProductTopTitle: SHSPTextView
        lateinit var shspPopupProductTopClose: ImageButton
        lateinit var shspPopupProductContentsLayout: LinearLayout

        /**
         * ViewBinding Layout Init
         * @param inflater
         * @param container
         * @param layoutId
         */
        fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int) {
            // attachToRoot is false because the fragment's view is attached to the container by
            // the fragment manager, not by the inflater.
            root = inflater.inflate(layoutId, container, false)
            shspPopupProductTopTitle = root.findViewById(R.id.shsp_popup_product_top_title)
            shspPopupProductTopClose = root.findViewById(R.id.shsp_popup_product_top_close)
            shspPopupProductContentsLayout = root.findViewById(R.id.shsp_popup_product_contents_layout)
        }
    }
}
