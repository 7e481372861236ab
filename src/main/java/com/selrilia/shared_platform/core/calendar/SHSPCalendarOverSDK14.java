/*
 * Creates events in the device calendar through the CalendarContract provider. getCalendarId picks
 * a target calendar. insertCalendar reads an event from a JSON object and turns its all-day,
 * repeat, repeat-end and alarm fields into provider values using helpers inherited from
 * SHSPCalendar. It then inserts an event row and, when the alarm yields a non-negative minute
 * count, a reminder row that points at that event.
 */
package com.selrilia.shared_platform.core.calendar;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;

import com.selrilia.shared_platform.core.component.SHSPLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPCalendarOverSDK14 extends SHSPCalendar{

	public Context mContext;
	
	public SHSPCalendarOverSDK14(Context context ) {
		mContext = context ;
	}
	
	/**
	 * Returns the id of the first calendar, in cursor order, whose lowercased display name
	 * contains neither holiday word. It returns 0 if every row is a holiday calendar or the query
	 * gives no cursor. The last-row branch and the fall-through both take the current row's id and
	 * stop, so rows [Holidays, Work] give Work's id.
	 */
	public long getCalendarId(){
		long calID = 0;
        String[] projection = new String[] { "_id", "calendar_displayName" };
        Uri calendars = CalendarContract.Calendars.CONTENT_URI;
        ContentResolver contentResolver =mContext.getContentResolver();
        Cursor managedCursor = contentResolver.query(calendars, projection, null, null, null);
        if (managedCursor != null) {
                for (int i = 0; managedCursor.moveToNext(); i++) {
                        String name = managedCursor.getString(1).toLowerCase();
                        // 휴일 캘린더는 건너뛰고 첫 번째 일반 캘린더를 사용
                        if (name.contains("holiday") || name.contains("휴일")){
                                continue;
                        }else if(i==managedCursor.getCount()-1){
                                calID=managedCursor.getLong(0);
                                break;
                        }
                        
                        calID = managedCursor.getLong(0);
                        
                        break;
                }
                managedCursor.close();
        }
        return calID;
	}

	/**
	 * Returns 0 when the all-day value is not recognised, when both repeat parts come out empty,
	 * or when the event insert gives no URI. Otherwise it returns the id parsed from the last
	 * inserted row's URI.
	 */
	public long insertCalendar(long calId,JSONObject mJSONObject) throws JSONException{
		SHSPLog.e("SHSPCalendarOverSDK14", mJSONObject.toString());
		
		String 		title 			= "";
		String 		description 	= "";
		String 		startTime 		= "";
		String 		endTime 		= "";
		String 		allDay 			= "";
		String 		repeat 			= "";
		String 		repeatEndTime 	= "";
		String 		alarm 			= "";
		
		// Keys are read in order, so the first missing required key skips every read after it, and
		// those fields keep their empty-string defaults. For example, a missing description leaves
		// startTime, endTime and allDay empty.
		try {
			title 			= mJSONObject.getString("title");
			description 	= mJSONObject.getString("description");
			startTime 		= mJSONObject.getString("startTime");
			endTime 		= mJSONObject.getString("endTime");
			allDay 			= mJSONObject.getString("allDay");
			repeat 			= mJSONObject.optString("repeat", "안함");
			repeatEndTime 	= mJSONObject.optString("repeatEndTime", "초기값");
			alarm 			= mJSONObject.optString("alarm", "초기값");
			SHSPLog.e("SHSPCalendarOverSDK14", "repeat : " + repeat + "&" + mJSONObject.isNull("repeat") + "&" + mJSONObject.getString("repeat") + " , repeatEndTime : " + repeatEndTime);
		} catch (JSONException e) {
			// 필수값이 없으면 기본값으로 계속 진행
			SHSPLog.e("SHSPCalendarOverSDK14", "필수값이 누락되었습니다.");
			SHSPLog.trace(e);
		}
		
		String 		allDayValue 	= null;
		int 		hasAlarm 		= 1;
	    long		alarmTime 		= 5;
	    
	    // A null result stops the method before anything is written. Below, "1" is treated as
	    // all-day, and the value must also parse as an int for the ALL_DAY column.
	    allDayValue = valueAllDay(allDay);
	    
	    if (allDayValue == null){
            return 0;
    	}  
	    
	    String mRepeatRule = repeatRule(repeat);
        String mRepeatDate = repeatUntil(repeatEndTime);
        // The rule and its until-part are concatenated, so the event is skipped only when both are
        // empty.
        if(TextUtils.isEmpty(mRepeatRule + mRepeatDate)) {
        	return 0;
        }
        alarmTime = alarmMinute(alarm,startTime);
	    
	    // A negative minute count only suppresses the reminder row; the event itself is still
	    // inserted.
	    if(alarmTime < 0){
	    	hasAlarm = 0;
	    }   
	    
	    ContentResolver cr = mContext.getContentResolver();
	    ContentValues values = new ContentValues();

	    values.put(Events.CALENDAR_ID, calId);
	    values.put(Events.TITLE, title);
	    values.put(Events.DESCRIPTION, description);
	    values.put(Events.DTSTART, getDateUTC(true,allDayValue.equals("1") ? true : false,startTime));
	    
	    // If the converted start is later than the converted end, the end is derived from
	    // startTime instead, so an end before the start is replaced.
	    if(getDateUTC(true,allDayValue.equals("1") ? true : false,startTime) <= getDateUTC(false,allDayValue.equals("1") ? true : false,endTime)){
	    	values.put(Events.DTEND, getDateUTC(false,allDayValue.equals("1") ? true : false,endTime));	
	    }else{
	    	values.put(Events.DTEND, getDateUTC(false,allDayValue.equals("1") ? true : false,startTime));
	    }
	    
	    values.put(Events.ALL_DAY,Integer.parseInt(allDayValue));
	    
	    // RRULE is written only for a repeat value other than the two no-repeat markers; a missing
	    // repeat key defaults to the first of them.
	    if(!repeat.equals("안함") && !repeat.equals("없음"))   values.put(Events.RRULE,mRepeatRule + mRepeatDate);

	    SHSPLog.e("SHSPCalendarOverSDK14", "values : " + values.toString() + ", rrule : " + mRepeatRule + mRepeatDate);
	    
	    // The event row is flagged with an alarm regardless of hasAlarm, which only decides
	    // whether a reminder row is inserted below.
	    values.put(Events.HAS_ALARM,1);
	    // Every event is tagged with the fixed Asia/Seoul zone rather than the device's zone.
	    values.put(Events.EVENT_TIMEZONE,"Asia/Seoul");
	    
	    Uri event = cr.insert(Events.CONTENT_URI, values);
	    // The provider returns the new row's URI, whose last segment is the row id; a null URI
	    // maps to 0 and skips the reminder.
	    long eventID = event == null ? 0 : Long.parseLong(event.getLastPathSegment());
	    
	    if(eventID > 0){
	    	if(hasAlarm == 1){
	    		ContentValues remindVal = new ContentValues();

 	            remindVal.put(Reminders.MINUTES, alarmTime);
 	            remindVal.put(Reminders.EVENT_ID, eventID);
 	            remindVal.put(Reminders.METHOD, Reminders.METHOD_ALERT);
 	            Uri remind =cr.insert(Reminders.CONTENT_URI, remindVal);
 	            // eventID is overwritten with the reminder row's id, so in this case the method
 	            // returns the reminder id, not the event id.
 	            eventID = Long.parseLong(remind.getLastPathSegment());
	    	}
	    }
	    
	    return eventID;
	}	
}
