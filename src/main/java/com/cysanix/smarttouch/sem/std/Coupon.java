/*
 * Lists, issues and deletes coupon records kept in an applet on the smart card, on behalf of the
 * component registered as STD_CPN. Issue and delete requests are checked on the calling thread and
 * then handed to a WorkerPoolExecutor worker. A failed check posts an error result through
 * m_oHandler at once; otherwise the outcome arrives later when the worker calls
 * onTerminateFromWorker or onDispatchFromWorker, which forward it to m_onSEManagerConnection. Card
 * reads go through getCouponsByFilter, which connects, selects the applet, runs a search command
 * for matching record numbers and reads each record. The list, issue and delete calls first pass
 * checkPartnerPermission, which refreshes m_oSmartcard and requires the connected state.
 */
package com.cysanix.smarttouch.sem.std;

import android.content.Context;

import com.cysanix.smarttouch.sem.AbstractSEM;
import com.cysanix.smarttouch.sem.tools.AppletFeatures;
import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STIllegarCompPermissionException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarNopKeyException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarPartnerPermissionException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarSmartCardException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarStateException;
import com.cysanix.smarttouch.sem.tools.common.STMobileTouchRecordEmptyException;
import com.cysanix.smarttouch.sem.tools.dao.CouponIssueData;
import com.cysanix.smarttouch.sem.tools.dao.SEMAppInfo;
import com.cysanix.smarttouch.sem.tools.dao.SEMDispatchData;
import com.cysanix.smarttouch.sem.tools.dao.SEMResultData;
import com.cysanix.smarttouch.sem.tools.dao.mtouch.MobileTouchCoupon;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;
import com.cysanix.smarttouch.sem.tools.network.WorkerPoolExecutor;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestDeleteCoupon;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestIssueCoupon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kr.co.skplanet.utils.BinaryUtil;
import kr.co.skplanet.utils.LOG;
import kr.co.skplanet.utils.Util;

public class Coupon extends AbstractSEM implements AbstractWorker.OnWorkerListener{
	
	/**
	 * Lazily created single instance; getInstance builds it on the first call and later calls
	 * return it unchanged, ignoring their Context argument.
	 */
	private static Coupon sInstance = null;
	public static final String COMPONENT_ID = "STD_CPN";
	
	/**
	 * Builds and sends the raw APDUs; its methods use the outer m_oSmartcard, so they only work
	 * while the card is connected.
	 */
	private SmartcardCommands commands;
	
	/**
	 * Private so that instances come only from getInstance; the component name is always
	 * COMPONENT_ID.
	 */
	private Coupon(Context ct, String compName) {
		super(ct,compName);
		LOG.info(">> Coupon()");
		LOG.info("++ context : [%s]", ct);
		LOG.info("++ compName : [%s]", compName);		
		commands = new SmartcardCommands();
	}
	
	public static Coupon getInstance(Context ct) {
		LOG.info(">> getInstance()");
		LOG.info("++ context : [%s]", ct);
		if(sInstance == null)
			sInstance = new Coupon(ct,COMPONENT_ID);
		
		return sInstance;
	}
	
	/**
	 * Only logs and then defers to the superclass.
	 */
	@Override
	public void finalize() {
		LOG.info(">> finalize()");
		super.finalize();
	}
	
	/**
	 * Called by the issue and delete workers when they finish; for those two API types resultData
	 * is logged as the coupon id string.
	 */
	@Override
	public void onTerminateFromWorker(APITypeCode api, APIResultCode result,
			Object resultData) {
		LOG.info(">> onTerminateFromWorker()");
		LOG.info("++ api : [%s]", api);
		LOG.info("++ result : [%s]", result);
		LOG.info("++ resultData : [%s]", resultData);
		
		// A ClassCastException from a non-String resultData is caught here, so the result is still
		// forwarded in the finally block.
		try {
			if(APITypeCode.STD_CPN_REQUEST_DELETE_COUPON.equals(api))
			{
				LOG.info("++ strCouponId : [%s]", (String)resultData);
				
			}else if(APITypeCode.STD_CPN_REQUEST_ISSUE_COUPON.equals(api))
			{
				LOG.info("++ strCouponId : [%s]", (String)resultData);
				
			}
		} catch (Exception e) {
			LOG.error(e);
		} finally {
			// Forwarding is posted to m_oHandler so the listener runs on the handler's thread
			// rather than the worker's; nothing is sent if no listener is set when the worker
			// finishes.
			if(m_onSEManagerConnection != null)
				m_oHandler.post(new Runnable() {
					@Override
					public void run() {
						SEMResultData result_data = SEMResultData.getInstance();
						result_data.setType(api);
						result_data.setResultCode(result);
						result_data.setData(resultData);
						
						m_onSEManagerConnection.onResultAPI(result_data);						
					}
				});
		}
	}
	
	/**
	 * Relays intermediate status messages from a worker to the listener, again through m_oHandler.
	 */
	@Override
	public void onDispatchFromWorker(final APITypeCode api, final String status, final String message) {
		LOG.info(">> onDispatchFromWorker()");
		LOG.info("++ api : [%s]", api);
		LOG.info("++ status : [%s]", status);		
		LOG.info("++ message : [%s]", message);		
		
		if(m_onSEManagerConnection != null) {			
			m_oHandler.post(new Runnable() {
				@Override
				public void run() {
					SEMDispatchData dispatch_data = SEMDispatchData.getInstance();
					dispatch_data.setType(api);
					dispatch_data.setStatus(status);
					dispatch_data.setMessage(message);
					
					m_onSEManagerConnection.onDispatchAPI(dispatch_data);
				}
			});
		}
	}
	
	/**
	 * Deletes a coupon by its id: the card is searched for the partner's coupons, the record
	 * number holding a matching id is found, and a delete worker is started for that record. On
	 * success nothing is posted here; the listener hears from onTerminateFromWorker.
	 */
	public void requestDeleteCoupon(final String couponId, final byte partnerId) {
		LOG.info(">> requestDeleteCoupon()");
		LOG.info("++ couponId : [%s]", couponId);
		LOG.info("++ partnerId : [%s]", partnerId);
		
		// Stays SUCCESS only when a worker was started; any other value makes the finally block
		// post an error result.
		APIResultCode tmp_resultcode = APIResultCode.SUCCESS;
		
		try {				
			if(couponId == null || couponId.length() < 1) {
				throw new IllegalArgumentException("***** couponId is invalid !!");
			}
			if(m_strNopKey == null || m_strNopKey.length() < 1)
			{
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			// The partner byte is passed as a hex string, the same form requestIssueCoupon passes
			// as its partner code.
			checkPartnerPermission("CPN", Util.getHexChar(partnerId));			
					
			// Mode 3 filters by partner and status byte 0, the same filter getCouponsInfoByPartner
			// uses; a null map means the card read failed.
			HashMap<Byte, MobileTouchCoupon> coupons = getCouponsByFilter((byte)3, partnerId, (byte)-1, (byte)0);
			
			if(coupons != null && coupons.size() >= 1) {
				SEMAppInfo app_info = m_oGlobalRepository.getAppInfo(getCompID());
				WorkerPoolExecutor executor = WorkerPoolExecutor.getInstance();
				
				// Keys are record numbers on the card; the first coupon whose id matches wins.
				Iterator<Byte> iter = coupons.keySet().iterator();
				while(iter.hasNext()) {
					byte p1 = iter.next();
					
					// p1 is the record number on the card, and the worker receives it together
					// with the coupon id.
					if(couponId.equals(coupons.get(p1).getCouponID())) {				
						executor.execute
						(
							new WorkerToRequestDeleteCoupon
							(
								m_oContext,
								m_oSmartcard,
								null,
								m_strNopKey,
								generateIccid(),
								app_info.getPkgName(),
								COMPONENT_ID,								
								couponId,
								p1,
								this
							)
						);
						
						// Returning here still runs finally, but the result code is SUCCESS, so no
						// error is posted.
						return;
					}
				}										
				// Both a failed read and a missing id end up as ERROR_MOBILETOUCH_RECORD_EMPTY.
				throw new STMobileTouchRecordEmptyException("***** coupon not found");
			} else {
				throw new STMobileTouchRecordEmptyException("***** coupons empty");
			}
		} catch (IllegalArgumentException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_INVALID_PARAM;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_INVALID_NOPKEY;
		} catch (STMobileTouchRecordEmptyException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_MOBILETOUCH_RECORD_EMPTY;			
		} catch (STIllegarStateException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarPartnerPermissionException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_PARTNER_PERMISSION_FAIL;
		} catch (Exception e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_UNKNOWN;
		} finally {
			// Each caught exception type maps to one result code; for example a missing nop key
			// gives ERROR_INVALID_NOPKEY.
			if(! APIResultCode.SUCCESS.equals(tmp_resultcode)) {
				final SEMResultData result = SEMResultData.getInstance(
						APITypeCode.STD_CPN_REQUEST_DELETE_COUPON, tmp_resultcode, null);				
				m_oHandler.post(new Runnable() {					
					@Override
					public void run() {
						if(m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(result);						
					}
				});
			}
		}
	}
	
	/**
	 * Issues a coupon: every required text field of data must be non-empty before the nop key and
	 * permissions are checked, and a worker is then started that reports back through
	 * onTerminateFromWorker.
	 */
	public void requestIssueCoupon(final CouponIssueData data) {
		LOG.info(">> requestIssueCoupon()");
		LOG.info("++ coupon : [%s]", data);
		
		// Same rule as in requestDeleteCoupon: only a started worker leaves this at SUCCESS.
		APIResultCode tmp_resultcode = APIResultCode.SUCCESS;
		
		try {
			if(data == null) {
				throw new IllegalArgumentException("***** coupon is invalid !!");
			}			
			if(data.getPtcode() == null || data.getPtcode().length() < 1) {
				throw new IllegalArgumentException("***** coupon.getPtcode() is invalid !!");
			}
			if(data.getFsercode() == null || data.getFsercode().length() < 1) {
				throw new IllegalArgumentException("***** coupon.getFsercode() is invalid !!");
			}
			if(data.getCpid() == null || data.getCpid().length() < 1) {
				throw new IllegalArgumentException("***** coupon.getCpid() is invalid !!");
			}
			if(data.getValiddate() == null || data.getValiddate().length() < 1) {
				throw new IllegalArgumentException("***** coupon.getValiddate() is invalid !!");
			}
			if(data.getVerifycode() == null || data.getVerifycode().length() < 1) {
				throw new IllegalArgumentException("***** coupon.getVerifycode() is invalid !!");
			}					
			if(m_strNopKey == null || m_strNopKey.length() < 1)
			{
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}
			
			// The partner code is taken from the issue data itself rather than from a byte
			// argument.
			checkPartnerPermission("CPN", data.getPtcode());						
				
			// A null app info would raise a NullPointerException below, which ends as
			// ERROR_UNKNOWN.
			SEMAppInfo app_info = m_oGlobalRepository.getAppInfo(COMPONENT_ID);
			
			WorkerPoolExecutor executor = WorkerPoolExecutor.getInstance();						
			// The worker runs asynchronously, so this method returns before the coupon is issued.
			executor.execute
			(
				new WorkerToRequestIssueCoupon
				(
					m_oContext,
					m_oSmartcard,
					null,
					m_strNopKey,
					generateIccid(),
					app_info.getPkgName(),
					COMPONENT_ID,												
					data,
					this
				)
			);
			
			
		} catch (IllegalArgumentException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_INVALID_PARAM;
		} catch (STIllegarNopKeyException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_INVALID_NOPKEY;			
		} catch (STIllegarStateException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		} catch (STIllegarSmartCardException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_INVALID_SMARTCARD;
		} catch (STIllegarCompPermissionException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		} catch (STIllegarPartnerPermissionException e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_PARTNER_PERMISSION_FAIL;
		} catch (Exception e) {
			LOG.error(e);
			tmp_resultcode = APIResultCode.ERROR_UNKNOWN;
		} finally {
			if(! APIResultCode.SUCCESS.equals(tmp_resultcode)) {
				final SEMResultData result = SEMResultData.getInstance(
						APITypeCode.STD_CPN_REQUEST_ISSUE_COUPON, tmp_resultcode, null);
				m_oHandler.post(new Runnable() {					
					@Override
					public void run() {
						if(m_onSEManagerConnection != null)
							m_onSEManagerConnection.onResultAPI(result);						
					}
				});	
			}
		
		}
	}
	
	/**
	 * Returns the partner's coupons read from the card on the calling thread. It returns null both
	 * when none match and when any check or card step fails. Only a partner permission failure is
	 * rethrown, as a new exception without the original message.
	 */
	public List<MobileTouchCoupon> getCouponsInfoByPartner(byte partnerId)  throws STIllegarPartnerPermissionException
	{
		LOG.info(">> getCouponsInfoByPartner()");
		LOG.info("++ partnerId : [%s]", partnerId);
		
		List<MobileTouchCoupon> coupons = null;
		try {				
		
			if(m_strNopKey == null || m_strNopKey.length() < 1)
			{
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}
			
			checkPartnerPermission("CPN", Util.getHexChar(partnerId));
			
			// Refuses to read while a worker may be using the card; that exception is swallowed
			// and the method returns null.
			if(WorkerPoolExecutor.getInstance().isWorking())
			{
				throw new Exception("***** smartcard is working");
			}
							
			// Mode 3 with status byte 0: the partner id and the status byte are the two search
			// filter bytes.
			HashMap<Byte, MobileTouchCoupon>rtnCoup =  getCouponsByFilter((byte)3, partnerId, (byte)-1, (byte)0);
			
			// An empty map gives null rather than an empty list.
			if(rtnCoup != null && rtnCoup.size()>0)
			{
				coupons = new ArrayList<MobileTouchCoupon>();
		
				Iterator<Byte> it = rtnCoup.keySet().iterator();
				while (it.hasNext())
				{
					coupons.add(rtnCoup.get(it.next()));
				}
				
			}
			

		} catch (STIllegarPartnerPermissionException e) {
			// The caught exception is replaced by a fresh one, so its message and cause are not
			// passed to the caller.
			LOG.error(e);
			throw new STIllegarPartnerPermissionException();		
		} catch (Exception e) {
			LOG.error(e);		
		} 

		return coupons;
		
	}
	
	/**
	 * Same as getCouponsInfoByPartner, but mode 5 filters by partner, affiliate and status 0.
	 */
	public List<MobileTouchCoupon> getCouponsInfoByPartnerAffiliate(byte partnerId, byte affiliateId)  throws STIllegarPartnerPermissionException
	{
		LOG.info(">> getCouponsInfoByPartnerAffiliate()");
		LOG.info("++ partnerId : [%s]", partnerId);
		LOG.info("++ affiliateId : [%s]", affiliateId);
		
		List<MobileTouchCoupon> coupons = null;
		try {				
		
			if(m_strNopKey == null || m_strNopKey.length() < 1)
			{
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}
			
			checkPartnerPermission("CPN", Util.getHexChar(partnerId));
			
			if(WorkerPoolExecutor.getInstance().isWorking())
			{
				throw new Exception("***** smartcard is working");
			}
							
			HashMap<Byte, MobileTouchCoupon>rtnCoup =  getCouponsByFilter((byte)5, partnerId, affiliateId, (byte)0);
			
			if(rtnCoup != null && rtnCoup.size()>0)
			{
				coupons = new ArrayList<MobileTouchCoupon>();
		
				Iterator<Byte> it = rtnCoup.keySet().iterator();
				while (it.hasNext())
				{
					coupons.add(rtnCoup.get(it.next()));
				}
				
			}

		} catch (STIllegarPartnerPermissionException e) {
			LOG.error(e);
			throw new STIllegarPartnerPermissionException();		
		} catch (Exception e) {
			LOG.error(e);		
		} 
		
		return coupons;
		
	}
	
	/**
	 * Tells whether the card answers a SELECT for the coupon applet. It needs no permission or
	 * state check, and it disconnects on both paths once connected.
	 */
	public boolean isAppletIssued() {
		LOG.info(">> isAppletIssued()");
		
		if(m_oSmartcard == null) {
			LOG.error("-- returned : [false]");
			return false;
		}
		
		// A negative connect result means no connection; getCouponsByFilter instead treats zero as
		// failure too.
		if(m_oSmartcard.connect() < 0) {
			LOG.error("-- returned : [false]");
			return false;
		}
		
		// The response status word decides the answer, and no applet data is read.
		byte[] response = m_oSmartcard.cmdSELECT(AppletFeatures.AID_MOBILETOUCH_SMARTPAY);
		
		if(! m_oSmartcard.isResponseSuccess(response)) {
			m_oSmartcard.disconnect();
			
			LOG.error("-- returned : [false]");
			return false;
		}
		
		m_oSmartcard.disconnect();
		
		return true;
	}
		
	/**
	 * Runs checkComponentReady first, so component readiness and permission are checked before
	 * partner permission.
	 */
	private void checkPartnerPermission(String tgt, String partner)	throws Exception
	{
		LOG.info(">> beforeExecute()");		
		checkComponentReady();		
		m_oGlobalRepository.checkPermissionPartners(tgt, partner);		
	}
	
	/**
	 * Throws when the repository is missing, the state is not 50 or no smart card is available,
	 * and then checks component permission.
	 */
	private void checkComponentReady() throws Exception
	{
		LOG.info(">> beforeExecute()");
		if(m_oGlobalRepository == null)
			throw new STIllegarStateException("***** component state is not connected !!");
		
		// m_oSmartcard is refreshed on every check, so later card calls use the repository's
		// current card object.
		m_oSmartcard = m_oGlobalRepository.getISmartcard();
		
		// 50: connected state
		if(getState() != 50)
			throw new STIllegarStateException("***** component state is not connected !!");
		if( m_oSmartcard == null)
			throw new STIllegarSmartCardException("***** smartcard is not available !!");
			
		// Checked last, so a state or smart card failure is reported before a permission failure.
		m_oGlobalRepository.checkPermissionComponents(getCompID());
	}
	
	/**
	 * Connects, selects the applet, searches the index file SFI 2 with mode p2 and then reads each
	 * listed record from SFI 20. Records whose first byte is 0xff are skipped, as are those the
	 * parser rejects. It returns a map from record number to coupon, which is empty when nothing
	 * matches, and returns null on any failure.
	 */
	private HashMap<Byte, MobileTouchCoupon> getCouponsByFilter(byte p2, byte partnerID, byte affiliateID, byte p3) {
		LOG.info(">> processGetCoupon()");
		LOG.info("++ p2 : [%s]", Util.getHexChar(p2));
		LOG.info("++ partnerID : [%s]", Util.getHexChar(partnerID));
		LOG.info("++ affiliateID : [%s]", Util.getHexChar(affiliateID));
		LOG.info("++ status : [%s]", p3);
		HashMap<Byte, MobileTouchCoupon> coupons = null;
				
		try {
			// Unlike isAppletIssued, a zero result is treated as a failed connect here.
			if(m_oSmartcard.connect() <= 0) { throw new Exception("[connect] failed"); }
			
			byte[] response = commands.selectApplet();					
			
			// Arguments are reordered for searchRecord: partnerID becomes subFromIndex, p3
			// (status) becomes byteCnt and affiliateID becomes subByteCnt.
			response = commands.searchRecord(SmartcardCommands.SFI_2, p2, partnerID, p3, affiliateID);													
			coupons = new HashMap<Byte, MobileTouchCoupon>();						
			
			// The last two response bytes are the status word; every byte before them is one
			// record number. For example 01 03 90 00 gives records 1 and 3.
			byte[] couponIdx = new byte[response.length-2];			
			System.arraycopy(response, 0, couponIdx, 0, response.length-2);						
			LOG.error("++ couponIdx[%s]", BinaryUtil.toHexString(couponIdx));
			
			// In mode 0, 0xff entries in the index are skipped without a read; in other modes
			// every listed number is read.
			for(int i = 0; i < couponIdx.length; ++i) {
				if(p2 == 0) {				
					if(couponIdx[i] == (byte)0xff) {
						continue;
					}					 
					response = commands.readRecord(SmartcardCommands.SFI_20, couponIdx[i]);										
				} else {
					response = commands.readRecord(SmartcardCommands.SFI_20, couponIdx[i]);										
				}										
				
				// Strips the two status word bytes from the 69-byte record read.
				byte[] data = new byte[response.length - 2];
				System.arraycopy(response, 0, data, 0, response.length-2);																	
				
				// A record starting with 0xff is empty; deleteCouponRecord writes such records by
				// filling all 69 bytes with 0xff.
				if(data[0] != (byte)0xff) {
					MobileTouchCoupon coupon = MobileTouchCoupon.getParsingCouponObject(data);
					
					if(coupon != null) {
						// Keyed by record number, so a number listed twice is stored once.
						coupons.put(couponIdx[i], coupon);
					}
				}
			}			
		} catch (Exception e) {
			// One failed record discards all coupons already read, so callers see null rather than
			// a partial map.
			LOG.error(e);			
			coupons = null;
		} finally {
			// Disconnects whether the read succeeded or not.
			if(m_oSmartcard != null)
				m_oSmartcard.disconnect();
		}
		
		return coupons;
	}
		
	/**
	 * Clears record num in SFI 20 by overwriting it with 0xff bytes after the admin PIN is
	 * verified. Failures are only logged; the method returns true in every case.
	 */
	private boolean deleteCouponRecord(int num) {		
		LOG.info(">> processDeleteCouponWithRecordNum()");
		LOG.info("++ index : [%s]", num);
		
		byte[] response = null;
		try {
			if(m_oSmartcard.connect() <= 0) { throw new Exception("[connect] failed"); }
			
			response = commands.selectApplet();			
			response = commands.verifyAdminPin();

			// Matches the 69-byte record length that readRecord and updateRecord use for SFI 20.
			final byte recordSize = (byte)69;
			byte[] temp = new byte[recordSize];			
			// Every byte set to 0xff marks the record empty for getCouponsByFilter.
			Util.MEMSET(temp, (int)0, (byte)0xff, recordSize);				
			
			// updateRecord builds a 74-byte command, which is 5 header bytes plus exactly these 69
			// data bytes.
			commands.updateRecord(SmartcardCommands.SFI_20, (byte)num, temp);
			
		} catch (Exception e) {
			LOG.error(e);
			LOG.error("++ response : [%s]", Util.byteArrayToHexString(response));
		} finally {
			if(m_oSmartcard != null)
				m_oSmartcard.disconnect();
		}
		
		return true;
	}
		
	/**
	 * APDU helpers for the coupon applet; each one throws when the card's response status is not
	 * successful.
	 */
	private class SmartcardCommands {
		public static final byte SFI_2 = (byte) 2;
		public static final byte SFI_12 = (byte) 12;
		public static final byte SFI_20 = (byte) 20;
		public static final byte SFI_44= (byte) 44;
	
		/**
		 * Must run after connect and before the other commands, which address files of this
		 * applet.
		 */
		public byte[] selectApplet() throws Exception {

			LOG.info("###########################################################");
			LOG.info("## select ");
			LOG.info("###########################################################");
			
			byte[] response = m_oSmartcard.cmdSELECT(AppletFeatures.AID_MOBILETOUCH_SMARTPAY);
			
			LOG.info("++ response : [%s]", Util.byteArrayToHexString(response));						
			
			if(! m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[select] failed");
			
			return response;
		}
				
		/**
		 * fromIndex picks the search mode, and the byte after it counts the filter bytes that
		 * follow. For example, mode 3 with partner 0x12 and status 0 sends A0 A2 02 03 02 12 00,
		 * and mode 5 sends partner, affiliate and then status.
		 */
		public byte[] searchRecord(byte sfi, byte fromIndex, byte subFromIndex, byte byteCnt, byte subByteCnt) throws Exception {
			LOG.info("###########################################################");
			LOG.info("## searchRecord ");
			LOG.info("###########################################################");
			
			byte[] cmd = null;
				
			// fromIndex selects the search mode and which filter bytes follow
			switch (fromIndex) {
			case 0:
				cmd = new byte[] { (byte)0xA0, (byte)0xA2, sfi, (byte)0x00 };
				break;
			case 1:
				cmd = new byte[] { (byte)0xA0, (byte)0xA2, sfi, (byte)0x01, (byte)0x01, subFromIndex };
				break;
			case 2:
				cmd = new byte[] { (byte)0xA0, (byte)0xA2, sfi, (byte)0x02, (byte)0x01, byteCnt };
				break;
			case 3:
				cmd = new byte[] { (byte)0xA0, (byte)0xA2, sfi, (byte)0x03, (byte)0x02, subFromIndex, byteCnt };
				break;
			case 4:
				cmd = new byte[] { (byte)0xA0, (byte)0xA2, sfi, (byte)0x04, (byte)0x02, subFromIndex, subByteCnt };
				break;	
			case 5:
				cmd = new byte[] { (byte)0xA0, (byte)0xA2, sfi, (byte)0x05, (byte)0x03, subFromIndex, subByteCnt, byteCnt };
				break;
			default:
				break;
			}

		
			// With a fromIndex outside 0 to 5, cmd is still null when transmitted.
			byte[] response = m_oSmartcard.transmit(cmd);

			if(! m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[searchRecord] failed");
			
			return response;
		}
		
		/**
		 * Sends READ RECORD with record number idx, the sfi byte as P2 and an expected length that
		 * depends on the file: 44 bytes for SFI 12, 69 for SFI 20 and 94 for SFI 44.
		 */
		public byte[] readRecord(byte sfi, byte idx) throws Exception {
			LOG.info("###########################################################");
			LOG.info("## Read Record ");
			LOG.info("###########################################################");			
			byte[] cmd = null;			
			
			// The last byte is a placeholder for the expected length that the switch below fills
			// in.
			cmd = new byte[] { (byte)0x00, (byte)0xB2, idx, sfi, (byte)0x00 };
			
			// Any other file number throws before anything is sent.
			switch(sfi) {
			case 12:
				cmd[4] = (byte)44;
				break;
			case 20:
				cmd[4] = (byte)69;
				break;
			case 44:
				cmd[4] = (byte)94;
				break;
			default:
				throw new Exception("##### sfi is invalidate #####");
			}
			
			byte[] response = m_oSmartcard.transmit(cmd);
			
			if(! m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[readRecord] failed");
			
			return response;
		}
		
		/**
		 * Sends UPDATE RECORD for record idx. The length byte depends on the file as in
		 * readRecord, but the command buffer is fixed at 74 bytes.
		 */
		public byte[] updateRecord(byte sfi, byte idx, byte[] data) throws Exception {
			LOG.info("###########################################################");
			LOG.info("## Update Record ");
			LOG.info("###########################################################");			
			byte[] cmd = null;			
			
			// 74 bytes is 5 header bytes plus 69 data bytes; for SFI 12 the unused tail stays
			// zero.
			cmd = new byte[74];
			cmd[0] = (byte)0x00;
			cmd[1] = (byte)0xDC;
			cmd[2] = idx;
			cmd[3] = sfi;
			
			switch(sfi) {
			case 12:
				cmd[4] = (byte)44;
				break;
			case 20:
				cmd[4] = (byte)69;
				break;
			case 44:
				cmd[4] = (byte)94;
				break;
			default:
				throw new Exception("##### sfi is invalidate #####");
			}
			
			// Data longer than 69 bytes overruns the buffer and throws
			// ArrayIndexOutOfBoundsException.
			System.arraycopy(data, 0, cmd, 5, data.length);
			
			byte[] response = m_oSmartcard.transmit(cmd);
			
			if(! m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[readRecord] failed");
			
			return response;
		}
				
		/**
		 * Sends a VERIFY command with reference 0x0a and 8 data bytes; deleteCouponRecord needs it
		 * to succeed before it writes a record.
		 */
		public byte[] verifyAdminPin() throws Exception {
			LOG.info("###########################################################");
			LOG.info("## Verify PIN (Admin) ");
			LOG.info("###########################################################");
			
			byte[] cmd = null;			
			
			// VERIFY APDU; the 8 data bytes are the admin PIN (placeholder)
			cmd = new byte[]{ 0x00, 0x20, 0x00, 0x0a, 0x08, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
									
			// A rejected verification throws, so deleteCouponRecord skips the record update.
			byte[] response = m_oSmartcard.transmit(cmd);
			
			if(! m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[readRecord] failed");
			
			return response;
		}
	}
}
