package com.melvivio.nfilter;

import android.content.Context;

import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;

/**
 * Number keypad of the {@link NFilterNum} screen and of {@code NFilterView}: the ten digits in the
 * order of the permutation the session seed gives, in rows of three, entered and handed on as the
 * character keypad does.
 */
public class NFilterNumUtil extends NFilterDynamicCharUtil
{
	public NFilterNumUtil(Context android_context, NFilterViewTO viewTransferObject)
	{
		super(android_context, viewTransferObject);
	}

	public NFilterNumUtil(Context android_context, String id, NFilterViewTO viewTransferObject)
	{
		super(android_context, id, viewTransferObject);
	}

	@Override
	protected String[] keyRows()
	{
		byte[] order = nFilterIP.GenPermutation(10);
		StringBuilder digits = new StringBuilder();
		for (byte digit : order)
			digits.append(digit & 0xFF);
		return new String[] { digits.substring(0, 3), digits.substring(3, 6), digits.substring(6, 9), digits.substring(9) };
	}

	@Override
	protected long keyPadType()
	{
		return -2516352365369848050L;
	}

	@Override
	protected boolean hasShift()
	{
		return false;
	}

	@Override
	protected int keyHeight(DisplaySizeManager displaySizeManager)
	{
		int height = nFilterViewTO.getNumKeyPadButtonHeight();
		return height != 0 ? height : displaySizeManager.getBtnHeight();
	}
}
