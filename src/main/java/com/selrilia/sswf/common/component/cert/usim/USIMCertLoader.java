/*
 * Loads and selects the USIM certificate managers through one shared loader, and checks
 * certificate passwords against them. Load registers the two manager types once. loadUSIMManager
 * then starts them on a worker thread through run. Each manager reports back through
 * onUSIMLoadingComplete, and once every registered manager has reported, the handler clears the
 * loading flag and notifies the listener. readyToService and verifyPassword are static entry
 * points that work on the shared instance, and the loadXxxUSIMManager methods choose one manager
 * by service joining, telecom or list order.
 */
package com.selrilia.sswf.common.component.cert.usim;

import android.content.Context;
import android.os.Handler;
import android.os.KtbUtils;
import android.os.Message;

import com.melvivio.nfilter.util.NFAESEncryptor;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.AntiVirusManager;
import com.selrilia.sswf.smail.supersol.JobRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class USIMCertLoader implements USIMCertManager.OnUSIMLoadingListener, Runnable {
	
	/**
	 * Static and shared by every caller, it is read by verifyPassword to derive the AES key that
	 * decrypts the password block.
	 */
	private static String publicKey = "";
	private static USIMCertLoader instance = null;
	private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	private ArrayList<USIMCertManager> usimMngList = null;
	/**
	 * Marks managers that have reported completion; it is emptied at the start of every load, so a
	 * manager counts as loaded only for the current run.
	 */
	private HashMap<USIMCertManager, Boolean > loaded = null;
	private OnUSIMCertLoaderListener listener = null;
	/**
	 * Decides whether the handler also calls onUSIMCertLoadCloseLoadingBar when loading finishes.
	 */
	private boolean isLoadingBar = true;
	
	private boolean isLoaded = false;
	/**
	 * Stays true from the moment worker threads are started until the handler message arrives, so
	 * repeated requests do not start the managers twice.
	 */
	private boolean loading = false;
	/**
	 * Created with no Looper argument, so it binds to the Looper of the thread that first builds
	 * the singleton, and completion callbacks run on that thread rather than on the worker thread.
	 */
	private Handler handeler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			log.debug(AntiVirusManager.a("") + listener);
			loading = false;
			if (listener != null) {
				if(isLoadingBar) listener.onUSIMCertLoadCloseLoadingBar();
				listener.onUSIMCertLoadComplete(usimMngList);
			}
		}
		
	};
	
	public static String getPublicKey() {
		return publicKey;
	}

	public static void setPublicKey(String publicKey) {
		USIMCertLoader.publicKey = publicKey;
	}

	/**
	 * USIM 익스텐션 프로그램 구동시, 먼저 실행해야 하는 메소드
	 * 
	 * @param context 
	 * @param baseContext USIM 매니저 생성에 사용하는 컨텍스트
	 */
	public void Load(final Context context, Context baseContext) {
		if(USIMCertManager.isUseUSIMcert == false) return;
		// isLoaded makes registration happen once, even when Load is called again.
		if (!isLoaded) {
			isLoaded = true;
			addUSIMManager(new USIMRaonCertManager(baseContext));
			addUSIMManager(new USIMDreamCertManager(baseContext));
		}
	}
	
	/**
	 * 리스너를 등록하고, 모든 유심 매니저가 로드되지 않았으면 로드를 시작한다.
	 */
	public static USIMResult readyToService(OnUSIMCertLoaderListener listener, boolean isLoadingBar ) {
		
		USIMResult result = new USIMResult();
		
		USIMCertLoader.getInstance().setOnUSIMCertLoaderListener(listener);
		
		// USIM Manager 로드 여부 확인
		boolean checkLoaded = true;
		// Counts as ready only if every registered manager has a true entry; an empty list leaves
		// checkLoaded true, so the result is returned untouched.
		for (USIMCertManager usimMgn: getInstance().usimMngList) {
			Boolean loaded = getInstance().loaded.get(usimMgn);
			if (loaded != null && loaded) continue;
			checkLoaded = false;
			break;
		}
		
		// While managers are still loading, the caller always gets 1004; the listener learns of
		// completion later through onUSIMCertLoadComplete.
		if (!checkLoaded) {
			result.setResultMsg(USIMMessageManager.message유심매니저로드오류);
			result.setResultCode(1004);
			if (getInstance().loading) {//이미 진행중이면 onShowLoadingBar를 호출해준다.
				getInstance().isLoadingBar = isLoadingBar;
				if (listener != null && isLoadingBar) {
					listener.onUSIMCertLoadShowLoadingBar();
				}
			}
			else //loading중이 아니면 로딩을 시행한다.
				getInstance().loadUSIMManager(isLoadingBar);
			return result;
		}
		
		return result;
	}
	
	public static USIMResult verifyPassword(DataSet callParams, String eAESkeyblock) {
		
		USIMResult result = new USIMResult();
		
		if (StringUtil.isEmptyString(eAESkeyblock)){
			result.setResultCode(1017);
			result.setResultMsg(USIMMessageManager.message비밀번호미입력);
			return result;
		}
		
		// Decrypts the password block with a key derived from the shared publicKey; a decrypt
		// failure is caught and leaves password null, which the next check reports as 1017.
		String eAesPublicKey = NFAESEncryptor.getInstance().getAESKey(JobRequest.a(""), getPublicKey());
		String password = null;
		
		try {
			password = NFAESEncryptor.getInstance().decrypt(eAesPublicKey.getBytes(), eAESkeyblock.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (StringUtil.isEmptyString(password)){
			result.setResultCode(1017);
			result.setResultMsg(USIMMessageManager.message비밀번호미입력);
			return result;
		}
		
		// Only a decrypted password of exactly 8 characters is passed on to the manager.
		if (password.length() != 8) {
			result.setResultCode(1018);
			result.setResultMsg(USIMMessageManager.message비밀번호길이오류);
			return result;
		}
		String usimManagerClassName = callParams.findString("");
		// A missing or non-numeric index makes parseInt throw NumberFormatException, which escapes
		// this method.
		int certIndex = Integer.parseInt(callParams.findString(JobRequest.a("")));
		
		USIMCertManager usimMgn  = USIMCertLoader.getInstance().getLoadUSIMManager(usimManagerClassName);
		if (usimMgn == null) {
			result.setResultCode(1004);
			result.setResultMsg(USIMMessageManager.message유심매니저로드오류);
			return result;
		}
		boolean verify = usimMgn.checkPassword(certIndex, password);
		if (verify == false) {
			// Once no retries remain, the 1018 message is formatted with getMaxPinLen; otherwise
			// the 1006 message shows the remaining count, so with 2 retries left it is built with
			// 2.
			if (usimMgn.getRetryPinCount() <= 0) {
				result.setResultCode(1018);
				result.setResultMsg(String.format(USIMMessageManager.message비밀번호오류초과, usimMgn.getMaxPinLen()));
				return result;
			}
			else {
				result.setResultCode(1006);
				result.setResultMsg(String.format(USIMMessageManager.message비밀번호오류, usimMgn.getRetryPinCount()));
				return result;
			}
		}

		return result;
	}
	
	
	public static USIMCertLoader getInstance(OnUSIMCertLoaderListener listener) {
		return getInstance(listener, true);
	}

	public void addUSIMManager(USIMCertManager installedUsimMng) {
		if(USIMCertManager.isUseUSIMcert == false) return;
		// Duplicates are detected by exact runtime class, so a second instance of an already
		// registered manager class is logged and dropped.
		for (USIMCertManager usimMng: this.usimMngList) {
			if (usimMng.getClass() == installedUsimMng.getClass()) {
				log.debug(JobRequest.a("") + installedUsimMng.getClass().getName());
				return;
			}
		}
		this.usimMngList.add(installedUsimMng);
	}
	
	public void removeUSIMManager(USIMCertManager installedUsimMng) {
		this.usimMngList.remove(installedUsimMng);
	}
	
	public void loadUSIMManager() {
		loadUSIMManager(true);
	}
	
	public void loadUSIMManager(Boolean isLoadingBar) {
		if(USIMCertManager.isUseUSIMcert == false || loading) return;
		this.isLoadingBar = isLoadingBar;
		// Clearing first makes readyToService and onUSIMLoadingComplete wait for fresh reports
		// from every manager.
		loaded.clear();
		if (usimMngList.isEmpty()) {
			// With no managers, completion is reported at once and synchronously, without the
			// loading flag or the loading bar.
			if (listener != null) listener.onUSIMCertLoadComplete(usimMngList);
		}
		else {
			this.loading = true;
			if (listener != null && this.isLoadingBar)	listener.onUSIMCertLoadShowLoadingBar();
		
			new Thread(this).start();
		}
		
	}
	
	/**
	 * Stops and removes all managers but leaves the loaded map as it is; a later load needs Load
	 * or addUSIMManager to register managers again.
	 */
	public void closeUSIMManager() {
		if(usimMngList == null) return;
		for (USIMCertManager usimMgn: usimMngList) {
			usimMgn.stopService();
		}
		usimMngList.clear();
	}

	private USIMCertLoader(OnUSIMCertLoaderListener listener, boolean isListener) {
		if (isListener) {
			this.listener = listener;
		}
		
		this.usimMngList = new ArrayList<USIMCertManager>();
		this.loaded = new HashMap<USIMCertManager, Boolean>();
	}
	
	// 리스너를 등록하지 않고 인스턴스를 얻는다.
	public static USIMCertLoader getInstance() {
		return getInstance(null, false);
	}
	
	/**
	 * On an existing instance the listener is replaced only when isListener is true, and a null
	 * listener then clears it; the one-argument overload always replaces it.
	 */
	public static USIMCertLoader getInstance(OnUSIMCertLoaderListener listener, boolean isListener) {
		if (instance == null) {
			instance = new USIMCertLoader(listener, isListener);
		}
		else {
			if (isListener)
				getInstance().setOnUSIMCertLoaderListener(listener);
		}
		
		return instance;
	}

	public void setOnUSIMCertLoaderListener(OnUSIMCertLoaderListener listener) {
		this.listener = listener;
	}
	
	@Override
	public synchronized void onUSIMLoadingComplete(USIMCertManager usimManager,
			boolean isComplete) {
		usimManager.setOnUSIMLoadingListener(null);
		loaded.put(usimManager, true);
		log.debug(JobRequest.a("") + usimManager);
		
		boolean checkLoaded = true;
		for (USIMCertManager usimMgn: usimMngList) {
			Boolean loaded = this.loaded.get(usimMgn);
			if (loaded != null && loaded) continue;
			checkLoaded = false;
			break;
		}
		
		// Only the report that completes the set posts the message, so the listener is told once
		// per load.
		if (checkLoaded) {
			handeler.sendEmptyMessage(0);
		}
	}
	
	public USIMCertManager getLoadUSIMManager(Class className) {
		for (USIMCertManager  usimMgn: usimMngList) {
			if (usimMgn.getClass() == className) {
				return usimMgn;
			}
		}
		return null;
	}
	
	public ArrayList<USIMCertManager> getUsimMngList() {
		return usimMngList;
	}

	/**
	 * A name that no class matches is logged and yields null, just as a class that was never
	 * registered does.
	 */
	public USIMCertManager getLoadUSIMManager(String USIMManagerClassName) {
		try {
			return getLoadUSIMManager(Class.forName(USIMManagerClassName));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 이미 가입되어 있는 USIMManager를 우선순위로 로드한다.
	 */
	public USIMCertManager loadJoinedUSIMManager() {
		
		USIMCertManager manager = null;
		
		//드림 유심 가입 여부
		manager = getLoadUSIMManager(USIMDreamCertManager.class);
		// If no Dream manager is registered, null is returned without checking the Raon manager.
		if (null == manager) return null;
		
		USIMResult result = manager.isServiceJoined();
		if (result.getResultCode() == 0) return manager;
		
		// 라온 유심 가입 여부
		manager = getLoadUSIMManager(USIMRaonCertManager.class);
		if (null == manager) return null;
		
		result = manager.isServiceJoined();
		if (result.getResultCode() == 0) return manager;

		// Besides code 0, a Raon result of 1008 also selects the Raon manager.
		if (result.getResultCode() == 1008) {
			return getLoadUSIMManager(USIMRaonCertManager.class);
		}
		
		return null;
	}

	/**
	 * 가입 여부, 통신사 순으로 USIM 매니저를 선택하고, 없으면 첫 번째 매니저를 사용한다.
	 * @param context
	 */
	public USIMCertManager loadPriorityUSIMManager(Context context) {
		
		USIMCertManager manager = null;

		//USIM 가입 여부
		manager = loadJoinedUSIMManager();
		
		// 통신사 
		if (null == manager)
			manager = loadTelecomUSIMManager(context);
		
		// Used when neither the joined nor the telecom check finds a manager: the first registered
		// manager is taken, and an empty list yields null.
		if (null == manager) {
			Iterator<USIMCertManager> iterator = getUsimMngList().iterator();
			if (iterator.hasNext())
				manager = iterator.next();
		}
		
		if (manager != null) {
			log.debug(JobRequest.a(""));
			log.debug(JobRequest.a("") + manager.getClass().getName());
			log.debug(JobRequest.a(""));
		}		
		
		return manager;
	}
	



	/**
	 * 통신사를 체크하여 해당 유심 매니저를 로드한다.
	 * @param context
	 */
	public USIMCertManager loadTelecomUSIMManager(Context context) {
		USIMCertManager manager = null;
		
		String telecom = USIMCertManager.getTelecom(context);
		
		// Only the three telecom values recognised here go on to number-based selection; any other
		// value returns null.
		if (JobRequest.a("").equals(telecom) == false && JobRequest.a("").equals(telecom) == false && JobRequest.a("").equals(telecom) == false) {
			return manager;
		}

		String cellNumber = KtbUtils.getCellNumber(context);
		
		log.debug(JobRequest.a(""));
		log.debug(JobRequest.a("") + cellNumber);
		log.debug(JobRequest.a(""));
		
		if (JobRequest.a("").equals(cellNumber) || JobRequest.a("").equals(cellNumber))
			return manager;
		
		try {
			// 전화번호 끝자리의 홀짝으로 매니저를 고른다.
			int lastNumber = Integer.parseInt(cellNumber.substring(cellNumber.length()-1));
			if (lastNumber % 2 == 0) {
				manager = getLoadUSIMManager(USIMRaonCertManager.class);
			}
			else {
				manager = getLoadUSIMManager(USIMDreamCertManager.class);
			}
		} catch (Exception e) { }
		
		return manager;
	}

	/**
	 * 등록된 USIM 매니저를 모두 구동한다.
	 */
	@Override
	public void run() {
		// Each manager gets this loader as its listener before startService, so its completion
		// report reaches onUSIMLoadingComplete; this runs on the thread started by
		// loadUSIMManager.
		for (USIMCertManager  usimMgn: usimMngList) {
			usimMgn.setOnUSIMLoadingListener(this);
			usimMgn.startService();
		}
	}
	
	public interface OnUSIMCertLoaderListener {
		
		public void onUSIMCertLoadShowLoadingBar();
		public void onUSIMCertLoadCloseLoadingBar();
		public void onUSIMCertLoadComplete(ArrayList<USIMCertManager> usimMngList);
	}

}
