package com.lordara.provider.crypto;

/**
 * One known-answer or consistency test of the module's self test; it throws
 * KSXRuntimeException when the algorithm gives a wrong result.
 */
public interface SelfTestCase {

	public void selfTest();
}
