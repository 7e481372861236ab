/*
 * Java proxy for an object held on the Go side through the gomobile Seq runtime, known only by
 * refnum. Both constructors register the proxy with Seq.trackGoRef, and the public one first gets
 * a new refnum from native __New.
 */
package normevex;

import go.Seq;

import java.util.Arrays;

public final class Session implements Seq.Proxy {
  static { Normevex.touch(); }
  
  private final int refnum;
  
  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  Session(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  public Session() {
    this.refnum = __New();
    Seq.trackGoRef(refnum, this);
  }
  
  private static native int __New();
  
  @Override public boolean equals(Object o) {
    if (o == null || !(o instanceof Session)) {
      return false;
    }
    Session that = (Session)o;
    return true;  
  }
  
  /**
   * Hashes an empty array, which gives 1 for every instance.
   */
  @Override public int hashCode() {
    return Arrays.hashCode(new Object[] {
    });
  }
  
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("Session").append("{");
    return b.append("}").toString();
  }
  
}
