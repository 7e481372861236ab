package valvodex;

import go.Seq;

/**
 * Proxy for a native request object with no readable fields. It holds only a reference number,
 * which is registered with Seq on construction.
 */
public final class ReqInfo implements Seq.Proxy {
    static { Valvodex.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Package-private wrapper for an existing reference number; the public constructor creates a
     * new native object through __New.
     */
    ReqInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ReqInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * No fields are compared, so any two ReqInfo objects are equal. hashCode fits this, since it
     * always returns 1.
     */
    @Override public boolean equals(Object o) {
    	if (o == null || !(o instanceof ReqInfo)) {
    		return false;
    	}
    	ReqInfo that = (ReqInfo)o;
    	return true;
    }
    
    @Override public int hashCode() {
    	return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
    	StringBuilder b = new StringBuilder();
    	b.append("ReqInfo").append("{");
    	return b.append("}").toString();
    }
    
    private static native int __New();
}
