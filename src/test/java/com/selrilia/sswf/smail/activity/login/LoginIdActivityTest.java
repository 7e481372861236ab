package com.selrilia.sswf.smail.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.alert.SBCustomDialog;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailStartTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class LoginIdActivityTest {

    /** A login request that can't be built (the SP info lacks a field) is reported on the UI thread, loading bar closed. */
    @Test
    public void aLoginRequestThatCantBeBuiltEndsTheLoading() throws Exception {
        ((SmailApplication) RuntimeEnvironment.getApplication()).setSpInfo(new JSONObject());
        LoginIdActivity activity = Robolectric.buildActivity(LoginIdActivity.class).create().get();
        ((EditText) activity.findViewById(R.id.smail_login_idpw_input_id)).setText("user01");
        SBSecureEditText password = activity.findViewById(R.id.smail_login_idpw_input_password);
        password.setDumyData("abcdef");
        password.setText("abcdef");

        ReflectionHelpers.<SBSecureEditText.OnSecureEditTextListener>getField(password, "onCompleteListener")
                .onCompleteButtonTouch();
        Dialog loading = ShadowDialog.getLatestDialog();
        ReflectionHelpers.<Thread>getField(activity, "m_DataThread").join();
        // the popup, made on the UI thread now, stops there at the dialog's hidden inflater name (SmailScreenStopsTest)
        NullPointerException popup = assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(SBCustomDialog.Builder.class.getName(), popup.getStackTrace()[0].getClassName());

        assertFalse(loading.isShowing());
    }
}
