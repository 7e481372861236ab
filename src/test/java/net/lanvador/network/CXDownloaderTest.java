package net.lanvador.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CXDownloaderTest {

	@Test
	public void downloadCacheStoresTheFileAndFailsOnHttpErrors() throws Exception {
		byte[] image = {1, 2, 3, 4};
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/img/a.png", exchange -> {
			exchange.sendResponseHeaders(200, image.length);
			exchange.getResponseBody().write(image);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		Context context = ApplicationProvider.getApplicationContext();
		try {
			AtomicReference<Object> result = new AtomicReference<>();
			CountDownLatch done = new CountDownLatch(1);
			CXDownloader.ResultListener listener = new CXDownloader.ResultListener() {
				@Override public void onDownloadFinished(CXDownloader downloader, byte[] data) { result.set(data); done.countDown(); }
				@Override public void onDownloadFailed(CXDownloader downloader, Exception exception) { result.set(exception); done.countDown(); }
			};
			new CXDownloader().downloadCache(context, base + "/img/a.png", "a.png", listener);
			assertTrue(done.await(10, TimeUnit.SECONDS));
			assertArrayEquals(image, (byte[]) result.get());
			assertArrayEquals(image, Files.readAllBytes(new File(context.getCacheDir(), "a.png").toPath()));

			CountDownLatch failed = new CountDownLatch(1);
			new CXDownloader("MISSING").download(base + "/img/none.png", new CXDownloader.ResultListener() {
				@Override public void onDownloadFinished(CXDownloader downloader, byte[] data) { }
				@Override public void onDownloadFailed(CXDownloader downloader, Exception exception) {
					result.set(((CXTransactionException) exception).exception + " " + downloader.tag());
					failed.countDown();
				}
			});
			assertTrue(failed.await(10, TimeUnit.SECONDS));
			assertEquals("RESPONSE_ERROR MISSING", result.get());
		} finally {
			server.stop(0);
		}
	}
}
