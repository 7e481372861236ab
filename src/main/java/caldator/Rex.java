package caldator;

import go.Seq;

/**
 * Java handle for a native object with no readable fields. It keeps only a reference number, which
 * the Seq runtime ties to this proxy's lifetime.
 */
public final class Rex implements Seq.Proxy {
    static { Caldator.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Wraps a reference number the binding code already holds. It is package-private, so outside
     * code can only create a fresh object through the public constructor.
     */
    Rex(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Rex() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * No fields are compared, so any two Rex instances are equal. hashCode agrees, since
     * Arrays.hashCode of an empty array is always 1.
     */
    @Override public boolean equals(Object o) {
    	if (o == null || !(o instanceof Rex)) {
    		return false;
    	}
    	Rex that = (Rex)o;
    	return true;
    }
    
    @Override public int hashCode() {
    	return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
    	StringBuilder b = new StringBuilder();
    	b.append("Rex").append("{");
    	return b.append("}").toString();
    }
    
    private static native int __New();
}
