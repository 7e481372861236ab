/*
 * Lets page script open and hide the secure keypad, verify encrypted data, and show or close a
 * number keypad. Results return through callbacks whose names the page passes in. Each entry point
 * builds an SHSPAction.ResultListener and posts the action to the owning activity's UI thread,
 * since the actions work with views. The listener turns the action's HashMap result into JSON for
 * the success or enter callback, or for the failed or cancel callback. Number keypad results are
 * wrapped by makeResultData with a result code and message.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.action.SHSPActionUtils;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPPluginSecureKey extends SHSPPlugin
{

    public SHSPPluginSecureKey(SHSPHybridView view)
    {
        super(view);
    }

    /**
     * nextInt(9999) gives 0 to 9998, formatted as four zero-padded digits. For example, 42 becomes
     * "0042".
     */
    private String randomKey(){
        Random rand = new Random();
        String num = String.format("%04d", rand.nextInt(9999));
        return num;
    }




    /**
     * params must be a JSON object string. If parsing or show throws inside the UI runnable, no
     * callback is made.
     */
    @JavascriptInterface
    public void open(final String params, final String enter, final String cancel)
    {
        SHSPLog.e("open", "open secure "+params+"/"+enter+"  "+cancel);

        final SHSPAction.ResultListener listener = new SHSPAction.ResultListener()
        {
            @Override
            public void onActionResult(HashMap<String, Object> result)
            {
                // A null result goes to the cancel callback with the single argument "1".
                if(result != null)
                {
                    try
                    {
                        JSONObject obj = new JSONObject();
                        obj.put("userInfo", result.get("userInfo").toString());
                        obj.put("aesEncData", result.get("aesEncData").toString());
                        obj.put("dummyData", result.get("dummyData").toString());
                        obj.put("encData", result.get("encData").toString());
                        // eccData is the only optional field: it is added only when the key is
                        // present and its value is non-null.
                        if(result.containsKey("eccData") && result.get("eccData") != null){
                            obj.put("eccData", result.get("eccData").toString());
                        }
                        obj.put("focus", result.get("focus").toString());

                        callback(false, enter, new Object[]{obj});
                    }
                    catch (JSONException e)
                    {
                    }
                }
                else
                {
                    callback(cancel, new Object[]{"1"});
                }
            }
        };

        ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    new SHSPActionSecureKey().show(_ownerView.getContext(), new JSONObject(params), listener);
                }
                catch (Exception e)
                {
                }
            }
        });
    }


    @JavascriptInterface
    public void hide()
    {
        ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    new SHSPActionSecureKey().hide();
                }
                catch (Exception e)
                {
                }
            }
        });
    }


    /**
     * The page gets {dataHeader:{}, dataBody:{resultParam}}. The value "Y" goes to success with
     * "Y"; any other value, including a missing one, goes to failed with "N".
     */
    @JavascriptInterface
    public void verifyEncryption(final String ivData, final String encData, final String success, final String failed)
    {
        final SHSPAction.ResultListener listener = new SHSPAction.ResultListener()
        {
            @Override
            public void onActionResult(HashMap<String, Object> result)
            {
                try
                {
                    String resultParam = (String) result.get("resultParam");

                    JSONObject data = new JSONObject();
                    JSONObject dataHeader = new JSONObject();
                    JSONObject dataBody = new JSONObject();
                    data.put("dataHeader", dataHeader);
                    data.put("dataBody", dataBody);

                    if("Y".equals(resultParam) )
                    {
                        dataBody.put("resultParam", "Y");
                        callback(success, data);
                    }
                    else
                    {
                        dataBody.put("resultParam", "N");
                        callback(failed, data);
                    }
                }
                catch (Exception e)
                {
                    SHSPLog.trace(e);
                }
            }
        };

        ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    new SHSPActionSecureKey().verify(_ownerView.getContext(), ivData, encData, listener);
                }
                catch (Exception e)
                {
                }
            }
        });
    }

    /**
     * inputParam is parsed before anything is posted. Malformed JSON reports E000000 to failed
     * straight away, on the calling thread.
     */
    @JavascriptInterface
    public void showNumberKeypad(String inputParam, final String success, final String failed) {
        final Context context = _ownerView.getContext();

        try {
            final JSONObject inputParam2 = new JSONObject(inputParam);

            ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    SHSPActionUtils shspActionUtils = new SHSPActionUtils();
                    shspActionUtils.showNumberKeypad(context, inputParam2, new SHSPAction.ResultListener() {

                        @Override
                        public void onActionResult(HashMap<String, Object> result) {
                            try {
                                JSONObject outputParam = (JSONObject)result.get("outputParam");
                                JSONObject fnData = new JSONObject();

                                // fnData echoes the input beside the output, so the page receives
                                // both.
                                fnData.put("inputParam", inputParam2);
                                fnData.put("outputParam", outputParam);

                                //outputParam를 체크하여 성공/실패 반환
                                if (outputParam != null) {
                                    // A gubun of "S" or "P" and any other gubun both reach the
                                    // success callback with S000000; only the leading boolean
                                    // differs. A missing outputParam goes to failed with E000002.
                                    if("S".equals(outputParam.get("gubun")) || "P".equals(outputParam.get("gubun"))) {
                                        callback(true, success, new Object[]{ makeResultData(fnData, "S000000", "플러그인 처리 결과가 성공하였습니다.")} );
                                    }
                                    else  {
                                        callback(false, success, new Object[]{ makeResultData(fnData, "S000000", "플러그인 처리 결과가 성공하였습니다.") });
                                    }
                                }
                                else {
                                    callback(failed, makeResultData(new JSONObject(), "E000002", "플러그인 처리를 위한 Param이 없습니다."));
                                }
                            }
                            catch (Exception ex){
                                callback(failed, makeResultData(new JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
                            }
                        }
                    });

                }
            });
        }
        catch (JSONException e) {
            callback(failed, makeResultData(new JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
        }
    }


    @JavascriptInterface
    public void closeNumberKeypad(String inputParam, final String success, final String failed) {
        _ownerView.getContext();

        try {
            final JSONObject inputParam2 = new JSONObject(inputParam);

            ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    SHSPActionUtils shspActionUtils = new SHSPActionUtils();
                    // Any result reports success with empty data. If result is null, the logging
                    // call throws and failed gets E000000.
                    shspActionUtils.closeNumberKeypad(inputParam2, new SHSPAction.ResultListener() {

                        @Override
                        public void onActionResult(HashMap<String, Object> result) {
                            try {
                                SHSPLog.e("closeNumberKeypad", result.toString());
                                JSONObject fnData = new JSONObject();
                                callback(success, makeResultData(fnData, "S000000", "플러그인 처리 결과가 성공하였습니다."));
                            }
                            catch (Exception ex){
                                callback(failed, makeResultData(new JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
                            }
                        }
                    });

                }
            });
        }
        catch (JSONException e) {
            callback(failed, makeResultData(new JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
        }
    }
}
