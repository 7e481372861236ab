package com.lordara.provider.crypto.cipher;

/**
 * The block cipher SEED (KS X 1213, RFC 4269), ECB without padding unless set otherwise (the provider
 * names it for "/ECB/NoPadding").
 */
public class Seed extends BCCipher {

	public Seed() {
		super("SEED", "ECB", "NoPadding");
	}
}
