package com.lordara.xsafe.cert;

import java.util.ArrayList;

/**
 * A MyData sign request: its entries in request order.
 */
public class SignRequest {
	private final ArrayList<SignerEntry> entries = new ArrayList<SignerEntry>();

	public ArrayList<SignerEntry> getEntries() {
		return entries;
	}
}
