/*
 * Hosts the ETF trading web screens. Each navigation intent becomes a SHSPHybridTradingFragment
 * configured from the extras and pushed onto the back stack under a UUID tag that also keys
 * _fragments. HISTORY CLEAR and REPLACE trim the stack. There is no foreign mode or tab pairing.
 * Toolbar clicks are throttled through a platform-wide last-click time and open fixed ETF menus
 * with RESET history and no animation. Three of the buttons first require checkEtfAccount to pass.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPGlobalStorage;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;

import java.util.UUID;

import org.json.JSONObject;

public class SHSPHybridTradingETFActivity extends SHSPHybridActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        setContentView(R.layout.shsp_activity_hybrid_trading_etf);

        initializeNavigation();
    }

    @Override
    protected void navigation(Intent intent) {
        // 로딩
        showLoading(true);

        // 파라메터
        String url = intent.getStringExtra("url"); // 주소
        String title = intent.getStringExtra("title"); // 이름
        String imageTitle = intent.getStringExtra("imageTitle"); // 제목 이미지
        String styleName = intent.getStringExtra("style"); // 스타일
        String history = intent.getStringExtra("HISTORY"); // 히스토리
        // menuID is an inherited field; it is set from the intent here and matched against
        // registered fragments when history is CLEAR.
        menuID = intent.getStringExtra("id"); // 아이디
        boolean back = intent.getBooleanExtra("back", true); // 백버튼
        boolean close = intent.getBooleanExtra("CLOSE", true); // 닫기버튼
        boolean totalMenu = intent.getBooleanExtra("totalMenu", true); // 전체메뉴
        String category = intent.getStringExtra("category"); // 카테고리
        String contentsWas = intent.getStringExtra("contents_was"); // 컨텐츠 웹영역 URL
        boolean accelerator = intent.getBooleanExtra("accelerator", true); // 하드웨어가속
        boolean titlebar = intent.getBooleanExtra("titlebar", true); // 타이틀바
        boolean toolbar = intent.getBooleanExtra("toolbar", false); // 툴바
        boolean titlereload = intent.getBooleanExtra("titlereload", false); // 타이틀 새로고침
        boolean lowPerform = intent.getBooleanExtra("low_perform", true); // 저사양(애니메이션 처리)
        SHSPNavigator.Style style = SHSPNavigator.Style.DEFAULT;
        if (styleName != null) {
            // Style.valueOf throws for a name that is not one of the enum's constants, and nothing
            // catches it here. A missing extra keeps DEFAULT.
            style = SHSPNavigator.Style.valueOf(styleName);
        }

        // 프래그먼트 옵션
        SHSPHybridFragment fragment = new SHSPHybridTradingFragment();
        fragment.setEventListener(this);
        fragment.setMenuID(menuID);
        fragment.setTitle(title);
        fragment.setImageTitle(imageTitle);
        fragment.setURL(url);
        fragment.setStyle(style);
        fragment.setBackButtonEnabled(back);
        fragment.setCloseButtonEnabled(close);
        fragment.setTotalMenuEnabled(totalMenu);
        fragment.setCategory(category); // 카테고리
        fragment.setContentsWas(contentsWas);
        fragment.setHwAccerlator(accelerator);
        fragment.setPerformance(lowPerform);
        fragment.setTitleBar(titlebar);
        fragment.setToolBar(toolbar);
        fragment.setTitleReload(titlereload);

        // 정적 파라메터
        try {
            // An absent or malformed extra makes the constructor throw; the exception is
            // swallowed, so the fragment simply has no static value.
            JSONObject json = new JSONObject(intent.getStringExtra("static"));
            fragment.setStatic(json);
        } catch (Exception ignore) {
        }

        // 동적 파라메터
        try {
            // Same rule as the static block: a parse failure leaves the fragment without
            // parameters.
            JSONObject params = new JSONObject(intent.getStringExtra("parameter"));
            fragment.setParameter(params);
        } catch (Exception ignore) {
        }

        // 네비게이션
        updateNavigation(fragment);

        // 동일 페이지 제거 ( 새로 생성하면서 해당 페이지를 삭제 Key값은 menuID )
        if ("CLEAR".equals(history)) {
            // CLEAR pops the back stack down to and including the first registered fragment with
            // the same menuID before the new one is pushed. backIndex only marks that a match was
            // found.
            int backIndex = -1;
            String backKey = null;
            for(String key : this._fragments.keySet()) {
                // Keys of _fragments are the UUID tags that also name back-stack entries, so the
                // matching key can be handed to popBackStack.
                if(menuID != null && menuID.equals(this._fragments.get(key).getMenuID())) {
                    backIndex = this._fragments.size();
                    backKey = key;
                    break;
                }
            }
            if(backIndex >= 0) {
                FragmentManager manager = getSupportFragmentManager();
                SHSPHybridFragment back2 = (SHSPHybridFragment) manager.findFragmentByTag(backKey);
                if (back2 != null) {
                    manager.popBackStack(backKey, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }

        // 프래그먼트 시작
        String newTag = UUID.randomUUID().toString(); // 임시 태그
        // Registered before the transaction, so a later navigation can resolve this tag back to
        // the fragment, for example as couldRemove for a REPLACE.
        this._fragments.put(newTag, fragment);

        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        FragmentTransaction trans = manager.beginTransaction();

        SHSPHybridFragment couldRemove = null;
        String replaceTag = null;
        // The top entry's name is the tag of the screen now shown; it is looked up only for
        // REPLACE.
        if (count > 0) {
            FragmentManager.BackStackEntry before = manager.getBackStackEntryAt(count - 1);
            replaceTag = before.getName();
            couldRemove = this._fragments.get(replaceTag);
        }
        trans.replace(R.id.shsp_container, fragment, newTag);
        trans.addToBackStack(newTag);
        // REPLACE enqueues a pop of the current top entry before the commit, so the new screen
        // takes its stack position instead of sitting above it.
        if ("REPLACE".equals(history)) {
            if (couldRemove != null) {
                manager.popBackStack(replaceTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        trans.commit();
    }

    // 툴바 UI 보이기/ 안보이기
    @Override
    public void showToolBar(final boolean bShow) {
        // runOnUiThread lets this be called from any thread, because view visibility may only
        // change on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View v = findViewById(R.id.shsp_toolbar);
                if(v == null) return;
                if(! bShow)
                    v.setVisibility(View.GONE);
                else
                    v.setVisibility(View.VISIBLE);
            }
        });
    }

    // TRADE 웹에서 보이기 안보이기 처리
    @Override
    public void onShowUIStatus(JSONObject obj) {
        // 툴바
        if (obj.has("toolbar")) {
            final View v = findViewById(R.id.shsp_toolbar);
            if(v != null) {
                try {
                    // A value that getBoolean cannot read as a boolean throws, which leaves the
                    // toolbar as it was.
                    boolean bBtn = obj.getBoolean("toolbar");
                    if(! bBtn)
                        v.setVisibility(View.GONE);
                    else
                        v.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns true only when global storage holds "ETF_ACCOUNT" equal to "Y". A missing or any
     * other value shows a single-button alert whose click handler does nothing, and returns false,
     * so callers skip the navigation.
     */
    public boolean checkEtfAccount() { // 메뉴사용가능여부확인
        if(SHSPGlobalStorage.instance().get("ETF_ACCOUNT") == null || !SHSPGlobalStorage.instance().get("ETF_ACCOUNT").equals("Y")) {
            new SHSPActionAlert().show(SHSPHybridTradingETFActivity.this, "알림", "해당 서비스는 ETF 서비스 신규 후 이용이 가능합니다.", null,
                    null, getString(SHSPCommonUtil.getStringID("shsp_alert_ok")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, false);
            return false;
        }
        return true;
    }
    ///////////////////////////////// 버튼 영역
    public void onToolBarClick(View v) {
        try {
            // Drops clicks that arrive within 2000 ms of the last accepted one. For example, with
            // the last click at 10000 ms, a tap at 11500 ms returns here, while a tap at 12100 ms
            // passes. Any exception while reading or storing the time is ignored and the click
            // proceeds.
            if (SystemClock.elapsedRealtime() - SHSharedPlatform.instance().getLastClickTime() < 2000){
                return;
            }
            // Only accepted clicks update the stored time, so rejected taps do not extend the
            // wait.
            SHSharedPlatform.instance().setLastClickTime(SystemClock.elapsedRealtime());
        } catch(Exception ignore) {}

        // ETF home opens without the account check, so it stays reachable for users without an ETF
        // account.
        if (v.getId() == R.id.btn_etf_home) { // ETF홈
            try {
                JSONObject json = new JSONObject();
                // Every ETF tab sends the same two options: RESET history and no animation.
                json.putOpt("HISTORY", "RESET");
                json.putOpt("NO_ANIMATION", "Y");
                SHSPNavigator.instance().open(SHSPHybridTradingETFActivity.this, "SPAP_BANK_APBKEF01010001", SHSPNavigator.Style.DEFAULT, json);
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
        // Favorites, trade and account navigate only after checkEtfAccount passes; on failure the
        // alert is the only effect.
        if (v.getId() == R.id.btn_etf_favorite) { // 관심ETF
            try {
                // 메뉴사용가능여부확인
                if(checkEtfAccount()) {
                    JSONObject json = new JSONObject();
                    json.putOpt("HISTORY", "RESET");
                    json.putOpt("NO_ANIMATION", "Y");
                    SHSPNavigator.instance().open(SHSPHybridTradingETFActivity.this, "SPAP_BANK_APBKEF08010001", SHSPNavigator.Style.DEFAULT, json);
                }
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
        if (v.getId() == R.id.btn_etf_trade) { // 거래
            try {
                if(checkEtfAccount()) {
                    JSONObject json = new JSONObject();
                    json.putOpt("HISTORY", "RESET");
                    json.putOpt("NO_ANIMATION", "Y");
                    SHSPNavigator.instance().open(SHSPHybridTradingETFActivity.this, "SPAP_BANK_APBKEF04010102", SHSPNavigator.Style.DEFAULT, json);
                }
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
        if (v.getId() == R.id.btn_etf_account) { // 계좌
            try {
                if(checkEtfAccount()) {
                    JSONObject json = new JSONObject();
                    json.putOpt("HISTORY", "RESET");
                    json.putOpt("NO_ANIMATION", "Y");
                    SHSPNavigator.instance().open(SHSPHybridTradingETFActivity.this, "SPAP_BANK_APBKEF04010107", SHSPNavigator.Style.DEFAULT, json);
                }
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
        // The popup receives the navigator's current menu id under currentMenuID, and no account
        // check applies.
        if (v.getId() == R.id.btn_etf_menu) { // 주요 메뉴 ( 팝업 )
            try {
            JSONObject json = new JSONObject();
            json.putOpt("currentMenuID", SHSPNavigator.instance().getCurrentMenuId());
            SHSPNavigator.instance().openPopup(SHSPHybridTradingETFActivity.this, "SPAP_BANK_APBKEF99060002P01", json);
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
    }
}
