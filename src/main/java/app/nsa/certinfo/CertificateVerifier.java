/*
 * Verifies a hex-encoded CMS signature and checks that the signer's certificate chains to the root
 * and CA certificates held in the embedded key store.
 */
package app.nsa.certinfo;

import app.nsa.crypto.CertPathVerifier;
import app.nsa.crypto.CmsVerifier;

import com.telrenor.lib.core.util.DSHexUtil;

import java.security.cert.X509Certificate;

/**
 * 인증서(전자서명 포함) 검증 클래스
 */
public class CertificateVerifier {
	
	public static boolean verifySignedHex(String certHex) {
		try {
			byte [] certBytes = DSHexUtil.hexStrToByteArr(certHex);
			// 서명 검증
			CmsVerifier certVerify = new CmsVerifier(certBytes);
			boolean verified = certVerify.verify();
			// 서명자 인증서 인증경로 검증
			CertificateIssuer ci = new CertificateIssuer();
		    // A new CertificateIssuer decodes the embedded store again on every call.
		    X509Certificate rootCertificate = ci.getCertificate2(CertificateIssuer.rootAlias);
		    X509Certificate intercaCertificate = ci.getCertificate2(CertificateIssuer.caAlias);
		    // The chain check runs even after a failed signature check. The result is true only if
		    // both checks pass.
		    boolean chainChecked = CertPathVerifier.verifyChain(rootCertificate, intercaCertificate, certVerify.signerCertificate);
		    return verified && chainChecked;
		} catch(Exception e) {
			return false;
		}
	}
    
}
