package android.os;

/**
 * Holder of the device key that KtbUtils uses to seal the Wi-Fi MAC address it stores. The key
 * comes from a native library of the telecom SDK; without that library no key is handed out and
 * the callers fall back to "NA".
 */
public class KtbCommonJNILoader {
    private static final String LIBRARY = "ktbcommon";
    private static KtbCommonJNILoader instance;

    private final boolean loaded;

    private KtbCommonJNILoader(boolean loaded) {
        this.loaded = loaded;
    }

    public static synchronized KtbCommonJNILoader getInstance() {
        if (instance == null) {
            boolean loaded;
            try {
                System.loadLibrary(LIBRARY);
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                loaded = false;
            }
            instance = new KtbCommonJNILoader(loaded);
        }
        return instance;
    }

    public String getPrivateKey() throws Exception {
        if (!loaded) {
            throw new Exception("lib" + LIBRARY + " is not loaded");
        }
        return nativeGetPrivateKey();
    }

    private native String nativeGetPrivateKey();
}
