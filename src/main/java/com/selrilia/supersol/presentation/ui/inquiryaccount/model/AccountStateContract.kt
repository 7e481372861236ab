package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import org.json.JSONObject
import unnamed.Marker
import unnamed.StringDecoder
import unnamed.Tag
import unnamed.UiMarker

/**
 * 계좌 조회 State 컨트랙트
 */
class AccountStateContract {

    /**
     * UI 상태를 정의하는 데이터 클래스
     *
     * @property account 계좌 정보
     * @property isShowBalance 보이기/가리기 선택 상태
     * @property searchConditions 검색 조건
     * @property isShowDim 딤 처리 여부
     * @property loadingState 로딩 상태
     * @property accountItem 계좌 정보 모델
     * @property errState 에러 상태
     */
    data class State(
        val account: Account?,
        val accountItem: AccountUiModel,
        val isShowDim: Boolean,
        val loadingState: LoadingState,
        val searchConditions: SearchConditions,
        val isShowBalance: Boolean,
        val errState: ErrorState,
    ) : Tag

    /**
     * 데이터 로딩 상태를 정의하는 sealed class
     */
    sealed class LoadingState {
        data object Idle: LoadingState()
        data object Loading: LoadingState()
        data object Loaded: LoadingState()
        data object Failed: LoadingState()
    }

    /**
     * 에러 상태를 정의하는 sealed class
     */
    sealed class ErrorState {
        data object NoError : ErrorState()
        /**
         * @property errMessage 에러 메시지
         * @property doForceFinish 에러 발생 시 강제종료 여부
         */
        data class Error(
            val errMessage: String,
            val doForceFinish: Boolean = false,
        ) : ErrorState()
    }

    /**
     * 사용자 이벤트를 정의하는 sealed class
     */
    sealed class Event : UiMarker {
        /**
         * 계좌 데이터를 파라미터로 페이지 이동하기 위한 이벤트
         *
         * @property data 계좌 Model
         * @property extraData 필요시 넣어주는 추가 데이터
         * @property btnName 버튼영역 텍스트명
         */
        data class GoPage(
            val data: AccountUiModel,
            val btnName: String,
            val extraData: JSONObject? = null,
        ) : Event()

        /**
         * 조회조건이 있는 팝업을 표시하는 이벤트
         *
         * @property openType 열림 유형
         * @property menuId 메뉴 ID
         */
        data class ShowSearchConditionsPopup(
            val menuId: String,
            val openType: String = StringDecoder.decodeBytesFirst(ByteArray(0), -581893305, 1056389587, -876125708, false),
        ) : Event()

        data class UpdateError(
            val isError: Boolean,
            val errorMessage: String = StringDecoder.decodeBytesLast(-1148572966, 1461959052, 928586422, ByteArray(0), false)
        ) : Event()

        /**
         * 잔액 표시 여부 이벤트
         */
        data class ShowAccountBalance(val isShowBalance: Boolean) : Event()

        data class ShowAccountBottomSheet(val accType: String, val accNo: String, val currency: String): Event()

        /**
         * 현재 계좌정보 업데이트
         */
        data class UpdateAccountDetail(val account: Account) : Event()

    }

    sealed class Effect : Marker {
        /**
         * 화면 이동 Effect
         */
        sealed class Navigation : Effect() {
            /**
             * 메뉴 페이지로 이동
             */
            data class GoPage(
                val menuId: String,
                val params: JSONObject? = null
            ) : Navigation()

            data class GoMain(
                val toolbar: String,
                val subTab: String
            ) : Navigation()

            data class GoSearchConditionsPopup(
                val menuId: String,
                val params: JSONObject? = null,
                val options: JSONObject? = null,
            ) : Navigation()

            data class GoAccountBottomSheet(
                val accType: String,
                val accNo: String,
                val currency: String,
            ): Navigation()
        }
    }

}
