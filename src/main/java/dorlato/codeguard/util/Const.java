package dorlato.codeguard.util;

/** Names of the CodeGuard engine library (libCodeGuard.so, and its downloaded update). */
public final class Const {

    private Const() {
    }

    public static String getEngineName() {
        return "CodeGuard";
    }

    public static String getEngineDownName() {
        return "CodeGuard.so.down";
    }
}
