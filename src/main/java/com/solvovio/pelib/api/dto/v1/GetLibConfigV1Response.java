/*
 * Gson target with a single field, filled from the pe_library_app key of the response.
 */
package com.solvovio.pelib.api.dto.v1;

import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.PeLibraryAppMin;

public class GetLibConfigV1Response {

    @SerializedName("pe_library_app")
    private PeLibraryAppMin libConfig;

    @Override
    public String toString() {
        // Prints only the nested config's own toString, wrapped in the label
        // GetLibConfigResponseData.
        return "GetLibConfigResponseData{" +
                libConfig +
                '}';
    }
}
