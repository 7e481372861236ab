/*
 * Static helpers that read facts about an installed package through PackageManager: APK hash,
 * icon, label, signer hashes, installer, permissions and system flags. buildInstallLog fetches the
 * PackageInfo once, then calls the other helpers, each of which queries PackageManager again, and
 * fills one AppInstallLog. Most helpers catch their own failures, log them and return "", null,
 * false or an empty array. Because of that, a missing package and a genuinely empty value can look
 * the same to the caller.
 */
package com.solvovio.pelib.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvovio.pelib.model.AppInstallLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AppPackageUtils {
    /**
     * @noinspection IOStreamConstructor
     * @param pm PackageManager impl
     * @param app app package name, accept null argument
     * @return Base64 of the apk's SHA-256 digest, or an empty string on failure
     * @noinspection deprecation
     */
    @NonNull
    public static String getApkSha256(@NonNull PackageManager pm, @Nullable String app) {
        // Any exception raised before the APK file is opened lands in the outer catch, which logs
        // the app as not found. That includes a missing package.
        try {
            PackageInfo pkg = pm.getPackageInfo(app, 0);
            // Only the base APK at publicSourceDir is hashed. Split APK files are not part of the
            // digest.
            File apkFile = new File(pkg.applicationInfo.publicSourceDir);
            if (!apkFile.exists()) {
                return "";
            }

            // try-with-resources closes the stream even if hashing fails. The inner catch makes
            // read errors log as digest failures instead of "not found".
            try (BufferedInputStream buffer = new BufferedInputStream(new FileInputStream(apkFile))) {
                byte[] buff = new byte[4096];
                int read;

                MessageDigest md = MessageDigest.getInstance("SHA-256");
                // Only the bytes actually read are fed to the digest, so a short last chunk (say
                // 1000 of 4096 bytes) adds no stale buffer contents. The loop ends when read
                // returns -1 at end of file.
                while ((read = buffer.read(buff)) > 0) {
                    md.update(buff, 0, read);
                }

                byte[] digest = md.digest();
                // NO_WRAP gives one line: the 32-byte SHA-256 digest becomes a 44-character
                // string.
                return Base64.encodeToString(digest, Base64.NO_WRAP);
            } catch (Exception e) {
                MyLog.e("Failed to compute digest", e);
                return "";
            }
        } catch (Exception e) {
            MyLog.w("App=" + app + " not found");
            return "";
        }
    }

    public static Drawable getAppIcon(@NonNull PackageManager pm, String app) {
        try {
            return pm.getApplicationIcon(app);
        } catch (Exception e) {
            MyLog.w("Failed to read app icon for app=" + app, e);
            return null;
        }
    }

    public static String getAppIconBase64(@NonNull PackageManager pm, String app) {
        try {
            Drawable d = pm.getApplicationIcon(app);
            // Drawables with no intrinsic size report -1 here, which makes createBitmap throw. The
            // catch below then returns "".
            Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),
                    d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
            // Scaling without filtering picks nearest pixels, so a 192x192 icon is reduced 6:1 to
            // 32x32.
            bitmap = Bitmap.createScaledBitmap(bitmap, 32, 32, false);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT below
            // inserts line breaks, unlike the NO_WRAP used for the APK hash.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            MyLog.w("Failed to read app icon for app=" + app, e);
            return "";
        }
    }

    public static boolean isAppInstalled(@NonNull Context context, @Nullable String packageName) {
        // Null or empty names return false without querying PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Nullable
    public static AppInstallLog buildInstallLog(@NonNull Context ctx, @Nullable String app) {
        // A null or unknown app makes getPackageInfo throw, and the method returns null. Once that
        // call succeeds, helper failures mostly become "" fields rather than a null result.
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(app, 0);
            AppInstallLog ai = new AppInstallLog();
            ai.setAppId(app);
            ai.setAppName(getAppLabel(pm, pi));
            ai.setSignature(getSignatureHashes(ctx, app));
            ai.setInstalledSource(getInstallerPackage(pm, app));
            // The permission array is never null here, so an app with no permissions yields "".
            ai.setPermissions(TextUtils.join(",", getRequestedPermissions(pm, app)));
            ai.setAppIcon(getAppIconBase64(pm, app));
            // This is the int versionCode. On API 28 and later it holds only the lower 32 bits of
            // the long version code.
            ai.setVersionCode(pi.versionCode);
            ai.setVersionName(pi.versionName);
            // Both timestamps are milliseconds since the epoch, as PackageManager reports them.
            ai.setInstalledAt(pi.firstInstallTime);
            ai.setLastUpdateTime(pi.lastUpdateTime);

            return ai;
        } catch (Exception e) {
            MyLog.e(e);
            return null;
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static String getSignatureHashes(Context ctx, String app) {
        try {
            // "SHA" selects SHA-1. digest() resets the MessageDigest, so reusing it in the loop
            // hashes each signer separately.
            MessageDigest md = MessageDigest.getInstance("SHA");
            PackageManager pm = ctx.getPackageManager();
            List<Signature> signatureList = new ArrayList<>();
            List<String> hashList = new ArrayList<>();
            // From API 28 only the current APK content signers are read, not any rotation history.
            // Older versions use GET_SIGNATURES instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                signatureList.addAll(Arrays.asList(pm.getPackageInfo(app, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners()));
            } else {
                signatureList.addAll(Arrays.asList(pm.getPackageInfo(app, PackageManager.GET_SIGNATURES).signatures));
            }

            for (Signature signature : signatureList) {
                md.update(signature.toByteArray());
                hashList.add(CommonUtils2.toHexString(md.digest()));
            }

            // The result is one hash per signer, comma-separated in signer order. An empty list
            // gives "".
            return TextUtils.join(",", hashList);
        } catch (Exception e) {
            MyLog.w("Failed to read app signatures for app=" + app, e);
            return "";
        }
    }

    /**
     * A null ApplicationInfo counts as a user app. The mask is FLAG_SYSTEM (1) |
     * FLAG_UPDATED_SYSTEM_APP (128) = 129, so flags 1 or 128 return false and flags 0 return true.
     */
    public static boolean isUserApp(ApplicationInfo ai) {
        if (ai == null) {
            return true;
        } else {
            int mask = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
            return (ai.flags & mask) == 0;
        }
    }

    /**
     * buildInstallLog never passes null, since its own getPackageInfo call has already succeeded.
     */
    public static String getAppLabel(PackageManager pm, PackageInfo pkg) {
        if (pkg == null) {
            return "(Unknown)";
        }
        return pm.getApplicationLabel(pkg.applicationInfo).toString();
    }

    public static String getInstallerPackage(PackageManager pm, String packageName) {
        try {
            // getInstallSourceInfo exists from API 30. A null installer name is returned as is,
            // while "" comes only from an unknown package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return pm.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                return pm.getInstallerPackageName(packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.w("Failed to read app installed sources", e);
        }

        return "";
    }

    public static String[] getRequestedPermissions(PackageManager pm, String app) {
        try {
            String[] requestedPermissions = pm.getPackageInfo(app,
                            PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;

            // Null and zero-length permission lists both become a new empty array, and so does an
            // unknown package. Other exceptions propagate.
            if (requestedPermissions != null && requestedPermissions.length > 0) {
                return requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.e("Failed to read permissions for app: " + app, e);
        }

        return new String[]{};
    }
}
