package com.solvovio.pelib.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solvovio.pelib.PeLibraryMain;

/**
 * Forwards each incoming push message and each new registration token to the PeLibraryMain
 * singleton obtained with the application context.
 */
public class PeBaseFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        PeLibraryMain peMain = PeLibraryMain.getInstance(getApplicationContext());
        peMain.onMessageReceived(remoteMessage);
    }
    @Override
    public void onNewToken(String token) {
        PeLibraryMain peMain = PeLibraryMain.getInstance(getApplicationContext());
        peMain.onNewToken(token);
    }

}
