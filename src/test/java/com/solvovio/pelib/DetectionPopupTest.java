package com.solvovio.pelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.model.DetectionResult;
import com.solvovio.pelib.ui.AlertDialogActivity;
import com.solvovio.pelib.ui.BlankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DetectionPopupTest {
    private PeLibPreferenceStore store;

    @Before
    public void setUp() throws Exception {
        PeLibTestSupport.resetSingletons();
        Context context = ApplicationProvider.getApplicationContext();
        store = PeLibPreferenceStore.getInstance(context);
        PeLibraryMain.getInstance(context);
    }

    private static DetectionResult result(String appId, String name) {
        return new DetectionResult.Builder().withAppId(appId).withAppName(name)
                .withInstalledTime(1_700_000_000_000L).withSeverity("high").build();
    }

    private static View row(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.detection_result);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    /** The popup lists each detected app under its category; whitelisting the last one closes it. */
    @Test
    public void popupListsDetectionsAndWhitelistingClosesIt() throws Exception {
        store.setDetectionResults(Map.of("P006", List.of(result("com.example.phish", "Phish"))));
        PeLibTestSupport.await(() -> PeLibTestSupport.results(store, "P006") != null);

        ActivityController<BlankActivity> controller = Robolectric.buildActivity(BlankActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View row = row(dialog);
        assertEquals("Phish", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals(controller.get().getString(R.string.phishing),
                ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_uninstall).getVisibility());

        row.findViewById(R.id.btn_whitelist_add).performClick();
        PeLibTestSupport.await(() -> controller.get().isFinishing());
        assertTrue(store.getWhitelistApps().contains("com.example.phish"));
    }

    /** Tapping uninstall on a detected app asks the system once to remove that app. */
    @Test
    public void uninstallAsksOnce() throws Exception {
        store.setDetectionResults(Map.of("P006", List.of(result("com.example.phish", "Phish"))));
        PeLibTestSupport.await(() -> PeLibTestSupport.results(store, "P006") != null);
        Robolectric.buildActivity(BlankActivity.class).setup();

        row(ShadowDialog.getLatestDialog()).findViewById(R.id.btn_uninstall).performClick();
        int asked = 0;
        for (Intent i; (i = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_DELETE.equals(i.getAction())) {
                assertEquals("package:com.example.phish", i.getDataString());
                asked++;
            }
        }
        assertEquals(1, asked);
    }

    /** A remote-control app offers only closing the app; confirming the exit question closes the host app. */
    @Test
    public void remoteControlRowQuitsTheApp() throws Exception {
        store.setDetectionResults(Map.of("P004", List.of(result("com.example.remote", "Remote"))));
        PeLibTestSupport.await(() -> PeLibTestSupport.results(store, "P004") != null);
        ActivityController<BlankActivity> controller = Robolectric.buildActivity(BlankActivity.class).setup();
        View row = row(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, row.findViewById(R.id.btn_uninstall).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_whitelist_add).getVisibility());

        row.findViewById(R.id.btn_close_app).performClick();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    /** The popup opens on nothing: with no detection left the activity closes at once. */
    @Test
    public void popupWithoutDetectionsCloses() {
        BlankActivity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    /** The host's information popup shows; tapping its confirm area closes it and the activity. */
    @Test
    public void infoPopupClosesOnConfirm() {
        AlertDialogActivity activity = Robolectric.buildActivity(AlertDialogActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.logo_layout).performClick();
        assertTrue(activity.isFinishing());
    }
}
