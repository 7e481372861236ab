/*
 * Holds twelve non-null strings as one immutable value, with equals, hashCode and copy generated
 * over all fields.
 */
package com.selrilia.data.remote.model

data class KtbData(
   val appVersionName: String,
   val osType: String,
   val sbankSvcCode: String,
   val sbankSbankVer: String,
   val sbankPhoneOs: String,
   val sbankPhoneNo: String,
   val sbankPhoneCom: String,
   val sbankPhoneModel: String,
   val sbankUid1: String,
   val sbankMac1: String,
   val sbankPhoneEtc1: String,
   val sbankPhoneInfo: String
)
