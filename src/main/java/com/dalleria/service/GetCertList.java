/*
 * Carries a list of certificate entries through an Android Parcel. CREATOR rebuilds an instance
 * through the private constructor, which fills certlist from the typed list that writeToParcel
 * wrote. Both sides must therefore keep the same layout and the same element type.
 */
package com.dalleria.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.zxing.client.android.integration.IntentResult;
import com.dalleria.api.RaonLogger;
import com.selrilia.sswf.smail.Util.BGChanger;

import java.util.ArrayList;

public final class GetCertList implements Parcelable {
	
	public ArrayList<GetCertList_Parcel> certlist = new ArrayList<GetCertList_Parcel>();
	
	public static final Creator<GetCertList> CREATOR = new Creator<GetCertList>() {
		@Override
		public GetCertList createFromParcel(Parcel in) {
			return new GetCertList(in);
		}
		@Override
		public GetCertList[] newArray(int size) {
			return new GetCertList[size];
		}
	};
	
	private GetCertList(Parcel in){
		this();
		readFromParcel(in);
	}
	
	public GetCertList() {
	}

	public void readFromParcel(Parcel in) {
		if(in == null){
			RaonLogger.trace(IntentResult.a(""));
		}
		
		RaonLogger.trace(BGChanger.decryptString(""));
		
		// Rebuilds each element with GetCertList_Parcel.CREATOR, and afterwards certlist holds
		// exactly the entries that were read.
		in.readTypedList(certlist, GetCertList_Parcel.CREATOR);
		
		RaonLogger.trace(IntentResult.a(""));
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		RaonLogger.trace(IntentResult.a("") + certlist.size());
		
		// Writes the count first and then each entry through its own writeToParcel; readFromParcel
		// depends on this layout.
		out.writeTypedList(certlist);
		
		
		RaonLogger.trace(BGChanger.decryptString("") + certlist.size());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
