/*
 * Checks a byte sequence for a run of equal values, or of values rising or falling by one.
 */
package com.telrenor.lib.lantenia.util;

import com.telrenor.lib.core.exception.DSKeyPadException;
import com.telrenor.lib.core.tags.DSErrsEnum;

public class LanteNiaUtil {
	/**
	 * LanteNia 고유의 연속 (+1, -1) 값을 판단하는 메쏘드
	 */
	public static boolean isContinueNum(byte[] input, int finalConseCount)
			throws DSKeyPadException {
		if (input == null || input.length < 1) {
			throw new DSKeyPadException(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_NULL);
		}

		int upConseCount = 0;
		int downConseCount = 0;

		// A run of N values has N-1 adjacent steps, hence the finalConseCount - 1 threshold. For
		// example, {3,4,5} with finalConseCount 3 gives up counts of 1 then 2 and returns true.
		for (int i = 0; i < input.length - 1; i++) {
			byte currentVal = input[i];
			byte nextVal = input[i + 1];

			// The byte cast wraps, so 127 followed by -128 counts as a rising step; a step in one
			// direction resets the other count.
			if ((byte) (currentVal + 1) == nextVal) {
				upConseCount++;
				downConseCount = 0;
			} else if ((byte) (currentVal - 1) == nextVal) {
				downConseCount++;
				upConseCount = 0;
			} else {
				upConseCount = 0;
				downConseCount = 0;
			}

			if (upConseCount     >= finalConseCount - 1 ||
				downConseCount   >= finalConseCount - 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * LanteNia 고유의 동일한 값 판단하는 메쏘드
	 */
	public static boolean isSameNum(byte[] input, int finalConseCount)
			throws DSKeyPadException {
		if (input == null || input.length < 1) {
			throw new DSKeyPadException(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_NULL);
		}

		int conseCount = 0;

		// An input of one value never enters the loop and returns false.
		for (int i = 0; i < input.length - 1; i++) {
			if (input[i] == input[i + 1]) {
				conseCount++;
				if (conseCount >= finalConseCount - 1) {
					return true;
				}
			} else {
				conseCount = 0;
			}
		}
		return false;
	}
}
