package com.selrilia.deviceutil.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class TeeUtil {
    /**
     * Storage of the device's protected zone (TEE). The hardware is not rebuilt: a plain stand-in
     * keeps the data in a private file of the app, under the given folder.
     */
    private final File zone;

    public TeeUtil(Context context, String folder) {
        this.zone = new File(new File(context.getFilesDir(), folder == null ? "" : folder), "hardware_zone");
    }

    public void setDataHardwareZone(String data) throws IOException {
        zone.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(zone)) {
            out.write(data.getBytes("UTF-8"));
        }
    }

    public boolean removeDataHardwareZone() {
        return !zone.exists() || zone.delete();
    }

    public byte[] getDataHardwaraZone() throws IOException {
        return Files.readAllBytes(zone.toPath());
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
