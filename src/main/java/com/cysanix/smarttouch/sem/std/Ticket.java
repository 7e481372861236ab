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
import com.cysanix.smarttouch.sem.tools.dao.SEMAppInfo;
import com.cysanix.smarttouch.sem.tools.dao.SEMDispatchData;
import com.cysanix.smarttouch.sem.tools.dao.SEMResultData;
import com.cysanix.smarttouch.sem.tools.dao.TicketIssueData;
import com.cysanix.smarttouch.sem.tools.dao.mtouch.MobileTouchTicket;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;
import com.cysanix.smarttouch.sem.tools.network.WorkerPoolExecutor;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestDeleteTicket;
import com.cysanix.smarttouch.sem.tools.network.sems.WorkerToRequestIssueTicket;

import java.util.HashMap;

import kr.co.skplanet.utils.BinaryUtil;
import kr.co.skplanet.utils.LOG;
import kr.co.skplanet.utils.Util;

/**
 * This component issues, deletes and reads ticket information in the IC smart card
 * through the MobileTouch servers.
 *
 */
public class Ticket extends AbstractSEM implements AbstractWorker.OnWorkerListener
{

	/* kind of SEM component ids */
	public final static String COMPONENT_ID = "STD_TKT";

	/* member variables */
	private static Ticket instance = null;
	private ApduCommands commands = null;
	
	private Ticket(Context context, String compId)
	{
		super(context, compId);
		LOG.info(">> Ticket()");
		LOG.info("++ context : [%s]", context);
		LOG.info("++ compId : [%s]", compId);

		/* make objects */
		commands = new ApduCommands();
	}
	
	public static Ticket getInstance(Context context)
	{
		LOG.info(">> getInstance()");
		LOG.info("++ context : [%s]", context);

		// A single instance is kept; the context passed on later calls is logged but otherwise
		// ignored.
		if(instance == null)
			instance = new Ticket(context, COMPONENT_ID);
		
		return instance;
	}
	
	@Override
	public void finalize()
	{	
		LOG.info(">> finalize()");
		super.finalize();
	}

    @Override
	public void onTerminateFromWorker(final APITypeCode api, final APIResultCode result, final Object resultData)
	{
		LOG.info(">> onTerminateFromWorker()");
		LOG.info("++ api : [%s]", api);
		LOG.info("++ result : [%s]", result);
		LOG.info("++ resultData : [%s]", resultData);
		
		try
		{
			// These casts only feed the log. A result of the wrong type lands in the catch, and
			// the result is still delivered by the finally block.
			if(APITypeCode.STD_TKT_REQUEST_ISSUE_TICKET.equals(api))
			{
				/* type casting */
				String strPartnerId = (String)resultData;
				LOG.info("++ strPartnerId : [%s]", strPartnerId);
			}
			else if(APITypeCode.STD_TKT_REQUEST_DELETE_TICKET.equals(api))
			{
				/* type casting */
				int nParterId = (Integer)resultData;
				LOG.info("++ nParterId : [%s]", nParterId);
			}
		}
		catch (Exception e)
		{
			LOG.error(e);
		}
		finally
		{
			// Results are posted to m_oHandler so the listener runs on the handler's thread
			// instead of the worker thread. With no listener registered, the result is dropped.
			if(m_onSEManagerConnection != null)
			{
				m_oHandler.post(new Runnable()
				{
					public void run()
					{
						SEMResultData data = SEMResultData.getInstance();
						data.setType(api);
						data.setResultCode(result);
						data.setData(resultData);
						m_onSEManagerConnection.onResultAPI(data);
					}
				});
			}
		}
	}

	@Override
	public void onDispatchFromWorker(final APITypeCode api, final String status, final String message)
	{
		LOG.info(">> onDispatchFromWorker()");
		LOG.info("++ api : [%s]", api);
		LOG.info("++ status : [%s]", status);
		LOG.info("++ message : [%s]", message);

		// Worker progress is relayed the same way as results and dropped when no listener is set.
		if(m_onSEManagerConnection != null)
		{
			m_oHandler.post(new Runnable()
			{
				public void run()
				{
					SEMDispatchData data = SEMDispatchData.getInstance();
					data.setType(api);
					data.setStatus(status);
					data.setMessage(message);
					m_onSEManagerConnection.onDispatchAPI(data);
				}
			});
		}
	}
    
	/** 
	 * Request to Issue ticket into the smart card. 
	 * It works in background asynchronously. if successful to issue ticket, it will call by onTerminateFromWorker(APITypeCode api,
	 * APIResultCode result, Object resultData) method. resultData parameter is instance of String type that represent PartnerId. 
	 * Otherwise, if it fail to issue ticket, it will call by onResultAPI(SEMResultData) 
	 * method to notify about error code. 
	 * 
	 * @param ticket - ticket The ticket value object that wants to be issued
	 */
	public void requestIssueTicket(TicketIssueData ticket)
	{
		LOG.info(">> requestIssueTicket()");
		LOG.info("++ ticket : [%s]", ticket);
		
		APIResultCode result = APIResultCode.SUCCESS;
		try
		{
			/* check parameter */
			if(ticket == null)
				throw new IllegalArgumentException("***** ticket is invalid !!");
			// Every field must be non-null and non-empty. The first failing field ends the call
			// with ERROR_INVALID_PARAM.
			if(ticket.getPtcode() == null || ticket.getPtcode().length() < 1)
				throw new IllegalArgumentException("***** ticket.getPtcode() is invalid !!");
			if(ticket.getFsercode() == null || ticket.getFsercode().length() < 1)
				throw new IllegalArgumentException("***** ticket.getFsercode() is invalid !!");
			if(ticket.getBookingno() == null || ticket.getBookingno().length() < 1)
				throw new IllegalArgumentException("***** ticket.getBookingno() is invalid !!");
			if(ticket.getRunningtime() == null || ticket.getRunningtime().length() < 1)
				throw new IllegalArgumentException("***** ticket.getRunningtime() is invalid !!");
			if(ticket.getTicketid() == null || ticket.getTicketid().length() < 1)
				throw new IllegalArgumentException("***** ticket.getTicketid() is invalid !!");
			if(ticket.getAuthcode() == null || ticket.getAuthcode().length() < 1)
				throw new IllegalArgumentException("***** ticket.getAuthcode() is invalid !!");
			
			/* check nopkey */
			if(m_strNopKey == null || m_strNopKey.length() < 1)
				throw new STIllegarNopKeyException("***** invalid nopkey");
			
			/* check the permission of partners */
			checkPartnerPermission("TKT", ticket.getPtcode());
	
			/* check it if the applet is issued or not */
			if(!isAppletExist())
				throw new Exception("[ Applet not exist ]");
	
			/* execution of a worker to request ticket */
			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);
			// Passing Ticket.this makes the worker report back through onTerminateFromWorker and
			// onDispatchFromWorker.
			WorkerPoolExecutor.getInstance().execute(new WorkerToRequestIssueTicket(m_oContext, m_oSmartcard, null, 
					m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, ticket, Ticket.this));
		}
		catch(IllegalArgumentException e)
		{
			// Catch order maps each exception type to its result code. A missing applet is thrown
			// as a plain Exception and so becomes ERROR_UNKNOWN.
			LOG.error(e);
			result = APIResultCode.ERROR_INVALID_PARAM;
		}
		catch(STIllegarNopKeyException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_INVALID_NOPKEY;
		}
		catch(STIllegarStateException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		}
		catch(STIllegarSmartCardException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_INVALID_SMARTCARD;
		}
		catch(STIllegarCompPermissionException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		}
		catch(STIllegarPartnerPermissionException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_PARTNER_PERMISSION_FAIL;
		}
		catch(Exception e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_UNKNOWN;
		}
		finally
		{
			// Failures are never thrown to the caller; they are posted as a result through the
			// handler when a listener is registered. On success nothing is posted here, because the worker delivers the result.
			if(!APIResultCode.SUCCESS.equals(result) && m_onSEManagerConnection != null)
			{
				final SEMResultData data = SEMResultData.getInstance(APITypeCode.STD_TKT_REQUEST_ISSUE_TICKET, result, null);
				m_oHandler.post(new Runnable()
				{
					public void run()
					{
						m_onSEManagerConnection.onResultAPI(data);
					}
				});
			}
		}
	}
	
	/** 
	 * Request to delete ticket from the smart card. 
	 * It works in background asynchronously. if successful to delete ticket, it will call by onTerminateFromWorker(APITypeCode api,
	 * APIResultCode result, Object resultData) method. resultData parameter is instance of Integer type that represent PartnerId. 
	 * Otherwise, if it fail to delete ticket, it will call by onResultAPI(SEMResultData) 
	 * method to notify about error code. 
	 * 
	 * @param partnerId  Partner id of the ticket wants to be deleted
	 * @param bookingNo  Booking no of the ticket wants to be deleted
	 * @param ticketId   Ticket id of the ticket wants to be deleted
	 */
	public void requestDeleteTicket(byte partnerId, String bookingNo, String ticketId)
	{
		LOG.info(">> requestDeleteTicket()");
		LOG.info("++ partnerId : [%s]", BinaryUtil.toHexString(partnerId));
		LOG.info("++ bookingNo : [%s]", bookingNo);
		LOG.info("++ ticketId : [%s]", ticketId);
		
		APIResultCode result = APIResultCode.SUCCESS;
		try
		{
			/* check parameter */
			if(bookingNo == null || bookingNo.length() < 1)
				throw new IllegalArgumentException("***** bookingNo is invalid !!");
			if(ticketId == null || ticketId.length() < 1)
				throw new IllegalArgumentException("***** ticketId is invalid !!");

			/* check nopkey */
			if(m_strNopKey == null || m_strNopKey.length() < 1)
				throw new STIllegarNopKeyException("***** invalid nopkey");
	
			/* check the permission of partners */
			checkPartnerPermission("TKT", Util.getHexChar(partnerId));
	
			/* check it if the applet is issued or not */
			if(!isAppletExist())
				throw new Exception("[ Applet not exist ]");

			/* check ticket exist */
			HashMap<Byte, MobileTouchTicket> map = readTicketMap((byte)3, partnerId, (byte)-1, (byte)0);
			// Mode 3 searches by partner and status 0; the affiliate argument is not sent in this
			// mode.
			if(map == null || map.size() < 1)
				throw new Exception("[ no exist tickets ]");

			SEMAppInfo appInfo = m_oGlobalRepository.getAppInfo(COMPONENT_ID);
			WorkerPoolExecutor executor = WorkerPoolExecutor.getInstance();

			boolean nExistTicket = false;
			byte nIdx = -1;
			MobileTouchTicket t = null;
			for(Byte key : map.keySet())
			{
				// When no ticket matches, nIdx ends as the last key visited. It is used only when
				// nExistTicket is true.
				nIdx = key.byteValue();
				t = map.get(nIdx);
				
				LOG.info("++ t.getTicketID() : [%s]", t.getTicketID());
				LOG.info("++ t.getPartnerID() : [%s]", BinaryUtil.toHexString(t.getPartnerID()));
				LOG.info("++ t.getTicketNumber() : [%s]", t.getTicketNumber());
				// All three must match. Ticket id and booking no are compared ignoring case, while
				// the partner byte must be equal.
				if(ticketId.equalsIgnoreCase(t.getTicketID()) && partnerId == t.getPartnerID() && bookingNo.equalsIgnoreCase(t.getTicketNumber()))
				{
					nExistTicket = true;
					break;
				}
			}
			
			/* execution of a worker to delete ticket; an error is reported when no ticket matches */
			if(nExistTicket)
			{
				executor.execute(new WorkerToRequestDeleteTicket(m_oContext, m_oSmartcard, null, 
						m_strNopKey, generateIccid(), appInfo.getPkgName(), COMPONENT_ID, nIdx, Ticket.this));
			}
			else
				throw new Exception("[ no matching ticket ]");
		}
		catch(IllegalArgumentException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_INVALID_PARAM;
		}
		catch(STIllegarNopKeyException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_INVALID_NOPKEY;
		}
		catch(STIllegarStateException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_INVALID_COMPONENT_STATE;
		}
		catch(STIllegarSmartCardException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_INVALID_SMARTCARD;
		}
		catch(STIllegarCompPermissionException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_COMPONENT_PERMISSION_FAIL;
		}
		catch(STIllegarPartnerPermissionException e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_PARTNER_PERMISSION_FAIL;
		}
		catch(Exception e)
		{
			LOG.error(e);
			result = APIResultCode.ERROR_UNKNOWN;
		}
		finally
		{
			// If no stored ticket matches, result becomes ERROR_UNKNOWN and is posted to the
			// listener when one is registered.
			if(!APIResultCode.SUCCESS.equals(result) && m_onSEManagerConnection != null)
			{
				final SEMResultData data = SEMResultData.getInstance(APITypeCode.STD_TKT_REQUEST_DELETE_TICKET, result, null);
				m_oHandler.post(new Runnable()
				{
					public void run()
					{
						m_onSEManagerConnection.onResultAPI(data);
					}
				});
			}
		}
	}

	/** 
	 * Gets the ticket information from the smart card by partnerId and bookingNo
	 * 
	 * @param partnerId  Partner id of the ticket wants to be read
	 * @param bookingNo  Booking no of the ticket wants to be read
	 * @return the relevant ticket information, null when there are no information or there's something wrong
	 */
	public MobileTouchTicket getTicket(byte partnerId, String bookingNo) throws STIllegarPartnerPermissionException
	{
		LOG.info(">> getTicket()");
		LOG.info("++ partnerId : [%s]", partnerId);
		LOG.info("++ bookingNo : [%s]", bookingNo);
		
		try
		{
			/* check parameter */
			if(bookingNo == null || bookingNo.length() < 1)
				throw new IllegalArgumentException("***** bookingNo is invalid !!");
			
			/* check nopkey */
			if(m_strNopKey == null || m_strNopKey.length() < 1)
				throw new STIllegarNopKeyException("***** invalid nopkey");

			/* check the permission of partners */
			checkPartnerPermission("TKT", Util.getHexChar(partnerId));
			
			/* check it if another component is working with smart card */
			if(WorkerPoolExecutor.getInstance().isWorking())
				throw new Exception("***** smartcard is working");

			/* check it if the applet is issued or not */
			if(!isAppletExist())
				throw new Exception("[ Applet not exist ]");

			/* get ticket values in the smart card. */
			HashMap<Byte, MobileTouchTicket> ticketMap = readTicketMap((byte)2, 
						(byte)-1, (byte)-1, (byte)0);
			// Mode 2 searches by status 0 only, so the partner filter is applied in the loop
			// below.
			if(ticketMap == null || ticketMap.size() < 1)
				throw new Exception("[ tickets is empty ]");
	
			MobileTouchTicket ticket = null;
			for(Byte key : ticketMap.keySet())
			{
				if((ticket = (MobileTouchTicket)ticketMap.get(key)).getPartnerID() == partnerId)
				{
					// Booking no is compared case-sensitively here, unlike in requestDeleteTicket.
					if(ticket.getTicketNumber().equals(bookingNo))
						return ticket;
				}
			}
		}
		catch(STIllegarPartnerPermissionException e)
		{
			// Only the partner-permission failure reaches the caller, and it is rethrown without
			// the original message. Every other failure is logged and turns into a null return.
			LOG.error(e);
			throw new STIllegarPartnerPermissionException();
		}
		catch(Exception e)
		{
			LOG.error(e);
		}
	
		return null;
	}
	
	/**
	 * Checks if applet is exist in the smart card or not.
	 * @return true when exists.
	 */
	public boolean isAppletIssued()
	{
		return isAppletExist();
	}

	
	/*******************************************************************************************************************************
	 * RESERVED METHODS
	 *******************************************************************************************************************************/
	private void checkPartnerPermission(String serviceId, String partnerId) throws Exception
	{
		LOG.info(">> beforeExecute()");
		
		checkReadyState();
		m_oGlobalRepository.checkPermissionPartners(serviceId, partnerId);
	}
	
	private void checkReadyState() throws Exception
	{
		LOG.info(">> beforeExecute()");
		
		if(m_oGlobalRepository == null)
			throw new STIllegarStateException("***** component state is not connected !!");
		// The card handle is refreshed from the repository on every check. isAppletExist and
		// readTicketMap use this field, so they must run after checkPartnerPermission;
		// isAppletIssued skips the check and uses whatever handle was stored last, returning false
		// while it is null.
		m_oSmartcard = m_oGlobalRepository.getISmartcard();
		/* 50 : connected state */
		if(this.getState() != 50)
			throw new STIllegarStateException("***** component state is not connected !!");
		if(m_oSmartcard == null)
			throw new STIllegarSmartCardException("***** smartcard is not available !!");
		m_oGlobalRepository.checkPermissionComponents(this.getCompID());
	}
	
	/**
	 * It check whether the applet that id is AID_MOBILETOUCH_SMARTPAY is exist in smart card or not.
	 *
	 * @return true if the applet is exist
	 */
	private boolean isAppletExist()
	{
		LOG.info(">> isExistApplet()");
		
		/* open the logically connection */
		if(m_oSmartcard == null)
		{
			LOG.error("-- returned : [false]");
			return false;
		}
		
		// Every return path after a successful connect also disconnects, so this probe never
		// leaves a logical channel open.
		if(m_oSmartcard.connect() < 0)
		{
			LOG.error("-- returned : [false]");
			return false;
		}

		/* select the applet */
		byte[] response = m_oSmartcard.cmdSELECT(AppletFeatures.AID_MOBILETOUCH_SMARTPAY);

		/* it if select applet failed */
		if(!m_oSmartcard.isResponseSuccess(response))
		{
			/* close the logically connection */
			m_oSmartcard.disconnect();
			LOG.error("-- returned : [false]");
			return false;
		}

		/* close the logically connection */
		m_oSmartcard.disconnect();
		
		return true;
	}
	
	/**
	 * It opens a logical connection between the terminal and the smart card, 
	 * and then reads a ticket information from the smart card by p2 value.
	 * 
	 * @param p2 Mobiletouch ticket search mode in the smart card
	 * @param partnerID Mobiletouch ticket partnerID in the smart card
	 * @param affiliateID Mobiletouch ticket affiliate ID in the smart card
	 * @param status Mobiletouch ticket status in the smart card
	 * @return A hash map of MobileTouchTicket value objects
	 */
	private HashMap<Byte, MobileTouchTicket> readTicketMap(byte p2, byte partnerID, byte affiliateID, byte status)
	{
		LOG.info(">> processGetTicket()");
		LOG.info("++ p2 : [%s]", p2);
		LOG.info("++ partnerID : [%s]", partnerID);
		LOG.info("++ affiliateID : [%s]", affiliateID);
		LOG.info("++ status : [%s]", status);
	
		HashMap<Byte, MobileTouchTicket> tickets = null;
		
		try
		{
			/* open the logically connection */
			if(m_oSmartcard.connect() < 0)
				throw new Exception("[connect] failed");
			
			/* select the applet in the smart card */
			commands.select();

			/* read a list of record idx that match with instances of argument */
			byte[] response = commands.searchRecord(ApduCommands.SFI_5, 
					p2, partnerID, status, affiliateID);
			
			// The map is created only after connect, select and search succeed. Callers therefore
			// see null when the card could not be reached, and an empty map when nothing matched;
			// both cases must be checked.
			tickets = new HashMap<Byte, MobileTouchTicket>();
			
			/***********************************************************
			 * [ LOOP ] Get ticket information on the smart card
			 ***********************************************************/
			int len = response.length - 2;
			// The search response is a list of one-byte record indexes followed by the two
			// status-word bytes, so a 5-byte response yields 3 indexes. A response shorter than 2
			// bytes throws here, after the map exists, so the caller gets an empty map rather than
			// null.
			byte[] idxList = new byte[len];
			System.arraycopy(response, 0, idxList, 0, response.length - 2);

			for(int i = 0; i < len; i++)
			{	
				byte idx = idxList[i];

				/* read a record from ticket file in the smart card */
				if(p2 == 0)
				{
					// Only search mode 0 skips index 0xFF. Every other mode issues a read for each
					// listed index as it is.
					if(idx == -1)
						continue;
					
					// A non-success status word throws, which aborts reading the remaining
					// indexes.
					response = commands.readRecord(ApduCommands.SFI_44, idx);
				}
				else
					response = commands.readRecord(ApduCommands.SFI_44, idx);
				
				/* remove the last two bytes (status word) using copying result byte array */
				byte[] ticketBytes = new byte[response.length - 2];
				System.arraycopy(response, 0, ticketBytes, 0, response.length - 2);
				
				// Records whose first data byte is 0xFF are dropped before parsing. A record the
				// parser rejects (null) is dropped as well.
				if(ticketBytes[0] == -1)
					continue;
				
				/* get ticket information using MobileTouchTicket value object */
				MobileTouchTicket ticket = null;
				ticket = MobileTouchTicket.getParsingTicketObject(ticketBytes);
				
				// The key is the card record index. requestDeleteTicket hands this index to the
				// delete worker, so it must stay the raw index from the search.
				if(ticket != null)
					tickets.put(idx, ticket);
			}
		}
		catch(Exception e)
		{
			// Any card error ends the loop early. Tickets parsed before the failure stay in the
			// map and are returned, so a partial result looks the same as a complete one.
			LOG.error(e);
		}
		finally
		{
			/* close the logically connection */
			if(m_oSmartcard != null)
				m_oSmartcard.disconnect();
		}
		
		return tickets;
	}
	
	/**
	 * A class for ISO-7816 commands to manage the smart card
	 */
	private class ApduCommands
	{
		/* Short file identifiers */
		public static final byte SFI_12 = (byte)0x0C;
		public static final byte SFI_20 = (byte)0x14;
		public static final byte SFI_5 = (byte)0x05;
		public static final byte SFI_44 = (byte)0x2C;
		
		/* ------------------------------------------------------------------------------------------
		 * Select to the smart card
		 * ------------------------------------------------------------------------------------------
		 *   Select MobileTouch AP in the smart card.
		 * ------------------------------------------------------------------------------------------ */
		public byte[] select() throws Exception
		{
			LOG.info("###########################################################");
			LOG.info("## select ");
			LOG.info("###########################################################");

			/* init variables */
			byte[] response = null;

			/* select */
			response = m_oSmartcard.cmdSELECT(AppletFeatures.AID_MOBILETOUCH_SMARTPAY);
			LOG.info("++ response : [%s]", Util.byteArrayToHexString(response));
			if(!m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[select] failed");
			
			return response;
		}
	
		
		/* ------------------------------------------------------------------------------------------
		 * Search Record
		 * ------------------------------------------------------------------------------------------ */
		public byte[] searchRecord(byte sfi, byte p2, byte partnerID, byte status, byte affiliateId) throws Exception
		{
			LOG.info("###########################################################");
			LOG.info("## searchRecord ");
			LOG.info("###########################################################");
			
			/* init variables */
			byte[] response = null;
			byte[] apdu = null;
			
			// Byte 3 of the command repeats the search mode and byte 4 is the length of the
			// criteria that follow. Mode 0 sends no criteria; mode 1 sends partner; 2 sends
			// status; 3 sends partner and status; 4 sends partner and affiliate; 5 sends partner,
			// affiliate and status. Arguments a mode does not list are not sent.
			switch (p2)
			{
				case 0:
					apdu = new byte[] {
							(byte)0xA0, (byte)0xA2, (byte)sfi, (byte)0x00
					};
					break;
				case 1:
					apdu = new byte[] {
							(byte)0xA0, (byte)0xA2, (byte)sfi, (byte)0x01, (byte)0x01, (byte)partnerID
					};
					break;
				case 2:
					apdu = new byte[] {
							(byte)0xA0, (byte)0xA2, (byte)sfi, (byte)0x02, (byte)0x01, (byte)status
					};
					break;
				case 3:
					apdu = new byte[] {
						(byte)0xA0, (byte)0xA2, (byte)sfi, (byte)0x03, (byte)0x02, (byte)partnerID, (byte)status
					};
					break;
				case 4:
					apdu = new byte[] {
						(byte)0xA0, (byte)0xA2, (byte)sfi, (byte)0x04, (byte)0x02, (byte)partnerID, (byte)affiliateId
					};
					break;
				case 5:
					apdu = new byte[] {
						(byte)0xA0, (byte)0xA2, (byte)sfi, (byte)0x05, (byte)0x03, (byte)partnerID, (byte)affiliateId, (byte)status
					};
					break;
				default:
					break;
			}
			
			/* search using APDU command */
			response = m_oSmartcard.transmit(apdu);
			if(!m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[searchRecord] failed");
			
			return response;
		}
		
		
		/* ------------------------------------------------------------------------------------------
		 * [ B2 ] Read Record
		 * ------------------------------------------------------------------------------------------ */
		public byte[] readRecord(byte sfi, byte record) throws Exception
		{
			LOG.info("###########################################################");
			LOG.info("## Read Record ");
			LOG.info("###########################################################");
			
			/* init variables */
			byte[] response = null;
							
			/* read record using H/W control command */
			byte[] cpu_cmd = new byte[] {
					(byte)0x00,
					(byte)0xB2,
					(byte)record,
					(byte)sfi,
					(byte)0x00
			};
	
			// In this case-2 command the fifth byte is the expected response length, fixed per
			// file. An SFI not listed here is refused before anything is sent, so SFI_5 is usable
			// only with searchRecord.
			if(sfi == SFI_12)
				cpu_cmd[4] = 0x2C;
			else if(sfi == SFI_20)
				cpu_cmd[4] = 0x45;
			else if(sfi == SFI_44)
				cpu_cmd[4] = 0x5E;
			else
				throw new Exception("##### sfi is invalidate #####");
	
			response = m_oSmartcard.transmit(cpu_cmd);
			if(!m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[readRecord] failed");
			
			return response;
		}	
		
	
		/* ------------------------------------------------------------------------------------------
		 * [ DC ] Update Record - ISO 7816-4
		 * ------------------------------------------------------------------------------------------ */
		public byte[] updateRecord(byte sfi, byte record,  byte[] data) throws Exception
		{
			LOG.info("###########################################################");
			LOG.info("## Update Record ");
			LOG.info("###########################################################");
			
			/* init variables */
			byte[] response = null;
			
			/* update record using H/W control command */
			byte[] cpu_cmd = new byte[74];
			cpu_cmd[0] = (byte)0x00;
			cpu_cmd[1] = (byte)0xDC;
			cpu_cmd[2] = (byte)record;
			cpu_cmd[3] = (byte)sfi;
				
			if(sfi == SFI_12)
				cpu_cmd[4] = 0x2C;
			else if(sfi == SFI_20)
				cpu_cmd[4] = 0x45;
			else if(sfi == SFI_44)
				cpu_cmd[4] = 0x5E;
			else
				throw new Exception("##### sfi is invalidate #####");

			// The command is always sent as 74 bytes. data lands at offset 5; shorter data leaves
			// trailing zero bytes, and data longer than 69 bytes makes arraycopy throw before
			// transmit.
			System.arraycopy(data, 0, cpu_cmd, 5, data.length);
	
			response = m_oSmartcard.transmit(cpu_cmd);
			if(!m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[readRecord] failed");
			
			return response;
		}
	
	
		/* ------------------------------------------------------------------------------------------
		 * [ 0020 ] Verify PIN (Admin)
		 * ------------------------------------------------------------------------------------------ */
		public byte[] verifyPin() throws Exception
		{
			LOG.info("###########################################################");
			LOG.info("## Verify PIN (Admin) ");
			LOG.info("###########################################################");
			
			/* init variables */
			byte[] response = null;
			
			/* verify the admin PIN (8 bytes; set the real PIN value here) */
			byte[] cpu_cmd = new byte[] {
					(byte)0x00, (byte)0x20, (byte)0x00, (byte)0x0A, (byte)0x08, 
					(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00
			};
	
			response = m_oSmartcard.transmit(cpu_cmd);
			if(!m_oSmartcard.isResponseSuccess(response))
				throw new Exception("[readRecord] failed");
			
			return response;
		}
	}
}
