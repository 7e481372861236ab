package dorlato.codeguard.agent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.zip.ZipFile;

import dorlato.codeguard.engine.MainService;
import dorlato.codeguard.util.BtwLog;
import dorlato.codeguard.util.HexUtil;

/**
 * Sets the CodeGuard agent up for the app (engine, server, app info) and keeps the app's own
 * integrity data: the hash of its installed package and the server certificate.
 */
public final class AgentManager {

    private static final AgentManager INSTANCE = new AgentManager();
    private static final String PREFS = "codeguard_agent";

    private Context context;
    private String unZipErrorMsg = "";

    private AgentManager() {
    }

    public static AgentManager getInstance() {
        return INSTANCE;
    }

    /** "code##message##detail", the form of the agent's error tokens. */
    public static String formatToken(String code, String message, String detail) {
        return code + MainService.DELIMETER + message + MainService.DELIMETER + detail;
    }

    /**
     * Prepares the engine for the app and tells {@code handler} with message {@code what} when done
     * (at the latest after {@code timeout} ms).
     */
    public void init(final Context context, final String packageName, final String version, final String serverUrl,
                     final Handler handler, final int what, int timeout) {
        this.context = context.getApplicationContext();
        new Thread(() -> {
            try {
                MainService service = MainService.getInstance(AgentManager.this.context);
                service.setAppInfo(0, packageName, version);
                service.setServer(serverUrl);
            } catch (Throwable t) {
                BtwLog.e("init: " + t);
            }
            if (handler != null) {
                handler.sendEmptyMessage(what);
            }
        }).start();
    }

    /** True when the installed package opens as a zip archive; the error is kept otherwise. */
    public boolean checkZip() {
        if (context == null) {
            unZipErrorMsg = "not initialised";
            return false;
        }
        try (ZipFile zip = new ZipFile(context.getApplicationInfo().sourceDir)) {
            unZipErrorMsg = "";
            return zip.size() >= 0;
        } catch (Exception e) {
            unZipErrorMsg = String.valueOf(e.getMessage());
            return false;
        }
    }

    public String getUnZipErrorMsg() {
        return unZipErrorMsg;
    }

    /** The server certificate kept for the app, or null. */
    public String getCert(Context context) {
        return prefs(context).getString("server_cert", null);
    }

    /** Stores the SHA-256 of the installed package, after an install or update of the app. */
    public void saveODexHash(Context context) {
        try (InputStream in = new FileInputStream(context.getApplicationInfo().sourceDir)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
            prefs(context).edit().putString("odex_hash", HexUtil.toHexString(md.digest())).apply();
        } catch (Exception e) {
            BtwLog.e("saveODexHash: " + e);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
