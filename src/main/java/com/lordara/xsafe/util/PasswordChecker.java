package com.lordara.xsafe.util;

import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.cert.KeyPadCipher;

import java.util.Arrays;

/**
 * Checks a new certificate password against the password rules: the kinds of characters it
 * uses, no character three times in a row, no three consecutive characters (abc, 321). The
 * password comes as the keypad hands it over and is decrypted by its keypad type.
 */
public class PasswordChecker {
	/** The special characters a password may hold unless the caller names others. */
	public static final String DEFAULT_SPECIALS = "!#$%&()*+,-./:;<=>?@[]^_`{}~";

	private char[] password;

	public PasswordChecker(String password, int keypadType) throws INIXSAFEException {
		this.password = KeyPadCipher.getDecryptedString(password.toCharArray(), keypadType);
	}

	/**
	 * True when the password uses at least count of the kinds letter, digit and special
	 * character. A character of none of these kinds (or a special one not allowed) throws.
	 */
	public boolean checkUsedCharTypeCount(int count, String allowedSpecials) throws INIXSAFEException {
		String specials = allowedSpecials == null ? DEFAULT_SPECIALS : allowedSpecials;
		boolean letter = false, digit = false, special = false;
		for (char c : password) {
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
				letter = true;
			} else if (c >= '0' && c <= '9') {
				digit = true;
			} else if (specials.indexOf(c) >= 0) {
				special = true;
			} else {
				throw new INIXSAFEException("사용할 수 없는 문자가 포함되어 있습니다.",
						INIXSAFEException.SPECIAL_CHARACTER_INVALID_ARGUMENT_ERROR);
			}
		}
		return (letter ? 1 : 0) + (digit ? 1 : 0) + (special ? 1 : 0) >= count;
	}

	/** False when a character stands three times in a row. */
	public boolean checkRepeatedLetter() {
		for (int i = 2; i < password.length; i++) {
			if (password[i] == password[i - 1] && password[i] == password[i - 2]) {
				return false;
			}
		}
		return true;
	}

	/** False when three characters in a row run up or down by one (abc, 123, cba). */
	public boolean checkContinousLetter() {
		for (int i = 2; i < password.length; i++) {
			int d1 = password[i - 1] - password[i - 2];
			int d2 = password[i] - password[i - 1];
			if (d1 == d2 && (d1 == 1 || d1 == -1) && Character.isLetterOrDigit(password[i])) {
				return false;
			}
		}
		return true;
	}

	public void clearPassword() {
		if (password != null) {
			Arrays.fill(password, '\0');
		}
	}
}
