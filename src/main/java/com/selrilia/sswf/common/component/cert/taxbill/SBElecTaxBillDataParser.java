/*
 * Converts between tax-invoice JSON and value objects by reflection. parseTaxBill reads a JSON
 * string into an MTaxinvoiceVO through setters matching the key names. It then builds one
 * MTaxHeaderVO per HEADER_LIST entry, each holding MTaxItemVO entries from that entry's ITEM_LIST.
 * generate works the other way, turning maps, lists, arrays and getter-bearing objects recursively
 * into JSONObject or JSONArray trees printed with two-space indentation.
 */
package com.selrilia.sswf.common.component.cert.taxbill;

import com.selrilia.sswf.common.component.cert.taxbill.vo.MTaxHeaderVO;
import com.selrilia.sswf.common.component.cert.taxbill.vo.MTaxItemVO;
import com.selrilia.sswf.common.component.cert.taxbill.vo.MTaxinvoiceVO;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.DataParser;
import com.selrilia.sswf.core.data.parser.JSONDataParser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SBElecTaxBillDataParser extends DataParser {

	/**
	 * Generic DataSet parsing is handed unchanged to a fresh JSONDataParser.
	 */
	@Override
	public DataSet parse(Object orgData) throws Exception {
		JSONDataParser jsonParser = new JSONDataParser();
		return jsonParser.parse(orgData);
	}
	
	public MTaxinvoiceVO parseTaxBill(String msg){

		MTaxinvoiceVO tax_vo = null;
		JSONObject json;
		// Any exception is caught below, and the whole result is then null rather than partial.
		// This includes a missing HEADER_LIST key or a header without ITEM_LIST, since org.json
		// get and getJSONArray throw on absent keys.
		try {
			json = new JSONObject(msg);
			tax_vo = new MTaxinvoiceVO();
			// setInvokeData skips the two list keys, so their array-typed setters are never called
			// with a raw JSONArray. The loops below fill them instead.
			ArrayList<String> ignoreArray = new ArrayList<String>();
			ignoreArray.add("HEADER_LIST");
			ignoreArray.add("ITEM_LIST");
			
			// TaxInvoice Data 맵핑 -> mTaxinvoiceVO 에 Set
			setInvokeData(tax_vo, json, ignoreArray);
			
			// Header Data 맵핑 -> mTaxHeaderVO 에 Set
			JSONArray H_array = (JSONArray) (json.get("HEADER_LIST"));
			
			
			ArrayList<MTaxHeaderVO> H_list = new ArrayList<MTaxHeaderVO>();
			if(H_array != null)
			{
				for (int i=0; i<H_array.length(); i++){
					MTaxHeaderVO h_vo = new MTaxHeaderVO();
		    		JSONObject jsonChild = H_array.getJSONObject(i);
					setInvokeData(h_vo, jsonChild, ignoreArray);
					H_list.add(h_vo);
					
					// Item Data 맵핑 -> mTaxItemVO 에 Set
					JSONArray I_array = jsonChild.getJSONArray("ITEM_LIST");
					ArrayList<MTaxItemVO> I_list = new ArrayList<MTaxItemVO>();
					for (int j=0; j<I_array.length(); j++){
						JSONObject j_jsonChild = I_array.getJSONObject(j);
						MTaxItemVO i_vo = new MTaxItemVO();
						setInvokeData(i_vo, j_jsonChild, ignoreArray);
						I_list.add(i_vo);
					}
					
					// Arrays are set only when at least one entry was read. An empty list leaves
					// the VO's field as the VO itself initialises it.
					if(!I_list.isEmpty()){
						// 아이템 리스트 put
						MTaxItemVO[] item_list = new MTaxItemVO[I_list.size()];
						for (int j=0; j<I_list.size(); j++){
							item_list[j]=I_list.get(j);
						}
						h_vo.setITEM_LIST(item_list);
					}
					
				}
			}
			if(!H_list.isEmpty()){
				// 헤더 리스트 put
				MTaxHeaderVO[] head_list = new MTaxHeaderVO[H_list.size()];
				for (int i=0; i<H_list.size(); i++){
					head_list[i]=H_list.get(i);
				}
				tax_vo.setHEADER_LIST(head_list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return tax_vo;
	}
	
	/**
	 * Every public method, inherited ones included, whose name starts with "set" is called with
	 * the JSON value stored under the derived key. Missing keys are logged and skipped. A value
	 * whose type does not fit the setter's parameter makes invoke throw, and that exception
	 * reaches the caller.
	 */
	private void setInvokeData (Object data, JSONObject json, ArrayList<String> ignoreArray) throws Exception
	{
		// 전달된 객체의 모든 메소드를 가져옴
		Method[] methods = data.getClass().getMethods();
		
		// 메소드 갯수 만큼 처리
		for (Method method : methods)
		{
			String methodName = method.getName();
			
			// 메소드명이 set 로 시작하는 경우만 처리
			if (methodName.startsWith("set") == false) continue;

			// set 제거
			methodName = methodName.replaceAll("^set", "");
			
			// 소문자가 포함된 이름이면 첫 글자를 소문자로 변경
			Pattern pattern = Pattern.compile("[a-zA-Z_]*[a-z][a-zA-Z_]*");
			// A name with at least one lowercase letter gets a lowercase first letter, e.g.
			// setSupplierName reads "supplierName". An all-caps name keeps its case, e.g.
			// setHEADER_LIST reads "HEADER_LIST". A digit in the name also prevents the match, so
			// that name keeps its case too.
			if ( pattern.matcher(methodName).matches())
			{
				String firstIndex = methodName.substring(0,1);
				firstIndex = firstIndex.toLowerCase();
				methodName = firstIndex + methodName.substring(1);
			}
			
			if (isIgnore(methodName, ignoreArray)) continue;
			
			// JSON 에서 값을 가져옴
			Object obj = null;
			try {
				obj = json.get(methodName);
			} catch (Exception e) {
				log.error(" >>> JSON에 " + methodName + "값이 존재 하지 않습니다.");
			}
			
			// Only a Java null is skipped here. A JSON null arrives as JSONObject.NULL and is
			// passed to the setter.
			if (obj == null) continue;
			
			Object[] params = {obj};
			
			method.invoke(data, params);
		}
	}
	
	private boolean isIgnore (String methodName, ArrayList<String> ignoreArray)
	{
		boolean result = false;
		if (ignoreArray != null)
		{
			for (String ignoreMethod : ignoreArray)
			{
				if (ignoreMethod.equals(methodName))
				{
					result = true;
					break;
				}
			}
		}
				
		return result;
	}
	
	/**
	 * 설명 : 객체를 JSON 형태의 문자열로 생성 <br>
     */
    public String generate(Object orgData) throws Exception {
		// A null input yields an empty string. Lists and Object arrays get a JSONArray root, and
		// anything else, Maps included, gets a JSONObject root.
		String json ="";
		if(orgData != null) {
			boolean isArray = isArray(orgData);
			if(isArray) {
				JSONArray temp = new JSONArray();
				invokMethod(temp,  orgData);
				json = temp.toString(2);
			}else {
				JSONObject temp = new JSONObject();
				invokMethod(temp,  orgData);
				json = temp.toString(2);
			}
		}
		return json;
	}
	
	private void invokMethod(Object json, Object data) {
		// Map keys are cast to String. Map values and list elements must be non-null, because
		// isData calls getClass on them.
		if(data instanceof Map) {
			Map map = (Map)data;
			for(Object object : map.keySet()) {
				String key = (String)object;
				Object value = map.get(key);
				if(isData(value)) {
					setData(json, key, value);
				}else {
					otherDataInvok(json, value, key);
				}
			}
		}else if(data instanceof List){
			List list = (List)data;
			for(Object object : list) {
				if(isData(object)) {
					setData(json, null, object);
				}else {
					otherDataInvok(json, object, null);
				}
			}
		}else if(data instanceof Object[]){
			Object[] list = (Object[])data;
			for(Object object : list) {
				if(isData(object)) {
					setData(json, null, object);
				}else {
					otherDataInvok(json, object, null);
				}
			}
		}else {
			// Every public getter except getClass becomes one entry, named by the same case rule
			// setInvokeData uses, e.g. getSupplierName becomes "supplierName".
			Method[] methods = data.getClass().getMethods();
			for (int i=0; i<methods.length; i++) {
				Method method = methods[i];
				String methodName = method.getName();
				if("getClass".equals(methodName)) continue;
				if(methodName.startsWith("get") == false) continue;
				
				methodName = methodName.replaceAll("^get", "");
				Pattern pattern = Pattern.compile("[a-zA-Z_]*[a-z][a-zA-Z_]*");
				if(pattern.matcher(methodName).matches()){
					String firstIndex = methodName.substring(0,1);
					firstIndex = firstIndex.toLowerCase();
					methodName = firstIndex + methodName.substring(1);
				}
				
				Object obj = null;
				try {
					// A getter that throws, or that needs arguments and so fails when invoked with
					// none, is treated like one that returned null.
					obj = method.invoke(data, new Object[] {});
				} catch (Exception e) {}
				
				// Null values still produce an entry so the key is present: an empty JSONArray for
				// array-typed getters, an empty JSONObject for enum-typed ones, and an empty
				// string otherwise.
				if(obj == null) {
					if(method.getReturnType().isArray()) {
						Object innerData = new JSONArray();
						setData(json, methodName, innerData);
					}else if(method.getReturnType().isEnum()) {
						Object innerData = new JSONObject();
						setData(json, methodName, innerData);
					}else {
						setData(json, methodName, "");
					}
				}else {
					if(isData(obj)) {
						setData(json, methodName, obj);
					}else {
						otherDataInvok(json, obj, methodName);
					}
				}
			}
		}
	}
	
	/**
	 * The empty container is attached to the parent before it is filled. The parent holds this
	 * same instance, so the recursive fill appears in the output.
	 */
	private void otherDataInvok(Object json, Object value, String key) {
		Object innerData;
		if(isArray(value)) {
			innerData = new JSONArray();
		}else {
			innerData = new JSONObject();
		}
		setData(json, key, innerData);
		invokMethod(innerData, value);
	}
	
	private boolean isArray(Object data) {
		if(data instanceof List) {
			return true;
		}else if(data instanceof Object[]) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Strings and boxed Integer, Double, Float and Long values are written as they are. Any other
	 * type, Boolean included, is expanded recursively as a container.
	 */
	private boolean isData(Object value) {
		boolean result = false;
		if(value instanceof String) {
			result = true;
		}else if(value instanceof Integer || value.getClass() == int.class) {
			result = true;
		}else if(value instanceof Double || value.getClass() == double.class) {
			result = true;
		}else if(value instanceof Float || value.getClass() == float.class) {
			result = true;
		}else if(value instanceof Long || value.getClass() == long.class) {
			result = true;
		}
		return result;
	}
	
	/**
	 * In a JSONArray the key is ignored and the value is appended. A JSONException from
	 * JSONObject.put is swallowed, so that entry is simply left out.
	 */
	private void setData(Object json, String key, Object value) {
		if(json instanceof JSONObject) {
			JSONObject jsonObject = (JSONObject) json;
			try {
				(jsonObject).put(key, value);
			} catch (JSONException e) {
			}
		}else {
			JSONArray jsonArray = (JSONArray) json;
			jsonArray.put(value);
		}
	}
}
