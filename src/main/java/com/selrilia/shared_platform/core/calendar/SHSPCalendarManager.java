/*
 * Turns financial schedule records into all-day device calendar events and inserts them after
 * calendar read and write permission is granted. Records arrive either as prepared JSON, with a
 * nested data object and a date, or as SHSPCalendarData items. For those items, the target (bank,
 * card, investment or insurance) selects a builder that writes title, description, repeat,
 * startTime, endTime and allDay. Each builder ends the description with a channel-specific link
 * looked up from navigator configuration. addNaverEvent reuses the same builders without touching
 * the calendar, and outcomes are reported through ICalendarCallback result codes.
 */
package com.selrilia.shared_platform.core.calendar;

import android.content.Context;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.permission.Permission;
import com.selrilia.shared_platform.core.permission.PermissionListener;
import com.selrilia.shared_platform.utils.SHSPAccountUtil;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SHSPCalendarData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPCalendarManager {

	private static SHSPCalendar _instance;
	private ICalendarCallback mCallback;
	private Context mContext;
	private JSONObject mCalendarData;

	/**
	 * Result codes passed to ICalendarCallback.onSendResult; success is zero and each failure is
	 * negative.
	 */
	public static final int RESULT_SUCCESS			= 0;
	public static final int RESULT_FAIL_NO_PERSMISSION = -1;
	public static final int RESULT_FAIL_ADD_EVENT	= -2;

	/**
	 * Both calendar permissions are requested together, so denial of either one leads to
	 * onPermissionDenied.
	 */
	private static final String[] CALENDAR_PERMISSION = {
			"android.permission.WRITE_CALENDAR",
			"android.permission.READ_CALENDAR"
	};

	/**
	 * Investment schedule codes, matched against the "scheduleType" string in getInvestmentData.
	 */
	public static final String 유상청약 = "01";
	public static final String 배당 = "02";
	public static final String 공모주청약 = "03";
	public static final String 금융상품만기 = "04";
	public static final String 자동이체 = "05";
	/**
	 * Insurance schedule codes, matched against the "imhdScCd" string in getInsuranceData; they
	 * are four characters, so they never collide with the two-character investment codes.
	 */
	public static final String 보험료자동이체 = "0100";
	public static final String 보험계약대출자동이체 = "0200";
	public static final String 일반대출자동이체 = "0300";
	public static final String 갱신안내 = "0400";
	public static final String 분할보험금 = "0500";
	public static final String 만기보험금 = "0600";

    /**
     * 캘린더 추가 (JSONObject 한 건)
     */
    public void addEvent(final Context context, final ICalendarCallback callback, JSONObject jsonObject) {
        // Wraps the single object in a one-element array so the JSONArray overload does the
        // permission check and insertion.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);
        addEvent(context, callback, jsonArray);
    }

	/**
	 * 캘린더 추가 (JSONArray)
	 */
	public void addEvent(final Context context, final ICalendarCallback callback, final JSONArray array) {

		// Nothing is inserted until the permission check completes; all work happens inside the
		// listener callbacks.
		new Permission(context)
				.setPermissions(CALENDAR_PERMISSION)
				.setPermissionListener(new PermissionListener() {

					@Override
					public void onPermissionGranted() {
						// Each element must hold a "data" object with "title" and "description"
						// plus a top-level "date". These are copied into the flat keys
						// insertCalendar reads, so the caller's objects gain those keys. A
						// JSONException on one element is logged and the loop moves on to the
						// next.
						for (int i = 0; i < array.length(); i++) {
							// A fresh calendar helper and calendar id are obtained for every
							// event.
							SHSPCalendar calendar = new SHSPCalendarOverSDK14(context);
							try {
								JSONObject intent = array.getJSONObject(i);
								intent.put("title", intent.getJSONObject("data").getString("title"));
								intent.put("description", intent.getJSONObject("data").getString("description"));
								intent.put("repeat", "없음");
								// The same date is used as both start and end because the event is
								// marked all-day.
								intent.put("startTime", intent.getString("date"));
								intent.put("endTime", intent.getString("date"));
								intent.put("allDay", "true");
								calendar.insertCalendar(calendar.getCalendarId(), intent);
							} catch (JSONException e) {
								SHSPLog.trace(e);
							}
						}
					}

					@Override
					public void onPermissionDenied(ArrayList<String> deniedPermissions) {
						callback.onSendResult(RESULT_FAIL_NO_PERSMISSION);
					}

				}).check();

	}

    /**
     * 캘린더 추가 (ArrayList)
     */
    public void addEvent(final Context context, final ICalendarCallback callback, final ArrayList<SHSPCalendarData> array) {
        new Permission(context)
                .setPermissions(CALENDAR_PERMISSION)
                .setPermissionListener(new PermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        // Each SHSPCalendarData is converted by getCalendarData before insertion,
                        // in list order.
                        for (int i = 0; i < array.size(); i++) {
                            SHSPCalendar calendar = new SHSPCalendarOverSDK14(context);
                            JSONObject jso = getCalendarData(array.get(i));
                            // A null conversion happens only when an investment record fails to
                            // build; it reports RESULT_FAIL_ADD_EVENT and returns, so later items
                            // are not inserted.
                            if (jso == null ) { callback.onSendResult(RESULT_FAIL_ADD_EVENT); return; }
                            try {
                                calendar.insertCalendar(calendar.getCalendarId(), jso);
                    		} catch (JSONException e) {
                                // An insert failure reports RESULT_FAIL_ADD_EVENT but the loop
                                // continues with the next item.
                                callback.onSendResult(RESULT_FAIL_ADD_EVENT);
                        		SHSPLog.trace(e);
                        	}
                        }
                        // Reached after the loop finishes without the early return.
                        callback.onSendResult(RESULT_SUCCESS);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        callback.onSendResult(RESULT_FAIL_NO_PERSMISSION);
                    }

                }).check();
    }

	/**
	 * 일정 목록을 요청 일시(reqDate, reqTime)가 붙은 JSONArray로 변환
	 */
	public JSONArray addNaverEvent(final ArrayList<SHSPCalendarData> array) {
		// Builds the same event JSON as addEvent but only returns it; no permission check or
		// calendar write happens here.
		JSONArray resultList = new JSONArray();

	    for (int i = 0; i < array.size(); i++) {
			SHSPCalendarData data = array.get(i);
	        JSONObject jso = getCalendarData(data);
			// A null from getCalendarData is replaced with an empty object so every input item
			// still yields one array element.
			if (jso == null) {
				jso = new JSONObject();
			}
			// The timestamp is taken per item, so items in one call can carry different seconds.
			// HHmmss uses a 24-hour clock; for example, 2:05:09 PM becomes "140509", and yyyyMMdd
			// always gives eight digits.
			Date currentTime = new Date(System.currentTimeMillis());
			SimpleDateFormat simpleDateFormat_reqDate = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat simpleDateFormat_reqTime = new SimpleDateFormat("HHmmss");
			String reqDate = simpleDateFormat_reqDate.format(currentTime);
			String reqTime = simpleDateFormat_reqTime.format(currentTime);
			try {
				// "date" mirrors startTime. If startTime is absent, as in an empty object,
				// getString throws before reqDate and reqTime are put, so that element is added
				// without any of the three keys.
				jso.put("date", jso.getString("startTime"));
				jso.put("reqDate", reqDate);
				jso.put("reqTime", reqTime);
			} catch (JSONException e) {
				SHSPLog.trace(e);
			}
	        resultList.put(jso);
	    }
		return resultList;
	}

	/**
	 * Receives one of the RESULT_* codes; the value is a long, so the int constants widen for
	 * comparison.
	 */
	public interface ICalendarCallback {
		void onSendResult(long resultCode);
	}

	/**
	 * Lazily creates and caches a default callback in mCallback, so repeated calls return the same
	 * instance. It only logs the code at error level, and any value other than the two failure
	 * codes, including RESULT_SUCCESS, falls into the last branch.
	 */
	public ICalendarCallback getICalendarCallback() {
		if (mCallback == null) {
			mCallback = new ICalendarCallback() {
				@Override
				public void onSendResult(long resultCode) {
					if (resultCode == RESULT_FAIL_NO_PERSMISSION) {
						SHSPLog.e("ICalendarCallback", "ICalendarCallback : RESULT_FAIL_NO_PERSMISSION");
					} else if (resultCode == RESULT_FAIL_ADD_EVENT) {
						SHSPLog.e("ICalendarCallback", "ICalendarCallback : RESULT_FAIL_ADD_EVENT");
					} else {
						SHSPLog.e("ICalendarCallback", "ICalendarCallback : SUCCESS ????? ");
					}
				}
			};
		}
		return mCallback;
	}

	/**
	 * Dispatches on the target string. An unrecognised target returns the empty object created
	 * above, which has no title or dates. A null result comes only from getInvestmentData.
	 */
	private JSONObject getCalendarData(SHSPCalendarData data) {
		JSONObject jso = new JSONObject();
		switch (data.getTarget()) {
			case "INSURANCE" :
				jso = getInsuranceData(data);
				break;
			case "INVESTMENT" :
				jso = getInvestmentData(data);
				break;
			case "CARD" :
				jso = getCardData(data);
				break;
			case "BANK" :
				jso = getBankData(data);
				break;
		}

		return jso;
	}

	/**
	 * The title is set only when the transfer type is present. Bank and account-number fields are
	 * read in pairs, so a bank name without its masked number throws JSONException. That exception
	 * is logged and the partly filled object is still returned, never null.
	 */
	private JSONObject getBankData(SHSPCalendarData data) {
		JSONObject jso = new JSONObject();
		try {
			JSONObject info = data.getData();
			if (info.has("이체종류구분")) {
				jso.put("title", "샘플은행/" + info.getString("이체종류구분"));
			}

			StringBuilder des = new StringBuilder();
			if (info.has("이체금액_MASK")) {
				des.append("출금금액 : " + info.getString("이체금액_MASK") + "원");
				des.append("\r\n");
			}
			if (info.has("지급은행명")) {
				des.append("출금계좌 : " + info.getString("지급은행명") + " " + info.getString("지급계좌번호_MASK"));
				des.append("\r\n");
			}
			if (info.has("입금은행명")) {
				des.append("입금계좌 : " + info.getString("입금은행명") + " " + info.getString("입금계좌번호_MASK"));
				des.append("\r\n");
			}
			// An empty line separates the detail lines from the shared link that follows.
			des.append("\r\n");
			String sharedUrl = getSharedUrl();
			if (sharedUrl != null && sharedUrl.length() > 0) {
				des.append(sharedUrl);
			}
			jso.put("description", des.toString());
			jso.put("repeat", "없음");
			jso.put("startTime", data.getDate());
			jso.put("endTime", data.getDate());
			jso.put("allDay", "true");
		} catch (JSONException e) {
			SHSPLog.trace(e);
		}

		return jso;
	}

	/**
	 * The title is fixed, unlike the other builders. The amount goes through parseMoney and the
	 * date through parseDate. An account line needs both "bkNm" and "atn", though only "atn" is
	 * checked.
	 */
	private JSONObject getCardData(SHSPCalendarData data) {
		JSONObject jso = new JSONObject();
		try {
			JSONObject info = data.getData();
			jso.put("title", "샘플카드/결제일");

			StringBuilder des = new StringBuilder();
			if (info.has("stAt")) {
				des.append("결제예정금액 : " + parseMoney(info.getString("stAt")));
				des.append("\r\n");
			}
			if (info.has("stMd")) {
				des.append("결제일 : " + parseDate(info.getString("stMd")));
				des.append("\r\n");
			}
			if (info.has("atn")) {
				des.append("계좌번호 : " + info.getString("bkNm") + " " + info.getString("atn"));
				des.append("\r\n");
			}
			if (info.has("stSn")) {
				des.append("카드명 : 샘플카드(" + info.getString("stSn") + ")");
				des.append("\r\n");
			}

			des.append("\r\n");
			String sharedUrl = getSharedUrl();
			if (sharedUrl != null && sharedUrl.length() > 0) {
				des.append(sharedUrl);
			}
			jso.put("description", des.toString());
			jso.put("repeat", "없음");
			jso.put("startTime", data.getDate());
			jso.put("endTime", data.getDate());
			jso.put("allDay", "true");
		} catch (JSONException e) {
			SHSPLog.trace(e);
		}

		return jso;
	}

	/**
	 * scheduleType
	 * 01 - 유상청약
	 * 02 - 배당
	 * 03 - 공모주청약
	 * 04 - 금융상품 만기
	 * 05 - 자동이체
	 */
	private JSONObject getInvestmentData(SHSPCalendarData data) {
		JSONObject jso = new JSONObject();
		try {
			JSONObject info = data.getData();
			String scheType = info.getString("scheduleType");
			StringBuilder des = new StringBuilder();
			switch (scheType) {
				case 유상청약 :
					jso.put("title", "샘플투자증권/유상청약");
					if (info.has("productName")) {
						des.append(info.getString("productName"));
						des.append("\r\n");
					}
					if (info.has("description")) {
						des.append("청약기간 : " + info.getString("description"));
						des.append("\r\n");
					}
					break;
				case 배당 :
		            jso.put("title", "샘플투자증권/배당");
					if (info.has("productName")) {
						des.append(info.getString("productName"));
						des.append("\r\n");
					}
					if (info.has("date")) {
						des.append(info.getString("date"));
						des.append("\r\n");
					}
					break;
				case 공모주청약 :
					jso.put("title", "샘플투자증권/공모주청약");
					if (info.has("productName")) {
						des.append(info.getString("productName"));
						des.append("\r\n");
					}
					if (info.has("description")) {
						des.append("청약기간 : " + info.getString("description"));
						des.append("\r\n");
					}
					break;
				case 금융상품만기 :
					jso.put("title", "샘플투자증권/만기안내");
					if (info.has("productName")) {
						des.append(info.getString("productName"));
						des.append("\r\n");
					}
					if (info.has("bankName")) {
						// The account number is passed through
						// SHSPAccountUtil.getInvestmentAccontNo before display; "acctNo" is read
						// whenever "bankName" exists.
						des.append("계좌정보 : " + info.getString("bankName") + " " + SHSPAccountUtil.getInvestmentAccontNo(info.getString("acctNo")));
						des.append("\r\n");
					}
					if (info.has("date")) {
						des.append("만기일 : " + parseDate(info.getString("date")));
						des.append("\r\n");
					}
					break;
				case 자동이체 :
					jso.put("title", "샘플투자증권/[펀드]자동이체");
					if (info.has("amt")) {
						// parseMoney expects a plain integer string; for example, "50000" becomes
						// "50,000원".
						des.append("출금금액 : " + parseMoney(info.getString("amt")));
						des.append("\r\n");
					}
					if (info.has("bankName")) {
						des.append("출금계좌 : " + info.getString("bankName") + " " + SHSPAccountUtil.getInvestmentAccontNo(info.getString("acctNo")));
						des.append("\r\n");
					}
					if (info.has("productName")) {
						des.append(info.getString("productName"));
						des.append("\r\n");
					}
					break;
				default :
					// 알 수 없는 일정 유형은 빈 데이터로 반환
					return jso;
			}
			// Reached only for the five known codes, because the default branch returns before any
			// description or dates are written.
			des.append("\r\n");
			String sharedUrl = getSharedUrl();
			if (sharedUrl != null && sharedUrl.length() > 0) {
				des.append(sharedUrl);
			}
			jso.put("description", des.toString());
			jso.put("repeat", "없음");
			jso.put("startTime", data.getDate());
			jso.put("endTime", data.getDate());
			jso.put("allDay", "true");
		} catch (JSONException e) {
			SHSPLog.trace(e);
			return null;
		}

		return jso;
	}

	/**
	 * There is no default branch, so an unknown "imhdScCd" still yields an event with dates and a
	 * description holding only the blank line and link, but no title. A JSONException is logged
	 * and the partial object is returned, never null.
	 */
	private JSONObject getInsuranceData(SHSPCalendarData data) {
		JSONObject jso = new JSONObject();
		try {
			JSONObject info = data.getData();
			StringBuilder des = new StringBuilder();
			switch (info.getString("imhdScCd")) {
				case 보험료자동이체 :
					jso.put("title", "샘플라이프/[보험료]자동이체");
					if (info.has("goodNm")) {
						des.append(info.getString("goodNm"));
						des.append("\r\n");
					}
					if (info.has("traAm")) {
						des.append("보험료금액 : " + parseMoney(info.getString("traAm")));
						des.append("\r\n");
					}
					if (info.has("trnsYmd")) {
						des.append("이체일자 : " + parseDate(info.getString("trnsYmd")));
						des.append("\r\n");
					}
					if (info.has("trnsFnncItttNm")) {
						// Needs the institution name, owner name and account number together; only
						// the institution name is checked before all three are read.
						des.append("출금계좌 : " + info.getString("trnsFnncItttNm") + "/" + info.getString("tctiNoOwnrNm") + " " + info.getString("tctiNo"));
						des.append("\r\n");
					}
					if (info.has("FMT123_conNo")) {
						des.append("상품증번 : " + info.getString("coorNm") + " " + info.getString("FMT123_conNo"));
						des.append("\r\n");
					}
					break;
				case 보험계약대출자동이체 :
					jso.put("title", "샘플라이프/[보험계약대출]자동이체");
					if (info.has("goodNm")) {
						des.append(info.getString("goodNm"));
						des.append("\r\n");
					}
					if (info.has("trnsYmd")) {
						des.append("이체일자 : " + parseDate(info.getString("trnsYmd")));
						des.append("\r\n");
					}
					if (info.has("trnsFnncItttNm")) {
						des.append("출금계좌 : " + info.getString("trnsFnncItttNm") + "/" + info.getString("tctiNoOwnrNm") + " " + info.getString("tctiNo"));
						des.append("\r\n");
					}
					if (info.has("FMT123_conNo")) {
						des.append("상품증번 : " + info.getString("coorNm") + " " + info.getString("FMT123_conNo"));
						des.append("\r\n");
					}
					break;
				case 일반대출자동이체 :
					jso.put("title", "샘플라이프/[일반대출]자동이체");
					if (info.has("goodNm")) {
						des.append(info.getString("goodNm"));
						des.append("\r\n");
					}
					if (info.has("trnsYmd")) {
						des.append("이체일자 : " + parseDate(info.getString("trnsYmd")));
						des.append("\r\n");
					}
					if (info.has("trnsFnncItttNm")) {
						des.append("출금계좌 : " + info.getString("trnsFnncItttNm") + "/" + info.getString("tctiNoOwnrNm") + " " + info.getString("tctiNo"));
						des.append("\r\n");
					}
					if (info.has("FMT123_conNo")) {
						// Unlike the first two auto-transfer cases, only the contract number is
						// shown here, without "coorNm".
						des.append("대출계약번호 : " + info.getString("FMT123_conNo"));
						des.append("\r\n");
					}
					break;
				case 갱신안내 :
					jso.put("title", "샘플라이프/갱신안내");
					if (info.has("goodNm")) {
						des.append(info.getString("goodNm"));
						des.append("\r\n");
					}
					if (info.has("FMT123_conNo")) {
						des.append("보험계약번호 : " + info.getString("FMT123_conNo"));
						des.append("\r\n");
					}
					if (info.has("rnwlAdvnYmd")) {
						des.append("갱신일자 : " + parseDate(info.getString("rnwlAdvnYmd")));
						des.append("\r\n");
					}
					if (info.has("inpFe")) {
						des.append("갱신 전 보험료금액 : " + parseMoney(info.getString("inpFe")));
						des.append("\r\n");
					}
					if (info.has("rnwlInpFe")) {
						des.append("갱신 후 보험료금액 : " + parseMoney(info.getString("rnwlInpFe")));
						des.append("\r\n");
					}
					break;
				case 분할보험금 :
					 jso.put("title", "샘플라이프/분할보험금발생안내");
					if (info.has("goodNm")) {
						des.append(info.getString("goodNm"));
						des.append("\r\n");
					}
					if (info.has("occAm")) {
						des.append("분할보험금 : " + parseMoney(info.getString("occAm")));
						des.append("\r\n");
					}
					if (info.has("FMT123_conNo")) {
						des.append("보험계약번호 : " + info.getString("FMT123_conNo"));
						des.append("\r\n");
					}
					if (info.has("conYmd")) {
						des.append("계약일 : " + parseDate(info.getString("conYmd")));
						des.append("\r\n");
					}
					if (info.has("insAmKdNm")) {
						des.append("분할내용 : " + parseDate(info.getString("insAmKdNm")));
						des.append("\r\n");
					}
					break;
				case 만기보험금 :
					jso.put("title", "샘플라이프/보험상품만기");
					if (info.has("goodNm")) {
						des.append(info.getString("goodNm"));
						des.append("\r\n");
					}
					if (info.has("occAm")) {
						des.append("만기보험금 : " + parseMoney(info.getString("occAm")));
						des.append("\r\n");
					}
					if (info.has("FMT123_conNo")) {
						des.append("보험계약번호 : " + info.getString("FMT123_conNo"));
						des.append("\r\n");
					}
					if (info.has("conYmd")) {
						des.append("계약일 : " + parseDate(info.getString("conYmd")));
						des.append("\r\n");
					}
					break;
			}

			des.append("\r\n");
			String sharedUrl = getSharedUrl();
			if (sharedUrl != null && sharedUrl.length() > 0) {
				des.append(sharedUrl);
			}
			jso.put("description", des.toString());
			jso.put("repeat", "없음");
			jso.put("startTime", data.getDate());
			jso.put("endTime", data.getDate());
			jso.put("allDay", "true");
		} catch (JSONException e) {
			SHSPLog.trace(e);
		}

		return jso;
	}

	/**
	 * Long.parseLong accepts only an optional sign and digits, so amounts with separators or
	 * decimals raise NumberFormatException, which is not a JSONException. With Korean symbols and
	 * a grouping size of three, "1234567" becomes "1,234,567원"; a long has no fraction, so no
	 * decimals appear.
	 */
	private String parseMoney(String money) {
		DecimalFormatSymbols sysbols = new DecimalFormatSymbols(Locale.KOREA);
		DecimalFormat newFormat = new DecimalFormat("##,###,###.##", sysbols);

		return newFormat.format(Long.parseLong(money)) + "원";
	}

	/**
	 * Reformats an eight-digit string from the input pattern to the dotted pattern; if parsing
	 * fails, the input is returned unchanged.
	 */
	private String parseDate(String date) {
		SimpleDateFormat oldSdf = new SimpleDateFormat("yyyymmdd");
		SimpleDateFormat newSdf = new SimpleDateFormat("yyyy.mm.dd");
		try {
			date = newSdf.format(oldSdf.parse(date));
		} catch (ParseException e) {
			SHSPLog.trace(e);
		}

		return date;
	}

	/**
	 * Returns null when the navigator has no "SPNV_CALENDAR_EXTERNAL_LINK" entry, when the
	 * sub-channel is not listed, or when the channel's key is absent. Callers append the link only
	 * if it is non-null and non-empty.
	 */
	private String getSharedUrl() throws JSONException {
		JSONObject json = SHSPNavigator.instance().getExternalAppJson("SPNV_CALENDAR_EXTERNAL_LINK");
		if (json == null) return null;

		// 서브 채널별 공유 링크 선택
		String channel = SHSharedPlatform.instance().stringProperty("subChannel");
		// Channels "02", "03" and "06" all use "sbank_url"; every other listed channel has its own
		// key.
		switch (channel) {
			case "01" :
				if (json.has("sunny_url")) {
					return json.getString("sunny_url");
				}
				break;
			case "02" :
				if (json.has("sbank_url")) {
					return json.getString("sbank_url");
				}
				break;
			case "03" :
				if (json.has("sbank_url")) {
					return json.getString("sbank_url");
				}
				break;
			case "04" :
				if (json.has("fan_url")) {
					return json.getString("fan_url");
				}
				break;
			case "06" :
				if (json.has("sbank_url")) {
					return json.getString("sbank_url");
				}
				break;
			case "21" :
				if (json.has("ialpha_url")) {
					return json.getString("ialpha_url");
				}
				break;
			case "31" :
				if (json.has("smart_url")) {
					return json.getString("smart_url");
				}
				break;

		}
		return null;
	}

}
