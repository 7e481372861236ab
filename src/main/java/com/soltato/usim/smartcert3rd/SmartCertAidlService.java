/*
 * Defines the Binder contract for a certificate and key service, together with both of its ends. A
 * client passes an IBinder to asInterface. If a Stub subclass in the same process was registered
 * under the descriptor, the client gets that object directly. Otherwise it gets a ServiceProxy,
 * which writes an interface token and the arguments into a Parcel, sends them under a transaction
 * code, and reads back an exception header and the result. On the service side, Stub.onTransact
 * checks the token, reads the arguments in the same order, calls the subclass's implementation and
 * writes the reply. Both ends build the descriptor at run time from a byte table and share the
 * TRANSACTION_ codes, so the two ends must be changed together.
 */
package com.soltato.usim.smartcert3rd;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call may cross processes through ServiceProxy.
 * When asInterface finds the Stub in the same process, calls go straight to its subclass and
 * nothing is marshalled.
 */
public interface SmartCertAidlService extends IInterface
{
	/**
	 * Sent as transaction 0x26, with the OID string followed by the byte array. The reply holds
	 * only the exception header, so the caller learns of a failure only through a rethrown
	 * exception.
	 */
	void addUnSignedAttribute(String oid, byte[] data) throws RemoteException;

	/**
	 * The signed data goes out as one byte array and a new array comes back. A null array on
	 * either side stays null, because Parcel writes a length of -1 for it and createByteArray
	 * turns that back into null.
	 */
	byte[] addUnSignedAttributeWithSignedData(byte[] signedData)
			throws RemoteException;

	/**
	 * String form of the method above, under transaction 0x28. Both the argument and the result
	 * are plain Parcel strings, so null passes through unchanged.
	 */
	String addUnSignedAttributeWithSignedDataBase64(String signedData)
			throws RemoteException;

	/**
	 * Returns a SmartCertResult that may be null. The stub writes a flag of 0 for null, and the
	 * proxy then returns null without reading any further from the reply.
	 */
	SmartCertResult deleteCertAndPriKey(int index, String dn)
			throws RemoteException;

	/**
	 * Same nullable SmartCertResult reply as deleteCertAndPriKey, but with a single string
	 * argument under transaction 0x2f.
	 */
	SmartCertResult deleteSDMemoryCert(String value) throws RemoteException;

	/**
	 * The four strings are written and read in declaration order. All four share one wire type, so
	 * swapping two of them on only one side would not fail; the service would just receive the
	 * values in the wrong parameters.
	 */
	int findCertIndex(String certIssutDN, String certSubjectDN,
			String certSerialNumber, String certPolicyOID)
			throws RemoteException;

	/**
	 * The key-pair parameter is a nullable parcelable. The proxy writes 1 followed by its
	 * contents, or a lone 0 for null, and the stub mirrors that before calling the implementation.
	 */
	byte[] genKeyPair(SmartCertKeyPairAlg keyParam) throws RemoteException;

	/**
	 * Sends one DN string and gets back a plain int, which is read from the reply only after the
	 * exception header.
	 */
	int getCertCount(String certIssuerDN) throws RemoteException;

	/**
	 * index is written before the issuer DN. The certificate bytes come back through
	 * createByteArray, which gives null when the service returned null.
	 */
	byte[] getCertificate(int index, String certIssurcerDN)
			throws RemoteException;

	/**
	 * The boolean critical travels as an int placed between index and the DN. The stub treats any
	 * non-zero int as true.
	 */
	String getCertificatePolicy(int index, boolean critical,
			String certIssurcerDN) throws RemoteException;

	/**
	 * Returns a single string. getDNAttributeValues below takes the same two arguments but replies
	 * with a string array.
	 */
	String getDNAttributeValue(String dn, String oid) throws RemoteException;

	/**
	 * The reply is written with writeStringArray and read with createStringArray, so a null array
	 * arrives as null and not as an empty array.
	 */
	String[] getDNAttributeValues(String dn, String oid)
			throws RemoteException;

	/**
	 * Like getIssuerDN, getSubjectDN, getValidStartDate, getSubjectAltName and getSerialNumber,
	 * this sends an int index and then a DN string, and reads back one string. Only the
	 * transaction code tells these calls apart on the wire.
	 */
	String getExpiredDate(int index, String certIssuerDN)
			throws RemoteException;

	/**
	 * Takes no arguments, so the request parcel holds only the interface token. The reply holds a
	 * nullable SmartCertResult using the same 0/1 flag scheme as the other result-returning calls.
	 */
	SmartCertResult getIsServiceValidState() throws RemoteException;

	String getIssuerDN(int index, String certIssurcerDN)
			throws RemoteException;

	/**
	 * If the service wrote an exception into the reply, the proxy's readException throws it and
	 * this string is never read.
	 */
	String getLastExceptions() throws RemoteException;

	/**
	 * Like getMaxPinLen, getMinPinLen, getRetryPinCount, getRegisterSessionTimout and
	 * getUpdateState, this is a no-argument int query: the request carries only the token and the
	 * reply carries a single int.
	 */
	int getMaxCertCount() throws RemoteException;

	int getMaxPinLen() throws RemoteException;

	int getMinPinLen() throws RemoteException;

	/**
	 * The id bytes go out as one byte array and the result comes back as another. Both may be null
	 * under Parcel's length-prefixed array encoding.
	 */
	byte[] getPublicKey(byte[] id) throws RemoteException;

	int getRegisterSessionTimout() throws RemoteException;

	String getRegisterURL() throws RemoteException;

	SmartCertResult getResultCode() throws RemoteException;

	int getRetryPinCount() throws RemoteException;

	String getSerialNumber(int index, String certIssuerDN)
			throws RemoteException;

	/**
	 * The payload array is written first, then the 0/1 flag and contents of the nullable
	 * SmartCertSignAlg, then the id array. Parcel fields carry no names, so the stub must read in
	 * exactly this order.
	 */
	byte[] getSignature(byte[] data, SmartCertSignAlg alg, byte[] id)
			throws RemoteException;

	/**
	 * Takes six arguments: index, two nullable parcelables each preceded by a 0/1 flag, the
	 * payload bytes, the OID and the issuer DN. If proxy and stub disagree on this order, every
	 * field after the mismatch is misread.
	 */
	byte[] getSignedData(int index, SmartCertSignType signType,
			SmartCertSignOption signOption, byte[] data, String oid,
			String certIssuerDN) throws RemoteException;

	/**
	 * Same argument layout as getSignedData, under transaction 0x19, but the result comes back as
	 * a Parcel string instead of a byte array.
	 */
	String getSignedDataBase64(int index, SmartCertSignType signType,
			SmartCertSignOption signOption, byte[] data, String oid,
			String certIssuerDN) throws RemoteException;

	String getSubjectAltName(int index, String certIssuerDN)
			throws RemoteException;

	String getSubjectDN(int index, String certIssurcerDN)
			throws RemoteException;

	/**
	 * The info type is a nullable parcelable argument, flagged 0 or 1, and the result is a single
	 * string.
	 */
	String getTokenInfo(SmartCertInfoType infoType) throws RemoteException;

	int getUpdateState() throws RemoteException;

	String getUpdateURL() throws RemoteException;

	/**
	 * index_limit is sent as an int ahead of the issuer DN. This call replies with a byte array;
	 * getVIDRandomBase64 sends the same arguments and replies with a string.
	 */
	byte[] getVIDRandom(int index_limit, String certIssuerDN)
			throws RemoteException;

	String getVIDRandomBase64(int index_limit, String certIssuerDN)
			throws RemoteException;

	String getValidStartDate(int index, String certIssuerDN)
			throws RemoteException;

	/**
	 * Booleans come back as an int, 1 for true and 0 for false. The proxy treats any non-zero
	 * value as true, and isPinLocked and possibleKeyGen work the same way.
	 */
	boolean isInitPin() throws RemoteException;

	boolean isPinLocked() throws RemoteException;

	/**
	 * Transaction 0x1, the lowest user code. bAuto is sent as 1 or 0, followed by owner, key and
	 * the int timer, and the reply is a nullable SmartCertResult.
	 */
	SmartCertResult isServiceValid(boolean bAuto, String owner, String key,
			int timer) throws RemoteException;

	/**
	 * The PIN is sent as a raw byte array in the request parcel. The result is a nullable
	 * SmartCertResult, read only after readException has passed.
	 */
	SmartCertResult login(byte[] pin) throws RemoteException;

	/**
	 * Carries no arguments and returns nothing. The proxy still waits for the reply so that an
	 * exception recorded by the service reaches the caller.
	 */
	void logout() throws RemoteException;

	boolean possibleKeyGen() throws RemoteException;

	/**
	 * The only method whose reply is a SmartCertBag. A null result is flagged with 0, the same way
	 * as for SmartCertResult.
	 */
	SmartCertBag readCertFromSD(String password) throws RemoteException;

	/**
	 * A void call whose first argument is a nullable parcelable. Only the exception header comes
	 * back.
	 */
	void setFilter(SmartCertFilterType type, String value, String oid)
			throws RemoteException;

	/**
	 * Void call carrying two strings in declaration order. The reply holds only the exception
	 * header.
	 */
	void setOIDPolicy(String oidPolicy, String alias) throws RemoteException;

	/**
	 * index, the vid bytes and the DN are sent in that order. The boolean answer returns as an
	 * int.
	 */
	boolean verifyID(int index, byte[] vid, String certIssuerDN)
			throws RemoteException;

	/**
	 * Three byte arrays followed by a string. The arrays share one wire type, so their position is
	 * the only thing that tells them apart on the service side.
	 */
	SmartCertResult writeCertAndPriKey(byte[] certData, byte[] priKeyData,
			byte[] wrappKey, String pin) throws RemoteException;

	/**
	 * Two byte arrays and then the DN string. The reply is a nullable SmartCertResult, like
	 * writeCertAndPriKey's.
	 */
	SmartCertResult writeCertificate(byte[] certData, byte[] wrappKey,
			String dn) throws RemoteException;

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements
			SmartCertAidlService
	{
		private static final String DESCRIPTOR = "com.soltato.usim.smartcert3rd.SmartCertAidlService";

		/**
		 * Transaction codes 0x1 through 0x30 cover all 48 values, each used exactly once, inside
		 * the range Binder leaves for user calls. The proxy sends these same constants and
		 * onTransact switches on them. Changing a value breaks any already-built peer that still
		 * uses the old number.
		 */
		static final int TRANSACTION_addUnSignedAttribute = 0x26;
		static final int TRANSACTION_addUnSignedAttributeWithSignedData = 0x27;
		static final int TRANSACTION_addUnSignedAttributeWithSignedDataBase64 = 0x28;
		static final int TRANSACTION_deleteCertAndPriKey = 0x20;
		static final int TRANSACTION_deleteSDMemoryCert = 0x2f;
		static final int TRANSACTION_findCertIndex = 0x2b;
		static final int TRANSACTION_genKeyPair = 0x1c;
		static final int TRANSACTION_getCertCount = 0x6;
		static final int TRANSACTION_getCertificate = 0xb;
		static final int TRANSACTION_getCertificatePolicy = 0x12;
		static final int TRANSACTION_getDNAttributeValue = 0xc;
		static final int TRANSACTION_getDNAttributeValues = 0xd;
		static final int TRANSACTION_getExpiredDate = 0x10;
		static final int TRANSACTION_getIsServiceValidState = 0x24;
		static final int TRANSACTION_getIssuerDN = 0xe;
		static final int TRANSACTION_getLastExceptions = 0x3;
		static final int TRANSACTION_getMaxCertCount = 0x5;
		static final int TRANSACTION_getMaxPinLen = 0x7;
		static final int TRANSACTION_getMinPinLen = 0x8;
		static final int TRANSACTION_getPublicKey = 0x1d;
		static final int TRANSACTION_getRegisterSessionTimout = 0x21;
		static final int TRANSACTION_getRegisterURL = 0x22;
		static final int TRANSACTION_getResultCode = 0x2;
		static final int TRANSACTION_getRetryPinCount = 0x9;
		static final int TRANSACTION_getSerialNumber = 0x2a;
		static final int TRANSACTION_getSignature = 0x1e;
		static final int TRANSACTION_getSignedData = 0x18;
		static final int TRANSACTION_getSignedDataBase64 = 0x19;
		static final int TRANSACTION_getSubjectAltName = 0x29;
		static final int TRANSACTION_getSubjectDN = 0xf;
		static final int TRANSACTION_getTokenInfo = 0x2d;
		static final int TRANSACTION_getUpdateState = 0x25;
		static final int TRANSACTION_getUpdateURL = 0x23;
		static final int TRANSACTION_getVIDRandom = 0x15;
		static final int TRANSACTION_getVIDRandomBase64 = 0x16;
		static final int TRANSACTION_getValidStartDate = 0x11;
		static final int TRANSACTION_isInitPin = 0x2c;
		static final int TRANSACTION_isPinLocked = 0xa;
		static final int TRANSACTION_isServiceValid = 0x1;
		static final int TRANSACTION_login = 0x13;
		static final int TRANSACTION_logout = 0x14;
		static final int TRANSACTION_possibleKeyGen = 0x1b;
		static final int TRANSACTION_readCertFromSD = 0x2e;
		static final int TRANSACTION_setFilter = 0x30;
		static final int TRANSACTION_setOIDPolicy = 0x4;
		static final int TRANSACTION_verifyID = 0x17;
		static final int TRANSACTION_writeCertAndPriKey = 0x1a;
		static final int TRANSACTION_writeCertificate = 0x1f;
		/**
		 * The 59 entries are read only by decodeString, and every caller in Stub passes element 5
		 * as all three of its arguments.
		 */
		private static final byte[] encodedBytes = {
				0x19, -0x5e, 0x4b, -0x5a, -0xe, 0x0, 0x3d, -0x38,
				-0x10, 0xb, 0x2, -0xe, -0x8, 0xc, 0x0, -0x14,
				0x1, 0x7, -0xd, -0x7, 0x49, -0x49, 0x0, 0x8,
				-0x6, 0x3d, -0x47, 0x4, 0xa, -0x13, -0x4, 0xf,
				-0x4, -0xf, -0x4, 0x3f, -0x41, 0xc, 0x34, -0x27,
				-0x1c, 0xa, -0x13, -0x4, 0x2f, -0x24, -0xf, -0x4,
				0x31, -0x2a, 0x3, -0xa, 0x17, -0x14, -0xf, -0x6,
				0xb, 0x4, -0x4 };
		private static int seed = 0xb9;

		/**
		 * Registers this object as the local implementation under the decoded descriptor.
		 * queryLocalInterface in the same process can then hand it out directly instead of a
		 * proxy.
		 */
		public Stub()
		{
			// The same table element is passed for all three decoder arguments. Constructor,
			// asInterface and onTransact all do this, so they all work with one descriptor.
			byte arg= encodedBytes[5];
			// intern yields one shared String instance for equal contents, so repeated decodes do
			// not leave separate copies alive.
			attachInterface(this, decodeString(arg, arg, arg).intern());
		}

		/**
		 * Cast an IBinder object into an SmartCertAidlService interface,
		 * generating a proxy if needed.
		 */
		public static SmartCertAidlService asInterface(IBinder obj)
		{
			// A null binder yields null rather than a proxy around nothing, so callers must check
			// the result.
			if (obj == null)
				return null;
			byte arg= encodedBytes[5];
			// queryLocalInterface returns non-null only when a Binder in this process was attached
			// with an equal descriptor, which is what the Stub constructor does.
			IInterface iin = obj.queryLocalInterface(decodeString(arg, arg, arg).intern());
			// On the local path the caller gets the implementation object itself. Its calls skip
			// parceling and run on the caller's own thread. An object that does not implement this
			// interface falls through to the proxy path.
			if (iin != null)
				if (iin instanceof SmartCertAidlService)
					return (SmartCertAidlService) iin;

			// Otherwise every call is marshalled and sent to the other process through the wrapped
			// binder.
			return new SmartCertAidlService.Stub.ServiceProxy(obj);
		}

		@Override
		public IBinder asBinder()
		{
			// On the service side the binder and the interface are the same object.
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException
		{
			// Each case reads arguments in the order the matching proxy method wrote them, calls
			// the implementation on this object, writes the exception header, and then writes the
			// result. Returning true tells Binder the code was handled.
			switch (code)
			{
			// Answers the framework's descriptor query. Unlike every other case it checks no
			// token, because the caller is asking which interface this is.
			case INTERFACE_TRANSACTION:
			{
				byte arg= encodedBytes[5];
				reply.writeString(decodeString(arg, arg, arg).intern());
				return true;
			}
			case TRANSACTION_isServiceValid:
			{
				byte arg= encodedBytes[5];
				// enforceInterface reads the token the proxy wrote first and throws a
				// SecurityException if it differs from this descriptor. No arguments are read for
				// a caller with a mismatched token.
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				boolean _arg0;
				// Booleans arrive as ints, and any non-zero value, not only 1, becomes true.
				_arg0 = (0 != data.readInt());
				String _arg1;
				_arg1 = data.readString();
				String _arg2;
				_arg2 = data.readString();
				int _arg3;
				_arg3 = data.readInt();
				// For a call from another process, this runs on one of this process's Binder
				// threads, so it may overlap with other incoming calls.
				SmartCertResult _result = this.isServiceValid(_arg0, _arg1,
						_arg2, _arg3);
				// The header is written only after the call returns. If the implementation throws,
				// it is never written and the exception leaves onTransact for Binder's own
				// handling.
				reply.writeNoException();
				// Nullable return: a 1 followed by the object's fields, or a lone 0. This matches
				// the proxy's readInt check before it calls the CREATOR.
				if ((_result != null))
				{
					reply.writeInt(1);
					// PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value, which lets
					// a Parcelable release resources once it has been written.
					_result.writeToParcel(reply,
							Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}
				else
					reply.writeInt(0);
				return true;
			}
			case TRANSACTION_getResultCode:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				SmartCertResult _result = this.getResultCode();
				reply.writeNoException();
				if ((_result != null))
				{
					reply.writeInt(1);
					_result.writeToParcel(reply,
							Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}
				else
					reply.writeInt(0);
				return true;
			}
			case TRANSACTION_getLastExceptions:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				// A null string is written as null and the proxy's readString gives back null.
				String _result = this.getLastExceptions();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_setOIDPolicy:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _arg0;
				_arg0 = data.readString();
				String _arg1;
				_arg1 = data.readString();
				// A void method: after the call, only the exception header goes into the reply.
				this.setOIDPolicy(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getMaxCertCount:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _result = this.getMaxCertCount();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_getCertCount:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _arg0;
				_arg0 = data.readString();
				// A null DN string from the proxy arrives here as null and is passed to the
				// implementation unchanged.
				int _result = this.getCertCount(_arg0);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_getMaxPinLen:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _result = this.getMaxPinLen();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_getMinPinLen:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _result = this.getMinPinLen();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_getRetryPinCount:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _result = this.getRetryPinCount();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_isPinLocked:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				boolean _result = this.isPinLocked();
				reply.writeNoException();
				// The boolean is flattened to 1 or 0, matching the proxy's non-zero test.
				reply.writeInt((_result ? (1) : (0)));
				return true;
			}
			case TRANSACTION_getCertificate:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				byte[] _result = this.getCertificate(_arg0, _arg1);
				reply.writeNoException();
				// writeByteArray writes a length of -1 for a null array, which the proxy's
				// createByteArray turns back into null.
				reply.writeByteArray(_result);
				return true;
			}
			case TRANSACTION_getDNAttributeValue:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _arg0;
				_arg0 = data.readString();
				String _arg1;
				_arg1 = data.readString();
				String _result = this.getDNAttributeValue(_arg0, _arg1);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getDNAttributeValues:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _arg0;
				_arg0 = data.readString();
				String _arg1;
				_arg1 = data.readString();
				String[] _result = this.getDNAttributeValues(_arg0, _arg1);
				reply.writeNoException();
				// A null array is written with a length of -1 and comes back as null from
				// createStringArray.
				reply.writeStringArray(_result);
				return true;
			}
			case TRANSACTION_getIssuerDN:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				String _result = this.getIssuerDN(_arg0, _arg1);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getSubjectDN:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				String _result = this.getSubjectDN(_arg0, _arg1);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getExpiredDate:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				String _result = this.getExpiredDate(_arg0, _arg1);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getValidStartDate:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				String _result = this.getValidStartDate(_arg0, _arg1);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getCertificatePolicy:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				boolean _arg1;
				// The boolean sits between the int index and the DN, so it must be read second
				// here.
				_arg1 = (0 != data.readInt());
				String _arg2;
				_arg2 = data.readString();
				String _result = this.getCertificatePolicy(_arg0, _arg1, _arg2);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_login:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				byte[] _arg0;
				// createByteArray returns null when the proxy wrote a null PIN array, and that
				// null is passed on to login.
				_arg0 = data.createByteArray();
				SmartCertResult _result = this.login(_arg0);
				reply.writeNoException();
				if ((_result != null))
				{
					reply.writeInt(1);
					_result.writeToParcel(reply,
							Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}
				else
					reply.writeInt(0);
				return true;
			}
			case TRANSACTION_logout:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				this.logout();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getVIDRandom:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				byte[] _result = this.getVIDRandom(_arg0, _arg1);
				reply.writeNoException();
				reply.writeByteArray(_result);
				return true;
			}
			case TRANSACTION_getVIDRandomBase64:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				String _result = this.getVIDRandomBase64(_arg0, _arg1);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_verifyID:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				byte[] _arg1;
				_arg1 = data.createByteArray();
				String _arg2;
				_arg2 = data.readString();
				// Arguments are read as int, byte array, string, mirroring the proxy's writes
				// exactly.
				boolean _result = this.verifyID(_arg0, _arg1, _arg2);
				reply.writeNoException();
				reply.writeInt((_result ? (1) : (0)));
				return true;
			}
			case TRANSACTION_getSignedData:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				SmartCertSignType _arg1;
				// Each nullable parcelable is preceded by a 0/1 flag. Its CREATOR is called only
				// when the flag is non-zero, otherwise the argument is null.
				if ((0 != data.readInt()))
				{
					_arg1 = SmartCertSignType.CREATOR
							.createFromParcel(data);
				}
				else
				{
					_arg1 = null;
				}
				SmartCertSignOption _arg2;
				if ((0 != data.readInt()))
				{
					_arg2 = SmartCertSignOption.CREATOR
							.createFromParcel(data);
				}
				else
				{
					_arg2 = null;
				}
				byte[] _arg3;
				// The payload bytes, the OID and the DN follow both parcelables, so both flags and
				// any parcelable contents must be consumed first.
				_arg3 = data.createByteArray();
				String _arg4;
				_arg4 = data.readString();
				String _arg5;
				_arg5 = data.readString();
				byte[] _result = this.getSignedData(_arg0, _arg1, _arg2,
						_arg3, _arg4, _arg5);
				reply.writeNoException();
				reply.writeByteArray(_result);
				return true;
			}
			case TRANSACTION_getSignedDataBase64:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				SmartCertSignType _arg1;
				// Same layout as the getSignedData case above; only the result type and the write
				// call differ.
				if ((0 != data.readInt()))
				{
					_arg1 = SmartCertSignType.CREATOR
							.createFromParcel(data);
				}
				else
				{
					_arg1 = null;
				}
				SmartCertSignOption _arg2;
				if ((0 != data.readInt()))
				{
					_arg2 = SmartCertSignOption.CREATOR
							.createFromParcel(data);
				}
				else
				{
					_arg2 = null;
				}
				byte[] _arg3;
				_arg3 = data.createByteArray();
				String _arg4;
				_arg4 = data.readString();
				String _arg5;
				_arg5 = data.readString();
				String _result = this.getSignedDataBase64(_arg0, _arg1,
						_arg2, _arg3, _arg4, _arg5);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_writeCertAndPriKey:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				byte[] _arg0;
				// The three arrays are read in the order certificate, key, wrapping key. Reading
				// them in any other order would hand one array to the wrong parameter without any
				// error.
				_arg0 = data.createByteArray();
				byte[] _arg1;
				_arg1 = data.createByteArray();
				byte[] _arg2;
				_arg2 = data.createByteArray();
				String _arg3;
				_arg3 = data.readString();
				SmartCertResult _result = this.writeCertAndPriKey(_arg0,
						_arg1, _arg2, _arg3);
				reply.writeNoException();
				if ((_result != null))
				{
					reply.writeInt(1);
					_result.writeToParcel(reply,
							Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}
				else
					reply.writeInt(0);
				return true;
			}
			case TRANSACTION_possibleKeyGen:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				boolean _result = this.possibleKeyGen();
				reply.writeNoException();
				reply.writeInt((_result ? (1) : (0)));
				return true;
			}
			case TRANSACTION_genKeyPair:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				SmartCertKeyPairAlg _arg0;
				// If the proxy passed null, the implementation receives null here and must handle
				// it.
				if ((0 != data.readInt()))
				{
					_arg0 = SmartCertKeyPairAlg.CREATOR
							.createFromParcel(data);
				}
				else
				{
					_arg0 = null;
				}
				byte[] _result = this.genKeyPair(_arg0);
				reply.writeNoException();
				reply.writeByteArray(_result);
				return true;
			}
			case TRANSACTION_getPublicKey:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				byte[] _arg0;
				_arg0 = data.createByteArray();
				byte[] _result = this.getPublicKey(_arg0);
				reply.writeNoException();
				reply.writeByteArray(_result);
				return true;
			}
			case TRANSACTION_getSignature:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				byte[] _arg0;
				_arg0 = data.createByteArray();
				SmartCertSignAlg _arg1;
				// The nullable algorithm sits between the two byte arrays, so its flag must be
				// read after the first array and before the second.
				if ((0 != data.readInt()))
				{
					_arg1 = SmartCertSignAlg.CREATOR
							.createFromParcel(data);
				}
				else
				{
					_arg1 = null;
				}
				byte[] _arg2;
				_arg2 = data.createByteArray();
				byte[] _result = this.getSignature(_arg0, _arg1, _arg2);
				reply.writeNoException();
				reply.writeByteArray(_result);
				return true;
			}
			case TRANSACTION_writeCertificate:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				byte[] _arg0;
				// Two arrays, then the DN string, as written by the proxy's writeCertificate.
				_arg0 = data.createByteArray();
				byte[] _arg1;
				_arg1 = data.createByteArray();
				String _arg2;
				_arg2 = data.readString();
				SmartCertResult _result = this.writeCertificate(_arg0,
						_arg1, _arg2);
				reply.writeNoException();
				if ((_result != null))
				{
					reply.writeInt(1);
					_result.writeToParcel(reply,
							Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}
				else
					reply.writeInt(0);
				return true;
			}
			case TRANSACTION_deleteCertAndPriKey:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				// The int index is read before the DN string.
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				SmartCertResult _result = this.deleteCertAndPriKey(_arg0,
						_arg1);
				reply.writeNoException();
				if ((_result != null))
				{
					reply.writeInt(1);
					_result.writeToParcel(reply,
							Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}
				else
					reply.writeInt(0);
				return true;
			}
			case TRANSACTION_getRegisterSessionTimout:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _result = this.getRegisterSessionTimout();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_getRegisterURL:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _result = this.getRegisterURL();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getUpdateURL:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _result = this.getUpdateURL();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getIsServiceValidState:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				SmartCertResult _result = this.getIsServiceValidState();
				reply.writeNoException();
				if ((_result != null))
				{
					reply.writeInt(1);
					_result.writeToParcel(reply,
							Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}
				else
					reply.writeInt(0);
				return true;
			}
			case TRANSACTION_getUpdateState:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _result = this.getUpdateState();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_addUnSignedAttribute:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _arg0;
				_arg0 = data.readString();
				byte[] _arg1;
				_arg1 = data.createByteArray();
				// A void call with a string then an array; only the exception header is returned.
				this.addUnSignedAttribute(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_addUnSignedAttributeWithSignedData:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				byte[] _arg0;
				_arg0 = data.createByteArray();
				byte[] _result = this.addUnSignedAttributeWithSignedData(_arg0);
				reply.writeNoException();
				reply.writeByteArray(_result);
				return true;
			}
			case TRANSACTION_addUnSignedAttributeWithSignedDataBase64:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _arg0;
				_arg0 = data.readString();
				String _result = this.addUnSignedAttributeWithSignedDataBase64(_arg0);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getSubjectAltName:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				String _result = this.getSubjectAltName(_arg0, _arg1);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getSerialNumber:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				int _arg0;
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				String _result = this.getSerialNumber(_arg0, _arg1);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_findCertIndex:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _arg0;
				_arg0 = data.readString();
				String _arg1;
				_arg1 = data.readString();
				String _arg2;
				_arg2 = data.readString();
				String _arg3;
				_arg3 = data.readString();
				// The four strings are read in declaration order; nothing on the wire tells them
				// apart.
				int _result = this.findCertIndex(_arg0, _arg1, _arg2, _arg3);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_isInitPin:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				boolean _result = this.isInitPin();
				reply.writeNoException();
				reply.writeInt((_result ? (1) : (0)));
				return true;
			}
			case TRANSACTION_getTokenInfo:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				SmartCertInfoType _arg0;
				if ((0 != data.readInt()))
				{
					// Same nullable-argument scheme as the other parcelable arguments: 0 means
					// null, anything else means contents follow.
					_arg0 = SmartCertInfoType.CREATOR
							.createFromParcel(data);
				}
				else
				{
					_arg0 = null;
				}
				String _result = this.getTokenInfo(_arg0);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_readCertFromSD:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _arg0;
				_arg0 = data.readString();
				// A SmartCertBag result uses the same 1/0 flag scheme as SmartCertResult.
				SmartCertBag _result = this.readCertFromSD(_arg0);
				reply.writeNoException();
				if ((_result != null))
				{
					reply.writeInt(1);
					_result.writeToParcel(reply,
							Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}
				else
					reply.writeInt(0);
				return true;
			}
			case TRANSACTION_deleteSDMemoryCert:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				String _arg0;
				_arg0 = data.readString();
				SmartCertResult _result = this.deleteSDMemoryCert(_arg0);
				reply.writeNoException();
				if ((_result != null))
				{
					reply.writeInt(1);
					_result.writeToParcel(reply,
							Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}
				else
					reply.writeInt(0);
				return true;
			}
			case TRANSACTION_setFilter:
			{
				byte arg= encodedBytes[5];
				data.enforceInterface(decodeString(arg, arg, arg).intern());
				SmartCertFilterType _arg0;
				// The filter type's flag and contents come before the two strings.
				if ((0 != data.readInt()))
				{
					_arg0 = SmartCertFilterType.CREATOR
							.createFromParcel(data);
				}
				else
				{
					_arg0 = null;
				}
				String _arg1;
				_arg1 = data.readString();
				String _arg2;
				_arg2 = data.readString();
				// A void call, so the reply holds only the exception header.
				this.setFilter(_arg0, _arg1, _arg2);
				reply.writeNoException();
				return true;
			}
			}
			// Codes not matched above go to Binder's own handling, which returns false for codes
			// it does not know.
			return super.onTransact(code, data, reply, flags);
		}

		// Decodes an obfuscated string from the encoded byte table.
		private static String decodeString(int arg0, int arg1, int arg2)
		{
			// Builds a string of noOfChars bytes as a running difference over encodedBytes. All
			// callers pass the same value for all three arguments, so they all get the same
			// string.
			byte[] encoded= encodedBytes;
			// The three arguments shift the start index, the length and the first byte. An
			// argument of 1, for example, gives i = -1, noOfChars = 54 and value = 95. An argument
			// of 2 gives i = -5, so the first read lands at index -4 and throws
			// ArrayIndexOutOfBoundsException.
			int i= 3 - (arg0*4);
			int noOfChars= 56- (arg2*2);
			int value= 99 - (arg1*4);
			// With an argument of 0 the loop reads encodedBytes[4] through encodedBytes[58], the
			// last element, so a longer string or an earlier start would run past the table.
			byte[] str= new byte[noOfChars];
			// k starts at -1 because it is incremented before each write, so the first byte lands
			// in str[0].
			int k= -1;
			int dPos= noOfChars-1;

			if(encoded == null) { value= dPos-value-2; k= -1; }
			while(true)
			{
				k++;
				// The cast keeps only the low 8 bits, so a running value outside -128..127 wraps;
				// 200, for example, is stored as -56.
				str[k]=(byte) value;

				i++;
				// new String(bytes, 0) uses the hibyte constructor: each char takes the byte's
				// unsigned value with a zero high byte, so -56 becomes U+00C8, and no charset
				// decoding takes place.
				if(k == dPos) return new String(str, 0);
				// Each next byte is the previous value minus the table entry minus 2. For example,
				// a previous value of 100 and an entry of 0x3 give 95.
				value= value-encoded[i]-2;
			}
		}
		
		/**
		 * Client side used when the binder belongs to another process. Each method packs its
		 * arguments into a fresh Parcel, calls transact on the remote binder, and unpacks the
		 * reply.
		 */
		private static final class ServiceProxy implements SmartCertAidlService
		{
			/**
			 * Read only by decodeProxyString, and every proxy method passes element 5 as all three
			 * of its arguments.
			 */
			private static final byte[] proxyEncodedBytes = {
					0x27, -0x22, 0x1d, -0x7, 0xe, 0x0, -0x3d, 0x38,
					0x10, -0xb, -0x2, 0xe, 0x8, -0xc, 0x0, 0x14,
					-0x1, -0x7, 0xd, 0x7, -0x49, 0x49, 0x0, -0x8,
					0x6, -0x3d, 0x47, -0x4, -0xa, 0x13, 0x4, -0xf,
					0x4, 0xf, 0x4, -0x3f, 0x41, -0xc, -0x34, 0x27,
					0x1c, -0xa, 0x13, 0x4, -0x2f, 0x24, 0xf, 0x4,
					-0x31, 0x2a, -0x3, 0xa, -0x17, 0x14, 0xf, 0x6,
					-0xb, -0x4, 0x4 };
			private static int proxySeed = 0xc6;
			/**
			 * Set once in the constructor; every call is sent through this binder.
			 */
			private IBinder remote;

			/**
			 * Shown code creates this only in asInterface, after queryLocalInterface found no
			 * local implementation.
			 */
			ServiceProxy(IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder()
			{
				// Returns the wrapped remote binder, not this proxy, so callers that need the
				// binder get the one that actually carries the calls.
				return remote;
			}

			@Override
			public final SmartCertResult isServiceValid(boolean bAuto,
					String owner, String key, int timer) throws RemoteException
			{
				// Both parcels come from Android's pool and go back to it in the finally block,
				// even when transact or readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				SmartCertResult _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					// The token written first must equal the descriptor that the stub's
					// enforceInterface checks. Otherwise the service rejects the call with a
					// SecurityException before reading any argument.
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// Written in the same order the stub reads: flag, owner, key, timer.
					data.writeInt((bAuto ? (1) : (0)));
					data.writeString(owner);
					data.writeString(key);
					data.writeInt(timer);
					// Flags of 0 make this a blocking two-way call: transact returns only after
					// the service has filled reply.
					this.remote.transact(Stub.TRANSACTION_isServiceValid, data,
							reply, 0);
					// readException must come first. It consumes the header written by
					// writeNoException, or throws the exception the service wrote, before anything
					// else is read.
					reply.readException();
					// A flag of 0 means the service returned null. Otherwise the CREATOR reads the
					// SmartCertResult fields that follow.
					if ((0 != reply.readInt()))
						_result = SmartCertResult.CREATOR.createFromParcel(reply);
					else
						_result = null;
				}
				finally
				{
					// Recycling in finally returns both parcels to the pool on success and on
					// exception alike.
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final SmartCertResult getResultCode()
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				SmartCertResult _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(Stub.TRANSACTION_getResultCode, data,
							reply, 0);
					reply.readException();
					if ((0 != reply.readInt()))
						_result = SmartCertResult.CREATOR.createFromParcel(reply);
					else
						_result = null;
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getLastExceptions() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(
							Stub.TRANSACTION_getLastExceptions, data, reply, 0);
					reply.readException();
					// readString returns null if the service wrote a null string.
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final void setOIDPolicy(String oidPolicy,
					String alias) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeString(oidPolicy);
					data.writeString(alias);
					this.remote.transact(Stub.TRANSACTION_setOIDPolicy, data,
							reply, 0);
					// void calls still read the reply, so an exception thrown by the service
					// reaches this caller.
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final int getMaxCertCount() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(
							Stub.TRANSACTION_getMaxCertCount, data, reply, 0);
					reply.readException();
					// The int follows the exception header directly; there is no null flag for
					// primitive results.
					_result = reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final int getCertCount(String certIssuerDN)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeString(certIssuerDN);
					this.remote.transact(Stub.TRANSACTION_getCertCount, data,
							reply, 0);
					reply.readException();
					_result = reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final int getMaxPinLen() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(Stub.TRANSACTION_getMaxPinLen, data,
							reply, 0);
					reply.readException();
					_result = reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final int getMinPinLen() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(Stub.TRANSACTION_getMinPinLen, data,
							reply, 0);
					reply.readException();
					_result = reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final int getRetryPinCount() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(Stub.TRANSACTION_getRetryPinCount,
							data, reply, 0);
					reply.readException();
					_result = reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final boolean isPinLocked() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(Stub.TRANSACTION_isPinLocked, data,
							reply, 0);
					reply.readException();
					// Any non-zero int is taken as true, matching how the stub writes 1 or 0.
					_result = (0 != reply.readInt());
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final byte[] getCertificate(int index,
					String certIssurcerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index);
					data.writeString(certIssurcerDN);
					this.remote.transact(Stub.TRANSACTION_getCertificate, data,
							reply, 0);
					reply.readException();
					// createByteArray returns null if the service wrote a null array.
					_result = reply.createByteArray();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getDNAttributeValue(String dn, String oid)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeString(dn);
					data.writeString(oid);
					this.remote.transact(
							Stub.TRANSACTION_getDNAttributeValue, data, reply,
							0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String[] getDNAttributeValues(String dn, String oid)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String[] _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeString(dn);
					data.writeString(oid);
					this.remote.transact(
							Stub.TRANSACTION_getDNAttributeValues, data, reply,
							0);
					reply.readException();
					// A null array from the service arrives as null, not as an empty array.
					_result = reply.createStringArray();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getIssuerDN(int index,
					String certIssurcerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index);
					data.writeString(certIssurcerDN);
					this.remote.transact(Stub.TRANSACTION_getIssuerDN, data,
							reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getSubjectDN(int index,
					String certIssurcerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index);
					data.writeString(certIssurcerDN);
					this.remote.transact(Stub.TRANSACTION_getSubjectDN, data,
							reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getExpiredDate(int index,
					String certIssuerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index);
					data.writeString(certIssuerDN);
					this.remote.transact(Stub.TRANSACTION_getExpiredDate, data,
							reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getValidStartDate(int index,
					String certIssuerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index);
					data.writeString(certIssuerDN);
					this.remote.transact(
							Stub.TRANSACTION_getValidStartDate, data, reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getCertificatePolicy(int index,
					boolean critical, String certIssurcerDN)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index);
					// The boolean is sent as 1 or 0 between index and the DN, matching the stub's
					// read order.
					data.writeInt((critical ? (1) : (0)));
					data.writeString(certIssurcerDN);
					this.remote.transact(
							Stub.TRANSACTION_getCertificatePolicy, data, reply,
							0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final SmartCertResult login(byte[] pin)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				SmartCertResult _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// The PIN bytes are copied into the request parcel as a length-prefixed array,
					// and a null PIN is sent as a length of -1.
					data.writeByteArray(pin);
					this.remote.transact(Stub.TRANSACTION_login, data, reply, 0);
					reply.readException();
					if ((0 != reply.readInt()))
						_result = SmartCertResult.CREATOR.createFromParcel(reply);
					else
						_result = null;
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final void logout() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// Only the token is sent; the reply is checked for an exception and otherwise
					// ignored.
					this.remote.transact(Stub.TRANSACTION_logout, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final byte[] getVIDRandom(int index_limit,
					String certIssuerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index_limit);
					data.writeString(certIssuerDN);
					this.remote.transact(Stub.TRANSACTION_getVIDRandom, data,
							reply, 0);
					reply.readException();
					_result = reply.createByteArray();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getVIDRandomBase64(int index_limit,
					String certIssuerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index_limit);
					data.writeString(certIssuerDN);
					this.remote.transact(
							Stub.TRANSACTION_getVIDRandomBase64, data, reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final boolean verifyID(int index, byte[] vid,
					String certIssuerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index);
					// The vid bytes sit between the int index and the DN string, in the order the
					// stub reads them.
					data.writeByteArray(vid);
					data.writeString(certIssuerDN);
					this.remote.transact(Stub.TRANSACTION_verifyID, data,
							reply, 0);
					reply.readException();
					_result = (0 != reply.readInt());
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final byte[] getSignedData(int index,
					SmartCertSignType signType,
					SmartCertSignOption signOption, byte[] data, String oid,
					String certIssuerDN) throws RemoteException
			{
				// The request parcel is named _data because the parameter data holds the payload
				// bytes.
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					_data.writeInt(index);
					// Null is sent as a lone 0; otherwise 1 precedes the contents. writeToParcel
					// gets flags of 0 because this is an argument, while the stub writes results
					// with PARCELABLE_WRITE_RETURN_VALUE.
					if ((signType != null))
					{
						_data.writeInt(1);
						signType.writeToParcel(_data, 0);
					}
					else
						_data.writeInt(0);
					if ((signOption != null))
					{
						_data.writeInt(1);
						signOption.writeToParcel(_data, 0);
					}
					else
						_data.writeInt(0);
					// The payload, OID and DN follow both parcelables in the order the stub reads
					// them.
					_data.writeByteArray(data);
					_data.writeString(oid);
					_data.writeString(certIssuerDN);
					this.remote.transact(Stub.TRANSACTION_getSignedData, _data,
							reply, 0);
					reply.readException();
					_result = reply.createByteArray();
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final String getSignedDataBase64(int index,
					SmartCertSignType signType,
					SmartCertSignOption signOption, byte[] data, String oid,
					String certIssuerDN) throws RemoteException
			{
				// Same request layout as getSignedData; only the transaction code and the reply
				// type differ.
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					_data.writeInt(index);
					if ((signType != null))
					{
						_data.writeInt(1);
						signType.writeToParcel(_data, 0);
					}
					else
						_data.writeInt(0);
					if ((signOption != null))
					{
						_data.writeInt(1);
						signOption.writeToParcel(_data, 0);
					}
					else
						_data.writeInt(0);
					_data.writeByteArray(data);
					_data.writeString(oid);
					_data.writeString(certIssuerDN);
					this.remote.transact(
							Stub.TRANSACTION_getSignedDataBase64, _data, reply,
							0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final SmartCertResult writeCertAndPriKey(byte[] certData,
					byte[] priKeyData, byte[] wrappKey, String pin)
					throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				SmartCertResult _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// Certificate, private key and wrapping key are written in that order, then
					// the PIN string; the stub relies on this order alone to tell the arrays
					// apart.
					_data.writeByteArray(certData);
					_data.writeByteArray(priKeyData);
					_data.writeByteArray(wrappKey);
					_data.writeString(pin);
					this.remote.transact(
							Stub.TRANSACTION_writeCertAndPriKey, _data, reply,
							0);
					reply.readException();
					if ((0 != reply.readInt()))
						_result = SmartCertResult.CREATOR.createFromParcel(reply);
					else
						_result = null;
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final boolean possibleKeyGen() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(
							Stub.TRANSACTION_possibleKeyGen, data, reply, 0);
					reply.readException();
					_result = (0 != reply.readInt());
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final byte[] genKeyPair(SmartCertKeyPairAlg keyParam)
					throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// A null keyParam is sent as 0 and the service receives null.
					if ((keyParam != null))
					{
						_data.writeInt(1);
						keyParam.writeToParcel(_data, 0);
					}
					else
						_data.writeInt(0);
					this.remote.transact(Stub.TRANSACTION_genKeyPair, _data,
							reply, 0);
					reply.readException();
					_result = reply.createByteArray();
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final byte[] getPublicKey(byte[] id)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// The id array is the only argument.
					data.writeByteArray(id);
					this.remote.transact(
							Stub.TRANSACTION_getPublicKey, data, reply, 0);
					reply.readException();
					_result = reply.createByteArray();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final byte[] getSignature(byte[] data,
					SmartCertSignAlg alg, byte[] id) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// The data array goes first, then the algorithm flag and contents, then the id
					// array, matching the stub's three reads.
					_data.writeByteArray(data);
					if ((alg != null))
					{
						_data.writeInt(1);
						alg.writeToParcel(_data, 0);
					}
					else
						_data.writeInt(0);
					_data.writeByteArray(id);
					this.remote.transact(Stub.TRANSACTION_getSignature, _data,
							reply, 0);
					reply.readException();
					_result = reply.createByteArray();
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final SmartCertResult writeCertificate(
					byte[] certData, byte[] wrappKey, String dn)
					throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				SmartCertResult _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// Two arrays, then the DN string, in the order the stub reads them.
					_data.writeByteArray(certData);
					_data.writeByteArray(wrappKey);
					_data.writeString(dn);
					this.remote.transact(
							Stub.TRANSACTION_writeCertificate, _data, reply, 0);
					reply.readException();
					if ((0 != reply.readInt()))
						_result = SmartCertResult.CREATOR.createFromParcel(reply);
					else
						_result = null;
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final SmartCertResult deleteCertAndPriKey(
					int index, String dn) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				SmartCertResult _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// The int index is written before the DN string.
					_data.writeInt(index);
					_data.writeString(dn);
					this.remote.transact(
							Stub.TRANSACTION_deleteCertAndPriKey, _data, reply,
							0);
					reply.readException();
					if ((0 != reply.readInt()))
						_result = SmartCertResult.CREATOR.createFromParcel(reply);
					else
						_result = null;
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final int getRegisterSessionTimout()
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(
							Stub.TRANSACTION_getRegisterSessionTimout, data,
							reply, 0);
					reply.readException();
					_result = reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getRegisterURL() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(Stub.TRANSACTION_getRegisterURL,
							data, reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getUpdateURL() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(Stub.TRANSACTION_getUpdateURL, data,
							reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final SmartCertResult getIsServiceValidState()
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				SmartCertResult _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(
							Stub.TRANSACTION_getIsServiceValidState, data,
							reply, 0);
					reply.readException();
					if ((0 != reply.readInt()))
						_result = SmartCertResult.CREATOR.createFromParcel(reply);
					else
						_result = null;
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final int getUpdateState() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(Stub.TRANSACTION_getUpdateState,
							data, reply, 0);
					reply.readException();
					_result = reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final void addUnSignedAttribute(String oid, byte[] data)
					throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// The OID string is written before the byte array, in the order the stub reads
					// them.
					_data.writeString(oid);
					_data.writeByteArray(data);
					this.remote.transact(
							Stub.TRANSACTION_addUnSignedAttribute, _data, reply,
							0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final byte[] addUnSignedAttributeWithSignedData(
					byte[] signedData) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeByteArray(signedData);
					// Sends one byte array and reads one back after the exception header.
					this.remote.transact(
							Stub.TRANSACTION_addUnSignedAttributeWithSignedData,
							data, reply, 0);
					reply.readException();
					_result = reply.createByteArray();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String addUnSignedAttributeWithSignedDataBase64(
					String signedData) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeString(signedData);
					// Sends one string and reads one back after the exception header.
					this.remote.transact(
							Stub.TRANSACTION_addUnSignedAttributeWithSignedDataBase64,
							data, reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getSubjectAltName(int index,
					String certIssuerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index);
					data.writeString(certIssuerDN);
					this.remote.transact(
							Stub.TRANSACTION_getSubjectAltName, data, reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getSerialNumber(int index,
					String certIssuerDN) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					data.writeInt(index);
					data.writeString(certIssuerDN);
					this.remote.transact(
							Stub.TRANSACTION_getSerialNumber, data, reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final int findCertIndex(String certIssutDN,
					String certSubjectDN, String certSerialNumber,
					String certPolicyOID) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// The four strings are written in declaration order; the stub reads them
					// positionally.
					data.writeString(certIssutDN);
					data.writeString(certSubjectDN);
					data.writeString(certSerialNumber);
					data.writeString(certPolicyOID);
					this.remote.transact(
							Stub.TRANSACTION_findCertIndex, data, reply, 0);
					reply.readException();
					_result = reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final boolean isInitPin() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					this.remote.transact(Stub.TRANSACTION_isInitPin, data,
							reply, 0);
					reply.readException();
					_result = (0 != reply.readInt());
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public final String getTokenInfo(SmartCertInfoType infoType)
					throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// A null infoType is sent as 0 and arrives at the service as null.
					if ((infoType != null))
					{
						_data.writeInt(1);
						infoType.writeToParcel(_data, 0);
					}
					else
						_data.writeInt(0);
					this.remote.transact(Stub.TRANSACTION_getTokenInfo, _data,
							reply, 0);
					reply.readException();
					_result = reply.readString();
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final SmartCertBag readCertFromSD(String password)
					throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				SmartCertBag _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					_data.writeString(password);
					this.remote.transact(
							Stub.TRANSACTION_readCertFromSD, _data, reply, 0);
					reply.readException();
					// A flag of 0 means null; otherwise the SmartCertBag CREATOR reads the fields
					// that follow.
					if ((0 != reply.readInt()))
						_result = SmartCertBag.CREATOR.createFromParcel(reply);
					else
						_result = null;
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final SmartCertResult deleteSDMemoryCert(String value)
					throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				SmartCertResult _result;
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					_data.writeString(value);
					this.remote.transact(
							Stub.TRANSACTION_deleteSDMemoryCert, _data, reply,
							0);
					reply.readException();
					// Nullable result handled the same way as in the other SmartCertResult calls.
					if ((0 != reply.readInt()))
						_result = SmartCertResult.CREATOR.createFromParcel(reply);
					else
						_result = null;
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final void setFilter(SmartCertFilterType type,
					String value, String oid) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					byte arg = proxyEncodedBytes[5];
					_data.writeInterfaceToken(decodeProxyString(arg, arg, arg).intern());
					// The filter type's flag and contents come before the two strings, matching
					// the stub's read order.
					if ((type != null))
					{
						_data.writeInt(1);
						type.writeToParcel(_data, 0);
					}
					else
						_data.writeInt(0);
					_data.writeString(value);
					_data.writeString(oid);
					this.remote.transact(Stub.TRANSACTION_setFilter, _data,
							reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					_data.recycle();
				}
			}
			
			// Decodes an obfuscated string from the proxy's encoded byte table.
			private static String decodeProxyString(int arg0, int arg1, int arg2)
			{
				// Builds the token string this proxy writes, as a running sum over
				// proxyEncodedBytes. Its output must match the stub's descriptor, or
				// enforceInterface rejects every call.
				byte[] encoded= proxyEncodedBytes;
				// Unlike the stub's decoder, the start index moves by 2 per unit of argument and
				// the first byte grows by 3. An argument of 1, for example, gives i = 1, noOfChars
				// = 54 and value = 102.
				int noOfChars= 56- (arg2*2);
				int i= 3 - (arg0*2);
				int value= (arg1*3) + 99;
				byte[] str= new byte[noOfChars];
				// k starts at -1 so that the first write after k++ lands in str[0].
				int k= -1;
				int dPos= noOfChars-1;

				if(encoded == null) { k= -1; value= value+i-2; }
				while(true)
				{
					// i is advanced before k here, whereas decodeString advances k first. With an
					// argument of 0 both decoders first read the table at index 4 and, for 56
					// bytes, last read at index 58.
					i++;
					k++;
					// The cast keeps only the low 8 bits, so 200 would be stored as -56.
					str[k]=(byte) value;

					// Same hibyte String constructor as in the stub: each byte becomes one char
					// from U+0000 to U+00FF.
					if(k == dPos) return new String(str, 0);
					// Each next byte is the previous value plus the table entry minus 2. For
					// example, a previous value of 100 and an entry of -0x3 give 95.
					value= value+encoded[i]-2;
				}
			}
		}
	}
}
