/*
 * Creates calendar events on older platforms by writing raw column names to the calendar content
 * provider, whose authority is found at run time. getCalendarUriBase probes two authorities
 * through the hosting Activity, and getCalendarId takes the first calendar row. insertCalendar
 * follows the same steps as SHSPCalendarOverSDK14: parse the JSON, derive all-day, repeat and
 * alarm values with the inherited helpers, insert the event, then a reminder.
 */
package com.selrilia.shared_platform.core.calendar;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPCalendarUnderSDK14 extends SHSPCalendar{

	private Context mContext;
    
    public SHSPCalendarUnderSDK14(Context context) {
    	mContext = context;
        
    }
    
    /**
     * Returns the _id of the first calendar row, or 0 when the query gives no cursor or no rows.
     */
    public long getCalendarId(){
        long calID = 0;
        String[] projection = new String[] { "_id" };
        ContentResolver contentResolver = mContext.getContentResolver();
        // The authority comes from getCalendarUriBase, so mContext must be an Activity here too.
        Uri calendars = Uri.parse(getCalendarUriBase(mContext) + "/calendars");
        Cursor managedCursor = contentResolver.query(calendars, projection, null, null, null);
        if (managedCursor != null) {
            if (managedCursor.moveToFirst()) {
                calID = managedCursor.getLong(0);
            }
            managedCursor.close();
    	}
        
        return calID;
        
        
    }

	/**
	 * Every key is read with getString, so any missing key throws JSONException to the caller
	 * before anything is written. SHSPCalendarOverSDK14 instead logs the error and continues with
	 * defaults.
	 */
	public long insertCalendar(long calId,JSONObject mJSONObject) throws JSONException{
			
	    String 		title 			= mJSONObject.getString("title").toString();
	    String 		description 	= mJSONObject.getString("description").toString();
	    String 		startTime 		= mJSONObject.getString("startTime").toString();
	    String 		endTime 		= mJSONObject.getString("endTime").toString();
	    String 		allDay 			= mJSONObject.getString("allDay").toString();
	    String 		repeat 			= mJSONObject.getString("repeat").toString();
	    String 		repeatEndTime 	= mJSONObject.getString("repeatEndTime").toString();
	    String 		alarm 			= mJSONObject.getString("alarm").toString();
        
		String 		allDayValue 	= null;
		int 		hasAlarm 		= 1;
	    long		alarmTime 		= 5;
        
	    // As in the SDK14+ version, the method returns 0 without writing when the all-day value is
	    // unrecognised or when the repeat rule and its until-part are both empty.
	    allDayValue = valueAllDay(allDay);
	    
	    if (allDayValue == null){
	           return 0;
	    }
	    
	    String mRepeatRule = repeatRule(repeat);
        String mRepeatDate = repeatUntil(repeatEndTime);
        if(TextUtils.isEmpty(mRepeatRule + mRepeatDate)) {
     	      return 0;
        }
	    
	    alarmTime = alarmMinute(alarm,startTime);
	    
	    if(alarmTime < 0){
		    	hasAlarm = 0;
		}	    
	    
	    ContentValues event = new ContentValues();

	    event.put("calendar_id", calId);
	    event.put("title", title);
	    event.put("description", description);
	    event.put("dtstart", getDateUTC(true,allDayValue.equals("1") ? true : false,startTime));
	    
	    if(getDateUTC(true,allDayValue.equals("1") ? true : false,startTime) <= getDateUTC(false,allDayValue.equals("1") ? true : false,endTime)){
	    	event.put("dtend", getDateUTC(false,allDayValue.equals("1") ? true : false,endTime));	
	    }else{
	    	event.put("dtend", getDateUTC(false,allDayValue.equals("1") ? true : false,startTime));
	    }
	    
	    event.put("allDay",Integer.parseInt(allDayValue));
		    
	    if(!repeat.equals("안함") && !repeat.equals("없음"))   event.put("rrule",mRepeatRule + mRepeatDate);
	    
        // Unlike the SDK14+ version, the hasAlarm column follows the alarm result: 0 when
        // alarmMinute returned a negative count, 1 otherwise.
        event.put("hasAlarm",hasAlarm);
        event.put("eventTimezone", "Asia/Seoul");
	    ContentResolver contentResolver = mContext.getContentResolver();
	    String calendarUriBase = getCalendarUriBase(mContext);
	    Uri eventsUri = Uri.parse(calendarUriBase + "/events");
	    // The insert URI's last path segment is the new event id; a null URI gives 0 and skips the
	    // reminder.
	    Uri url = contentResolver.insert(eventsUri, event);
	    long eventID = url == null ? 0 : Long.parseLong(url.getLastPathSegment());
        
	    if(eventID > 0){
	    	    
	    	if(hasAlarm == 1){
	    		Uri reminderUri = Uri.parse(calendarUriBase + "/reminders");
	    		ContentValues values = new ContentValues();

	    		values.put("event_id", eventID);
	    		values.put("method", 1);
	    		values.put("minutes", alarmTime);

 	            Uri remind =contentResolver.insert(reminderUri,values);
 	            // The reminder id is parsed but discarded, so this method returns the event id,
 	            // not the reminder id.
 	            Long.parseLong(remind.getLastPathSegment());
 	    	}
	    }
	    
        return eventID;
    }
    
    private String getCalendarUriBase(Context context) {
        Activity act = (Activity) context;
        Uri calendars = Uri.parse("content://calendar/calendars");
        Cursor managedCursor = null;
        String calendarUriBase = null;
        try {
            managedCursor = act.managedQuery(calendars, null, null, null, null);
        } catch (Exception e) {

        }
        if (managedCursor != null) {
            calendarUriBase = "content://calendar";
        } else {
            calendars = Uri.parse("content://com.android.calendar/calendars");
            try {
                managedCursor = act.managedQuery(calendars, null, null, null, null);
            } catch (Exception e) {
            
            }
            if (managedCursor != null) {
                calendarUriBase = "content://com.android.calendar";
            }
        }
        
        // The cursor from the authority that answered is closed here; when neither answered there
        // is nothing to close.
        if(managedCursor != null){
               managedCursor.close();
        }
        
        return calendarUriBase;
    }
    
}
