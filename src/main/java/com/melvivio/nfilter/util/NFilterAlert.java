/*
 * Shows two alert dialogs whose texts and layout ids come from a caller-supplied map, under keys
 * built by decodeString. defaultCreate shows an informational message whose close button finishes
 * the hosting activity. wifiCreate inflates a layout with a toggle whose state is loaded from and
 * saved to NFilterDataBase. When the toggle is saved as on, it asks NFilterConnectivityManager for
 * a map and, if one comes back, chains into defaultCreate. The wifiChecked field carries the
 * toggle state from the click listener to the OK handler.
 */
package com.melvivio.nfilter.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ToggleButton;

import java.util.Map;

public class NFilterAlert {
	
	private static final short[] data = {0, -128, -74, -124, -102, 3068, 3053, 3077, 3064, 3059, 3071, 6026, -11434, 17565, 9543, -17910, 17910, 6342, 3080, 3069, 3063, 3059, 3077, 3053, 3071, 3070, 3055, 3077, 3060, 3067, 3136, 3065, 3074, 3073, 3064, 3055, 3073, 3053, 3064, 3087, 3045, 3071, 3074, 3066, 3061, 3073, 3077, 3055, 3074, 3073, 3077, 3042, 3076, 3060, 3067, 3109, 3071, 3079, 3070, 3048, 3112, 3071, 3070, 3074, 3052, 3066, 3084, 3060, 3068};
	private static int seed; 
	
	static
	{
		seed = 29;
	}

	private Context context         = null;
	private Activity activity       = null;
	private String packageName      = null;
	
	private View dialogView         = null;

    boolean wifiChecked = false;
	
	/**
	 * The context must be an Activity or the cast fails. The activity is used to inflate views,
	 * look up resources and finish.
	 */
	public NFilterAlert(Context context, String packageName)
	{
		this.context      = context;
		activity          = (Activity) this.context;
		this.packageName  = packageName;
	}
	
	/**
	 * Missing keys yield null texts. The OK button only dismisses the dialog, while the close
	 * button ends the activity.
	 */
	public void defaultCreate(Map<String,String> hData) {

		String strTitle      = hData.get(
									decodeString(
										seed&0x73,
										0x0A,
										0xD298
									)
								);
		String strOk         = hData.get(
									decodeString(
										seed&3,
										(seed&3)|0x0C,
										0xD290|((seed&3)|0x0C)
									)
								);
		String strClose      = hData.get(
									decodeString(
										seed<<1,
										(seed&0x2B),
										0xD2A0|(seed&0x2B)
									)
								);
		String strMessage    = hData.get(
									decodeString(
										data[0],
										data[0]|8,
										0xD297|(data[0]|8)
									)
								);
		
		new AlertDialog.Builder(context)
			.setIcon(
					android.R.drawable.ic_dialog_info
				)
			.setTitle(
					strTitle
				)
			.setMessage(
					strMessage
				)
			.setPositiveButton(
					strOk,
					new DialogInterface.OnClickListener() 
					{
						public final void onClick(DialogInterface dialoginterface, int j) 
						{				        	
						}
					}
				)
			.setNegativeButton(
					strClose,
					new DialogInterface.OnClickListener() 
					{
						public final void onClick(DialogInterface dialoginterface, int j) 
						{   
							activity.finish();
						}
					}
				)
			.show();
			
	}
	
	public void wifiCreate(Map<String,String> hData) {

		// Both values go through Integer.parseInt, so a missing or non-numeric entry throws
		// NumberFormatException before any dialog appears.
		int alertLayout   = Integer.parseInt(
								hData.get(
									decodeString(
										seed&0x2F,
										(seed >>> 2),
										0xD2A0
									)
								)
							);

        int layout        = Integer.parseInt(
								hData.get(
									decodeString(
										0x06,
										0x09,
										0xD296
									)
								)
							);
		String strTitle   = hData.get(
								decodeString(
									seed&0x73,
									0x0A,
									0xD298
								)
							);
		String strOk      = hData.get(
								decodeString(
									seed&3,
									(seed&3)|0x0C,
									0xD290|((seed&3)|0x0C)
								)
							);
		String strClose   = hData.get(
								decodeString(
									seed<<1,
									(seed&0x2B),
									0xD2A0|(seed&0x2B)
								)
							);
		String strMessage = hData.get(
								decodeString(
									data[0],
									data[0]|8,
									0xD297|(data[0]|8)
								)
							);
		
		dialogView = activity.getLayoutInflater().inflate(alertLayout, null);
		
		NFilterDataBase filterDB = null;
		// If the stored value cannot be read, the error is logged and wifiChecked keeps its
		// current value, which is false for a new alert.
		try {
			filterDB   = new NFilterDataBase(context);
			wifiChecked = filterDB.getFileValue();
		} catch(Exception e) {
			NFilterLOG.i(
				decodeString(
					45,
					data[0],
					data[0] | 0xD295 
				),
				new StringBuilder(
					decodeString(
						52,
						(seed >>> 2),
						data[0]
					)
				).
				append(e).
				toString()
			);
		}
		
		// The toggle is looked up by a decoded resource name and type within packageName, so the
		// inflated layout must contain it.
		final ToggleButton wifiCheck = (ToggleButton) dialogView.findViewById(
												activity.getResources().
												getIdentifier(
												decodeString(
										            seed+2,
										            data[0],
													data[0] | 0xD29E 
												),
												decodeString(
													53,
													0x0D,
													0xD2A3
												),
												packageName
											)
										);

		wifiCheck.setChecked(wifiChecked);
		// Copies the toggle state into wifiChecked. Nothing is saved until OK is pressed.
		wifiCheck.setOnClickListener(
			new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					ToggleButton button = (ToggleButton) v;
					wifiChecked = button.isChecked();
					button.setChecked(wifiChecked);
				}
			});
		
		new AlertDialog.Builder(context)
			.setIcon(
					android.R.drawable.ic_dialog_info
				)
			.setTitle(
					strTitle
				)
			.setPositiveButton(
					strOk,
					new DialogInterface.OnClickListener() 
					{
						// Persists the toggle state. Only when it is on does this query
						// connectivity, and a non-null result opens the default alert with that
						// map.
						public final void onClick(DialogInterface dialoginterface, int j) 
						{	
							NFilterDataBase filterDB    = new NFilterDataBase(context);
		   					filterDB.setFileValue(wifiChecked);
	
							if(wifiChecked) {

								NFilterConnectivityManager nfilterConnection = new NFilterConnectivityManager();
	
								Map<String,String> hInfo 					= nfilterConnection.wifiConnectivity(context);
	
								if(hInfo != null) {
									defaultCreate(hInfo);
								}

				    		}
						}
					}
				)
			.setNegativeButton(
					strClose,
					new DialogInterface.OnClickListener() 
					{
						// Close discards the toggle change without saving it.
						public final void onClick(DialogInterface dialoginterface, int j) 
						{
						}
					}
				)
			.setView(dialogView)
			.show();
	
	}

	/**
	 * Builds 0x0F - lengthSeed chars. The first is 0xD30C - valueSeed, and each next one is the
	 * previous minus data[stridx] plus 0xBFA. stridx starts at 0x3E - indexSeed and is advanced
	 * before each read, and the result is interned.
	 */
	private static String decodeString(int indexSeed, int lengthSeed, int valueSeed)
	{
        short strData[] = data;
        int stridx      = 0x3E - indexSeed;
        
        int ports       = 0xD30C - valueSeed;
		
        int strLength   = 0x0F - lengthSeed;
		
        char strChars[] = new char[strLength];
        int  len        = strLength - 1;
        int  pos        = 0;

        if(strData == null)
            ports = stridx + -len + 0xBFA;

        for(;;) 
        {    
            strChars[pos] = (char)ports;
            if(pos==len) {
                return new String(strChars).intern();
            }
            stridx++;
            pos++;
            ports = ports + -strData[stridx] + 0xBFA;
        }
        
    }
}
