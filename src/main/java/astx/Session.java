/*
 * Java handle for a native object that exposes no fields. As a result, toString always gives
 * "Session{}", every Session equals every other, and hashCode is the same constant for all
 * instances.
 */
package astx;

import go.Seq;

import java.util.Arrays;

public final class Session implements Seq.Proxy {
    static { Astx.touch(); }
    
    private static native int __New();
    public Session() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    Session(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Session").append("{");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Session)) {
            return false;
        }
        Session that = (Session)o;
        boolean eq = true;
        return eq;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
}
