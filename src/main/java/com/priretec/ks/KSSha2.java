package com.priretec.ks;

/** SHA-256, with the same calls as KSSha1. */
public class KSSha2 extends KSSha1 {
	public KSSha2() {
		super("SHA-256");
	}
}
