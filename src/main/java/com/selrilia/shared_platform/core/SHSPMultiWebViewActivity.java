/*
 * Shows two hybrid web view fragments stacked in a top and a bottom container, both described by
 * one JSON "parameter" extra. That extra is read as a JSONObject for the title, history and
 * indicator flags and title lookup keys, and through Gson as an SHSPMultiWVModel. The model's
 * master value, "top" or "bottom", picks the pane that handles back presses, back/forward and
 * share requests, and title restoring. setViewValue sizes each container and resolves its URL,
 * either given directly or looked up by pid in the navigator menu. The public methods drive the
 * panes after setup and return early when no model was built.
 */
package com.selrilia.shared_platform.core;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginDevice;
import com.selrilia.shared_platform.model.SHSPMultiWVModel;

import java.util.UUID;

import org.json.JSONObject;

/**
 * WebViewActivity
 *
 *
 * 하이브리드 WebView를 호출하기 위한 액티비티
 *
 */
public class SHSPMultiWebViewActivity extends SHSPWebViewActivity {
    private SHSPHybridWebviewFragment topFg	= null;
    private SHSPHybridWebviewFragment btmFg	= null;
    /**
     * Stays null when parsing fails, so the public methods check it before use.
     */
    private SHSPMultiWVModel model			= null;

    private String 				strTitle		= "";
    private String              titleKey        = "";
    private String              titleConvert    = "";
    /**
     * The master value is matched exactly when landingUrl is set, but ignoring case in backProcess
     * and getMasterView.
     */
    private final String 	VIEW_TOP		= "top";
    private final String 	VIEW_BOTTOM		= "bottom";
    /**
     * Holds the master layer's url as written in the model, before any domain prefix. setTitle
     * compares the master pane's current URL against it.
     */
    private String 				landingUrl		= "";

    @Override
    protected void initialize() {
            
    	setContentView(R.layout.shsp_activity_multi_webview);
       
    	navigation(getIntent());

    }

    @Override
    protected void onRefresh() {
        if(topFg!=null)
            topFg.onRefresh();
        if(btmFg!=null)
            btmFg.onRefresh();
    }

    @Override
    protected void result(JSONObject result) {
        if(topFg!=null)
            topFg.onResult(result);
        if(btmFg!=null)
            btmFg.onResult(result);
    }

    @Override
    protected void onTitleBackPress() {
        if (mIsHistoryNotAllowed) {
            close();
        } else {
            backProcess();
        }
    }

    @Override
    public void onBackPressed() {
        if (mIsHistoryNotAllowed) {
            close();
        } else {
            backProcess();
        }
    }

    private void backProcess() {
        // Both panes need a view, otherwise back simply closes. If the master value matches
        // neither pane, a back press does nothing.
        if (topFg != null && topFg.getHydridView() != null && (btmFg != null && btmFg.getHydridView() != null)) {
            if (btmFg != null) {
                if (model.getMaster().equalsIgnoreCase(VIEW_TOP)) {
                    if (topFg.getHydridView().canGoBack())
                        topFg.getHydridView().goBack();
                    else
                        close();
                } else if (model.getMaster().equalsIgnoreCase(VIEW_BOTTOM)) {
                    if (btmFg.getHydridView().canGoBack())
                        btmFg.getHydridView().goBack();
                    else
                        close();
                }
            }
        } else {
            close();
        }
    }
    
    private void navigation(Intent intent){
    	String parameter = intent.getStringExtra("parameter");
        if (parameter != null) {
            try {
                JSONObject json = new JSONObject(parameter);
                strTitle                = json.optString("title");
                // Unlike the single-pane screen, history is allowed by default here, so back first
                // walks the master pane's history.
                mIsHistoryNotAllowed    = json.optBoolean("historyNotAllowed", false);
                enabledIndicator        = json.optBoolean("enabledIndicator", false);
                titleKey                = json.optString("titleKey");
                titleConvert            = json.optString("titleConvert");
            } catch (Exception ex) {
                SHSPLog.trace(ex);
            }
        }
    	
    	 FrameLayout top    = (FrameLayout)findViewById(R.id.shsp_container1);
         FrameLayout bottom = (FrameLayout)findViewById(R.id.shsp_container2);

         try {
             // Gson reads the same string a second time. With no parameter extra, fromJson yields
             // null, and the exception from getMaster is caught below, so neither pane is created.
             model = new Gson().fromJson(parameter, SHSPMultiWVModel.class);
             SHSPMultiWVModel.MultiLayer tp = model.getTop();
             SHSPMultiWVModel.MultiLayer btm = model.getBottom();
             String topUrl, bottomUrl;

             if (model.getMaster().equals(VIEW_TOP)) {
                 landingUrl = tp.getUrl();
             } else if (model.getMaster().equals(VIEW_BOTTOM)) {
                 landingUrl = btm.getUrl();
             }

             // setViewValue reads the model's layout type, so model must already be set. Sizing
             // happens before either fragment is committed.
             topUrl = setViewValue(top, (LinearLayout.LayoutParams) top.getLayoutParams(), tp);
             bottomUrl = setViewValue(bottom, (LinearLayout.LayoutParams) bottom.getLayoutParams(), btm);


             String style = getIntent().getStringExtra("style");
             SHSPNavigator.Style naviType = SHSPNavigator.Style.DEFAULT;
             if (style != null)
                 naviType = SHSPNavigator.Style.parse(style);
             switch (naviType) {
                 case DEFAULT:
                     //make default
                     if (_navigationBar != null)
                         _navigationBar.toggleCloseButton(false);
                     break;
                 case POPUP:
                     if (_navigationBar != null)
                         _navigationBar.toggleCloseButton(true);
                     _totalMenuEnabled = false;
                     break;
             }

             if (_navigationBar != null && strTitle != null)
                 _navigationBar.setTitle(strTitle);

             topFg = new SHSPHybridWebviewFragment();
             String tag = UUID.randomUUID().toString();
             // Only the top pane receives the title lookup keys.
             topFg.setFindTitleCode(titleKey, titleConvert);
             topFg.setUrl(topUrl);
             topFg.setPost(tp.getPost());
             if(!TextUtils.isEmpty(tp.getParam()))
                 topFg.setParameter(new JSONObject(tp.getParam()));
             topFg.setIndicatorEnabled(enabledIndicator);
             FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
             transaction.replace(R.id.shsp_container1, topFg, tag);
             transaction.addToBackStack(tag);
             // Each pane gets its own transaction and back stack entry. Back presses are handled
             // by backProcess, not by popping these entries.
             transaction.commit();

             btmFg = new SHSPHybridWebviewFragment();
             tag = UUID.randomUUID().toString();
             btmFg.setUrl(bottomUrl);
             btmFg.setPost(btm.getPost());
             if(!TextUtils.isEmpty(btm.getParam()))
                 btmFg.setParameter(new JSONObject(btm.getParam()));
             btmFg.setIndicatorEnabled(enabledIndicator);
             FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
             transaction2.replace(R.id.shsp_container2, btmFg, tag);
             transaction2.addToBackStack(tag);
             transaction2.commit();

         } catch (Exception ex) {
             ex.printStackTrace();
         }
    }

    /**
     * Sizes the container and returns the layer's absolute URL. For layout type "F", a non-zero
     * height is a fixed size in dp converted to pixels: 50 dp at density 2.0 gives 100 px. A zero
     * height means weight 1. For any other type, the height is used directly as the layout weight,
     * and zero again means 1.
     */
    private String setViewValue(FrameLayout view, LinearLayout.LayoutParams lp, SHSPMultiWVModel.MultiLayer layout) {
		if(model.getLayoutType().equals("F")){
            if(layout.getHeight()!=0) {
                int getDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        layout.getHeight(),
                        getResources().getDisplayMetrics());
                lp.height = getDp;
            }else{
                lp.weight = 1;
            }
 
    		view.setLayoutParams(lp);

		} else {
		    // setLayoutParams is not called in this branch; the weight is changed on the params
		    // object the container already holds.
		    if(layout.getHeight()!=0)
			    lp.weight = layout.getHeight();
            else
                lp.weight = 1;
		}

		String url = "";
		String category = "";
        // An empty url means the layer names a menu entry by pid. Its url and category come from
        // the navigator, and the category falls back to _category.
        if (layout.getUrl().isEmpty()) {
            JSONObject menuOBj = SHSPNavigator.instance().menuJson(layout.getPid());
            url = menuOBj.optString("url", "");
            category = menuOBj.optString("category", _category);
        } else {
            url = layout.getUrl();
        }
        SHSPLog.d("DKLog", "[SHSPMultiWebViewActivity] setViewValue: category => " + category);

		// A relative path gets the category's domain and a slash, so "page/a.html" becomes that
		// domain plus "/page/a.html". When the url was given directly, category is still empty for
		// this lookup.
		if(!url.startsWith("http"))
			url = String.format("%s/%s", SHSPConstants.domain(category), url);

        SHSPLog.d("DKLog", "[SHSPMultiWebViewActivity] setViewValue: url => " + url);
		return url;
    }

    /**
     * Loads a new page in the top pane: url if given, otherwise the menu url for pid, with the
     * _category domain added when relative. Unlike setViewValue, it sends no extra headers and
     * never uses the menu's own category. When no url can be found, nothing loads.
     */
    public void reloadTopWebView(final String url, String pid) {
        if (model == null) {
            SHSPLog.d("DKLog", "[SHSPMultiWebViewActivity] reloadTopWebView: ERROR");
            return;
        }
        if (topFg == null || topFg.getHydridView() == null)
            return;
        String loadUrl = url;
        if (TextUtils.isEmpty(loadUrl)) {
            JSONObject menuOBj = SHSPNavigator.instance().menuJson(pid);
            String cUrl = menuOBj.optString("url", "");
            loadUrl = cUrl;
        }

        if (!TextUtils.isEmpty(loadUrl)) {
        	if(!loadUrl.startsWith("http"))
        		loadUrl = String.format("%s/%s", SHSPConstants.domain(_category), loadUrl);
            topFg.getHydridView().loadUrl(loadUrl);
        }
    }

    /**
     * Works like reloadTopWebView, but for the bottom pane.
     */
    public void reloadBottomWebView(String url, String pid) {
        if (model == null) {
            SHSPLog.d("DKLog", "[SHSPMultiWebViewActivity] reloadBottomWebView: ERROR");
            return;
        }
        if (btmFg == null || btmFg.getHydridView() == null)
            return;

        String loadUrl = url;
        if (TextUtils.isEmpty(loadUrl)) {
            JSONObject menuOBj = SHSPNavigator.instance().menuJson(pid);
            String cUrl = menuOBj.optString("url", "");
            loadUrl = cUrl;
        }

        if (!TextUtils.isEmpty(loadUrl)) {
        	if(!loadUrl.startsWith("http"))
        		loadUrl = String.format("%s/%s", SHSPConstants.domain(_category), loadUrl);
            btmFg.getHydridView().loadUrl(loadUrl);
        }
    }

    /**
     * Moves the master pane back one history step; nothing happens when that pane has no view.
     */
    public void goBackToMaster() {
        if (model == null) {
            SHSPLog.d("DKLog", "[SHSPMultiWebViewActivity] goBackToMaster: ERROR");
            return;
        }

        SHPHybridView activeView = getMasterView();
        if (activeView != null)
            activeView.goBack();
    }

    public void goForwardToMaster() {
        if (model == null) {
            SHSPLog.d("DKLog", "[SHSPMultiWebViewActivity] goForwardToMaster: ERROR");
            return;
        }

        SHPHybridView activeView = getMasterView();
        if (activeView != null)
            activeView.goForward();
    }

    public void sharedUrlToMaster() {
        if (model == null) {
            SHSPLog.d("DKLog", "[SHSPMultiWebViewActivity] sharedUrlToMaster: ERROR");
            return;
        }

        SHPHybridView activeView = getMasterView();
        if (activeView != null) {
            // Shares the master pane's current URL through a device plugin built around that view,
            // passing the other two arguments as empty strings.
            SHPPluginDevice device = new SHPPluginDevice(activeView);
            device.sharedContents(activeView.getUrl(), "", "");
        }
    }

    /**
     * Returns the master pane's view, or null when the master value matches neither pane or that
     * pane has no view yet. model must be non-null here.
     */
    public SHPHybridView getMasterView() {
        if(model.getMaster().equalsIgnoreCase(VIEW_TOP)) {
            if (topFg != null && topFg.getHydridView() != null)
                return topFg.getHydridView();
        } else if(model.getMaster().equalsIgnoreCase(VIEW_BOTTOM)) {
            if (btmFg != null && btmFg.getHydridView() != null)
                return btmFg.getHydridView();
        }

        return null;
    }

    @Override
    public void setTitle(String title){
        if (_navigationBar != null && !TextUtils.isEmpty(title)) {
            // The literal title "undefined" restores the original title, but only while the master
            // pane still shows landingUrl; on any other page the current title is kept. Empty
            // titles are ignored.
            if("undefined".equalsIgnoreCase(title)) {
                String curUrl = getMasterView().getUrl();
                if (!TextUtils.isEmpty(curUrl) && landingUrl.equals(curUrl))
                    _navigationBar.setTitle(strTitle);
            } else {
                _navigationBar.setTitle(title);
            }
        }
    }

}
