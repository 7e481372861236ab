package com.selrilia.sswf.smail.openapi;

import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.sswf.smail.SmailApplication;

/**
 * Finds out how the logged-in user is registered on the shared platform: whether the platform knows the user
 * (identified, a platform member) and whether the user is a customer of the bank or only of other banks.
 */
public class SPRegistCheck {

	/** The result of registCheck. */
	public interface SPRegistCheckListener {
		public void onComplete(boolean isCertification, boolean isForeignBank, boolean isShinhanBank,
				boolean isFlatForm);
	}

	/** Category of the bank among the shared platform's gateways. */
	public static final String CATEGORY_BANK = "BANK";

	private final SmailApplication mApp;

	public SPRegistCheck(SmailApplication app) {
		mApp = app;
	}

	public void registCheck(final SPRegistCheckListener listener) {
		final SHSPUser user = SHSPUser.instance();
		user.isCustomerAsync(CATEGORY_BANK, new Runnable() {
			public void run() {
				listener.onComplete(true, false, true, true);
			}
		}, new Runnable() {
			public void run() {
				boolean member = mApp.getSPInfo() != null;
				listener.onComplete(member, member, false, member);
			}
		});
	}
}
