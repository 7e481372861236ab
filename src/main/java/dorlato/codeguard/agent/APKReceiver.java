/*
 * Listens for package broadcasts and, when one concerns this app's own package and is not a
 * removal, has AgentManager save the odex hash. Each broadcast overwrites the action and
 * package-name fields.
 */
package dorlato.codeguard.agent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dorlato.codeguard.util.BtwLog;

public class APKReceiver extends BroadcastReceiver {
    private String action;
    private String packageName;
    final String installAction = "android.intent.action.PACKAGE_INSTALL";
    final String addedAction = "android.intent.action.PACKAGE_ADDED";
    final String removedAction = "android.intent.action.PACKAGE_REMOVED";
    final String replacedAction = "android.intent.action.PACKAGE_REPLACED";

    public APKReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();
        // Data is "package:<name>"; strip the 8-character scheme prefix.
        packageName = intent.getData().toString().substring(8);
        BtwLog.e("APKReceiver" + action + " : " + packageName);


        // Only removal is matched by name, so install, added, replaced or any other action reaches
        // the else branch.
        if (action.equals(removedAction)) {
            // 删除安装包。不需要处理。

        } else {
            // 安装或者替换安装包时。
            if (packageName.equals(context.getApplicationContext().getPackageName())) {
                // The hash is saved only when the changed package is this app itself.
                AgentManager.getInstance().saveODexHash(context);

                BtwLog.e("save dex");
            }

        }
    }
}
