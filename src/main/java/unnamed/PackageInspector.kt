/*
 * Answers three package questions through the injected application Context: the current app's name
 * and version, its user-visible label, and whether some other package is installed. Most platform
 * calls go through ReflectiveInvoker, MethodDispatcher, StaticDispatcher or CallDispatcher4. Their
 * argument arrays get sizes and slot indexes from StringDecoder comparisons, while
 * isPackageInstalled calls PackageManager directly. getPackageVersion depends on fetchPackageInfo,
 * which uses the flags-object API on Android 13 and later and the int-flags API on older releases.
 * Values pass through dispatched not-null checks before they are used or returned.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Package-level queries about the current app and other installed packages.
 */
class PackageInspector @Inject constructor(@ApplicationContext val appContext: Context) {

        /**
         * Retrieves the package name, version code, and version name of the current app.
         */
        fun getPackageVersion(): PackageVersion {
                val context = appContext
                // The flags argument is 1 or 0, chosen by a StringDecoder comparison.
                // fetchPackageInfo passes it unchanged before Android 13 and wraps it in
                // PackageInfoFlags from Android 13 on.
                val info = fetchPackageInfo(
                        context,
                        if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0
                )
                val packageName = info.packageName
                val versionName = info.versionName
                val versionCodeArgs = arrayOfNulls<Any>(
                        if (StringDecoder.unmask(-1946756063, byteArrayOf(20), 2051957683, false).toInt() > 0) 1 else 0
                )
                versionCodeArgs[if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0] = info
                // The version code is read with a null receiver and the PackageInfo as the only
                // argument. The result is cast to Long, so a null result would throw at the cast.
                val versionCode = ReflectiveInvoker.invokeByCode(
                        null, ReflectiveInvoker.callGetLongVersionCode, versionCodeArgs
                ) as Long
                val packageNameArgs = arrayOfNulls<Any>(
                        if (StringDecoder.unmask(-1946756063, byteArrayOf(20), 2051957683, false).toInt() > 0) 1 else 0
                )
                packageNameArgs[if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0] = packageName
                // packageName and versionName each pass through the dispatched not-null check
                // before PackageVersion is built. PackageInfo.versionName can be null for a
                // package that declares no version name.
                StaticDispatcher.dispatch(null, StaticDispatcher.callCheckNotNull, packageNameArgs)
                val versionNameArgs = arrayOfNulls<Any>(
                        if (StringDecoder.unmask(-1946756063, byteArrayOf(20), 2051957683, false).toInt() > 0) 1 else 0
                )
                // This slot index is computed with the condition inverted compared with the array
                // above, but it uses the same comparison value.
                versionNameArgs[if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() <= 1) 0 else 1] = versionName
                StaticDispatcher.dispatch(null, StaticDispatcher.callCheckNotNull, versionNameArgs)
                return PackageVersion(packageName, versionCode, versionName)
        }

        /**
         * Retrieves the app label (user-visible name) of the current app.
         */
        fun getAppLabel(): String {
                // ApplicationInfo and PackageManager both come from the application context
                // through ReflectiveInvoker, each with an argument array of length 0 or 1.
                val appInfo = ReflectiveInvoker.invokeByCode(
                        appContext, ReflectiveInvoker.callGetApplicationInfo,
                        arrayOfNulls<Any>(if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0)
                ) as ApplicationInfo
                val manager = ReflectiveInvoker.invokeByCode(
                        appContext, ReflectiveInvoker.callGetPackageManager,
                        arrayOfNulls<Any>(if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0)
                ) as PackageManager
                val labelArgs = arrayOfNulls<Any>(
                        if (StringDecoder.unmask(-1946756063, byteArrayOf(20), 2051957683, false).toInt() > 0) 1 else 0
                )
                labelArgs[if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0] = manager
                // loadLabel receives the PackageManager. Its CharSequence result is converted to a
                // String through CallDispatcher4's callToString, and that String is what the
                // caller sees.
                return CallDispatcher4.dispatch(
                        ReflectiveInvoker.invokeByCode(
                                appInfo, ReflectiveInvoker.callLoadLabel,
                                labelArgs
                        ) as CharSequence,
                        CallDispatcher4.callToString,
                        arrayOfNulls<Any>(if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() <= 1) 0 else 1)
                ) as String
        }

        /**
         * Checks if a given package is installed on the device.
         */
        fun isPackageInstalled(packageName: String): Boolean {
                // The parameter name used by the not-null check comes from StringDecoder. The
                // check runs before any lookup, with packageName and that name placed in slots
                // chosen by comparisons.
                val parameterName = StringDecoder.unwrap(byteArrayOf(), 534459884, 1352210829, 1984991788, false)
                val checkArgs = arrayOfNulls<Any>(
                        if (StringDecoder.unscramble(1169470975, -203690510, -1895643900, byteArrayOf(77), false).toInt() > 1) 2 else 1
                )
                checkArgs[if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0] = packageName
                checkArgs[if (StringDecoder.unmask(-1946756063, byteArrayOf(20), 2051957683, false).toInt() > 0) 1 else 0] = parameterName
                StaticDispatcher.dispatch(null, StaticDispatcher.callCheckNotNullParameter, checkArgs)
                try {
                        // From Android 13 (TIRAMISU) getApplicationInfo takes an
                        // ApplicationInfoFlags object. Older releases take the int flag, which is
                        // why deprecation is suppressed in the else branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // The returned ApplicationInfo is discarded, since only whether
                                // the lookup throws matters. PackageManager throws
                                // NameNotFoundException for a package that is not installed or not
                                // visible to this app.
                                appContext.packageManager.getApplicationInfo(
                                        packageName,
                                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                                )
                        } else {
                                @Suppress("DEPRECATION")
                                appContext.packageManager.getApplicationInfo(
                                        packageName,
                                        PackageManager.GET_META_DATA
                                )
                        }
                        // After a successful lookup, the result is false when this comparison
                        // holds and true otherwise.
                        if (StringDecoder.unmask(-1946756063, byteArrayOf(20), 2051957683, false).toInt() <= 0) {
                                return false
                        }
                } catch (e: Exception) {
                        // A failed lookup, including NameNotFoundException, returns false when
                        // this comparison holds and otherwise falls through to true.
                        if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() <= 1) {
                                return false
                        }
                }
                return true
        }

        /**
         * Loads the current app's package info, using the flags object on Android 13 and later.
         */
        private fun fetchPackageInfo(context: Context, flags: Int): PackageInfo {
                // Each branch assigns info and sends it through the not-null check, so the single
                // return below always has an initialized value.
                val info: PackageInfo
                // Android 13 and later need a PackageInfoFlags object. Before Android 13, the
                // plain int flags go straight to getPackageInfo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val pm = ReflectiveInvoker.invokeByCode(
                                context, ReflectiveInvoker.callGetPackageManager,
                                arrayOfNulls<Any>(if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0)
                        ) as PackageManager
                        val name = MethodDispatcher.dispatch(
                                context, MethodDispatcher.callGetPackageName,
                                arrayOfNulls<Any>(if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0)
                        ) as String
                        // The int flags are widened to Long because the PackageInfoFlags factory
                        // takes a long value. For example, flags 1 becomes 1L.
                        val flagsValue = flags.toLong()
                        val flagsArgs = arrayOfNulls<Any>(
                                if (StringDecoder.unmask(-1946756063, byteArrayOf(20), 2051957683, false).toInt() > 0) 1 else 0
                        )
                        flagsArgs[if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0] = flagsValue
                        val f = ReflectiveInvoker.invokeByCode(
                                null, ReflectiveInvoker.callPackageInfoFlagsOf,
                                flagsArgs
                        ) as PackageManager.PackageInfoFlags
                        // The array size is 2 or 3, chosen by a StringDecoder comparison. The
                        // package name and flags object go into slots picked by two other
                        // comparisons.
                        val infoArgs = arrayOfNulls<Any>(
                                if (StringDecoder.unscramble(1169470975, -203690510, -1895643900, byteArrayOf(77), false).toInt() <= 3) 2 else 3
                        )
                        infoArgs[if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0] = name
                        infoArgs[if (StringDecoder.unmask(-1946756063, byteArrayOf(20), 2051957683, false).toInt() > 0) 1 else 0] = f
                        // The call is made on the PackageManager obtained above, using the package
                        // name from getPackageName and the wrapped flags.
                        info = ReflectiveInvoker.invokeByCode(pm, ReflectiveInvoker.callGetPackageInfoWithFlags, infoArgs) as PackageInfo
                        val checkArgs = arrayOfNulls<Any>(
                                if (StringDecoder.unmask(-1946756063, byteArrayOf(20), 2051957683, false).toInt() > 0) 1 else 0
                        )
                        checkArgs[if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() <= 1) 0 else 1] = info
                        StaticDispatcher.dispatch(null, StaticDispatcher.callCheckNotNull, checkArgs)
                } else {
                        val pm = ReflectiveInvoker.invokeByCode(
                                context, ReflectiveInvoker.callGetPackageManager,
                                arrayOfNulls<Any>(if (StringDecoder.unmask(-461894802, byteArrayOf(74), 1815520332, false).toInt() > 1) 1 else 0)
                        ) as PackageManager
                        // getPackageName gets an empty argument array here, whereas the Android 13
                        // branch sizes its array by a comparison.
                        val name = MethodDispatcher.dispatch(context, MethodDispatcher.callGetPackageName, arrayOf<Any?>()) as String
                        // Both arguments are passed positionally in a literal array: the package
                        // name first, then the unchanged int flags.
                        info = ReflectiveInvoker.invokeByCode(pm, ReflectiveInvoker.callGetPackageInfo, arrayOf<Any?>(name, flags)) as PackageInfo
                        StaticDispatcher.dispatch(null, StaticDispatcher.callCheckNotNull, arrayOf<Any?>(info))
                }
                return info
        }
}
