/*
 * Shows one or more terms documents, chosen through a row of tab buttons, each loading its content
 * into a WebView, a Google Docs viewer page or a downloaded PDF pager. onCreate reads the title,
 * termsid, PDF flag, button label and term list from the parameter JSON. It then waits for the
 * first layout so setTermsView can size the buttons from the scroll view width and load the first
 * term. The scroll, touch and arrow handlers share positionX, buttonWidth and maxPosition to keep
 * the row aligned to whole buttons. Confirm, back and the close button all end in closeTerms,
 * which hands termsid and YES or NO back through SHSPNavigator.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.pdf.SHSPPdfVerticalViewPager;
import com.selrilia.shared_platform.components.pdf.SHSPPdfViewer;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPDownloaderPool;
import com.selrilia.shared_platform.utils.SHSPFileUtil;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPTermsActivity extends SHSPPlusBaseActivity implements View.OnClickListener {

    private LinearLayout termsContainer;
    private HorizontalScrollView scrollView;
    private JSONArray arrayTerms;
    /**
     * Tab buttons in list order; the click handlers use this list to clear every selection before
     * marking the tapped one.
     */
    private ArrayList<Button> arrayButtons;
    /**
     * Pixel geometry shared by the scroll handlers: scrollViewWidth and buttonWidth are fixed once
     * in setTermsView, positionX follows the latest scroll offset, and maxPosition is the largest
     * useful offset.
     */
    private int scrollViewWidth;
    private int buttonWidth;
    private int positionX;
    private int maxPosition;

    /**
     * Identifier echoed back in the close result; empty when the parameter has no termsid.
     */
    private String termsid;
    private ImageView btnTermsBack;
    private ImageView btnTermsNext;
    private Button btnTermsConfirm;
    private WebView webView;
    /**
     * When true, links ending in .pdf inside the WebView are also handed to an outside viewer.
     */
    private boolean mPDFDownloadEnabled = false;

    private SHSPPdfViewer pdfViewer;
    /**
     * Page count from the last opened PDF; it decides which pager arrows are shown.
     */
    private int pdfPageCount = 0;

    private RelativeLayout pdfPagerLayout;
    private SHSPPdfVerticalViewPager pdfPager;
    private ImageView pdfPagerLeft;
    private ImageView pdfPagerRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shsp_activity_terms);

        scrollView = this.findViewById(R.id.shsp_terms_scrollview);
        termsContainer = this.findViewById(R.id.shsp_terms_container);
        btnTermsBack = this.findViewById(R.id.shsp_terms_back);
        btnTermsNext = this.findViewById(R.id.shsp_terms_next);
        btnTermsConfirm = this.findViewById(R.id.shsp_terms_confirm);

        btnTermsBack.setOnClickListener(this);
        btnTermsNext.setOnClickListener(this);
        btnTermsConfirm.setOnClickListener(this);

        pdfPagerLayout = this.findViewById(R.id.shsp_pdf_pager_layout);
        pdfPager = this.findViewById(R.id.shsp_pdf_pager);
        pdfPagerLeft = this.findViewById(R.id.shsp_pdf_left);
        pdfPagerRight = this.findViewById(R.id.shsp_pdf_right);

        webView = this.findViewById(R.id.shsp_terms_webview);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setTextZoom(100);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                SHSPLog.e("Terms","shouldOverrideUrlLoading : "+url);
                // Such a link is sent to an ACTION_VIEW intent, yet returning false still lets the
                // WebView load it as well; any other link uses the default handling.
                if (url.endsWith(".pdf")&&mPDFDownloadEnabled) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    SHSPTermsActivity.this.startActivity(intent);
                    return false;
                }else{
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        if (getIntent().hasExtra("parameter")) {
            try {
                // title and list are required keys, while termsid, pdfDownloadEnabled and
                // buttonName are optional. A JSON error stops reading at the failing key and keeps
                // what was set before it.
                JSONObject jsonData = new JSONObject(getIntent().getStringExtra("parameter"));
                String title = jsonData.getString("title");
                if(jsonData.has("termsid"))
                    termsid = jsonData.getString("termsid");
                else
                    termsid = "";
                _navigationBar.setTitle(title);

                mPDFDownloadEnabled = jsonData.optBoolean("pdfDownloadEnabled", false);

                arrayTerms = jsonData.getJSONArray("list");
                // The confirm label is replaced only by a non-empty buttonName.
                if(jsonData.has("buttonName") && !TextUtils.isEmpty(jsonData.optString("buttonName",""))){
                    btnTermsConfirm.setText(jsonData.optString("buttonName",""));
                }
            } catch (JSONException e) {
            }
        }

        String style = getIntent().getStringExtra("style");
        SHSPNavigator.Style displayStyle = SHSPNavigator.Style.DEFAULT;
        // The style extra must name a Style constant, because valueOf throws for any other text.
        if (style != null)
            displayStyle = SHSPNavigator.Style.valueOf(style);

        switch (displayStyle) {
            case DEFAULT: {
                if (_navigationBar != null)
                    _navigationBar.toggleCloseButton(false);
                break;
            }
            // A popup shows the close button and turns off the base class total menu flag.
            case POPUP: {
                if (_navigationBar != null)
                    _navigationBar.toggleCloseButton(true);
                _totalMenuEnabled = false;
                break;
            }
            default:
                break;
        }

        // Only three buttons fit across the row, so the arrows appear only when a fourth exists.
        if (arrayTerms.length() > 3) {
            btnTermsBack.setVisibility(View.VISIBLE);
            btnTermsNext.setVisibility(View.VISIBLE);
        }

        // The scroll view has no width until it is laid out, so buttons are built on the first
        // layout pass. The listener removes itself so that this happens once.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollViewWidth = scrollView.getWidth();
                setTermsView(arrayTerms);
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                positionX = scrollView.getScrollX();

                // The arrows track the edges: at offset 0 back is disabled, and at or past
                // maxPosition next is disabled. With five terms in a 900 px row, buttonWidth is
                // 300 and maxPosition is 600.
                if (positionX == 0) {
                    btnTermsBack.setEnabled(false);
                    btnTermsNext.setEnabled(true);
                } else if (positionX >= maxPosition) {
                    btnTermsBack.setEnabled(true);
                    btnTermsNext.setEnabled(false);
                } else {
                    btnTermsBack.setEnabled(true);
                    btnTermsNext.setEnabled(true);
                }
            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On finger lift the row snaps to a whole button by comparing the remainder past
                // the last boundary with half a button. With buttonWidth 300, offset 420 leaves
                // 120 and snaps back to 300, while 480 leaves 180 and moves on to 600. Returning
                // true consumes the lift, so the scroll view does not run its own release
                // handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    int diff = positionX % buttonWidth;
                    if (diff > 0) {
                        if (diff > (buttonWidth / 2)) {
                            int newPosition = (positionX / buttonWidth + 1) * buttonWidth;
                            scrollView.smoothScrollTo(newPosition, 0);
                        } else {
                            int newPosition = (positionX / buttonWidth) * buttonWidth;
                            if (newPosition < 0)
                                newPosition = 0;
                            scrollView.smoothScrollTo(newPosition, 0);
                        }
                    }

                    return true;
                }

                return false;
            }
        });

        // The navigation bar close button also counts as declining.
        _navigationBar.setOnCloseButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeTerms(false);
            }
        });
    }

    /**
     * Switches the content area from the WebView to the PDF pager, clears old pages, then fetches
     * the file through the downloader cache under a name taken from the URL. Both callbacks hop to
     * the UI thread before touching views, and both end the loading indicator.
     */
    private void showPdf(String url){
        pdfPagerLayout.setVisibility(View.VISIBLE);
        pdfPager.setVisibility(View.VISIBLE);
        pdfPager.removeAllViews();
        webView.setVisibility(View.GONE);

        String fileName = SHSPFileUtil.extractFileName(url);
        SHSPDownloaderPool.instance().downloadCache(this, url, fileName, new SHSPDownloaderPool.ResultListener() {
            @Override
            public void onDownloadFinished(File file) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A new viewer and page listener are set up for each download, and
                            // page changes refresh the arrow icons.
                            pdfViewer = new SHSPPdfViewer(SHSPTermsActivity.this, pdfPager);
                            pdfPager.setSwipeOrientation(0);
                            pdfPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    setPdfViewerIcon(position);

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });

                            hideLoading();

                            try {
                                // open returns the page count; a file it cannot open shows a toast
                                // instead of pages.
                                pdfPageCount = pdfViewer.open(file);
                                setPdfViewerIcon(0);
                            } catch(Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SHSPTermsActivity.this, "정상적이지 않은 PDF파일 입니다.", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch(Exception e) {
                            SHSPLog.trace(e);
                        }
                    }
                });
            }

            @Override
            public void onDownloadFailed(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SHSPLog.trace(e);
                        hideLoading();
                    }
                });
            }
        });
    }

    /**
     * Arrow icons and their targets depend on the current page. For three pages at position 1,
     * both arrows show, left goes to page 0 and right goes to page 2. The listeners are rebuilt on
     * every call because they capture position. One page or fewer hides both arrows and clears
     * their listeners.
     */
    private void setPdfViewerIcon(final int position){
        if(pdfPageCount > 1){
            if(position == 0){
                pdfPagerLeft.setVisibility(View.GONE);
                pdfPagerRight.setVisibility(View.VISIBLE);
            }else if(pdfPageCount - 1 == position){
                pdfPagerLeft.setVisibility(View.VISIBLE);
                pdfPagerRight.setVisibility(View.GONE);
            }else {
                pdfPagerLeft.setVisibility(View.VISIBLE);
                pdfPagerRight.setVisibility(View.VISIBLE);
            }

            pdfPagerLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pdfPager.setCurrentItem(position - 1);
                }
            });

            pdfPagerRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pdfPager.setCurrentItem(position + 1);
                }
            });
        } else {
            pdfPagerLeft.setVisibility(View.GONE);
            pdfPagerRight.setVisibility(View.GONE);

            pdfPagerLeft.setOnClickListener(null);
            pdfPagerRight.setOnClickListener(null);
        }
    }

    private void setTermsView(JSONArray arrayTerms) {
        int termsSize = 0;
        if (arrayTerms.length() <= 3) {
            termsSize = arrayTerms.length();
        } else {
            termsSize = 3;
        }

        // Up to three buttons share the row width, rounded down. For a 1000 px row and five terms,
        // buttonWidth is 333 and maxPosition is 333 * 5 - 1000 = 665. With two terms, each button
        // is 500 wide and maxPosition is 0.
        buttonWidth = (int) Math.floor((double) scrollViewWidth / termsSize);
        maxPosition = buttonWidth * this.arrayTerms.length() - scrollViewWidth;

        arrayButtons = new ArrayList<Button>();

        for (int i = 0; i < arrayTerms.length(); i++) {
            // The button is inflated without a parent, so its size is set explicitly here before
            // it is added to the row.
            final Button button = (Button) LayoutInflater.from(this).inflate(R.layout.shsp_layout_terms_button, null);
            button.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            termsContainer.addView(button);
            arrayButtons.add(button);

            try {
                JSONObject jsonData = arrayTerms.getJSONObject(i);
                final String url = jsonData.getString("content");
                // A missing isGoogleDocsPdf counts as Y, so PDFs go to the Google Docs viewer
                // unless the entry says N.
                final String isGoogleDocsPdf = jsonData.optString("isGoogleDocsPdf","Y");
                button.setText(jsonData.getString("title"));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < arrayButtons.size(); i++)
                            arrayButtons.get(i).setSelected(false);

                        button.setSelected(true);
                        loadTerms(url , isGoogleDocsPdf);
                    }
                });

                // The first term is shown without a tap. A JSON error for an entry leaves its
                // button untitled and inert, but the button stays in the row.
                if (i == 0) {
                    loadTerms(url , isGoogleDocsPdf);
                }
            } catch (JSONException e) {
            }
        }

        // Marks the first tab as selected to match the content loaded above.
        arrayButtons.get(0).setSelected(true);
    }

    /**
     * Chooses how to show a term. A URL containing .pdf or .PDF anywhere goes to the PDF pager
     * when isGoogleDocsPdf is N, and otherwise to the Google Docs embed page with the URL
     * appended. Anything else loads straight into the WebView. The loading indicator started here
     * is cleared by onPageFinished or by the PDF download callbacks.
     */
    private void loadTerms(String url , String isGoogleDocsPdf) {
        if(url.contains(".pdf")||url.contains(".PDF")){
            if("N".equals(isGoogleDocsPdf)){//pdf갤러리뷰
                showPdf(url);
            }else{//구글docs
                pdfPagerLayout.setVisibility(View.GONE);
                pdfPager.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl("http://docs.google.com/gview?embedded=true&url="+url);
            }
        }else{//web view
            pdfPagerLayout.setVisibility(View.GONE);
            pdfPager.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(""+url);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        });
    }

    /**
     * Returns termsid and YES or NO as the screen result through the navigator.
     */
    private void closeTerms(boolean isConfirm) {
        try {
            JSONObject params = new JSONObject();
            params.put("termsid", termsid);
            params.put("result", isConfirm ? "YES" : "NO");

            SHSPNavigator.instance().close(this, params);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.shsp_terms_back) {
            // The arrows move one button from the last known offset, and smoothScrollTo clamps the
            // target to the scrollable range.
            scrollView.smoothScrollTo(positionX - buttonWidth, 0);
        } else if (view.getId() == R.id.shsp_terms_next) {
            scrollView.smoothScrollTo(positionX + buttonWidth, 0);
        } else if (view.getId() == R.id.shsp_terms_confirm) {
            closeTerms(true);
        }
    }

    @Override
    public void onBackPressed() {
       // Back counts as declining and never calls super, so the screen ends only through the
       // navigator close.
       closeTerms(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Releases the PDF viewer if one was opened; an IOException from close is ignored.
            if (pdfViewer != null) {
                pdfViewer.close();
            }
        } catch(IOException e) {}
    }

    @Override
    public boolean close(JSONObject result) {
        // Accepts every result by always returning true.
        return true;
    }
}
