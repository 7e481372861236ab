package com.selrilia.shared_platform.view.allplus.camera;

import java.util.HashMap;
import java.util.UUID;

/**
 * Hands data too large for an intent (camera images) from one screen to the next: the sender puts
 * it and passes the key, the receiver pops it once.
 */
public class SHSPDataHolder {
    private static final SHSPDataHolder INSTANCE = new SHSPDataHolder();
    private final HashMap<String, Object> holder = new HashMap<>();

    public static SHSPDataHolder instance() {
        return INSTANCE;
    }

    public synchronized String putDataHolder(Object data) {
        String key = UUID.randomUUID().toString();
        holder.put(key, data);
        return key;
    }

    public synchronized Object popDataHolder(String key) {
        return holder.remove(key);
    }
}
