/*
 * Proxy for a Go struct with three byte-array fields, RN0 to RN2, read and written only through
 * native getters and setters keyed by refnum. equals, hashCode and toString each fetch all three
 * fields anew through those native calls, so they reflect the Go-side values at the time of the
 * call.
 */
package solnero;

import go.Seq;

import java.util.Arrays;

public final class Seed implements Seq.Proxy {
  static { Solnero.touch(); }
  
  private final int refnum;
  
  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  Seed(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  public Seed() {
    this.refnum = __New();
    Seq.trackGoRef(refnum, this);
  }
  
  private static native int __New();
  
  /**
   * Each getter and setter crosses to native code for a single field.
   */
  public final native byte[] getRN0();
  public final native void setRN0(byte[] v);
  
  public final native byte[] getRN1();
  public final native void setRN1(byte[] v);
  
  public final native byte[] getRN2();
  public final native void setRN2(byte[] v);
  
  @Override public boolean equals(Object o) {
    if (o == null || !(o instanceof Seed)) {
      return false;
    }
    Seed that = (Seed)o;
    // Two null arrays count as equal, while a null and a non-null do not; non-null arrays are
    // compared element by element with Arrays.equals.
    byte[] this_RN0 = getRN0();
    byte[] that_RN0 = that.getRN0();
    if (this_RN0 == null) {
      if (that_RN0 != null) {
        return false;
      }
    } else if (!Arrays.equals(this_RN0, that_RN0)) {
      return false;
    }
    byte[] this_RN1 = getRN1();
    byte[] that_RN1 = that.getRN1();
    if (this_RN1 == null) {
      if (that_RN1 != null) {
        return false;
      }
    } else if (!Arrays.equals(this_RN1, that_RN1)) {
      return false;
    }
    byte[] this_RN2 = getRN2();
    byte[] that_RN2 = that.getRN2();
    if (this_RN2 == null) {
      if (that_RN2 != null) {
        return false;
      }
    } else if (!Arrays.equals(this_RN2, that_RN2)) {
      return false;
    }
    return true;  
  }
  
  /**
   * deepHashCode hashes each array's contents, so equal seeds under equals get equal hashes; a
   * null field contributes 0.
   */
  @Override public int hashCode() {
    return Arrays.deepHashCode(new Object[] {
      getRN0(), getRN1(), getRN2()
    });
  }
  
  /**
   * StringBuilder.append(Object) prints each byte array's identity string, such as [B@ followed by
   * a hash, rather than its bytes.
   */
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("Seed").append("{");
    b.append("RN0:").append(getRN0()).append(",");
    b.append("RN1:").append(getRN1()).append(",");
    b.append("RN2:").append(getRN2()).append(",");
    return b.append("}").toString();
  }
  
}
