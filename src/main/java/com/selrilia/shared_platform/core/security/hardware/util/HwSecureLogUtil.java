/*
 * Offers one static method, fine, taking a message string and returning nothing.
 */
package com.selrilia.shared_platform.core.security.hardware.util;

public class HwSecureLogUtil {
    public static void fine(String message) {
    }
}
