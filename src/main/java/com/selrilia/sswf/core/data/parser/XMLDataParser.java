/*
 * Builds a DataSet tree from an XML string with a pull parser. parse keeps three parallel lists,
 * indexed by depth, for tag names, text and attributes. On each end tag it turns the top entry
 * into a DataSet and parks it in rootList under its depth until its parent closes and adopts it.
 * The closed root node is stored in the inherited dataSet field, and changeAttrValue then fills
 * empty leaf values from one attribute. getParser trims a leading tag when needed, and
 * createAllTagName supplies each node's joined tag path.
 */
package com.selrilia.sswf.core.data.parser;

import com.package_.StringDecoder;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLDataParser extends DataParser {

	@Override
	public DataSet parse(Object data) throws Exception {
		// An empty input returns null before any parsing or timing starts.
		stringXml = data.toString();
		if (StringUtil.isEmptyString(stringXml)) {
			return null;
		}

		try {
			log.startPerformance();
			XmlPullParser xpp = getParser(stringXml);
			int eventType = xpp.getEventType();

			ArrayList<String> keyList = new ArrayList<String>();
			ArrayList<String> valueList = new ArrayList<String>();
			ArrayList<HashMap<String, String>> attributeList = new ArrayList<HashMap<String, String>>();
			HashMap<Integer, ArrayList<DataSet>> rootList = new HashMap<Integer, ArrayList<DataSet>>();
			String key = null;
			// depth is the index of the open element in the three lists; beforeDepth is the depth
			// of the element closed last, which shows when a parent closes after its children.
			int depth = -1;
			int beforeDepth = -1;

			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					key = xpp.getName();
					depth++;
					keyList.add(key);
					attributeList.add(getAttribsAll(xpp));
					valueList.add("");
					break;

				case XmlPullParser.TEXT:
					// Later text at the same depth replaces earlier text, so whitespace after a
					// child's end tag overwrites the parent's value.
					valueList.set(depth, xpp.getText());
					break;

				case XmlPullParser.END_TAG:
					DataSet dataSet = new DataSet();
					dataSet.setKey(keyList.get(depth));
					dataSet.setString(valueList.get(depth));
					// The path is built before the pop, so it ends with this element's own name.
					dataSet.setKeyPath(createAllTagName(keyList));
					dataSet.setAttribute(attributeList.get(depth));
					dataSet.setDepth(depth);

					keyList.remove(depth);
					valueList.remove(depth);
					attributeList.remove(depth);

					ArrayList<DataSet> arrList = rootList.get(depth);
					if (arrList == null) {
						arrList = new ArrayList<DataSet>();
					}
					arrList.add(dataSet);
					rootList.put(depth, arrList);

					// Trace for <a><b>1</b><c>2</c></a>: b and c close at depth 1 and collect in
					// rootList[1]. When a closes at depth 0, beforeDepth is 1, so both become
					// children of a and the depth-1 list is removed.
					if (beforeDepth > depth) {
						ArrayList<DataSet> childList = rootList.get(beforeDepth);
						if (childList != null) {
							for (int i = 0; i < childList.size(); i++) {
								dataSet.addData(childList.get(i));
							}
							rootList.remove(beforeDepth);
						}
					}

					// Only the end tag of a depth-0 element sets the result returned below.
					if (depth == 0) {
						this.dataSet = dataSet;
					}
					beforeDepth = depth;
					depth--;
					break;
				}
				eventType = xpp.next();
			}
			log.endPerformance(StringDecoder.decode(""));
		} catch (XmlPullParserException xppe) {
			log.error(xppe);
			throw xppe;
		} catch (Exception e) {
			log.error(e);
			throw e;
		}

		// This works on the field set at depth 0, not on the node local to the loop.
		changeAttrValue(dataSet);

		return dataSet;
	}

	@Override
	public HashMap<String, String> getAttribsAll(XmlPullParser xpp) {
		HashMap<String, String> hm = new HashMap<String, String>();
		for (int i = 0; i < xpp.getAttributeCount(); i++) {
			String name = xpp.getAttributeName(i);
			String value = xpp.getAttributeValue(i);
			hm.put(name, value);
		}
		return hm;
	}

	/*
	 * 사용자 정의 태그의 전체 경로를 다 묶어서 보여준다
	 */
	public String createAllTagName(ArrayList<String> keyList) {
		String allTagName = "";
		for (int i = 0; i < keyList.size(); i++) {
			if (allTagName.length() > 0) {
				allTagName = allTagName + SPAutoDrop.separator("");
			}
			allTagName = allTagName + keyList.get(i);
		}
		return allTagName;
	}

	public XmlPullParser getParser(String strXml) throws Exception {
		// When either marker appears after the first character, everything up to and including the
		// first '>' is cut, which drops one leading tag.
		if (strXml.indexOf(StringDecoder.decode("")) > 0 || strXml.indexOf(SPAutoDrop.separator("")) > 0) {
			strXml = strXml.substring(strXml.indexOf('>') + 1);
		}

		try {
			XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
			parserCreator.setNamespaceAware(true);
			XmlPullParser parser = parserCreator.newPullParser();
			parser.setInput(new StringReader(strXml));
			return parser;
		} catch (XmlPullParserException e) {
			throw e;
		}
	}

	/**
	 * value 공백이면, attr 값으로 바꿔주는 메소드
	 */
	private void changeAttrValue(DataSet srcList) {
		// Recursion changes only leaves, never a parent's value. A leaf with empty text takes the
		// named attribute's value when that attribute is non-empty.
		if (srcList.isEmptySubList()) {
			String attrVal = srcList.getAttribute(StringDecoder.decode(""));
			if (!StringUtil.isEmptyString(attrVal) && StringUtil.isEmptyString(srcList.getString())) {
				srcList.setString(attrVal);
			}
		} else {
			List<DataSet> subList = srcList.getSubList();
			for (DataSet dataSet : subList) {
				changeAttrValue(dataSet);
			}
		}
	}
}
