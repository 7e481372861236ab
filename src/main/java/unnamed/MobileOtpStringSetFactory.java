/*
 * Supplies a String to Dagger. The value from MobileOtpModule.StringSetModule is passed through
 * ApiCallDispatcher under provideStringId, and the dispatched result, cast to String, is returned.
 * A single shared factory instance comes from the nested holder.
 */
package unnamed;

import dagger.internal.Factory;

public final class MobileOtpStringSetFactory implements Factory<String> {
    @Override
    public String get() {
        return provideString();
    }

    public static String provideString() {
        try {
            String value = MobileOtpModule.StringSetModule.provideString();
            int id = ApiCallDispatcher.provideStringId;
            // Argument array size and slot come from decoded values.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeWide(-449251147, 970568985, new byte[] {-4}, 747993005, -486822722, false)) > 0 ? 1 : 0];
            // Both the array length above and this slot index are 0 or 1, chosen by comparing
            // parsed values, so the index must fall inside the array that was just created.
            args[Integer.parseInt(StringDecoder.decodeIndex(1214432423, 2030218564, new byte[] {-26}, false)) <= 1 ? 0 : 1] = value;
            // The result must be a String, or the cast throws ClassCastException, which rethrow
            // passes on.
            return (String) ApiCallDispatcher.dispatch(null, id, args);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static MobileOtpStringSetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The JVM creates INSTANCE when the holder is first used, which is the first create() call,
     * and every later call returns that same object.
     */
    public static final class InstanceHolder {
        public static final MobileOtpStringSetFactory INSTANCE = new MobileOtpStringSetFactory();

        private InstanceHolder() {}
    }
}
