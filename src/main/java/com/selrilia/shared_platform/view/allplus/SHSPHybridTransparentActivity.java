/*
 * Opens as a transparent, portrait-locked window whose only job is to host a hybrid fragment that
 * acts as an event popup for a menu passed in the intent. onCreate reads the menu id and the
 * optional JSON "parameter" and "static" extras. loadHybridBackProcess then looks the menu up in
 * the navigator, configures the fragment and attaches it to a zero-sized layout on the decor view.
 * The activity finishes when the id is empty, when the menu is unknown, or when the fragment
 * reports close or error; a success report only hides loading.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPHybridTransparentActivity extends SHSPPlusBaseActivity {
    String menuId;
    /**
     * Both JSON fields start as empty objects, so the fragment always receives a non-null object
     * even when an extra is absent or fails to parse.
     */
    JSONObject paramter = new JSONObject();
    JSONObject staticValue = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 창 배경을 투명하게 변경한다.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The orientation is set before super.onCreate so the base activity applies it while it
        // creates the window.
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 세로모드
        super.onCreate(savedInstanceState);

        hideLoading();

        Intent intent = getIntent();
        if(intent.hasExtra("id")) {
            menuId = intent.getStringExtra("id");
        }

        if(intent.hasExtra("parameter")) {
            // If the JSON is malformed, the exception is ignored and the empty default object is
            // kept.
            try {
                paramter = new JSONObject(intent.getStringExtra("parameter"));
            } catch (JSONException e) {}
        }

        if(intent.hasExtra("static")) {
            try {
                staticValue = new JSONObject(intent.getStringExtra("static"));
            } catch (JSONException e) {}
        }

        // A missing or empty "id" extra ends the activity straight away and nothing is loaded.
        if(!TextUtils.isEmpty(menuId)) {
            loadHybridBackProcess(menuId, paramter, staticValue);
        } else {
            finish();
        }
    }

    /**
     * 메뉴 ID에 해당하는 Hybrid 화면을 백그라운드 Fragment로 불러온다.
     * @param menuId 메뉴 ID
     * @param parameter 전달할 파라미터
     * @param staticValue 전달할 static 값
     */
    public void loadHybridBackProcess(String menuId, JSONObject parameter, JSONObject staticValue) {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

        // A fresh view id gives the fragment transaction a container that exists only for this
        // call.
        int backFLViewId = generateViewId();
        // 백그라운드에서 동작하는 Fragment를 LinearLayout에 넣어주고
        LinearLayout backFL = new LinearLayout(SHSPHybridTransparentActivity.this);
        backFL.setId(backFLViewId);
        // The host layout is zero by zero, so the fragment runs attached to the window without
        // taking any visible space.
        decorView.addView(backFL, new LinearLayout.LayoutParams(0, 0));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        boolean isOpen = false;
        SHSPHybridFragment hybridFragment = new SHSPHybridFragment();
        // These flags put the fragment in event-popup mode and route its outcome through the
        // listener below instead of closing on its own.
        hybridFragment.setEventPopupCall(true);
        hybridFragment.setDisabledEventClose(true);
        // Each callback posts its work to the UI thread. close and error both hide loading and
        // finish the activity, while success only hides loading and leaves the popup open.
        hybridFragment.setEventPopupListener(new SHSPEventPopupFragment.OnEventPopupListener() {
            @Override
            public void closePopup() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        finish();
                    }
                });
            }

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        finish();
                    }
                });
            }
        });
        // The menu record supplies the category, contents_was and url that the fragment uses to
        // build its page address.
        JSONObject menu = SHSPNavigator.instance().menuJson(menuId);

        if(menu != null) {
            hybridFragment.setCategory(menu.optString("category"));
            hybridFragment.setContentsWas(menu.optString("contents_was"));
            hybridFragment.setParameter(parameter);
            hybridFragment.setStatic(staticValue);

            String path = menu.optString("url");
            hybridFragment.setURL(path);

            isOpen = true;
        } else {
            hideLoading();
            finish();
        }

        // The transaction is committed only for a known menu. On the other path the activity has
        // already been told to finish.
        if(isOpen) {
            transaction.replace(backFLViewId, hybridFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0,0 removes the transition animation, so the transparent window does not visibly
        // slide when it leaves.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
