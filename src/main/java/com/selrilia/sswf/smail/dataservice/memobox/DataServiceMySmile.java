/*
 * Builds JSON request packets for a paged list query (SCM0027) and sends SCM0025 through the
 * session-keeping data service. The instance keeps the query filters across calls: category, sort
 * condition, date range and keyword. A packet built later therefore reuses whatever earlier calls
 * set. The setSearch* methods change only the date range, and a makePacket call afterwards carries
 * it. The public builders write six values: page, keyword, condition, category and the two dates.
 * The file also has static string helpers, one of which XOR-decodes text.
 */
package com.selrilia.sswf.smail.dataservice.memobox;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.dataservice.DataServiceWrapper;
import com.package_.KeyBytes;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;

import org.json.JSONException;
import org.json.JSONObject;

public class DataServiceMySmile {
	/**
	 * Request ids passed to requestData, so the listener can tell which response it is receiving.
	 */
	public static final int SCM0025 = 0;
	public static final int SCM0026 = 1;
	public static final int SCM0027 = 2;
	public static final int SCM0027_MORE = 3;

	public static final String GUBUN_INPAY = "";
	public static final String GUBUN_OUTPAY = "";
	public static final String GUBUN_ALL = "";

	public static final String SORT_CONDITION_ALL = "";
	public static final String SORT_CONDITION_INOUTPAY = "";
	public static final String SORT_CONDITION_MEMO = "";

	public static final String PAGE_INIT = "";

	/**
	 * Filter state that every stateful builder reads; it starts from the "all" defaults.
	 */
	private String mSortGubun = GUBUN_ALL;
	private String mSortContition = SORT_CONDITION_ALL;

	private String mSearchStartDate = "";
	private String mSearchEndDate = "";
	private String mKeyword = "";

	// memo registration (MemoPopupActivity): sent through the framework's data service to its listener
	private DataServiceWrapper mService = null;

	public DataServiceMySmile() {
	}

	public DataServiceMySmile(DataServiceListener listener) {
		mService = new DataServiceWrapper(listener);
	}

	public void requestSCM0025(DataSet packet) {
		mService.requestData(SmailConst.getURL(""), null, packet, SCM0025);
	}

	public void setSortGubun(String gubun) {
		mSortGubun = gubun;
	}

	/**
	 * Resets every filter to its default, from one month ago until today with no keyword. It
	 * returns the first page (empty next page), and later Refresh, AddList and Search calls start
	 * from these values.
	 */
	public JSONObject makePacketSCM0027All() {
		String nextpage = "";
		JSONObject packet = new JSONObject();
		try {
			mSortGubun = GUBUN_ALL;
			mSortContition = SORT_CONDITION_ALL;
			mSearchStartDate = UtilDate.getData1MonthBefore();
			mSearchEndDate = UtilDate.getDateToday();
			mKeyword = "";
			packet.put(KeyBytes.getKeyName(""), nextpage);
			packet.put(OpenAPIBase.getKey(""), mSortContition);

			packet.put(KeyBytes.getKeyName(""), mSortGubun);
			packet.put(OpenAPIBase.getKey(""), mKeyword);

			packet.put(KeyBytes.getKeyName(""), mSearchStartDate);
			packet.put(OpenAPIBase.getKey(""), mSearchEndDate);

		} catch (JSONException e) {
		}

		// If a put throws, the JSONException is swallowed and the packet is returned holding only
		// the entries added before the failure; the other builders behave the same way.
		return packet;
	}

	/**
	 * Rebuilds the first page without changing any stored filter, for example after data changes.
	 */
	public JSONObject makePacketSCM0027Refresh() {
		String nextpage = "";
		JSONObject packet = new JSONObject();
		try {
			packet.put(KeyBytes.getKeyName(""), nextpage);
			packet.put(OpenAPIBase.getKey(""), mKeyword);

			packet.put(KeyBytes.getKeyName(""), mSortContition);
			packet.put(OpenAPIBase.getKey(""), mSortGubun);

			packet.put(KeyBytes.getKeyName(""), mSearchStartDate);
			packet.put(OpenAPIBase.getKey(""), mSearchEndDate);
		} catch (JSONException e) {
		}
		return packet;
	}

	/**
	 * 전체 - 입출금 - 메모장 구분시 조회하기
	 */
	public JSONObject makePacketSCM0027SortInOutPay() {
		JSONObject packet = new JSONObject();
		String nextpage = "";
		// The condition is stored, not only sent, so following AddList, Search or Refresh packets
		// keep this sort.
		mSortContition = SORT_CONDITION_INOUTPAY;
		try {
			packet.put(KeyBytes.getKeyName(""), nextpage);
			packet.put(OpenAPIBase.getKey(""), mKeyword);
			packet.put(KeyBytes.getKeyName(""), mSortContition);
			packet.put(OpenAPIBase.getKey(""), mSortGubun);

			packet.put(KeyBytes.getKeyName(""), mSearchStartDate);
			packet.put(OpenAPIBase.getKey(""), mSearchEndDate);

		} catch (JSONException e) {
		}
		return packet;
	}

	/**
	 * 전체 - 입출금 - 메모장 구분시 조회하기
	 */
	public JSONObject makePacketSCM0027SortMemo() {
		JSONObject packet = new JSONObject();
		String nextpage = "";
		// Same as the in/out-pay variant except the stored condition becomes the memo one.
		mSortContition = SORT_CONDITION_MEMO;
		try {
			packet.put(KeyBytes.getKeyName(""), nextpage);
			packet.put(OpenAPIBase.getKey(""), mKeyword);
			packet.put(KeyBytes.getKeyName(""), mSortContition);
			packet.put(OpenAPIBase.getKey(""), mSortGubun);

			packet.put(KeyBytes.getKeyName(""), mSearchStartDate);
			packet.put(OpenAPIBase.getKey(""), mSearchEndDate);

		} catch (JSONException e) {
		}

		return packet;
	}

	/**
	 * 스크롤 다운시 내옹 추가하기.(pagination).
	 */
	public JSONObject makePacketSCM0027AddList(String nextPage) {
		// Filters must match the first page for pages to continue. Only the page value comes from
		// the caller, typically the next-page value of the previous response.
		JSONObject packet = new JSONObject();
		try {
			packet.put(KeyBytes.getKeyName(""), nextPage);
			packet.put(OpenAPIBase.getKey(""), mKeyword);

			packet.put(KeyBytes.getKeyName(""), mSortContition);
			packet.put(OpenAPIBase.getKey(""), mSortGubun);

			packet.put(KeyBytes.getKeyName(""), mSearchStartDate);
			packet.put(OpenAPIBase.getKey(""), mSearchEndDate);
		} catch (JSONException e) {
		}

		return packet;
	}

	/**
	 * 메모장 검색하기.
	 */
	public JSONObject makePacketSCM0027Search(String keyword, String searchStartDate,
			String searchEndDate) {

		String nextpage = "";
		// Stored before building so that scrolling (AddList) after a search keeps this keyword and
		// range.
		this.mSearchStartDate = searchStartDate;
		this.mSearchEndDate = searchEndDate;
		this.mKeyword = keyword;

		JSONObject packet = new JSONObject();
		try {
			packet.put(KeyBytes.getKeyName(""), nextpage);
			packet.put(OpenAPIBase.getKey(""), mKeyword);

			packet.put(KeyBytes.getKeyName(""), mSortContition);
			packet.put(OpenAPIBase.getKey(""), mSortGubun);

			packet.put(KeyBytes.getKeyName(""), mSearchStartDate);
			packet.put(OpenAPIBase.getKey(""), mSearchEndDate);
		} catch (JSONException e) {
		}

		return packet;

	}

	/**
	 * 3개월 전 조회하기 버튼 누를 시
	 */
	private JSONObject makePacketSCM0027Search3Month() {
		// Unlike the public builders, this and the other private period builders send empty
		// keyword, condition and category. They leave the stored fields untouched.
		String nextpage = "";
		JSONObject packet = new JSONObject();
		try {
			packet.put(KeyBytes.getKeyName(""), nextpage);
			packet.put(OpenAPIBase.getKey(""), "");

			packet.put(KeyBytes.getKeyName(""), "");
			packet.put(OpenAPIBase.getKey(""), "");

			packet.put(KeyBytes.getKeyName(""), UtilDate.getData3MonthBefore());
			packet.put(OpenAPIBase.getKey(""), UtilDate.getDateToday());

		} catch (JSONException e) {
		}
		return packet;

	}

	public void setSearch3MonthBefore() {
		// Only the dates change. Keyword, condition and category stay as they were until a builder
		// sends them.
		mSearchStartDate = UtilDate.getData3MonthBefore();
		mSearchEndDate = UtilDate.getDateToday();

	}

	/**
	 * 1주전으로 조회 버튼 눌렀을 경우
	 */
	private JSONObject makePacketSCM0027Search1Week() {
		String nextpage="";


		JSONObject packet = new JSONObject();
		try {

			packet.put(KeyBytes.getKeyName(""), nextpage);
			packet.put(OpenAPIBase.getKey(""), "");

			packet.put(KeyBytes.getKeyName(""), "");
			packet.put(OpenAPIBase.getKey(""), "");

			packet.put(KeyBytes.getKeyName(""),
					UtilDate.getData1WeekBefore());
			packet.put(OpenAPIBase.getKey(""), UtilDate.getDateToday());
		} catch (JSONException e) {
		}

		return packet;
	}

	public void setSearch1WeekBefore() {
		mSearchStartDate = UtilDate.getData1WeekBefore();
		mSearchEndDate = UtilDate.getDateToday();
	}

	/**
	 * 1개월 조회시 나오는 packet.
	 */
	private JSONObject makePacketSCM0027Search1Month() {
		String nextpage = "";
		JSONObject packet = new JSONObject();
		try {

			packet.put(KeyBytes.getKeyName(""), nextpage);
			packet.put(OpenAPIBase.getKey(""), "");

			packet.put(KeyBytes.getKeyName(""), "");
			packet.put(OpenAPIBase.getKey(""), "");

			packet.put(KeyBytes.getKeyName(""), UtilDate.getData1MonthBefore());
			packet.put(OpenAPIBase.getKey(""), UtilDate.getDateToday());

		} catch (JSONException e) {
		}
		return packet;
	}

	public void setSearch1MonthBefore() {
		mSearchStartDate = UtilDate.getData1MonthBefore();
		mSearchEndDate = UtilDate.getDateToday();

	}

	/**
	 * 오늘 조회시 packet
	 */
	private JSONObject makePacketSCM0027SearchToday() {
		String nextpage = "";
		JSONObject packet = new JSONObject();
		try {

			packet.put(KeyBytes.getKeyName(""), nextpage);
			packet.put(OpenAPIBase.getKey(""), "");

			packet.put(KeyBytes.getKeyName(""), "");
			packet.put(OpenAPIBase.getKey(""), "");

			// Start and end are both today, giving a single-day range.
			packet.put(KeyBytes.getKeyName(""), UtilDate.getDateToday());
			packet.put(OpenAPIBase.getKey(""), UtilDate.getDateToday());
		} catch (JSONException e) {
		}

		return packet;
	}

	public void setSearchToday() {
		mSearchStartDate = UtilDate.getDateToday();
		mSearchEndDate = UtilDate.getDateToday();

	}

	/**
	 * XORs each character with a key that alternates by position counted from the end. The last
	 * character uses 'x', the one before '@', and so on. For length 3 the indexes go 2→'x', 1→'@',
	 * 0→'x'; for length 4 they go 3→'x', 2→'@', 1→'x', 0→'@'. An empty string returns empty, and a
	 * null argument throws NullPointerException.
	 */
	public static String decodeString(String encodeStr) {

		int cntStr = encodeStr.length();

		char[] resultCharArray = new char[cntStr];

		// XOR from the end, alternating between two keys
		for (int i = cntStr - 1; i >= 0; i--) {

			resultCharArray[i] = (char) (encodeStr.charAt(i) ^ 'x');
			// Together with the loop's own decrement this moves two positions per iteration, one
			// per key.
			i--;

			if (i >= 0) {
				resultCharArray[i] = (char) (encodeStr.charAt(i) ^ '@');
			} else {
				// Reached for odd lengths, after index 0 has already been XORed with 'x'.
				break;
			}

		}

		return new String(resultCharArray);
	}

	/**
	 * This method and the two below return their argument unchanged.
	 */
	public static String M(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeMySmileText(String s) {
		return s;
	}
}
