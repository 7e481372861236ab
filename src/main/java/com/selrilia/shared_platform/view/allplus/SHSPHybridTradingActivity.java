/*
 * Hosts the trading web screens. Each navigation intent becomes a new SHSPHybridTradingFragment
 * configured from the intent extras. It is pushed onto the fragment back stack under a random UUID
 * tag, which is also its key in _fragments. updateNavigation and recoveryNavigation both recompute
 * the shared _foreign flag from the fragment's static and dynamic JSON, with the dynamic value
 * read last, then refresh the global icons through setGlobalIcon. The SHOW_CHANGE_MENU table pairs
 * domestic and overseas price and order menus: the partner code is kept in changeMenuId, which
 * onChangeTrading opens with the foreign flag flipped.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.utils.SHSStringUtil;

import java.util.UUID;

import org.json.JSONObject;

public class SHSPHybridTradingActivity extends SHSPHybridActivity {
    /**
     * JSON key read from the static value in navigation and written into the options that
     * onChangeTrading passes to the navigator; the other methods read the same key spelled out
     * literally.
     */
    public static final String KEY_FOREIGN = "foreign";
    /**
     * True while the current screen is in overseas mode. It is reset to false and recomputed on
     * every updateNavigation and recoveryNavigation, and read by setGlobalIcon, onToolBarClick and
     * onChangeTrading.
     */
    private boolean _foreign = false;
    /**
     * Menu code of the paired domestic or overseas screen for the current menu; onChangeTrading
     * does nothing while this is empty.
     */
    private String changeMenuId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.shsp_activity_hybrid_trading);

        _navigationBar.setBottomSeperatorVisibility(View.GONE);

        // Shows the favorites button only when the navigator returns a menu for the same code that
        // the button opens in onToolBarClick.
        if(SHSPNavigator.instance().menu("SPAP_INVEST_APITCO02000001") != null){ // 관심
            this.findViewById(R.id.btn_favorite).setVisibility(View.VISIBLE);
        } else {
            this.findViewById(R.id.btn_favorite).setVisibility(View.GONE);
        }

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
        // menuID is an inherited field; the value set here is used below both for the tab-pair
        // lookup and for the CLEAR history match.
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
            // Style.valueOf throws IllegalArgumentException for a name that is not one of the
            // enum's constants, and nothing here catches it. A missing extra keeps DEFAULT.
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
            // If the extra is absent or is not a JSON object, the constructor throws and the
            // exception is swallowed, so the fragment gets no static value.
            JSONObject json = new JSONObject(intent.getStringExtra("static"));
            fragment.setStatic(json);
        } catch (Exception ignore) {
        }

        // 탭버튼 타이틀 및 이동될 페이지의 파라메터 조정
        boolean bChanged = false;
        // Linear search of the pair table. For example, menuID "SPAP_INVEST_APITRT01010001"
        // (DOMESTIC_PRICE) sets changeMenuId to "SPAP_INVEST_APITRT02020001". With no match,
        // changeMenuId keeps its previous value here; recoveryNavigation clears it first.
        for (SHOW_CHANGE_MENU _menu : SHOW_CHANGE_MENU.values()) {
            if(_menu._currMenuCode.equals(menuID)) {
                changeMenuId = _menu._moveMenuCode;
                bChanged = true;
                break;
            }
        }
        if(bChanged) {
            try {
                // The tab label names the other market: foreign true gives "국내" and false gives
                // "해외". A missing static value or key makes the read throw, and the label also
                // falls back to "해외".
                boolean foregin = fragment.staticValue().getBoolean(KEY_FOREIGN);
                fragment.setTitleChange(true, foregin ? "국내" : "해외");
            } catch (Exception ignore) {
                fragment.setTitleChange(true, "해외");
            }
        }

        // 동적 파라메터
        try {
            // Same parsing rule as the static block. updateNavigation reads these parameters after
            // the static ones, so here they can override the foreign flag.
            JSONObject params = new JSONObject(intent.getStringExtra("parameter"));
            fragment.setParameter(params);
        } catch (Exception ignore) {
        }

        // 네비게이션
        updateNavigation(fragment);

        // 동일 페이지 제거 ( 새로 생성하면서 해당 페이지를 삭제 Key값은 menuID )
        if ("CLEAR".equals(history)) {
            // CLEAR pops the back stack down to and including the first registered fragment with
            // the same menuID, so the new screen does not stack on top of an older copy. backIndex
            // only signals that a match was found.
            int backIndex = -1;
            String backKey = null;
            for(String key : this._fragments.keySet()) {
                // Keys of _fragments are the UUID tags, used both as fragment tags and as
                // back-stack names, which is why backKey can be passed straight to popBackStack.
                if(menuID != null && menuID.equals(this._fragments.get(key).getMenuID())) {
                    backIndex = this._fragments.size();
                    backKey = key;
                    break;
                }
            }
            if(backIndex >= 0) {
                FragmentManager manager = getSupportFragmentManager();
                // The pop runs only while the fragment manager still holds a fragment under that
                // tag.
                SHSPHybridFragment back2 = (SHSPHybridFragment) manager.findFragmentByTag(backKey);
                if (back2 != null) {
                    manager.popBackStack(backKey, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }

        // 프래그먼트 시작
        String newTag = UUID.randomUUID().toString(); // 임시 태그
        this._fragments.put(newTag, fragment);

        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        FragmentTransaction trans = manager.beginTransaction();

        SHSPHybridFragment couldRemove = null;
        String replaceTag = null;
        // The name of the top back-stack entry is the tag of the screen currently shown; only
        // REPLACE uses it.
        if (count > 0) {
            FragmentManager.BackStackEntry before = manager.getBackStackEntryAt(count - 1);
            replaceTag = before.getName();
            couldRemove = this._fragments.get(replaceTag);
        }
        trans.replace(R.id.shsp_container, fragment, newTag);
        trans.addToBackStack(newTag);
        // REPLACE enqueues a pop of the current top entry, inclusive, before this transaction is
        // committed. The new screen therefore takes that screen's place in the stack instead of
        // sitting above it.
        if ("REPLACE".equals(history)) {
            if (couldRemove != null) {
                manager.popBackStack(replaceTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        trans.commit();
    }

    // 네비게이션
    @Override
    public void updateNavigation(SHSPHybridFragment fragment) {
        super.updateNavigation(fragment);

        // 외화표시(글로벌)
        _foreign = false;
        // Reset first, so a fragment with neither key shows the domestic state.
        try {
            _foreign = fragment.staticValue().getBoolean("foreign");
        } catch (Exception ignore) {
        }

        // 외화표시(글로벌)
        try {
            // Read after the static value, so the parameter wins when both carry the key. For
            // example, static true and parameter false leaves _foreign false.
            _foreign = fragment.parameter().getBoolean("foreign");
        } catch (Exception ignore) {
        }

        setGlobalIcon();
    }

    @Override
    protected void recoveryNavigation(SHSPHybridFragment fragment) {
        super.recoveryNavigation(fragment);

        // 탭 전환 메뉴 복원
        changeMenuId = "";
        // Recomputed from the restored fragment's own menu after the clear above, so restoring a
        // screen without a pair disables onChangeTrading.
        for (SHOW_CHANGE_MENU _menu : SHOW_CHANGE_MENU.values()) {
            if(_menu._currMenuCode.equals(fragment.getMenuID())) {
                changeMenuId = _menu._moveMenuCode;
                break;
            }
        }

        // 외화표시(글로벌)
        _foreign = false;
        // Same precedence as in updateNavigation: the static value first, then the parameter
        // overrides it.
        try {
            _foreign = fragment.staticValue().getBoolean("foreign");
        } catch (Exception ignore) {
        }

        // 외화표시(글로벌)
        try {
            _foreign = fragment.parameter().getBoolean("foreign");
        } catch (Exception ignore) {
        }

        setGlobalIcon();
    }

    public void setGlobalIcon() {
        // Every icon found gets the same visibility; an icon id that findViewById cannot locate is
        // skipped instead of failing.
        int show = _foreign ?  View.VISIBLE : View.GONE;
        if(findViewById(R.id.icon_global_favorite) != null)
            this.findViewById(R.id.icon_global_favorite).setVisibility(show);
        if(findViewById(R.id.icon_global_price) != null)
            this.findViewById(R.id.icon_global_price).setVisibility(show);
        if(findViewById(R.id.icon_global_order) != null)
            this.findViewById(R.id.icon_global_order).setVisibility(show);
        if(findViewById(R.id.icon_global_account) != null)
            this.findViewById(R.id.icon_global_account).setVisibility(show);
    }

    // 툴바 UI 보이기/ 안보이기
    @Override
    public void showToolBar(final boolean bShow) {
        // runOnUiThread makes this callable from any thread, because view visibility may only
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
                    // A value that getBoolean cannot read as a boolean throws, and the toolbar
                    // visibility stays unchanged.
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

    ///////////////////////////////// 버튼 영역
    public void onToolBarClick(View v) {
        // Each check compares the clicked view's id with a different button id, so at most one
        // branch acts per click.
        if (v.getId() == R.id.btn_home) {
            SHSPNavigator.instance().exitToMain(this, null);
        }
        if (v.getId() == R.id.btn_favorite) { // 관심
            try {
                JSONObject json = new JSONObject();
                // CLEAR is the history value that navigation treats as "remove an earlier screen
                // with the same menu".
                json.putOpt("HISTORY", "CLEAR");
                // Both branches open the same favorites menu; only the foreign branch adds the
                // flag to the options.
                if(_foreign) { // 글로벌
                    json.putOpt("foreign", _foreign);
                    SHSPNavigator.instance().open(SHSPHybridTradingActivity.this, "SPAP_INVEST_APITCO02000001", SHSPNavigator.Style.DEFAULT, json); // 신규 뷰
                } else {
                    SHSPNavigator.instance().open(SHSPHybridTradingActivity.this, "SPAP_INVEST_APITCO02000001", SHSPNavigator.Style.DEFAULT, json);
                }
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
        if (v.getId() == R.id.btn_price) { // 시세
            try {
                JSONObject json = new JSONObject();
                json.putOpt("HISTORY", "CLEAR");
                // _foreign picks the overseas or the domestic version of the price menu; the same
                // split repeats for order and account.
                if(_foreign) { // 글로벌
                    SHSPNavigator.instance().open(SHSPHybridTradingActivity.this, "SPAP_INVEST_APITRT02020001", SHSPNavigator.Style.DEFAULT, json);
                } else {
                    SHSPNavigator.instance().open(SHSPHybridTradingActivity.this, "SPAP_INVEST_APITRT01010001", SHSPNavigator.Style.DEFAULT, json);
                }
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
        if (v.getId() == R.id.btn_order) { // 주문
            try {
                JSONObject json = new JSONObject();
                json.putOpt("HISTORY", "CLEAR");
                if(_foreign) { // 글로벌
                    SHSPNavigator.instance().open(SHSPHybridTradingActivity.this, "SPAP_INVEST_APITRT02040001", SHSPNavigator.Style.DEFAULT, json);
                } else {
                    SHSPNavigator.instance().open(SHSPHybridTradingActivity.this, "SPAP_INVEST_APITRT01030001", SHSPNavigator.Style.DEFAULT, json);
                }
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
        if (v.getId() == R.id.btn_account) { // 계좌
            try {
                JSONObject json = new JSONObject();
                json.putOpt("HISTORY", "CLEAR");
                if(_foreign) { // 글로벌
                    SHSPNavigator.instance().open(SHSPHybridTradingActivity.this, "SPAP_INVEST_APITRT02060001", SHSPNavigator.Style.DEFAULT, json);
                } else {
                    SHSPNavigator.instance().open(SHSPHybridTradingActivity.this, "SPAP_INVEST_APITRT01040001", SHSPNavigator.Style.DEFAULT, json);
                }
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
    }

    //////////////////////////////////////////////// 탭 처리
    @Override
    public void onChangeTrading() {
        try {
            // With a pair stored, the partner menu opens with the foreign flag flipped and history
            // RESET. For example, on the domestic order screen with _foreign false, it opens
            // SPAP_INVEST_APITRT02040001 with foreign true.
            if(!SHSStringUtil.isEmptyString(changeMenuId)) {
                // 전환 메뉴로 이동
                JSONObject json = new JSONObject();
                json.putOpt(KEY_FOREIGN, !_foreign);
                json.putOpt("HISTORY", "RESET");
                SHSPNavigator.instance().open(SHSPHybridTradingActivity.this, changeMenuId, SHSPNavigator.Style.DEFAULT, json);
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }
    /**
     * The pairs are symmetric: each domestic entry's move code is the matching overseas entry's
     * current code and the reverse, so switching twice returns to the starting menu. Account and
     * favorites menus have no entry.
     */
    public enum SHOW_CHANGE_MENU {
        DOMESTIC_PRICE("SPAP_INVEST_APITRT01010001", "SPAP_INVEST_APITRT02020001"), OVERSEAS_PRICE("SPAP_INVEST_APITRT02020001", "SPAP_INVEST_APITRT01010001"),
        DOMESTIC_ORDER("SPAP_INVEST_APITRT01030001", "SPAP_INVEST_APITRT02040001"), OVERSEAS_ORDER("SPAP_INVEST_APITRT02040001", "SPAP_INVEST_APITRT01030001");
        String _currMenuCode;
        String _moveMenuCode;
        SHOW_CHANGE_MENU(String currMenu, String moveMenu) {
            this._currMenuCode = currMenu;
            this._moveMenuCode = moveMenu;
        }
    }
}
