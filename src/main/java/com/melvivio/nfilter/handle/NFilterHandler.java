/*
 * Forwards each Message this Handler dispatches to an INFilterHandler held only through a weak
 * reference, so the handler does not keep the listener alive. Messages are dropped after reset()
 * or once the listener has been collected.
 */
package com.melvivio.nfilter.handle;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * <b>Handler that forwards messages to a weakly referenced INFilterHandler</b>
 */
public class NFilterHandler extends Handler{
	WeakReference<INFilterHandler> listener = null;
	
	public NFilterHandler(INFilterHandler listener){
		this.listener = new WeakReference<INFilterHandler>(listener);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		WeakReference<INFilterHandler> ref = NFilterHandler.this.listener;
		// A null ref means reset() ran, and a null referent means the listener was collected.
		INFilterHandler listener = ref == null ? null : ref.get();
		if(listener == null)
			return;
		
		listener.handleMessage(msg);
	}
	
	public void reset(){
		listener = null;
	}

}
