/*
 * Holds one certificate's raw bytes and its path for transfer through an Android Parcel.
 * writeToParcel and readFromParcel must handle the fields in the same order: byte length, then
 * bytes, then path.
 */
package com.dalleria.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalleria.api.RaonLogger;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.openapi.LifePushRecv;

public final class GetCertList_Parcel implements Parcelable {
	public byte[] cert;
	public String certpath;
	
	public static final Creator<GetCertList_Parcel> CREATOR = new Creator<GetCertList_Parcel>() {
		@Override
		public GetCertList_Parcel createFromParcel(Parcel in) {
			return new GetCertList_Parcel(in);
		}
		@Override
		public GetCertList_Parcel[] newArray(int size) {
			return new GetCertList_Parcel[size];
		}
	};
	
	public GetCertList_Parcel(){
		
	}
	
	private GetCertList_Parcel(Parcel in){
		readFromParcel(in);
	}
	
	public void readFromParcel(Parcel in) {
		RaonLogger.trace(DrawItemManager.decryptString(""));
		
		// The leading int sets the array size. readByteArray then compares it with the length it
		// stored itself and throws if they differ. For a 3-byte cert the parcel holds 3, then the
		// array.
		cert = new byte[in.readInt()];
		in.readByteArray(cert);
		RaonLogger.trace(LifePushRecv.decryptString("") + cert.length);
		
		certpath = in.readString();
		RaonLogger.trace(DrawItemManager.decryptString("") + certpath);
		
		RaonLogger.trace(LifePushRecv.decryptString(""));
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		RaonLogger.trace(DrawItemManager.decryptString(""));
		RaonLogger.trace(LifePushRecv.decryptString("") + cert.length);
		// cert must be non-null here. Its length goes ahead of writeByteArray, which also writes
		// its own length, so the reader can allocate the array first.
		out.writeInt(cert.length);
		out.writeByteArray(cert);
		
		RaonLogger.trace(DrawItemManager.decryptString("") + certpath);
		// A null certpath is written as null and comes back as null.
		out.writeString(certpath);

		RaonLogger.trace(LifePushRecv.decryptString(""));
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
