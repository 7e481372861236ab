package com.solvovio.pelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.solvovio.pelib.service.PeJobService;
import com.solvovio.pelib.service.PeLibService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeJobServiceTest {

    /** The scheduled job (PeLibraryMain.initializeService) brings the detection service up while the app is in front. */
    @Test
    public void jobStartsTheDetectionService() throws Exception {
        PeLibTestSupport.resetSingletons();
        PeJobService job = Robolectric.buildService(PeJobService.class).create().get();

        assertFalse(job.onStartJob(null));
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(PeLibService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
