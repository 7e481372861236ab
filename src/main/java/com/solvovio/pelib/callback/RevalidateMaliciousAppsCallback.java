package com.solvovio.pelib.callback;

import com.solvovio.pelib.api.dto.v2.ValidateDetectedAppRequest;

import java.util.List;
import java.util.Map;

/**
 * Interface for revalidate malicious apps callback.
 */
public interface RevalidateMaliciousAppsCallback {
    /**
     * @param appsResult lists of detected app requests, keyed by string
     */
    void result(Map<String, List<ValidateDetectedAppRequest>> appsResult);

}
