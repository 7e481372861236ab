/*
 * Tracks loading of the user's calendar schedules through one SchedulePresenter, for which this
 * class acts as the view. requestScheduler asks the presenter for the bank, card, investment and
 * insurance schedules that match the user's customer types and marks the state DOING. When the
 * presenter reports back through finishedLoadingCalendarSchedule, the state becomes DONE and every
 * registered listener receives the presenter's schedule count.
 */
package com.selrilia.shared_platform.core.calendar;

import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SchedulePresenter;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SchedulerContract;

import java.util.ArrayList;
import java.util.Iterator;

public class SHSPCalendarLoadManager implements SchedulerContract.View {

    /**
     * volatile lets the double-checked lock in instance() publish a fully built object; because
     * the constructor is public, other instances can still be created directly.
     */
    private volatile static SHSPCalendarLoadManager __instance;
    private ArrayList<ICallbackLoadingComplete>     mCallback;
    private CALENDAR_LOAD_STATUS                    mSchdulerRequestState = CALENDAR_LOAD_STATUS.NONE;
    private SchedulePresenter                       mSchedulePresenter;


    public enum CALENDAR_LOAD_STATUS {
          NONE
        , DOING
        , DONE
    }

    public interface ICallbackLoadingComplete
    {
        void finishedLoadingCalendarSchedule(int registScheCount);
    }

    public int getCalendarCount() {
        int calendarCount = 0;
        if (mSchedulePresenter != null) {
            calendarCount = mSchedulePresenter.getScheduleCount();
        }
        return calendarCount;
    }

    public static SHSPCalendarLoadManager instance() {
        if (__instance == null) {
            synchronized ( SHSPCalendarLoadManager.class ){
                if(__instance == null){
                    __instance = new SHSPCalendarLoadManager();
                }
            }
        }

        return __instance;
    }

    public SHSPCalendarLoadManager() {
        mCallback = new ArrayList<ICallbackLoadingComplete>();
        mSchedulePresenter = new SchedulePresenter(this );
    }

    /**
     * ArrayList keeps duplicates, so a listener added twice is notified twice, and removeCallback
     * removes only one occurrence.
     */
    public void addCallback( ICallbackLoadingComplete  callback ) {
        mCallback.add( callback );
    }
    public void removeCallback( ICallbackLoadingComplete callback ) {
        mCallback.remove( callback );
    }


    public CALENDAR_LOAD_STATUS requestScheduler( boolean force ) {
        // A forced call is ignored only while a load is in progress; an unforced call is ignored
        // both while loading and after a load has finished, so it runs only from NONE.
        if ( force && mSchdulerRequestState == CALENDAR_LOAD_STATUS.DOING ) {
        } else
        if ( !force && (mSchdulerRequestState == CALENDAR_LOAD_STATUS.DONE ||
                mSchdulerRequestState == CALENDAR_LOAD_STATUS.DOING )){
        } else {
            // The state becomes DOING only if at least one customer type matches; otherwise it
            // keeps its old value. For example, with force true, state DONE and a BANK and CARD
            // user, two requests go out and DOING is returned.
            if ( SHSPUser.instance().isCustomer( "BANK" )) {
                mSchedulePresenter.getBankScheduler( "" );
                mSchdulerRequestState = CALENDAR_LOAD_STATUS.DOING;
            }
            if ( SHSPUser.instance().isCustomer( "CARD" )) {
                mSchedulePresenter.getCardScheduler( "" );
                mSchdulerRequestState = CALENDAR_LOAD_STATUS.DOING;
            }

            if ( SHSPUser.instance().isCustomer( "INVESTMENT" )) {
                mSchedulePresenter.getInvestmentScheduler( "" );
                mSchdulerRequestState = CALENDAR_LOAD_STATUS.DOING;
            }

            if ( SHSPUser.instance().isCustomer( "INSURANCE" )) {
                mSchedulePresenter.getInsuraceScheduler( "" );
                mSchdulerRequestState = CALENDAR_LOAD_STATUS.DOING;
            }
        }

        return mSchdulerRequestState;
    }

    @Override
    public void finishedLoadingCalendarSchedule()
    {
        mSchdulerRequestState = CALENDAR_LOAD_STATUS.DONE;

        Iterator<ICallbackLoadingComplete> itr = mCallback.iterator();
        while( itr.hasNext() ) {
            ICallbackLoadingComplete listener =  itr.next( );
            listener.finishedLoadingCalendarSchedule( mSchedulePresenter.getScheduleCount() ) ;
        }
    }

    public CALENDAR_LOAD_STATUS calendarLoadStatus() {
        return mSchdulerRequestState;
    }
    /**
     * Lets callers reset the state, for example to NONE, so that the next unforced
     * requestScheduler call loads again.
     */
    public void                 setCalendarLoadStatus( CALENDAR_LOAD_STATUS state ) {
        mSchdulerRequestState = state;
    }
}
