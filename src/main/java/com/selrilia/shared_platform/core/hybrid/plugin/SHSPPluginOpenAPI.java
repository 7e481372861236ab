/*
 * Lets page script in a hybrid web view send API transactions, encrypt and decrypt strings, and
 * register dummy responses while debugging. A request stores its success and failed callback names
 * under a caller key, tags an SHSPAPITransaction with that key, transmits it and, unless the
 * option object turns the indicator off, shows the activity's loading view. On failure the failed
 * callback gets the response and the loading view is hidden if it was shown. On success the
 * success script runs on the UI thread, and when the indicator is on it is followed by a call to
 * SHSPOpenAPIJSNI.complete(). encrypt and decrypt build the same key and cipher, so decrypt reads
 * what encrypt writes.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.app.Activity;
import android.os.Build;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPPluginOpenAPI extends SHSPPlugin
{
    public SHSPPluginOpenAPI(SHSPHybridView view)
    {
        super(view);

    }

    /**
     * Each argument arrives from script as a string, and for header, body and option the literal
     * text "null" is treated the same as a missing value. Any exception, such as malformed JSON,
     * is logged and neither callback is called.
     */
    @JavascriptInterface
    public void request(final String code, final String header, final String body, String option, String success, String failed)
    {
        try
        {
            JSONObject callerInfo = new JSONObject();
            callerInfo.putOpt("success", success);
            callerInfo.putOpt("failed", failed);
            // The returned key travels with the transaction as user info, so the listener, which
            // runs later, can look the callback names up again through callerInfo.
            String caller = registerCaller(callerInfo);

            final SHSPAPITransaction tran = new SHSPAPITransaction(new CXTransaction.ResultListener()
            {
                @Override
                public void onTransactionFailed(CXTransaction transaction, CXTransactionException exception)
                {
                    SHSPAPITransaction aptran = (SHSPAPITransaction)transaction;
                    String caller = (String)aptran.userInfo("caller");
                    JSONObject callerInfo = callerInfo(caller);

                    // The failed callback gets the raw response. The loading view is hidden only
                    // when the transaction's option enables the indicator, which matches the show
                    // step after transmit.
                    callback(callerInfo.optString("failed"), aptran.response());

                    final boolean indicatorParam = getIndicatorParam(aptran.option()) ;
                    if(indicatorParam){
                        ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((SHSPBaseActivity)_ownerView.getContext()).hideLoading();
                            }
                        });
                    }
                }

                @Override
                public void onTransactionFinished(CXTransaction transaction)
                {
                    SHSPAPITransaction aptran = (SHSPAPITransaction)transaction;
                    String caller = (String)aptran.userInfo("caller");
                    JSONObject callerInfo = callerInfo(caller);

                    final boolean indicatorParam = getIndicatorParam(aptran.option()) ;
                    String callback ;
                    // With the indicator on, the loading view is not hidden here as it is on
                    // failure. Instead, a call to SHSPOpenAPIJSNI.complete() is appended straight
                    // after the success script, so it runs once the page's handler has run.
                    if(indicatorParam){
                        callback = callbackScript(callerInfo.optString("success"), aptran.response()) + "SHSPOpenAPIJSNI.complete()";
                    } else {
                        callback = callbackScript(callerInfo.optString("success"), aptran.response());
                    }

                    ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(_ownerView!=null) {
                                SHSPLog.d("Webview", "Parent View Destroy : "+_ownerView.isDestoryParent);
                                // If the parent view has been destroyed, the script is dropped.
                                if(_ownerView.isDestoryParent){
                                    return;
                                }

                                // evaluateJavascript exists from API 19 (KitKat). Older releases
                                // run the script by loading a javascript: URL.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    _ownerView.evaluateJavascript(callback, null);
                                } else {
                                    _ownerView.loadUrl("javascript:" +callback);
                                }
                            }
                        }
                    });

                }

                // A cancelled transaction gets no callback and does not hide the loading view.
                @Override
                public void onTransactionCanceled(CXTransaction transaction)
                {

                }

            });
            tran.putUserInfo("caller", caller);

            tran.setCode(code);

            if(header != null && header.equals("null") == false)
                tran.putForHeader(new JSONObject(header));

            if(body != null && body.equals("null") == false)
                tran.put(new JSONObject(body));

            // The indicator defaults to on when no option is given. For example, option
            // "{\"indicator\":false}" makes it false, so no loading view is shown and neither
            // listener hides one.
            boolean indicatorParam = true ;
            if(option != null && option.equals("null") == false) {
                tran.setOption(new JSONObject(option));

                indicatorParam = getIndicatorParam(tran.option()) ;
            }


            // The transaction's own indicator is turned off, and this plugin drives the loading
            // view instead.
            tran.setIndicatorEnabled(false);
            tran.transmit();

            // The loading view is shown only after transmit has been called.
            if(indicatorParam){
                ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((SHSPBaseActivity)_ownerView.getContext()).showLoading(false);
                    }
                });
            }
        }
        catch (Exception e)
        {
            SHSPLog.trace(e);
        }
    }

    /**
     * Returns false only when option has an "indicator" key that getBoolean reads as false. Both a
     * JSON boolean false and the string "false" qualify. A null option, a missing key, or a value
     * such as 0 that throws JSONException all give true.
     */
    private boolean getIndicatorParam(JSONObject option) {
        if(option == null){
            return true ;
        }


        if(option.has("indicator")){
            try {
                return option.getBoolean("indicator");
            } catch (JSONException e) {
                SHSPLog.trace(e);
                return true ;
            }
        }

        return true ;
    }

    /**
     * Hides the activity's loading view, posted to the UI thread because it touches views.
     */
    @JavascriptInterface
    public void complete()
    {
        ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((SHSPBaseActivity)_ownerView.getContext()).hideLoading();
            }
        });
    }
    /**
     * Returns the UTF-8 bytes of src, AES-encrypted in ECB mode with PKCS7 padding and then
     * Base64-encoded with no line breaks. Any exception, including a null src, makes it return
     * null.
     */
    @JavascriptInterface
    public String encrypt(String src) {
        String ret = null;
        try
        {
            byte[] keyData = new byte[16];
            byte[] temp = "PLACEHOLDER_AES_KEY".getBytes("UTF-8");
            // The key is always 16 bytes long. The constant's UTF-8 bytes are copied in, cut at 16
            // bytes, and any unfilled bytes stay zero.
            System.arraycopy(temp, 0, keyData, 0, temp.length <= 16 ? temp.length : 16);
            SecretKeySpec key = new SecretKeySpec(keyData, "AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");

            // 암호화 (cipher.ENCRYPT_MODE)
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Padding rounds the length up to the next multiple of 16. A 5-byte input gives 16
            // bytes, which is 24 Base64 characters, and a 16-byte input gives 32 bytes.
            byte[] cipherTemp = cipher.doFinal(src.getBytes("UTF-8"));
            String base64TargetData = Base64.encodeToString(cipherTemp, Base64.NO_WRAP);
            ret = base64TargetData;

        }
        catch (Exception e)
        {
            ret = null;
        }

        return ret;
    }

    /**
     * Reverses encrypt using the same key and cipher. It returns null when src is not valid
     * Base64, the data length is not a multiple of 16, or the padding check fails.
     */
    @JavascriptInterface
    public String decrypt(String src)
    {
        String ret = null;
        try
        {
            byte[] KeyData = new byte[16];
            byte[] temp = "PLACEHOLDER_AES_KEY".getBytes("UTF-8");
            System.arraycopy(temp, 0, KeyData, 0, temp.length <= 16 ? temp.length : 16);
            SecretKeySpec Key = new SecretKeySpec(KeyData, "AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");

            // 복호화 (cipher.DECRYPT_MODE)
            cipher.init(Cipher.DECRYPT_MODE, Key);
            // Flag 0 is Base64.DEFAULT, which accepts input with or without line breaks.
            byte[] base64Data = Base64.decode(src, 0);
            byte[] CipherData = cipher.doFinal(base64Data);
            ret = new String(CipherData, "UTF-8");
        }
        catch (Exception e)
        {
            ret = null;
        }

        return ret;
    }

    /**
     * Registers dummy as the JSON response for code in the session container, but only when the
     * platform's "debuging" property is true; otherwise an error is logged. Malformed dummy JSON
     * is logged.
     */
    @JavascriptInterface
    public void addDummy(String code, String dummy)
    {
        try
        {
            if(SHSharedPlatform.instance().booleanProperty("debuging") == true)
            {
                SHSPAPISessionContainer.instance().addDummy(code, new JSONObject(dummy));
            }
            else
            {
                SHSPLog.e("SHSPPluginOpenAPI", "FAIL!!!! - is not debuging");
            }
        }
        catch (Exception e)
        {
            SHSPLog.trace(e);
        }
    }
}
