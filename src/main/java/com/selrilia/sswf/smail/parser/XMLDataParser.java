/*
 * Builds a DataSet tree from XML text with a pull parser. parse keeps stacks of open tag names,
 * text values and attributes, indexed by depth. When a tag closes it becomes a DataSet, adopts any
 * children buffered at the next depth, and is itself buffered at its own depth until its parent
 * closes. The closed depth-zero element becomes the result, and empty leaf values are then filled
 * from a named attribute. The static helpers map null and blank strings to defaults.
 */
package com.selrilia.sswf.smail.parser;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.Util.UtilMethod;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLDataParser implements DataParser {
    public String stringXml;
    /**
     * Holds the result of the last parse. It is overwritten only when a depth-zero element closes,
     * so a blank input leaves the previous value in place.
     */
    public DataSet dataSet;

	public XMLDataParser(){
		stringXml = null;
		dataSet = null;
	}

	public DataSet parse(Object object)
		throws Exception
	{
		// A null argument throws NullPointerException here, while blank text returns null.
		stringXml = object.toString();
		if(isEmptyString(stringXml))
			return null;
		try{
			SHSPLog.e(SBCertUtil.decodeXorString(""), UtilMethod.decodeXorString(""));
			XmlPullParser parser = getParser(stringXml);
			int eventType = parser.getEventType();
			ArrayList<String> tagsList = new ArrayList();
			ArrayList<String> valuesList = new ArrayList();
            ArrayList<HashMap<String, String>> attribsList = new ArrayList<>();
			// Depth of the innermost open tag, -1 before the root opens. Index i of the three
			// stacks holds the tag open at depth i.
			int nestLevel = -1;
			// Depth of the element closed most recently. When it is deeper than the element now
			// closing, the elements buffered at that depth are this element's children.
			int levelCnt = -1;
			HashMap<Integer, ArrayList<DataSet>> childsMap = new HashMap<>();
			parseLoop:
			while(true){
				eventType = parser.next();
				DataSet tDataSet;
				switch(eventType){
                    case XmlPullParser.START_TAG:
                        nestLevel++;
                        tagsList.add(parser.getName());
                        attribsList.add(getAttribsAll(parser));
                        valuesList.add("");
                        break;
                    case XmlPullParser.TEXT:
                        // Overwrites rather than appends, so text interrupted by a child element
                        // keeps only its last piece.
                        valuesList.set(nestLevel, parser.getText());
                        break;
                    case XmlPullParser.END_TAG:
                        tDataSet = new DataSet();
                        tDataSet.setKey(tagsList.get(nestLevel));
                        tDataSet.setString(valuesList.get(nestLevel));
                        // The key path is built before the pop, so it ends with this element's own
                        // name.
                        tDataSet.setKeyPath(createAllTagName(tagsList));
                        tDataSet.setAttribute(attribsList.get(nestLevel));
                        tDataSet.setDepth(nestLevel);
                        tagsList.remove(nestLevel);
                        valuesList.remove(nestLevel);
                        attribsList.remove(nestLevel);
                        // Example: in <a><b/><c/></a>, b and c close at depth 1 and are buffered
                        // together. When a closes at depth 0, levelCnt is 1, so both become a's
                        // children and the depth-1 buffer is removed.
                        ArrayList<DataSet> childs = childsMap.get(nestLevel);
                        if (childs == null) {
                            childs = new ArrayList<>();
                        }
                        childs.add(tDataSet);
                        childsMap.put(nestLevel, childs);
                        if (levelCnt > nestLevel) {
                            childs = childsMap.get(levelCnt);
                            if (childs != null) {
                                for (int i = 0; i < childs.size(); i++) {
                                    tDataSet.addData(childs.get(i));
                                }
                                childsMap.remove(levelCnt);
                            }
                        }
                        if (nestLevel == 0) {
                            dataSet = tDataSet;
                        }
                        levelCnt = nestLevel;
                        nestLevel--;
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        SHSPLog.e(SBCertUtil.decodeXorString(""), UtilMethod.decodeXorString(""));
                        break parseLoop;
				}
			}
		}catch(XmlPullParserException e){
			SHSPLog.e(SBCertUtil.decodeXorString(""), UtilMethod.decodeXorString("") + e + SBCertUtil.decodeXorString(""));
			throw e;
		}
		catch(Exception e){
			SHSPLog.e(UtilMethod.decodeXorString(""), SBCertUtil.decodeXorString("") + e + UtilMethod.decodeXorString(""));
			throw e;
		}
		// Post-pass that fills blank leaf values from an attribute.
		changeAttrValue(dataSet);
		return dataSet;
	}

	/**
	 * Joins the open tag names from root to innermost with a decoded separator. An empty list
	 * gives an empty string.
	 */
	public String createAllTagName(ArrayList<String> tagArr){
		String label = "";
		for (int i = 0; i < tagArr.size(); i++) {
			if(label.length() > 0)
				label = label + UtilMethod.decodeXorString("");
			label = label + tagArr.get(i);
		}

		return label;
	}

	public XmlPullParser getParser(String xmlStr) throws Exception{

		String tXmlStr = xmlStr;
		// If either decoded marker appears after position 0, everything up to and including the
		// first '>' is dropped before parsing. A marker at position 0 does not trigger this.
		if(tXmlStr.indexOf(SBCertUtil.decodeXorString("")) > 0 || tXmlStr.indexOf(UtilMethod.decodeXorString("")) > 0){
			tXmlStr = xmlStr.substring(tXmlStr.indexOf('>') + 1);
		}

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			// With namespace processing on, getName returns local names, so prefixes do not appear
			// in keys or key paths.
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(tXmlStr));

			return parser;
		} catch (XmlPullParserException e) {
			throw e;
		}
	}

	/**
	 * Only leaves change: a leaf with blank text takes the value of the attribute named by the
	 * decoded key if that value is not blank. Inner nodes just recurse.
	 */
	private void changeAttrValue(DataSet dataSet){
		if(dataSet.isEmptySubList()){
			String attrString = dataSet.getAttribute(SBCertUtil.decodeXorString(""));
			if(isEmptyString(attrString) == false &&
					   isEmptyString(dataSet.getString()) == true){
				dataSet.setString(attrString);
				return;
			}
		}else{
			for(DataSet tDataSet : dataSet.getSubList()){
				changeAttrValue(tDataSet);
			}
		}
	}

	public static Object notNullObject(Object obj)
	{
		if(obj == null)
			return "";
		else
			return obj;
	}

	public static String notNullString(Object object)
	{
		if(object == null)
			return "";
		else
			return object.toString();
	}

	public static String notNullString(String string)
	{
		if(string == null)
			return "";
		else
			return string;
	}

	/**
	 * Falls back to defString when the value is null or exactly empty. Whitespace-only text is
	 * returned unchanged.
	 */
	public static String notNullString(Object object, String defString)
	{
		String string = notNullString(object);
		if(string.equals(""))
			return defString;
		else
			return string;
	}

	public static String notNullString(String string, String defString)
	{
		String value = notNullString(string);
		if(value.equals(""))
			return defString;
		else
			return value;
	}

	public static boolean isEmptyString(String string)
	{
		// True for null, empty, whitespace-only text or text equal to a decoded marker. The null
		// case matches the first test, so trim() is never reached with null.
		if(notNullString(string).equals("") || notNullString(string).equals(UtilMethod.decodeXorString("")) || notNullString(string).equals(null) || string.trim().length() == 0)
			return true;
		else
			return false;
	}

	/**
	 * Meaningful only while the parser is on a START_TAG. Maps each attribute name to its value in
	 * a new map.
	 */
	public HashMap<String, String> getAttribsAll(XmlPullParser parser){
		int i = 0;
		HashMap attribs = new HashMap();
		for(i = 0; i < parser.getAttributeCount(); i++){
			String key = parser.getAttributeName(i);
			String value = parser.getAttributeValue(i);
			attribs.put(key, value);
		}
		return attribs;
	}
}
