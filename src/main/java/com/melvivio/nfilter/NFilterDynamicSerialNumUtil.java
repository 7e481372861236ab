package com.melvivio.nfilter;

import android.content.Context;

import com.melvivio.nfilter.command.view.NFilterViewTO;

/** Serial number keypad of {@code NFilterDynamicView}: the {@link NFilterSerialNumUtil} keypad. */
public class NFilterDynamicSerialNumUtil extends NFilterSerialNumUtil
{
	public NFilterDynamicSerialNumUtil(Context android_context, NFilterViewTO viewTransferObject)
	{
		super(android_context, viewTransferObject);
	}
}
