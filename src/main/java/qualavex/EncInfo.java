/*
 * Java view of a native record with two string fields and three byte-array fields. Each accessor
 * calls into native code, and equals, hashCode and toString are built from those accessors. The
 * reference number links this proxy to its native object. The Seq runtime tracks that number from
 * the moment of construction.
 */
package qualavex;

import go.Seq;

public final class EncInfo implements Seq.Proxy {
    static { Qualavex.touch(); }
    
    /**
     * Handle to the native object; every accessor below acts on the object this number names.
     */
    private final int refnum;
    
    /**
     * Adds a native reference for this proxy before handing out the number, so the object stays
     * alive while the number is in use.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Wraps an existing native object; the public constructor creates a new one through __New.
     */
    EncInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public EncInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Compares the five fields in order and stops at the first mismatch. A field is equal when
     * both sides are null or both hold equal values. For example, St01 null on one side and an
     * empty string on the other gives false.
     */
    @Override public boolean equals(Object o) {
    	if (o == null || !(o instanceof EncInfo)) {
    		return false;
    	}
    	EncInfo that = (EncInfo)o;
    	{
    		String thisVal = this.getSt01();
    		String thatVal = that.getSt01();
    		if (thisVal == null) {
    			if (thatVal != null) {
    				return false;
    			}
    		} else {
    			if (!thisVal.equals(thatVal)) {
    				return false;
    			}
    		}	}
    	{
    		String thisVal = this.getSt02();
    		String thatVal = that.getSt02();
    		if (thisVal == null) {
    			if (thatVal != null) {
    				return false;
    			}
    		} else {
    			if (!thisVal.equals(thatVal)) {
    				return false;
    			}
    		}	}
    	{
    		// Byte arrays are compared by content with Arrays.equals, not by reference, so two
    		// separate arrays holding the same bytes match.
    		byte[] thisVal = this.getRN();
    		byte[] thatVal = that.getRN();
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
    		byte[] thisVal = this.getSt03();
    		byte[] thatVal = that.getSt03();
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
    		byte[] thisVal = this.getSt04();
    		byte[] thatVal = that.getSt04();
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
    	// deepHashCode hashes array contents, which keeps it consistent with the content-based
    	// equals above.
    	return java.util.Arrays.deepHashCode(new Object[] {getSt01(), getSt02(), getRN(), getSt03(), getSt04()});
    }
    
    @Override public String toString() {
    	StringBuilder b = new StringBuilder();
    	b.append("EncInfo").append("{");
    	b.append("St01:").append(getSt01()).append(",");
    	b.append("St02:").append(getSt02()).append(",");
    	// StringBuilder.append on a byte array prints its type and identity hash, not its bytes,
    	// and the same holds for St03 and St04.
    	b.append("RN:").append(getRN()).append(",");
    	b.append("St03:").append(getSt03()).append(",");
    	b.append("St04:").append(getSt04()).append(",");
    	return b.append("}").toString();
    }
    
    private static native int __New();
    
    /**
     * Each accessor is native, so equals and hashCode make one native call per field on each
     * object compared.
     */
    public final native byte[] getRN();
    public final native String getSt01();
    public final native String getSt02();
    public final native byte[] getSt03();
    public final native byte[] getSt04();
    public final native void setRN(byte[] v);
    public final native void setSt01(String v);
    public final native void setSt02(String v);
    public final native void setSt03(byte[] v);
    public final native void setSt04(byte[] v);
}
