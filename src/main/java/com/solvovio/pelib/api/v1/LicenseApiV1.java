package com.solvovio.pelib.api.v1;

/**
 * The v1 license API. PeLibraryMain builds it in initApiService; the library verifies through LicenseApiV2.
 */
public interface LicenseApiV1 {
    String API_VERSION = "v1";
}
