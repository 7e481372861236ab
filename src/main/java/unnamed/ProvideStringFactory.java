/*
 * Dagger factory for a String: provideString takes the value from
 * StringKeyModules.StringIntoSetModule.provideString(), places it in a dispatch argument array and
 * returns ApiCallDispatcher.dispatch's result cast to String. getInstance hands out one shared
 * instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvideStringFactory implements Factory<String> {

	@Override
	public String get() {
		return provideString();
	}

	public static String provideString() {
		try {
			String key = StringKeyModules.StringIntoSetModule.provideString();
			int index = ApiCallDispatcher.index;
			// argument array size and slot are computed from encoded strings
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenData(-291743218, -1282777395,
					1259366882, new byte[]{-85}, false)) > 0 ? 1 : 0];
			// The array has length 1 only when the first parsed number is positive, and the key
			// goes in slot 0 only when the second is at most 1; any other case throws
			// ArrayIndexOutOfBoundsException.
			args[Integer.parseInt(StringDecoder.decodeTwoKeysThenData(-659949216, -98230771, new byte[]{120}, false))
					<= 1 ? 0 : 1] = key;
			return (String) ApiCallDispatcher.dispatch(
					null,
					index,
					args
			);
		} catch(Throwable tp) {
			throw rethrow(tp);
		}
	}

	public static ProvideStringFactory getInstance() {
		return SingletonHolder.INSTANCE;

	}

	/**
	 * INSTANCE is created when this holder class is first initialized, on the first getInstance
	 * call, and class initialization runs once, so every caller shares the same factory.
	 */
	public static final class SingletonHolder {
		public static final ProvideStringFactory INSTANCE = new ProvideStringFactory();

		private SingletonHolder() {}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable tp) throws T {
		// The erased cast means tp is rethrown as is, checked or not.
		throw (T) tp;
	}
}
