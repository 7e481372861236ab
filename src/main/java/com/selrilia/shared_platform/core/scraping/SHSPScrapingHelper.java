/*
 * Runs queued scraping jobs strictly one at a time. addScraping pairs each job with a result
 * listener. excute takes the head of the queue, checks that the run's key still matches the
 * requester's current key, and on the UI thread hands the job to SHSPActionCertification together
 * with a callback. That callback builds a result, masks successful data, calls the job's listener,
 * destroys the job and calls excute again, so each job starts only after the previous one has
 * answered. An empty queue ends with onComplete, and a key mismatch ends with onCancel.
 */
package com.selrilia.shared_platform.core.scraping;

import android.app.Activity;
import android.content.Context;

import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.action.SHSPActionCertification;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPProfiler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPScrapingHelper extends SHSPAction {

	/*
	 * 스크랩핑리스너
	 */
	public interface IScrapingScrapingListener {
		void onReceive(String actioniId, JSONObject obj);
	}
	/*
	 * 스크랩핑 진행상태 리스너
	 */
	public interface IScrapingProgressListener {
		void onReceive(String actioniId, int current, int total, int percent);
	}

	/*
	 * 스크랩핑정보 리스너
	 */
	public interface IScrapingInfoListener {
		void onComplete(String result);
		void onFailed(String result);
	}

	/*
	 * 스크랩핑결과 리스너
	 */
	public interface IScrapingResultListener {
		void onResult(SHSPScrapingResult result, SHSPScrapingInterface scraping);
	}

	/*
	 * 스크랩핑완료 리스너
	 */
	public interface IScrapingCompletedListener {
		void onComplete();
		void onCancel();
	}

	/**
	 * Static, so every helper instance shares it; it holds the action id of the latest response
	 * from any of them.
	 */
	private static String scrapingActionId;

	public String getScrapingActionId(){
		return scrapingActionId;
	}

	public void clearScrapingActionId() {
		scrapingActionId = null;
	}

	// 본인인증을 요청한 현재 index 값 저장
	public int currentIndex = -1;

	/**
	 * FIFO queue of pending jobs; mResultHashMap maps each job to its listener until that job's
	 * response arrives.
	 */
	private LinkedList<SHSPScrapingInterface> mQue = new LinkedList<SHSPScrapingInterface>();
	private HashMap<SHSPScrapingInterface, IScrapingResultListener /* 스크래핑 결과리스너 */> mResultHashMap = new HashMap<SHSPScrapingInterface, IScrapingResultListener>();

	public void addScraping(SHSPScrapingInterface scraping, IScrapingResultListener resultListener) {
		// Null jobs or listeners are dropped silently, so they are neither run nor reported.
		if(scraping != null && resultListener != null) {
			mQue.add(scraping);
			mResultHashMap.put(scraping, resultListener);
		}
	}

	/**
	 * context must be an Activity, because the job is launched through runOnUiThread on it.
	 */
	public void excute(final Context context, final IScrapingCompletedListener completedListener, final ResultListener actionResultListener, final String personalNumber, final String mScrapingKey) {

		final SHSPScrapingInterface scraping = mQue.pollFirst();

		// Checked after polling, so on a mismatch the polled job is not run. A newer request that
		// changed the requester's key therefore stops this run between jobs.
		if (!mScrapingKey.equals(SHSPScrapingRequester.instance().getScrapingKey())) {
			completedListener.onCancel();
			return;
		}

		if(scraping == null) {
			completedListener.onComplete();
			currentIndex = 0;
		} else {

			// Starts at -1, so the first job runs as index 0, the second as 1, and so on.
			currentIndex++;

			final String scrapingTag = scraping.getTag();
			SHSPLog.d("SCRAPING", "스크래핑요청:" + scrapingTag);

			SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").set("Scraping Excute (" + scrapingTag + ")");

			final JSONObject activatorParam = new JSONObject();
			try {
				activatorParam.put("MENU", SHSPNavigator.instance().getCurrentMenuId());
				activatorParam.put("CODE", scraping.getTag());
			} catch (JSONException e) {

			}

			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					IScrapingScrapingListener scrapingListener = new IScrapingScrapingListener() {
						@Override
						public void onReceive(String actionId, JSONObject obj) {

							scrapingActionId = actionId;

							SHSPLog.d("SCRAPING", "스크래핑응답(" + scrapingActionId + "):" + scraping.getTag());

							// Removing the listener before use means a second response for the
							// same job finds null and returns without starting the next job again.
							IScrapingResultListener resultListener = mResultHashMap.get(scraping);
							mResultHashMap.remove(scraping); // 리스너 사용 후 바로 제거함.
							if(resultListener == null) return;

							SHSPScrapingResult result;
							try {
								result = scraping.onResponse(obj);
							} catch (Exception e) {
								// A throwing onResponse becomes an ERROR result, and the chain
								// still goes on to the next job.
								SHSPLog.e("SCRAPING", e.getMessage());

								result = new SHSPScrapingResult();
								result.resultCode = "ERROR";
							}

							try {
								activatorParam.put("RESULT", result.resultCode);
								activatorParam.put("INTERVAL", String.valueOf(SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").getResultTiem("scraping(" + scrapingTag + ")")));
								activatorParam.put("ID", result.issueNo);
								activatorParam.put("SUCCESS", result.isSucess);
								JSONObject data = result.resultObj;
								// Only successful data is masked, and it is masked in place:
								// resultObj itself changes before onResult runs, so the listener
								// sees masked values there.
								if (result.isSucess) {
									convertDataSet(data);

								}
								if (data != null) {
									activatorParam.put("MESSAGE", data.toString());
								}
							} catch (Exception e) {

							}

							resultListener.onResult(result, scraping);
							scraping.doDestroy();

							SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").end("Scraping Excute (" + scrapingTag + ")");

							excute(context, completedListener, actionResultListener, personalNumber, mScrapingKey);
						}
					};

					// Records which position in the run is in progress before the job is handed to
					// certification.
					SHSPScrapingRequester.instance().setCurrentIndex(currentIndex);

					SHSPActionCertification actionCert = new SHSPActionCertification();
					actionCert.scraping(actionResultListener, context, scraping, scrapingListener, personalNumber);
				}
			});
		}
	}

	/**
	 * Walks objects and arrays recursively and rewrites each scalar value inside an object through
	 * getConvertStr. Arrays are only descended into, so scalars sitting directly in an array keep
	 * their values.
	 */
	private void convertDataSet(Object object) {
		if (object instanceof JSONObject) {
			JSONObject orgObj = (JSONObject) object;
			Iterator<String> keys = orgObj.keys();
			while (keys.hasNext()) {
				String nextKey = keys.next();
				try {
					if (orgObj.get(nextKey) instanceof JSONObject || orgObj.get(nextKey) instanceof JSONArray) {
						convertDataSet(orgObj.get(nextKey));
					} else {
						orgObj.put(nextKey, getConvertStr(String.valueOf(orgObj.get(nextKey))));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (object instanceof JSONArray) {
			JSONArray orgArray = (JSONArray) object;
			for (int x = 0; x < orgArray.length(); x++) {
				try {
					if (orgArray.get(x) instanceof JSONObject || orgArray.get(x) instanceof JSONArray) {
						convertDataSet(orgArray.get(x));
					}
					if (orgArray.get(x) instanceof JSONObject || orgArray.get(x) instanceof JSONArray) {
						convertDataSet(orgArray.get(x));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Replaces each digit with 0, each Hangul jamo or syllable with 한 and each ASCII letter with
	 * a, keeping length and punctuation. Example: "AB-12가" becomes "aa-00한". Numbers and booleans
	 * are converted through their text, so 1234 comes back as the string "0000".
	 */
	private String getConvertStr(String strValue) {
		Pattern pNumber = Pattern.compile("[0-9]");
		Pattern pHangul = Pattern.compile("[ㄱ-ㅣ가-힣]");
		Pattern pEnglish = Pattern.compile("[a-zA-Z]");
		strValue = strValue.replaceAll(pNumber.pattern(), "0");
		strValue = strValue.replaceAll(pHangul.pattern(), "한");
		strValue = strValue.replaceAll(pEnglish.pattern(), "a");
		return strValue;
	}
}
