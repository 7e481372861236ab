/*
 * Base fragment holding a text title, an optional image-title key mapped to a drawable, and two
 * JSON bags, static values and parameters, that callers set and subclasses read. It also parses
 * HTML in a way that works across Android versions and builds WebView headers that carry the
 * configured language.
 */
package com.selrilia.shared_platform.core;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SHSPBaseFragment extends Fragment {

    protected View _rootView = null;

    protected String _title = "";
    protected String _image_title; ;


    public String title() {
        return _title;
    }

    public void setTitle(String title) {
        this._title = title;
    }

    /**
     * Maps the stored key to a drawable id. A null key or any key other than FAN_LOGO gives -1, so
     * callers must check before using the result as a resource.
     */
    public int getImageTitle() {
        if (_image_title == null) {
            return -1;
        }
        switch (_image_title) {
            case "FAN_LOGO":
                return R.drawable.shsp_fan_log;
            default:
                return -1;
        }
    }

    public void setImageTitle(String _image_title) {
        this._image_title = _image_title;
    }

    private JSONObject _static    = new JSONObject();
    private JSONObject _parameter = new JSONObject();

    /**
     * Null input is ignored, so staticValue() never returns null and starts as an empty object.
     */
    public void setStatic(JSONObject data) {
        if(data != null) {
            _static = data;
        }
    }

    /**
     * Same null rule as setStatic, so parameter() is always usable without a null check.
     */
    public void setParameter(JSONObject data) {
        if(data != null) {
            _parameter = data;
        }
    }

    public JSONObject staticValue() {
        return _static;
    }

    public JSONObject parameter() {
        return _parameter;
    }

    protected Spanned fromHtml(String text) {
        // API 24 and above use the overload that takes flags; older versions fall back to the
        // single-argument form.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)? Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY):Html.fromHtml(text);
    }

    public Map<String,String> getWebviewHeader(){
        Map<String,String> headers = new HashMap<>();

        // Any failure reading the property is swallowed, so the map may come back partial or
        // empty.
        try{
            headers.put("Accept-Language",SHSharedPlatform.instance().stringProperty("language"));
            headers.put("Content-Language",SHSharedPlatform.instance().stringProperty("language"));
            headers.put("Language",SHSharedPlatform.instance().stringProperty("language"));
        }catch(Exception e){

        }

        return headers;
    }

}
