package com.lordara.provider.crypto.cipher;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

/**
 * The parameters of SEED in a chaining mode: its IV, encoded as an OCTET STRING.
 */
public class SEEDParameters extends AlgorithmParametersSpi {
	private byte[] iv;

	@Override
	protected void engineInit(AlgorithmParameterSpec spec) throws InvalidParameterSpecException {
		if (!(spec instanceof IvParameterSpec)) {
			throw new InvalidParameterSpecException("IvParameterSpec expected");
		}
		iv = ((IvParameterSpec) spec).getIV();
	}

	@Override
	protected void engineInit(byte[] params) throws IOException {
		iv = ASN1OctetString.getInstance(params).getOctets();
	}

	@Override
	protected void engineInit(byte[] params, String format) throws IOException {
		engineInit(params);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected <T extends AlgorithmParameterSpec> T engineGetParameterSpec(Class<T> spec) throws InvalidParameterSpecException {
		if (iv == null || !spec.isAssignableFrom(IvParameterSpec.class)) {
			throw new InvalidParameterSpecException("no IV");
		}
		return (T) new IvParameterSpec(iv);
	}

	@Override
	protected byte[] engineGetEncoded() throws IOException {
		return new DEROctetString(iv).getEncoded();
	}

	@Override
	protected byte[] engineGetEncoded(String format) throws IOException {
		return engineGetEncoded();
	}

	@Override
	protected String engineToString() {
		return "SEED Parameters";
	}
}
