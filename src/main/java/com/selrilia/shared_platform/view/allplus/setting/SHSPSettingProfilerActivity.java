/*
 * Shows the session container's SAML and per-category access-token intervals in a text log, then
 * loads four hybrid pages one after another and records how long each takes. The activity and its
 * inner web view client share `pageIdx`. `initialize` starts the profiler and loads page 0. Each
 * `onPageFinished` ends that page's timing, appends it to the log, advances `pageIdx` and loads
 * the next page. After the last page it prints the whole profile. The `PageInfo` enum sets the
 * order of the pages and maps each category to its menu id.
 */
package com.selrilia.shared_platform.view.allplus.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.hybrid.SHSPCommonWebViewClient;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.utils.SHSPProfiler;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPSettingProfilerActivity extends SHSPHybridActivity {

    /**
     * Looked up again from the layout on every `loadHybrid` call, so each page gets a fresh client
     * on the same view.
     */
    private SHSPHybridView _hydridView = null;
    private TextView _profilerLog = null;
    /**
     * Index into `PageInfo.values()` of the page now loading; only `onPageFinished` advances it,
     * and reaching the enum length ends the sequence.
     */
    private int pageIdx = 0;

    @Override
    protected void initialize() {
        setContentView(R.layout.shsp_activity_profiler);
        if(_navigationBar != null){
            _navigationBar.setTitle("Debug Status");
            _navigationBar.setMenuButtonVisibility(View.INVISIBLE);
        }
        _profilerLog = (TextView) findViewById(R.id.shsp_profiler_log);

        /** Interval Logging **/
        addLog("interval SAML : " + SHSPAPISessionContainer.instance().intervalSAML + "초\n\n");
        // `intervalAccessToken` is queried with the same category strings that `PageInfo` uses.
        addLog("Token Bank : " + SHSPAPISessionContainer.instance().intervalAccessToken.get("BANK") + "초\n");
        addLog("Token Card : " + SHSPAPISessionContainer.instance().intervalAccessToken.get("CARD") + "초\n");
        addLog("Token Investment : " + SHSPAPISessionContainer.instance().intervalAccessToken.get("INVESTMENT") + "초\n");
        addLog("Token Insurance : " + SHSPAPISessionContainer.instance().intervalAccessToken.get("INSURANCE") + "초\n\n");

        SHSPProfiler.getProfiler("SHAREDPLATFORM_CHECK").setProgressLogEnabled(false);
        // `begin` runs once, before the first load; every per-page `set`/`end` pair comes after it
        // on the same named profiler.
        SHSPProfiler.getProfiler("SHAREDPLATFORM_CHECK").begin();
        // Starts the chain at index 0 (BANK); the remaining pages are loaded from
        // `onPageFinished`.
        loadHybrid(PageInfo.values()[pageIdx]._category, PageInfo.values()[pageIdx]._menu);
    }


    public void addLog(String str){
        // Appends by reading the whole current text and writing it back with `str` added.
        String log = _profilerLog.getText().toString();
        if(log != null){
            _profilerLog.setText(log+str);
        }
    }

    public void loadHybrid(String category, String menuId){
        _hydridView = null;
        _hydridView = (SHSPHybridView)findViewById(R.id.shsp_profiler_hybridview);

        // A new client is attached on every load; its `onPageFinished` drives the next step of the
        // sequence.
        SHSPWebViewProfilerClient __webViewClient = new SHSPWebViewProfilerClient(false);
        _hydridView.setWebViewClient(__webViewClient);

        // History and cache, including disk files, are cleared before each load, so earlier pages'
        // cached resources do not shorten the measured time.
        _hydridView.clearHistory();
        _hydridView.clearCache(true);
        String url = null;
        // If no menu JSON exists for `menuId`, nothing is loaded, no `onPageFinished` follows, and
        // the sequence stops at this page.
        JSONObject object = SHSPNavigator.instance().menuJson(menuId);
        if (object != null) {
            try {
                url = object.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The profiler entry is keyed by menu id, e.g. BANK gives SPAP_BANK_APBKAC01000001;
            // `end` and `getResultTiem` later use the same key.
            SHSPProfiler.getProfiler("SHAREDPLATFORM_CHECK").set(PageInfo.getMenu(category));
            _hydridView.loadUrl(SHSPConstants.domain(category) + "/" + url);
        }
    }


    /**
     * @class name : SHSPWebViewProfilerClient
     * @description : 웹 페이지 관련 요청 및 로딩 작업
     */
    public class SHSPWebViewProfilerClient extends SHSPCommonWebViewClient {
        /**
         * @param _enabledIndicator
         * @method description : 생성자
         */
        public SHSPWebViewProfilerClient(boolean _enabledIndicator) {
            super(_enabledIndicator);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Finish events arriving after the last page would otherwise index past the enum.
            if (pageIdx >= PageInfo.values().length) {
                return;
            }
            // The category comes from `pageIdx`, not from `url`, so the finished page is assumed
            // to be the current one.
            String category = PageInfo.values()[pageIdx]._category;
            SHSPProfiler.getProfiler("SHAREDPLATFORM_CHECK").end(PageInfo.getMenu(category));
            String resultTime = SHSPProfiler.getProfiler("SHAREDPLATFORM_CHECK").getResultTiem(PageInfo.getMenu(category));

            addLog("Page " + PageInfo.values()[pageIdx]._category + " : " + resultTime + "초\n");

            pageIdx++;

            // After INSURANCE, `pageIdx` equals 4 and `printAll` runs once instead of another
            // load.
            if(pageIdx < PageInfo.values().length){
                loadHybrid(PageInfo.values()[pageIdx]._category, PageInfo.values()[pageIdx]._menu);
            }else{
                SHSPProfiler.getProfiler("SHAREDPLATFORM_CHECK").printAll();
            }
        }
    }

    /**
     * Declaration order is the load order; each category selects the domain, and each menu id
     * selects the menu JSON entry.
     */
    private enum PageInfo {
        TESTPAGE01("BANK",       "SPAP_BANK_APBKAC01000001"),
        TESTPAGE02("CARD",       "SPAP_CARD_APCDUL02000001"),
        TESTPAGE03("INVESTMENT", "SPAP_INVEST_APITRT01010001"),
        TESTPAGE04("INSURANCE",  "SPAP_INSURANCE_APLFBL01010001");

        String _category;
        String _menu;

        PageInfo(String category, String menu){
            _category = category;
            _menu = menu;
        }

        /**
         * Linear search returning the first matching menu id, or an empty string when no category
         * matches.
         */
        public static String getMenu(String category){
            String rtnMenu = "";
            for(PageInfo page : PageInfo.values()){
                if(page._category.equals(category)){
                    rtnMenu = page._menu;
                    break;
                }
            }
            return rtnMenu;
        }

    }
}
