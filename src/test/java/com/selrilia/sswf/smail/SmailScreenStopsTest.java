package com.selrilia.sswf.smail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;

import com.selrilia.shared_platform.SHSPProperty;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.databinding.ActivityPcPaymentBindingImpl;
import com.selrilia.shared_platform.presentation.payment.PcPaymentActivity;
import com.selrilia.shared_platform.presentation.payment.PcPaymentContract;
import com.selrilia.sswf.common.component.alert.SBCustomDialog;
import com.selrilia.sswf.common.component.cert.SBCertExportActivity;
import com.selrilia.sswf.common.component.cert.SBCertExportCertNoActivity;
import com.selrilia.sswf.common.component.cert.SBCertExportPwdActivity;
import com.selrilia.sswf.common.component.login.SBLoginActivity;
import com.selrilia.sswf.smail.activity.Identification.AuthDeviceActivity;
import com.selrilia.sswf.smail.activity.Identification.AuthIdActivity;
import com.selrilia.sswf.smail.activity.login.LoginIdActivity;
import com.selrilia.sswf.smail.activity.registerService.RegAgreeActivity;
import com.selrilia.sswf.smail.common.login.SBCertLoginActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Where the screens of the smail program stop when started from their own intent, family by family (README "Where
 * the screens stop"). RootActivity's stop is in SmailStartTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SmailScreenStopsTest {

    private static String stopOf(Class<? extends Activity> screen) {
        Throwable stop = assertThrows(screen.getName(), Throwable.class,
                () -> Robolectric.buildActivity(screen).setup());
        for (StackTraceElement e : stop.getStackTrace()) {
            String c = e.getClassName();
            if (c.startsWith("com.selrilia.") && !c.equals(screen.getName())) {
                return stop.getClass().getSimpleName() + " " + c.substring(c.lastIndexOf('.') + 1) + "." + e.getMethodName();
            }
        }
        return stop.toString();
    }

    /** Screens that open with an alert: the dialog's layout inflater is asked for by a hidden service name. */
    @Test
    public void screensShowingAnAlertStopAtTheDialogsHiddenInflaterName() {
        List<Class<? extends Activity>> family = Arrays.asList(LoginIdActivity.class, AuthIdActivity.class,
                AuthDeviceActivity.class, RegAgreeActivity.class, SBLoginActivity.class);
        for (Class<? extends Activity> screen : family) {
            String stop = stopOf(screen);
            assertEquals(screen.getName(), "NullPointerException " + SBCustomDialog.class.getSimpleName() + "$Builder",
                    stop.substring(0, stop.lastIndexOf('.')));
        }
    }

    /** Certificate screens name their layout through ResourceUtil with a hidden name: no such layout. */
    @Test
    public void certificateScreensStopAtTheirHiddenLayoutName() {
        List<Class<? extends Activity>> family = Arrays.asList(SBCertExportActivity.class,
                SBCertExportCertNoActivity.class, SBCertExportPwdActivity.class, SBCertLoginActivity.class);
        for (Class<? extends Activity> screen : family) {
            assertThrows(screen.getName(), Resources.NotFoundException.class,
                    () -> Robolectric.buildActivity(screen).create());
        }
    }

    /**
     * The shared platform's PC-payment screen (SHPSchemeCardPay's PcPaymentContract) gets shared_platform's binding of
     * activity_pc_payment from the smail program's binder mapper, and its initView sets the close button's listener.
     */
    @Test
    public void sharedPlatformsPcPaymentOpensOnItsOwnBinding() throws Exception {
        SHSharedPlatform.instance().initialize(RuntimeEnvironment.getApplication(), new SHSPProperty());
        PcPaymentActivity screen = Robolectric.buildActivity(PcPaymentActivity.class,
                new PcPaymentContract().createIntent(RuntimeEnvironment.getApplication(), Unit.INSTANCE)).setup().get();
        assertEquals(ActivityPcPaymentBindingImpl.class, screen.getViewDataBinding().getClass());
        assertTrue(screen.getViewDataBinding().ibClose.hasOnClickListeners());
    }
}
