package com.lordara.ssonapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.lordara.ssonapps.android.activity.SsonAppsApiActivity;
import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.command.SSOResponse;
import com.lordara.ssonapps.android.device.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The SSO app-to-app screen: the device id it hands over and the login form it opens with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SsonAppsTest {

	public static class SsoScreen extends SsonAppsApiActivity {
		@Override
		public void appToAppResult(String resultCode, SSORequest request, SSOResponse response) {
		}
	}

	@Test
	public void getDeviceIdOpensLoginFormWithDeviceId() {
		Intent start = new Intent(Intent.ACTION_VIEW,
				Uri.parse("ssonapps://sso?api=getDeviceId&uurl=main&loginform=https://sso.example/login"));
		SsoScreen screen = Robolectric.buildActivity(SsoScreen.class, start).create().get();

		String deviceId = DeviceManager.getUniqueId(screen.getApplication());
		assertTrue(deviceId.matches("[0-9a-f]{64}"));
		assertEquals(deviceId, DeviceManager.getUniqueId(screen.getApplication()));

		SSORequest request = new SSORequest();
		request.setProperty("command", "getDeviceId");
		screen.updateSsoActivity("0", request, new SSOResponse(true));

		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://sso.example/login?deviceId=" + deviceId + "&appProcessCount=0&uurl=main",
				opened.getData().toString());
	}

	@Test
	public void getDeviceIdKeepsTheTargetUrlWhole() {
		Intent start = new Intent(Intent.ACTION_VIEW, Uri.parse("ssonapps://sso?api=getDeviceId"
				+ "&uurl=" + Uri.encode("https://a.example/p?x=1&y=2") + "&loginform=https://sso.example/login"));
		SsoScreen screen = Robolectric.buildActivity(SsoScreen.class, start).create().get();

		SSORequest request = new SSORequest();
		request.setProperty("command", "getDeviceId");
		screen.updateSsoActivity("0", request, new SSOResponse(true));

		Uri opened = shadowOf(screen).getNextStartedActivity().getData();
		assertEquals("https://a.example/p?x=1&y=2", opened.getQueryParameter("uurl"));
	}
}
