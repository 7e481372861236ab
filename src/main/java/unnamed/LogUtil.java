/*
 * Offers logging-style static methods that take two strings and, in some variants, a Throwable or
 * an int code. Every method ignores all of its arguments and returns 0, and i reaches that 0
 * through log. Callers get no output and no side effects, and null arguments raise no exception.
 */
package unnamed;

public final class LogUtil {
    /**
     * Returns 0 for any input, including null.
     */
    public static int log(String content1, String content2) {
        return 0;
    }

    /**
     * Delegates to log, so it also returns 0.
     */
    public static int i(String content1, String content2) {
        return log(content1, content2);
    }

    public static int logWarning(String content1, String content2, Throwable throwable) {
        return 0;
    }

    public static int logMessage(String content1, String content2) {
        return 0;
    }

    public static int logFailure(String content1, String content2, Throwable throwable) {
        return 0;
    }

    public static int logNote(String content1, String content2) {
        return 0;
    }

    public static int logError(String content1, String content2, Throwable throwable) {
        return 0;
    }

    public static int logInfo(String content1, String content2) {
        return 0;
    }

    public static int logCrash(String content1, String content2, Throwable throwable) {
        return 0;
    }

    public static int logEvent(String content1, String content2) {
        return 0;
    }

    public static int logFault(String content1, String content2, Throwable throwable) {
        return 0;
    }

    /**
     * The code argument is ignored, just like the strings.
     */
    public static int logCoded(int code, String content1, String content2) {
        return 0;
    }

    public static int logCause(String content1, Throwable throwable) {
        return 0;
    }

    public static int logProblem(String content1, String content2, Throwable throwable) {
        return 0;
    }
}
