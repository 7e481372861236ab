/*
 * Supplies the Json instance. get delegates to provideJson, which asks the NetworkModule for a
 * Json, passes it through ApiCallDispatcher.dispatch, and returns the result cast back to Json.
 */
package unnamed;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;
import com.selrilia.supersol.di.NetworkModule;

public final class JsonFactory implements Factory<Json> {
  public final NetworkModule module;

  public JsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static JsonFactory create(NetworkModule module) {
    return new JsonFactory(module);
  }

  public static Json provideJson(NetworkModule instance) {
    try {
      Json json = instance.provideJson();
      int index = ApiCallDispatcher.dispatchId;
      // The length is 1 when the parsed value is positive, and 0 otherwise. The store below works
      // only with length 1 and a computed index of 0; otherwise it throws
      // ArrayIndexOutOfBoundsException, which the catch rethrows.
      Object[] args = new Object[Integer.parseInt(StringDecoder.unmaskString(-2134379477, new byte[]{-95}, 10958323, -2103761725, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.revealString(-1349677297, 995724692, new byte[]{-105}, 1217419446, -74221981, false)) <= 1 ? 0 : 1] = json;
      return (Json) ApiCallDispatcher.dispatch(null, index, args);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public Json get() {
    return provideJson(module);
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
