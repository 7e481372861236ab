/*
 * Picks the server address for a business group, taking it from the test set when the shared
 * SHSPConstants.TEST_SERVER flag is true and from the real set otherwise. It also holds the
 * connect and read timeouts in milliseconds that SPMCHttpNet applies to its connections, plus a
 * polling period. The eight addresses are decoded once, when the class is first loaded, and
 * getServerUrl only reads them.
 */
package com.selrilia.shared_platform.view.talk.http;

import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;

/**
 * -SM의 HTTP 통신과 관련된 Constants
 *
 *
 */
public class SPMCHttpConstants {
	/**
	 * Read 타임아웃
	 */
	public static final int READ_TIMEOUT	= 10 * 1000;
	
	/**
	 * Connection 타임아웃
	 */
	public static final int CONN_TIMEOUT    = 20 * 1000;
	
	/**
	 * Polling 주기
	 */
	public static final int POLLING_PERIOD  =  2 * 1000;

	/**
	 * Each address goes through SHSPCommonUtil.decodeDomain during static initialization, not on
	 * every lookup.
	 */
	private static final String SPMC_TEST_SERVER_BANK = SHSPCommonUtil.decodeDomain("");
	private static final String SPMC_TEST_SERVER_CARD = SHSPCommonUtil.decodeDomain("");
	private static final String SPMC_TEST_SERVER_INVESTMENT = SHSPCommonUtil.decodeDomain("");
	private static final String SPMC_TEST_SERVER_LIFE = SHSPCommonUtil.decodeDomain("");
	
	private static final String SPMC_REAL_SERVER_BANK = SHSPCommonUtil.decodeDomain("");
	private static final String SPMC_REAL_SERVER_CARD = SHSPCommonUtil.decodeDomain("");
	private static final String SPMC_REAL_SERVER_INVESTMENT = SHSPCommonUtil.decodeDomain("");
	private static final String SPMC_REAL_SERVER_LIFE = SHSPCommonUtil.decodeDomain("");

	/**
	 * For example, CARD with TEST_SERVER false gives SPMC_REAL_SERVER_CARD.
	 */
	public static String getServerUrl(SPMCConstants.GROUP group) {
		String ret = null;
		
		// Switching on a null group throws NullPointerException, so callers must pass a value.
		switch (group) {
		case BANK:
			ret = SHSPConstants.TEST_SERVER ? SPMC_TEST_SERVER_BANK : SPMC_REAL_SERVER_BANK;
			break;
		
		case CARD:
			ret = SHSPConstants.TEST_SERVER ? SPMC_TEST_SERVER_CARD : SPMC_REAL_SERVER_CARD;
			break;
			
		case INVESTMENT:
			ret = SHSPConstants.TEST_SERVER ? SPMC_TEST_SERVER_INVESTMENT : SPMC_REAL_SERVER_INVESTMENT;
			break;
		
		case LIFE:
			ret = SHSPConstants.TEST_SERVER ? SPMC_TEST_SERVER_LIFE : SPMC_REAL_SERVER_LIFE;
			break;

		// Any group other than the four above falls back to the bank address.
		default :
			ret = SHSPConstants.TEST_SERVER ? SPMC_TEST_SERVER_BANK : SPMC_REAL_SERVER_BANK;
			break;
		}
		
		return ret;
		
	}
}
