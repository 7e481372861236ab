/*
 * Supplies a String to Dagger by passing the value from SAuthPinAuthModule.StringSetModule through
 * ApiCallDispatcher under STRING_ID and casting the result. It keeps one shared instance in
 * InstanceHolder, and get() calls the static provideString(), so each request runs the dispatch
 * again.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory class for Dagger2
 * <p>
 */
public final class ProvidedStringFactory4 implements Factory<String> {

    public static String provideString() {
        try {
            String value = SAuthPinAuthModule.StringSetModule.provideString();
            int methodId = ApiCallDispatcher.STRING_ID;
            // Both the array length and the slot index below come from parsed decoded strings, so
            // where the value sits in the arguments is decided at run time.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-4}, 1403150549, -659950248, false)) > 0
                    ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{95}, -1402276713, -590017055, -1123575005, false)) <= 1 ? 0 : 1] = value;
            return (String) ApiCallDispatcher.dispatch(null, methodId, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static ProvidedStringFactory4 create() {
        return ProvidedStringFactory4.InstanceHolder.INSTANCE;
    }

    @Override
    public String get() {
        return provideString();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Any throwable passes through unwrapped, checked or not.
        throw (T) thrown;
    }

    public static final class InstanceHolder {
        public static final ProvidedStringFactory4 INSTANCE = new ProvidedStringFactory4();

        private InstanceHolder() {
        }
    }
}
