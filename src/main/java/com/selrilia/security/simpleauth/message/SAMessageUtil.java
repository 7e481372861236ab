/*
 * Converts between an object's public String fields and JSON text by reflection, dumps field names
 * and values for display, and reverses a per-character XOR used on the class's fixed strings.
 * getFieldInfo, parseJSONData and toJSON each read the declared fields of the object's own class.
 * Only when the superclass's simple name matches a fixed decoded name do they also read that
 * superclass's declared fields, and they read those first. No ancestor above the direct superclass
 * is ever visited. The class holds no state; JSON failures surface as SASimpleAuthMessageException
 * carrying ERR_PARSE_JSON or ERR_TO_JSON.
 */
package com.selrilia.security.simpleauth.message;

import com.selrilia.security.simpleauth.exception.SASimpleAuthMessageException;
import com.selrilia.security.simpleauth.tlv.SAErrsEnum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SAMessageUtil
{
    /**
     * obj must be non-null and its class must have a superclass, or getClass or getSimpleName
     * throws. Each field is read without setAccessible, so a field this class may not access
     * throws IllegalAccessException inside get.
     */
    public static String getFieldInfo(Object obj)
    {        
        Field fields[];
        StringBuffer sb = new StringBuffer();

        Class<?> classType = obj.getClass();
        Class<?> classParent = classType.getSuperclass();

        sb.append(decodeText("")).append(classType.getName()).append(decodeText(""));

        if (classParent.getSimpleName().equals(decodeText("")))
        {            
            fields = classParent.getDeclaredFields();

            for (Field field : fields)
            {
                sb.append(decodeText("") + field.getName() + decodeText("")).append(decodeText(""));

                // A failed read is swallowed, so the entry keeps its name and separators but has
                // no value, and the dump still completes.
                try
                {
                    sb.append(field.get(obj));
                }
                catch (Exception e)
                {
                }
                sb.append(decodeText(""));
            }
        }

        // getDeclaredFields returns private and static fields but no inherited ones, so the
        // superclass is covered only by the block above.
        fields = classType.getDeclaredFields();
        for (Field field : fields)
        {
            sb.append(decodeText("") + field.getName() + decodeText("")).append(decodeText(""));

            try
            {
                sb.append(field.get(obj));
            }
            catch (Exception e)
            {
            }
            sb.append(decodeText(""));        
        }

        sb.append(decodeText(""));

        return sb.toString();
    }

    /**
     * Copies each JSON value onto the public field of the same name. Keys with no matching field
     * are ignored, and fields with no matching key keep their current values. Parsing must succeed
     * first; any failure at that point or while assigning aborts with ERR_PARSE_JSON. Fields
     * assigned before the failure keep their new values.
     */
    public static void parseJSONData(String _xmlMessage, Object _Message) throws SASimpleAuthMessageException
    {
        JSONObject jsonObject;

        try
        {
            jsonObject = new JSONObject(_xmlMessage);
        }
        catch (JSONException jsonException)
        {
            throw new SASimpleAuthMessageException(SAErrsEnum.ERR_PARSE_JSON, decodeText(""));
        }

        // The keys are snapshotted into a list so that each field can be matched against every key
        // in the nested loops below.
        ArrayList<String> alstr = new ArrayList<String>();
        Iterator abc = jsonObject.keys();
        while (abc.hasNext())
        {
            alstr.add((String) abc.next());
        }

        Class<?> classType = _Message.getClass();
        Class<?> cls = classType.getSuperclass();
        Field[] fSur = cls.getDeclaredFields();
        Field[] f = classType.getDeclaredFields();

        // This block runs only when the superclass has the expected simple name; otherwise
        // inherited fields are never filled.
        if (cls.getSimpleName().equals(decodeText("")))
        {
            for (Field temp : fSur)
            {
                for (String str : alstr)
                {                    
                    if (str.equals(temp.getName()))
                    {
                        try
                        {
                            // One decoded key name is skipped. getField looks up public fields on
                            // the subclass, including inherited ones, so a non-public field throws
                            // NoSuchFieldException. A value whose type does not fit the field also
                            // throws: for example, {"time":5} puts an Integer into a String field
                            // and raises IllegalArgumentException. Both are wrapped below.
                            if (!str.equals(decodeText("")))
                                classType.getField(str).set(_Message, jsonObject.get(str));
                            
                        }
                        catch (Exception e)
                        {
                            throw new SASimpleAuthMessageException(SAErrsEnum.ERR_PARSE_JSON, decodeText(""));
                        }
                    }
                }

            }
        }

        // The object's own fields follow the same matching and excluded-key rules as the
        // superclass block.
        for (Field temp : f)
        {
            for (String str : alstr)
            {
                if (str.equals(temp.getName()))
                {
                    try
                    {
                        if(!str.equals(decodeText("")))
                            classType.getField(str).set(_Message, jsonObject.get(str));
                    }
                    catch (Exception e)
                    {
                        throw new SASimpleAuthMessageException(SAErrsEnum.ERR_PARSE_JSON, decodeText(""));
                    }
                }
            }
        }

    }

    /**
     * Builds a JSON object from the superclass's fields, when its name matches, and then from the
     * class's own fields, keyed by field name. A field that cannot be read, such as a private one,
     * aborts the whole call with ERR_TO_JSON.
     */
    public static String toJSON(Object _Message) throws SASimpleAuthMessageException
    {
        JSONObject jo = new JSONObject();

        Class<?> classType = _Message.getClass();
        Class<?> classSur = classType.getSuperclass();
        Field[] fSur = classSur.getDeclaredFields();
        Field[] f = classType.getDeclaredFields();

        if (classSur.getSimpleName().equals(decodeText("")))
        {            
            for (Field temp : fSur)
            {
                try
                {
                    // In org.json, putting a null value removes the key, so fields that are still
                    // null are left out of the output.
                    jo.put(temp.getName(), temp.get(_Message));
                }
                catch (Exception e)
                {
                    throw new SASimpleAuthMessageException(SAErrsEnum.ERR_TO_JSON, decodeText(""));
                }

            }
        }
        for (Field temp : f)
        {
            try
            {
                // An own field with the same name as a superclass field overwrites the earlier
                // entry, because the superclass block runs first.
                jo.put(temp.getName(), temp.get(_Message));
            }
            catch (Exception e)
            {
                throw new SASimpleAuthMessageException(SAErrsEnum.ERR_TO_JSON, decodeText(""));
            }
        }

        return jo.toString();
    }

    // Decodes an obfuscated string by XOR-ing characters alternately with 110 and 13, starting from the end
    public static String decodeText(String str)
    {
        // The loop walks pairs from the last index back. For length 4, indices 3 and 1 are XORed
        // with 110, and indices 2 and 0 with 13. For length 3, indices 2 and 0 use 110 and index 1
        // uses 13. The key used for index 0 therefore depends on whether the length is odd or
        // even. Because XOR undoes itself, applying the same routine to its own output gives back
        // the input.
        char[] arrChar = new char[str.length()];
        for (int i = arrChar.length - 1; i >= 0; i--)
        {
            arrChar[i] = (char) ((int) str.charAt(i) ^ 110);
            // When the length is odd, the last pass handles index 0 alone; breaking here stops the
            // code from reading index -1.
            if (i < 1)
                break;
            arrChar[i - 1] = (char) ((int) str.charAt(i - 1) ^ 13);
            i--;
        }
        
        return new String(arrChar);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String C(String s) {
        return s;
    }

    /**
     * Returns its argument unchanged; no transformation is applied.
     */
    public static String decodeMessage(String s) {
        return s;
    }
}
