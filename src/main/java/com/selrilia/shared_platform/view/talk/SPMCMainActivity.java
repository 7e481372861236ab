/*
 * Shows an animated three-page GIF banner and, on launch or when the submain button is pressed,
 * checks whether the talk service can be entered right now. The flow runs in a fixed order:
 * requestTalkAvailableCheckTime sends a guest API transaction, checkAvailable stores the outcome
 * in the talk* fields, and reqCommonNodeList gates on checkAvailableSubMain before starting an
 * SPMCNetTask. That task's result lands in mCallback, which opens the intro screen or shows an
 * error alert. MainViewPagerAdapter builds each page and starts or stops GIF playback as pages
 * change and as the activity pauses, resumes and is destroyed.
 */
package com.selrilia.shared_platform.view.talk;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.gif.GifImageView;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.core.permission.Permission;
import com.selrilia.shared_platform.core.permission.PermissionListener;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.parse.SPMCParser;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTaskCallback;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

public class SPMCMainActivity extends SHSPPlusBaseActivity {

    private final String CLASS_NAME = getClass().getSimpleName();
    private ImageButton mGoTalkSubmainButton;
    private MainViewPagerAdapter mPagerAdapter;
    private ViewPager mMainViewPager;
    private SPMCNetTask mTask;
    /**
     * Drives the page count (three), the number of indicator dots and the offscreen limit, so it
     * must stay the same length as mImgResId, which holds the static fallback for each GIF.
     */
    private final String[] mGifFileName = {"spmc_main_img01_gif.gif", "spmc_main_img02_gif.gif", "spmc_main_img03_gif.gif"};
    private final int[] mImgResId = {
            R.drawable.spmc_main_img01,
            R.drawable.spmc_main_img02,
            R.drawable.spmc_main_img03
    };
    private LinearLayout mMainViewPagerDot;
    /**
     * Sized from mGifFileName here, then filled in onCreate with one indicator view per page.
     */
    private ImageView[] mIvDot = new ImageView[mGifFileName.length];
    /**
     * Tracks the selected page so onPause and onResume stop and restart only that page's GIF.
     */
    private int currentPagerPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.spmc_activity_main);
        _navigationBar.setTitle(getString(R.string.spmc_title));
        _navigationBar.setVisibility(View.VISIBLE);
        _navigationBar.toggleCloseButton(false);

        // If the launch parameter JSON has a non-empty "selectGroup", the submain screen opens
        // right away with that same JSON. A missing key makes getString throw, and the caught
        // exception means no navigation happens. Setup below still runs either way.
        if (getIntent() != null) {
            String parameter = getIntent().getStringExtra("parameter");
            if (SPMCStringUtil.isNotEmptyString(parameter)) {
                try {
                    JSONObject objParameter = new JSONObject(parameter);
                    String selectGroup = objParameter.getString("selectGroup");
                    if (SPMCStringUtil.isNotEmptyString(selectGroup)) {
                        SHSPNavigator.instance().open(this, "SPMC_SUBMAIN", SHSPNavigator.Style.DEFAULT, new JSONObject(parameter));
                    }
                } catch (JSONException e) {
                }
            }
        }

        mGoTalkSubmainButton = (ImageButton) findViewById(R.id.imgbtn_go_talk_submain);
        mMainViewPagerDot = (LinearLayout) findViewById(R.id.linear_main_viewpager_dot);
        mMainViewPager = (ViewPager) findViewById(R.id.viewpager_main);
        mPagerAdapter = new MainViewPagerAdapter();
        mMainViewPager.setAdapter(mPagerAdapter);
        // The limit equals the page count, so every page stays attached once created. The
        // adapter's child-index lookups in getGifImageView rely on this to reach any page.
        mMainViewPager.setOffscreenPageLimit(mGifFileName.length);

		// Uses the same height-to-width ratio that instantiateItem applies to each banner, so the
		// pager's height is set to match its pages.
		int ratioHeight = getRatioHeight(1.0966767f, getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp)*2);

        mMainViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ratioHeight));

        // Page 0 starts with the selected dot because the pager opens on position 0 and
        // onPageSelected does not fire for that first page.
        for (int i=0; i<mGifFileName.length; i++) {
            ImageView dot = new ImageView(this);
            dot.setPadding(10, 0, 10, 0);
            if (i == 0) {
                dot.setImageResource(R.drawable.spmc_main_rolling_selected);
            } else {
                dot.setImageResource(R.drawable.spmc_main_rolling_normal);
            }
            mIvDot[i] = dot;
            mMainViewPagerDot.addView(dot);
        }

        mMainViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPagerPosition = position;
                // Only the newly selected page's GIF plays. For example, swiping to position 2
                // restarts child 2 and stops children 0 and 1.
                for (int i=0; i<mMainViewPager.getChildCount(); i++) {
                    if(position == i) {
                        mPagerAdapter.startAnimtionGif(null, i);
                    } else {
                        mPagerAdapter.stopAnimtionGif(i);
                    }
                }

                for (int i=0; i<mIvDot.length; i++) {
                    if (i == position) {
                        mIvDot[i].setImageResource(R.drawable.spmc_main_rolling_selected);
                    } else {
                        mIvDot[i].setImageResource(R.drawable.spmc_main_rolling_normal);
                    }
                }
            }
        });

        // Runs the availability check on launch as well as after the button click in onClick.
        requestTalkAvailableCheckTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPagerAdapter != null) {
            // Releases every page's GIF, then cancels any node-list task still running so its
            // callback has nothing left to act on.
            mPagerAdapter.clearAnimtionGif();
        }

        if(mTask != null) {
            mTask.cancel(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPagerAdapter != null) {
            mPagerAdapter.stopAnimtionGif(currentPagerPosition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until instantiateItem has run once, because that first call starts the initial
        // animation itself.
        if (mPagerAdapter != null && !mPagerAdapter.isFirstLoad) {
            mPagerAdapter.startAnimtionGif(null, currentPagerPosition);
        }
    }

    public void onClick(View v) {
        // Only the submain button is handled. The availability check reruns once storage write
        // permission is granted, and a denial shows the permission settings guidance instead.
        if (v.getId() == R.id.imgbtn_go_talk_submain) {
            String [] permission_list = {Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            new Permission(this)
                    .setPermissions(permission_list)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            requestTalkAvailableCheckTime();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            new Permission(SPMCMainActivity.this).permissionSettingInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
                        }
                    }).check();
        }
    }

    private void requestTalkAvailableCheckTime() {
        showLoading(false);
        // All three outcomes feed checkAvailable. Failure and cancellation both give isSuccess
        // false, which later shows the no-response alert and exits to main. A success with no
        // "dataBody" object gives isSuccess true with null data, which counts as not available.
        final SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {

            @Override
            public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
                SHSPAPITransaction trans = (SHSPAPITransaction) transaction;
                JSONObject response = trans.response();
                JSONObject dataBody = response.optJSONObject("dataBody");

                SPMCParser.SPMCParseData data = new SPMCParser.SPMCParseData();
                data.isSuccess = true;
                data.data = dataBody;

                checkAvailable(data);
            }

            @Override
            public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
                SPMCParser.SPMCParseData data = new SPMCParser.SPMCParseData();
                data.isSuccess = false;
                data.data = null;

                checkAvailable(data);
            }

            @Override
            public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
                SPMCParser.SPMCParseData data = new SPMCParser.SPMCParseData();
                data.isSuccess = false;
                data.data = null;

                checkAvailable(data);
            }

        });

        transaction.setCode("BANK.BankEtcGuest");
        transaction.put("serviceCode", "T2004");
        transaction.setErrorPopupEnabled(true);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    private boolean talkSuccess = true;
    private boolean talkAvailable = true;
    private String talkFromTime = "";
    private String talkToTime = "";

    /**
     * A null argument is treated like a failed call. Availability is true only when the call
     * succeeded and the dataBody flag equals "Y". A missing flag defaults to "N".
     */
    private void checkAvailable(SPMCParser.SPMCParseData data) {

        if (data == null ) {
            data = new SPMCParser.SPMCParseData();
            data.isSuccess = false;
            data.data = null;
        }

        boolean talkAvailable_tmp = false;

        if (data.isSuccess && data.data != null) {
            String availableGbn = data.data.optString("영업일여부", "N");
            talkAvailable_tmp = "Y".equals(availableGbn);
        }

        hideLoading();

        JSONObject obj = new JSONObject();
        try {
            obj.put("talkSuccess", data.isSuccess);
            obj.put("talkAvailable", talkAvailable_tmp);
            obj.put("talkFromTime", "0900");
            obj.put("talkToTime", "1700");
        } catch (JSONException e) {
            SHSPLog.trace(e);
        }
        // The allowed window is fixed at 0900 to 1700 whatever the server returns.
        // checkAvailableSubMain reads these fields next.
        talkSuccess = data.isSuccess;
        talkAvailable = talkAvailable_tmp;
        talkFromTime = "0900";
        talkToTime = "1700";

        // The group must be set before reqCommonNodeList, because that method picks the server URL
        // from the current group.
        SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.LIFE);
        reqCommonNodeList();
    }

    /**
     * Shows the loading indicator only once the gate passes. On failure the gate has already shown
     * its own alert, so nothing else happens here.
     */
    private void reqCommonNodeList() {
        if (!checkAvailableSubMain()) {
            return;
        }
        showLoading(false);

        mTask = new SPMCNetTask(this, mCallback);
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), SPMCRequestJson.getReqJsonCommonNodeList());
    }

    /**
     * Needs checkAvailable to have run first. The server failing exits to main, while being
     * unavailable or outside the window only shows an alert. The window test is inclusive and uses
     * Seoul time as HHmm digits: "0900" parses to 900, so "1330" passes, "1700" passes and "1701"
     * fails.
     */
    private boolean checkAvailableSubMain() {
        if (talkSuccess) {
            if (talkAvailable) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));

                Date date = calendar.getTime();
                SimpleDateFormat df = new SimpleDateFormat("HHmm", Locale.KOREA) ;
                df.setTimeZone(calendar.getTimeZone());

                String nowTime = df.format(date);
                if (Integer.parseInt(talkFromTime) <= Integer.parseInt(nowTime)  && Integer.parseInt(talkToTime) >= Integer.parseInt(nowTime)) {
                    return true;
                } else {
                    showErrorMsgAndStay(getString(R.string.spmc_talk_not_available));
                }
            } else {
                showErrorMsgAndStay(getString(R.string.spmc_talk_not_available));
            }
        } else {
            showErrorMsgAndExitToMain(getString(R.string.spmc_talk_no_response_from_server));
        }
        return false;
    }

    private void showErrorMsgAndStay(String errorMsg) {
        // Skips the alert while the activity is finishing. This alert has no confirm handler, so
        // the user stays on this screen.
        if (!isFinishing()) {
            new SHSPActionAlert().show(
                    this,
                    null,
                    errorMsg,
                    null,
                    null,
                    getString(R.string.spmc_confirm),
                    null,
                    true
            );
        }
    }

    private void showErrorMsgAndExitToMain(String errorMsg) {
        // The confirm handler leaves for the main screen, so dismissing the alert also exits.
        if (!isFinishing()) {
            new SHSPActionAlert().show(
                    this,
                    null,
                    errorMsg,
                    null,
                    null,
                    getString(R.string.spmc_confirm),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitToMain();
                        }
                    },
                    false
            );
        }
    }

    /**
     * Used when the node-list task fails or returns no message. It offers dialing the ARS number,
     * which also exits, or closing back to main.
     */
    private void showNetworkErrorMsgAndExitToMain() {
        if (!isFinishing()) {
            new SHSPActionAlert().show(
                    this,
                    null,
                    getString(R.string.spmc_talk_no_response_from_server),
                    getString(R.string.spmc_connect_ars),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialToARS(SPMCConstants.getCallNo());
                        }
                    },
                    getString(R.string.spmc_close),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitToMain();
                        }
                    },
                    false
            );
        }
    }

    private void exitToMain() {
        // "HISTORY" set to "CLEAR" is passed to the navigator together with the main screen key.
        JSONObject json = new JSONObject();
        try {
            json.put("HISTORY", "CLEAR");
        } catch (JSONException e) {
        }

        SHSPNavigator.instance().open(this, "SPMC_MAIN_V2", SHSPNavigator.Style.DEFAULT, json);
    }

    private void dialToARS(String callNo) {
        // Navigates to main first, then launches the dialer with the call number parsed straight
        // into the intent data.
        exitToMain();

        Intent t = new Intent(Intent.ACTION_DIAL);
        t.setData(Uri.parse(callNo));
        startActivity(t);
    }

    /**
     * Receives the result of the SPMCNetTask started in reqCommonNodeList. Every result path hides
     * the loading indicator first.
     */
    private final SPMCNetTaskCallback mCallback = new SPMCNetTaskCallback() {

        @Override
        public void updateProgress(long temp) {
        }

        @Override
        public void onResponseError(String err) {
            hideLoading();
            showNetworkErrorMsgAndExitToMain();
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(boolean result, String msg) {

            hideLoading();

            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + result + ") msg : [" + msg + "]");

            // A null message is handled like a network failure, so parsing is never attempted on
            // it.
            if (msg == null) {
                showNetworkErrorMsgAndExitToMain();
                return;
            }

            SPMCParser.SPMCParseData data = SPMCParser.parseCommonCommand(msg);

            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] command : " + data.command);
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorCode : " + data.errorCode);
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorMsg : " + data.errorMsg);
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] data : " + (data.data == null ? "NULL" : data.data.toString()));

            // Only errorCode 0 with command "CommonNodeList" moves on to the intro screen. It
            // passes the parsed data as a string, which becomes "null" if the data is null. Any
            // other command with code 0 does nothing, and a non-zero code shows the server's
            // message and exits to main.
            if (data.errorCode == 0) {
                if ("CommonNodeList".equals(data.command)) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("commonNodeList", String.valueOf(data.data));

                    } catch (JSONException e) {
                    }
                    SHSPNavigator.instance().open(SPMCMainActivity.this, "SPMC_INTRO", SHSPNavigator.Style.DEFAULT, json);
                }

            } else {
                showErrorMsgAndExitToMain(data.errorMsg);
            }

        }

        @Override
        public void onCancelled() {}

    };

    @Override
    protected void updateNavigationBarVisibility() {
    }

    /**
     * Builds one banner page per GIF asset. It holds the isFirstLoad flag, and ivMain always
     * points at the most recently created page's image view.
     */
    private class MainViewPagerAdapter extends PagerAdapter {
        private boolean isFirstLoad = true;

        private GifImageView ivMain = null;

        @Override
        public int getCount() {
            return mGifFileName.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The banner must fit the screen height left after two fixed dimensions and the
            // navigation and status bars, while keeping height equal to width times 1.0966767. The
            // 0.91184574 factor is its reciprocal.
            ViewGroup viewGroup = (ViewGroup) (LayoutInflater.from(SPMCMainActivity.this).inflate(R.layout.spmc_layout_main_viewpager, container, false));
            int finalWidth = 0;
            int finalHeight = 0;

			// Fit the banner into the space left on screen, keeping its aspect ratio
			int height = SHSPMainUtil.instance().getDisplayMetrics(SPMCMainActivity.this).heightPixels
								- getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_71dp)
								- getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_130dp)
								- SHSPCommonUtil.getNavigationBarHeight(SPMCMainActivity.this)
								- SHSPCommonUtil.getStatusBarHeight(SPMCMainActivity.this);

			int width = SHSPMainUtil.instance().getDisplayMetrics(SPMCMainActivity.this).widthPixels;


			 // For example, width 1080 and available height 1500 takes the width branch: 1080 by
			 // (int)(1080*1.0966767) = 1184. Width 1080 and height 900 takes the height branch:
			 // (int)(900*0.91184574) = 820 wide and 900 high.
			 if(width > height) {
				finalHeight = height;
				finalWidth = (int)(finalHeight * 0.91184574f);
			} else {
				finalWidth = width;
				finalHeight = (int)(finalWidth * 1.0966767f);
			}

            ivMain = (GifImageView) viewGroup.findViewById(R.id.iv_main_banner);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(finalWidth, finalHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ivMain.setLayoutParams(layoutParams);

            // If the asset cannot be read, or decoding runs out of memory, the page falls back to
            // the static drawable at the same index.
            try {
                InputStream ins = getAssets().open("gif/"+mGifFileName[position]);
                ivMain.setBytes(inputStreamToByteArray(ins));
            } catch (Exception e) {
                ivMain.setImageResource(mImgResId[position]);
            } catch (OutOfMemoryError e) {
                ivMain.setImageResource(mImgResId[position]);
            }

            // Only the first page ever created starts its own animation here. After that, playback
            // is driven by onPageSelected and onResume.
            if (isFirstLoad) {
                isFirstLoad = false;
                startAnimtionGif(ivMain, position);
            }

            container.addView(viewGroup);
            return viewGroup;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        /**
         * POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of
         * keeping the existing views.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * A null gif means look the view up by the pager's child index. Resetting before starting
         * replays the GIF from its first frame.
         */
        private void startAnimtionGif(GifImageView gif, int position) {
            try {
                if (gif == null) {
                    gif = getGifImageView(position);
                }
                if (gif != null) {
                    gif.resetAnimation();
                    gif.startAnimation();
                }
            } catch (Exception e) {
                ivMain.setImageResource(mImgResId[position]);
            } catch (OutOfMemoryError e) {
                ivMain.setImageResource(mImgResId[position]);
            }
        }

        /**
         * Any lookup or playback error is swallowed, so stopping a page that is not attached does
         * nothing.
         */
        private void stopAnimtionGif(int position) {
            try {
                GifImageView gif = getGifImageView(position);
                if (gif != null) {
                    gif.stopAnimation();
                }
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
            }
        }

        private void clearAnimtionGif() {
            try {
                for (int i=0; i<mMainViewPager.getChildCount(); i++) {
                    GifImageView gif = getGifImageView(i);
                    if (gif != null) {
                        gif.clear();
                    }
                }
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
            }
        }

        /**
         * Returns null unless the child at the index is a RelativeLayout whose first child is an
         * ImageView. Any exception during the lookup also gives null.
         */
        private GifImageView getGifImageView(int index) {
            try {
                if (mMainViewPager != null && mMainViewPager.getChildCount() > index && mMainViewPager.getChildAt(index) != null
                        && mMainViewPager.getChildAt(index) instanceof RelativeLayout) {
                    RelativeLayout layout = (RelativeLayout) mMainViewPager.getChildAt(index);
                    if (layout != null && layout.getChildCount() > 0
                            && layout.getChildAt(0) instanceof ImageView) {
                        return (GifImageView) layout.getChildAt(0);
                    }
                }
            } catch (Exception e) {
            }

            return null;
        }

        /**
         * Copies the stream in 1024-byte chunks and returns the collected bytes. If an IOException
         * occurs, it returns null.
         */
        public byte[] inputStreamToByteArray(InputStream inputStream){
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int bufferReadResult;
            byte[] data = new byte[1024];
            byte[] result = null;
            try {
                while ((bufferReadResult = inputStream.read(data)) != -1) {
                    buffer.write(data, 0, bufferReadResult);
                }
                result = buffer.toByteArray();
                buffer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }
    }
}
