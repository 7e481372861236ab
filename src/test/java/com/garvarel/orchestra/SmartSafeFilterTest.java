package com.garvarel.orchestra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.garvarel.orchestra.security.network.SmartSafeHttpFilter;
import com.garvarel.orchestra.security.service.SmartSafeAgent;
import com.garvarel.orchestra.security.service.SmartSafeService;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class SmartSafeFilterTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private static HttpResponse response(String... headers) {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        for (int i = 0; i < headers.length; i += 2) {
            response.addHeader(headers[i], headers[i + 1]);
        }
        return response;
    }

    /** Result 940 from the server ends validation: the agent is told the action and the decoded message. */
    @Test
    public void serverResult940EndsTheSession() throws Exception {
        SmartSafeAgent agent = new SmartSafeAgent();
        SmartSafeHttpFilter filter = new SmartSafeHttpFilter(context);
        agent.setSsafeClient(filter);
        agent.setHttpClient(null);
        assertNull(filter.handleResponse(response("X-SmartSafe-Status", "1", "X-SmartSafe-Result", "940",
                "X-SmartSafe-Action", "exit", "X-SmartSafe-Message", "bad%20app")));
        assertEquals("exit", agent.getResultAction());
        assertEquals("bad app", agent.getResultMessage());
        HttpResponse later = response("X-SmartSafe-Result", "940");
        assertSame(later, filter.handleResponse(later));
    }

    /** A reply without SmartSafe headers, with no pre-request pending, goes to the caller as it is. */
    @Test
    public void plainReplyPassesThrough() throws Exception {
        HttpResponse plain = response("Content-Type", "text/html");
        assertSame(plain, new SmartSafeHttpFilter(context).handleResponse(plain));
    }

    /** With the service bound, a request first carries the engine's parameters: the native engine is not here. */
    @Test
    public void requestStopsAtTheNativeEngine() {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.0";
        SmartSafeHttpFilter filter = new SmartSafeHttpFilter(context, new SmartSafeService());
        assertThrows(UnsatisfiedLinkError.class, () -> filter.execute(new HttpPost("http://localhost/login.jsp")));
    }

    /** A validation whose server cannot be reached ends its check, so the agent can start the next one. */
    @Test
    public void unreachableServerEndsAutoValidation() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        SmartSafeHttpFilter filter = new SmartSafeHttpFilter(context, new SmartSafeService() {
            @Override
            public String getPreRequestParam(Context c) {
                return "app_div=A";
            }
        });
        filter.setClient(new DefaultHttpClient());
        filter.doAutoValidation(new HttpHost("localhost", port));
        assertFalse(filter.isChecking());
    }
}
