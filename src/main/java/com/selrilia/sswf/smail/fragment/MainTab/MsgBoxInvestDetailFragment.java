/*
 * Shows one investment message in detail inside TotalMainActivity. onCreateView builds a request
 * from the constructor arguments and sends it through InvestOpenAPI, choosing between two request
 * calls depending on whether a board name was given. onTransactionFinishedOnUiThread then passes
 * the returned content to Init, which fills either a WebView or a plain text body, and keeps a PDF
 * URL for the download button to open through an intent. Back navigation, from the top bar or from
 * the activity's back press, is reported to the OnFragmentResultListener given in the constructor,
 * and onDestroy removes the back-press hook. The no-argument constructor leaves every argument
 * empty, so the id-only request path runs with an empty id.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.client.android.Intents;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * 메시지함
 *
 * 메시지함 (투자 상세 메시지)
 */
public class MsgBoxInvestDetailFragment extends SmailBaseFragment implements Topbar.OnTopClickListener, CXTransaction.ResultOnUiThreadListener, View.OnClickListener {
    //----------------------------------------------------------------------------------------------
    // Interface
    //----------------------------------------------------------------------------------------------
    private View mView;
    /**
     * Set in onAttach and cast to TotalMainActivity elsewhere to register and clear the back-press
     * hook, so this fragment only works hosted by that activity.
     */
    private FragmentActivity mParent_Activity;
    private FragmentManager mManager_fragment;
    private WebView mWebView = null;
    private ScrollView mInvestDetailBody;
    private Topbar mTitleBar = null;

    /**
     * A non-empty value selects the board-based request and leaves the PDF button visible until
     * the response decides.
     */
    private String mStrBoradName = "";
    private String mStrId = "";
    /**
     * Message text and date are used only when Init shows the plain text body; the WebView path
     * ignores them.
     */
    private String mStrMsg = "";
    private String mStrDate = "";

    private InvestOpenAPI mOpenApi = null;
    private JSONObject mSpInfo;
    /**
     * Filled from the first response branch and read when the download button is clicked.
     */
    private String mPdfDownUrl;

    private Button mDownloadBtn;
    //----------------------------------------------------------------------------------------------
    // Business
    //----------------------------------------------------------------------------------------------

    private OnFragmentResultListener mListener;

    /**
     * Reports true to the listener, while the activity back press in onCreateView reports false,
     * letting the caller tell the two ways of leaving apart.
     */
    @Override
    public void onLeftClick()
    {
        if(mListener != null) {
            mListener.onResult(true);
        }
    }

    //----------------------------------------------------------------------------------------------
    // TopBar Event Listener Callback Methods
    //----------------------------------------------------------------------------------------------
    @Override
    public void onRightClick() {
    }

    //----------------------------------------------------------------------------------------------
    // Activity Event Listener Callback Methods
    //----------------------------------------------------------------------------------------------
    public MsgBoxInvestDetailFragment() { }

    /**
     * Arguments are stored only in fields, so they exist only on this instance and are read once,
     * when onCreateView builds the request.
     */
    public MsgBoxInvestDetailFragment(String BoradName, String Id, String Msg, String Date, OnFragmentResultListener listener)
    {
        mStrBoradName = BoradName;
        mStrId = Id;
        mStrMsg = Msg;
        mStrDate = Date;
        mListener = listener;
    }

    @Override
    public void onAttach(Activity activity)
    {
        log.debug(DataServiceMySmile.M(""));

        super.onAttach(activity);
        mParent_Activity = (FragmentActivity)activity;
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState)
    {
        log.debug(Intents.M(""));
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        log.debug(Intents.M(""));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        SmailBaseFragmentActivity activity = (SmailBaseFragmentActivity) getActivity();
        // While a permission check is pending, no view is built and no request is sent.
        if (activity.getIsNeedRequestPermissionCheck()) {
            return null;
        }

        mView = inflater.inflate(R.layout.salimi_msg_invest_detail_fragment, null);

        mTitleBar = new Topbar(mView);
        mTitleBar.setTitle(R.string.tong_label_message);
        mTitleBar.setInitOneShotBoth(mParent_Activity, getActivity().getResources().getString(R.string.tong_label_message));
        ((TotalMainActivity)mParent_Activity).setBackPressListener(new TotalMainActivity.onBackPressListener() {
            @Override
            public void onBackPress() {
                // Back presses go to the listener only while it is set; onDestroy clears both the
                // hook and the listener.
                if(mListener != null) {
                    mListener.onResult(false);
                }
            }
        });
        mWebView = (WebView) mView.findViewById(R.id.invest_WebView);
        mInvestDetailBody = (ScrollView) mView.findViewById(R.id.msgbox_invest_body);
        mDownloadBtn = (Button)mView.findViewById(R.id.invest_detail_pdf_download);
        mDownloadBtn.setOnClickListener(this);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);

        // Links the focus order between the top bar buttons and the WebView for key navigation.
        mView.findViewById(R.id.btn_topbar_right).setNextFocusDownId(R.id.WebView);
        mWebView.setNextFocusDownId(R.id.btn_topbar_left);

        // 1.WebView 설정해주기
        mWebView.getSettings().setDefaultTextEncodingName("");
        mWebView.getSettings().setJavaScriptEnabled(true);

        // SDK 버전이 21 이상일 때만
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, so older devices keep the WebView
            // default.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A plain WebViewClient keeps pages opened from links inside this WebView instead of
        // handing them to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mSpInfo = ((SmailApplication)getActivity().getApplication()).getSPInfo();
        // Passing this registers the fragment for the transaction callbacks below, which deliver
        // the response to Init.
        mOpenApi = new InvestOpenAPI(Intents.M(""), this);
        JSONObject vo = new JSONObject();
        if(!mStrBoradName.equals("")) {
            try {
                vo.put(DataServiceMySmile.M(""), mStrBoradName);
                vo.put(Intents.M(""), mStrId);
            } catch (Exception e) { }
            // The board path sends board name and id together; the other path below sends only the
            // id.
            mOpenApi.requestALAM008(vo);
        }
        else {
            try {
                vo.put(DataServiceMySmile.M(""), mStrId);
            } catch (Exception e) { }
            mOpenApi.requestALAM009(vo);
            // Hidden up front on the id-only path; Init can show it again when the response
            // carries a non-empty PDF URL.
            UtilMethod.setVisibility(mView.findViewById(R.id.invest_detail_pdf_download),View.GONE);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log.debug(Intents.M(""));
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        log.debug(DataServiceMySmile.M(""));
        super.onActivityCreated(savedInstanceState);
        String s = "";
        if (mWebView != null) {
            // Prints the WebView's current URL for debugging; nothing in this method loads a page.
            s += Intents.M("")+ mWebView.getUrl();
            System.out.println(s);
        }
    }

    @Override
    public void onStart()
    {
        log.debug(DataServiceMySmile.M(""));
        super.onStart();
    }

    @Override
    public void onResume()
    {
        log.debug(Intents.M(""));
        super.onResume();
    }

    @Override
    public void onPause()
    {
        log.debug(DataServiceMySmile.M(""));
        super.onPause();
    }

    @Override
    public void onStop()
    {
        log.debug(DataServiceMySmile.M(""));
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        // Clearing the back-press hook here stops later back presses in TotalMainActivity from
        // calling into this destroyed fragment.
        log.debug(DataServiceMySmile.M(""));
        super.onDestroy();
        ((TotalMainActivity)mParent_Activity).clearBackPressListener();
        if(mListener != null) mListener = null;
    }

    @Override
    public void onDestroyView()
    {
        log.debug(DataServiceMySmile.M(""));
        // Fragment 에 정의 되어있다.
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        log.debug(DataServiceMySmile.M(""));
        super.onDetach();
    }

    //----------------------------------------------------------------------------------------------
    // Business Logic Methods
    //----------------------------------------------------------------------------------------------
    // WebView 또는 본문 영역에 내용 표시
    public void Init(boolean WebView, String PdfUrl, String Document) {
        // In WebView mode Document is loaded as a URL; in body mode it is shown as text under the
        // title and date passed to the constructor.
        if(WebView == true) {
            UtilMethod.setVisibility(mWebView, View.VISIBLE);
            UtilMethod.setVisibility(mInvestDetailBody, View.GONE);

            mWebView.loadUrl(Document);
        }
        else {
            UtilMethod.setVisibility(mWebView, View.GONE);
            UtilMethod.setVisibility(mInvestDetailBody, View.VISIBLE);

            UtilMethod.setText(mView.findViewById(R.id.msgbox_invest_title), mStrMsg);
            UtilMethod.setText(mView.findViewById(R.id.msgbox_invest_date), StringUtil.dateForm(mStrDate, Intents.M("")));
            UtilMethod.setText(mView.findViewById(R.id.msgbox_invest_document), Document);
        }

        // An empty PDF URL hides the download button, so for example the second response branch,
        // which passes "", always removes it.
        if(!PdfUrl.equals("")){
            UtilMethod.setVisibility(mView.findViewById(R.id.invest_detail_pdf_download), View.VISIBLE);
        }else{
            UtilMethod.setVisibility(mView.findViewById(R.id.invest_detail_pdf_download), View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
                                   if(v.getId() == R.id.invest_detail_pdf_download){
                                       // Opens the URL kept from the latest response through an
                                       // intent whose action comes from Intents.M, handing it to
                                       // whichever activity handles that intent.
                                       Intent intent = new Intent(Intents.M(""), Uri.parse(mPdfDownUrl));
                                       getActivity().startActivity(intent);
                                   }

    }

    //----------------------------------------------------------------------------------------------
    // CXTransactionManager Response Callback Methods
    //----------------------------------------------------------------------------------------------
    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction transaction)
    {
        String strErrorCode = "";

        // The response code alone picks the branch; a code matching neither comparison leaves the
        // screen as it was built in onCreateView.
        strErrorCode = mOpenApi.getCode(transaction);

        if(strErrorCode.equals(""))
        {
            // Content, PDF URL and display mode all come from the same parsed result set.
            DataSet dsResult = mOpenApi.getParsingData(transaction);
            String strContent = dsResult.findData("").findString(Intents.M(""));
            mPdfDownUrl = dsResult.findData("").findString(DataServiceMySmile.M(""));
            String strMode = dsResult.findData("").findString(Intents.M(""));

            // replace removes every occurrence of the given text from the content, not just the
            // first.
            strContent = strContent.replace(DataServiceMySmile.M(""), "");

            // The mode comparison ignores case and decides between the WebView and the plain text
            // body.
            if (strMode.equalsIgnoreCase(""))
                Init(true, mPdfDownUrl, strContent);
            else
                Init(false, mPdfDownUrl, strContent);
        }
        else if(strErrorCode.equals(""))
        {
            DataSet dsResult = mOpenApi.getParsingData(transaction);
            // This branch always uses the WebView and passes an empty PDF URL, so the download
            // button is hidden.
            Init(true, "", dsResult.findData("").findString(Intents.M("")));
        }
    }

    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction transaction)
    {
    }

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e)
    {
        // After showing the error alert, the button is hidden because no PDF URL arrived to open.
        mOpenApi.showErrorAlert(getActivity(), transaction, e);
        UtilMethod.setVisibility(mDownloadBtn, View.GONE);
    }
}
