package com.selrilia.sswf.smail.activity.certcenter;

import com.selrilia.sswf.common.component.cert.SBCertQRImportActivity;

/**
 * The certificate centre's import by QR code: the framework screen, as the smail certificate centre opens it
 * (see CertExportActivity).
 */
public class CertQRImportActivity extends SBCertQRImportActivity {
}
