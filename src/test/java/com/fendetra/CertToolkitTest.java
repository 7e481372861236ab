package com.fendetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import com.fendetra.android.core.CertToolkitMgr;
import com.fendetra.android.util.SystemAccess;

import org.fendetra.xmlprocesslibrary.XMLProcessLibrary;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

/** The business-certificate toolkit the tax-bill signing screen uses. */
@RunWith(RobolectricTestRunner.class)
public class CertToolkitTest {

    /**
     * The tax-bill screen registers the app with its toolkit key (SBConst.KOREA_ELEC_CERT_KEY, empty in the
     * tree). Making the toolkit loads the vendor's native transfer library, which is not here: the job stops
     * there, before the toolkit's licence check (which no key passes: no licence server).
     */
    @Test
    public void toolkitStopsAtItsNativeLibrary() throws Exception {
        try {
            CertToolkitMgr.SetAppInfo(ApplicationProvider.getApplicationContext(), "");
            fail("toolkit made without its native library");
        } catch (LinkageError expected) {
        }
    }

    /** Tax XML is canonicalized (C14N) before it is hashed. */
    @Test
    public void taxXmlIsCanonicalized() {
        assertEquals("<a b=\"1\" c=\"2\"><x></x></a>", new XMLProcessLibrary().XMLC14N("<a c='2'  b='1'><x/></a>"));
    }

    /** Text already decoded is canonicalized as it stands, whatever encoding its XML declaration names. */
    @Test
    public void taxXmlDeclaringEucKrKeepsItsText() {
        assertEquals("<a>\uD55C\uAE00</a>",
                new XMLProcessLibrary().XMLC14N("<?xml version=\"1.0\" encoding=\"EUC-KR\"?><a>\uD55C\uAE00</a>"));
    }

    /** An empty, self-closing exchanged-document element is removed like a full one. */
    @Test
    public void selfClosingExchangedDocumentIsRemoved() throws Exception {
        assertEquals("<Name>1</Name>",
                new XMLProcessLibrary().getXpathData("<TaxInvoice><ExchangedDocument/><Name>1</Name></TaxInvoice>"));
    }

    /** A command that writes more than a pipe holds, on stdout and on stderr, ends and its whole stdout comes back. */
    @Test(timeout = 20000)
    public void commandWithLargeOutputIsReadWhole() throws Exception {
        File script = File.createTempFile("big", ".sh");
        try (FileWriter w = new FileWriter(script)) {
            w.write("#!/bin/sh\nhead -c 200000 /dev/zero >&2\nhead -c 200000 /dev/zero\n");
        }
        script.setExecutable(true);
        assertEquals(200000, SystemAccess.runSystemCommand(script.getPath()).length);
        script.delete();
    }
}
