/*
 * Dagger factory for a String: it takes the value from ViewModelModules.StringSetModule, passes it
 * through ApiCallDispatcher.dispatch with STRING_CALL, and returns the result cast to String. One
 * shared instance comes from the HolderC class.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringProviderC implements Factory<String> {

    public static final class HolderC {
        /**
         * Created when HolderC is first initialized, on the first create() call, and the JVM runs
         * that initialization only once.
         */
        public static final StringProviderC INSTANCE = new StringProviderC();

        private HolderC() {
        }
    }

    public static StringProviderC create() {
        return HolderC.INSTANCE;
    }

    public static String provideString() {
        try {
            String value = ViewModelModules.StringSetModule.provideString();
            int callId = ApiCallDispatcher.STRING_CALL;
            // Decoded values give the argument array's size and the slot of the value.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-2075977985, 88875471, new byte[]{125}, false), 10) > 0 ? 1 : 0];
            // If size and slot disagree, as with an empty array or slot 1, the store throws
            // ArrayIndexOutOfBoundsException, which the catch rethrows.
            args[Integer.parseInt(StringDecoder.decode(-940913488, new byte[]{-49}, -1393461770, 153806554, false), 10) <= 1 ? 0 : 1] = value;
            return (String) ApiCallDispatcher.dispatch(null, callId, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideString();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
