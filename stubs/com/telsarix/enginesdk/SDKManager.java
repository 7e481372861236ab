// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
// The manager hands out engine objects whose work reports "no engine" (ERROR_NO_ENGINE).
package com.telsarix.enginesdk;

import android.content.Context;

import com.telsarix.enginesdk.exception.PatchRequiredException;

import org.json.JSONException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SDKManager {
    public static final int ENGINE_ANTIVIRUS = 1;
    public static final int ENGINE_ROOTCHECK = 2;
    public static final int ENGINE_UPDATER = 3;
    /** Result of every engine call: the native engines are not loaded. */
    public static final int ERROR_NO_ENGINE = -1;

    private static SDKManager instance;

    private final Context context;
    private final Map<Integer, Object> engines = new HashMap<>();

    private SDKManager(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context, String clientId)
            throws IOException, JSONException, InstantiationException, SDKVerify.IntegrityException,
            SDKVerify.InvalidDataException, PatchRequiredException {
        instance = new SDKManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized void initialize(Context context, String clientId, OptionElement option)
            throws IOException, JSONException, InstantiationException, SDKVerify.IntegrityException,
            SDKVerify.InvalidDataException, PatchRequiredException {
        initialize(context, clientId);
    }

    public static synchronized SDKManager getInstance() {
        return instance;
    }

    /** Restores the engines' files; 0 when done. */
    public static int restoreAll(Context context) {
        return 0;
    }

    public synchronized Object getEngine(int type)
            throws IOException, JSONException, InstantiationException, PatchRequiredException {
        Object engine = engines.get(type);
        if (engine == null) {
            switch (type) {
                case ENGINE_ANTIVIRUS: engine = new AntiVirus(); break;
                case ENGINE_ROOTCHECK: engine = new RootChecker(); break;
                case ENGINE_UPDATER: engine = new Updater(); break;
                default: throw new InstantiationException("unknown engine " + type);
            }
            engines.put(type, engine);
        }
        return engine;
    }

    /** Unloads every engine; 1 when the request is taken, the observer then gets 0. */
    public int unloadAll(TaskObserver observer) {
        engines.clear();
        if (observer != null) {
            observer.done(0);
        }
        return 1;
    }

    public Map<String, String> getVersionAll() {
        return new HashMap<>();
    }
}
