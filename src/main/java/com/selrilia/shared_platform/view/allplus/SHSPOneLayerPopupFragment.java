/*
 * Shows a dialog hosting a hybrid child page whose container is sized from the screen width and an
 * aspect ratio. Callers set the URL, a preference key and the ratio before showing it, and
 * onSaveInstanceState and onCreate carry these values and the child container id across
 * recreation. initHybridView adds a container view with a stable id and commits an
 * SHSPHybridFragment into it. When the page reports ready, a close button is laid over it, the
 * container is made visible and the background is dimmed. Closing writes the current timestamp
 * under the preference key and then dismisses.
 */
package com.selrilia.shared_platform.view.allplus;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.utils.SHSPPreference;
import com.selrilia.shared_platform.utils.SHSStringUtil;
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 레이어팝업
 */
public class SHSPOneLayerPopupFragment extends DialogFragment {
    public static final String ONE_LAYER_POPUP_FRAGMENT_TAG = "one_layer_popup_dialog";

    /**
     * Either a full web URL loaded directly, or a key resolved through SHSPNavigator's menu lookup
     * in initHybridView.
     */
    private String mUrl;
    /**
     * Height is the popup width times this value, so the default of "1.0" gives a square area.
     */
    private String mAspectratio = "1.0";
    /**
     * Key under which closeEventPopup records the time the popup was closed.
     */
    private String mPreference;
    /**
     * Id of the container that holds the hybrid child page. Kept across recreation.
     */
    private int mHybridViewId;

    /**
     * Setters take effect only if called before onCreateView, which reads these fields.
     */
    public void setURL(String url){
        mUrl = url;
    }

    public void setPreference(String preference){
        mPreference = preference;
    }

    public void setAspectratio(String aspectratio){
        mAspectratio = aspectratio;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring mHybridViewId gives the recreated container the same id, so the child fragment
        // restored by the child FragmentManager finds its container again.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString("one_layer_popup_url");
            mPreference = savedInstanceState.getString("one_layer_popup_preference");
            mAspectratio = savedInstanceState.getString("one_layer_popup_aspectratio");
            mHybridViewId = savedInstanceState.getInt("one_layer_popup_hybrid_view_id");
        }
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shsp_one_fragment_layer_popup, container, false);


        final RelativeLayout hybridLayout = view.findViewById(R.id.shsp_one_layer_popup_hybrid);

        // Sizing runs before the hybrid page is attached.
        resizeView(hybridLayout, mAspectratio);

        // The close button is added only after the page reports ready, so a page that never loads
        // has no overlay button.
        initHybridView(hybridLayout, mUrl, new SHSPHybridFragment.EventListener() {
            @Override
            public void onHybridReady(SHSPHybridFragment hyb) {
                try {
                    // 팝업 닫기 버튼
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageResource(R.drawable.shsp_one_popup_btn_event_close);

                    // The button is 19dp square, placed 15dp from the top and right edges of the
                    // hybrid area.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_19dp), getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_19dp));
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_15dp);
                    params.rightMargin = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_15dp);
                    imageView.setLayoutParams(params);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeEventPopup();
                        }
                    });

                    // Added after the hybrid container, so the RelativeLayout draws the button on
                    // top of the page.
                    hybridLayout.addView(imageView);
                    hybridLayout.setVisibility(View.VISIBLE);
                    // A semi-transparent black background is applied only once the page is ready.
                    view.setBackgroundColor(Color.parseColor("#77000000"));
                } catch (Exception e) {
                    // On failure the message is logged and the popup stays without a close button.
                    SHSPLog.e("", e.getMessage());
                }


            }
        });

        return view;
    }


    /**
     * 팝업크기 resize
     *
     * @param view          resize 할 대상 view
     * @param aspectRatio   뷰 비율 (팝업 가로 길이 * 이 수치 = 팝업 전체 길이)
     */
    public void resizeView(View view, String aspectRatio) {

        // When the ratio counts as empty, the view keeps the size from its layout.
        if(SHSStringUtil.isEmptyString(aspectRatio)) {
            return;
        }

        view.setFocusable(false);

        // A non-numeric string makes parseFloat throw NumberFormatException, which is not caught
        // here.
        Float ratio = Float.parseFloat(aspectRatio);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // On a 1080 px screen at density 3, 30dp is 90 px, so width is 990 and a ratio of 1.2
        // gives height 1188.
        int width = metrics.widthPixels - getResources().getDimensionPixelOffset(R.dimen.shsp_dimen_new_30dp);
        int height = Math.round((float) width * ratio);

        view.measure(width, height);

        // Width fills the parent and only the height is fixed; CENTER_IN_PARENT takes effect only
        // when the parent is a RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        view.setLayoutParams(lp);
        view.setFocusable(true);
    }

    public void closeEventPopup(){
        SHSPPreference preference = new SHSPPreference(getContext());

        String dateNow = "";
        try {
            // Formats local time as a 14-digit yyyyMMddHHmmss string, and leaves it empty if
            // formatting fails.
            SimpleDateFormat lmtUpdDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            Date data = new Date(System.currentTimeMillis());
            dateNow = lmtUpdDate.format(data);
        }catch (Exception e){

        }

        // Stored under the SHARED_COMMON_SETTING group with mPreference as the key, then the
        // dialog is dismissed.
        preference.put("SHARED_COMMON_SETTING", mPreference, dateNow);

        dismiss();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("one_layer_popup_url", mUrl);
        outState.putString("one_layer_popup_preference", mPreference);
        outState.putString("one_layer_popup_aspectratio", mAspectratio);
        outState.putInt("one_layer_popup_hybrid_view_id", mHybridViewId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void initHybridView(final RelativeLayout hybridLayout, String url, SHSPHybridFragment.EventListener eventListener) {
        // Zero means no id has been assigned yet, so a new one is generated and remembered for the
        // saved state.
        int listNum = mHybridViewId;
        if (listNum == 0) {
            listNum = generateViewId();
            mHybridViewId = listNum;
        }

        SHSPLog.e("LHM", "hybridViewId : " + listNum);

        // Each call adds a new container carrying this id, and transaction.replace below targets
        // that id.
        RelativeLayout hybridView = new RelativeLayout(getContext());
        hybridView.setId(listNum);
        RelativeLayout.LayoutParams hybriddHey = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        hybridLayout.addView(hybridView, hybriddHey);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // 하이브리드 초기설정
        SHSPHybridFragment hyb = new SHSPHybridFragment();
        hyb.setEventPopupCall(true);
        // A close request from the page goes through closeEventPopup, so the closing time is
        // recorded as well.
        hyb.setEventPopupListener(new SHSPEventPopupFragment.OnEventPopupListener() {
            @Override
            public void closePopup() {

                closeEventPopup();
            }

            @Override
            public void onSuccess() {


            }

            @Override
            public void onError() {
                // The hide is posted to the UI thread, so the visibility change happens there
                // whichever thread reports the error.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hybridLayout.setVisibility(View.GONE);

                    }
                });

            }
        });

        hyb.setEventListener(eventListener);

        // A valid URL is loaded directly with an empty category; any other string is looked up as
        // a menu key.
        boolean isValidate = isUrlValid(url);

        if (!isValidate) {
            // The menu entry supplies the category, contents_was and url values for the hybrid
            // page.
            JSONObject oMenu = SHSPNavigator.instance().menuJson(url);
            if(oMenu!=null) {
                hyb.setCategory(oMenu.optString("category"));
                hyb.setContentsWas(oMenu.optString("contents_was"));
                hyb.setURL(oMenu.optString("url"));
            }else{
                // With no menu entry the container is hidden and no child fragment is committed,
                // so the dialog shows nothing.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hybridLayout.setVisibility(View.GONE);
                    }
                });
                return;
            }
        }else{
            hyb.setEmptyCate(true);
            hyb.setURL(url);
        }

        // commit schedules the transaction, so the child fragment is attached asynchronously after
        // this method returns.
        transaction.replace(listNum, hyb);
        transaction.commit();
    }


    private boolean isUrlValid(String url) {
        // Try creating a valid URL
        try {
            new URL(url);

            // The URL must parse, have a scheme URLUtil accepts, and fully match Patterns.WEB_URL;
            // a MalformedURLException returns false.
            return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
        }
        // If there was an Exception
        // while creating URL object
        catch (MalformedURLException e) {
            return false;
        }
    }


    private int generateViewId() {

        final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
        // View.generateViewId returns a non-zero id that does not clash with ids from resources.
        return View.generateViewId();
    }
}
