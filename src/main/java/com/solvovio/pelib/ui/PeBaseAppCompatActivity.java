/*
 * Base activity that ties each subclass's lifecycle to the PeLibraryMain singleton. onCreate
 * initializes it, every onResume starts detection, onActivityResult forwards results after the
 * framework has handled them, and onDestroy tears it down. Each override calls super first.
 */
package com.solvovio.pelib.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solvovio.pelib.PeLibraryMain;
import com.solvovio.pelib.common.MyLog;

/**
 * 기본 액티비티.
 */
public class PeBaseAppCompatActivity extends AppCompatActivity {


    // 콜백 수신.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        PeLibraryMain.getInstance(this).onActivityResult(requestCode, resultCode, intent);
    }

    // 초기화
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PeLibraryMain.getInstance(this).initialize(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PeLibraryMain.getInstance(this).destroy(this); // 정리.
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i("startDetecting onResume PeBaseAppCompat");
        // Runs on every resume, not only the first, so detection restarts whenever the activity
        // returns to the foreground.
        PeLibraryMain.getInstance(this).startDetecting(this);
    }

    /**
     * 선택. API 서버 주소를 변경할 수 있음.
     */
    public void setApiAddress(String address) {
        // Passes the application context, not the activity, to the static setter.
        PeLibraryMain.setApiAddress(getApplicationContext(), address);
    }

}
