/*
 * Tracks whether a headset is plugged in by listening for a broadcast whose action, like the name
 * of the state extra, is built at run time by decodeString from the data table. One shared
 * receiver lives in a static field until unregister() clears it. register() attaches it to the
 * context given to the first getInstance call, onReceive updates the plugged flag, and
 * isHeadsetPlug reports that flag. The registered flag is separate bookkeeping that callers set
 * through setRegistered.
 */
package com.melvivio.nfilter.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HeadSetIntentReceiver extends BroadcastReceiver {
	
	private static final byte[] data = {122, -71, -45, 125, -6, 14, -24, 10, -18, 5, -19, -2, 1, 0, 49, -64, -10, -11, 10, -14, -11, 65, -56, -7, -22, 6, -11, -4, 59, -31, -2, -1, -8, -20, 9, -20, -16, 10, -1, -14, 9};
    private static int seed;
	private static HeadSetIntentReceiver instance   = null;
	
	private Context context        	               	= null;
	
	private boolean registered    	                = false;
	private boolean headsetPlugged                  = false;
	
	static
	{
		seed = 201;
	}
	
	private HeadSetIntentReceiver()
	{
		;
	}
	
	private HeadSetIntentReceiver(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Only the first call's context is kept, and later contexts are ignored until unregister()
	 * clears the instance.
	 */
	public synchronized static HeadSetIntentReceiver getInstance(Context context)
	{
		if(instance==null) {
			instance = new HeadSetIntentReceiver(context);
		}
		return instance;
	}
	
    @Override
    public void onReceive(Context context, Intent intent)
    {
    	if(
			intent.getAction().equals(
				decodeString(
					data[12],
					data[12],
					data[12]+2
				).intern()
			)
		) {
    		// A missing extra yields -1, which falls to default and leaves the flag unchanged.
    		int state = intent.getIntExtra(
    						decodeString(
    							data[13],
    							data[13],
    							data[31]
    						).intern(),
    						-1		
    					);
    		
            switch(state) 
            {
	            case 0:
	                headsetPlugged = false;
	                break;
	                
	            case 1:
	                headsetPlugged = true;
	                break;
	                
	            default:
	                break;
            }
        }
    }
    
    /**
     * Errors from unregistering, such as a receiver that was never registered, are swallowed. The
     * flag, the singleton and the context are cleared either way.
     */
    public void unregister()
	{
		try {
			if(context!=null) {
				context.unregisterReceiver(this);
			}
		} catch(Exception e) {
			;
		}
		headsetPlugged = false;
		instance = null;
		context = null;
	}

    public void register()
    {
        IntentFilter intentFilter = new IntentFilter(
                decodeString(
					data[12],
					data[12],
					data[12]+2
				).intern()
            );
        context.registerReceiver(this, intentFilter);
    }
    
    public boolean isHeadsetPlug() {
		return headsetPlugged;
	}
    
	public boolean isRegistered() {
		return registered;
	}
	
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
	
	/**
	 * Builds indexCodeSeed*29+5 bytes. The first is 115 - valuebyteSeed*18, and the k-th after it
	 * is the previous byte minus data[lengthbyteSeed+4+k] minus 5. The (bytes, 0) String
	 * constructor maps each byte to a char from 0 to 255.
	 */
	private static String decodeString(int indexCodeSeed, int valuebyteSeed, int lengthbyteSeed)
	{
        byte[] str = data;
        int seed = valuebyteSeed*18;
        seed = 115 - seed;
		
		int strLength = indexCodeSeed*29;
        strLength += 5;
		
        int idx  = lengthbyteSeed + 4;
        byte strChars[] = new byte[strLength];

        int len = strLength - 1;
        int tempData = seed;
        int pos = 0;

        if(str == null)
            tempData = len + -tempData - 5;

        for(;;) 
        {
            strChars[pos] = (byte)tempData;
            idx++;
            
            if(pos==len) {
                return new String(strChars, 0);
            }
            pos++;
            tempData = tempData + -str[idx] - 5;
        }
        
    }
	
}
