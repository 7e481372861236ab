package com.selrilia.shared_platform.config

/**
 * All values are const and inlined where they are used, so dependents must be rebuilt when one
 * changes.
 */
class SHSPMainConstants {
  companion object {
    //Scroll Animation Key
    const val SCROLL_ANIMATION_MEMBERSHIP_INFO = "MEMBERSHIP_INFO"
    const val SCROLL_ANIMATION_MEMBERSHIP_BOOST = "MEMBERSHIP_BOOST"
    const val SCROLL_ANIMATION_MEMBERSHIP_POINT = "MEMBERSHIP_POINT"
    const val SCROLL_ANIMATION_MEMBERSHIP_QUICK = "MEMBERSHIP_QUICK"
    const val SCROLL_ANIMATION_MEMBERSHIP_ASSET = "MEMBERSHIP_ASSET"

    /**
     * Panel codes must stay distinct because each selects one panel. They run from 0 to 10 and
     * then jump to 20 for the hybrid dialog, so 11 to 19 are unused.
     */
    const val PANNEL_CODE_MEMBERSHIP = 0
    const val PANNEL_CODE_FINANCE = 1
    const val PANNEL_CODE_BENEFIT = 2
    const val PANNEL_CODE_MENU = 3
    const val PANNEL_CODE_MENU_SEARCH = 4
    const val PANNEL_CODE_POPUP_ASSET = 5
    const val PANNEL_CODE_POPUP_POINT = 6
    const val PANNEL_CODE_POPUP_EVENT = 7
    const val PANNEL_CODE_POPUP_PRODUCT = 8
    const val PANNEL_CODE_POPUP_BRIDGE = 9
    const val PANNEL_CODE_POPUP_ALIMI_SETTING = 10
    const val PANNEL_CODE_POPUP_HYBRID_DIALOG = 20

    //컨테츠id
    //멤버십 탭
    const val MEMBERSHIP_CONTENTS_ALIM_NOTICE = "D38" //멤버십 탭 > 알림그룹 > 공지/이벤트
    /**
     * This is the same id, "D12", as FINANCE_CONTENTS_ALIM, so a lookup by content id cannot tell
     * the two apart.
     */
    const val MEMBERSHIP_CONTENTS_ALIM_NEWS = "D12" //금융홈 > 금융소식 공통
    const val MEMBERSHIP_CONTENTS_ALIM_FINANCE = "D39" //멤버십 탭 > 알림그룹 > 금융소식
    const val MEMBERSHIP_CONTENTS_QUICK = "D14" //멤버십 탭 > 퀵텝 그룹 > 퀵 버튼
    const val MEMBERSHIP_CONTENTS_ASSET_DEFAULT = "D15" //멤버십 탭 > 자산 그룹 > 기본형
    const val MEMBERSHIP_CONTENTS_ASSET_NONMEMBER = "D37" //멤버십 탭 > 자산 그룹 > 비회원
    const val MEMBERSHIP_CONTENTS_ASSET_NONMEMBER_BANNER = "D24" //멤버십 탭 > 자산 그룹 > 비회원(배너형)
    const val MEMBERSHIP_CONTENTS_ASSET_NONMEMBER_PRODUCT_BANK = "D32" //멤버십 탭 > 자산 그룹 > 금융상품 >은행
    const val MEMBERSHIP_CONTENTS_ASSET_NONMEMBER_PRODUCT_CARD = "D33" //멤버십 탭 > 자산 그룹 > 금융상품 > 카드
    const val MEMBERSHIP_CONTENTS_ASSET_NONMEMBER_PRODUCT_INVESTMENT = "D34" //멤버십 탭 > 자산 그룹 > 금융상품 > 투자
    const val MEMBERSHIP_CONTENTS_ASSET_NONMEMBER_PRODUCT_INSURANCE = "D35" //멤버십 탭 > 자산 그룹 > 금융상품 > 보험
    const val MEMBERSHIP_CONTENTS_ASSET_QUICK_POINT = "D13" //멤버십 탭 > 자산 그룹 > 위젯형 > 포인트
    const val MEMBERSHIP_CONTENTS_ASSET_QUICK_BANK = "D16" //멤버십 탭 > 자산 그룹 > 위젯형 > 은행
    const val MEMBERSHIP_CONTENTS_ASSET_QUICK_CARD = "D17" //멤버십 탭 > 자산 그룹 > 위젯형 > 카드
    const val MEMBERSHIP_CONTENTS_ASSET_QUICK_INVESTMENT = "D18" //멤버십 탭 > 자산 그룹 > 위젯형 > 투자
    const val MEMBERSHIP_CONTENTS_ASSET_QUICK_INSURANCE = "D19" //멤버십 탭 > 자산 그룹 > 위젯형 > 보험

    //금융 탭
    const val FINANCE_CONTENTS_PRODUCT = "D26" //금융 홈 > 금융상품 선물세트 컨테이너
    const val FINANCE_CONTENTS_SMART = "D25" //금융 홈 > 금융 스마트홈 아이콘 컨테이너
    const val FINANCE_CONTENTS_WELCOME = "D27" //금융 홈 > 환영메시지 컨테이너
    const val FINANCE_CONTENTS_MORE = "D28" //금융 홈 > 금융상품 더보기 컨테이너
    /**
     * This shares "D12" with MEMBERSHIP_CONTENTS_ALIM_NEWS; changing only one of them splits the
     * two entries onto different ids.
     */
    const val FINANCE_CONTENTS_ALIM = "D12" //금융 홈 > 금융 소식 아이콘 컨테이너
    const val MAIN_CONTENTS_BANNER = "D11" //금융홈 화면 퀵버튼 배너

    //혜택 탭
    const val BENEFIT_CONTENTS_EVENT = "D29" //쏠 혜택 > 혜택이벤트 컨테이너
    const val BENEFIT_CONTENTS_COUPON = "D30" //쏠 혜택 > 쿠폰 컨테이너
    const val BENEFIT_CONTENTS_FUN = "D31" //쏠 혜택 > 혜택 콘텐츠 컨테이너

    //메뉴 탭
    const val MENU_CONTENTS_SEARCH_POPULAR_ = "D36" //전체메뉴 > 검색버튼 > 인기검색어

    //category
    const val ANALYTICS_PAGEID_MEMBERSHIP = "10" //멤버십탭
    const val ANALYTICS_PAGEID_FINANCE = "11" //금융탭
    const val ANALYTICS_PAGEID_BENEFIT = "12" //혜택탭
    const val ANALYTICS_PAGEID_MENU = "13" //전체탭
    const val ANALYTICS_PAGEID_STEP = "14" //스탭콘탭

    //PID
    const val PID_NONCUSTOMER = "SPHB_SPCMNT00000002" //비회원
    const val PID_MEMBERSHIP_MY = "SPHB_SPMSMS00000001" //멤버십탭 멤버십 My
    const val PID_MEMBERSHIP_BOOSTER = "SPHB_SPMSBT00000001" //멤버십탭 멤버십 부스터 그룹
    /**
     * The value is PID_MEMBERSHIP_BOOSTER with a "P01" suffix, so changing the base PID means
     * updating this one too.
     */
    const val PID_MEMBERSHIP_DETAIL = "SPHB_SPMSBT00000001P01" //멤버십탭 멤버십 부스터 그룹 상세
    const val PID_MEMBERSHIP_SIMULATION = "SPHB_SPMSMS00000002" //멤버십탭 멤버십 등급 시뮬레이션 그룹
    const val PID_MEMBERSHIP_FINANCE_BENEFIT = "SPHB_SPMSMF00000001" //멤버십탭 멤버십 재무별 금융 혜택 그룹
    const val PID_MEMBERSHIP_GROUP_BENEFIT = "SPHB_SPMSMF00000004" //멤버십탭 멤버십 등급별 금융 혜택 그룹
    const val PID_MEMBERSHIP_MONTHLY_BENEFIT = "SPHB_SPMSMF00000003" //멤버십탭 멤버십 월별 금융 혜택 그룹
    const val PID_MEMBERSHIP_MONTHLY_GRADE = "SPHB_SPMSMS00000003" //멤버십탭 멤버십 월별 등급 확인
    /**
     * This differs from PID_MARKETING_AGREE only in the final "P01" versus "P02"; a wrong suffix
     * still selects a valid PID, just the other screen.
     */
    const val PID_MEMBERSHIP_MARKETING_AGREE = "SPHB_SPBFCM01000001P01" //멤버십탭 멤버십 마케팅 동의
    const val PID_MEMBERSHIP_CARD_CREATE = "SPAP_CARD_APCDNC00000000" //멤버십탭 카드 신청
    const val PID_MEMBERSHIP_FAMILY = "SPHB_SPMSFM00000001" //멤버십탭 멤버십 가족
    const val PID_MEMBERSHIP_STAMP = "SPHB_SPBFCP01030002" //멤버십탭 멤버십 스탬프
    const val PID_MEMBERSHIP_MEMBER_POINT = "SPHB_SPFUMA00000001" //멤버십탭 멤버십 상세보기
    const val PID_MEMBERSHIP_MEMBER_CARD1 = "SPAP_CARD_APCDUM02000001" //멤버십탭 멤버십 카드 센터
    const val PID_MEMBERSHIP_MEMBER_CARD2 = "SPAP_CARD_APCDUM01000001" //멤버십탭 멤버십 카드 바로가기
    const val PID_MEMBERSHIP_MEMBER_BANK = "SPAP_BANK_APBKAC01000001" //멤버십탭 멤버십 은행바로가기
    const val PID_MEMBERSHIP_MEMBER_INVESTMENT = "SPAP_INVEST_APITAS00000001" //멤버십탭 멤버십 금융 바로가기
    const val PID_MEMBERSHIP_MEMBER_INSURANCE = "SPAP_INSURANCE_APLFCN01010101" //멤버십탭 멤버십 보험 바로가기
    const val PID_MEMBERSHIP_MEMBER_PENSION = "SPAP_NWPS_NPCOMM01010102" //멤버십탭 연금
    const val PID_MEMBERSHIP_TARGET_GRADE_BENEFIT = "SPHB_SPMSMM01000001" //멤버십탭 멤버십 부스터 상단 대상자전용 등급베네핏
    const val PID_MEMBERSHIP_BOOST = "SPHB_SPMSBT02010001" //멤버십탭 부스터 부스터 더보기 버튼(전체보기)
    const val PID_MEMBERSHIP_GRADE_BENEFIT = "SPHB_SPMSMG00000004" //멤버십탭 부스터 등급별 혜택
    const val PID_MEMBERSHIP_GRADE_COUPON = "SPHB_SPBFCP01030001P01" //멤버십탭 부스터 등급별 쿠폰
    const val PID_FINANCE_BANNER = "SPHB_SPCMNT06000005" //금융탭 금융
    const val PID_BENEFIT_BANNER = "SPHB_SPCMNT06000006" //혜택탭 쏠
    const val PID_MEMBERSHIP_BANNER = "SPHB_SPCMNT06000004" //멤버십탭 멤버십
    const val PID_FINANCE_HYBRID = "SPHB_SPCMNT06000003" //금융탭 금융
    /**
     * The "SPNV_" ids carry a readable name instead of a numeric code. PID_SETTING_ALARM is
     * PID_SETTING with "_ALARM" appended.
     */
    const val PID_SETTING = "SPNV_SETTING" //MY 화면
    const val PID_SETTING_MEMBER_MODIFY = "SPHB_SPFUMM01000001" //MY 화면 회원정보 변경
    const val PID_SETTING_AGREE_TERMS = "SPHB_SPFUMM02000001" //MY 화면 약관조회
    const val PID_SETTING_AGREE_CANCEL = "SPHB_SPFUMM03000001" //MY 화면 회원탈퇴
    const val PID_SETTING_CUSTOMER_AGREE = "SPHB_SPFUMM05000001" //MY 화면 선택적(전체)
    const val PID_SETTING_ALARM = "SPNV_SETTING_ALARM" //MY 화면 푸시알림 설정
    const val PID_BENEFIT_COUPON_MORE = "SPHB_SHPLUS_SPBFCP01010001" //쏠 혜택탭 쿠폰 더보기 버튼(전체보기)
    const val PID_BENEFIT_MY_COUPON = "SPHB_SPBFCP01020001" //쏠 혜택탭 내쿠폰
    const val PID_BENEFIT_EVENT_MORE = "SPHB_SPBFEV00000001" //쏠 혜택탭 혜택 이벤트 더보기 버튼(전체보기)
    const val PID_BENEFIT_MY_EVENT = "SPHB_SPFUME00000001" //쏠 혜택탭 내이벤트보기
    const val PID_BENEFIT_MY_BADGE = "SPHB_SPMSBG00000001" //쏠 혜택탭 내배지
    const val PID_CALENDAR = "SPNV_CALENDAR" //캘린더화면이동
    const val PID_MOBILE_TALK = "SPMC_MAIN_V2" //모빌톡화면
    /**
     * PID_BRIDGE and PID_BANK_SSO_AGREE match none of the "SPHB_", "SPAP_", "SPNV_" or "SPMC_"
     * prefixes used above, so any prefix-based handling of PIDs must treat them separately.
     */
    const val PID_BRIDGE = "ACMCO27010010" //브릿지
    const val PID_BANK_SSO_AGREE = "ACMCO25020010" //은행 sso 동의 팝업
    const val PID_MARKETING_AGREE = "SPHB_SPBFCM01000001P02" //마케팅 동의 팝업
    const val PID_LOTTIE = "SPHB_SPCMNT06000008" //로띠 파일 다운로드
    const val PID_STEP_SERVICE = "SPHB_SPBFMI01000001" //캠페인탭 진입 서비스 동의 팝업
  }
}
