package com.selrilia.sswf.smail.activity.preview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.MainTab.OnFragmentSelectedListener;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetLogin.SetLoginFragment;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Step 3 of the start, before login: the latest messages of each group company (bank, card, investment,
 * insurance) as a preview, one tab each; any message or the login button goes on to the login of the saved type.
 */
public class PreviewActivity extends SmailBaseFragmentActivity implements View.OnClickListener,
		CXTransaction.ResultOnUiThreadListener {

	private JSONArray mAcntPreview = new JSONArray();
	private ArrayList<DataSet> mCardPreview = new ArrayList<DataSet>();
	private ArrayList<DataSet> mInvestPreview = new ArrayList<DataSet>();
	private ArrayList<DataSet> mLifePreview = new ArrayList<DataSet>();

	private CardOpenAPI mCardOpenAPI;
	private InvestOpenAPI mInvestOpenAPI;
	private LifeOpenAPI mLifeOpenAPI;
	private Fragment mCurrent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smail_preview);
		findViewById(R.id.preview_tab_bank).setOnClickListener(this);
		findViewById(R.id.preview_tab_card).setOnClickListener(this);
		findViewById(R.id.preview_tab_invest).setOnClickListener(this);
		findViewById(R.id.preview_tab_life).setOnClickListener(this);
		findViewById(R.id.preview_login).setOnClickListener(this);
		show(PreviewAcntFragment.newInstance());

		mCardOpenAPI = new CardOpenAPI(this);
		mInvestOpenAPI = new InvestOpenAPI(this);
		mLifeOpenAPI = new LifeOpenAPI(this);
		JSONObject body = new JSONObject();
		LoginUtils.addAndroidCommonParams(body, this);
		mCardOpenAPI.requestCardTransPreview(body);
		mInvestOpenAPI.requestTransPreview(body);
		mLifeOpenAPI.requestPreview(body);
	}

	private void show(Fragment fragment) {
		mCurrent = fragment;
		getSupportFragmentManager().beginTransaction().replace(R.id.preview_body, fragment).commitAllowingStateLoss();
		getSupportFragmentManager().executePendingTransactions();
		selectShown();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		selectShown();
	}

	/** The shown page refreshes once its view is made (in onCreate the fragment has none yet). */
	private void selectShown() {
		if (mCurrent instanceof OnFragmentSelectedListener && mCurrent.getView() != null) {
			((OnFragmentSelectedListener) mCurrent).onPageSelected();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.preview_tab_bank) {
			show(PreviewAcntFragment.newInstance());
		} else if (id == R.id.preview_tab_card) {
			show(PreviewCardFragment.newInstance());
		} else if (id == R.id.preview_tab_invest) {
			show(PreviewInvestFragment.newInstance());
		} else if (id == R.id.preview_tab_life) {
			show(PreviewLifeFragment.newInstance());
		} else if (id == R.id.preview_login) {
			moveLogin("");
		}
	}

	public JSONArray getAcntPreviewData() {
		return mAcntPreview;
	}

	public ArrayList<DataSet> getCardPreviewData() {
		return mCardPreview;
	}

	public ArrayList<DataSet> getInvestPreviewData() {
		return mInvestPreview;
	}

	public ArrayList<DataSet> getLifePreviewData() {
		return mLifePreview;
	}

	/** Goes on to the login of the saved type; after it the main screen opens menuId (none when empty). */
	public void moveLogin(String menuId) {
		if (menuId != null && menuId.length() > 0) {
			setMoveMenuId(menuId);
		}
		UsePreference pref = new UsePreference();
		pref.LoadConfig(this);
		LoginUtils.moveLoginForSave(this, pref.getIntValue(SetLoginFragment.PREF_SETTING_TYPE_KEY, 0));
		finish();
	}

	/** The same, from a tapped preview row (the message is found again in the message box after login). */
	public void moveLogin(String menuId, JSONObject row) {
		moveLogin(menuId);
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
		String code = mCardOpenAPI.getCode(transaction);
		ArrayList<DataSet> rows;
		if (code == null) {
			return;
		} else if (code.startsWith(CardOpenAPI.CODE_PREFIX)) {
			rows = mCardPreview;
		} else if (code.startsWith(LifeOpenAPI.CODE_PREFIX)) {
			rows = mLifePreview;
		} else {
			rows = mInvestPreview;
		}
		DataSet data = mCardOpenAPI.getParsingData(transaction);
		rows.clear();
		if (data.getSubList() != null) {
			rows.addAll(data.getSubList());
		}
		selectShown();
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException exception) {
		// the tab of that company shows its empty state
	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
	}
}
