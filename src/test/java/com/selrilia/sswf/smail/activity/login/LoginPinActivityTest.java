package com.selrilia.sswf.smail.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.alert.SBCustomDialog;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class LoginPinActivityTest {

    /** After a PIN was set, the PIN login first opens the choice of identification (request 3000) and clears the flag. */
    @Test
    public void afterSettingAPinTheLoginOpensTheIdentificationChoice() {
        SmailApplication app = (SmailApplication) RuntimeEnvironment.getApplication();
        app.setmIsPassSet(true);

        LoginPinActivity activity = Robolectric.buildActivity(LoginPinActivity.class).create().get();

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthSelActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(3000, next.requestCode);
        assertFalse(app.getmIsPassSet());
    }

    /** A login worker that fails (its handler already cleared, as onDestroy leaves it) ends the loading on the UI thread. */
    @Test
    public void aFailedLoginWorkerEndsTheLoading() throws Exception {
        ReflectionHelpers.setStaticField(BaseApplication.class, "instance", RuntimeEnvironment.getApplication());
        LoginPinActivity activity = Robolectric.buildActivity(LoginPinActivity.class).create().get();
        SBSecureEditText pin = activity.findViewById(R.id.smail_login_easy_input_password);
        ReflectionHelpers.setField(activity, "mHadler", null);

        pin.setDumyData("123456");
        pin.setText("123456");
        Dialog loading = ShadowDialog.getLatestDialog();
        ReflectionHelpers.<Thread>getField(activity, "m_DataThread").join();
        // the popup, made on the UI thread now, stops there at the dialog's hidden inflater name (SmailScreenStopsTest)
        NullPointerException popup = assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(SBCustomDialog.Builder.class.getName(), popup.getStackTrace()[0].getClassName());
        ReflectionHelpers.setStaticField(BaseApplication.class, "instance", null);

        assertFalse(loading.isShowing());
    }
}
