/*
 * Dagger factory for a String: it takes the value from IdCardViewModelModule.StringSetModule,
 * passes it through ApiCallDispatcher.dispatch with STRING_CALL, and returns the result cast to
 * String. One shared instance comes from the HolderB class.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringProviderB implements Factory<String> {

    public static final class HolderB {
        /**
         * Created when HolderB is first initialized, on the first create() call, and the JVM runs
         * that initialization only once.
         */
        public static final StringProviderB INSTANCE = new StringProviderB();

        private HolderB() {
        }
    }

    public static StringProviderB create() {
        return HolderB.INSTANCE;
    }

    public static String provideString() {
        try {
            String value = IdCardViewModelModule.StringSetModule.provideString();
            int callId = ApiCallDispatcher.STRING_CALL;
            // Decoded values give the argument array's size and the slot of the value.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-614558824, 1162549187, new byte[]{88}, 1434746875, 532688028, false), 10) > 0 ? 1 : 0];
            // If size and slot disagree, as with an empty array or slot 1, the store throws
            // ArrayIndexOutOfBoundsException, which the catch rethrows.
            args[Integer.parseInt(StringDecoder.decode(new byte[]{98}, -1921236924, -882786987, false), 10) <= 1 ? 0 : 1] = value;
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
