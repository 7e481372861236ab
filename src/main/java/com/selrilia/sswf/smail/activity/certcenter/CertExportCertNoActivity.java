package com.selrilia.sswf.smail.activity.certcenter;

import com.selrilia.sswf.common.component.cert.SBCertExportCertNoActivity;

/**
 * The certificate centre's export step that shows the transfer number: the framework screen, as the smail
 * certificate centre opens it (see CertExportPwdActivity).
 */
public class CertExportCertNoActivity extends SBCertExportCertNoActivity {
}
