/*
 * Holds a tree of named nodes, each with an optional text value, an attribute map and an ordered
 * child list, and converts that tree to and from JSON, Android intent extras and XML-style text.
 * The builders setData, addData and removeData change only the direct children of the node they
 * are called on. getData looks at the node itself and its direct children, while findData and the
 * key-path lookups search the whole subtree depth first. Every serialiser walks children in list
 * order and writes a node's own text only when it has no children. Key paths are matched only
 * against values given through setKeyPath or copied by clone; nothing here computes them.
 */
package com.selrilia.sswf.core.data;

import android.content.Intent;
import android.os.Bundle;

import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Every recursive walk here (searches, XML output, logging, clone) assumes the children form a
 * tree; a child list that reaches back to an ancestor would recurse without end.
 */
public class DataSet implements Serializable {
    private static final long serialVersionUID = 4539750938243889042L;
    /**
     * Created on the first setAttribute(String, String) call, so a node without attributes keeps
     * this null and every reader checks for that.
     */
    private HashMap<String, String> attribute;
    /**
     * Only stored, returned and copied by clone; no method here derives or reads it.
     */
    private int depth;
    private String key;
    private String keyPath;
    private String string;
    /**
     * Starts non-null, but setSubList can store null, so each method either checks for null or
     * recreates the list before adding.
     */
    private ArrayList<DataSet> subList = new ArrayList();

    public DataSet(String key, String string) {
        this.key = key;
        this.string = string;
    }

    public DataSet(String key) {
        this.key = key;
    }

    /**
     * A data set holding the JSON object's members: texts and numbers as values, objects as child data sets and
     * arrays as one child data set per object element, each child under the member's name.
     */
    public DataSet(org.json.JSONObject json) {
        // The no-argument constructor does nothing, so the key stays null and only the field
        // initialiser's empty child list is set up.
        this();
        // A null object yields a node with no children instead of failing.
        for (java.util.Iterator<String> keys = json == null ? java.util.Collections.<String>emptyIterator() : json.keys(); keys.hasNext();) {
            String name = keys.next();
            Object value = json.opt(name);
            if (value instanceof org.json.JSONObject) {
                DataSet child = new DataSet((org.json.JSONObject) value);
                child.setKey(name);
                addData(child);
            } else if (value instanceof org.json.JSONArray) {
                org.json.JSONArray array = (org.json.JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    // Array elements that are not objects (texts, numbers, nested arrays) are
                    // dropped, and an empty array adds nothing. A one-element array therefore
                    // comes back from toJSONObject as a plain object member, not as an array.
                    if (array.opt(i) instanceof org.json.JSONObject) {
                        DataSet child = new DataSet(array.optJSONObject(i));
                        child.setKey(name);
                        addData(child);
                    }
                }
            } else if (value != null && value != org.json.JSONObject.NULL) {
                // Booleans pass this branch too and become "true" or "false"; numbers keep their
                // text form, e.g. 1.5 becomes "1.5". JSONObject.NULL members are skipped, so null
                // members disappear.
                setData(name, String.valueOf(value));
            }
        }
    }

    /**
     * The JSON object of this data set: each child with a value as a text member, each child with children as an
     * object member (children under one name more than once as an array of objects).
     */
    public org.json.JSONObject toJSONObject() {
        org.json.JSONObject json = new org.json.JSONObject();
        if (subList == null) {
            return json;
        }
        try {
            for (DataSet child : subList) {
                // A child with a null key is written under the empty name, so several such
                // children merge into one array there.
                String name = child.getKey() == null ? "" : child.getKey();
                // Attributes are not written, and a child that has children loses its own text
                // value.
                Object value = child.isEmptySubList() ? (child.getString() == null ? "" : child.getString()) : child.toJSONObject();
                // Repeated names build up an array. For children a="1", a="2", a="3", the first
                // put stores "1", the second wraps it as ["1","2"], and the third appends to give
                // ["1","2","3"]. Values are only texts or objects, so an earlier value is never
                // already an array.
                if (!json.has(name)) {
                    json.put(name, value);
                } else {
                    Object before = json.get(name);
                    org.json.JSONArray array = before instanceof org.json.JSONArray ? (org.json.JSONArray) before
                            : new org.json.JSONArray().put(before);
                    json.put(name, array.put(value));
                }
            }
        } catch (org.json.JSONException e) {
            // names are plain texts: put does not fail
        }
        return json;
    }

    public DataSet(Intent intent) {
        // The key field has no initialiser, so this always sets the root key to "". A null intent
        // makes initIntent throw a NullPointerException.
        if (this.key == null) {
            this.key = "";
        }
        initIntent(intent);
    }

    public DataSet() {
    }

    public String getString(String name) {
        DataSet data = getData(name);
        return data == null ? null : data.getString();
    }

    /**
     * Returns this node when its own non-empty key equals the name; otherwise it returns the first
     * direct child with that key. Grandchildren are not searched (findData does that), and a null
     * name gives null.
     */
    public DataSet getData(String name) {
        if (!(name == null || this.subList == null)) {
            if (!StringUtil.isEmptyString(this.key) && this.key.equals(name)) {
                return this;
            }
            Iterator it = this.subList.iterator();
            while (it.hasNext()) {
                DataSet child = (DataSet) it.next();
                if (name.equals(child.getKey())) {
                    return child;
                }
            }
        }
        return null;
    }

    public String findString(String name) {
        DataSet found = findData(name);
        return found == null ? null : found.getString();
    }

    public DataSet findData(String name) {
        return findData(this, name);
    }

    // Depth-first search for the first node whose key matches
    private DataSet findData(DataSet root, String name) {
        // The root is tested before its children, so asking for the node's own key returns the
        // node itself, and among equal keys the first in pre-order wins.
        if (!(root == null || name == null)) {
            if (name.equals(root.getKey())) {
                return root;
            }
            if (!(root.getSubList() == null || root.getSubList().isEmpty())) {
                Iterator it = root.getSubList().iterator();
                while (it.hasNext()) {
                    DataSet found = findData((DataSet) it.next(), name);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    public ArrayList<DataSet> getSubList() {
        return this.subList;
    }

    public void setSubList(ArrayList<DataSet> subList) {
        this.subList = subList;
    }

    public void removeAll() {
        if (this.subList != null) {
            this.subList.clear();
        }
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getChildCount() {
        return this.subList == null ? 0 : this.subList.size();
    }

    // Sets the value of the first child with this key and removes any further duplicates
    public void setData(String name, String value) {
        if (!StringUtil.isEmptyString(name)) {
            if (this.subList == null) {
                this.subList = new ArrayList();
            }
            // Example: children [a=1, b=2, a=3] with setData("a", "9") give [a=9, b=2]. The first
            // match keeps its place and a missing key is appended at the end.
            Iterator it = this.subList.iterator();
            boolean found = false;
            ArrayList duplicates = new ArrayList();
            while (it.hasNext()) {
                DataSet child = (DataSet) it.next();
                if (name.equals(child.getKey())) {
                    if (!found) {
                        found = true;
                        child.setString(value);
                    } else {
                        duplicates.add(child);
                    }
                }
            }
            if (!duplicates.isEmpty()) {
                // DataSet does not override equals, so removeAll drops exactly these instances and
                // not other children that only look alike.
                this.subList.removeAll(duplicates);
            }
            if (!found) {
                DataSet newChild = new DataSet(name, value);
                this.subList.add(newChild);
            }
        }
    }

    /**
     * Unlike the text version, this removes every direct child with the same key and appends the
     * given node at the end, so the replaced entry moves to the last position. A null node or an
     * empty key changes nothing.
     */
    public void setData(DataSet dataSet) {
        if (dataSet != null && !StringUtil.isEmptyString(dataSet.getKey())) {
            if (this.subList == null) {
                this.subList = new ArrayList();
            }
            String key = dataSet.getKey();
            ArrayList sameKey = new ArrayList();
            Iterator it = this.subList.iterator();
            while (it.hasNext()) {
                DataSet child = (DataSet) it.next();
                if (key.equals(child.getKey())) {
                    sameKey.add(child);
                }
            }
            if (!sameKey.isEmpty()) {
                this.subList.removeAll(sameKey);
            }
            this.subList.add(dataSet);
        }
    }

    public void removeData(DataSet dataSet) {
        if (!(dataSet == null || this.subList == null)) {
            // Matches by identity, since equals is not overridden, and removes only the first
            // occurrence.
            this.subList.remove(dataSet);
        }
    }

    /**
     * Adds without looking for an existing key, so duplicates are allowed; they are what
     * toJSONObject turns into arrays. Only a null name is refused.
     */
    public void addData(String name, String value) {
        if (name != null) {
            if (this.subList == null) {
                this.subList = new ArrayList();
            }
            this.subList.add(new DataSet(name, value));
        }
    }

    public void addData(DataSet dataSet) {
        if (dataSet != null) {
            if (this.subList == null) {
                this.subList = new ArrayList();
            }
            this.subList.add(dataSet);
        }
    }

    /**
     * Removes every direct child with that key; matches deeper in the tree stay.
     */
    public void removeData(String name) {
        if (!(name == null || this.subList == null)) {
            Iterator it = this.subList.iterator();
            ArrayList matches = new ArrayList();
            while (it.hasNext()) {
                DataSet child = (DataSet) it.next();
                if (name.equals(child.getKey())) {
                    matches.add(child);
                }
            }
            this.subList.removeAll(matches);
        }
    }

    public String getAttribute(String name) {
        if (name == null || this.attribute == null) {
            return null;
        }
        return this.attribute.get(name);
    }

    public void setAttribute(String name, String value) {
        if (this.attribute == null) {
            this.attribute = new HashMap();
        }
        // HashMap accepts null names and values, and a value set again under the same name
        // replaces the old one.
        this.attribute.put(name, value);
    }

    public String getAttribute(String dataKey, String attributeName) {
        DataSet data = getData(dataKey);
        return data == null ? null : data.getAttribute(attributeName);
    }

    public String findAttribute(String dataKey, String attributeName) {
        DataSet found = findData(dataKey);
        return found == null ? null : found.getAttribute(attributeName);
    }

    public String getStringKeyPath(String path) {
        DataSet found = findDataForKeyPath(this, path);
        return found != null ? found.getString() : null;
    }

    public DataSet getDataKeyPath(String path) {
        return findDataForKeyPath(this, path);
    }

    private ArrayList<DataSet> findListForKeyPath(DataSet root, String path) {
        ArrayList<DataSet> result = new ArrayList();
        if (!(root == null || path == null)) {
            if (path.equals(this.key)) {
                result.add(this);
                return result;
            }
            int i = 0;
            while (root.getSubList() != null && i < root.getSubList().size()) {
                DataSet child = root.getSubList().get(i);
                if (path.equals(child.getKeyPath())) {
                    result.add(child);
                } else if (!(child.getSubList() == null || child.getSubList().isEmpty())) {
                    for (DataSet grandChild : child.getSubList()) {
                        result.addAll(findListForKeyPath(grandChild, path));
                    }
                }
                i++;
            }
        }
        return result;
    }

    /**
     * Compares the path with keyPath, not key, so nodes whose keyPath was never set never match.
     * The search is pre-order and returns the first hit.
     */
    private DataSet findDataForKeyPath(DataSet root, String path) {
        if (!(root == null || path == null)) {
            if (path.equals(root.getKeyPath())) {
                return root;
            }
            if (!(root.getSubList() == null || root.getSubList().isEmpty())) {
                Iterator it = root.getSubList().iterator();
                while (it.hasNext()) {
                    DataSet found = findDataForKeyPath((DataSet) it.next(), path);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    public String getXMLString() {
        StringBuffer stringBuffer = new StringBuffer();
        generateXML(stringBuffer);
        return stringBuffer.toString();
    }

    /**
     * One buffer is shared through the recursion so the whole tree is appended in one pass. A node
     * with children writes only its tags and its children, never its own text.
     */
    private void generateXML(StringBuffer stringBuffer) {
        if (this.subList == null || this.subList.isEmpty()) {
            stringBuffer.append(printStartTag()).append(StringUtil.notNullString(this.string)).append(printEndTag());
            return;
        }
        stringBuffer.append(printStartTag());
        Iterator it = this.subList.iterator();
        while (it.hasNext()) {
            ((DataSet) it.next()).generateXML(stringBuffer);
        }
        stringBuffer.append(printEndTag());
    }

    public void printAllData() {
        // A new Logger is made for every node visited, and each tag goes out as its own debug
        // line, so a parent's start and end tags enclose its children's lines.
        Logger logger = new Logger(getClass(), Constants.LOG_LEVEL);
        if (this.subList == null || this.subList.isEmpty()) {
            logger.debug(new StringBuilder().append(printStartTag()).append(StringUtil.notNullString(this.string)).append(printEndTag()).toString());
            return;
        }
        logger.debug(printStartTag());
        for (int i = 0; i < this.subList.size(); i++) {
            this.subList.get(i).printAllData();
        }
        logger.debug(printEndTag());
    }

    public String getEscapeXMLString() {
        StringBuffer stringBuffer = new StringBuffer();
        generateEscapeXML(stringBuffer);
        return stringBuffer.toString();
    }

    /**
     * Escaping is applied to leaf text and attribute values only; keys and attribute names are
     * written as they are.
     */
    private void generateEscapeXML(StringBuffer stringBuffer) {
        if (this.subList == null || this.subList.isEmpty()) {
            stringBuffer.append(printEscapeStartTag()).append(escapeHtml(this.string)).append(printEscapeEndTag());
            return;
        }
        stringBuffer.append(printEscapeStartTag());
        Iterator it = this.subList.iterator();
        while (it.hasNext()) {
            ((DataSet) it.next()).generateEscapeXML(stringBuffer);
        }
        stringBuffer.append(printEscapeEndTag());
    }

    private String escapeHtml(String text) {
        // Each replace works on the output of the one before, so the order of the five
        // replacements decides how their results combine. A null text is first turned into a
        // non-null string, so this never returns null.
        return StringUtil.notNullString(text).replace(SBCertUtil.a(""), USIMResult.a("")).replace(SBCertUtil.a(""), USIMResult.a("")).replace(SBCertUtil.a(""), USIMResult.a("")).replace(SBCertUtil.a(""), USIMResult.a("")).replace(SBCertUtil.a(""), USIMResult.a(""));
    }

    private String printStartTag() {
        return SBCertUtil.a("") + this.key + printAttribute() + USIMResult.a("");
    }

    private String printAttribute() {
        String empty = "";
        if (this.attribute == null || this.attribute.isEmpty()) {
            return empty;
        }
        String result = empty;
        // Attributes come out in HashMap iteration order, not insertion order. Values are not
        // escaped here, and string concatenation writes a null value as "null".
        for (String name : this.attribute.keySet()) {
            String value = this.attribute.get(name);
            result = result + SBCertUtil.a("") + name + USIMResult.a("") + value + SBCertUtil.a("");
        }
        return result;
    }

    private String printEscapeAttribute() {
        String empty = "";
        if (this.attribute == null || this.attribute.isEmpty()) {
            return empty;
        }
        String result = empty;
        for (String name : this.attribute.keySet()) {
            String value = this.attribute.get(name);
            result = result + USIMResult.a("") + name + SBCertUtil.a("") + escapeHtml(value) + USIMResult.a("");
        }
        return result;
    }

    private String printEscapeStartTag() {
        return SBCertUtil.a("") + this.key + printEscapeAttribute() + USIMResult.a("");
    }

    private String printEscapeEndTag() {
        return SBCertUtil.a("") + this.key + USIMResult.a("");
    }

    private String printEndTag() {
        return SBCertUtil.a("") + this.key + USIMResult.a("");
    }

    public int getDepth() {
        return this.depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getString() {
        return this.string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getKeyPath() {
        return this.keyPath;
    }

    public void setKeyPath(String keyPath) {
        this.keyPath = keyPath;
    }

    public HashMap<String, String> getAttribute() {
        return this.attribute;
    }

    public void setAttribute(HashMap<String, String> attribute) {
        this.attribute = attribute;
    }

    // Decodes from the end, alternating XOR keys 29 and 83
    public static String decodeXorString(String encoded) {
        // The XOR parity is counted from the end, not the start. With length 3, indexes 2, 1, 0
        // use 29, 83, 29; with length 4, indexes 3, 2, 1, 0 use 29, 83, 29, 83. XOR is its own
        // inverse, so the same walk also encodes. A null argument throws a NullPointerException.
        int length = encoded.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (encoded.charAt(i) ^ 29);
            int next = i - 1;
            // Stops when the lowest index was handled with 29, which happens for odd lengths, so
            // the array is never written at index -1.
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (encoded.charAt(next) ^ 83);
        }
        return new String(chars);
    }

    public boolean isEmptySubList() {
        // A null child list counts as empty, which leads every caller to treat the node as a leaf.
        if (this.subList == null) {
            return true;
        }
        return this.subList.isEmpty();
    }

    // Copies the intent extras into this data set
    public void initIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String extraKey : extras.keySet()) {
                Object obj = extras.get(extraKey);
                // Only strings, Integer, Double, Float and Long are stored as text; Boolean,
                // Short, arrays and other Parcelables are skipped without notice.
                if (obj instanceof String) {
                    setData(extraKey, (String) obj);
                } else if ((obj instanceof Integer) || (obj instanceof Double) || (obj instanceof Float) || (obj instanceof Long)) {
                    setData(extraKey, String.valueOf(obj));
                } else if (obj instanceof DataSet) {
                    DataSet dataSet = (DataSet) obj;
                    // The incoming node is renamed to the extra's key, and setData(DataSet)
                    // replaces any child already under that name.
                    dataSet.setKey(extraKey);
                    setData(dataSet);
                } else if (obj instanceof Map) {
                    Map map = (Map) obj;
                    // Map entries are flattened into this level under their own keys and the
                    // extra's key is dropped, so a map key can overwrite another extra. A
                    // non-String map key fails with a ClassCastException in this loop.
                    for (String mapKey : (Set<String>) map.keySet()) {
                        setData(mapKey, String.valueOf(map.get(mapKey)));
                    }
                }
            }
        }
    }

    @Override
    public DataSet clone() {
        // Builds a new tree instead of calling super.clone, so the copy shares no child list or
        // attribute map with the source and can be changed independently.
        DataSet dataSet = new DataSet();
        if (this.attribute != null) {
            dataSet.setAttribute(new HashMap(this.attribute));
        }
        dataSet.setDepth(this.depth);
        if (this.key != null) {
            dataSet.setKey(new String(this.key));
        }
        if (this.keyPath != null) {
            dataSet.setKeyPath(new String(this.keyPath));
        }
        if (this.string != null) {
            dataSet.setString(new String(this.string));
        }
        if (this.subList != null) {
            ArrayList copies = new ArrayList();
            Iterator it = this.subList.iterator();
            while (it.hasNext()) {
                // Each child is cloned recursively, giving a full deep copy of the subtree.
                copies.add(((DataSet) it.next()).clone());
            }
            dataSet.setSubList(copies);
        }
        return dataSet;
    }

    public static String F(String s) {
        // Returns its argument unchanged.
        return s;
    }
}
