package com.solvovio.pelib.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvovio.pelib.api.dto.ReValidateResultResponse;

/**
 * The one Gson of the REST clients. It reads a revalidation result through ReValidateResultTypeAdapter.
 */
public class GsonProvider {
    private static volatile Gson INSTANCE;

    public static Gson getInstance() {
        if (INSTANCE == null) {
            synchronized (GsonProvider.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GsonBuilder()
                            .registerTypeAdapter(ReValidateResultResponse.class, new ReValidateResultTypeAdapter())
                            .create();
                }
            }
        }
        return INSTANCE;
    }
}
