package dorlato.codeguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import dorlato.codeguard.agent.APKReceiver;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APKReceiverTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private String storedHash() {
        return context.getSharedPreferences("codeguard_agent", Context.MODE_PRIVATE).getString("odex_hash", null);
    }

    /** An update of the app itself stores the hash of its package; another app's install does not. */
    @Test
    public void ownPackageUpdateStoresThePackageHash() throws Exception {
        File apk = new File(context.getFilesDir(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("abc".getBytes("UTF-8"));
        }
        context.getApplicationInfo().sourceDir = apk.getPath();

        new APKReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:other.app")));
        assertNull(storedHash());

        new APKReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_REPLACED,
                Uri.parse("package:" + context.getPackageName())));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", storedHash());
    }
}
