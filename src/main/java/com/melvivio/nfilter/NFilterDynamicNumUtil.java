package com.melvivio.nfilter;

import android.content.Context;

import com.melvivio.nfilter.command.view.NFilterViewTO;

/** Number keypad of {@code NFilterDynamicView}: the {@link NFilterNumUtil} keypad. */
public class NFilterDynamicNumUtil extends NFilterNumUtil
{
	public NFilterDynamicNumUtil(Context android_context, NFilterViewTO viewTransferObject)
	{
		super(android_context, viewTransferObject);
	}
}
