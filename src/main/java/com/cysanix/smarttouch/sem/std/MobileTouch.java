/*
 * Reads membership, coupon and ticket records from a smartcard applet and returns them as parsed
 * objects, through a single shared instance created by getInstance. Each public getter checks the
 * nop key, runs ensureReady and refuses to start while the worker pool is busy, then hands off to
 * a private reader. The readers connect, select the applet, send search and read-record commands
 * through the inner CardCommands class, parse each record and disconnect in a finally block.
 * ensureReady must run first because it refreshes m_oSmartcard, which every CardCommands method
 * uses. Failures are logged and not rethrown, so callers see null or a shorter list.
 */
package com.cysanix.smarttouch.sem.std;

import android.content.Context;

import com.cysanix.smarttouch.sem.AbstractSEM;
import com.cysanix.smarttouch.sem.tools.AppletFeatures;
import com.cysanix.smarttouch.sem.tools.common.STIllegarNopKeyException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarSmartCardException;
import com.cysanix.smarttouch.sem.tools.common.STIllegarStateException;
import com.cysanix.smarttouch.sem.tools.dao.mtouch.MobileTouchCoupon;
import com.cysanix.smarttouch.sem.tools.dao.mtouch.MobileTouchMembership;
import com.cysanix.smarttouch.sem.tools.dao.mtouch.MobileTouchTicket;
import com.cysanix.smarttouch.sem.tools.network.WorkerPoolExecutor;

import java.util.ArrayList;
import java.util.List;

import kr.co.skplanet.utils.LOG;
import kr.co.skplanet.utils.Util;

public class MobileTouch extends AbstractSEM {


	/**
	 * Identifier that getInstance hands to the base-class constructor.
	 */
	public static final String COMPONENT_ID = "STD_MBT";
	/**
	 * Built on the first getInstance call and reused after that.
	 */
	private static MobileTouch instance = null;

	/**
	 * CardCommands is an inner, non-static class, so its methods read the outer m_oSmartcard at
	 * the moment of each call.
	 */
	private CardCommands cardCommands = null;

	private MobileTouch(final Context p_oContext, final String p_strCompID) {
		super(p_oContext, p_strCompID);

		LOG.info(">> MobileTouch()");
		LOG.info("++ context : [%s]", p_oContext);
		LOG.info("++ compId : [%s]", p_strCompID);
		cardCommands = new CardCommands();
	}

	/**
	 * The context is used only on the first call; later calls return the existing instance and
	 * ignore the argument.
	 */
	public static MobileTouch getInstance(final Context p_oContext) {

		LOG.info(">> getInstance()");
		LOG.info("++ context : [%s]", p_oContext);

		if (instance == null) {
			instance = new MobileTouch(p_oContext, COMPONENT_ID);
		}

		return instance;
	}

	@Override
	public void finalize() {
		LOG.info(">> finalize()");
		super.finalize();
	}

	
	/**
	 * Membership 전체 정보를 얻어 온다.
	 * @return List<MobileTouchMembership> 멤버십 정보 리스트
	 */
	public List<MobileTouchMembership> getMembershipByAll() {
		LOG.info(">> getMembershipByAll()");

		// Stays null if the key, state or busy check throws; once the loop starts, a list is
		// returned even when it is empty.
		List<MobileTouchMembership> mobileTouchMembershipList = null;

		try {
			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			// Besides validating state, this refreshes m_oSmartcard, which readMembership needs.
			ensureReady();

			// CHeck SmartCard is available.
			if (WorkerPoolExecutor.getInstance().isWorking()) {
				// A busy worker pool is taken to mean a card operation is already running, so the
				// call gives up rather than waiting.
				throw new Exception("***** smartcard is working");
			}

			// membership records are numbered 1 to 31
			final int membershipCount = 31;

			mobileTouchMembershipList = new ArrayList<MobileTouchMembership>();

			// rnum 0..30 maps to record numbers 1..31, and each readMembership call opens, selects
			// and closes its own connection, giving 31 separate cycles.
			for(int rnum =0;rnum < membershipCount ;rnum++){
				MobileTouchMembership item =readMembership((byte) (rnum+1));
				// Failed reads come back as null and unused slots carry affiliate ID -1; both are
				// left out, so a card with records 1 and 4 in use yields a list of two.
				if(item !=null && item.getAffiliateID() != -1){
					mobileTouchMembershipList.add(item);

					item.dumpToLogcat();
				}
			}

		} catch (Exception e) {
			LOG.error(e);
		}
		return mobileTouchMembershipList;
	}

	/**
	 * 쿠폰 정보를 전체 얻어 온다.
	 */
	public List<MobileTouchCoupon> getCouponByAll() {
		LOG.info(">> getCouponByAll()");

		 
		List<MobileTouchCoupon> list = null;

		try {
			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			ensureReady();

			// CHeck SmartCard is available.
			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}
			// Traced through readCoupons, this becomes searchRecord(0x02, 0x02, 0xFF, 0x00, 0xFF);
			// mode 0x02 then builds {A0, A2, 02, 02, 01, 00}.
			list = readCoupons((byte) CardCommands.SEARCH_COUPON, (byte) 0xFF,
					(byte) 0xFF, (byte) 0x00);
			if (list != null && list.size() > 0) {

				for (MobileTouchCoupon iter : list) {
					iter.dumpToLogcat();
				}

			}

		} catch (Exception e) {
			LOG.error(e);
			// Any failure yields null rather than the coupons gathered so far.
			list = null;
		}
		return list;
	}

	/**
	 * 티켓 정보 전체를 얻어온다.
	 */
	public List<MobileTouchTicket> getTicketByAll() {
		LOG.info(">> getTicketByAll()");

		List<MobileTouchTicket> list = null;

		try {
			if (m_strNopKey == null || m_strNopKey.length() < 1) {
				throw new STIllegarNopKeyException("***** invalid nopkey");
			}

			ensureReady();

			// CHeck SmartCard is available.
			if (WorkerPoolExecutor.getInstance().isWorking()) {
				throw new Exception("***** smartcard is working");
			}
			// Traced through readTickets, this becomes searchRecord(0x05, 0x05, 0xFF, 0x00, 0xFF);
			// mode 0x05 builds {A0, A2, 05, 05, 03, FF, FF, 00}.
			list = readTickets((byte) CardCommands.SEARCH_TICKET, (byte) 0xFF,
					(byte) 0xFF, (byte) 0x00);
			if (list != null && list.size() > 0) {

				for (MobileTouchTicket iter : list) {
					iter.dumpToLogcat();
				}

			}

		} catch (Exception e) {
			LOG.error(e);
			list = null;
		}
		return list;
	}

	// =====================================================
	//
	// internal implemenetaion
	//
	// =====================================================

	private void ensureReady() throws Exception {
		// Runs the checks in a fixed order and throws at the first one that fails: repository
		// present, state equal to 50, card present, then the repository's permission check for
		// this component.
		LOG.info(">> beforeExecute()");

		/* global repository is available. */
		if (m_oGlobalRepository == null) {
			throw new STIllegarStateException(
					"***** component state is not connected !!");
		} else {
			// m_oSmartcard is reloaded from the repository on every call, so it reflects the
			// repository's current card.
			m_oSmartcard = m_oGlobalRepository.getISmartcard();
		}

		/* is COMPONENT state connected ? */
		if (getState() != 50) {
			throw new STIllegarStateException(
					"***** component state is not connected !!");
		}

		/* is smartcard available. */
		if (m_oSmartcard == null) {
			throw new STIllegarSmartCardException(
					"***** smartcard is not available !!");
		}
		// Runs only after the card is known to be present.
		m_oGlobalRepository.checkPermissionComponents(getCompID());

	}

	/**
	 * Private Inner Class : card-commands util.
	 * 
	 */
	private class CardCommands {
		/**
		 * The SFI values pick the file and its fixed record size in readRecord and updateRecord;
		 * the SEARCH values are passed as the first argument of searchRecord.
		 */
		public static final byte SFI_MEMBERSHIP = 12;
		public static final byte SFI_COUPON = 20;
		public static final byte SEARCH_COUPON = 0x02;

		public static final byte SFI_TICKET = 44;
		public static final byte SEARCH_TICKET = 0x05;

		/**
		 * Must come before record commands; each reader calls it right after connecting.
		 */
		public byte[] select() throws Exception {
			LOG.info("###########################################################");
			LOG.info("## select ");
			LOG.info("###########################################################");
			byte[] abResponse;
			abResponse = m_oSmartcard
					.cmdSELECT(AppletFeatures.AID_MOBILETOUCH_SMARTPAY);
			LOG.info("++ response : [%s]",
					Util.byteArrayToHexString(abResponse));
			if (!m_oSmartcard.isResponseSuccess(abResponse)) {
				throw new Exception("[select] failed");
			}
			return abResponse;
		}

		public byte[] searchRecord(byte p1, byte p2, byte p3, byte p4, byte p5)
				throws Exception {
			LOG.info("###########################################################");
			LOG.info("## searchRecord ");
			LOG.info("###########################################################");

			// p2 selects the search mode; an unknown mode leaves the command null
			byte[] cmdSearchCoupon = null;
			// The search mode in p2 becomes the fourth byte, and the fifth byte gives the count of
			// operand bytes that follow: mode 0x00 has none, 0x01 and 0x02 one, 0x03 and 0x04 two,
			// 0x05 three.
			if (p2 == (byte) 0x00) {
				// Read all records
				cmdSearchCoupon = new byte[] { (byte) 0xA0, (byte) 0xA2, p1,
						(byte) 0x00 };

			} else if (p2 == (byte) 0x01) {
				cmdSearchCoupon = new byte[] { (byte) 0xA0, (byte) 0xA2, p1,
						(byte) 0x01, (byte) 0x01, p3 };

			} else if (p2 == (byte) 0x02) {
				cmdSearchCoupon = new byte[] { (byte) 0xA0, (byte) 0xA2, p1,
						(byte) 0x02, (byte) 0x01, p4 };

			} else if (p2 == (byte) 0x03) {
				cmdSearchCoupon = new byte[] { (byte) 0xA0, (byte) 0xA2, p1,
						(byte) 0x03, (byte) 0x02, p3, p4 };

			} else if (p2 == (byte) 0x04) {
				cmdSearchCoupon = new byte[] { (byte) 0xA0, (byte) 0xA2, p1,
						(byte) 0x04, (byte) 0x02, p3, p5 };

			}

			else if (p2 == (byte) 0x05) {
				cmdSearchCoupon = new byte[] { (byte) 0xA0, (byte) 0xA2, p1,
						(byte) 0x05, (byte) 0x03, p3, p5, p4 };

			}
			byte[] abResponse = m_oSmartcard.transmit(cmdSearchCoupon);
			if (!m_oSmartcard.isResponseSuccess(abResponse)) {
				throw new Exception("[searchRecord] failed");
			}
			return abResponse;
		}

		public byte[] readRecord(byte p1, byte p2) throws Exception {
			LOG.info("###########################################################");
			LOG.info("## Read Record ");
			LOG.info("###########################################################");
			// Five bytes: two fixed bytes, then the record number from p2, then the SFI from p1,
			// then a size byte chosen by file.
			byte[] acommand = new byte[5];
			acommand[0] = (byte) 0x00;
			acommand[1] = (byte) 0xB2;
			acommand[2] = p2;
			acommand[3] = p1;

			if (p1 == SFI_MEMBERSHIP) {
				acommand[4] = 44;

			} else if (p1 == SFI_COUPON) {

				acommand[4] = 69;

			} else if (p1 == SFI_TICKET) {

				acommand[4] = 94;

			} else {
				// An unknown SFI fails before anything is sent to the card.
				throw new Exception("##### sfi is invalidate #####");

			}

			byte[] abResponse = m_oSmartcard.transmit(acommand);
			if (!m_oSmartcard.isResponseSuccess(abResponse)) {
				throw new Exception("[readRecord] failed");
			}
			return abResponse;

		}

		public byte[] updateRecord(byte p1, byte p2, byte[] data)
				throws Exception {
			LOG.info("###########################################################");
			LOG.info("## Update Record ");
			LOG.info("###########################################################");
			// Five header bytes plus room for 69 data bytes; data longer than 69 makes the
			// arraycopy throw, and shorter data leaves the tail zero-filled, e.g. a 44-byte record
			// fills bytes 5..48.
			byte[] acommand = new byte[74];
			acommand[0] = (byte) 0x00;
			acommand[1] = (byte) 0xDC;
			acommand[2] = p2;
			acommand[3] = p1;

			if (p1 == SFI_MEMBERSHIP) {
				acommand[4] = 44;

			} else if (p1 == SFI_COUPON) {

				acommand[4] = 69;

			} else if (p1 == SFI_TICKET) {

				acommand[4] = 94;

			} else {
				throw new Exception("##### sfi is invalidate #####");

			}
			System.arraycopy(data, 0, acommand, 5, data.length);
			byte[] abResponse = m_oSmartcard.transmit(acommand);
			if (!m_oSmartcard.isResponseSuccess(abResponse)) {
				throw new Exception("[readRecord] failed");
			}
			return abResponse;

		}

	}

	// ========================================================
	//
	// Internal Implementation method : data-converter related method;
	//
	// ========================================================
	/**
	 * MemberShip 한 건 을 조회.
	 * 
	 * @param recordNo
	 *            받은 record No
	 * @return MobileTouchMembership memerShip dao
	 */
	private MobileTouchMembership readMembership(int recordNo) {
		LOG.info(">> processGetMembership()");
		LOG.info("++ recordNo : [%s]", recordNo);

		MobileTouchMembership mobileTouchMembership = null;

		try {

			// Only negative numbers are rejected; record 0 passes through.
			if (recordNo < 0) {
				throw new Exception("##### invalid recordNo #####");
			}

			// CHeck SmartCard is available.
			if (m_oSmartcard.connect() < 0) {
				throw new Exception("[connect] failed");
			}

			cardCommands.select();

			byte[] response = cardCommands
					.readRecord(CardCommands.SFI_MEMBERSHIP, (byte) recordNo);
			mobileTouchMembership = MobileTouchMembership
					.getParsingMembershipObject(response);

		} catch (Exception e) {
			LOG.error(e);
		} finally {
			// Disconnecting on every path lets the next record's read start from a fresh
			// connection.
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return mobileTouchMembership;
	}

	/**
	 * coupon 정보를 얻어 온다.
	 * 
	 * @param p1
	 * @param p2
	 * @param p3
	 * @param p4
	 * @return List<MobileTouchCoupon>
	 */
	private List<MobileTouchCoupon> readCoupons(byte p1, byte p2, byte p3,
			byte p4) {
		LOG.info(">> processGetCoupon()");
		List<MobileTouchCoupon> couponList = null;

		try {
			// Here a zero result also counts as a failed connect.
			if (m_oSmartcard.connect() <= 0) {
				throw new Exception("[connect] failed");
			}

			cardCommands.select();

			byte[] response = cardCommands.searchRecord(
					CardCommands.SEARCH_COUPON, p1, p2, p4, p3);
			couponList = new ArrayList<MobileTouchCoupon>();

			// The last two bytes are dropped and each remaining byte is a record number, so a
			// 5-byte response names 3 records.
			byte[] resultLists = new byte[response.length - 2];
			System.arraycopy(response, 0, resultLists, 0, response.length - 2);

			for (byte recordNo : resultLists) {
				byte[] abResponse = null;
				if (p1 == (byte) 0x00) {

					// Entries of 0xFF (-1 as a signed byte) are skipped only when p1 is 0x00; with
					// the 0x02 that getCouponByAll passes, every byte is read as a record number.
					if (recordNo == -1) {
						continue;
					}
					abResponse = cardCommands.readRecord(
							CardCommands.SFI_COUPON, recordNo);
				} else {
					abResponse = cardCommands.readRecord(
							CardCommands.SFI_COUPON, recordNo);
				}
				// The two trailing bytes are dropped again, and a record whose first data byte is
				// 0xFF is treated as empty and not parsed.
				byte[] abResp = new byte[abResponse.length - 2];
				System.arraycopy(abResponse, 0, abResp, 0,
						abResponse.length - 2);

				if (abResp[0] != (byte) 0xFF) {

					MobileTouchCoupon coupon = MobileTouchCoupon
							.getParsingCouponObject(abResp);
					if (coupon != null) {
						couponList.add(coupon);
					}
				}

			}

		} catch (Exception e) {
			LOG.error(e);
			// Discards any coupons already collected, so callers get null.
			couponList = null;
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}
		}

		return couponList;
	}

	/**
	 * ticket 정보를 얻어오는 메소드.
	 * 
	 * @param p1
	 * @param p2
	 * @param p3
	 * @param p4
	 * @return List<MobileTouchTicket>
	 */
	private List<MobileTouchTicket> readTickets(byte p1, byte p2, byte p3,
			byte p4) {
		LOG.info(">> processGetTicket()");

		LOG.info("++ p2 : [%s]", p1);
		LOG.info("++ partnerID : [%s]", p2);
		LOG.info("++ affiliateID : [%s]", p3);
		LOG.info("++ status : [%s]", p4);

		List<MobileTouchTicket> ticketList = null;

		try {

			// CHeck SmartCard is available.

			if (m_oSmartcard.connect() < 0) {
				throw new Exception("[connect] failed");
			}

			cardCommands.select();

			// Same argument order as in readCoupons: this method's p4 and p3 fill the search
			// command's p4 and p5 slots.
			byte[] response = cardCommands.searchRecord(
					CardCommands.SEARCH_TICKET, p1, p2, p4, p3);
			ticketList = new ArrayList<MobileTouchTicket>();

			byte[] resultLists = new byte[response.length - 2];
			System.arraycopy(response, 0, resultLists, 0, response.length - 2);

			for (byte recordNo : resultLists) {
				byte[] abResponse = null;
				if (p1 == (byte) 0x00) {

					if (recordNo == -1) {
						continue;
					}
					abResponse = cardCommands.readRecord(
							CardCommands.SFI_TICKET, recordNo);
				} else {
					abResponse = cardCommands.readRecord(
							CardCommands.SFI_TICKET, recordNo);
				}
				byte[] abResp = new byte[abResponse.length - 2];
				System.arraycopy(abResponse, 0, abResp, 0,
						abResponse.length - 2);

				// As with coupons, a record starting with 0xFF counts as empty, and a parser that
				// returns null adds nothing.
				if (abResp[0] != (byte) 0xFF) {

					MobileTouchTicket ticket = MobileTouchTicket
							.getParsingTicketObject(abResp);
					if (ticket != null) {
						ticketList.add(ticket);
					}
				}

			}

		} catch (Exception e) {
			// ticketList is not cleared here, so tickets read before a failure are still returned.
			LOG.error(e);
		} finally {
			if (m_oSmartcard != null) {
				m_oSmartcard.disconnect();
			}

		}

		return ticketList;

	}

}
