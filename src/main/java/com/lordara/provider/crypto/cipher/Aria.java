package com.lordara.provider.crypto.cipher;

/**
 * The block cipher ARIA (KS X 1213-1, RFC 5794), ECB without padding unless set otherwise (the provider
 * names it for "/ECB/NoPadding").
 */
public class Aria extends BCCipher {

	public Aria() {
		super("ARIA", "ECB", "NoPadding");
	}
}
