/*
 * Process-wide store for the main screen's data: the card list, loan accounts per card number,
 * deposit and investment account lists, and the calendar events. sortScheduleData turns a JSON
 * array of schedule items into SHSPCalendarData and drops items without a usable yyyyMMdd date. It
 * appends the rest to the shared list and re-sorts the whole list. resetCalendarData clears the
 * list and resets the load status; without it, repeated loads keep adding to the same list.
 * getCalendarData hands out the list object itself, which the share screen reads directly.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar.contract;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.calendar.SHSPCalendarLoadManager;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SHSPCalendarData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPMainModel {
	private static SHSPMainModel _instance = null;

	private ArrayList<SHSPCalendarData> mCalendarData;
	private TreeMap<String,Object>      mCalendarHashmapData;

	private JSONArray mCardList;
	private HashMap<String,JSONArray> mLoanAccountList;

	private JSONArray mBankDeposiotAccountList;

	private JSONArray mInvestmentAccountList;

	/**
	 * Lazily creates the single instance; the second null check inside the lock keeps two threads
	 * from both creating one.
	 */
	public static SHSPMainModel getInstance() {
		if(_instance == null) {
			synchronized (SHSPAPISessionContainer.class) {
				if(_instance == null) {
					_instance = new SHSPMainModel();
				}
			}
		}

		return _instance;
	}

	/**
	 * The constructor is public, so other instances besides the singleton can exist; the card and
	 * account lists stay null until set.
	 */
	public SHSPMainModel() {
		mCalendarData        = new ArrayList<>();
		mCalendarHashmapData = new TreeMap<>();
		mLoanAccountList     = new HashMap<>();
	}

	public JSONArray getBankDeposiotAccountList() {
		return mBankDeposiotAccountList;
	}

	public void setBankDeposiotAccountList(JSONArray mBankDeposiotAccountList) {
		this.mBankDeposiotAccountList = mBankDeposiotAccountList;
	}

	/**
	 * 기본 정보 API - 카드정보 중 카드번호가 있는 카드만 저장
	 */

	public void setCardList(JSONArray cardList) throws JSONException {
		// Each call replaces the stored list; cards with an empty cardNo are dropped, e.g. cardNo
		// values "1234" and "" keep one card, and a card missing cardNo throws JSONException,
		// leaving the list partly filled.
		mCardList = new JSONArray();


		for( int index = 0 ; index < cardList.length() ; index++ ) {
			JSONObject obj = cardList.getJSONObject( index );

			if(!obj.getString("cardNo").isEmpty()) {
				mCardList.put(obj);
			}
		}

	}

	public JSONArray getCardList() {
		return mCardList;
	}

	/**
	 * Keyed by card number: a repeated key overwrites the earlier list, and the getter returns
	 * null for an unknown card.
	 */
	public void setLoanAccountList( String cardNo, JSONArray loanAccountList ) {
		mLoanAccountList.put( cardNo, loanAccountList );
	}

	public JSONArray getLoanAccountList( String cardNo ) {
		return mLoanAccountList.get( cardNo );
	}


	public ArrayList<SHSPCalendarData> getCalendarData() {
		return mCalendarData;
	}

	/**
	 * 캘린더 이벤트 조회 Status 정보 및 캘린더 데이터 초기화
	 */
	public void resetCalendarData() {
		// 캘린더 이벤트 조회 Status 정보 초기화
		SHSPCalendarLoadManager.instance().setCalendarLoadStatus( SHSPCalendarLoadManager.CALENDAR_LOAD_STATUS.NONE );

		// clear() empties the same list object, so anyone holding the list from getCalendarData
		// sees it become empty.
		if ( mCalendarData != null )
			mCalendarData.clear();
	}

	/**
	 * delimiter becomes each item's target and picks the fallback date rule, and key names the
	 * date field; items are appended to the existing list, which is not cleared first.
	 */
	public void sortScheduleData(JSONArray data, String delimiter, String key) throws JSONException {
		for( int index = 0 ; index < data.length() ; index++ ) {
			JSONObject objScheCard = data.getJSONObject( index );

			SHSPCalendarData cd = new SHSPCalendarData();

			cd.setData( objScheCard );

			// Items with no data are skipped before any date lookup.
			if(cd.getData() == null || cd.getData().length() == 0){
				SHSPLog.e("SCHEDULE", "Wrong date");
				continue;
			}

			cd.setTarget(delimiter);

			// getString throws when the key is absent, which aborts the whole call; items added so
			// far stay in the list unsorted.
			String date = objScheCard.getString(key);

			cd.setDate( date );

			// Date 가 없으면 다른 항목에서 Date 를 찾는다
			if( date == null || date.length() == 0 || date.trim().length() == 0 ) {

				//date 뽑아오는 로직 따로 생성
				date = getOtherDate(delimiter, objScheCard);

				if(date == null || date.length() == 0 || date.trim().length() == 0){
					SHSPLog.e("SCHEDULE", "Wrong date");
					continue;
				}

				cd.setDate(date);
			}

			// Items are added only if their date parses with the yyyyMMdd pattern; the formatted
			// result is discarded and only the parse failure matters.
			SimpleDateFormat validDate = new SimpleDateFormat( "yyyyMMdd" );

			try {
				validDate.format( validDate.parse( date ) );
			}
			catch ( Exception e ) {
				SHSPLog.trace( e );
				continue;
			}

			mCalendarData.add( cd );
		}

		// With the debugging property on, the dates are logged before and after the sort; both
		// branches sort the list the same way.
		if( SHSharedPlatform.instance().booleanProperty("debugging") ) {
			String printData = "";

			SHSPLog.e( "SCHEDULE", delimiter + " Berfore Sorting ------------------------------" );
			for ( SHSPCalendarData cdd : mCalendarData ) {
				printData = printData.concat( cdd.getDate() + " | " );
			}

			SHSPLog.e( "SCHEDULE", "Date : " + printData );
			SHSPLog.e( "SCHEDULE", "-------------------------------------------------------" );

			// Sorting uses SHSPCalendarData's natural ordering across every item in the list,
			// including those from earlier calls.
			Collections.sort( mCalendarData );

			printData = "";

			SHSPLog.e( "SCHEDULE", delimiter + " After Sorting --------------------------------" );
			for ( SHSPCalendarData cdd : mCalendarData ) {
				printData = printData.concat( cdd.getDate() + " | " );
			}

			SHSPLog.e( "SCHEDULE", "Date : " + printData );
			SHSPLog.e( "SCHEDULE", "-------------------------------------------------------" );
		} else {
			Collections.sort( mCalendarData );
		}
	}

	/**
	 * Only INSURANCE items have a fallback date. Codes 0500 and 0600 use occYmd, and 0400 prefers
	 * rnwlAdvnYmd, then occYmd. Any other code, missing field or delimiter returns null, so the
	 * caller skips that item.
	 */
	private String getOtherDate(String delimiter, JSONObject jsonObj) throws JSONException {

		switch(delimiter){
			case "INSURANCE" : {
				if(jsonObj.has("imhdScCd")){

					String keyName = jsonObj.getString("imhdScCd");

					switch(keyName){
						case "0600" :
						case "0500" : {
							if (jsonObj.has("occYmd")) {
								return jsonObj.getString("occYmd");
							}
							break;
						}

						case "0400" : {
							if(jsonObj.has("rnwlAdvnYmd")){
								return jsonObj.getString("rnwlAdvnYmd");
							}
							if (jsonObj.has("occYmd")) {
								return jsonObj.getString("occYmd");
							}
							break;
						}
					}
				}
				break;
			}
			default : {
				return null;
			}
		}
		return null;
	}

	public void setInvestmentAccountList(JSONArray accountList) {
		mInvestmentAccountList = accountList;
	}

	public JSONArray getInvestmentAccountList() {
		return mInvestmentAccountList;
	}

	public TreeMap<String, Object> getCalendarHashmapData() {
		return mCalendarHashmapData;
	}

	/**
	 * Replaces the map reference itself; holders of the previous map keep the old one.
	 */
	public void setCalendarHashmapData(TreeMap<String, Object> mCalendarHashmapData) {
		this.mCalendarHashmapData = mCalendarHashmapData;
	}
}
