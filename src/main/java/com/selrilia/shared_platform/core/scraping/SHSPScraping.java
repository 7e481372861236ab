/*
 * Runs a caller-supplied list of document scraping jobs one after another and returns one combined
 * JSON result. getScraping stores the activity, arguments, listeners and scraping key. initParam
 * reads the inputs from the JSON and starts execScrapingList, which queues one job per recognized
 * DOCUMENT_TYPE entry on an SHSPScrapingHelper and runs them. Each job's callback writes its
 * outcome into three parallel lists at the index of its entry. callComplete then walks
 * documentType by the same index to build a result keyed by document type name.
 */
package com.selrilia.shared_platform.core.scraping;

import android.app.Activity;

import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.scraping.service.DOC101;
import com.selrilia.shared_platform.core.scraping.service.DOC102;
import com.selrilia.shared_platform.core.scraping.service.DOC103;
import com.selrilia.shared_platform.core.scraping.service.DOC104;
import com.selrilia.shared_platform.core.scraping.service.DOC105;
import com.selrilia.shared_platform.utils.SHSPProfiler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHSPScraping {

	private JSONArray documentType;
	private String name;
	private String cvacd;
	private String phoneNumber1st;
	private String phoneNumber2nd;
	private String phoneNumber3rd;
	private String certificatePassword;
	private int certificateIndex;
	private boolean showLoadingbarYn;

	private JSONObject input105param;

	private Activity mActivity = null;
	private JSONObject mArgs = null;
	private LoanScrapingListener mLoanScrapingListener = null;
	private SHSPAction.ResultListener mActionResultListener = null;
	/**
	 * Parallel result lists: position i of each belongs to documentType entry i.
	 */
	private ArrayList<String> resultString = new ArrayList<String>();
	private ArrayList<String> issueNo = new ArrayList<String>();
	private ArrayList<Boolean> isSucess = new ArrayList<Boolean>();
	private String mScrapingKey;
	private String returnErrorYn;

	public enum DOCUMENT_TYPE {
		DOC_101,
		DOC_102,
		DOC_103,
		DOC_104,
		DOC_105
	}

	public interface LoanScrapingListener {
		void onComplete(JSONObject obj);
	}

	public void getScraping(final Activity activity, final JSONObject obj, final LoanScrapingListener listener, final SHSPAction.ResultListener actionResultListener, final String scrapingKey){

		// 변수 초기화
		mActivity = activity;
		mArgs = obj;
		mLoanScrapingListener = listener;
		mActionResultListener = actionResultListener;
		mScrapingKey = scrapingKey;

		initParam(obj);
	}

	public void initParam(JSONObject params) {

		try {
			// optString returns an empty string for a missing key and CERTIFICATE_INDEX falls back
			// to 0, but a missing DOCUMENT_TYPE leaves documentType null. execScrapingList and
			// callComplete then both fail on it, and the listener receives an empty object.
			documentType = params.optJSONArray("DOCUMENT_TYPE");
			name = params.optString("NAME");
			cvacd = params.optString("CVACD");
			certificatePassword = params.optString("CERTIFICATE_PASSWORD");
			certificateIndex = params.optInt("CERTIFICATE_INDEX", 0);
			phoneNumber1st = params.optString("PHONE_NUMBER_1ST");
			phoneNumber2nd = params.optString("PHONE_NUMBER_2ND");
			phoneNumber3rd = params.optString("PHONE_NUMBER_3RD");
			showLoadingbarYn = params.optBoolean("INDICATOR",false);
			// Passed to every job constructor; "Y" is used when the argument has no returnErrorYn.
			returnErrorYn = params.optString("returnErrorYn","Y");
			input105param =  params.optJSONObject("DOC_105_INFO");

			SHSPLog.e("SCRAPING", "documentType : " + documentType);
			SHSPLog.e("SCRAPING", "name : " + name);
			SHSPLog.e("SCRAPING", "cvacd : " + cvacd);
			SHSPLog.e("SCRAPING", "phoneNumber1st : " + phoneNumber1st);
			SHSPLog.e("SCRAPING", "phoneNumber2nd : " + phoneNumber2nd);
			SHSPLog.e("SCRAPING", "phoneNumber3rd : " + phoneNumber3rd);
			// sensitive values are masked in the log
			SHSPLog.e("SCRAPING", "personalNumber : " + (params.optString("PERSONAL_NUMBER").isEmpty() ? "" : "******"));
			SHSPLog.e("SCRAPING", "certificatePassword : " + (params.optString("CERTIFICATE_PASSWORD").isEmpty() ? "" : "******"));
			SHSPLog.e("SCRAPING", "certificateIndex : " + certificateIndex);
			SHSPLog.e("SCRAPING", "showLoadingbarYn : " + showLoadingbarYn);
			SHSPLog.e("SCRAPING", "returnErrorYn : " + returnErrorYn);
			SHSPLog.e("SCRAPING", "input105param : " + input105param);

		} catch (Exception e) {
			SHSPLog.e("SCRAPING", e.getMessage());
		}

		// Runs even after a parse failure, so the listener is still reached through the failure
		// path of execScrapingList.
		execScrapingList(mActivity, mArgs, mLoanScrapingListener);
	}

	private void execScrapingList(final Activity activity, final JSONObject obj, final LoanScrapingListener listener) {

		showForceLoadingBar(activity);
		try {
			SHSPScrapingHelper helper = new SHSPScrapingHelper();

			String docStr = "";

			// Entries matching no DOCUMENT_TYPE name queue no job. A non-string entry throws
			// ClassCastException, and the catch below completes before any job has run.
			for (int cnt = 0; cnt < documentType.length(); cnt ++){
				docStr = (String) documentType.get(cnt);

				if (DOCUMENT_TYPE.DOC_101.name().equals(docStr)) {
					// Results are inserted at the document's request position so callComplete can
					// pair them with documentType by index. ArrayList.add(index) needs every
					// earlier position filled, so jobs must finish in order; positions of unknown
					// types are filled with empty results first.
					final int finalCnt = cnt;
					helper.addScraping(new DOC101(activity, certificatePassword, certificateIndex, returnErrorYn), new SHSPScrapingHelper.IScrapingResultListener() {
						@Override
						public void onResult(SHSPScrapingResult result, SHSPScrapingInterface scraping) {

							fillUpTo(finalCnt);
							resultString.add(finalCnt, result.resultString);
							issueNo.add(finalCnt, result.issueNo);
							isSucess.add(finalCnt, result.isSucess);
						}
					});
				}
				if (DOCUMENT_TYPE.DOC_102.name().equals(docStr)) {
					final int finalCnt = cnt;
					helper.addScraping(new DOC102(activity, certificatePassword, certificateIndex, returnErrorYn), new SHSPScrapingHelper.IScrapingResultListener() {
						@Override
						public void onResult(SHSPScrapingResult result, SHSPScrapingInterface scraping) {
							fillUpTo(finalCnt);
							resultString.add(finalCnt, result.resultString);
							issueNo.add(finalCnt, result.issueNo);
							isSucess.add(finalCnt, result.isSucess);
						}
					});
				}
				if (DOCUMENT_TYPE.DOC_103.name().equals(docStr)) {
					final int finalCnt = cnt;
					helper.addScraping(new DOC103(activity, certificatePassword, certificateIndex, returnErrorYn), new SHSPScrapingHelper.IScrapingResultListener() {
						@Override
						public void onResult(SHSPScrapingResult result, SHSPScrapingInterface scraping) {
							fillUpTo(finalCnt);
							resultString.add(finalCnt, result.resultString);
							issueNo.add(finalCnt, result.issueNo);
							isSucess.add(finalCnt, result.isSucess);
						}
					});
				}
				if (DOCUMENT_TYPE.DOC_104.name().equals(docStr)) {
					final int finalCnt = cnt;
					helper.addScraping(new DOC104(activity, name, cvacd, phoneNumber1st, phoneNumber2nd, phoneNumber3rd
							, certificatePassword, certificateIndex, returnErrorYn), new SHSPScrapingHelper.IScrapingResultListener() {
						@Override
						public void onResult(SHSPScrapingResult result, SHSPScrapingInterface scraping) {
							fillUpTo(finalCnt);
							resultString.add(finalCnt, result.resultString);
							issueNo.add(finalCnt, result.issueNo);
							isSucess.add(finalCnt, result.isSucess);
						}
					});
				}
				if (DOCUMENT_TYPE.DOC_105.name().equals(docStr)) {
					final int finalCnt = cnt;
					helper.addScraping(new DOC105(activity, input105param, returnErrorYn), new SHSPScrapingHelper.IScrapingResultListener() {
						@Override
						public void onResult(SHSPScrapingResult result, SHSPScrapingInterface scraping) {
							fillUpTo(finalCnt);
							resultString.add(finalCnt, result.resultString);
							issueNo.add(finalCnt, result.issueNo);
							isSucess.add(finalCnt, result.isSucess);
						}
					});
				}
			}

			// The maximum is the full entry count, unrecognized entries that queued nothing
			// included.
			SHSPScrapingRequester.instance().setMaxCount(documentType.length());
			SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").end("Scraping Prepare");

			// onComplete fires once the helper's queue is empty. onCancel only hides the loading
			// bar, so the listener is not called on that path. An empty or missing PERSONAL_NUMBER
			// is passed on as null.
			helper.excute(activity, new SHSPScrapingHelper.IScrapingCompletedListener() {
				@Override
				public void onComplete() {
					callComplete(activity, listener, obj);
				}

				@Override
				public void onCancel() {
					closeForceLoadingBar(activity);
				}
			}, mActionResultListener, mArgs.optString("PERSONAL_NUMBER").equals("") ? null : mArgs.optString("PERSONAL_NUMBER"), mScrapingKey);

		} catch (Exception e) {
			SHSPLog.e("SCRAPING", e.getMessage());
			// A failure while queuing still completes, so the listener gets whatever results
			// exist, usually an empty object.
			callComplete(activity, listener, obj);
		}
	}

	private void showForceLoadingBar(final Activity activity) {
		// Shown only when INDICATOR was true and the activity is an SHSPBaseActivity; it is posted
		// to the UI thread because views must be touched there.
		if (showLoadingbarYn && activity instanceof SHSPBaseActivity) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((SHSPBaseActivity) activity).showLoading(false);
				}
			});;
		}
	}

	private void closeForceLoadingBar(final Activity activity) {
		if (showLoadingbarYn && activity instanceof SHSPBaseActivity) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((SHSPBaseActivity) activity).hideLoading();
				}
			});;
		}
	}

	/**
	 * Builds {typeName: {RESULT, DATA}} by index. Example: documentType ["DOC_101","XYZ"] leaves
	 * lists of size one, so at index 1 isSucess.get throws, the outer catch ends the loop and only
	 * DOC_101 is returned. A type listed twice keeps only its later entry, because put replaces
	 * the key.
	 */
	private void callComplete(Activity activity, LoanScrapingListener listener, JSONObject obj) {

		closeForceLoadingBar(activity);

		JSONObject returnObject = new JSONObject();
		JSONObject returnObject2 = null;

		try {
			for (int cnt = 0; cnt < documentType.length(); cnt ++) {
				returnObject2 = new JSONObject();
				returnObject2.put("RESULT", isSucess.get(cnt));
				try {
					returnObject2.put("DATA", new JSONObject(resultString.get(cnt)));
				} catch (Exception e) {
					// If the string is neither an object nor an array, DATA is left out for this
					// document only.
					try {
						returnObject2.put("DATA", new JSONArray(resultString.get(cnt)));
					} catch (Exception e2) {
						SHSPLog.e("SCRAPING", e2.getMessage());
					}
				}

				returnObject.put(documentType.getString(cnt), returnObject2);
			}
		} catch (Exception e) {
			SHSPLog.e("SCRAPING", e.getMessage());
		}

		onComplete(listener, returnObject, obj);
	}

	/**
	 * Pads the lists up to, but not including, index so that add(index) is legal. Example: lists
	 * of size 1 and index 3 get slots 1 and 2 as "", null and false. Those slots later report
	 * RESULT false and no DATA, because "" parses as neither an object nor an array.
	 */
	private void fillUpTo(int index) {
		while (resultString.size() < index) {
			resultString.add("");
			issueNo.add(null);
			isSucess.add(false);
		}
	}

	private void onComplete(LoanScrapingListener listener, JSONObject obj, JSONObject args) {
		listener.onComplete(obj);
	}
}
