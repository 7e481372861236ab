package com.solvovio.pelib.api.v1;

/**
 * The v1 home API (the address getHomeApiAddress gives). PeLibraryMain and UserManager build it in initApis; the
 * library calls none of its requests.
 */
public interface PeLibApiV1 {
    String API_VERSION = "v1";
}
