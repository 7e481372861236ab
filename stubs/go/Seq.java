// Stand-in for the gomobile bind runtime (go.Seq), which is generated per build and not on Maven.
// It keeps the Java-side reference counts of the proxies; the Go library itself is not here, so the
// proxies' native methods stay unlinked.
package go;

import java.util.IdentityHashMap;
import java.util.Map;

public class Seq {
    /** A Java proxy for an object that lives on the Go side. */
    public interface Proxy {
        int incRefnum();
    }

    private static final Map<Proxy, Integer> refs = new IdentityHashMap<>();

    private Seq() { }

    /** Forces this class to initialize; the generated code calls it from its static blocks. */
    public static void touch() { }

    /** Notes that proxy now holds the Go reference refnum. */
    public static synchronized void trackGoRef(int refnum, Proxy proxy) {
        refs.put(proxy, 1);
    }

    /** Adds one reference before the handle is handed to the Go side. */
    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        refs.merge(proxy, 1, Integer::sum);
    }
}
