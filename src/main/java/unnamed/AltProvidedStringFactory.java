/*
 * Supplies a String to the Dagger graph: the element from BindingModules.StringSetModule is placed
 * in an argument array and passed to ApiCallDispatcher under STRING_ID, and whatever that call
 * returns is cast to String. One shared instance lives in InstanceHolder, and get() calls the
 * static provideString(), so every request repeats the dispatch.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory class for Dagger2
 * <p>
 */
public final class AltProvidedStringFactory implements Factory<String> {

    public static String provideString() {
        try {
            String value = BindingModules.StringSetModule.provideStringElement();
            int methodId = ApiCallDispatcher.STRING_ID;
            // The array size and the slot written next both come from parsing decoded strings, so
            // the value's position in the dispatcher arguments is fixed at run time.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1695181394, -738227789, new byte[]{-62},
                    -1416081601, -1264362184, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(-2113222998, new byte[]{-113}, 571935621, false)) <= 1 ? 0 : 1] = value;
            return (String) ApiCallDispatcher.dispatch(null, methodId, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static AltProvidedStringFactory create() {
        return AltProvidedStringFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public String get() {
        return provideString();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged.
        throw (T) thrown;
    }

    public static final class InstanceHolder {
        public static final AltProvidedStringFactory INSTANCE = new AltProvidedStringFactory();

        private InstanceHolder() {
        }
    }
}
