/*
 * Screen where the user chooses whether to turn on a card notification setting and submits that
 * choice through CardOpenAPI. onCreate builds the UI only when no permission check is pending. The
 * confirm button shows a loading bar and sends the checkbox state as "1" or "2", and every
 * transaction callback closes the bar again. When the transaction code is "CARD.SHC_APP10009", the
 * finished and failed callbacks both open RegSuccessActivity and forward the auto-login JSON that
 * came in the launching intent. Back key presses are ignored.
 */
package com.selrilia.sswf.smail.activity.registerService;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegNotiTransCardActivity extends SmailBaseActivity implements View.OnClickListener, CXTransaction.ResultOnUiThreadListener {

	// 상단 타이틀 바
	public Topbar 										mTitleBar;
	private CheckBox mCardSettingChk = null; 
	
	// API Support
	public CardOpenAPI								cardOpenAPI;
	public JSONObject									mData_autoLoginInfo;
	
	private void onCreate_init() {
		setContentView( R.layout.activity_reg_set_noti_trans_card );
		
		// The extra is parsed once here and later turned back into a string, unchanged, for the
		// success screen's intent in moveSuccessPage.
		String autoLoginInfo = getIntent().getStringExtra("auto_login_info");
		try {
			mData_autoLoginInfo = new JSONObject(autoLoginInfo);
		} catch (JSONException e) {}
		
		// Topbar객체 생성
		mTitleBar = new Topbar( this );
		mTitleBar.setLeftAction( false );
		mTitleBar.setRightAction( false );
		// 상단터치 리스너
		mTitleBar.setOnTopClickListener( new Topbar.OnTopClickListener() {
			@Override
			public void onLeftClick() {
				finish();
			}
			@Override
			public void onRightClick() {
			}
		});
		mTitleBar.setTitle(R.string.reg_noti_trans_title);
		
		findViewById(R.id.noti_trans_card_ok).setOnClickListener(this);
		mCardSettingChk = (CheckBox) findViewById( R.id.noti_trans_card_chk );
		// The box always starts unchecked, so "2" is sent unless the user ticks it before
		// confirming.
		mCardSettingChk.setChecked(false);
		mCardSettingChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// isPressed() screens out programmatic changes such as the setChecked(false)
				// above. The info popup therefore appears only when the user ticks the box by
				// touch; unticking shows nothing.
				if ( buttonView.isPressed() ) {
					if (isChecked) {
						alert.showCustomAlert( getString( R.string.popup_title_info ), getString( R.string.salimi_allmenu_set_msgbox_card_popup_msg ),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}
						, true);
					}
				}
			}
		});
		
		// cardOpenAPI is constructed with this activity, and the results of its requests arrive in
		// the ResultOnUiThreadListener methods below.
		cardOpenAPI = new CardOpenAPI(this);
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
	    super.onCreate( savedInstanceState );
	    // While the base class still needs a permission check, no layout is set and cardOpenAPI is
	    // not created.
	    if (!isNeedRequestPermissionCheck) {
	    	onCreate_init();
	    }
	}

	@Override
	public void onClick( View v ) {
		if ( v.getId() == R.id.noti_trans_card_ok ) {
			showLoadingBar();
			
			JSONObject oDataBody = new JSONObject();
			try {
				// A checked box maps to "1" and an unchecked box to "2". The key comes from
				// RequestInfo.decodeRequestInfoText. Any exception from building or sending the
				// body is ignored.
				oDataBody.put(RequestInfo.decodeRequestInfoText(""), mCardSettingChk.isChecked() ? "1" : "2");
				cardOpenAPI.requestInOutSettingReg(oDataBody);
			} catch (Exception e) {}
		}
	}
	
	// --------------------------------------------------------------
	// CXTransaction.ResultOnUiThreadListener Override!
	// --------------------------------------------------------------

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction txn, CXTransactionException exception) {
    	closeLoadingBar();
        // A failed transaction whose code is "CARD.SHC_APP10009" is still routed to
        // moveSuccessPage. Any other code shows the API's error alert for this activity.
        if (cardOpenAPI.getCode(txn).equals("CARD.SHC_APP10009")) {
        	moveSuccessPage();
        } else {
        	cardOpenAPI.showErrorAlert(RegNotiTransCardActivity.this, txn, exception);
        }
    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction txn) {
    	closeLoadingBar();
    	log.error(DataBinder.decodeDataBinderText(""));
        // A finished transaction with any other code does nothing beyond closing the loading bar.
        if (cardOpenAPI.getCode(txn).equals("CARD.SHC_APP10009")) {
        	moveSuccessPage();
        }
    }

    private void moveSuccessPage() {

    	closeLoadingBar();

        Intent intent = new Intent();
        intent.putExtra("auto_login_info", mData_autoLoginInfo.toString());
        intent.setClass(RegNotiTransCardActivity.this, RegSuccessActivity.class);
        // Starts RegSuccessActivity for a result with request code 6000, carrying the same
        // auto_login_info string this screen received.
        startActivityForResult(intent, 6000);
    }
    
    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction txn) {
    	closeLoadingBar();
    }

	// 뒤로가기 키는 무시함
	@Override
	public void onBackPressed() {
	}
}
