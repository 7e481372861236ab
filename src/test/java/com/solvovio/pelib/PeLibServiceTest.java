package com.solvovio.pelib;

import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.startup.InitializationProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.service.PeLibService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PeLibServiceTest {
    private Context context;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        PeLibTestSupport.resetSingletons();
        // the program's start-up provider (manifest) sets up WorkManager; Robolectric creates no provider itself
        Robolectric.setupContentProvider(InitializationProvider.class, "com.selrilia.supersol.androidx-startup");
        context = ApplicationProvider.getApplicationContext();
        PeLibPreferenceStore store = PeLibPreferenceStore.getInstance(context);
        store.setPelibEnabled(true);
        store.setPelibActive(true);
        PeLibTestSupport.await(() -> store.isPelibEnabled() && store.isPelibActive());
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                events.add(intent.getStringExtra("eventName") + ":" + intent.getStringExtra("package"));
            }
        }, new IntentFilter("pe-event"));
    }

    /** While the service runs, app installs (through the collection worker) and removals reach the detection events. */
    @Test
    public void packageChangesBecomeDetectionEvents() throws Exception {
        Robolectric.buildService(PeLibService.class).create();

        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        PeLibTestSupport.await(() -> events.contains("package_removed:com.example.gone"));

        PeLibTestSupport.installUserApp("com.example.new");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")));
        PeLibTestSupport.await(() -> events.contains("package_added:com.example.new"));
        assertTrue(events.size() >= 2);
    }
}
