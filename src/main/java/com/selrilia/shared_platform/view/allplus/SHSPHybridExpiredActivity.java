/*
 * Shows a hybrid screen in a transparent window with the navigation bar hidden. When the screen
 * closes, it hands control to SHSPActionNavigator.onIntroFinish before the normal finish runs.
 */
package com.selrilia.shared_platform.view.allplus;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;

/**
 * ClassName	: SHSPHybridExpiredActivity
 * Description	: all hybird intro.
 */
public class SHSPHybridExpiredActivity extends SHSPHybridActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // 활동 컨테이너를 투명하게 한다.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    protected void initialize(){
        setContentView(R.layout.shsp_activity_expired_hybrid);
        this.initializeNavigation();
    }

    @Override
    protected void initializeNavigationBar(){
        super.initializeNavigationBar();
        // The parent builds the navigation bar first, and it is hidden only afterwards; GONE also
        // removes the space it would take in the layout.
        _navigationBar.setVisibility(View.GONE);
    }
    @Override
    public void finish() {
        SHSPLog.d("intro", "finish...!!");
        SHSPActionNavigator navigator = new SHSPActionNavigator();
        // onIntroFinish is called before super.finish(), so the navigator receives this activity
        // while it is still finishing rather than already finished.
        navigator.onIntroFinish(this);
        super.finish();
    }
}
