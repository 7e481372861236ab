/*
 * Dagger factory for a String: it takes the value from SAuthPinRegistrationModule.StringSetModule,
 * passes it through ApiCallDispatcher.dispatch with STRING_CALL, and returns the result cast to
 * String. One shared instance comes from the HolderA class.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringProviderA implements Factory<String> {

    public static final class HolderA {
        /**
         * Created when HolderA is first initialized, on the first create() call, and the JVM runs
         * that initialization only once.
         */
        public static final StringProviderA INSTANCE = new StringProviderA();

        private HolderA() {
        }
    }

    public static StringProviderA create() {
        return HolderA.INSTANCE;
    }

    public static String provideString() {
        try {
            String value = SAuthPinRegistrationModule.StringSetModule.provideString();
            int callId = ApiCallDispatcher.STRING_CALL;
            // Decoded values give the argument array's size and the slot of the value.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1276432293, new byte[]{-86}, 438338221, -506019279, false), 10) > 0 ? 1 : 0];
            // If size and slot disagree, as with an empty array or slot 1, the store throws
            // ArrayIndexOutOfBoundsException, which the catch rethrows.
            args[Integer.parseInt(StringDecoder.decode(1640637989, new byte[]{94}, -693426523, false), 10) <= 1 ? 0 : 1] = value;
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
