package com.selrilia.sswf.common.component.cert.usim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.DeadObjectException;
import android.telephony.TelephonyManager;

import com.dalleria.service.IRemoteInterface;
import com.melvivio.nfilter.util.NFAESEncryptor;
import com.selrilia.sswf.core.data.DataSet;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The USIM certificate manager of the carrier token app (com.dalleria: Raon_Usim_Api over the token app's
 * IRemoteInterface), as USIMCertLoader makes and starts it for the smail program.
 */
@RunWith(RobolectricTestRunner.class)
public class USIMRaonCertManagerTest {

    private Application app;
    private USIMRaonCertManager manager;
    private final List<Boolean> loaded = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, "android.permission.READ_PHONE_NUMBERS");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator("45006");
        shadowOf(tm).setLine1Number("+821012345678");
        shadowOf(tm).setSimSerialNumber("8982060000000000001");
        manager = new USIMRaonCertManager(app);
        manager.setOnUSIMLoadingListener((m, complete) -> loaded.add(complete));
    }

    private void installTokenApp() {
        PackageInfo token = new PackageInfo();
        token.packageName = "com.lguplus.mobiletoken";
        shadowOf(app.getPackageManager()).installPackage(token);
    }

    @Test
    public void uiccIdIsTheTokenDerivedFromTheSimSerial() throws Exception {
        installTokenApp();
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest("8982060000000000001".getBytes());

        assertEquals(Base64.getEncoder().encodeToString(sha1).substring(0, 16), manager.getUICCID());
    }

    @Test
    public void withoutTheTokenAppNothingBindsAndTheServiceIsNotInstalled() {
        manager.startService();

        assertEquals(List.of(false), loaded);
        assertFalse(manager.isBind());
        assertEquals(1001, manager.isServiceInstalled().getResultCode());
    }

    /** The token app's service action is a hidden string: the bind gets no IRemoteInterface, so checks stop at 1015. */
    @Test
    public void boundWithoutTheRemoteInterfaceTheChecksStop() {
        installTokenApp();
        manager.startService();
        ShadowLooper.idleMainLooper();

        assertTrue(manager.isBind());
        assertEquals(List.of(true), loaded);
        assertEquals(1015, manager.unifiedVerification().getResultCode());
    }

    /** The token app's service dies during the checks: reported as the interface failing (1015), not as an error. */
    @Test
    public void aRemoteFailureInTheChecksIsReportedAsTheInterfaceFailing() {
        installTokenApp();
        Binder binder = new Binder();
        IRemoteInterface dead = (IRemoteInterface) Proxy.newProxyInstance(IRemoteInterface.class.getClassLoader(),
                new Class<?>[] {IRemoteInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) return binder;
                    throw new DeadObjectException();
                });
        binder.attachInterface(dead, "com.dalleria.service.IRemoteInterface");
        manager.onServiceConnected(null, binder);

        assertEquals(1015, manager.unifiedVerification().getResultCode());
    }

    /**
     * The loader's password check for a manager class it has not loaded answers 1004 (manager not loaded). The
     * parameters' keys and the AES key's signature are hidden strings, which read as "".
     */
    @Test
    public void passwordCheckForAManagerNotLoadedAnswersNotLoaded() throws Exception {
        USIMCertLoader.setPublicKey("0123456789".repeat(8));
        NFAESEncryptor aes = NFAESEncryptor.getInstance();
        DataSet params = new DataSet();
        params.addData("", "0");

        USIMResult result = USIMCertLoader.verifyPassword(params,
                aes.encrypt(aes.getAESKey("", USIMCertLoader.getPublicKey()), "12345678".getBytes()));

        assertEquals(1004, result.getResultCode());
    }

    /** A certificate without a key-usage extension (a self-signed localhost one) lists no key usage. */
    @Test
    public void aCertificateWithoutKeyUsageListsNone() throws Exception {
        String encoded = "MIIBfjCCASOgAwIBAgIUUml5L8YJMxgCJEBLbANxi4TacN4wCgYIKoZIzj0EAwIw"
                + "FDESMBAGA1UEAwwJbG9jYWxob3N0MB4XDTI2MTIxNTE0MDkwNloXDTM2MTIxMjE0"
                + "MDkwNlowFDESMBAGA1UEAwwJbG9jYWxob3N0MFkwEwYHKoZIzj0CAQYIKoZIzj0D"
                + "AQcDQgAE/mBF/U+k7D8AxsqmzUmybapfxIUyFcWXFbvYxBlV7zqfqzpvjqVB5tck"
                + "NP6OgoJOPdCHb0fU863lEL97vBU20aNTMFEwHQYDVR0OBBYEFFQPvqFtgBChsQA5"
                + "3lgRvSgOrrfqMB8GA1UdIwQYMBaAFFQPvqFtgBChsQA53lgRvSgOrrfqMA8GA1Ud"
                + "EwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSQAwRgIhAMpKVOS0ittx/seOcaL+vy6B"
                + "vU33j5ObdxPvxgv1e9aUAiEAhTLIKV2ork54heKi83a9KLkoW1wBUXA4FK/bAJqQ"
                + "fYQ=";
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(encoded)));

        assertEquals("", manager.getKeyUsage(cert));
    }
}
