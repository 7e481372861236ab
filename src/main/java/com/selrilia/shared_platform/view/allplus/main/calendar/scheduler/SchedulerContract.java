package com.selrilia.shared_platform.view.allplus.main.calendar.scheduler;

/**
 * 캘린더 스케쥴러 Contract 정의
 */
public class SchedulerContract {

    /**
     * SchedulePresenter interface.
     * 각 자산별 일정 요청
     */
    interface Presenter {

        /**
         * Requests are asynchronous; results come back through the presenter's transaction
         * callbacks, not as a return value.
         */
        void getInsuraceScheduler(String searchDate);

        void getInvestmentScheduler(String searchDate);

        void getCardScheduler(String searchDate);

        void getBankScheduler(String searchDate);

    }

    /**
     * 스케쥴러 View interface
     */
    public interface View {

        /**
         * Called when all pending requests are done and again after the date map is built, so it
         * can fire more than once per load.
         */
        void finishedLoadingCalendarSchedule();  //캘린더 스케쥴데이터 로딩 완료 callback

    }

}
