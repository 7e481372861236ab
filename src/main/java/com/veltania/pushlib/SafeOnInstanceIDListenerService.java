/*
 * On each Firebase token refresh, gets the current instance ID token, logs it and stores it in the
 * app-private file `regId.dat`.
 */
package com.veltania.pushlib;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.FileOutputStream;
import java.io.IOException;

public class SafeOnInstanceIDListenerService extends FirebaseInstanceIdService {

    private static final String TAG = SafeOnInstanceIDListenerService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {

        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        SafeOnLog.d(TAG, "Refreshed token: " + refreshedToken);

        // A null token skips the write, so any previously saved token stays in the file.
        if (refreshedToken != null) {
            //Device Token File Save
            try {
                // MODE_PRIVATE overwrites the file, so it holds only the latest token; write
                // failures are only logged.
                FileOutputStream fos = openFileOutput("regId.dat", Context.MODE_PRIVATE);
                fos.write(refreshedToken.getBytes());
                fos.close();
            } catch (IOException e) {
                SafeOnLog.d(TAG, e.getMessage());
            }

        }
    }
}
