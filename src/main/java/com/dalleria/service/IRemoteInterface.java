/*
 * Defines a Binder IPC contract for a service that lists, fetches, stores, deletes, issues and
 * signs certificates, checks a PIN and handles VID values, where every call returns a loosely
 * typed Map. A client gets an implementation through Stub.asInterface. In the same process it
 * receives the service object itself; otherwise it receives a Proxy that packs the arguments into
 * a Parcel, sends them under a numeric transaction code and unpacks the reply. On the service
 * side, Stub.onTransact decodes the same code and reads the arguments in the same order, calls the
 * concrete implementation and writes the result Map back. A process-wide fallback, stored once
 * through setDefaultImpl, is used by proxies only when the remote side reports a transaction as
 * unhandled.
 */
package com.dalleria.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.package_.xb;

import java.util.Map;

/**
 * Every method returns a raw Map. Across processes the proxy rebuilds it as a HashMap, so callers
 * should not rely on the implementation's own Map class or its iteration order surviving the call.
 * Values put in the Map must be types Parcel.writeMap can marshal, or the service-side write
 * throws a RuntimeException.
 */
public interface IRemoteInterface extends IInterface {
    Map Check_App_Version() throws RemoteException;

    Map Check_User() throws RemoteException;

    Map Delete_Cert_map(int i, String str) throws RemoteException;

    /**
     * Argument order is part of the wire format. The proxy writes int, String, int, String,
     * String, String, and onTransact reads them back in that order. Reordering or retyping a
     * parameter therefore needs matching changes on both sides.
     */
    Map Usim_Issue_Cert_map(int i, String str, int i2, String str2, String str3, String str4) throws RemoteException;

    Map Usim_Sign_P1_Koscom_Simple(String str, int i, String str2) throws RemoteException;

    Map Usim_Sign_P1_map(String str, int i, String str2) throws RemoteException;

    Map Usim_Sign_P7_Koscom(String str, int i, String str2) throws RemoteException;

    Map Usim_Sign_P7_addTime_map(String str, int i, String str2, String str3) throws RemoteException;

    Map Usim_Sign_P7_map(String str, int i, String str2) throws RemoteException;

    Map Usim_Sign_map(String str, int i, String str2) throws RemoteException;

    Map Verify_VID(int i, String str, String str2) throws RemoteException;

    Map addUnAuthAttributesWithSignedDataBase64(String str, String str2, String str3) throws RemoteException;

    Map check_pin_map(String str) throws RemoteException;

    Map getCertCount_map() throws RemoteException;

    Map getCertList_Filter_Oid(String str) throws RemoteException;

    Map getCertList_Filter_SubjectDn(String str) throws RemoteException;

    Map getCertList_Filter_map(String str, String str2, String str3) throws RemoteException;

    Map getCertList_SD_map() throws RemoteException;

    Map getCertList_map() throws RemoteException;

    Map getCert_map(int i) throws RemoteException;

    Map getEmptyRoom_map() throws RemoteException;

    Map getVidRandom_map(int i) throws RemoteException;

    Map putcert_filepath_map(String str, String str2, String str3) throws RemoteException;

    Map putcert_map(String str, String str2, String str3, String str4) throws RemoteException;

    /**
     * Service-side base class: a concrete service extends it and implements the interface methods,
     * which onTransact then invokes for incoming calls. The nested Proxy is the client-side
     * counterpart that produces those calls.
     */
    public static abstract class Stub extends Binder implements IRemoteInterface {
        /**
         * Interface token that the proxy writes first into every request parcel and that
         * enforceInterface checks in every onTransact case, so client and service must use this
         * exact string. It is also the reply to the interface query at the end of onTransact, and
         * the key used by attachInterface and queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.dalleria.service.IRemoteInterface";
        /**
         * One transaction code per method; together they use each value from 1 to 24 exactly once.
         * The proxy methods pass these numbers as literals rather than through the constants, and
         * some switch cases use literals as well. Changing a value therefore means updating the
         * constant, the matching case and the proxy literal; check_pin_map, for example, is 14 in
         * all three places.
         */
        public static final int TRANSACTION_Check_App_Version = 24;
        public static final int TRANSACTION_Check_User = 20;
        public static final int TRANSACTION_Delete_Cert_map = 21;
        public static final int TRANSACTION_Usim_Issue_Cert_map = 19;
        public static final int TRANSACTION_Usim_Sign_P1_Koscom_Simple = 11;
        public static final int TRANSACTION_Usim_Sign_P1_map = 23;
        public static final int TRANSACTION_Usim_Sign_P7_Koscom = 10;
        public static final int TRANSACTION_Usim_Sign_P7_addTime_map = 12;
        public static final int TRANSACTION_Usim_Sign_P7_map = 9;
        public static final int TRANSACTION_Usim_Sign_map = 8;
        public static final int TRANSACTION_Verify_VID = 22;
        public static final int TRANSACTION_addUnAuthAttributesWithSignedDataBase64 = 13;
        public static final int TRANSACTION_check_pin_map = 14;
        public static final int TRANSACTION_getCertCount_map = 1;
        public static final int TRANSACTION_getCertList_Filter_Oid = 5;
        public static final int TRANSACTION_getCertList_Filter_SubjectDn = 4;
        public static final int TRANSACTION_getCertList_Filter_map = 3;
        public static final int TRANSACTION_getCertList_SD_map = 6;
        public static final int TRANSACTION_getCertList_map = 2;
        public static final int TRANSACTION_getCert_map = 7;
        public static final int TRANSACTION_getEmptyRoom_map = 18;
        public static final int TRANSACTION_getVidRandom_map = 17;
        public static final int TRANSACTION_putcert_filepath_map = 16;
        public static final int TRANSACTION_putcert_map = 15;

        /**
         * Installs the single process-wide fallback that every Proxy consults when a transaction
         * is not handled remotely. It returns false and leaves the slot empty for null input, and
         * returns true after storing a non-null implementation.
         */
        public static boolean setDefaultImpl(IRemoteInterface iRemoteInterface) {
            if (Proxy.sDefaultImpl != null) {
                // A second installation is refused once the slot is filled, even with the same
                // object. Nothing shown clears the slot, so the fallback can be set only once per
                // process.
                throw new IllegalStateException(xb.a(""));
            } else if (iRemoteInterface == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iRemoteInterface;
                return true;
            }
        }

        /**
         * Each proxy method calls this right after transact returns, to decide whether to delegate
         * to the fallback.
         */
        public static IRemoteInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface on this binder
         * returns it. That registration is what lets asInterface skip the proxy for callers in the
         * same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a binder into the typed interface, and returns null for null input. If the
         * binder is a local Stub registered under DESCRIPTOR, that object is returned and calls
         * become plain method calls with no parceling. Otherwise a new Proxy is created on every
         * call, so two calls with the same binder give two distinct proxy objects.
         */
        public static IRemoteInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check covers a local interface registered under this descriptor but
            // of another type. In that case the binder is still wrapped in a Proxy and used
            // through transactions.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteInterface)) ? new Proxy(iBinder) : (IRemoteInterface) queryLocalInterface;
        }

        /**
         * The stub is itself the Binder, so it returns itself. Proxy.asBinder, by contrast,
         * returns the remote handle it wraps.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches an incoming call by its code. For each known code it checks the token, reads
         * the arguments in the order the proxy wrote them, calls the implementation, and writes a
         * no-exception header followed by the result Map. Returning true tells the Binder runtime
         * the code was handled. Exceptions thrown by the implementation are not caught in this
         * method.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION ('_NTF')
            if (code != 1598968902) {
                // The cases cover codes 1 to 24. Whether a label is written as a literal or a
                // constant makes no difference, because the values are equal.
                switch (code) {
                    case 1:
                        // enforceInterface consumes the token the proxy wrote first and throws
                        // SecurityException if it differs from DESCRIPTOR. After it, the read
                        // position sits on the first argument, which is why every case calls it
                        // before any read.
                        data.enforceInterface(DESCRIPTOR);
                        Map certCount_map = getCertCount_map();
                        // The header must come before the Map, because the proxy calls
                        // readException before readHashMap; writing the Map first would make the
                        // proxy misread the reply. A null result is allowed: writeMap records a
                        // null marker and the proxy then reads back null.
                        reply.writeNoException();
                        reply.writeMap(certCount_map);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        Map certList_map = getCertList_map();
                        reply.writeNoException();
                        reply.writeMap(certList_map);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates method arguments left to right, so the three readString
                        // calls take the strings in the same order str, str2, str3 in which the
                        // proxy wrote them.
                        Map certList_Filter_map = getCertList_Filter_map(data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(certList_Filter_map);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // One string is read for code 4. Code 5 has the same single-string layout,
                        // so mixing up the two codes would pass the value to the wrong filter
                        // without any error.
                        Map certList_Filter_SubjectDn = getCertList_Filter_SubjectDn(data.readString());
                        reply.writeNoException();
                        reply.writeMap(certList_Filter_SubjectDn);
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        Map certList_Filter_Oid = getCertList_Filter_Oid(data.readString());
                        reply.writeNoException();
                        reply.writeMap(certList_Filter_Oid);
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        // Codes 1, 2, 6, 18, 20 and 24 carry no arguments; after the token check
                        // the implementation is called directly.
                        Map certList_SD_map = getCertList_SD_map();
                        reply.writeNoException();
                        reply.writeMap(certList_SD_map);
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        // The index is read as an int exactly as the proxy wrote it. No range
                        // check is made here, so any validation is left to the implementation.
                        Map cert_map = getCert_map(data.readInt());
                        reply.writeNoException();
                        reply.writeMap(cert_map);
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        // The arguments are read as String, int, String. A request written as
                        // ("a", 2, "b") gives the implementation str "a", i 2 and str2 "b". Codes
                        // 9, 10, 11 and 23 use the same layout.
                        Map Usim_Sign_map = Usim_Sign_map(data.readString(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(Usim_Sign_map);
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        Map Usim_Sign_P7_map = Usim_Sign_P7_map(data.readString(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(Usim_Sign_P7_map);
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        Map Usim_Sign_P7_Koscom = Usim_Sign_P7_Koscom(data.readString(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(Usim_Sign_P7_Koscom);
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        Map Usim_Sign_P1_Koscom_Simple = Usim_Sign_P1_Koscom_Simple(data.readString(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(Usim_Sign_P1_Koscom_Simple);
                        return true;
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        // Compared with the other signing calls, this one takes a fourth argument:
                        // a second trailing String, which the proxy writes after str2.
                        Map Usim_Sign_P7_addTime_map = Usim_Sign_P7_addTime_map(data.readString(), data.readInt(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(Usim_Sign_P7_addTime_map);
                        return true;
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        // Three strings are read in the same order as the parameters. The names
                        // alone do not show which string is the signed data.
                        Map addUnAuthAttributesWithSignedDataBase64 = addUnAuthAttributesWithSignedDataBase64(data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(addUnAuthAttributesWithSignedDataBase64);
                        return true;
                    // From here, several labels use the named constants. TRANSACTION_check_pin_map
                    // equals 14, continuing the numeric sequence of the literal cases above.
                    case TRANSACTION_check_pin_map:
                        data.enforceInterface(DESCRIPTOR);
                        Map check_pin_map = check_pin_map(data.readString());
                        reply.writeNoException();
                        reply.writeMap(check_pin_map);
                        return true;
                    case TRANSACTION_putcert_map:
                        data.enforceInterface(DESCRIPTOR);
                        // Four strings are read in order, matching the four writes in the proxy's
                        // putcert_map. Code 16 takes only three, so the two are not
                        // interchangeable.
                        Map putcert_map = putcert_map(data.readString(), data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(putcert_map);
                        return true;
                    case TRANSACTION_putcert_filepath_map:
                        data.enforceInterface(DESCRIPTOR);
                        Map putcert_filepath_map = putcert_filepath_map(data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(putcert_filepath_map);
                        return true;
                    case TRANSACTION_getVidRandom_map:
                        data.enforceInterface(DESCRIPTOR);
                        // One int is read, mirroring the single writeInt in the proxy.
                        Map vidRandom_map = getVidRandom_map(data.readInt());
                        reply.writeNoException();
                        reply.writeMap(vidRandom_map);
                        return true;
                    case TRANSACTION_getEmptyRoom_map:
                        data.enforceInterface(DESCRIPTOR);
                        Map emptyRoom_map = getEmptyRoom_map();
                        reply.writeNoException();
                        reply.writeMap(emptyRoom_map);
                        return true;
                    case TRANSACTION_Usim_Issue_Cert_map:
                        data.enforceInterface(DESCRIPTOR);
                        // Six reads in the order int, String, int, String, String, String. A
                        // request written as (1, "x", 0, "p", "q", "r") reaches the implementation
                        // as i 1, str "x", i2 0, str2 "p", str3 "q", str4 "r".
                        Map Usim_Issue_Cert_map = Usim_Issue_Cert_map(data.readInt(), data.readString(), data.readInt(), data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(Usim_Issue_Cert_map);
                        return true;
                    case TRANSACTION_Check_User:
                        data.enforceInterface(DESCRIPTOR);
                        Map Check_User = Check_User();
                        reply.writeNoException();
                        reply.writeMap(Check_User);
                        return true;
                    case TRANSACTION_Delete_Cert_map:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads an int followed by a String; the proxy writes them in that order.
                        Map Delete_Cert_map = Delete_Cert_map(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(Delete_Cert_map);
                        return true;
                    case TRANSACTION_Verify_VID:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads an int and then two strings. A request of (3, "s", "t") arrives as
                        // i 3, str "s", str2 "t".
                        Map Verify_VID = Verify_VID(data.readInt(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(Verify_VID);
                        return true;
                    // This literal label equals TRANSACTION_Usim_Sign_P1_map. It sits between the
                    // Verify_VID and Check_App_Version codes.
                    case 23:
                        data.enforceInterface(DESCRIPTOR);
                        Map Usim_Sign_P1_map = Usim_Sign_P1_map(data.readString(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeMap(Usim_Sign_P1_map);
                        return true;
                    case TRANSACTION_Check_App_Version:
                        data.enforceInterface(DESCRIPTOR);
                        Map Check_App_Version = Check_App_Version();
                        reply.writeNoException();
                        reply.writeMap(Check_App_Version);
                        return true;
                    default:
                        // Unknown codes go to Binder.onTransact, which handles framework
                        // transactions and returns false for the rest. The caller's transact then
                        // returns that false.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // For the interface query, the reply carries only the descriptor string, with no
                // exception header, and the method returns true.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client-side implementation used when the service lives in another process. Each method
         * follows one pattern: obtain request and reply parcels, write the token and the
         * arguments, and call transact synchronously. It then either reads the reply or delegates
         * to the default implementation, and recycles both parcels on every exit path.
         */
        private static class Proxy implements IRemoteInterface {
            /**
             * Static, so it is shared by every proxy in the process. It is written only through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IRemoteInterface sDefaultImpl;
            /**
             * The remote handle supplied by asInterface; every transaction goes through it.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this object, so handing the result to
                // asInterface again yields another proxy over the same remote.
                return this.mRemote;
            }

            /**
             * Not part of the interface. It returns the same token that every request starts with.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map getCertCount_map() throws RemoteException {
                // Both parcels come from the Parcel pool and must be handed back with recycle. The
                // finally block does that even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because the service's enforceInterface
                    // reads it before any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flag 0 makes this a two-way call that blocks until the service replies. The
                    // reply is read when the service handled the call (transact returned true), or
                    // when it did not but no fallback exists. Only a false result with a fallback
                    // installed takes the delegation path.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException reads the header written by writeNoException. If the
                        // service wrote an exception there instead, it is rethrown here in the
                        // client.
                        reply.readException();
                        // The proxy's class loader is used to rebuild Parcelable or Serializable
                        // values inside the Map. The result is a new HashMap, or null if the
                        // service returned null.
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    // Fallback path: the same call is made on the local default implementation,
                    // and nothing from reply is used.
                    return Stub.getDefaultImpl().getCertCount_map();
                } finally {
                    // The reply is recycled before the request. Neither parcel may be used after
                    // this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map getCertList_map() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Uses code 2. Apart from the code and the method it delegates to, this body
                    // matches getCertCount_map.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getCertList_map();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map getCertList_Filter_map(String str, String str2, String str3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The strings are written in parameter order, and case 3 reads them back in
                    // that same order. Swapping two writes would silently swap the filter values
                    // the service sees.
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    // On delegation the original three strings are passed unchanged; none of them
                    // are read back from the parcel.
                    return Stub.getDefaultImpl().getCertList_Filter_map(str, str2, str3);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map getCertList_Filter_SubjectDn(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // Code 4 pairs with the subject-DN filter case; code 5, used below, pairs with
                    // the OID filter.
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getCertList_Filter_SubjectDn(str);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map getCertList_Filter_Oid(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getCertList_Filter_Oid(str);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map getCertList_SD_map() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 6 sends only the token, so the service reads nothing beyond
                    // enforceInterface.
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getCertList_SD_map();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map getCert_map(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The index travels as a 32-bit int, and case 7 reads it with readInt.
                    data.writeInt(i);
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getCert_map(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Usim_Sign_map(String str, int i, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // The int is written between the two strings, so case 8 must read String, int,
                    // String in exactly that sequence.
                    data.writeInt(i);
                    data.writeString(str2);
                    if (this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Usim_Sign_map(str, i, str2);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Usim_Sign_P7_map(String str, int i, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    data.writeString(str2);
                    if (this.mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Usim_Sign_P7_map(str, i, str2);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Usim_Sign_P7_Koscom(String str, int i, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    data.writeString(str2);
                    // Uses code 10. Its argument layout is the same as codes 8, 9, 11 and 23, so
                    // the code alone decides which implementation method runs.
                    if (this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Usim_Sign_P7_Koscom(str, i, str2);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Usim_Sign_P1_Koscom_Simple(String str, int i, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    data.writeString(str2);
                    if (this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Usim_Sign_P1_Koscom_Simple(str, i, str2);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Usim_Sign_P7_addTime_map(String str, int i, String str2, String str3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    data.writeString(str2);
                    // str3 is written last, matching the fourth read in case 12.
                    data.writeString(str3);
                    if (this.mRemote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Usim_Sign_P7_addTime_map(str, i, str2, str3);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map addUnAuthAttributesWithSignedDataBase64(String str, String str2, String str3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    // Three strings under code 13. The reply, like every other, is a Map read
                    // after the exception header.
                    if (this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().addUnAuthAttributesWithSignedDataBase64(str, str2, str3);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map check_pin_map(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The single String is the only value after the token; case 14 reads it with
                    // one readString.
                    data.writeString(str);
                    if (this.mRemote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().check_pin_map(str);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map putcert_map(String str, String str2, String str3, String str4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    // str4 is written last; case 15 reads four strings, so dropping this write
                    // would make the service's last readString come up empty.
                    data.writeString(str4);
                    if (this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().putcert_map(str, str2, str3, str4);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map putcert_filepath_map(String str, String str2, String str3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    // Code 16 uses three strings, against four for code 15, even though both names
                    // start with putcert.
                    if (this.mRemote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().putcert_filepath_map(str, str2, str3);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map getVidRandom_map(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 17 carries one int; the service reads it with readInt before calling
                    // getVidRandom_map.
                    data.writeInt(i);
                    if (this.mRemote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getVidRandom_map(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map getEmptyRoom_map() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 18 carries no arguments beyond the token.
                    if (this.mRemote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getEmptyRoom_map();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Usim_Issue_Cert_map(int i, String str, int i2, String str2, String str3, String str4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The six values are written as int, String, int, String, String, String. This
                    // sequence must stay identical to the reads in case 19.
                    data.writeInt(i);
                    data.writeString(str);
                    data.writeInt(i2);
                    data.writeString(str2);
                    data.writeString(str3);
                    data.writeString(str4);
                    if (this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Usim_Issue_Cert_map(i, str, i2, str2, str3, str4);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Check_User() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 20 has no arguments; the result Map comes back through the same
                    // readException/readHashMap sequence as every other call.
                    if (this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Check_User();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Delete_Cert_map(int i, String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The int goes before the String, matching the read order in case 21.
                    data.writeInt(i);
                    data.writeString(str);
                    if (this.mRemote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Delete_Cert_map(i, str);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Verify_VID(int i, String str, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Writes the int, then two strings, in parameter order for case 22.
                    data.writeInt(i);
                    data.writeString(str);
                    data.writeString(str2);
                    if (this.mRemote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Verify_VID(i, str, str2);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Usim_Sign_P1_map(String str, int i, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    data.writeString(str2);
                    // The literal 23 equals TRANSACTION_Usim_Sign_P1_map, which the service
                    // matches with a literal case 23.
                    if (this.mRemote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Usim_Sign_P1_map(str, i, str2);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.dalleria.service.IRemoteInterface
            public Map Check_App_Version() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 24, the highest code, with no arguments.
                    if (this.mRemote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().Check_App_Version();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: every method returns null and asBinder returns null. If installed with
     * setDefaultImpl, a proxy whose remote reports a code as unhandled returns null from that
     * call, so callers must handle a null Map.
     */
    class Default implements IRemoteInterface {
        @Override // com.dalleria.service.IRemoteInterface
        public Map Check_App_Version() throws RemoteException {
            // Returns null without any work; the same holds for every method below.
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Check_User() throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Delete_Cert_map(int i, String str) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Usim_Issue_Cert_map(int i, String str, int i2, String str2, String str3, String str4) throws RemoteException {
            // All six arguments are ignored.
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Usim_Sign_P1_Koscom_Simple(String str, int i, String str2) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Usim_Sign_P1_map(String str, int i, String str2) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Usim_Sign_P7_Koscom(String str, int i, String str2) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Usim_Sign_P7_addTime_map(String str, int i, String str2, String str3) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Usim_Sign_P7_map(String str, int i, String str2) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Usim_Sign_map(String str, int i, String str2) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map Verify_VID(int i, String str, String str2) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map addUnAuthAttributesWithSignedDataBase64(String str, String str2, String str3) throws RemoteException {
            return null;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // There is no binder behind this object, so code that calls asBinder on it receives
            // null.
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map check_pin_map(String str) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map getCertCount_map() throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map getCertList_Filter_Oid(String str) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map getCertList_Filter_SubjectDn(String str) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map getCertList_Filter_map(String str, String str2, String str3) throws RemoteException {
            // The filter strings are ignored and no Map is produced.
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map getCertList_SD_map() throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map getCertList_map() throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map getCert_map(int i) throws RemoteException {
            // The index is ignored, whatever its value.
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map getEmptyRoom_map() throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map getVidRandom_map(int i) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map putcert_filepath_map(String str, String str2, String str3) throws RemoteException {
            return null;
        }

        @Override // com.dalleria.service.IRemoteInterface
        public Map putcert_map(String str, String str2, String str3, String str4) throws RemoteException {
            // Last of the no-op methods; like the others, it ignores its four arguments and
            // returns null.
            return null;
        }
    }
}
