package com.lordara.provider.crypto.spec;

import java.security.AlgorithmParameters;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.PBEParameterSpec;

/**
 * PBES2 (PKCS#5 v2) parameters: salt and iteration count of the key derivation, and the
 * encryption scheme with its key size and parameters.
 */
public class PBES2ParameterSpec implements AlgorithmParameterSpec {
	private final PBEParameterSpec pbeParameterSpec;
	private final String encryptionScheme;
	private final int keySize;
	private final AlgorithmParameters encryptionParameters;

	public PBES2ParameterSpec(PBEParameterSpec pbeParameterSpec, String encryptionScheme, int keySize,
			AlgorithmParameters encryptionParameters) {
		this.pbeParameterSpec = pbeParameterSpec;
		this.encryptionScheme = encryptionScheme;
		this.keySize = keySize;
		this.encryptionParameters = encryptionParameters;
	}

	public PBEParameterSpec getPBEParameterSpec() {
		return pbeParameterSpec;
	}

	public String getEncryptionScheme() {
		return encryptionScheme;
	}

	public int getKeySize() {
		return keySize;
	}

	public AlgorithmParameters getEncryptionParameters() {
		return encryptionParameters;
	}
}
