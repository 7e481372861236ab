/*
 * Java handle for a native-side record holding a TransInfo and a byte array. The fields are read
 * and written through native getters and setters, and equals, hashCode and toString are built from
 * what those getters return.
 */
package astx;

import go.Seq;

import java.util.Arrays;

public final class ReqInfo implements Seq.Proxy {
    static { Astx.touch(); }
    
    private static native int __New();
    /**
     * __New allocates the native object and returns its refnum, and this object is then registered
     * with Seq under that number.
     */
    public ReqInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Wraps a native object under an existing refnum instead of allocating a new one.
     */
    ReqInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public final native TransInfo getTII();
    public final native void setTII(TransInfo v);
    
    public final native byte[] getB64Cert();
    public final native void setB64Cert(byte[] v);
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ReqInfo").append("{");
        b.append("TII:").append(getTII()).append(",");
        b.append("B64Cert:").append(getB64Cert()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ReqInfo)) {
            return false;
        }
        ReqInfo that = (ReqInfo)o;
        TransInfo tii = getTII();
        TransInfo tiiThat = that.getTII();
        if (tii == null) {
            if (tiiThat != null) {
                return false;
            }
        } else if (!tii.equals(tiiThat)) {
            return false;
        }

        // Byte arrays are compared by content with Arrays.equals, so two handles to different
        // native objects with equal fields compare equal.
        byte[] b64Cert = getB64Cert();
        byte[] b64CertThat = that.getB64Cert();
        if (b64Cert == null) {
            if (b64CertThat != null) {
                return false;
            }
        } else if (!Arrays.equals(b64Cert, b64CertThat)) {
            return false;
        }

        return true;
    }
    
    @Override
    public int hashCode() {
        // deepHashCode hashes the byte array by content, which matches the Arrays.equals check in
        // equals.
        return Arrays.deepHashCode(new Object[] {getTII(), getB64Cert()});
    }
}
