/*
 * Application base class that, on creation, registers the crypto provider and builds the proxies
 * from the subclass's configs. Each proxy is passed to onCreatedProxy before its plugins are
 * initialized, and all are started unless isAcceptProxy returns false. It also answers port
 * lookups for toSHTTPURL by matching a host against those configs.
 */
package com.lordara.android.sfilter.client;

import android.app.Application;
import android.content.res.Configuration;

import com.lordara.android.sfilter.core.Logger;
import com.lordara.provider.crypto.LordaraProvider;

import java.io.IOException;

import org.apache.http.HttpHost;

public abstract class SHTTPApplication extends Application implements SHTTPClientProxyConfigListener {
    INISAFEMobilian inisafeMbl = null;

    /* (non-Javadoc)
     * @see com.lordara.android.sfilter.client.SHTTPClientProxyConfigListener#getPort(org.apache.http.HttpHost)
     */
    @Override
    public int getPort(HttpHost httpHost) {
        SHTTPClientProxyConfig[] savedConfigs = getProxysConfig();
        for (int i = 0; i < savedConfigs.length; i++) {
            if (savedConfigs[i].getConnHost().equals(httpHost)) {
                int port = savedConfigs[i].getLocalServerPort();
                // -1 means no local server port is known in this process, so the port saved in the
                // "SFilterHosts" preferences under the host string is used, which is itself -1
                // when absent.
                if (port == -1) {
                    port = getSharedPreferences("SFilterHosts", MODE_PRIVATE)
                            .getInt(savedConfigs[i].getConnHost().toHostString(), -1);
                    Logger.warn("[v1.5.10]SHTTPApplication", "getPort", "Maybe executed on another VM. Perhaps the real-port is " + port);
                }
                return port;
            }
        }
        // No config matches the host; -1 tells toSHTTPURL to leave the URL unchanged.
        return -1;
    }

    public abstract SHTTPClientProxyConfig[] getProxysConfig();

    protected boolean isAcceptProxy() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public abstract void onCreatedProxy(SHTTPClientProxy proxy);

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("[v1.5.10]SHTTPApplication", "onCreate", "");
        // Provider setup runs before any proxy is created.
        LordaraProvider.changeMode();
        LordaraProvider.addAsProvider();
        INISAFEMobilianConstants.getInstace(); //initialized

        try {

            this.inisafeMbl = new INISAFEMobilian(this, getProxysConfig());

            SHTTPClientProxy[] proxys = this.inisafeMbl.getProxys();
            for (int i = 0; i < proxys.length; i++) {
                if (proxys[i] != null) {
                    // The subclass hook runs before initPlugins, so it can configure the proxy
                    // first; null slots are skipped.
                    onCreatedProxy(proxys[i]);
                    proxys[i].initPlugins();
                }
            }

            // Subclasses override isAcceptProxy to create and initialize the proxies without
            // starting them.
            if (isAcceptProxy()) {
                this.inisafeMbl.startupProxys();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTerminate() {
        Logger.debug("[v1.5.10]SHTTPApplication", "onTerminate", "");
        this.inisafeMbl.shutdownProxys();
        super.onTerminate();
    }


}
