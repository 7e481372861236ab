/*
 * Dagger factory that yields a SingletonDependency by calling module.provideSingleton() and
 * passing the result through ApiCallDispatcher.dispatch, with the static ApiCallDispatcher.index
 * selecting the call. get delegates to the static method with the stored module, so each get
 * repeats the whole sequence.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvideSingletonDependencyFactory implements Factory<SingletonDependency> {
	public final SingletonProvidesModule module;

	public ProvideSingletonDependencyFactory(SingletonProvidesModule module) {
		this.module = module;
	}

	public static ProvideSingletonDependencyFactory create(
			SingletonProvidesModule module
	) {
		return new ProvideSingletonDependencyFactory(module);
	}

	@Override
	public SingletonDependency get() {
		return provideSingletonDependency(module);
	}

	public static SingletonDependency provideSingletonDependency(SingletonProvidesModule module) {
		try {
			SingletonDependency dependency = module.provideSingleton();
			// index is read once before the array is built; the array length, 0 or 1, and the
			// slot, 0 or 1, come from two StringDecoder strings parsed as ints. Only a length of 1
			// with slot 0 stores the dependency; any other pairing throws
			// ArrayIndexOutOfBoundsException, which rethrow passes on.
			int index = ApiCallDispatcher.index;
			// argument array size and slot are computed from encoded strings
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyDataTwoKeys(-494606340, new byte[]{22},
					457159955, -643086309, false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeDataThenFourKeys(new byte[]{125}, -782241956, 474860195,
					-1808184227, 981170004, false)) <= 1 ? 0 : 1] = dependency;
			// The value returned is whatever dispatch gives back, cast to SingletonDependency, and
			// not necessarily the dependency that was passed in.
			return (SingletonDependency) ApiCallDispatcher.dispatch(
					null,
					index,
					args
			);
		} catch(Throwable tp) {
			throw rethrow(tp);
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable tp) throws T {
		throw (T) tp;
	}
}
