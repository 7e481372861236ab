/*
 * Tracks the set of enrolled fingerprint IDs. It reads them from FingerprintManager through
 * reflection and stores them in preferences as a JSON object whose single entry is an array of ID
 * strings. checkFingerprints either overwrites the stored list (saveSync) or compares the current
 * list with the stored one, saving the current list first when nothing is stored yet.
 */
package app.biometric.auth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.telrenor.android.sauth.util.DSPreferencesUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FingerprintRegistry {
    private static final String FINGERPRINT_LIST_KEY = "LANTENIAFingerPrintList";

    /**
     * Returns a new list in stored order, empty rather than null when nothing usable is stored.
     */
    private static ArrayList<String> loadFingerprints(Context context){
        ArrayList<String> outFpList = new ArrayList<>();
        String fpString = DSPreferencesUtil.getPreferencesParam(FINGERPRINT_LIST_KEY, context);

        JSONParser parser = new JSONParser();
        try {
            JSONObject outJson = (JSONObject) parser.parse(fpString);
            JSONArray outArr = (JSONArray) outJson.get(FINGERPRINT_LIST_KEY);
            String value = null;
            for(int i = 0; i < outArr.size(); i++){
                value = (String) outArr.get(i);
                outFpList.add(value);
            }
        } catch(Exception e){
            // a missing or unreadable list leaves the result empty
        }

        return outFpList;
    }

    /**
     * Replaces the stored list entirely, keeping the order of fpList.
     */
    private static void saveFingerprints(ArrayList<String> fpList, Context context){
        JSONObject outJson = new JSONObject();

        JSONArray outArr = new JSONArray();
        for(String value: fpList){
            outArr.add(value);
        }

        outJson.put(FINGERPRINT_LIST_KEY, outArr);

        DSPreferencesUtil.deletePreferencesParam(FINGERPRINT_LIST_KEY, context);
        DSPreferencesUtil.setPreferencesParam(FINGERPRINT_LIST_KEY, outJson.toJSONString(), context);
    }

    /**
     * Returns true after a sync save, or in compare mode only when the enrolled IDs equal the
     * stored ones in the same order; false when nothing is enrolled or the lists differ; true on
     * any exception.
     */
    public static boolean checkFingerprints(boolean saveSync, Context context){
        boolean ret = false;
        try{
            FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            // getEnrolledFingerprints and Fingerprint.getFingerId are reached by reflection; if
            // either lookup fails, the catch below returns true.
            Method getEnrolledFingerprints = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
            final List<Object> arrFps = (List<Object>) getEnrolledFingerprints.invoke(manager);
            // A null result skips everything, leaving ret false.
            if (arrFps != null) {
                Class fingerprint = Class.forName("android.hardware.fingerprint.Fingerprint");
                Method getFingerId = fingerprint.getDeclaredMethod("getFingerId");
                int nFpCount = arrFps.size();
                ArrayList<String> fpList = new ArrayList<>();
                for (int i = 0 ; i < nFpCount; i++) {
                    Object fp = arrFps.get(i);
                    if(fp != null){
                        Object fpId = getFingerId.invoke(fp);
                        // String concatenation turns each ID into text, so a null ID is stored as
                        // the string "null".
                        fpList.add("" + fpId);
                    }
                }

                if(saveSync){
                    saveFingerprints(fpList, context);
                    ret = true;
                } else{
                    boolean isNewRegistry = false;
                    ArrayList<String> oldFpList = loadFingerprints(context);
                    // First use: nothing stored yet but fingerprints enrolled, so the current list
                    // becomes the baseline.
                    if((oldFpList == null || oldFpList.size() == 0) && fpList.size() > 0){
                        isNewRegistry = true;
                        saveFingerprints(fpList, context);
                    }

                    // Reloading makes a list just saved compare with itself: stored empty,
                    // enrolled [3,7] gives saved [3,7], equal, so true; later enrolled [3,7,9]
                    // gives sizes 2 and 3, so false.
                    oldFpList = loadFingerprints(context);
                    if(oldFpList != null && oldFpList.size() > 0 && fpList.size() > 0){
                        // List.equals compares element by element, so the same IDs in a different
                        // order count as different.
                        isNewRegistry = fpList.equals(oldFpList);
                        int oldFpCount = oldFpList.size();
                        int newFpCount = fpList.size();
                        if(oldFpCount != newFpCount){
                            isNewRegistry = false;
                        }
                    }
                    ret = isNewRegistry;
                }
            }
        } catch(Exception e){
            e.printStackTrace();
            // Any failure in the reflection calls or casts gives true, the same answer as a
            // matching list.
            ret = true;
        }

        return ret;
    }
}
