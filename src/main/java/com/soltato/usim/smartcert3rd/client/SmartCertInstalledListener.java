/*
 * Reacts to a broadcast whose action equals a decoded string, acting only while
 * SmartUsimInstallFunc.isAPKInstall is set and the package named in the intent data is one of the
 * agent package fields. It cancels a pending timeout, clears the flag, then either starts the
 * install matching getTelecom's result or reports success through the static listener. Before
 * reporting, relaunchApp brings the registered context's activity forward. setUSimInstallCallback
 * must run first, because onReceive and relaunchApp read the static listener and context it sets.
 */
package com.soltato.usim.smartcert3rd.client;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.soltato.usim.smartcert3rd.SmartCertResult;
import com.soltato.usim.smartcert3rd.SmartUsimInstallFunc;

import java.util.List;

public class SmartCertInstalledListener extends BroadcastReceiver {

	/**
	 * Static, so relaunchApp uses this registered context rather than the receiver's own context
	 * for the system service and the restart component.
	 */
	public static Context mContext = null;
	
	
	private final String sktAgentPackage = decodeString(103, 53, decodeTable[0] - 1);
	/**
	 * usimInstallPackage and usimInstallPackageAlt are built from identical arguments, so they
	 * hold the same name.
	 */
	private final String usimInstallPackage = decodeString(157, 53, 9);
	private final String ktAgentPackage = decodeString(125, 53, 12);
	private final String ktSecondaryPackage = decodeString(92, 53, 10);
	private final String lguAgentPackage = decodeString(53, 53, 15);
	private final String usimInstallPackageAlt = decodeString(157, 53, 9);

	public static SmartCertListener mUsimMobileTokenListener = null;

	/**
	 * Both targets are static, so the last call wins for every receiver instance.
	 */
	public void setUSimInstallCallback(SmartCertListener sc, Context ctx) {
		mUsimMobileTokenListener = sc;
		mContext = ctx;
	}

	public SmartCertResult getSmartCertResult(String _cl, int _x) {
		return new SmartCertResult(_cl, _x);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Any exception, including one thrown when the intent carries no data URI, lands in the
		// empty catch and the broadcast is silently dropped.
		try {
			String receivedAction = intent.getAction();
			String packageName = intent.getData().getSchemeSpecificPart();

			if (receivedAction != null && packageName != null) {
				if (receivedAction.equals(decodeString(34, 51, 0))) {
					if (SmartUsimInstallFunc.isAPKInstall && (packageName.equals(usimInstallPackage) || packageName.equals(sktAgentPackage)
							|| packageName.equals(ktAgentPackage) || packageName.equals(ktSecondaryPackage) || packageName.equals(usimInstallPackageAlt)
							|| packageName.equals(lguAgentPackage))) {
						SmartUsimInstallFunc smartSetup = new SmartUsimInstallFunc(context, null);
						// Removes only messages with what 0 from the handler of this new
						// SmartUsimInstallFunc.
						smartSetup.mTimeOutHandler.removeMessages(0);

						if (packageName.equals(usimInstallPackage) || packageName.equals(sktAgentPackage)
								|| packageName.equals(lguAgentPackage)) {

							// Stays -1 whenever an install_ call is started, so nothing is
							// reported in that pass; only an agent that is already installed, or
							// an unmatched telecom type, sets it to 0.
							int errorCode = -1;
							SmartUsimInstallFunc.isAPKInstall = false;

							// 0: SKT, 1: KT, 2: LGU
							int _TelecomType = smartSetup.getTelecom(context);
							switch (_TelecomType) {
							case 0: {
								if (!smartSetup.isPackageInstalled(sktAgentPackage))
									smartSetup.install_SKT_SEIOAgent();
								else
									errorCode = 0;
								break;
							}
							case 1: {
								if (!smartSetup.isPackageInstalled(ktAgentPackage))
									smartSetup.install_KT_UFINAgent();
								else
									errorCode = 0;
								break;
							}
							case 2: {
								if (!smartSetup.isPackageInstalled(lguAgentPackage))
									smartSetup.install_LGU_USIMAgent();
								else
									errorCode = 0;
								break;
							}
							// An unrecognised telecom type counts as success and is reported like
							// an installed agent.
							default:
								errorCode = 0;
								break;
							}

							if (errorCode == 0) {
								if (mUsimMobileTokenListener != null) {
									relaunchApp(context);
									mUsimMobileTokenListener.onSmartCertIntalled(getSmartCertResult(
											decodeString(0, 49411, 33),
											0));
								} else {
									Log.e(decodeString(165, 37, 26),
											decodeString(decodeSeed & 0x14f, 30, 19));
									mUsimMobileTokenListener.onSmartCertIntalled(
											getSmartCertResult(decodeString(decodeSeed & 0x14f, 30, 19), 9999));
								}
							}

						} else if (packageName.equals(ktSecondaryPackage) || packageName.equals(ktAgentPackage)) {
							// The ktSecondaryPackage and ktAgentPackage events always check for
							// ktAgentPackage, whatever getTelecom would return.
							SmartUsimInstallFunc.isAPKInstall = false;
							if (!smartSetup.isPackageInstalled(ktAgentPackage))
								smartSetup.install_KT_UFINAgent();
							else if (mUsimMobileTokenListener != null) {
								relaunchApp(context);
								mUsimMobileTokenListener.onSmartCertIntalled(getSmartCertResult(
										decodeString(0, 49411, 33), 0));
							} else {
								Log.e(decodeString(165, 37, 26),
										decodeString(decodeSeed & 0x14f, 30, 19));
								mUsimMobileTokenListener.onSmartCertIntalled(
										getSmartCertResult(decodeString(decodeSeed & 0x14f, 30, 19), 9999));
							}
						}
					}
				}
			}
		} catch (Exception e) {

		}
	}

	// Brings the caller's activity back to the front if its process is in the foreground.
	private static void relaunchApp(Context activityContext) throws Exception {
		ActivityManager actvityManager = (ActivityManager) mContext.getSystemService(decodeString(decodeSeed & 0x38f, 51, 27));
		List<ActivityManager.RunningAppProcessInfo> procInfos = actvityManager.getRunningAppProcesses();

		// The package name is fetched on every pass, but only the first process that matches it
		// and is in the foreground starts an activity, because of the break.
		for (int i = 0; i < procInfos.size(); i++) {
			String packName = mContext.getPackageName();
			if (procInfos.get(i).processName.equalsIgnoreCase(packName) && procInfos.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				// The target class name is the package name, a decoded separator and mContext's
				// simple class name, so it names mContext's own class.
				ComponentName RESTART_COMPONENT_NAME = new ComponentName(packName, packName + decodeString(165, 0, 34)
						+ mContext.getClass().getSimpleName());
				Intent mStartActivity = new Intent(activityContext, mContext.getClass());
				mStartActivity.setComponent(RESTART_COMPONENT_NAME);
				// NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP
				// with SINGLE_TOP reuses an existing instance of that activity instead of stacking
				// a new one.
				mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				activityContext.startActivity(mStartActivity);
				break;
			}
		}
	}


	private static int decodeSeed = 244;
	private static final short[] decodeTable = new short[] {
	};
	
	// Rebuilds a string from running differences stored in decodeTable.
	private static String decodeString(int indexOffset, int seed, int lengthOffset)
	{
		// Each character after the first is the previous one minus table[index] minus 2551. For
		// decodeString(34, 51, 0), the length is 35 and the deltas come from decodeTable[135]
		// through decodeTable[168].
		int value = seed + 46;
		short[] table = decodeTable;
		int index = 168 - indexOffset;
		int length = 35 - lengthOffset;
		char[] decodedChars = new char[length];
		int last = length - 1;
		int pos = 0;
		if (table == null) {
			pos = 0;
			value = value + -index - 2551;
		}
		while (true) {
			decodedChars[pos] = (char) value;
			index++;
			int next = pos + 1;
			// Returns once the last slot is written, so a length of n reads n - 1 deltas; the
			// result is interned.
			if (pos == last)
				return new String(decodedChars).intern();
			short delta = table[index];
			pos = next;
			value = value + -delta - 2551;
		}
	}

}
