package com.telrenor.lib.core.util;

import java.util.Collections;
import java.util.Set;

import com.telrenor.lib.core.exception.DSException;

/**
 * Library start and the check that the embedding app's package is licensed for the library. No
 * licence ships with this tree, so no package is licensed and isVerify refuses every package.
 */
public final class DSInitUtil {

    private static final Set<String> LICENSED_PACKAGES = Collections.emptySet();

    private static boolean initialized;

    private DSInitUtil() {
    }

    public static synchronized void init() throws DSException {
        initialized = true;
    }

    public static boolean isVerify(String packageName) {
        return initialized && LICENSED_PACKAGES.contains(packageName);
    }
}
