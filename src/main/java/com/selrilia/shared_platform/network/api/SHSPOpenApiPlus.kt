/*
 * Builds request bodies for the card content tabs, TOPS membership, alarm settings, badges, boost,
 * marketing consent, coupons and finance-plus screens. Each body goes to the inherited request()
 * with a fixed watch id and one of the inherited listener maps. Most bodies read the channel from
 * SHSharedPlatform's "subChannel" property, and many also read the customer number from SHSPUser's
 * "GCN". TOPS calls take their period from SHSPDateUtils. The membership, finance and benefit tab
 * calls check the card session first; if it is not valid, they call notifyFailed under the same
 * watch id instead of sending. One shared object is reached through instance().
 */
package com.selrilia.shared_platform.network.api

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.model.SHSPPlusModel
import com.selrilia.shared_platform.utils.SHSPDateUtils
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class SHSPOpenApiPlus : SHSPPlusModel() {



    companion object {
        @Volatile
        private var instance: SHSPOpenApiPlus? = null
        @JvmStatic
        fun instance(): SHSPOpenApiPlus {
            // 객체가 null일 때만 동기화 처리
            if (instance == null) {
                // Double-checked locking: the outer check skips the lock once the object exists,
                // and this inner check stops two racing threads from each creating one.
                synchronized(this) {
                    if (instance == null) {
                        instance = SHSPOpenApiPlus()
                    }
                }
            }
            return instance!!
        }
    }



    // 공통 플러스 오픈 API 요청
    // 메인
    @Deprecated("홍길동님 요청으로 deprecated")
    @Throws(JSONException::class)
    fun requestMainContentsData(refresh : Boolean) {
        val params = JSONObject()
        // The property is read again on every call, so a changed subChannel shows up in the next
        // request.
        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)
        request(refresh, "CARD.HPG10928", mContentsListenerMap, null, params, false, false)
    }

    // 멤버십 탭
    fun requestMembershipContentsData(refresh : Boolean) {
        // The section code after "||" in the watch id matches the sraCotSceCcd sent in the body.
        // The session check, the request and notifyFailed all use that one id, so success and
        // failure are keyed alike.
        if (isSessionValid("CARD", "CARD.SRA00269||21")) {
            val params = JSONObject()
            val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
            params.put("sraChlCcd", subChannel)
            params.put("sraCotSceCcd", "21")
            request(refresh, "CARD.SRA00269||21", mContentsMembershipListenerMap, null, params, false, false)
        } else {
            // Without a valid card session nothing is sent, and the failure is reported with an
            // Exception saying the card session is invalid.
            notifyFailed("CARD.SRA00269||21", Exception("유효하지 않는 카드 세션"))
        }
    }

    // 금융플러스 탭
    fun requestFinanceContentsData(refresh : Boolean) {
        // Same session gate as the membership tab, with section 22 and the finance listener map.
        if (isSessionValid("CARD", "CARD.SRA00269||22")) {
            val params = JSONObject()
            val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
            params.put("sraChlCcd", subChannel)
            params.put("sraCotSceCcd", "22")
            request(refresh, "CARD.SRA00269||22", mContentsFinanceListenerMap, null, params, false, false)
        } else {
            notifyFailed("CARD.SRA00269||22", Exception("유효하지 않는 카드 세션"))
        }
    }

    // 혜택플러스 탭
    fun requestBenefitContentsData(refresh : Boolean) {
        // Same session gate again, with section 23 and the benefit listener map.
        if (isSessionValid("CARD", "CARD.SRA00269||23")) {
            val params = JSONObject()
            val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
            params.put("sraChlCcd", subChannel)
            params.put("sraCotSceCcd", "23")
            request(refresh, "CARD.SRA00269||23", mContentsBenefitListenerMap, null, params, false, false)
        } else {
            notifyFailed("CARD.SRA00269||23", Exception("유효하지 않는 카드 세션"))
        }
    }

    // 퀵메뉴 (카드 서비스 받기)
    fun requestQuickContentsData(refresh : Boolean) {
        // Unlike sections 21 to 23, section 24 skips the session check and reports to the general
        // mContentsListenerMap.
        val params = JSONObject()
        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)
        params.put("sraCotSceCcd", "24")
        request(refresh, "CARD.SRA00269||24", mContentsListenerMap, null, params, false, false)
    }

    // 금융플러스 > 서브 탭 전체 상품 화면
    fun requestFinanceSubProductData(refresh : Boolean, sraSecCotTt : String) {
        // The caller's sraSecCotTt is sent under the key sraEvtPupMstN, and results share the
        // finance tab's listener map.
        val params = JSONObject()
        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)
        params.put("sraEvtPupMstN", sraSecCotTt)
        request(refresh, "CARD.SRA00273", mContentsFinanceListenerMap, null, params, false, false)
    }

    // =======================================================================
    // 메인 컨텐츠
    @Deprecated("홍길동님 요청으로 deprecated")
    @Throws(JSONException::class)
    fun requestMainQuickMenuData(refresh : Boolean) {
        val params = JSONObject()
        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)
        request(refresh, "CARD.SRA00178", mContentsListenerMap, null, params, false, false)
    }

    // 스마 플러스
    @Deprecated("홍길동님 요청으로 deprecated")
    @Throws(JSONException::class)
    fun requestMainSmartPlusData(refresh : Boolean) {
        val params = JSONObject()
        params.put("sraIgClnn", SHSPUser.instance().getString("GCN"))

        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)
        request(refresh, "CARD.SRA00183", mContentsListenerMap, null, params, false, false)
    }

    // TOPS 멤버십 정보
    fun requestTopsScoreInfo(refresh: Boolean) {
        val params = JSONObject()
        // The TOPS score is looked up by the user's CI value rather than by GCN.
        params.put("ipnLikN", SHSPUser.instance().getString("CI"))
        request(refresh, "CARD.SHC_HPG11431", mTopsListenerMap, null, params, false, false)
    }

    // TOPS 멤버십 신한 제휴 카드사 등급별 혜택
    @Deprecated("홍길동님 요청으로 deprecated")
    @Throws(JSONException::class)
    private fun requestTopsWelcomeBank(refresh: Boolean) {
        val params = JSONObject()
        params.put("serviceCode", "T1701")
        // Uses the startDate/endDate keys, whereas the T1722 bank branch of requestTopsBenefit
        // sends startDt/endDt.
        params.put("startDate", SHSPDateUtils.getMembershipStartDate())
        params.put("endDate", SHSPDateUtils.getMembershipEndDate())
        request(refresh, "BANK.BankEtcTopsClub||T1701", mTopsListenerMap, "BANK", params, false, false)
    }

    // TOPS 각 셀별 등급 멤버십 혜택 List
    fun requestTopsBenefit(category: String, refresh : Boolean) {
        // Defaults to the card id, so a category outside the four listed still queries the card
        // endpoint while passing that unknown category on as the fourth argument.
        var watchId = "CARD.SHC_HPG11390"

        when(category) {
            "CARD" -> watchId = "CARD.SHC_HPG11390"
            "INVESTMENT" -> watchId = "INVESTMENT.SHIC-MEMB-002"
            "INSURANCE" -> watchId = "INSURANCE.SHLreMyAcmlFavo"
            "BANK" -> watchId = "BANK.BankEtcTopsClub||T1722"
        }

        val params = JSONObject()
        // Date key names differ by category: BANK adds serviceCode T1722 with startDt/endDt,
        // INSURANCE uses strtYmd/endYmd, and CARD, INVESTMENT and any other value use
        // startDate/endDate. Every category sends the same membership start and end dates.
        if (category == "BANK") {
            params.put("serviceCode", "T1722")
            params.put("startDt", SHSPDateUtils.getMembershipStartDate())
            params.put("endDt", SHSPDateUtils.getMembershipEndDate())
        } else if (category == "INSURANCE") {
            params.put("strtYmd", SHSPDateUtils.getMembershipStartDate())
            params.put("endYmd", SHSPDateUtils.getMembershipEndDate())
        } else {
            params.put("startDate", SHSPDateUtils.getMembershipStartDate())
            params.put("endDate", SHSPDateUtils.getMembershipEndDate())
        }
        // Example: category "INSURANCE" sends INSURANCE.SHLreMyAcmlFavo with strtYmd/endYmd, and
        // "INSURANCE" as the fourth argument.
        request(refresh, watchId, mTopsListenerMap, category, params, false, false)
    }

    // TOPS & point
    @Deprecated("홍길동님 요청으로 deprecated")
    @Throws(JSONException::class)
    fun requestTopsAndPointData(refresh : Boolean, gcd : String) {
        val params = JSONObject()
        params.put("sraIgClnn", SHSPUser.instance().getString("GCN"))

        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)
        // The caller's gcd is sent unchanged as sraGcd.
        params.put("sraGcd", gcd)
        request(refresh, "CARD.SRA00246", mTopsListenerMap, null, params, false, false)
    }

    // =======================================================================
    // 자격 알림
    @Throws(JSONException::class)
    fun requestAlarmDetailData(refresh: Boolean) {
        val params = JSONObject()
        params.put("sraIgClnn", SHSPUser.instance().getString("GCN"))

        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)
        // Passes an empty string, not null, as the fourth argument; the alarm registration below
        // does the same.
        request(refresh, "CARD.SRA00211", mAlarmListenerMap, "", params, false, false)
    }

    // 자격 알림 리스트
    @Throws(JSONException::class)
    fun requestAlarmDetailRegist(pntPmsgTmEhCcd : String,
                                 sraPntGuaEhF : String,
                                 pntPmsgEhF : String,
                                 sraGaGuaEhF : String,
                                 sraCupEdGuaEhF : String,
                                 sraCupEdGuaDd : String,
                                 sraSmaFudGuaEhF : String
            ) {
        // Every setting string is forwarded exactly as given, with no checks, next to the user's
        // GCN and channel.
        val params = JSONObject()
        params.put("sraIgClnn", SHSPUser.instance().getString("GCN"))

        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)

        // POINT 적립 알림 설정
        params.put("pntPmsgTmEhCcd", pntPmsgTmEhCcd)
        params.put("sraPntGuaEhF", sraPntGuaEhF)

        // 문화생활 디스카운트 설정
        params.put("pntPmsgEhF", pntPmsgEhF)
        params.put("sraGaGuaEhF", sraGaGuaEhF)

        // 쿠폰 만료 알림 설정
        params.put("sraCupEdGuaEhF", sraCupEdGuaEhF)
        params.put("sraCupEdGuaDd", sraCupEdGuaDd)

        // 소액이체 한도소진 알림 설정
        params.put("sraSmaFudGuaEhF", sraSmaFudGuaEhF)

        // refresh is fixed to true because this method takes no refresh parameter.
        request(true, "CARD.SRA00212", mAlarmListenerMap, "", params, false, false)
    }

    // =======================================================================
    // 멤버십 배너
    fun requestMyBadgeCountData(refresh:Boolean) {
        val params = JSONObject()
        params.put("sraIgClnn", SHSPUser.instance().getString("GCN"))
        // The year comes from the default Calendar at call time and is sent as a string built by
        // concatenating it onto "".
        val nowYears =  Calendar.getInstance().get(Calendar.YEAR)
        params.put("sraAchTaYs", "" + nowYears)
        request(refresh, "CARD.SRA00207", mBadgeListenerMap, null, params, false, false)
    }

    // =======================================================================
    // 부스트 리스트
    @Deprecated("홍길동님 요청으로 deprecated")
    @Throws(JSONException::class)
    fun requestBoostProductListData(refresh: Boolean, score : String) {
        val params = JSONObject()
        params.put("sraIgClnn", SHSPUser.instance().getString("GCN"))
        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)

        // The paging key is always "1", so only the first page is asked for; score travels as
        // sraGaAndPdSc.
        params.put("nxtQyKey", "1")
        params.put("sraGaAndPdSc", score)

        request(refresh, "CARD.SRA00204", mBoostListenerMap, null, params, false, false)
    }

    // 부스트 마케팅 수신동의 유무 확인
    @Throws(JSONException::class)
    fun requestBoostMarketingAgree(refresh: Boolean) {
        val params = JSONObject()
        params.put("qyCcd", "1")
        params.put("sraEcrKey", "")
        params.put("shpMmsItmQyF", "Y")
        // The last argument is true here and in requestBoostApply, unlike most calls in this
        // class. sraEcrKey is sent empty.
        request(refresh, "CARD.HPG10963", mBoostListenerMap, null, params, false, true)
    }

    // 부스트 서비스 가입
    fun requestBoostApply(refresh: Boolean, pId: String) {
        val params = JSONObject()
        params.put("sraIgClnn", SHSPUser.instance().getString("GCN"))
        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)

        // sraGaAndPdN goes out empty, so only pId names the product being joined.
        params.put("qyCcd", "1")
        params.put("sraGaAndPdId", pId)
        params.put("sraGaAndPdN", "")

        request(refresh, "CARD.SRA00236", mBoostListenerMap, null, params, false, true)
    }

    // =======================================================================
    // 마케팅 수신동의/거부 확인
    fun requestMarketingInfo(refresh : Boolean) {
        // Both marketing calls send an empty body with "POINT" as the fourth argument and share
        // mMarketingListenerMap; only the watch id tells them apart.
        request(refresh, "CARD.SRA00274", mMarketingListenerMap, "POINT", JSONObject(), false, false)
    }

    // 마케팅 수신거부
    fun requestMarketingNonAgree(refresh : Boolean) {
        request(refresh, "CARD.SRA00275", mMarketingListenerMap, "POINT", JSONObject(), false, false)
    }

    // =======================================================================
    // 이벤트 시참 쿠폰
    @Deprecated("홍길동님 요청으로 deprecated")
    @Throws(JSONException::class)
    fun requestEventCouponData(refresh : Boolean) {
        val params = JSONObject()
        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)
        params.put("bneCcd", "01")
        request(refresh, "CARD.HPG11035", mEventCouponListenerMap, "POINT", params, false, false)
    }

    // =======================================================================
    // 금융플러스 탭 > 모든 자산 조회
    fun requestFinanceInfoPlusTab(refresh : Boolean) {
        val params = JSONObject()
        params.put("nxtQyKey", "")
        // Fixed zcdId SRAM053, with nxtQyKey and lcd both sent empty.
        params.put("zcdId", "SRAM053")
        params.put("lcd", "")

        request(refresh, "CARD.SRA00254", mFinancePlusListenerMap, null, params, false, false)
    }

    // 금융플러스 탭 > 컨텐츠 호출
    fun requestFinanceInfoPlusContents(refresh: Boolean, mnuId : String, lcd : String, indicator : Boolean) {
        // The caller's lcd goes under sraMSltCagNm, not under lcd as in requestFinanceInfoPlusTab,
        // and indicator is forwarded as the last argument.
        val params = JSONObject()
        params.put("nxtQyKey", "")
        params.put("sraEvtPupRgTcd", "4")
        params.put("sraMnuId", mnuId)
        params.put("sraMSltCagNm", lcd)
        request(refresh, "CARD.SRA00263", mFinancePlusListenerMap, null, params, false, indicator)
    }

    // =======================================================================
    // 스탬프 쿠폰
    fun requestStampCoupon(refresh: Boolean) {
        val params = JSONObject()
        val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        params.put("sraChlCcd", subChannel)
        // Shares mEventCouponListenerMap and "POINT" with requestEventCouponData but sends only
        // the channel in its body.
        request(refresh, "CARD.SRA00272", mEventCouponListenerMap, "POINT", params, false, false)
    }
}
