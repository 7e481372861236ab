package com.solvovio.pelib.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Built-in values of the library. The label and style maps start empty and are filled with the partner's messages
 * and themes (PeLibPreferenceStore.loadMessages, loadThemes).
 */
public class UiConstants {
    /**
     * Packages of the Appium UI automation server, which drives an app from outside like a remote control.
     */
    public static final List<String> appiumServerPackages = Arrays.asList(
            "io.appium.uiautomator2.server",
            "io.appium.uiautomator2.server.test");

    public static final HashMap<String, String> localizedLabels = new HashMap<>();

    public static final HashMap<String, String> uiStyleValues = new HashMap<>();
}
