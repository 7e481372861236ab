/*
 * Keeps per-topic listener registries for content, benefit, TOPS, boost, coupon, alarm, badge,
 * finance-plus and marketing responses. Each topic has a callback interface whose methods take a
 * response header and body as JSONObject, a protected ConcurrentHashMap that maps each listener to
 * itself, and add/remove methods that put it in or take it out. The class never calls the
 * callbacks itself; because the maps are protected, subclass code can read them. isSessionValid
 * checks the gateway session for a category before work for a trCode goes ahead, and reset clears
 * the asset data and every listener map.
 */
package com.selrilia.shared_platform.model

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.model.base.SHSPBaseModel
import com.selrilia.shared_platform.network.api.base.SHSPOpenApiBase
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * 쏠플러스 관련 Base
 */
open class SHSPPlusModel : SHSPOpenApiBase() {

    /**
     * 메인 컨텐츠 관련 리스너들
     */
    interface ContentsListener : SHSPBaseModel.CommonListener {
        /**
         * The header and body are both nullable, so an implementation has to handle a response
         * where either one is missing.
         */
        fun responseMainContentsData(dataHeader: JSONObject?, dataBody: JSONObject?)      // 메인 컨텐츠
        fun responseMainQuickMenuData(dataHeader: JSONObject?, dataBody: JSONObject?)      // 자주찾는 메뉴
        fun responseMainSmartPlusData(dataHeader: JSONObject?, dataBody: JSONObject?)  // 스마트 플러스 Tab 선택
        fun responseQuickContentsData(dataHeader: JSONObject?, dataBody: JSONObject?)      // Quick Contents 조회
    }
    // 리스너 관련
    protected val mContentsListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * The JvmName is the same as the Kotlin name, so Java callers see this exact method name.
     */
    @JvmName("addContentsListener")
    fun addContentsListener(dataListener: ContentsListener) {
        // The listener is both key and value, so the map works as a thread-safe set. Adding the
        // same listener twice leaves a single entry, using the listener's equals and hashCode.
        mContentsListenerMap[dataListener] = dataListener
    }
    /**
     * Removing a listener that was never added, or was already removed, does nothing.
     */
    @JvmName("removeContentsListener")
    fun removeContentsListener(dataListener: ContentsListener) {
        mContentsListenerMap.remove(dataListener)
    }


    /**
     * 멤버십 컨텐츠 관련 리스너들
     */
    interface ContentsMembershipListener : SHSPBaseModel.CommonListener {
        /**
         * Membership content has its own map, so this listener only gets membership registrations
         * and is separate from the main ContentsListener.
         */
        fun responseMembershipContentsData(dataHeader: JSONObject?, dataBody: JSONObject?)	// 멤버십 컨텐츠
    }
    // 리스너 관련
    protected val mContentsMembershipListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * Registration works the same way as the contents listener: one entry per listener, and adding
     * it again has no effect.
     */
    @JvmName("addContentsMembershipListener")
    fun addContentsMembershipListener(dataListener: ContentsMembershipListener) {
        mContentsMembershipListenerMap[dataListener] = dataListener
    }
    @JvmName("removeContentsMembershipListener")
    fun removeContentsMembershipListener(dataListener: ContentsMembershipListener) {
        mContentsMembershipListenerMap.remove(dataListener)
    }


    /**
     * 재테크 컨텐츠 관련 리스너들
     */
    interface ContentsFinanceListener : SHSPBaseModel.CommonListener {
        /**
         * Two callbacks share one registration, so a finance listener receives both the content
         * data and the subProduct data.
         */
        fun responseFinanceContentsData(dataHeader: JSONObject?, dataBody: JSONObject?)	// 재테크 컨텐츠 조회
        fun responseFinanceSubProductData(dataHeader: JSONObject?, dataBody: JSONObject?)	// 재테크 subProduct 조회
    }
    // 리스너 관련
    protected val mContentsFinanceListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * Because the map is a ConcurrentHashMap, listeners can be added from any thread while another
     * thread iterates the map, without a ConcurrentModificationException.
     */
    @JvmName("addContentsFinanceListener")
    fun addContentsFinanceListener(dataListener: ContentsFinanceListener) {
        mContentsFinanceListenerMap[dataListener] = dataListener
    }
    @JvmName("removeContentsFinanceListener")
    fun removeContentsFinanceListener(dataListener: ContentsFinanceListener) {
        mContentsFinanceListenerMap.remove(dataListener)
    }


    /**
     * 혜택 컨텐츠 관련 리스너들
     */
    interface ContentsBenefitListener : SHSPBaseModel.CommonListener {
        fun responseBenefitContentsData(dataHeader: JSONObject?, dataBody: JSONObject?)	// 혜택 컨텐츠 조회
    }
    // 리스너 관련
    protected val mContentsBenefitListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * Adding a listener here touches the lazy map, which creates it on first use.
     */
    @JvmName("addContentsBenefitListener")
    fun addContentsBenefitListener(dataListener: ContentsBenefitListener) {
        mContentsBenefitListenerMap[dataListener] = dataListener
    }
    @JvmName("removeContentsBenefitListener")
    fun removeContentsBenefitListener(dataListener: ContentsBenefitListener) {
        mContentsBenefitListenerMap.remove(dataListener)
    }

    /**
     * TOPS 스텝 / 혜택 / 쏠포인트 관련 리스너들
     */
    interface TopsListener : SHSPBaseModel.CommonListener {
        fun responseTopsAndPointData(dataHeader: JSONObject?, dataBody: JSONObject?)// Tops 스텝 및 쏠 포인트 및 혜택
        /**
         * Unlike the other TOPS callbacks, this one also gets the trCode and an isMember flag with
         * the header and body.
         */
        fun responseTopsBenefit(trCode: String?, isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
        fun responseTopsScoreInfo(dataHeader: JSONObject?, dataBody: JSONObject?)
    }
    // 리스너 관련
    protected val mTopsListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * TOPS listeners are kept apart from the point map, which has no add or remove methods in this
     * class and is only cleared by reset.
     */
    @JvmName("addTopsListener")
    fun addTopsListener(dataListener: TopsListener) {
        mTopsListenerMap[dataListener] = dataListener
    }
    @JvmName("removeTopsListener")
    fun removeTopsListener(dataListener: TopsListener) {
        mTopsListenerMap.remove(dataListener)
    }

    /**
     * 포인트 관련 리스너들
     */
    // 리스너 관련
    protected val mPointListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }


    /**
     * 부스트 관련 리스너들
     */
    interface BoostListener : SHSPBaseModel.CommonListener {
        /**
         * A single BoostListener gets the list, apply and marketing-agree responses, so it has to
         * implement all three.
         */
        fun responseBoostListData(dataHeader: JSONObject?, dataBody: JSONObject?)			// 부스트 조회
        fun responseBoostApply(dataHeader: JSONObject?, dataBody: JSONObject?)			// 부스트 신청
        fun responseBoostMarketingAgree(dataHeader: JSONObject?, dataBody: JSONObject?)	// 부스트 마케팅 동의
    }
    // 리스너 관련
    protected val mBoostListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * Registration uses the same self-keyed set pattern as every other topic in this class.
     */
    @JvmName("addBoostListener")
    fun addBoostListener(dataListener: BoostListener) {
        mBoostListenerMap[dataListener] = dataListener
    }
    @JvmName("removeBoostListener")
    fun removeBoostListener(dataListener: BoostListener) {
        mBoostListenerMap.remove(dataListener)
    }


    /**
     * 이벤트 쿠폰 관련 리스너들
     */
    interface EventCouponListener : SHSPBaseModel.CommonListener {
        /**
         * Both coupon callbacks carry an isMember flag in front of the header and body.
         */
        fun responseEventCouponData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)  // 이벤트 쿠폰
        fun responseStampCoupon(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)	// 	스탬프 및 이벤트 쿠폰상태 조회
    }
    // 리스너 관련
    protected val mEventCouponListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * A listener that implements several of these interfaces has to be added to each topic on its
     * own, because each topic has its own map.
     */
    @JvmName("addEventCouponListener")
    fun addEventCouponListener(dataListener: EventCouponListener) {
        mEventCouponListenerMap[dataListener] = dataListener
    }
    @JvmName("removeEventCouponListener")
    fun removeEventCouponListener(dataListener: EventCouponListener) {
        mEventCouponListenerMap.remove(dataListener)
    }


    /**
     * 알림 관련 리스너들
     */
    interface AlarmListener : SHSPBaseModel.CommonListener {
        fun responseAlarmDetailData(dataHeader: JSONObject?, dataBody: JSONObject?)  // 알림설정 조회
        fun responseAlarmDetailRegist(dataHeader: JSONObject?, dataBody: JSONObject?) // 알림설정
    }
    // 리스너 관련
    protected val mAlarmListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * Alarm listeners receive both the detail lookup callback and the detail registration
     * callback.
     */
    @JvmName("addAlarmListener")
    fun addAlarmListener(dataListener: AlarmListener) {
        mAlarmListenerMap[dataListener] = dataListener
    }
    @JvmName("removeAlarmListener")
    fun removeAlarmListener(dataListener: AlarmListener) {
        mAlarmListenerMap.remove(dataListener)
    }


    /**
     * 우편함 관련 리스너들
     */
    // 리스너 관련
    protected val mBadgeListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }

    /**
     * 나의 우편함 갯수
     */
    interface BadgeListener : SHSPBaseModel.CommonListener {
        /**
         * The badge map is declared above this interface, but it is typed on CommonListener, the
         * same as all the others.
         */
        fun responseMyBadgeCountData(dataHeader: JSONObject?, dataBody: JSONObject?)	    // 나의 우편함 카운트
    }

    /**
     * Only BadgeListener instances can be added here, even though the map's type would accept any
     * CommonListener.
     */
    @JvmName("addBadgeListener")
    fun addBadgeListener(dataListener: BadgeListener) {
        mBadgeListenerMap[dataListener] = dataListener
    }
    @JvmName("removeBadgeListener")
    fun removeBadgeListener(dataListener: BadgeListener) {
        mBadgeListenerMap.remove(dataListener)
    }


    /**
     * 재테크 플러스 리스너
     */
    interface FinancePlusListener : SHSPBaseModel.CommonListener {
        /**
         * Tab and contents responses for finance-plus both go to the same registered listener.
         */
        fun responseFinanceInfoPlusTab(dataHeader: JSONObject?, dataBody: JSONObject?)
        fun responseFinanceInfoPlusContents(dataHeader: JSONObject?, dataBody: JSONObject?)
    }
    // 리스너 관련
    protected val mFinancePlusListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * Adding the same listener again replaces its entry with itself, so the count stays the same.
     */
    @JvmName("addFinancePlusListener")
    fun addFinancePlusListener(dataListener: FinancePlusListener) {
        mFinancePlusListenerMap[dataListener] = dataListener
    }
    @JvmName("removeFinancePlusListener")
    fun removeFinancePlusListener(dataListener: FinancePlusListener) {
        mFinancePlusListenerMap.remove(dataListener)
    }

    /**
     * 마케팅 정보 조회, 수신정보 조회 및 등록 리스너
     */
    interface MarketingListener : SHSPBaseModel.CommonListener {
        /**
         * Like the coupon callbacks, the marketing callbacks carry an isMember flag along with the
         * header and body.
         */
        fun responseMarketingInfo(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
        fun responseMarketingNonAgree(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
    }
    // 리스너 관련
    protected val mMarketingListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }
    /**
     * The marketing map is cleared in reset along with all the other maps.
     */
    @JvmName("addMarketingListener")
    fun addMarketingListener(dataListener: MarketingListener) {
        mMarketingListenerMap[dataListener] = dataListener
    }
    @JvmName("removeMarketingListener")
    fun removeMarketingListener(dataListener: MarketingListener) {
        mMarketingListenerMap.remove(dataListener)
    }

    /**
     * Looks up the category constant by name with valueOf, then gets the session for that
     * constant's gateway. The category string has to match a constant name exactly.
     */
    open fun isSessionValid( category : String, trCode: String) : Boolean {
        val session = SHSPAPISessionContainer.instance()
                .session(SHSharedPlatform.CATEGORY.valueOf(category).gateway)
        // The only case that fails is an under-construction session. Every other session state
        // returns true.
        return when {
            session.isUnderconstruction() -> {
                // notifyFailed is called with trCode and an Exception before false is returned, so
                // a false result always means the failure has already been passed to notifyFailed.
                notifyFailed(trCode, Exception("Session is Underconstruction"))
                false
            }
            else -> true
        }
    }

    /**
     * Open, so subclasses can add their own state to reset. An override that does not call super
     * leaves all of these maps filled. After a reset, every listener has to be added again.
     */
    open fun reset() {
        // Asset data is cleared before the listener maps.
        mAssetDataMap.clear()

        // The maps are emptied but not replaced, so any reference a subclass holds to a map stays
        // valid. A lazy map that was never used gets created here just so it can be cleared.
        mContentsListenerMap.clear()
        mContentsMembershipListenerMap.clear()
        mContentsFinanceListenerMap.clear()
        mContentsBenefitListenerMap.clear()
        mPointListenerMap.clear()
        mTopsListenerMap.clear()
        mBoostListenerMap.clear()
        mEventCouponListenerMap.clear()
        mAlarmListenerMap.clear()
        mBadgeListenerMap.clear()
        mFinancePlusListenerMap.clear()
        mMarketingListenerMap.clear()
    }
}
