/*
 * Reports Wi-Fi connection details. wifiConnectivity gets the platform ConnectivityManager from
 * the given context and asks it for the Wi-Fi NetworkInfo. When that network is connected or
 * connecting, it returns a new map of four string pairs. Every service name, key and value comes
 * from decodeString, which rebuilds text from encodedTable, so the strings depend on that table
 * and on the static seed.
 */
package com.melvivio.nfilter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class NFilterConnectivityManager {
	private static int seed=23;
	private static final short[] encodedTable={56,27,44,94,-178,-193,-169,-182,
		-187,-15240,17840,-192,-179,-180,-171,-178,-197,-169,-193,-167,-191,-185,-1696,-16308,14324,-2668,
		8005,-20389,-227,-198,-145,-215,-116,14757,1024,-16312,14311,3756,-2923,-15864,17016,-2312,-15244,
		14440,-4033,3981,-15108,19956,-7384,6344,-19636,15700,-16060,14308,1055,3897,-208,-19966,-166,
		21160,-5501,-16199,16064,-1713,-3939,4552,5512,-5833,3897,968,-21159,4552,-5136,-169,-191,-172,
		-173,-176,-172,-194,-180,-162,-186,-178};
	
	/**
	* wifi 연결 정보를 반환한다.
	* @param context
	* @return
	* - wifi가 연결(또는 연결 중)되어 있으면 값을 담은 hashmap, 아니면 null
	*/
	public Map<String,String> wifiConnectivity(Context context) {
		ConnectivityManager _connMgr=(ConnectivityManager)context.getSystemService(decodeString(seed>>>1,67,50597));
		NetworkInfo _wifi=_connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		Map<String,String> _wifiConnInfo=null;
		
		// A null NetworkInfo and a disconnected network give the same result: the map stays null,
		// so callers must check for null.
		if(_wifi!=null && _wifi.isConnectedOrConnecting()){
			_wifiConnInfo=new HashMap<String, String>();
			_wifiConnInfo.put(decodeString(seed&12, (seed&12)+1,50580),decodeString((seed&10),69,188));
			_wifiConnInfo.put(decodeString(seed&14,0,50587),decodeString(49,encodedTable[0],2772));
			_wifiConnInfo.put(decodeString((seed&1),(seed&1),0xc598|(seed&1)),decodeString(0,69,0));
			_wifiConnInfo.put(decodeString(seed>>>2,74,50597),decodeString((seed&10),(seed&10)+5,196));
		}
		return _wifiConnInfo;
	}
	
	/**
	 * Builds _startLen+1 chars. The first is 50696 minus _minusAsciiCode. Each later one is the
	 * previous char minus the next table entry minus 180, with entries read upward from index 78
	 * minus _minusNum. Asking for more chars than the table can supply runs past its end and
	 * throws.
	 */
	private static String decodeString(int _startLen,int _minusNum,int _minusAsciiCode){
	    int length = (_startLen + 1);
	    int currVal = ((78 - _minusNum));
	    int asciiNum=0,idx=0,plusNum = (50696-_minusAsciiCode);
	    char temp[] = new char[length];
	   
	    while(true){
	            if(encodedTable==null) return (new String(temp)).intern();
	            temp[idx++]= (char)plusNum;
	           
	            if(idx==length) break;
	           
	            asciiNum = encodedTable[currVal++];
	            plusNum+=((asciiNum) * -1);
	            plusNum+=(180 * -1);
	    }

	    return (new String(temp)).intern();
	}
}
