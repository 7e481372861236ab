/*
 * Carries a list of GetCertList objects, which makes it a list of certificate lists, through an
 * Android Parcel. Reading is nested: each element is rebuilt by GetCertList.CREATOR, which then
 * reads its own GetCertList_Parcel entries. The order must match what writeToParcel writes.
 */
package com.dalleria.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.package_.StringCipher;
import com.dalleria.api.RaonLogger;
import com.selrilia.sswf.smail.Util.UIBitmap;

import java.util.ArrayList;

public final class GetCertList_ implements Parcelable {
	
	public ArrayList<GetCertList> certlist = new ArrayList<GetCertList>();
	
	public static final Creator<GetCertList_> CREATOR = new Creator<GetCertList_>() {
		@Override
		public GetCertList_ createFromParcel(Parcel in) {
			return new GetCertList_(in);
		}
		@Override
		public GetCertList_[] newArray(int size) {
			return new GetCertList_[size];
		}
	};
	
	public GetCertList_() {
	}
	
	/**
	 * Picks one of two trace messages, depending on whether a parcel was given, and then reads the
	 * list.
	 */
	private GetCertList_(Parcel in){
		this();
		
		if(in == null){
			RaonLogger.trace(UIBitmap.decryptString(""));
		}else{
			RaonLogger.trace(StringCipher.decryptString(""));
		}
		
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		if(in == null){
			RaonLogger.trace(StringCipher.decryptString(""));
		}
		
		RaonLogger.trace(UIBitmap.decryptString(""));
		
		in.readTypedList(certlist, GetCertList.CREATOR);
		
		RaonLogger.trace(StringCipher.decryptString(""));
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		RaonLogger.trace(UIBitmap.decryptString("") + certlist.size());
		
		// After the outer count, each GetCertList writes its own inner list, so nesting goes two
		// levels deep.
		out.writeTypedList(certlist);
		
		RaonLogger.trace(StringCipher.decryptString("") + certlist.size());
	}
	
	@Override
	public int describeContents() {	
		return 0;
	}
}
