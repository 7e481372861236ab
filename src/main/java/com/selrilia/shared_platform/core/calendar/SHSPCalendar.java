package com.selrilia.shared_platform.core.calendar;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 각 OS별로 사용되는 Calendar 서비스는 다를 수 있다.
 * 정의되어야 하는 인터페이스를 정의한다.
 */

public abstract class SHSPCalendar {

    public abstract long getCalendarId();   // 명시적 또는 묵시적으로 캘린더 아이디를 얻는다.

    // 전달된 일정정보를 바탕으로 캘린더를 추가한다.
    // useId:   캘린더가 추가될 계정 아이디
    // info:    추가할 캘린더 이벤트 정보
    //return
    //         이벤트아이디 or -1
    public abstract long insertCalendar(long useId, JSONObject info) throws JSONException;

    /**
     * Case-insensitive. Any other value returns null, and a null param throws
     * NullPointerException.
     */
    protected String valueAllDay(String param) {
        if (param.equalsIgnoreCase( "true" ) || param.equalsIgnoreCase( "yes" )) {
            return "1";
        }
        if (param.equalsIgnoreCase( "false" ) || param.equalsIgnoreCase( "no" )) {
            return "0";
        }
        return null;
    }

    /**
     * Unmatched values, such as "매일", return an empty string rather than null.
     */
    protected String repeatRule(String param) {
        if (param.equalsIgnoreCase( "안함" ) || param.equalsIgnoreCase( "없음" )) {
            return "FREQ=NONE";
        }
        String out = "";
        if (param.equalsIgnoreCase( "매주" )) {
            out = "FREQ=WEEKLY";
        } else if (param.equalsIgnoreCase( "매월" )) {
            out = "FREQ=MONTHLY";
        } else if (param.equalsIgnoreCase( "3개월" )) {
            out = "FREQ=MONTHLY;INTERVAL=3";
        } else if (param.equalsIgnoreCase( "매년" )) {
            out = "FREQ=YEARLY";
        }
        return out;
    }
    protected String repeatUntil(String param) {
        // "2022.01.11 16:30" becomes ";UNTIL=202201111630"; the leading ';' lets it follow a rule
        // string.
        String out = param.replace( ".", "" )
                .replace( ":", "" )
                .replace( " ", "" );
        out = ";UNTIL=" + out;
        return out;
    }

    // 없음/당일/1일전/3일전/시작시간, 2022.01.11 16:30
    protected long alarmMinute(String type, String yyyymmddhhmm ) {

        // -1 means no alarm and is also the result for an unknown type or an unparseable time.
        long out = -1;
        int  hh = 0;
        int  mi  = 0;

        // do/while(false) lets break skip the type checks and return -1.
        do {
            try {
                String str = yyyymmddhhmm.replace( ".", "" )
                        .replace( ":", "" )
                        .replace( " ", "" );
                // 시간이 있을 때만 시/분을 읽는다
                if(str.length() > 8 && str.length() == 12) {
                    hh = Integer.parseInt( str.substring(  8, 10 ) );
                    mi = Integer.parseInt( str.substring( 10, 12 ) );
                }
            } catch(Exception e) {
                break;      // 예외가 발생하면 out 값을 -1로 반환하도록 한다.
            }

            // 알람 타입 (없음/당일/1일전/3일전/시작시간), 그 외는 -1
            if (type.equalsIgnoreCase( "없음" )) {
                out = -1;    // 알람없음
            } else if(type.equalsIgnoreCase( "당일")) {
                // Minutes after midnight; for example, 16:30 gives 990.
                out = hh*60 + mi;
            } else if(type.equalsIgnoreCase( "1일전")) {
                out = 1440;     // 24 * 60
            } else if(type.equalsIgnoreCase( "3일전")) {
                out = 4320;     // 24 * 60 * 3
            } else if(type.equalsIgnoreCase( "시작시간")) {
                out = 0;
            }
        } while(false);

        return out;
    }


    // UTC 시간 정보로 반환한다
    protected long getDateUTC( boolean allday, boolean endof, String yyyymmddhhmm) {
        // Stored as an offset from 1900 and added back in ca.set.
        int yyyy = 0;   // 1900년 기준 연도
        int MM = 0;
        int dd = 0;
        int hh = 0;
        int mi = 0;
        int ss =  0;

        try {
            String str = yyyymmddhhmm.replace( ".", "" )
                    .replace( ":", "" )
                    .replace( " ", "" );

            if (str.length() >= 8) {
                yyyy = Integer.parseInt(str.substring( 0, 4 )) - 1900;
                MM   = Integer.parseInt(str.substring( 4, 6 ));
                dd   = Integer.parseInt(str.substring( 6, 8 ));
                // Years before 1900 return 0, the same value as a parse failure.
                if (yyyy < 0) {
                    return 0;
                }
                // GregorianCalendar months are 0-based.
                MM -= 1;
            }
            // A 10-digit string gives the hour only, and a 12-digit string adds minutes.
            if (str.length() >= 10) {
                hh = Integer.parseInt(str.substring( 8, 10 ));
            }
            if (str.length() == 12) {
                mi = Integer.parseInt(str.substring( 10, 12 ));
            }
        } catch(Exception e) {
            return 0;
        }

        // alday 값에 따라서, 종료시간은 "하루 종일" 로, 24개시간 단위가 아님
        if (endof) {

            if (allday) {
                // "종일일정"의 경우는 지정된 시간에 관계없이 다음날 00시로 적용
                // 지정된 일짜의 00시로 해당일자의 알람이뜨는것과 비교하여
                // 종료시간 00시는 당일 23:59분이 아니고, 다음날로 가야 한다.
                dd += 1;
                hh = 0;
                mi = 0;
                ss = 1;
            } else {
                // The parsed time is ignored: "2022.01.11 16:30" ends at 01-12 23:59:59, and an
                // all-day event ends at 01-12 00:00:01.
                dd += 1;
                hh = 23;
                mi = 59;
                ss = 59;
            }
        }

        // Local time zone. Lenient by default, so 31+1 rolls into the next month. MILLISECOND is
        // not cleared and keeps the current time's milliseconds.
        GregorianCalendar ca = new GregorianCalendar(TimeZone.getDefault());
        ca.set( 1900 + yyyy, MM, dd, hh, mi, ss );

        return ca.getTimeInMillis();
    }

}
