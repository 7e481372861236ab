/*
 * Returns a fixed license-service base URL, stored in a static field on the first call.
 */
package com.solvovio.pelib.api;

public class LicenseBaseUrlProvider {
    private static String BASE_URL;

    public static String getBaseUrl() {
        if(BASE_URL == null) {
            BASE_URL = "https://license.service.example/v1/";
        }

        return BASE_URL;
    }
}
