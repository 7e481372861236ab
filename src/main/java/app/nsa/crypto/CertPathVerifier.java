/*
 * Checks that a target certificate chains to one of two given certificates, treating both as trust
 * anchors and also offering both as path-building material. A PKIX path is built and then
 * validated with the BouncyCastle provider, which must already be registered under the name "BC".
 * The method returns true when validation yields a trust anchor, and any failure becomes an
 * NSAException.
 */
package app.nsa.crypto;

import com.telrenor.lib.nsa.exception.NSAException;

import app.error.codes.ErrorCode;

import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathValidator;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXCertPathBuilderResult;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Set;

/**
 * 두 인증서를 신뢰 앵커로 두고 대상 인증서의 인증 경로를 구성/검증한다.
 */
public class CertPathVerifier {
    public static boolean verifyChain(X509Certificate anchor, X509Certificate intermediate, X509Certificate targetCert) throws NSAException {
        try {
            Set<X509Certificate> validCerts = new HashSet<>();
            validCerts.add(anchor);
            validCerts.add(intermediate);

            X509CertSelector selector = new X509CertSelector();
            selector.setCertificate(targetCert);

            // Both certificates become anchors, so a target signed directly by either one passes,
            // and the intermediate does not need to chain to the other.
            Set<TrustAnchor> anchorSet = new HashSet<>();
            for(X509Certificate validCert : validCerts) {
                anchorSet.add(new TrustAnchor(validCert, null));
            }

            PKIXBuilderParameters params = new PKIXBuilderParameters(anchorSet, selector);
            params.setRevocationEnabled(false); //OCSP Off

            CertStore certStore = CertStore.getInstance("Collection", new CollectionCertStoreParameters(validCerts));
            params.addCertStore(certStore);

            CertPathBuilder builder = CertPathBuilder.getInstance("PKIX", "BC");
            PKIXCertPathBuilderResult result = (PKIXCertPathBuilderResult) builder.build(params);

            CertPathValidator validator = CertPathValidator.getInstance("PKIX", "BC");
            // Validation reuses the builder parameters, so the same anchors and the disabled
            // revocation setting apply to both steps.
            PKIXCertPathValidatorResult validatorResult = (PKIXCertPathValidatorResult) validator.validate(result.getCertPath(), params);

            return validatorResult != null
                    && validatorResult.getTrustAnchor() != null
                    && validatorResult.getTrustAnchor().getTrustedCert() != null;
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught; errors of any kind, including a missing "BC"
        // provider, surface as ERROR_VALIFY_PATH.
        throw new NSAException(ErrorCode.ERROR_VALIFY_PATH);
    }
}
