package android.support.v4;

/**
 * Stand-in for the R class of the library package android.support.v4, which this program calls only as a
 * hidden-string helper: c returns its argument as it is and decodes nothing.
 */
public final class R {
    public static String c(String s) {
        return s;
    }
}
