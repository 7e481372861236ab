package dorlato.codeguard.agent;

import android.content.Context;
import android.os.Handler;

import dorlato.codeguard.engine.MainService;
import dorlato.codeguard.util.BtwLog;

/**
 * Fetches a CodeGuard token for one request: execute runs MainService.generateToken in the
 * background, then the handler gets message {@code what} and getToken gives the token.
 */
public final class CodeGuardTask {

    private static final CodeGuardTask INSTANCE = new CodeGuardTask();
    private static final int SERVER_PORT = 443;

    private String packageName;
    private String version;
    private String serverUrl;
    private String etcData;
    private boolean encToken;
    private int maxTimeout = 10000;
    private Handler handler;
    private int what;
    private volatile String token;
    private Thread worker;

    private CodeGuardTask() {
    }

    public static CodeGuardTask getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(Context context, String packageName, String version) {
        this.packageName = packageName;
        this.version = version;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setEncToken(boolean encToken) {
        this.encToken = encToken;
    }

    public void setEtcData(String etcData) {
        this.etcData = etcData;
    }

    public void setMaxTimeout(int maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    public synchronized void execute(final Context appContext) {
        token = null;
        final Handler h = handler;
        final int w = what;
        final Thread run = new Thread(() -> {
            try {
                MainService service = MainService.getInstance(appContext);
                service.setAppInfo(0, packageName, version);
                service.setEncToken(encToken);
                if (etcData != null) {
                    service.setEtcData(etcData);
                }
                token = service.generateToken(serverUrl, SERVER_PORT, true, false);
            } catch (Throwable t) {
                token = AgentManager.formatToken("CG_TASK01", "token generation fail", String.valueOf(t));
                BtwLog.e("execute: " + t);
            }
        });
        worker = new Thread(() -> {
            run.start();
            try {
                run.join(maxTimeout);
            } catch (InterruptedException e) {
                return;
            }
            if (token == null) {
                token = AgentManager.formatToken("CG_TIMEOUT01", "token timeout", String.valueOf(maxTimeout));
            }
            if (h != null) {
                h.sendEmptyMessage(w);
            }
        });
        worker.start();
    }

    public String getToken() {
        return token;
    }

    public synchronized void close() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        token = null;
    }
}
