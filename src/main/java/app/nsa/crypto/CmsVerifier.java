/*
 * Verifies a CMS signed-data blob given to the constructor and keeps the signer's certificate.
 * verify() parses the bytes with Bouncy Castle and reads the encapsulated content through. It then
 * finds the first signer's certificate among the embedded certificates, stores it in
 * signerCertificate and checks that signer's signature with it. Callers construct, call verify(),
 * then may read signerCertificate.
 */
package app.nsa.crypto;

import app.error.codes.ErrorCode;

import com.telrenor.lib.nsa.exception.NSAException;

import java.security.cert.X509Certificate;
import java.util.Iterator;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataParser;
import org.bouncycastle.cms.CMSTypedStream;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.DigestCalculatorProvider;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.Store;

public class CmsVerifier {
    public byte[] signedData;
    public X509Certificate signerCertificate;

    public CmsVerifier(byte[] signedData) {
        this.signedData = signedData;
    }

    public boolean verify() throws NSAException {
        CMSSignedData signedData;
        try {
            DigestCalculatorProvider digProvider = new JcaDigestCalculatorProviderBuilder().build();
            // The streaming parser computes content digests only as the content is read, so the
            // content must be drained before getSignerInfos(). Otherwise the signer's digests
            // cannot be checked.
            CMSSignedDataParser sp = new CMSSignedDataParser(digProvider, this.signedData);
            // For a detached signature there is no encapsulated content, so drain() fails and the
            // failure surfaces as NSAException.
            CMSTypedStream signedContent = sp.getSignedContent();
            signedContent.drain();
            signedData = new CMSSignedData(this.signedData);

            Store certStore = sp.getCertificates();
            SignerInformationStore signers = sp.getSignerInfos();
            Iterator<SignerInformation> iterator = signers.getSigners().iterator();
            // Only the first signer is checked; data with no signers falls through and returns
            // false.
            if (iterator.hasNext()) {
                SignerInformation signer = iterator.next();
                Iterator<X509CertificateHolder> certIterator = (Iterator<X509CertificateHolder>)
                        certStore.getMatches(signer.getSID()).iterator();

                // If no embedded certificate matches the signer ID, next() throws and the caller
                // gets NSAException instead of false.
                X509CertificateHolder cert = certIterator.next();
                JcaX509CertificateConverter x509CertificateConverter = new JcaX509CertificateConverter();
                // The certificate is kept before the signature check, so it stays set even when
                // verify() returns false.
                signerCertificate = x509CertificateConverter.getCertificate(cert);

                // signer_verify
                boolean signerVerified = signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert));
                if (!signerVerified) {
                    return false;
                }

                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Parse, certificate and crypto errors all map to ERROR_VALIFY_SIGN; false is returned
            // only for a bad signature or no signer.
            throw new  NSAException(ErrorCode.ERROR_VALIFY_SIGN);
        }
        return false;
    }

}
