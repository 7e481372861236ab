/*
 * Asks the system media scanner to index one file and reports the result through a Handler.
 * connect opens a MediaScannerConnection, onMediaScannerConnected scans the stored path, and
 * onScanCompleted disconnects and posts a message. UIHandler then calls IScanEvent on the
 * handler's thread.
 */
package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

public class SHSPMediaScannerNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
	 
	private IScanEvent mScanEvent = null;
	private Context context = null;
	private MediaScannerConnection connection = null;
	private String mPath;
	private UIHandler mHandler = null;

	public SHSPMediaScannerNotifier(Context context, String path, IScanEvent scanEvent) {
		this.context = context;
		this.mPath = path;
		this.mScanEvent = scanEvent;
		

		// Handler() binds to the current thread's Looper, so construct this object on a thread
		// that has one, such as the main thread.
		this.mHandler = new  UIHandler();
	}
	
    public void connect() {
    	// The connection is reused until a completed scan clears it.
    	if (connection == null)
    		connection = new MediaScannerConnection(context, this);
        connection.connect();
    }
 
    @Override
    public void onMediaScannerConnected() {
    	if( connection!=null )
    		connection.scanFile(mPath, null);
    }
 
    @Override
    public void onScanCompleted(String path, Uri uri) {

    	// Disconnecting and clearing lets a later connect build a fresh connection for another
    	// scan.
    	if( connection!=null ) {
            connection.disconnect();
            connection = null;
    	}
        
        Message msg = Message.obtain();
        // Code 1 is the only one UIHandler acts on; the scanned path travels in obj.
        msg.what = 1;
        msg.obj = path;
        this.mHandler.sendMessage(msg);
    }
    
    public interface IScanEvent {
    	public void onScanCompleted(String path);
    }
    
    private class UIHandler extends Handler {
	    @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        
	        switch (msg.what) {
	            case 1:
	            	if( mScanEvent!=null ) mScanEvent.onScanCompleted((String)msg.obj);
	            	break;
	        }
	    }
    }

}
