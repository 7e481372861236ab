package valvodex;

import go.Seq;

/**
 * Java view of a native options object with two long fields and two byte-array fields. Each field
 * is read and written through native accessors, and equals, hashCode and toString are built from
 * those accessors. The reference number links this proxy to the native object and is tracked by
 * Seq.
 */
public final class ValvoDexOption implements Seq.Proxy {
    static { Valvodex.touch(); }
    
    /**
     * Names the native object that every accessor below reads or writes.
     */
    private final int refnum;
    
    /**
     * Registers another native reference for this proxy before returning the number, so the object
     * stays reachable while the number is passed on.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Wraps an existing native object; the public constructor makes a new one.
     */
    ValvoDexOption(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ValvoDexOption() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
    	if (o == null || !(o instanceof ValvoDexOption)) {
    		return false;
    	}
    	ValvoDexOption that = (ValvoDexOption)o;
    	// The long fields are primitives, so != compares values directly. For example, Encoding 1
    	// against 1 passes on to CharSet.
    	if (this.getEncoding() != that.getEncoding()) {
    		return false;
    	}
    	if (this.getCharSet() != that.getCharSet()) {
    		return false;
    	}
    	{
    		// Arrays match when both are null or both hold the same bytes in the same order; a
    		// null array never equals an empty one.
    		byte[] thisVal = this.getIdn();
    		byte[] thatVal = that.getIdn();
    		if (thisVal == null) {
    			if (thatVal != null) {
    				return false;
    			}
    		} else {
    			if (!java.util.Arrays.equals(thisVal, thatVal)) {
    				return false;
    			}
    		}	}
    	{
    		byte[] thisVal = this.getServerCert();
    		byte[] thatVal = that.getServerCert();
    		if (thisVal == null) {
    			if (thatVal != null) {
    				return false;
    			}
    		} else {
    			if (!java.util.Arrays.equals(thisVal, thatVal)) {
    				return false;
    			}
    		}	}
    	return true;
    }
    
    @Override public int hashCode() {
    	// The longs are boxed into Long, and deepHashCode hashes the array contents, which keeps
    	// it in line with equals.
    	return java.util.Arrays.deepHashCode(new Object[] {getEncoding(), getCharSet(), getIdn(), getServerCert()});
    }
    
    @Override public String toString() {
    	StringBuilder b = new StringBuilder();
    	b.append("ValvoDexOption").append("{");
    	b.append("Encoding:").append(getEncoding()).append(",");
    	b.append("CharSet:").append(getCharSet()).append(",");
    	// Byte arrays are appended by type and identity hash, not by content.
    	b.append("Idn:").append(getIdn()).append(",");
    	b.append("ServerCert:").append(getServerCert()).append(",");
    	return b.append("}").toString();
    }
    
    private static native int __New();
    
    /**
     * Each accessor is native, so one equals call makes up to four native reads per object.
     */
    public final native long getCharSet();
    public final native long getEncoding();
    public final native byte[] getIdn();
    public final native byte[] getServerCert();
    public final native void setCharSet(long v);
    public final native void setEncoding(long v);
    public final native void setIdn(byte[] v);
    public final native void setServerCert(byte[] v);
}
