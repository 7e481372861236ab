/*
 * Turns server JSON into Java objects: the common envelope of command, errorCode, error message
 * and data into an SPMCParseData, and a "nodeList" array into a list of SPMCNodeItem. Each parser
 * comes in two forms: one that takes text and parses it first, and one that takes a JSONObject.
 * With the second form, a caller can parse the envelope and then hand its data object to
 * parseCommonNodeList(JSONObject). Each method returns null when input is empty or a JSONException
 * occurs, so callers must check for null.
 */
package com.selrilia.shared_platform.view.talk.parse;

import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.SPMCNodeItem;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SM Common Parser
 *
 *
 */
public class SPMCParser {
	/**
	 * Filled by parseCommonCommand; isSuccess and group are never set in this class, so they stay
	 * false and null unless a caller assigns them.
	 */
	public static class SPMCParseData {
		public String command;
		public int errorCode;
		public String errorMsg;
		public JSONObject data;
		public boolean isSuccess;
		public SPMCConstants.GROUP group;
	}

	/**
	 * 공통 SM 서버 response를 파싱하는 메소드</br>
	 * Response 형식은 아래와 같음:</br>
	 * {
	 * 	"command" : "",
	 * 	"errorCode" : 0,
	 * 	"errorMessage" : "",
	 * 	"data" : {}
	 * }</br>
	 * 
	 * - command, errorCode, errorMessage, data를 파싱함</br>
	 * 
	 * @param jsonParam 서버 response
	 * @return {@link SPMCParseData} Object
	 */
	public static SPMCParseData parseCommonCommand(String jsonParam) {
		// Only empty text is rejected here; malformed JSON is caught below and also yields null.
		if (SPMCStringUtil.isEmptyString(jsonParam)) {
			return null;
		}
		
		JSONObject jsonData = null;
		SPMCParseData parseData = null;
		
		try {
			jsonData = new JSONObject(jsonParam);

			parseData = new SPMCParseData();
			
			parseData.command = jsonData.optString("command");
			// errorCode is the one required key: if it is missing or cannot be read as an int, the
			// whole result is null. command and errorMessage default to an empty string, and data
			// defaults to null, when absent or not an object.
			parseData.errorCode = jsonData.getInt("errorCode");
			parseData.errorMsg = jsonData.optString("errorMessage");
			parseData.data = jsonData.optJSONObject("data");

			return parseData;
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * 공통 SM 서버 response를 파싱하는 메소드</br>
	 * Response 형식은 아래와 같음:</br>
	 * {
	 * 	"command" : "",
	 * 	"errorCode" : 0,
	 * 	"errorMsg" : "",
	 * 	"data" : {}
	 * }</br>
	 * 
	 * - command, errorCode, errorMsg, data를 파싱함</br>
	 * 
	 * @param json 서버 response
	 * @return {@link SPMCParseData} Object
	 */
	public static SPMCParseData parseCommonCommand(JSONObject json) {
		// Unlike the String form, an empty object {} is rejected up front.
		if (json == null || json.length() == 0) {
			return null;
		}
		
		SPMCParseData parseData = null;
		
		try {
			parseData = new SPMCParseData();
			
			parseData.command = json.optString("command");
			parseData.errorCode = json.getInt("errorCode");
			// This form reads the message from "errorMsg" while the String form reads
			// "errorMessage", so JSON carrying only "errorMessage" gives an empty errorMsg here.
			parseData.errorMsg = json.optString("errorMsg");
			parseData.data = json.optJSONObject("data");
			
			return parseData;
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * response의 "nodeList" 배열을 파싱하는 메소드</br>
	 * 
	 * - {@link SPMCNodeItem} List</br>
	 * 
	 * @param jsonParam 서버 response
	 * @return {@link SPMCNodeItem} List
	 */
	public static ArrayList<SPMCNodeItem> parseCommonNodeList(String jsonParam) {
		// Only null is rejected here; an empty or malformed string throws JSONException in the
		// constructor and returns null.
		if (jsonParam == null) {
			return null;
		}
		
		JSONObject jsonData = null;
		JSONArray jsonNodeList = null;
		ArrayList<SPMCNodeItem> nodeItemList = null;
		SPMCNodeItem nodeItem = null;
		
		try {
			jsonData = new JSONObject(jsonParam);
			// A missing or non-array "nodeList" returns null, but an empty array returns an empty
			// list; for example, {"nodeList":[]} gives a list of size 0.
			jsonNodeList = jsonData.getJSONArray("nodeList");
			nodeItemList = new ArrayList<SPMCNodeItem>();
			
			int count = jsonNodeList.length();
			for (int i = 0; i < count; i++) {
				jsonData = (JSONObject)jsonNodeList.get(i);
				
				nodeItem = new SPMCNodeItem();
				
				// All nine keys are required in every element; if one is missing in any element,
				// the whole list is discarded and null is returned, not the elements parsed so
				// far.
				nodeItem.nodeName =        jsonData.getString("nodeName");
				nodeItem.depth =                    jsonData.getInt("depth");
				nodeItem.sortOrder =                jsonData.getInt("sortOrder");
				nodeItem.alias =           jsonData.getString("alias");
				nodeItem.description =     jsonData.getString("description");
				nodeItem.nodeIdPath =      jsonData.getString("nodeIdPath");
				nodeItem.nodeId =          jsonData.getString("nodeId");
				nodeItem.parentId =        jsonData.getString("parentId");
				nodeItem.nodeNamePath =    jsonData.getString("nodeNamePath");
						
				nodeItem.printData();
				
				nodeItemList.add(nodeItem);
			}
		} catch (JSONException e) {
			return null;
		}
		
		return nodeItemList;
	}
	
	/**
	 * data 객체의 "nodeList" 배열을 파싱하는 메소드</br>
	 * 
	 * - {@link SPMCNodeItem} List</br>
	 * 
	 * @param dataJsonObject "nodeList"를 포함한 JSON 객체
	 * @return {@link SPMCNodeItem} List
	 */
	public static ArrayList<SPMCNodeItem> parseCommonNodeList(JSONObject dataJsonObject) {
		// Rejects null and {} before reading, so an empty data object gives null rather than an
		// empty list.
		if (dataJsonObject == null || dataJsonObject.length() == 0) {
			return null;
		}
		
		JSONArray jsonNodeList = null;
		ArrayList<SPMCNodeItem> nodeItemList = null;
		SPMCNodeItem nodeItem = null;
		
		try {
			jsonNodeList = dataJsonObject.getJSONArray("nodeList");
			nodeItemList = new ArrayList<SPMCNodeItem>();
			
			int count = jsonNodeList.length();
			for (int i = 0; i < count; i++) {
				// The parameter is reassigned to each element in turn; the mapping below matches
				// the String form key for key, with the same all-or-nothing result.
				dataJsonObject = (JSONObject)jsonNodeList.get(i);
				
				nodeItem = new SPMCNodeItem();
				
				nodeItem.nodeName =        dataJsonObject.getString("nodeName");
				nodeItem.depth =                    dataJsonObject.getInt("depth");
				nodeItem.sortOrder =                dataJsonObject.getInt("sortOrder");
				nodeItem.alias =           dataJsonObject.getString("alias");
				nodeItem.description =     dataJsonObject.getString("description");
				nodeItem.nodeIdPath =      dataJsonObject.getString("nodeIdPath");
				nodeItem.nodeId =          dataJsonObject.getString("nodeId");
				nodeItem.parentId =        dataJsonObject.getString("parentId");
				nodeItem.nodeNamePath =    dataJsonObject.getString("nodeNamePath");

				nodeItem.printData();
				
				nodeItemList.add(nodeItem);
			}
		} catch (JSONException e) {
			return null;
		}
		
		return nodeItemList;
	}
	
}
