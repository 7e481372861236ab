/*
 * Shows one transaction's details in a popup, taken from the DataSet passed in the launching
 * intent, and lets the user edit a memo for it. onCreate_init fills the views and registers click
 * listeners; setMemo assigns mEditTextMemo, which onClick later reads. On confirm, onClick copies
 * fields from mPacket into a new request DataSet, adds the memo text, and sends it through
 * DataServiceMySmile. When the service reports back in onCompleteDataService, the popup returns
 * RESULT_OK to its caller and closes.
 */
package com.selrilia.sswf.smail.activity.Popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;

public class MemoPopupActivity extends SmailBaseActivity implements View.OnClickListener {

	/**
	 * Set from the intent in setTitle and used only there, to choose the title text.
	 */
	private int				mTitleCode		= 1;
	/**
	 * Only INTENT_CODE_MYSMAIL and INTENT_CODE_STMTBOX have their own title branch, so
	 * INTENT_CODE_PUT_MYSMAIL and any other value get the else title.
	 */
	public static final int	INTENT_CODE_PUT_MYSMAIL		= 0;
	public static final int	INTENT_CODE_MYSMAIL			= 1;
	public static final int	INTENT_CODE_STMTBOX			= 2;

	/**
	 * data service - 메모 등록
	 */
	private DataServiceMySmile	mDataService		= null;
	/**
	 * The DataSet received through the intent. It supplies every displayed value and every field
	 * copied into the request, and each later read calls findString on it directly.
	 */
	private DataSet				mPacket				= null;

	/**
	 * Assigned in setMemo; it stays null unless onCreate_init has run.
	 */
	private EditText			mEditTextMemo		= null;

	private CheckLogic 		mCheckLogic 		= null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Layout, views and listeners are set up only when no permission check is pending;
		// otherwise this activity initialises nothing here.
		if(isNeedRequestPermissionCheck == false) {
			onCreate_init();
		}
	}

	private void onCreate_init() {
		// Android requires requestWindowFeature before setContentView and throws if the order is
		// reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_popup_mysmile);
		// ColorDrawable(0) is fully transparent, so the screen behind the popup shows around its
		// layout.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setTitle();

		mPacket = (DataSet) getIntent().getSerializableExtra("");
		UtilMethod.isNull(mPacket);

		TextView textViewAmount = (TextView) findViewById(R.id.TextView_InOutPayment_Number);
		String signal = mPacket.findString(DrawItemManager.decode(""));
		// A null sign becomes an empty string so the equals calls below and in initLayout cannot
		// throw.
		if (UtilMethod.isNullString(signal))	signal = "";

		// Passes the label, amount and currency views as varargs: only the first gets new text,
		// but every non-null one gets the chosen colour.
		initLayout(mPacket.findString(android.support.customview.R.c("")), signal,
				(TextView) findViewById(R.id.TextView_InOutPayment_Text), textViewAmount, (TextView) findViewById(R.id.TextView_Won));

		String memo = mPacket.findString(DrawItemManager.decode(""));
		setMemo(memo);

		String amount = mPacket.findString(android.support.customview.R.c(""));
		UtilMethod.setText(findViewById(R.id.TextView_GuraeStore), amount);

		String alias = mPacket.findString(DrawItemManager.decode(""));
		// The alias and its divider are shown together; with no alias, the text is cleared and the
		// divider is removed from layout with GONE instead of leaving a gap.
		if (alias != null && alias.length() > 0) {
			UtilMethod.setText(findViewById(R.id.TextView_Alias), alias);
			UtilMethod.setVisibility(findViewById(R.id.TextView_Divider), View.VISIBLE);
		} else {
			UtilMethod.setText(findViewById(R.id.TextView_Alias), "");
			UtilMethod.setVisibility(findViewById(R.id.TextView_Divider), View.GONE);
		}

		// 계좌번호
		String accountNumber = mPacket.findString(android.support.customview.R.c(""));
		accountNumber = SmailConst.accountFormat(accountNumber);

		UtilMethod.setText(findViewById(R.id.TextView_AccountNumber), accountNumber);

		// The sign picks the amount format: one branch puts a fixed prefix before the
		// money-formatted value, the other formats the value alone; both end with the same kind of
		// suffix.
		if (signal.equals("") || signal.equals("")) {
			StringBuilder sb = new StringBuilder();
			sb.insert(0, DrawItemManager.decode(""));
			sb.append(StringUtil.moneyForm(mPacket.findString(android.support.customview.R.c(""))));
			sb.append(DrawItemManager.decode(""));
			UtilMethod.setText(textViewAmount, sb.toString());
		} else {
			StringBuilder sb = new StringBuilder();
			sb.insert(0, StringUtil.moneyForm(mPacket.findString(android.support.customview.R.c(""))));
			sb.append(DrawItemManager.decode(""));
			UtilMethod.setText(textViewAmount, sb.toString());
		}

		findViewById(R.id.ImageView_Close).setOnClickListener(this);
		// The service is bound to this activity, and its results arrive in onCompleteDataService.
		mDataService = new DataServiceMySmile(this);
		mCheckLogic = new CheckLogic();

		findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);
		findViewById(R.id.Lienar_Cancle_Button).setOnClickListener(this);
	}

	private void setTitle() {
		// A missing extra falls back to INTENT_CODE_MYSMAIL.
		mTitleCode = getIntent().getIntExtra("", INTENT_CODE_MYSMAIL);
		if (mTitleCode == INTENT_CODE_MYSMAIL)
			UtilMethod.setText((TextView) findViewById(R.id.TextView_Title), DrawItemManager.decode(""));
		else if (mTitleCode == INTENT_CODE_STMTBOX)
			UtilMethod.setText((TextView) findViewById(R.id.TextView_Title), android.support.customview.R.c(""));
		else
			UtilMethod.setText((TextView) findViewById(R.id.TextView_Title), DrawItemManager.decode(""));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ImageView_Close:
			finish();
			break;
		case R.id.Lienar_Confirm_Button:
			// 완료 버튼
			UtilMethod.hideSoftKeyBoard(this);
			// The request is sent only when checkEditText accepts the memo field; otherwise an
			// info popup shows memo_label_no_input_memo and the popup stays open.
			if (mCheckLogic.checkEditText(mEditTextMemo) == true) {
				DataSet packet = new DataSet(android.support.customview.R.c(""));
				packet.addData(DrawItemManager.decode(""), mPacket.findString(android.support.customview.R.c("")));
				packet.addData(DrawItemManager.decode(""), mPacket.findString(android.support.customview.R.c("")));
				packet.addData(DrawItemManager.decode(""), mPacket.findString(android.support.customview.R.c("")));
                // The password value has every occurrence of one substring removed before it is
                // stored, and setData is used for it instead of addData.
                String accountPwd = mPacket.findString(android.support.customview.R.c("")).replace(DrawItemManager.decode(""), "");

                packet.setData(DrawItemManager.decode(""), accountPwd);
				packet.addData(android.support.customview.R.c(""), mPacket.findString(DrawItemManager.decode("")));
				packet.addData(android.support.customview.R.c(""), mPacket.findString(DrawItemManager.decode("")));
				packet.addData(android.support.customview.R.c(""), mPacket.findString(DrawItemManager.decode("")));
				packet.addData(android.support.customview.R.c(""), mPacket.findString(DrawItemManager.decode("")));
				packet.addData(android.support.customview.R.c(""), mPacket.findString(DrawItemManager.decode("")));
				packet.addData(android.support.customview.R.c(""), mPacket.findString(DrawItemManager.decode("")));
				packet.addData(android.support.customview.R.c(""), mPacket.findString(DrawItemManager.decode("")));
				packet.addData(android.support.customview.R.c(""), mPacket.findString(DrawItemManager.decode("")));
				packet.addData(android.support.customview.R.c(""), mEditTextMemo.getText().toString());
				String alias = mPacket.findString(DrawItemManager.decode(""));
				// A null alias is sent as an empty string so the request always carries this
				// field.
				if(UtilMethod.isNullString(alias)) {
					alias = "";
				}
				packet.addData(android.support.customview.R.c(""),alias);

				// Only the keys are logged: the values hold the account password and account data
				DataSet logPacket = packet.clone();
				for (DataSet item : logPacket.getSubList()) {
					item.setString("");
				}
				logPacket.printAllData();
				// The request is sent with packet; logPacket exists only so its values can be
				// blanked before printing.
				mDataService.requestSCM0025(packet);
			} else {
				LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info), getString(R.string.memo_label_no_input_memo), null);
			}
			break;
		case R.id.Lienar_Cancle_Button:
			UtilMethod.hideSoftKeyBoard(this);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCompleteDataService(RequestEvent event) {
		super.onCompleteDataService(event);
		// The switch has only a default case, so every completion, whatever its tag, ends with
		// RESULT_OK and closes the popup.
		switch (event.getTag()) {
			default:
				break;
		}

		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Memo priority: a non-empty base memo from the packet wins; otherwise a non-empty memo
	 * argument is used; otherwise text is built from the customer nickname plus fixed parts chosen
	 * by another packet field and autoMemo.
	 */
	private void setMemo(String memo) {
		mEditTextMemo = (EditText) findViewById(R.id.EditText_Memo);
		// 전달값 기본 메모
		String baseMemo = mPacket.findString(android.support.customview.R.c(""));
		// 자동 메모
		String autoMemo = mPacket.findString(DrawItemManager.decode(""));
		// A null autoMemo becomes an empty string so the equals checks below cannot throw.
		if (UtilMethod.isNullString(autoMemo))
			autoMemo = "";
		if (baseMemo != null && baseMemo.length() > 0) {
			mEditTextMemo.setText(baseMemo);
		} else {
			if (StringUtil.isEmptyString(memo)) {
				StringBuffer sb = new StringBuffer();
				String custNickName = mPacket.findString(android.support.customview.R.c(""));
				if(mPacket.findString(DrawItemManager.decode("")).equals("")) {
					if(autoMemo.equals(""))
						sb.append(custNickName).append(android.support.customview.R.c("")).append(DrawItemManager.decode(""));
					else if(autoMemo.equals(""))
						sb.append(custNickName).append(android.support.customview.R.c("")).append(DrawItemManager.decode(""));
					else
						sb.append(custNickName).append(android.support.customview.R.c("")).append(DrawItemManager.decode(""));
				} else {
					if(autoMemo.equals(""))
						sb.append(custNickName).append(android.support.customview.R.c("")).append(DrawItemManager.decode(""));
					else if(autoMemo.equals(""))
						sb.append(custNickName).append(android.support.customview.R.c("")).append(DrawItemManager.decode(""));
					else
						sb.append(custNickName).append(android.support.customview.R.c("")).append(DrawItemManager.decode(""));
				}
				mEditTextMemo.setText(sb.toString());
			} else
				mEditTextMemo.setText(memo);
		}

		// Places the caret after the last character so typing appends to the prefilled memo.
		mEditTextMemo.setSelection(mEditTextMemo.length());
		mEditTextMemo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText editText = (EditText)v;
				if (true == hasFocus) {
					// Opaque ARGB greys: the lighter 0xFF767676 is used while the field has focus,
					// the darker 0xFF333333 when it does not.
					editText.setTextColor(0xFF767676);
				} else {
					editText.setTextColor(0xFF333333);
				}
			}
		});
	}

	/**
	 * A null type string returns at once, leaving every view's text and colour unchanged.
	 * Otherwise a default label and colour are set first, and a matching sign overrides both; a
	 * sign matching neither keeps the defaults.
	 */
	private void initLayout(String string, String sign, TextView... textView) {
		if (string == null)
			return;

		int clrNumber;
		if (string.equals("")) {
			clrNumber = Color.parseColor(android.support.customview.R.c(""));
			textView[0].setText(DrawItemManager.decode(""));
			if (sign.equals("")) {
				textView[0].setText(android.support.customview.R.c(""));
				clrNumber = Color.parseColor(DrawItemManager.decode(""));
			} else if (sign.equals("")) {
				textView[0].setText(android.support.customview.R.c(""));
				clrNumber = Color.parseColor(DrawItemManager.decode(""));
			}
		} else {
			clrNumber = Color.parseColor(android.support.customview.R.c(""));
			textView[0].setText(DrawItemManager.decode(""));
			if (sign.equals("")) {
				textView[0].setText(android.support.customview.R.c(""));
				clrNumber = Color.parseColor(DrawItemManager.decode(""));
			} else if (sign.equals("")) {
				textView[0].setText(android.support.customview.R.c(""));
				clrNumber = Color.parseColor(DrawItemManager.decode(""));
			}
		}

		int len = textView.length;
		// Null entries are skipped, so a view missing from the layout does not stop the others
		// from being coloured.
		for (int j = 0; j < len; j++) {
			TextView txtView = textView[j];
			if (txtView != null) {
				txtView.setTextColor(clrNumber);
			}
		}
	}
}
