package com.melvivio.nfilter;

import android.content.Context;

import com.melvivio.nfilter.command.view.NFilterViewTO;

/**
 * Character keypad of the {@link NFilterChar} screen and of {@code NFilterView}: the keypad that
 * {@link NFilterDynamicCharUtil} builds in code.
 */
public class NFilterCharUtil extends NFilterDynamicCharUtil
{
	public NFilterCharUtil(Context android_context, NFilterViewTO viewTransferObject)
	{
		super(android_context, viewTransferObject);
	}

	public NFilterCharUtil(Context android_context, String id, NFilterViewTO viewTransferObject)
	{
		super(android_context, id, viewTransferObject);
	}
}
