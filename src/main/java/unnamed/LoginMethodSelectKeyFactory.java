/*
 * Supplies a String binding. provideString reads a key from LoginMethodSelectKeyModule, passes it
 * to ApiCallDispatcher with the STRING_CALL code, and returns the result cast to String.
 * getInstance returns one shared factory, created when InstanceHolder is first accessed. get
 * delegates to the static method.
 */
package unnamed;

import dagger.internal.Factory;

public final class LoginMethodSelectKeyFactory implements Factory<String> {
    public static String provideString() {
        try {
            String key = LoginMethodSelectKeyModules.LoginMethodSelectKeyModule.provideLoginMethodSelectKey();
            int i = ApiCallDispatcher.STRING_CALL;
            // The array length is 1 only when the decoded number is positive, and 0 otherwise. The
            // next line writes the key to slot 0 when its own decoded number is at most 1, and to
            // slot 1 otherwise.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{7}, 212864200, 942218603,
                    -1055580425, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeWithFourKeys(new byte[]{-24}, -443342985, -1915794959,
                    -1402858552, -322095867, false)) <= 1 ? 0 : 1] = key;
            return (String) ApiCallDispatcher.dispatch(null, i, args);
        } catch (Throwable error) {
            // Any failure, checked or unchecked, reaches the caller as the original throwable
            // rather than wrapped.
            throw sneakyThrow(error);
        }
    }

    public static LoginMethodSelectKeyFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class InstanceHolder {
        public static final LoginMethodSelectKeyFactory INSTANCE = new LoginMethodSelectKeyFactory();

        private InstanceHolder() {}
    }
}
