/*
 * Dagger factory for an OkHttpClient. provideOkHttpClient asks the stored ClientConfig to create
 * the client, passes it as the argument to CallDispatcher.dispatch with CHECK_PROVIDED_VALUE, and
 * returns the result cast to OkHttpClient. get delegates to it, so each get calls createClient
 * again rather than reusing an earlier client.
 */
package unnamed;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final ClientConfig clientConfig;

  public OkHttpClientFactory(ClientConfig clientConfig) {
    this.clientConfig = clientConfig;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(clientConfig);
  }

  public static OkHttpClientFactory create(ClientConfig clientConfig) {
    return new OkHttpClientFactory(clientConfig);
  }

  public static OkHttpClient provideOkHttpClient(ClientConfig clientConfig) {
    try {
      // A null clientConfig throws NullPointerException here, and the catch below rethrows it
      // unchanged.
      OkHttpClient client = clientConfig.createClient();
      // The array length and the index where the client is stored are each 0 or 1, chosen from
      // decoded, parsed integers.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1020733313, -924842906, new byte[]{122},
          -1050240357, 746213327, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(new byte[]{-82}, 793652412, 305524734, false)) <= 1 ? 0 : 1] = client;
      return (OkHttpClient) CallDispatcher.dispatch(null, CallDispatcher.CHECK_PROVIDED_VALUE, args);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
