/*
 * Manages the transportation applets on the device smartcard through one shared component object.
 * Synchronous getters open the card, SELECT an applet by AID, exchange APDUs and disconnect in a
 * finally block. The request* methods check keys and component state and hand a worker to
 * WorkerPoolExecutor. Each request method posts its own early failures as an SEMResultData with a
 * mapped APIResultCode through m_oHandler. A success is reported later by the worker, which calls
 * back onTerminateFromWorker or onDispatchFromWorker on this object. checkComponentState must run
 * before any card access, because it loads m_oSmartcard from the global repository, and the
 * synchronous readers plus some request methods refuse to start while WorkerPoolExecutor reports
 * it is working.
 */
package com.cysanix.smarttouch.sem.std;

import android.content.Context;

import com.cysanix.smarttouch.sem.AbstractSEM;
import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STIllegarAidPermissionException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarAppKeyException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarCompPermissionException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarNopKeyException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarPackageNameException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarSmartCardException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarStateException;
import com.cysanix.smarttouch.sem.tools.dao.ConfigDFParamData;
import com.cysanix.smarttouch.sem.tools.dao.SEMAppInfo;
import com.cysanix.smarttouch.sem.tools.dao.SEMDispatchData;
import com.cysanix.smarttouch.sem.tools.dao.SEMResultData;
import com.cysanix.smarttouch.sem.tools.dao.TagInfo;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;
import com.cysanix.smarttouch.sem.tools.network.WorkerPoolExecutor;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestDeletePostPay;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestEnableAppletForTrans;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestEnableTransportation;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestIsTransIssued;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestIssueTransportation;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestLockAppletForTmoney;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestLockTransporatation;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestSetConfigDF;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestTransportationList;

import java.util.ArrayList;

import kr.co.skplanet.utils.BinaryUtil;
import kr.co.skplanet.utils.LOG;
import kr.co.skplanet.utils.Util;

/**
 * Singleton component registered under COMPONENT_ID. It is also the OnWorkerListener handed to
 * every worker it starts, so worker completions come back through this instance.
 */
public class Transportation extends AbstractSEM implements AbstractWorker.OnWorkerListener {

	/**
	 * Key for getAppInfo lookups. It is passed to each worker and to the two-argument cmdSELECT in
	 * the balance readers.
	 */
	public static final String COMPONENT_ID = "STD_TRP";

	/**
	 * Values accepted by getBalance and requestTransportationEnable. Any other value is rejected
	 * there: getBalance returns -1 and the request posts ERROR_INVALID_PARAM.
	 */
	public static final int TYPE_OF_TMONEY = 1;
	public static final int TYPE_OF_CACHBEE = 2;

	/**
	 * The only package name checkPackageName allows. It is compared with the host app's own
	 * package name as reported by the PackageManager.
	 */
	private final String cashbeePackageName = "com.ebcard.skcashbee";
	/**
	 * Holds the ADF AID last found under tag 4F by cmdSELECTandGetMain. getMainPostPayTrans clears
	 * it before each read and returns it afterwards.
	 */
	private String mainPostPayAid;

	/**
	 * Applet identifiers used for SELECT. tmoneyAid and cashbeeAid are also hex-encoded and sent
	 * to workers, while postPayAid is selected by the postpay list, set and get methods.
	 */
	private static final byte[] tmoneyAid = { (byte) 0xd4, 0x10, 0x00, 0x00, 0x03, 0x00, 0x01, };
	private static final byte[] cashbeeAid = { (byte) 0xd4, 0x10, 0x00, 0x00, 0x14, 0x00, 0x01, };
	private static final byte[] postPayAid = { (byte) 0xa0, 0x00, 0x00, 0x04, 0x52, 0x00, 0x01, };

	/**
	 * Shared instance, created lazily by getInstance.
	 */
	private static Transportation instance;

	/**
	 * Private, so instances come only from getInstance, which always passes COMPONENT_ID as the
	 * component id.
	 */
	private Transportation(Context context, String compID) {
		super(context, compID);
		LOG.info(">> Transportation()");
		LOG.info("++ context : [%s]", context);
		LOG.info("++ compId : [%s]", compID);
	}

	/**
	 * Creates the instance on the first call using that call's context. Later calls return the
	 * same object, and their context is only logged, not stored.
	 */
	public static Transportation getInstance(Context context) {
		LOG.info(">> getInstance()");
		LOG.info("++ context : [%s]", context);
		if (instance == null) {
			instance = new Transportation(context, COMPONENT_ID);
		}

		return instance;
	}

	@Override
	public void finalize() {
		LOG.info(">> finalize()");
		super.finalize();
	}

	// ========================================================
	// Implements OnWorkerListener
	// ========================================================
	@Override
	public void onTerminateFromWorker(final APITypeCode api, final APIResultCode result, final Object resultData) {

		// Called by a worker when its request ends. Each recognised api branch only casts
		// resultData to String and logs it. A non-String value throws ClassCastException, which
		// the catch logs, and the result is still delivered. The finally block forwards api,
		// result and the unchanged resultData to the listener on m_oHandler, whichever branch ran.
		LOG.info(">> onTerminateFromWorker()");
		LOG.info("++ api : [%s]", api);
		LOG.info("++ result : [%s]", result);
		LOG.info("++ resultData : [%s]", resultData);

		try {
			if (APITypeCode.STD_TRP_REQUEST_TRANSPORTATION_ENABLE.equals(api)) {
				String tid = (String) resultData;
				LOG.info("++ tid : [%s]", tid);
			} else if (APITypeCode.STD_TRP_REQUEST_LOCK_TMONEY.equals(api)) {
				String tid = (String) resultData;
				LOG.info("++ tid : [%s]", tid);
			} else if (APITypeCode.STD_TRP_REQUEST_LOCK_CASHBEE.equals(api)) {
				String tid = (String) resultData;
				LOG.info("++ tid : [%s]", tid);
			} else if (APITypeCode.STD_TRP_REQUEST_IS_TRANS_ISSUED.equals(api)) {
				LOG.info("++ STD_TRP_REQUEST_IS_TRANS_ISSUED");
				String tid = (String) resultData;
				LOG.info("++ tid : [%s]", tid);
			} else if (APITypeCode.STD_TRP_REQUEST_ISSUE_TRANSPORTATION.equals(api)) {
				LOG.info("++ STD_TRP_REQUEST_ISSUE_TRANSPORTATION");
				String tid = (String) resultData;
				LOG.info("++ tid : [%s]", tid);
			} else if (APITypeCode.STD_TRP_REQUEST_LOCK_TRANSPORTATION.equals(api)) {
				LOG.info("++ STD_TRP_REQUEST_LOCK_TRANSPORTATION");
				String tid = (String) resultData;
				LOG.info("++ tid : [%s]", tid);
			} else if (APITypeCode.STD_TRP_REQUEST_ENABLE_TRANSPORTATION.equals(api)) {
				LOG.info("++ STD_TRP_REQUEST_ENABLE_TRANSPORTATION");
				String tid = (String) resultData;
				LOG.info("++ tid : [%s]", tid);
			} else if (APITypeCode.STD_TRP_REQUEST_DELETE_POST_PAY.equals(api)) {
				LOG.info("++ STD_TRP_REQUEST_DELETE_POST_PAY");
				String tid = (String) resultData;
				LOG.info("++ tid : [%s]", tid);
			} else if (APITypeCode.STD_TRP_REQUEST_SET_CONFIGDF.equals(api)) {
				LOG.info("++ STD_TRP_REQUEST_SET_CONFIGDF");
				String tid = (String) resultData;
				LOG.info("++ tid : [%s]", tid);
			}
		} catch (Exception e) {
			LOG.error(e);
		} finally {
			// The listener is checked here, before posting, not inside the Runnable. The
			// parameters are final so the Runnable can still read them when it runs later.
			if (m_onSEManagerConnection != null) {
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						SEMResultData resultObj = SEMResultData.getInstance();
						resultObj.setType(api);
						resultObj.setResultCode(result);
						resultObj.setData(resultData);
						m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}
	}

	// ========================================================
	// Implements OnWorkerListener
	// ========================================================
	@Override
	public void onDispatchFromWorker(final APITypeCode api, final String status, final String message) {

		// Forwards intermediate status and message updates from a worker to onDispatchAPI, posted
		// through m_oHandler. Nothing is sent when no listener is attached at the time of the
		// call.
		LOG.info(">> onDispatchFromWorker()");
		LOG.info("++ api : [%s]", api);
		LOG.info("++ status : [%s]", status);
		LOG.info("++ message : [%s]", message);

		if (m_onSEManagerConnection != null) {
			m_oHandler.post(new Runnable() {
				@Override
				public void run() {
					SEMDispatchData dispatchData = SEMDispatchData.getInstance();
					dispatchData.setType(api);
					dispatchData.setStatus(status);
					dispatchData.setMessage(message);
					m_onSEManagerConnection.onDispatchAPI(dispatchData);
				}
			});
		}
	}

	/**
	 * <pre>
	 * 내장된 교통 카드(티머니 또는 캐쉬비)의 잔액을 반환한다.
	 * </pre>
	 * 
	 * @param type
	 *            : 1(티머니), 2(캐쉬비)
	 * @return 카드에 포함된 금액. Exception 발생한 경우, -1 반환
	 */
	public long getBalance(int type) {

		// Guards run in this order: nopkey, then checkComponentState (which also refreshes
		// m_oSmartcard), then the busy check. Any failure, including an unknown type such as 3, is
		// caught and returned as -1. The readers return the same -1 when the card exchange fails,
		// so -1 alone does not show the cause.
		LOG.info(">> getBalance()");
		LOG.info("++ type : [%s]", type);

		try {
			// Synchronous reads require only the nopkey; the appkey is not checked here.
			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			// Refuses to open the card while a WorkerPoolExecutor worker is running, so this
			// direct exchange does not interleave with a worker's.
			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}

			switch (type) {
			case TYPE_OF_TMONEY:
				return readTmoneyBalance();
			case TYPE_OF_CACHBEE:
				return readCashbeeBalance();
			default:
				throw new Exception("[ invalid parameter(type) ]");
			}
		} catch (Exception e) {
			LOG.error(e);
			return -1;
		}
	}

	/**
	 * <pre>
	 * 단말에 티머니와 캐쉬비 중 하나의 교통카드만 선택 가능한지 체크한다.
	 * </pre>
	 * 
	 * @return 둘 중 하나만 선택 가능한 경우 true, 둘 모두 선택 가능하거나 모두 불가능한 경우 false
	 */
	public boolean getTranitpassYn() {
		// Returns true only when exactly one of the two applets can be selected. Results
		// true/false or false/true give true. Results true/true or false/false throw and become
		// false, and so do key, state and busy failures.
		LOG.info(">> getTranitpassYn()");

		try {
			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}

			// Each availability check opens and closes its own connection, so the card is
			// connected twice in a row here.
			boolean isTmoneyAvailable = isTmoneyAvailable();
			boolean isCashbeeAvailable = isCashbeeAvailable();

			if (isTmoneyAvailable == isCashbeeAvailable) {
				throw new Exception("[ isAvailableTMoney() == isAvailableCashbee() ]");
			}

			return true;
		} catch (Exception e) {
			LOG.error(e);
			return false;
		}

	}

	/**
	 * <pre>
	 * 티머니 또는 캐쉬비 애플릿의 활성화를 요청한다.
	 * 결과는 onResultAPI 로 전달된다.
	 * </pre>
	 * 
	 * @param type
	 *            : 1(티머니), 2(캐쉬비)
	 */
	public void requestTransportationEnable(final int type) {

		// SUCCESS here means only that the worker was handed to WorkerPoolExecutor. The real
		// outcome arrives later through onTerminateFromWorker as
		// STD_TRP_REQUEST_TRANSPORTATION_ENABLE. Any other value set by the catch blocks is
		// reported at once from the finally block.
		APIResultCode resultType = APIResultCode.SUCCESS;

		try {
			// The type is checked before anything else, so an invalid type yields
			// ERROR_INVALID_PARAM even when the keys are also missing.
			if (type != TYPE_OF_TMONEY && type != TYPE_OF_CACHBEE) {
				throw new IllegalArgumentException("***** invalid type");
			}

			if (m_strAppKey == null || m_strAppKey.length() < 1) {
				throw new STIllegarAppKeyException("***** invalid appkey");
			}

			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}

			// If getAppInfo returns null, appInfo.getPkgName() throws NullPointerException, which
			// falls to the generic catch and becomes ERROR_UNKNOWN.
			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);

			// type is already limited to the two constants, so the else branch of the conditional
			// can only mean TYPE_OF_CACHBEE.
			WorkerPoolExecutor.getInstance().execute(
					new WorkerToRequestEnableAppletForTrans(m_oContext, m_oSmartcard, m_strAppKey, m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, (type == TYPE_OF_TMONEY) ? BinaryUtil.toHexString(tmoneyAid)
							: BinaryUtil.toHexString(cashbeeAid), this));
		} catch (IllegalArgumentException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PARAM;
		} catch (STIllegarAppKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_APPKEY;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STIllegarStateException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarPackageNameException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PACKAGE;
		} catch (Exception e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_UNKNOWN;
		} finally {
			// Failure results are sent with null data. The listener is checked inside the
			// Runnable, so a listener detached before the post runs receives nothing.
			if (!APIResultCode.SUCCESS.equals(resultType)) {
				final SEMResultData resultObj = SEMResultData.getInstance(APITypeCode.STD_TRP_REQUEST_TRANSPORTATION_ENABLE, resultType, null);
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						if (m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}

	}

	/**
	 * <pre>
	 * 티머니 애플릿의 잠금을 요청한다.
	 * 허용된 애플리케이션 패키지에서만 사용할 수 있다.
	 * </pre>
	 */
	public void requestLockTmoney() {

		// Follows the same flow as the other request methods but is gated by checkPackageName. It
		// reaches the worker only when the host app's package equals cashbeePackageName; otherwise
		// ERROR_INVALID_PACKAGE is posted as STD_TRP_REQUEST_LOCK_TMONEY.
		LOG.info(">> requestLockTmoney()");

		APIResultCode resultType = APIResultCode.SUCCESS;

		try {
			if (m_strAppKey == null || m_strAppKey.length() < 1) {
				throw new STIllegarAppKeyException("***** invalid appkey");
			}

			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			// checkPackageName runs checkComponentState first, so state, smartcard and component
			// permission errors are still raised and mapped before the package is compared.
			checkPackageName();

			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}

			// The AID is fixed to tmoneyAid; callers cannot choose it.
			String aid = BinaryUtil.toHexString(tmoneyAid);
			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);

			WorkerPoolExecutor.getInstance().execute(
					new WorkerToRequestLockAppletForTmoney(m_oContext, m_oSmartcard, m_strAppKey, m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, aid, this));

		} catch (STIllegarAppKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_APPKEY;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STIllegarStateException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarPackageNameException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PACKAGE;
		} catch (Exception e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_UNKNOWN;
		} finally {
			if (!APIResultCode.SUCCESS.equals(resultType)) {
				final SEMResultData resultObj = SEMResultData.getInstance(APITypeCode.STD_TRP_REQUEST_LOCK_TMONEY, resultType, null);
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						if (m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}
	}

	/**
	 * <pre>
	 * 이 컴포넌트를 사용하는 애플리케이션의 패키지명이 허용된 패키지인지 확인한다.
	 * </pre>
	 * 
	 * @throws Exception
	 *             허용된 패키지가 아닌 경우 STIllegarPackageNameException
	 */
	private void checkPackageName() throws Exception {

		// The component state is checked first, which also loads m_oSmartcard for the caller.
		checkComponentState();

		// Reads the package name back from PackageManager for this context's own package. A
		// NameNotFoundException would reach the caller's generic catch and become ERROR_UNKNOWN.
		String currentPackageName = m_oContext.getPackageManager().getPackageInfo(m_oContext.getPackageName(), 0).packageName;

		if (!cashbeePackageName.equals(currentPackageName)) {
			throw new STIllegarPackageNameException("***** invalid application use");
		}
	}

	/**
	 * <pre>
	 * 컴포넌트 상태를 확인한 후 aid 에 해당하는 애플릿의 사용 권한을 체크한다.
	 * </pre>
	 * 
	 * @param aid
	 */
	private void checkAppletPermission(String aid) throws Exception {

		// Logs the same entry tag as checkComponentState. Runs the full component check, then asks
		// the repository whether aid is permitted, and lets any failure propagate to the caller as
		// an exception.
		LOG.info(">> beforeExecute()");

		checkComponentState();

		m_oGlobalRepository.checkPermissionApplets(aid);
	}

	/**
	 * <pre>
	 * 이 컴포넌트에서 사용되는 내부 API에 진입하기 이전에 실행해야 하는 항목.
	 * </pre>
	 */
	private void checkComponentState() throws Exception {

		// Precondition for all card access in this class. Checks run in this order: repository
		// present, component state, smartcard present, component permission. The first failure is
		// thrown and mapped by the caller's catch blocks.
		LOG.info(">> beforeExecute()");

		if (m_oGlobalRepository == null) {
			throw new STIllegarStateException("***** component state is not connected !!");
		}

		// m_oSmartcard is refreshed before the state check, so every method that touches the card
		// or passes it to a worker must call this first. A call that then fails on state has
		// already replaced the field.
		m_oSmartcard = m_oGlobalRepository.getISmartcard();

		// 50 : connected
		if (getState() != 50) {
			throw new STIllegarStateException("***** component state is not connected !!");
		}

		if (m_oSmartcard == null) {
			throw new STIllegarSmartCardException("***** smartcard is not available !!");
		}

		// Permission failures propagate unchanged. Callers map STIllegarCompPermissionException to
		// ERROR_COMPONENT_PERMISSION_FAIL.
		m_oGlobalRepository.checkPermissionComponents(getCompID());
	}

	/**
	 * <pre>
	 * 티머니 카드의 잔액을 SmartCard에서 읽는다.
	 * </pre>
	 * 
	 * @return 잔액, 실패한 경우 -1
	 */
	private long readTmoneyBalance() {
		// The result stays -1 unless both SELECT and the read succeed. The inner try swallows
		// connect, select and transmit failures, so the outer catch sees only the null-smartcard
		// case. The finally block disconnects even when connect returned 0 or less.
		LOG.info(">> getTmoneyBalance()");

		long balance = -1;

		try {
			if (m_oSmartcard == null) {
				throw new Exception("[ invalid SmartCard ]");
			}

			try {
				// A connect result of 0 or below counts as failure here.
				if (m_oSmartcard.connect() <= 0) {
					throw new Exception("[ Smartcard connection failed ]");
				}
				// Uses the cmdSELECT overload that also takes COMPONENT_ID.
				byte[] selectRes = m_oSmartcard.cmdSELECT(COMPONENT_ID, tmoneyAid);

				if (!m_oSmartcard.isResponseSuccess(selectRes)) {
					throw new Exception("[ select failed ]");
				}
				// Fixed read command, identical in both balance readers; only the selected applet
				// differs.
				byte[] cmdRead = { (byte) 0x90, 0x4c, 0x00, 0x00, 0x04, };
				byte[] read = m_oSmartcard.transmit(cmdRead);

				if (m_oSmartcard.isResponseSuccess(read)) {
					// The first four response bytes are converted by Util.BytesToIntByBidEndian
					// and widened to long. A response that fails isResponseSuccess leaves balance
					// at -1.
					balance = Util.BytesToIntByBidEndian(read, 0, 4);
					LOG.info("++ balance : [%s]", balance);
				}
			} catch (Exception e) {
				LOG.error(e);
			}
		} catch (Exception e) {
			LOG.error(e);
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return balance;
	}

	/**
	 * <pre>
	 * 캐쉬비 카드의 잔액을 SmartCard에서 읽는다.
	 * </pre>
	 * 
	 * @return 잔액, 실패한 경우 -1
	 */
	private long readCashbeeBalance() {
		// Performs the same exchange as readTmoneyBalance against cashbeeAid, and also logs the
		// raw response as hex on success.
		LOG.info(">> getCashbeeBalance()");
		long balance = -1;

		try {
			if (m_oSmartcard == null) {
				throw new Exception("[ invalid SmartCard ]");
			}

			try {
				if (m_oSmartcard.connect() <= 0) {
					throw new Exception("[ Smartcard connection failed ]");
				}
				byte[] selectRes = m_oSmartcard.cmdSELECT(COMPONENT_ID, cashbeeAid);
				if (!m_oSmartcard.isResponseSuccess(selectRes)) {
					throw new Exception("[ select failed ]");
				}
				byte[] cmdRead = { (byte) 0x90, 0x4c, 0x00, 0x00, 0x04, };
				byte[] read = m_oSmartcard.transmit(cmdRead);

				if (m_oSmartcard.isResponseSuccess(read)) {
					balance = Util.BytesToIntByBidEndian(read, 0, 4);
					LOG.info("++ balance : [%s]", balance);
					LOG.info("++ response : [%s]", BinaryUtil.toHexString(read, 0, read.length));
				}
			} catch (Exception e) {
				LOG.error(e);
			}
		} catch (Exception e) {
			LOG.error(e);
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return balance;
	}

	/**
	 * <pre>
	 * SmartCard에 티머니 카드가 장착되었는지 여부를 AID를 이용해 확인할 시 사용된다.
	 * </pre>
	 * 
	 * @return 유효한 카드인지 여부 : true
	 */
	private boolean isTmoneyAvailable() {

		// Returns true only if the smartcard exists, connect returns a positive value and the
		// SELECT of tmoneyAid succeeds; any other outcome returns false. The connection is closed
		// in the finally block on both paths.
		LOG.info(">> isAvailableTMoney()");

		try {
			if (m_oSmartcard == null) {
				throw new Exception("[ invalid SmartCard ]");
			}

			if (m_oSmartcard.connect() <= 0) {
				throw new Exception("[ Smartcard connection failed ]");
			}

			// Unlike the balance readers, this uses the one-argument cmdSELECT without the
			// component id.
			byte[] selectRes = m_oSmartcard.cmdSELECT(tmoneyAid);
			if (!m_oSmartcard.isResponseSuccess(selectRes)) {
				throw new Exception("[ select failed ]");
			}
		} catch (Exception e) {
			LOG.error(e);
			return false;
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return true;
	}

	/**
	 * <pre>
	 * SmartCard에 캐쉬비 카드가 장착되었는지 여부를 AID를 이용해 확인할 시 사용된다.
	 * </pre>
	 * 
	 * @return 유효한 카드인지 여부 : true
	 */
	private boolean isCashbeeAvailable() {

		// Mirror of isTmoneyAvailable for cashbeeAid; getTranitpassYn compares the two results.
		LOG.info(">> isAvailableCashbee()");

		try {
			if (m_oSmartcard == null) {
				throw new Exception("[ invalid SmartCard ]");
			}

			if (m_oSmartcard.connect() <= 0) {
				throw new Exception("[ Smartcard connection failed ]");
			}

			byte[] selectRes = m_oSmartcard.cmdSELECT(cashbeeAid);
			if (!m_oSmartcard.isResponseSuccess(selectRes)) {
				throw new Exception("[ select failed ]");
			}
		} catch (Exception e) {
			LOG.error(e);
			return false;
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return true;
	}

	/**
	 * <pre>
	 * aid 에 해당하는 교통카드의 발급 여부를 요청한다.
	 * </pre>
	 * 
	 * @param aid
	 */
	public void requestIsTransIssued(String aid) {

		// There is no busy check here, and the worker is built without m_oSmartcard. The aid must
		// be non-empty; otherwise ERROR_INVALID_PARAM is posted before the keys are looked at.
		LOG.info(">> requestIsTransIssued()");
		LOG.info("++ aid : [%s]", aid);

		APIResultCode resultType = APIResultCode.SUCCESS;

		try {
			if (aid == null || aid.length() < 1) {
				throw new IllegalArgumentException("***** aid is invalid !!");
			}

			if (m_strAppKey == null || m_strAppKey.length() < 1) {
				throw new STIllegarAppKeyException("***** invalid appkey");
			}

			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);

			WorkerPoolExecutor.getInstance().execute(new WorkerToRequestIsTransIssued(m_oContext, m_strAppKey, m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, aid, this));

		} catch (IllegalArgumentException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PARAM;
		} catch (STIllegarAppKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_APPKEY;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STIllegarStateException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarAidPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_AID_PERMISSION_FAIL;
		} catch (Exception e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_UNKNOWN;
		} finally {
			if (!APIResultCode.SUCCESS.equals(resultType)) {
				// The failure result carries Boolean.FALSE rather than null, so a listener reading
				// the data as the issued flag gets false on errors.
				final SEMResultData resultObj = SEMResultData.getInstance(APITypeCode.STD_TRP_REQUEST_IS_TRANS_ISSUED, resultType, Boolean.FALSE);

				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						if (m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}

	}

	/**
	 * <pre>
	 * aid 에 해당하는 교통 카드의 발급을 요청한다.
	 * </pre>
	 * 
	 * @param aid
	 */
	public void requestIssueTransportation(String aid) {

		// Checks aid, appkey and nopkey in that order, then component state. There is no busy
		// check before the worker is queued, and the worker receives m_oSmartcard and an empty
		// string after the aid.
		LOG.info(">> requestIssueMCard()");
		LOG.info("++ aid : [%s]", aid);

		APIResultCode resultType = APIResultCode.SUCCESS;

		try {
			if (aid == null || aid.length() < 1) {
				throw new IllegalArgumentException("***** aid is invalid !!");
			}

			if (m_strAppKey == null || m_strAppKey.length() < 1) {
				throw new STIllegarAppKeyException("***** invalid appkey");
			}

			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);

			WorkerPoolExecutor.getInstance().execute(new WorkerToRequestIssueTransportation(m_oContext, m_oSmartcard, m_strAppKey, m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, aid, "", this));

		} catch (IllegalArgumentException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PARAM;
		} catch (STIllegarAppKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_APPKEY;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STIllegarStateException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarAidPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_AID_PERMISSION_FAIL;
		} catch (Exception e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_UNKNOWN;
		} finally {
			if (!APIResultCode.SUCCESS.equals(resultType)) {
				final SEMResultData resultObj = SEMResultData.getInstance(APITypeCode.STD_TRP_REQUEST_ISSUE_TRANSPORTATION, resultType, null);
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						if (m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}

	}

	/**
	 * <pre>
	 * aid 에 해당하는 교통 애플릿의 잠금을 요청한다.
	 * </pre>
	 * 
	 * @param aid
	 */
	public void requestLockTransportation(String aid) {

		// aid is not checked here, so null or empty values go to the worker unchanged. The busy
		// check comes after checkComponentState.
		LOG.info(">> requestLockTransportation()");
		LOG.info("++ aid : [%s]", aid);

		APIResultCode resultType = APIResultCode.SUCCESS;

		try {
			if (m_strAppKey == null || m_strAppKey.length() < 1) {
				throw new STIllegarAppKeyException("***** invalid appkey");
			}

			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}

			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);

			WorkerPoolExecutor.getInstance().execute(new WorkerToRequestLockTransporatation(m_oContext, m_oSmartcard, m_strAppKey, m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, aid, this));

		} catch (STIllegarAppKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_APPKEY;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STIllegarStateException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarPackageNameException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PACKAGE;
		} catch (Exception e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_UNKNOWN;
		} finally {
			if (!APIResultCode.SUCCESS.equals(resultType)) {
				final SEMResultData resultObj = SEMResultData.getInstance(APITypeCode.STD_TRP_REQUEST_LOCK_TRANSPORTATION, resultType, null);
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						if (m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}
	}

	/**
	 * <pre>
	 * aid 에 해당하는 교통 애플릿의 사용 상태 설정을 요청한다.
	 * </pre>
	 * 
	 * @param aid
	 */
	public void requestEnableTransportation(String aid) {

		// Uses the same gate as requestLockTransportation: keys, then component state, then the
		// busy check. aid passes to the worker unchecked.
		LOG.info(">> requestEnableTransportation()");
		LOG.info("++ aid : [%s]", aid);

		APIResultCode resultType = APIResultCode.SUCCESS;

		try {
			if (m_strAppKey == null || m_strAppKey.length() < 1) {
				throw new STIllegarAppKeyException("***** invalid appkey");
			}

			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}

			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);

			WorkerPoolExecutor.getInstance().execute(new WorkerToRequestEnableTransportation(m_oContext, m_oSmartcard, m_strAppKey, m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, aid, this));

		} catch (IllegalArgumentException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PARAM;
		} catch (STIllegarAppKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_APPKEY;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STIllegarStateException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarPackageNameException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PACKAGE;
		} catch (Exception e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_UNKNOWN;
		} finally {
			if (!APIResultCode.SUCCESS.equals(resultType)) {
				final SEMResultData resultObj = SEMResultData.getInstance(APITypeCode.STD_TRP_REQUEST_ENABLE_TRANSPORTATION, resultType, null);
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						if (m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}
	}

	/**
	 * <pre>
	 * 교통카드 목록을 요청한다.
	 * </pre>
	 */
	public void requestTransportationList() {
		// Takes no aid and gives the worker no smartcard. App info is looked up by getCompID()
		// rather than the constant, while the worker still receives COMPONENT_ID. There is no busy
		// check.
		LOG.info(">> requestTransportationList()");

		APIResultCode resultType = APIResultCode.SUCCESS;

		try {
			if (m_strAppKey == null || m_strAppKey.length() < 1) {
				throw new STIllegarAppKeyException("***** invalid appkey");
			}

			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(getCompID());

			WorkerPoolExecutor.getInstance().execute(new WorkerToRequestTransportationList(m_oContext, m_strAppKey, m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, this));

		} catch (STIllegarAppKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_APPKEY;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STIllegarStateException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (Exception e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_UNKNOWN;
		} finally {
			if (!APIResultCode.SUCCESS.equals(resultType)) {
				final SEMResultData resultObj = SEMResultData.getInstance(APITypeCode.STD_TRP_REQUEST_TRANSPORTATION_LIST, resultType, null);
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						if (m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}
	}

	/**
	 * <pre>
	 * aid 에 해당하는 후불 교통카드 정보의 삭제를 요청한다.
	 * </pre>
	 * 
	 * @param aid
	 */
	public void requestDeletePostPay(String aid) {

		// aid must be non-empty. Then the keys and component state are checked and a worker is
		// queued without a busy check. Failures are posted as STD_TRP_REQUEST_DELETE_POST_PAY with
		// null data.
		LOG.info(">> requestBlockingApplet()");
		LOG.info("++ aid : [%s]", aid);

		APIResultCode resultType = APIResultCode.SUCCESS;

		try {
			if (aid == null || aid.length() < 1) {
				throw new IllegalArgumentException("***** aid is invalid !!");
			}

			if (m_strAppKey == null || m_strAppKey.length() < 1) {
				throw new STIllegarAppKeyException("***** invalid appkey");
			}

			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);

			WorkerPoolExecutor.getInstance().execute(new WorkerToRequestDeletePostPay(m_oContext, m_oSmartcard, m_strAppKey, m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, aid, "", this));

		} catch (IllegalArgumentException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PARAM;
		} catch (STIllegarAppKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_APPKEY;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STIllegarStateException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarAidPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_AID_PERMISSION_FAIL;
		} catch (Exception e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_UNKNOWN;
		} finally {
			if (!APIResultCode.SUCCESS.equals(resultType)) {
				final SEMResultData resultObj = SEMResultData.getInstance(APITypeCode.STD_TRP_REQUEST_DELETE_POST_PAY, resultType, null);
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						if (m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}
	}

	/**
	 * <pre>
	 * ADF AID 에 해당하는 교통 애플릿의 ConfigDF 설정을 요청한다.
	 * </pre>
	 * 
	 * @param param
	 */
	public void requestSetConfigDF(ConfigDFParamData param) {

		// Only param itself is checked for null. The aid taken from getADFAID() is logged and
		// forwarded without a null or length check.
		LOG.info(">> requestSetConfigDF()");

		APIResultCode resultType = APIResultCode.SUCCESS;

		try {
			if (param == null) {
				throw new IllegalArgumentException("***** aid is invalid !!");
			}

			if (m_strAppKey == null || m_strAppKey.length() < 1) {
				throw new STIllegarAppKeyException("***** invalid appkey");
			}

			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			// The worker receives both this aid and the whole param object.
			String aid = param.getADFAID();
			LOG.info("++ aid : [%s]", aid);

			checkComponentState();

			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);

			WorkerPoolExecutor.getInstance().execute(new WorkerToRequestSetConfigDF(m_oContext, m_oSmartcard, m_strAppKey, m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, aid, "", param, this));

		} catch (IllegalArgumentException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_PARAM;
		} catch (STIllegarAppKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_APPKEY;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STIllegarStateException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarAidPermissionException e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_AID_PERMISSION_FAIL;
		} catch (Exception e) {
			LOG.error(e);
			resultType = APIResultCode.ERROR_UNKNOWN;
		} finally {
			if (!APIResultCode.SUCCESS.equals(resultType)) {
				final SEMResultData resultObj = SEMResultData.getInstance(APITypeCode.STD_TRP_REQUEST_SET_CONFIGDF, resultType, null);
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						if (m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(resultObj);
					}
				});
			}
		}
	}

	/**
	 * <pre>
	 * SmartCard의 후불 교통카드 AID List를 확인한다.
	 * </pre>
	 * 
	 * @return AID 목록, 없거나 실패한 경우 null
	 */
	public String[] getPostPayTransList() {

		// Synchronous: selects postPayAid, sends a list command, then scans the reply for 4F
		// records. Returns null when nothing is found, when the reply is null, or on any failure,
		// and disconnects the card in the finally block in every case.
		LOG.info(">> getPostPayTransList()");

		ArrayList<String> oList = new ArrayList<String>();
		String[] aidList = null;

		try {
			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}

			// Only a negative connect result is rejected here; a result of 0 is accepted.
			if (m_oSmartcard.connect() < 0) {
				throw new Exception("[ smartCard.connect() failed ]");
			}

			byte[] selectRes = m_oSmartcard.cmdSELECT(postPayAid);

			if (!m_oSmartcard.isResponseSuccess(selectRes)) {
				throw new Exception("[ select failed ]");
			}

			// command is sent first without a length byte. lastByte is the same header with a
			// fifth byte that is filled in from the card's reply when a resend is needed.
			byte[] command = { (byte) 0x80, 0x42, 0x00, 0x01 };
			byte[] lastByte = { (byte) 0x80, 0x42, 0x00, 0x01, 0x00 };
			byte[] response = m_oSmartcard.transmit(command);
			String aidStr = null;

			// A null reply leaves aidList null without raising an error.
			if (response != null) {
				// 0x6C : wrong length, resend with the length given by the card
				if (response[0] == (byte) 0x6C) {
					// Example: a reply starting 6C 20 makes the resend 80 42 00 01 20.
					lastByte[4] = response[1];
					LOG.info("++ lenRes : [%s]", (int) lastByte[4]);
					response = m_oSmartcard.transmit(lastByte);
				}

				// Checked after any resend, so the success test applies to the final reply.
				if (!m_oSmartcard.isResponseSuccess(response)) {
					throw new Exception("[ read failed ]");
				}

				int curPos = 0;
				int nLen = 0;

				// Walks tag-length-value records over every byte except the final two. Example:
				// the reply 4F 02 AA BB plus two trailing bytes has length 6. Tag 4F sits at index
				// 0 with length 2, so the hex of AA BB is added, curPos moves to 4, and the loop
				// stops because 4 is not less than 4. Records with other tags are skipped by their
				// length.
				while (curPos < response.length - 2) {
					if (response[curPos++] == 0x4F) {
						nLen = response[curPos++];
						aidStr = BinaryUtil.toHexString(response, curPos, nLen);
						LOG.info("++ aid : [%s]", aidStr);
						oList.add(aidStr);
					} else {
						nLen = response[curPos++];
					}
					curPos += nLen;
				}

				// An empty list leaves aidList null rather than an empty array.
				if (oList.size() > 0) {
					aidList = new String[oList.size()];
					aidList = oList.toArray(aidList);
				}
			}
		} catch (Exception e) {
			LOG.error(e);
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return aidList;

	}

	/**
	 * <pre>
	 * 후불 교통카드의 대표(Main) AID 를 설정한다.
	 * </pre>
	 * 
	 * @param aid
	 * @return 성공한 경우 true
	 */
	public boolean setPostPayTransportation(String aid) {

		// Selects postPayAid, then builds and sends one APDU carrying the given aid as its data.
		// Returns true only when that response passes isResponseSuccess, and false on any
		// exception, including key, state and busy failures.
		LOG.info(">> setPostPayTransportation()");
		LOG.info("++ aid : [%s]", aid);

		try {
			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}

			if (m_oSmartcard.connect() < 0) {
				throw new Exception("[ smartCard.connect() failed ]");
			}

			byte[] selectRes = m_oSmartcard.cmdSELECT(postPayAid);

			if (!m_oSmartcard.isResponseSuccess(selectRes)) {
				throw new Exception("[ select failed ]");
			}

			byte p3 = 0x00;
			// aid is a hex string; apduCmd holds its bytes.
			byte[] apduCmd = BinaryUtil.parseHexString(aid);
			// The data length becomes the fifth header byte. Example: aid "0102030405" gives 5
			// bytes, so command is 10 bytes long, command[4] is 5, and the aid fills command[5] to
			// command[9]. The cast keeps only the low eight bits of a longer length.
			int lastByte = 0x00 + apduCmd.length;
			byte[] command = new byte[5 + lastByte];
			command[0] = (byte) 0x80;
			command[1] = 0x48;
			command[2] = 0x00;
			// p3 is fixed at 0x00 and fills the fourth header byte.
			command[3] = p3;
			command[4] = (byte) lastByte;

			for (int j = 0; j < apduCmd.length; j++) {
				command[j + 5] = apduCmd[j];
			}

			byte[] response = m_oSmartcard.transmit(command);

			if (!m_oSmartcard.isResponseSuccess(response)) {
				throw new Exception("[ read failed ]");
			}

		} catch (Exception e) {
			LOG.error(e);
			return false;
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return true;

	}

	/**
	 * <pre>
	 * 후불 교통카드의 대표(Main) AID 를 가져온다.
	 * </pre>
	 * 
	 * @return 대표 AID, 없거나 실패한 경우 null
	 */
	public String getMainPostPayTrans() {
		// Clears mainPostPayAid first so a value from an earlier call is never returned.
		// cmdSELECTandGetMain fills the field, and the result is null when tag 4F is absent or any
		// step fails.
		LOG.info(">> getMainPostPayTrans()");

		this.mainPostPayAid = null;

		try {
			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			checkComponentState();

			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}

			if (m_oSmartcard.connect() < 0) {
				throw new Exception("[ smartCard.connect() failed ]");
			}

			// The helper's boolean is not used; the field it writes carries the answer returned
			// below.
			cmdSELECTandGetMain(postPayAid);
		} catch (Exception e) {
			LOG.error(e);
			this.mainPostPayAid = null;
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return mainPostPayAid;

	}

	/**
	 * <pre>
	 * SmartCard에 SELECT Command를 요청하고, 응답의 4F 태그 값을 대표 AID 로 저장한다.
	 * </pre>
	 * 
	 * @param aid
	 *            : 카드의 AID
	 * @return 대표 AID 를 찾았는지 여부
	 */
	private boolean cmdSELECTandGetMain(byte[] aid) {
		// Selects aid and walks the SELECT response with getTagInfo, logging the tags it knows.
		// Only tag 4F changes state: its body is stored hex-encoded in mainPostPayAid and the
		// return value becomes true, and if several 4F tags appear the last one wins. Exceptions
		// are logged, and the card is disconnected in the finally block.
		LOG.info(">> cmdSELECTandGetMain()");
		LOG.info("++ aid : [%s]", Util.byteArrayToHexString(aid));

		boolean retValue = false;
		try {
			byte[] selectRes = m_oSmartcard.cmdSELECT(aid);
			if (!m_oSmartcard.isResponseSuccess(selectRes)) {
				throw new Exception("[ select failed ]");
			}

			int i = 0;
			int len1 = 0;
			TagInfo tagInfo = null;
			String tagStr = null;

			len1 = selectRes.length;
			retValue = false;

			for (i = 0; i < len1;) {
				tagInfo = getTagInfo(selectRes, i);
				tagStr = tagInfo.getTagStr();
				// A null tag string is only logged; the index still advances by the rule below.
				if (tagStr == null) {
					LOG.info("++ unknown tag at : [%s]", i);
				} else if (tagStr.equals("84")) {
					LOG.info("[" + tagStr + "] DF Name : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("50")) {
					LOG.info("[" + tagStr + "] PayType : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("47")) {
					LOG.info("[" + tagStr + "] 지원항목 : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("43")) {
					LOG.info("[" + tagStr + "] ID Center : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("11")) {
					LOG.info("[" + tagStr + "] 잔액조회 명령 : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("4F")) {
					String str = BinaryUtil.toHexString(tagInfo.getBody());
					LOG.info("[" + tagStr + "] 교통호환 ADF AID : " + str);
					this.mainPostPayAid = str;
					retValue = true;
				} else if (tagStr.equals("9F10")) {
					LOG.info("[" + tagStr + "] 부가정보파일 : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("45")) {
					LOG.info("[" + tagStr + "] 카드 소지자 정보 : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("5F24")) {
					LOG.info("[" + tagStr + "] 유효기간 : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("12")) {
					LOG.info("[" + tagStr + "] 카드일련번호 : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("13")) {
					LOG.info("[" + tagStr + "] 카드관리번호 : " + BinaryUtil.toHexString(tagInfo.getBody()));
				} else if (tagStr.equals("bF0C")) {
					LOG.info("[" + tagStr + "] 카드사업자 임의정보 : " + BinaryUtil.toHexString(tagInfo.getBody()));
				}
				// Advance to the next tag. Add getTagGbn() alone when getHasTag() is true,
				// otherwise getTagGbn() plus getLen(). Then add one more, and another one when
				// getSkipLen() is true. Example: with hasTag false, tagGbn 1, len 3 and skipLen
				// false, i moves from 0 to 5.
				i += tagInfo.getHasTag() ? tagInfo.getTagGbn() : (tagInfo.getTagGbn() + tagInfo.getLen());
				i++;
				if (tagInfo.getSkipLen())
					i++;
			} // end of for()
		} catch (Exception e) {
			LOG.error(e);
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return retValue;
	}

}
