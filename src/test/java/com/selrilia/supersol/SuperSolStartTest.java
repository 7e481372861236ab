package com.selrilia.supersol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import com.selrilia.supersol.presentation.ui.intro.Hilt_IntroActivity;
import com.selrilia.supersol.presentation.ui.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


/**
 * The super app's start: SuperSolApp.onCreate, then the launcher IntroActivity. SuperSolApp (the application
 * of src/main/AndroidManifest.xml) is final, so the test makes it as the system does (constructor, attach to the
 * context) and runs its onCreate, so that where it stops can be seen.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperSolStartTest {

    @Test
    public void startStopsOnTheHiddenNumberOfTheInjection() {
        SuperSolApp app = new SuperSolApp();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));

        NumberFormatException stop = assertThrows(NumberFormatException.class, app::onCreate);

        System.out.println("SuperSolApp.onCreate stopped: " + stop + " in " + frameOf(stop, Hilt_SuperSolApp.class));
        assertEquals("hiltInternalInject", frameOf(stop, Hilt_SuperSolApp.class));
    }

    /** The launcher on the plain test application (the real one stops above): its Hilt base's inject parses a hidden number. */
    @Test
    public void introActivityStopsOnAHiddenNumber() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(IntroActivity.class).create());

        System.out.println("IntroActivity stopped: " + stop + " in Hilt_IntroActivity." + frameOf(stop, Hilt_IntroActivity.class));
        assertEquals("inject", frameOf(stop, Hilt_IntroActivity.class));
    }

    private static String frameOf(Throwable t, Class<?> type) {
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().equals(type.getName())) return e.getMethodName();
        }
        return null;
    }
}
