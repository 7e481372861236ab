/*
 * Holds a native Session object of the belderio library as an int refnum, and go.Seq tracks this
 * instance under that number.
 */
package belderio;

import java.util.Arrays;

public final class Session implements go.Seq.Proxy
{
	/**
	 * Touching Belderio first runs its static setup once, so the native side is ready before
	 * __New or any call below.
	 */
	static
    {
        Belderio.touch();
    }
    private final int refnum;
    public final int incRefnum()
    {
        // Adds a go.Seq reference for this proxy, then returns the same refnum.
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    /**
     * Wraps a refnum that already exists on the native side instead of making a new one through
     * __New.
     */
    Session(int refnum)
    {
        this.refnum = refnum;
        go.Seq.trackGoRef(refnum, this);
    }
    public Session()
    {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }
    private static native int __New();

    @Override public boolean equals(Object o)
    {
        if(o==null || !(o instanceof Session)) {
            return false;
        }
        Session that = (Session)o;
        return true;
    }
    @Override public int hashCode()
    {
        // An empty array hashes to 1, so every Session here hashes to 1.
        return Arrays.hashCode(new Object[] {});
    }
    @Override public String toString()
    {
        StringBuilder b = new StringBuilder();
        b.append("Session").append("{");
        return b.append("}").toString();
    }
}
