/*
 * Stateless Dagger factory for a String, shared as one instance. get passes through to
 * provideString, which reads the string from
 * OtherLoginTypeViewModelModule.OtherLoginStringSetModule. It then returns whatever
 * CallDispatcher.dispatch yields for that string under the provision operation code.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedStringFactory2 implements Factory<String> {
    @Override
    public String get() {
        return provideString();
    }

    // Passes the module's string through the call dispatcher before handing it out.
    public static String provideString() {
        try {
            String value = OtherLoginTypeViewModelModule.OtherLoginStringSetModule.provideString();
            int op = CallDispatcher.provisionOp;
            // Both the array length and the slot written depend on decoded numbers. The length is
            // 1 if the first number parses above 0, and the slot is 0 if the second is 1 or less.
            // A slot outside the array throws ArrayIndexOutOfBoundsException through rethrow.
            Object[] args = new Object[Integer.parseInt(StringDecoder.revealString(-453707760, new byte[]{9}, 617946781, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.restoreString(849627412, 1648767874, -906138778, 1224558625, new byte[]{(byte) 236}, false)) <= 1 ? 0 : 1] = value;
            return (String) CallDispatcher.dispatch(null, op, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ProvidedStringFactory2 create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: class initialization creates INSTANCE once, on the first call to create, and
     * the JVM makes that single creation safe across threads.
     */
    public static final class InstanceHolder {
        public static final ProvidedStringFactory2 INSTANCE = new ProvidedStringFactory2();

        private InstanceHolder() {
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
        {
            throw (T)t;
        }
}
