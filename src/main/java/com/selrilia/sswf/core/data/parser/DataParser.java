/*
 * Serializes DataSet trees into URL-encoded request strings and reads attributes back from an
 * XmlPullParser; subclasses supply the parse direction. The generate methods wrap a DataSet's
 * children in a header built from a request key. They pick a layout from Constants.LIB_TYPE and
 * append default device, version and channel entries the caller did not supply. The mutable static
 * prefixes and values are shared by every instance and are read at generation time, so they must
 * be set before generating. Text templates and tag names come from BGChanger.decryptString and
 * SHBSharedPlatform.decodeString rather than literals.
 */
package com.selrilia.sswf.core.data.parser;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;

public abstract class DataParser {

	/**
	 * Per-instance logger tagged with the runtime subclass, because getClass() is evaluated in the
	 * subclass instance.
	 */
	public Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	/**
	 * Static and non-final, so every parser shares these prefix and default values and any
	 * assignment affects all later requests.
	 */
	public static String REQ_S_DEFAULT_PREFIX = "";
	public static String REQ_R_DEFAULT_PREFIX = "";
	public static String REQ_S_BIZ_DEFAULT_PREFIX = "";
	public static String REQ_R_BIZ_DEFAULT_PREFIX = "";
	public static String VERSION_VALUE = "";
	public static String DEVICE_TYPE = "";
	public static String DEVICE_BIZ_TYPE = "";
	public static String COM_CHANNEL_KBN = "";
	public String stringXml = null;
	public DataSet dataSet = null;
	/**
	 * Reserved child keys; generation compares each child key against these to decide whether to
	 * append the matching default entry.
	 */
	public static final String COM_CHANNEL_KBN_KEY = "";
	public static final String VERSION_KEY = "";
	public static final String DEVICE_KEY = "";
	public static final String DEVICE_BIZ_KEY = "";

	/**
	 * parse - 데이터를 DataSet 구조로 파싱. 각 파서 클래스에서 구현.
	 */
	public abstract DataSet parse(Object parseStr) throws Exception;

	/**
	 * generate - DataSet에 DataHeader를 입혀 요청 문자열 생성, keyWord가 있으면 요청 Key 대신 사용
	 */

	public String generate(Object object, String charset, String keyWord) {
		if (object == null) {
			return "";
		}
		// A non-DataSet argument throws ClassCastException here.
		DataSet dataSet = (DataSet) object;
		StringBuffer outSbXml = new StringBuffer();
		String key = dataSet.getKey();

		// A request cannot be built without a key, so an empty key logs three error lines and
		// yields an empty string instead of a request.
		if (StringUtil.isEmptyString(key)) {
			log.error(BGChanger.decryptString(""));
			log.error(SHBSharedPlatform.decodeString(""));
			log.error(BGChanger.decryptString(""));
			return "";
		}
		String sPrefix = getSPrefix();
		String rPrefix = getRPrefix();
		// The request key combines the library-specific send prefix with the DataSet key. It opens
		// and closes the request unless keyWord overrides it.
		String requestKey = String.format(SHBSharedPlatform.decodeString(""), sPrefix, key);

		// These attributes are written onto the caller's DataSet before strAttribute runs below,
		// so they appear in the header and remain on the object after the call.
		dataSet.setAttribute(BGChanger.decryptString(""), requestKey);
		dataSet.setAttribute(SHBSharedPlatform.decodeString(""), rPrefix + key);

		dataSet.setAttribute("", key);
		if (!StringUtil.isEmptyString(Constants.language)) {
			dataSet.setAttribute(BGChanger.decryptString(""), Constants.language);
		}

		// keyWord replaces only the opening and closing names; the stored request-key attribute
		// still holds the prefix-based requestKey.
		if (keyWord != null) {
			outSbXml.append(SHBSharedPlatform.decodeString("")+ keyWord);

		} else {
			outSbXml.append(BGChanger.decryptString("") + requestKey);
		}

		outSbXml.append(strAttribute(dataSet.getAttribute()));
		outSbXml.append(SHBSharedPlatform.decodeString(""));
		boolean isDeviceType = false;
		boolean isVersionType = false;
		boolean isChannelType = false;
		ArrayList<DataSet> alSubList = dataSet.getSubList();
		// Each child is written in one of two forms. A leaf is a single key/value/attribute entry.
		// A child with children is a counted group whose form depends on LIB_TYPE; if LIB_TYPE is
		// neither private nor biz, such a child writes nothing.
		for (int nCount = 0; nCount < alSubList.size(); nCount++) {
			DataSet subDataSet = alSubList.get(nCount);
			ArrayList<DataSet> alSubList1 = subDataSet.getSubList();
			if (alSubList1 == null || subDataSet.getSubList().isEmpty()) {// 서브 데이터셋이 없으면.
				outSbXml.append(String.format(BGChanger.decryptString(""),
						subDataSet.getKey(), StringUtil.convertNetworkString(subDataSet.getString()),
						strAttribute(subDataSet.getAttribute())));
			} else { // 서브데이터셋이 있는 경우
				ArrayList<DataSet> bizSubList;
				ArrayList<DataSet> privateSubList;
				// Private layout: group header with the key, then the store count, then each store
				// with its index and its own children as entries. For example, two stores are
				// written with count 2 and indices 0 and 1.
				boolean isBioLib = Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE;
	     		if(isBioLib){
					privateSubList = subDataSet.getSubList();
					outSbXml.append(String.format(BGChanger.decryptString(""), subDataSet.getKey()));
					outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), Integer.valueOf(privateSubList.size())));
					for (int subNo = 0 ; subNo < privateSubList.size(); subNo++) {
						DataSet store = privateSubList.get(subNo);
						outSbXml.append(String.format(BGChanger.decryptString(""), subNo));
						outSbXml.append(SHBSharedPlatform.decodeString(""));
						for (DataSet data : store.getSubList()) {
							outSbXml.append(String.format(BGChanger.decryptString(""), data.getKey(), StringUtil.convertNetworkString(data.getString()), strAttribute(data.getAttribute())));
						}
						outSbXml.append(SHBSharedPlatform.decodeString(""));
						outSbXml.append(String.format(BGChanger.decryptString("")));
					}
					outSbXml.append(BGChanger.decryptString(""));
					outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), subDataSet.getKey()));
				} else if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
					outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), subDataSet.getKey()));

					bizSubList = subDataSet.getSubList();
					outSbXml.append(String.format(BGChanger.decryptString(""), Integer.valueOf(bizSubList.size())));
					for (int subCount = 0; subCount < bizSubList.size(); subCount++) {
						DataSet store = bizSubList.get(subCount);
						outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), Integer.valueOf(subCount)));
						outSbXml.append(String.format(BGChanger.decryptString(""), sPrefix, key, StringUtil.notNullString(store.getKey(), "")));
						for (DataSet data : store.getSubList()) {
							outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), data.getKey(), StringUtil.convertNetworkString(data.getString()), strAttribute(data.getAttribute())));
						}
						outSbXml.append(String.format(BGChanger.decryptString(""), sPrefix, key, StringUtil.notNullString(store.getKey(), "")));
						outSbXml.append(String.format(SHBSharedPlatform.decodeString("")));
					}
					outSbXml.append(SHBSharedPlatform.decodeString(""));
					outSbXml.append(String.format(BGChanger.decryptString(""), subDataSet.getKey()));
				}
			}
			// Flags record whether the caller already supplied a device, version or channel entry.
			// Biz mode checks only the device key, so version and channel defaults are never added
			// there.
			if (Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE) {
				String deviceType = DEVICE_KEY;
				if (deviceType.equals(subDataSet.getKey())) {
					isDeviceType = true;
				}
				String versionType = VERSION_KEY;
				if (versionType.equals(subDataSet.getKey())) {
					isVersionType = true;
				}
				String channelKbn = COM_CHANNEL_KBN_KEY;
				if (channelKbn.equals(subDataSet.getKey())) {
					isChannelType = true;
				}
			} else if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
				String deviceType = DEVICE_BIZ_KEY;
				if (deviceType.equals(subDataSet.getKey())) {
					isDeviceType = true;
				}
			}
		}
		// The children are removed after serialization, so the same DataSet cannot be regenerated
		// with its payload; callers must rebuild it.
		alSubList.clear();
		  // A default device entry is appended only when no child used the device key. For
		  // example, children keyed DEVICE_KEY and VERSION_KEY in private mode get only the
		  // channel default, and only if COM_CHANNEL_KBN is non-empty.
		  if(!isDeviceType){
              if(Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ){
                  outSbXml.append(String.format(SHBSharedPlatform.decodeString(""),DEVICE_BIZ_KEY,DEVICE_BIZ_TYPE));
              }else{
                  outSbXml.append(String.format(BGChanger.decryptString(""),DEVICE_KEY,DEVICE_TYPE));
              }
          }

          if(!isVersionType && Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE){
              outSbXml.append(String.format(SHBSharedPlatform.decodeString(""),VERSION_KEY,VERSION_VALUE));
          }

          if(!isChannelType && Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE && !StringUtil.isEmptyString(COM_CHANNEL_KBN)){
              outSbXml.append(String.format(BGChanger.decryptString(""),COM_CHANNEL_KBN_KEY,COM_CHANNEL_KBN));
          }

		outSbXml.append(SHBSharedPlatform.decodeString(""));
		if (keyWord != null) {
			outSbXml.append(String.format(BGChanger.decryptString(""), keyWord));
		} else {
			outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), requestKey));
		}
		String resultXml = outSbXml.toString();
		// An unsupported charset leaves the text unencoded and only prints the stack trace, so the
		// caller cannot distinguish the two results.
		try {
			resultXml = URLEncoder.encode(resultXml, charset);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultXml;
	}

	/**
	 * Renders a map as repeated name/value pairs. Values pass through convertNetworkString but
	 * names do not, and order follows HashMap iteration, not insertion order.
	 */
	public String strAttribute(HashMap<String, String> hm) {
		if (hm == null) {
			return "";
		}
		Iterator<String> iter = hm.keySet().iterator();
		StringBuffer ret = new StringBuffer();
		while (iter.hasNext()) {
			String key = iter.next();
			String value = hm.get(key);
			ret.append(SHBSharedPlatform.decodeString("") + key + BGChanger.decryptString(""));
			ret.append(SHBSharedPlatform.decodeString("") + StringUtil.convertNetworkString(value) + BGChanger.decryptString(""));
		}
		return ret.toString();
	}

	/**
	 * generateHttp - 하위 항목의 값을 URL 인코딩하여 이어 붙임. DataSet이 아니면 toString() 반환.
	 */
	public String generateHttp(Object object, String enc) {
		// A non-DataSet argument is returned as its toString().
		if (!(object instanceof DataSet))
			return object.toString();
		DataSet dataSet = (DataSet) object;
		if (dataSet == null)
			return "";
		ArrayList alSubList = dataSet.getSubList();
		if (alSubList == null)
			return "";
		StringBuffer outSbXml = new StringBuffer();

		for (int nCount = 0; nCount < alSubList.size(); nCount++) {
			DataSet subDataSet = (DataSet) alSubList.get(nCount);

			// The separator goes only between pairs: the first child sees an empty buffer, so
			// three children produce two separators.
			if (outSbXml.toString().length() > 0) {
				outSbXml.append(BGChanger.decryptString(""));
			}
			String value = "";

			// Only values are URL-encoded, and per child. If encoding fails, the raw value is used
			// rather than aborting.
			try {
				value = URLEncoder.encode(subDataSet.getString(), enc);
			} catch (Exception e) {
				value = subDataSet.getString();
			}
			outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), subDataSet.getKey(), value));
		}
		return outSbXml.toString();
	}

	/**
	 * generate - keyWord 없이 생성.
	 */
	public String generate(Object object, String enc) {
		return generate(object, enc, null);
	}

	/**
	 * Any LIB_TYPE other than biz, including unknown ones, falls back to the default prefixes.
	 */
	public String getRPrefix(){
	    if(Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ){
	        return REQ_R_BIZ_DEFAULT_PREFIX;
	    }else{
	        return REQ_R_DEFAULT_PREFIX;
	    }
	}
	public String getSPrefix() {
	    if(Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ){
	        return REQ_S_BIZ_DEFAULT_PREFIX;
	    }else{
	        return REQ_S_DEFAULT_PREFIX;
	    }
	}

	/**
	 * Builds a single-level task request. The header carries the DataSet key, or a decoded
	 * fallback when the key is null, plus the given prefix and key, and the language only when
	 * Constants.language is set.
	 */
	public String generateTaskAction(DataSet reqDataSet, String sPrefix, String sKey, String enc) {
		StringBuffer outSbXml = new StringBuffer();
		if (StringUtil.isEmptyString(Constants.language)) {
			outSbXml.append(String.format(BGChanger.decryptString(""),
					StringUtil.notNullString(reqDataSet.getKey(), SHBSharedPlatform.decodeString("")), sPrefix, sKey));
		} else {
			outSbXml.append(String.format(BGChanger.decryptString(""),
					StringUtil.notNullString(reqDataSet.getKey(), SHBSharedPlatform.decodeString("")), sPrefix, sKey,
					Constants.language));
		}
		boolean isDeviceType = false;
		boolean isVersionType = false;
		boolean isChannelType = false;

		ArrayList<DataSet> alSubList = reqDataSet.getSubList();
		// Unlike generate, a null child list is tolerated here, and nested children are not
		// descended; each child becomes one entry.
		for (int nCount = 0; alSubList != null && nCount < alSubList.size(); nCount++) {
			DataSet subDataSet = alSubList.get(nCount);
			// Children with an empty value use a template without a value slot, so no empty value
			// is written.
			if (StringUtil.isEmptyString(subDataSet.getString())) {
				outSbXml.append(String.format(BGChanger.decryptString(""), subDataSet.getKey(),
						strAttribute(subDataSet.getAttribute())));
			} else {
				outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), subDataSet.getKey(),
						StringUtil.convertNetworkString(subDataSet.getString()), strAttribute(subDataSet.getAttribute())));
			}
			if (Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE) {
				String deviceType = DEVICE_KEY;
				if (deviceType.equals(subDataSet.getKey())) {
					isDeviceType = true;
				}
				String versionType = VERSION_KEY;
				if (versionType.equals(subDataSet.getKey())) {
					isVersionType = true;
				}
				String channelKbn = COM_CHANNEL_KBN_KEY;
				if (channelKbn.equals(subDataSet.getKey())) {
					isChannelType = true;
				}
			} else if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
				String deviceType = DEVICE_BIZ_KEY;
				if (deviceType.equals(subDataSet.getKey())) {
					isDeviceType = true;
				}
			}
		}
		if (!isDeviceType) {
			if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
				outSbXml.append(String.format(BGChanger.decryptString(""), DEVICE_BIZ_KEY, DEVICE_BIZ_TYPE));
			} else {
				outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), DEVICE_KEY, DEVICE_TYPE));
			}
		}

		if (!isVersionType && Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE) {
			outSbXml.append(String.format(BGChanger.decryptString(""), VERSION_KEY, VERSION_VALUE));
		}

		if (!isChannelType && Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE && !StringUtil.isEmptyString(COM_CHANNEL_KBN)) {
			outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), COM_CHANNEL_KBN_KEY, COM_CHANNEL_KBN));
		}

		// Clears the caller's children as generate does, leaving the DataSet empty after the call.
		if (alSubList != null) {
			alSubList.clear();
		}
		outSbXml.append(String.format(BGChanger.decryptString(""), StringUtil.notNullString(reqDataSet.getKey(),
				SHBSharedPlatform.decodeString(""))));
		String resultXml = outSbXml.toString();
		try {
			resultXml = URLEncoder.encode(resultXml, enc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The leading decoded text is added after URL encoding, so it is not encoded itself.
		return BGChanger.decryptString("") + resultXml;
	}

	/**
	 * DataSet과 하위 DataSet을 재귀적으로 문자열로 변환.
	 */
	private String strXmlMultiDataSet(DataSet dataSet) {
		// Writes an opening with the key, attributes minus the names strMultiAttribute skips, and
		// the null-safe converted value. It then recurses depth-first into each child before
		// closing with the same key, so nesting depth follows the tree.
		StringBuffer outSbXml = new StringBuffer();
		outSbXml.append(String.format(BGChanger.decryptString(""), dataSet.getKey()));
		outSbXml.append(strMultiAttribute(dataSet.getAttribute()));
		outSbXml.append(String.format(SHBSharedPlatform.decodeString(""),
				StringUtil.convertNetworkString(StringUtil.notNullString(dataSet.getString()))));
		if (!dataSet.isEmptySubList()) {
			for (DataSet ds : dataSet.getSubList()) {
				outSbXml.append(strXmlMultiDataSet(ds));
			}
		}
		outSbXml.append(String.format(BGChanger.decryptString(""), dataSet.getKey()));
		return outSbXml.toString();
	}

	public String generateMultiServiceForBio(ArrayList<DataSet> services, String enc, String callName, String KeyWord){
		StringBuffer outSbXml = new StringBuffer();
		// Counted wrapper: the header holds services.size(), and each service is written with its
		// zero-based index before its body.
		outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), Integer.valueOf(services.size())));
		for (int i = 0; i < services.size(); i++) {
			DataSet dataSet = services.get(i);
			outSbXml.append(String.format(BGChanger.decryptString(""), Integer.valueOf(i)));
			outSbXml.append(strXmlMultiDataSetForBio(dataSet, callName, KeyWord));
			outSbXml.append(SHBSharedPlatform.decodeString(""));
		}
		outSbXml.append(BGChanger.decryptString(""));

		// The unencoded body is logged at error level before encoding.
		log.error(SHBSharedPlatform.decodeString(""));
		log.error(outSbXml.toString());
		log.error(BGChanger.decryptString(""));

		String resultXml;
		try {
			resultXml = URLEncoder.encode(outSbXml.toString(), enc);
		} catch (UnsupportedEncodingException e) {
			resultXml = outSbXml.toString();
		}
		// The leading decoded text is prepended after encoding; on UnsupportedEncodingException
		// the unencoded body is used instead.
		return SHBSharedPlatform.decodeString("") + resultXml;
	}

	/**
	 * Like strXmlMultiDataSet for the top node, but callName and KeyWord are appended as extra
	 * entries after the children. The children use the plain recursive form, so only the top node
	 * carries them.
	 */
	private String strXmlMultiDataSetForBio(DataSet dataSet, String callName, String KeyWord) {
		StringBuffer outSbXml = new StringBuffer();
		outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), dataSet.getKey()));
		outSbXml.append(strMultiAttribute(dataSet.getAttribute()));
		outSbXml.append(String.format(BGChanger.decryptString(""), StringUtil.convertNetworkString(StringUtil.notNullString(dataSet.getString()))));
		if (!dataSet.isEmptySubList()) {
			for (DataSet ds : dataSet.getSubList()) {
				outSbXml.append(strXmlMultiDataSet(ds));
			}
		}
		outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), BGChanger.decryptString(""), callName));
		outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), BGChanger.decryptString(""), KeyWord));

		outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), dataSet.getKey()));

		return outSbXml.toString();
	}

	/**
	 * Variant whose header also carries sPrefix and sKey besides the count. Unlike the
	 * two-argument overload, it does not log the body.
	 */
	public String generateMultiService(ArrayList<DataSet> services, String sPrefix, String sKey, String enc) {
		StringBuffer outSbXml = new StringBuffer();
		outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), Integer.valueOf(services.size()), sPrefix,
				sKey));
		for (int i = 0; i < services.size(); i++) {
			DataSet dataSet = services.get(i);
			outSbXml.append(String.format(BGChanger.decryptString(""), Integer.valueOf(i)));
			outSbXml.append(strXmlMultiDataSet(dataSet));
			outSbXml.append(SHBSharedPlatform.decodeString(""));
		}
		outSbXml.append(BGChanger.decryptString(""));
		String resultXml;
		try {
			resultXml = URLEncoder.encode(outSbXml.toString(), enc);
		} catch (UnsupportedEncodingException e) {
			resultXml = outSbXml.toString();
		}
		return SHBSharedPlatform.decodeString("") + resultXml;
	}

	/**
	 * Same counted layout without prefix and key in the header; it logs the unencoded body before
	 * encoding.
	 */
	public String generateMultiService(ArrayList<DataSet> services, String enc) {
		StringBuffer outSbXml = new StringBuffer();
		outSbXml.append(String.format(SHBSharedPlatform.decodeString(""), Integer.valueOf(services.size())));
		for (int i = 0; i < services.size(); i++) {
			DataSet dataSet = services.get(i);
			outSbXml.append(String.format(BGChanger.decryptString(""), Integer.valueOf(i)));
			outSbXml.append(strXmlMultiDataSet(dataSet));
			outSbXml.append(SHBSharedPlatform.decodeString(""));
		}
		outSbXml.append(BGChanger.decryptString(""));

		log.error(SHBSharedPlatform.decodeString(""));
		log.error(outSbXml.toString());
		log.error(BGChanger.decryptString(""));

		String resultXml;
		try {
			resultXml = URLEncoder.encode(outSbXml.toString(), enc);
		} catch (UnsupportedEncodingException e) {
			resultXml = outSbXml.toString();
		}
		return SHBSharedPlatform.decodeString("") + resultXml;
	}

	/**
	 * Copies the current element's attributes. If two attributes share a name, the later one
	 * overwrites the earlier in the map.
	 */
	public HashMap<String, String> getAttribsAll(XmlPullParser xpp) {
		HashMap<String, String> h = new HashMap<String, String>();
		for (int i = 0; i < xpp.getAttributeCount(); i++)
			h.put(xpp.getAttributeName(i), xpp.getAttributeValue(i));
		return h;
	}

	/**
	 * Same pair format as strAttribute, except that three attribute names are skipped, so those
	 * attributes never reach multi-service output.
	 */
	public String strMultiAttribute(HashMap<String, String> hm) {
		if (hm == null) {
			return "";
		}
		Iterator<String> iter = hm.keySet().iterator();
		StringBuffer ret = new StringBuffer();
		while (iter.hasNext()) {
			String key = iter.next();
			if (BGChanger.decryptString("").equals(key) || SHBSharedPlatform.decodeString("").equals(key)
					|| BGChanger.decryptString("").equals(key))
				continue;
			else {
				String value = hm.get(key);
				ret.append(SHBSharedPlatform.decodeString("") + key + BGChanger.decryptString(""));
				ret.append(SHBSharedPlatform.decodeString("") + StringUtil.convertNetworkString(value) + BGChanger.decryptString(""));
			}
		}
		return ret.toString();
	}
}
