package com.melvivio.nfilter.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.melvivio.NSafer;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NFilterUtils {

    private static NFilterUtils instance = null;
  	private static NSafer safer = null;
    private static byte[] keyOne = null;
    private static byte[] keyTwo = null;
    
    private static int seed=64;
    private static final byte[] encodedTable={48,-76,43,-95,32,7,1,4,15,-81,9,
		-3,58,21,-2,19,-9,-69,76,13,-80,61,14,16,0,4,4,4,4,4,4,4,4,-6,12,4,1,
		18,10,-6,7,-20,-58,72,12,-8,4,0,22,-16,-62,76,13,-80,81,10,-6,3,-73,-6,
		-12,-11,11,-38,36,17,-5,12,-2,4,-32,37,-8,4,-29,44,-10,4,13,-4,2,8,7,
		-5,12,1,18,-45,40,13,0,-1,-8,27,-35,25,20,-18,-10,24,-10,1,-3,22,-8,
		9,2,-12,6,2,20,-16,12,0,7,1,4,15,-8,-4,-17,8,6,4,39,-43,16,-7,17,0,-3,
		-2,4,-16,22,4,1,-17,6,2,20,-16,12,0,7,1,4,15,-11,11,21,-24,4,17,-5,12,
		-2,4,18,-15,5,-8,4,29,-23,12,-10,4,13,-4,2,-5,38,6,11,-12,16,-11,8,-7,14,11};

    public static synchronized NFilterUtils getInstance() {
        if(instance == null) {
            instance = new NFilterUtils();
        }

        return instance;
    }
    
    private NFilterUtils() {
   	    safer = new NSafer();
   	    byte[][] keypair = safer.GenerateKeypair();
   	    keyOne = keypair[0];
   	    keyTwo = keypair[1];

   	    safer.DeriveKey(keyOne, keyTwo);
    }

    /** nSafer 복호화 */
	public byte[] nSaferDecrypt(byte[] enc){
		return safer.decrypt(enc);
	}
	
	/** nSafer 암호화 */
    public byte[] nSaferEncrypt(byte[] data){
	    return safer.encrypt(data);
	}

    /** Base64 문자열을 디코딩한 뒤 16바이트 블록 단위로 nSafer 복호화합니다.
     * 마지막 남는 바이트는 하나의 블록으로 복호화합니다.
     * null이 들어오면 빈 배열을 반환합니다. **/
	public byte[] nSaferDecryptWithBase64(String enText){
		if(enText == null) return new byte[0];
		
		byte[] bText = safer.Base64Decode(enText);
		int j = 0, k = 0, l = 0;	//j:블록칠 몫  k:블록칠 나머지  l:루프카운트
		byte[] deText = new byte[bText.length];
		byte[] dom = null;
		byte[] buffer = null;

		j = (bText.length / 16);
		k = (bText.length % 16);
		for(l = 0;l < j;l++)
		{
			dom = new byte[16];	//dom을 16블럭씩 할당합니다.
			System.arraycopy(bText,l * 16,dom,0,dom.length);	//암호화된 바이트데이터를 16byte씩 나눕니다.
			buffer = safer.decrypt(dom);	//나눠진 바이트를 Safer에 복호화함수로 넣습니다.
			System.arraycopy(buffer,0,deText,l * 16,16);		//복호화된 데이터를 결과를 담을 변수에 넣습니다.
		}

		if(k > 0){
			dom = new byte[k];
			System.arraycopy(bText,l * 16,dom,0,k);
			buffer = safer.decrypt(dom);
			System.arraycopy(buffer,0,deText,l * 16,k);
		}

		//메모리 부분 클리어
		for(int i = 0;i < buffer.length;i++) buffer[i] = 0;

		for(int i = 0;i < bText.length;i++) bText[i] = 0;

		for(int i = 0;i < dom.length;i++) dom[i] = 0;

		return deText;
	}

	/** nSafer 암호화 - Base64 버전*/
	public String nSaferEncryptWithBase64(byte[] enText){
		byte[] buf = safer.encrypt(enText);

		String result = safer.Base64Encode(buf);

		return result;
	}
	
	/**Base64 인코딩 메소드 
	 * @param input
	 * @return String
	 * Base64를 string형태로 반환합니다.*/
	public static String base64Encode(byte[] input){
		return new NSafer().Base64Encode(input);
	}
	
	/**Base64 디코딩 메소드
	 * @param input input은 Base64로 인코딩되어 있어야 합니다.
	 * @return byte[]
	 * byte[] 형태로 디코딩된 input값을 반환합니다.*/	
	public static byte[] base64Decode(String input){
		return new NSafer().Base64Decode(input);
	}
	
	/** 사용자 비밀번호로 암호화 메소드
	 * @param key 암호화 키
	 * @param input 암호화 할 대상
	 * @return byte[]
	 * 암호화된 값을 byte[]형태로 반환합니다.*/	
	public byte[] encrypt(String key, byte[] input){
		byte[] bText = (new NSafer()).encrypt(nFilterMD5(key.getBytes()), input);		
		return bText;
	}
	
	/** key에 대한 다이제스트 함수
	 * @param input
	 * @return byte[]
	 * key의 다이제스트 값을 반환합니다. 실패하면 null을 반환합니다.*/
	public byte[] nFilterMD5(byte[] input){
		try{
		MessageDigest md = MessageDigest.getInstance(decodeString(seed|0x36,-encodedTable[164],(encodedTable[2])-1));
		
		md.reset();
		byte[] digest = md.digest(input);
		
		return digest;
		}
		catch(Exception e) {
			return null;
		}
	}
	
	/**고정 키로 Base64 문자열을 복호화하는 메소드
	 * @param key Base64로 인코딩된 복호화 대상
	 * @return byte[]
	 * 바이트형태의 복호화된 값을 반환합니다.*/
	public byte[] decrypt(String key) {
		try{
			return decrypt(
				decodeString(152,encodedTable[23],6|seed),
				key);		
		}
		catch(NullPointerException e){
			Log.e(decodeString(encodedTable[108],encodedTable[15],(encodedTable[88])+1),
					decodeString(143,encodedTable[24+0],encodedTable[24+0]|28));	
			return e.toString().getBytes();
		}
	}
	
	/**해시 함수 구현 메소드 
	 * @param msg 해시화 할 대상
	 * @return String
	 * 해시화 된 값을 16진수 String 형태로 반환합니다. 실패하면 null을 반환합니다.*/	
	public String getSHA256(String msg){

        StringBuffer hexResult = null;
        try{
            MessageDigest messageDigest = MessageDigest.getInstance(decodeString(seed-5,encodedTable[15],encodedTable[64]));
            messageDigest.update(msg.getBytes());
            byte byteData[] = messageDigest.digest();

            StringBuffer sb = new StringBuffer();
            for(int i = 0 ; i < byteData.length;i++){
                sb.append(Integer.toString((byteData[i]&0xFF) + 0x100, 16).substring(1));
            }
            hexResult = sb;
        }catch(NoSuchAlgorithmException e){
            e.printStackTrace();
            hexResult = null;
        }
        
        return hexResult == null ? null : hexResult.toString();
    }	
	
	/**사용자 비밀번호로 복호화 메소드
	 * @param key 복호화 키
	 * @param enText 복호화 할 대상
	 * @return byte[]
	 * byte[]형태로 복호화된 값을 반환합니다.*/	
	public byte[] decrypt(String key, byte[] enText) {
		byte[] bText = (new NSafer()).decrypt(nFilterMD5(key.getBytes()), enText );	
		return bText;
	}
	
	/**사용자 비밀번호로 암호화한 뒤 Base64 문자열로 반환하는 메소드
	 * @param key 암호화 키
	 * @param buf 암호화 할 대상
	 * @return String
	 * Base64를 String형태로 반환합니다.*/	
	public String encryptBase64(String key, byte[] buf) {
		byte[] cipherbyte = encrypt(key, buf);		
		return base64Encode(cipherbyte);
	}
	
	/**난수 순열 생성 메소드 
	 * @param iCount 생성할 난수 갯수
	 * @return int[]
	 * 순차적으로 중복되지 않는 난수를 반환합니다.*/	
	public int[] permutation(int iCount){				
		byte[] randbuf = safer.GenPermutation(iCount);
		int[] out = new int[iCount];
		
		for(int i = 0;i < randbuf.length;i++) out[i] = randbuf[i] & 0xFF;
		
		return out;
	}
	
	/**사용자 비밀번호로 복호화 메소드
	 * @param key 복호화 키
	 * @param enText Base64로 인코딩된 복호화 할 대상
	 * @return byte[]
	 * byte[]형태로 복호화된 값을 반환합니다. 한 바이트씩 복호화합니다.*/
	public byte[] decrypt(String key, String enText){	
		NSafer safer = new NSafer();
		byte[] bText = safer.Base64Decode( enText );
		byte[] out = new byte[bText.length];
	
		for(int i = 0;i < bText.length;i++){
			byte[] block = {bText[i]};
			out[i] = safer.decrypt(nFilterMD5(key.getBytes()), block)[0];
			//메모리 부분 클리어
			block[0] = 0;
		}
		
		return out;
	}

	
	/**dip 및 sp 를 픽셀로 변환 메소드
	 * @param dp 변환 할 인자
	 * @return float
	 * 디바이스에 따른 해상도를 px로 변환합니다.*/	
	public static float convertDpToPixel(float dp, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    float px = dp * (metrics.densityDpi / 160f);
	    return px;
	}

	/**픽셀을 dip로 변환 메소드
	 * @param px 변환 할 인자
	 * @return float
	 * 디바이스에 따른 해상도를 dp로 변환합니다.*/	
	public static float convertPixelsToDp(float px, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    float dp = px / (metrics.densityDpi / 160f);
	    return dp;
	}

	
 	/**StatusBar 크기 조회(height)
 	 * @param activity 조회 할 엑티비티
 	 * @return int height값을 반환
 	 * 해당 엑티비티의 statusBar의 height 값을 반환합니다. */	
	public static int getStatusBarHeight(Activity activity){
		int statusBarHeight = 0;
		
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        statusBarHeight = rectangle.top;
        
        if(statusBarHeight == 0) {
    	    int resourceId = activity.getResources().getIdentifier(decodeString(-encodedTable[87],encodedTable[10],encodedTable[7])
            	,decodeString(seed|32,encodedTable[13],encodedTable[15])
            	,decodeString(51,encodedTable[15],encodedTable[48])
                );

            if (resourceId > 0) {
        	    statusBarHeight = (int)(activity.getResources().getDimensionPixelSize(resourceId) * 0.75);            
            } else {
                resourceId = activity.getResources().getIdentifier(decodeString(seed|15,encodedTable[160],encodedTable[10])
                	,decodeString(seed|32,encodedTable[13],encodedTable[15])
                	,decodeString(51,encodedTable[15],encodedTable[48])
                    );
                
                if (resourceId > 0) {
            	    statusBarHeight = (int)(activity.getResources().getDimensionPixelSize(resourceId) * 0.75);            
                }
            }
        }
		
		return statusBarHeight;
	}
	
 	/**StatusBar 크기 조회(height)
 	 * @param context 조회 할 엑티비티 컨텍스트
 	 * @return int height값을 반환
 	 * 해당 컨텍스트 의 statusBar의 height 값을 반환합니다. */	
	public static int getStatusBarHeight(Context context){
		int statusBarHeight = 0;
		
        Rect rectangle = new Rect();
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        statusBarHeight = rectangle.top;
        
        if(statusBarHeight == 0) {
    	    int resourceId = context.getResources().getIdentifier(decodeString(-encodedTable[87],encodedTable[10],encodedTable[7])
				,decodeString(seed|32,encodedTable[13],encodedTable[15])
				,decodeString(51,encodedTable[15],encodedTable[48])
            );

            if (resourceId > 0) {
        	    statusBarHeight = (int)(context.getResources().getDimensionPixelSize(resourceId) * 0.75);            
            } else {
                resourceId = context.getResources().getIdentifier(decodeString(seed|15,encodedTable[160],encodedTable[10])
                	,decodeString(seed|32,encodedTable[13],encodedTable[15])
                	,decodeString(51,encodedTable[15],encodedTable[48])
                    );
                
                if (resourceId > 0) {
            	    statusBarHeight = (int)(context.getResources().getDimensionPixelSize(resourceId) * 0.75);            
                }
            }
        }
		
		return statusBarHeight;
	}
	
	/**디바이스 해상도 조회
 	 * @param context 엑티비티 컨택스트
 	 * @return int[] 가로 세로 순 
 	 * 디바이스 해상도를 반환합니다. int[0]는 가로 , int[1]은 세로값을 가집니다. */	
	public static int[] getRealDisplaySize(Context context) {
		int[] arr = new int[2];
		
		try {
			WindowManager wm = (WindowManager) context.getSystemService(decodeString(encodedTable[24],encodedTable[96],encodedTable[24]));
	        Display display = wm.getDefaultDisplay();
	        
	        DisplayMetrics metrics = new DisplayMetrics();
	        display.getMetrics(metrics);
	        
	        arr[0] = metrics.widthPixels;
	        arr[1] = metrics.heightPixels;
	        if(arr[0] == 0 || arr[1] == 0) {
	        	throw new NullPointerException();
	        }
	    } catch (IllegalArgumentException e) {
	    	e.printStackTrace();
	    } catch (SecurityException e) {
	    	e.printStackTrace();
	    }
 		catch(NullPointerException e){
 			Log.e(decodeString(seed|28,encodedTable[34],encodedTable[23])
 					,decodeString(173,encodedTable[7],(encodedTable[7])|43));
 			e.printStackTrace();
 		}
		
	    return arr;
	}
	
	/**태블릿 디바이스 유귀 판별
 	 * @param context 판별할 대상의 context
 	 * @return boolean 판별결과를 리턴, 태블릿 true
 	 * 
 	 * */	
	public static boolean isTablet(Context context) {
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout 
				& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
				
		boolean large = ((context.getResources().getConfiguration().screenLayout 
				& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		
		return (xlarge || large);	
	}	

	/** R.java 파일에서 변수를 int[]형으로 반환 (custom)
	 *  
	 * @param context 
	 * @param RClassName Id, style ,attr 등을 지정
	 * @param patternName 변수명
	 * @return 찾은 값, 없으면 null
	 */
	public static int[] findRClassforIntArr(Context context , String RClassName, String patternName) {
		int[] returnValue = null;  

		try { 

			Field[]  publicFields =    Class.forName( context.getPackageName() + decodeString(53,-encodedTable[164],-encodedTable[58]) + RClassName).getDeclaredFields();

			for (Field field : publicFields) {
				if ( field.getName().equals(patternName) ) {
					int[] resurrectedValue = new int[] { };
					resurrectedValue = (int[])field.get(resurrectedValue);
					returnValue = resurrectedValue;
				}
			}

		}  
		catch (Exception e) {  
			e.printStackTrace();  
		}

		return returnValue;  
	}

	/** R.java 파일에서 변수를 int형으로 반환 (custom)
	 *  
	 * @param context 
	 * @param RLassName Id, style ,attr 등을 지정
	 * @param patternName 변수명
	 * @return 찾은 값, 없으면 0
	 */
	public static int findRClassforInt(Context context , String RLassName, String patternName) {
		int returnValue = 0;  

		try { 

			Field[]  publicFields =    Class.forName(context.getPackageName()+ decodeString(53,-encodedTable[164],-encodedTable[58]) + RLassName).getDeclaredFields();

			for (Field field : publicFields) {

				if ( field.getName().equals(patternName) ) {
					int resurrectedValue = field.getInt(int.class);
					returnValue = resurrectedValue;
				}
			}

		}  
		catch (Exception e) {  
			e.printStackTrace();  
		}

		return returnValue;  
	}

	public void reset(){
		this.keyOne = null;
		this.keyTwo = null;
		
		safer.reset();
		safer = null;
		
		instance = null;
	}
	
	/**
	*현재 해상도가 DeX 모드인지 여부를 확인합니다.
	*true면 DeX 모드입니다.
	@param context 엑티비티 컨택스트
	 */
	public boolean isDexMode(Context context) {
		
		boolean isDex = false;
		Configuration config = context.getResources().getConfiguration();
		
	    try {
            Class cls = config.getClass();
            if(cls.getField(decodeString(encodedTable[163],encodedTable[80],encodedTable[64])).getInt(cls) == cls.getField(decodeString(0x34|seed,encodedTable[160],encodedTable[7])).getInt(config))
                isDex = true;
        } 
	    catch (Exception e){}
		
		return isDex;
	}
	/**디바이스의 api 레벨값에 따라 출시된 릴리즈 버전을 따로 정의해서 반환합니다.
	 * @param api 디바이스의 api 레벨 값
	 * @return int release version*/	
	public static int getReleaseVersion(int api){		
		int releaseVersion = 0;
		
		if(api >= 7 && api <= 10){
			releaseVersion = 2;
		}
		else if(api >= 11 && api <= 14){
			releaseVersion = 3;
		}
		else if(api > 14 && api <= 20){
			releaseVersion = 4;
		}
		else if(api > 20){
			releaseVersion = 5;
		}
		
		return releaseVersion;
	   }
	
	private static String decodeString(int _startLen,int _minusNum,int _minusAsciiCode){
	    int length = (26 - _minusNum);
	    int currVal = ((119 - _minusAsciiCode));
	    int asciiNum=0,idx=0,plusNum = ((176 - _startLen));
	    byte temp[] = new byte[length];
	   
	    while(true){
	            if(encodedTable==null) return (new String(temp,0)).intern();
	            temp[idx++]= (byte)currVal;
	           
	            if(idx==length) break;
	           
	            asciiNum = encodedTable[++plusNum];
	            currVal+=((asciiNum) * 1);
	            currVal+=(-3);
	    }
	    return (new String(temp,0)).intern();
	}
}
