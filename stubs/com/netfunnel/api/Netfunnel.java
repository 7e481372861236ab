// Stand-in for the NetFunnel waiting-room client (com.netfunnel.api), which no registry serves. The
// queue server is not reachable from this program: BEGIN reports ErrorService at once, which the
// callers treat as "proceed".
package com.netfunnel.api;

public class Netfunnel {
    public enum EvnetCode {
        Success, Continue, Block, IpBlock, Bypass, ErrorBypass, ExpressNumber, NotUsed,
        ErrorLoadProperty, ErrorNoExistProperty, ErrorService, ErrorSystem, ErrorTimeout,
        ErrorCheckEnter, ErrorGetTIDCheckEnter, ExceptionCheckEnter, UnknownEventCode
    }

    /** Receives each event of a BEGIN. */
    public interface Listener {
        void onEvent(Netfunnel netfunnel, EvnetCode code);
    }

    private static final Netfunnel global = new Netfunnel();

    private final Property property = Property.getDefaultInstance();
    private final ContinueData continueData = new ContinueData();
    private final Response response = new Response();
    private Listener listener;
    private boolean running;

    public static Netfunnel getGlobalInstance() {
        return global;
    }

    public static Netfunnel getInstance() {
        return global;
    }

    /** Enters the queue of serviceId/actionId; the listener hears the outcome. */
    public static void BEGIN(String serviceId, String actionId, Listener listener, Object extra) {
        global.setListener(listener, true);
        global.running = true;
        global.response.code = 503;
        global.fire(EvnetCode.ErrorService);
    }

    /** Leaves the queue. */
    public static void END() {
        global.running = false;
    }

    public static void reset() {
        global.running = false;
        global.listener = null;
    }

    public void setListener(Listener listener, boolean replace) {
        if (replace || this.listener == null) {
            this.listener = listener;
        }
    }

    public void stop(Object reason, boolean notify) {
        running = false;
    }

    private void fire(EvnetCode code) {
        if (listener != null) {
            listener.onEvent(this, code);
        }
    }

    public ContinueData getContinueData() { return continueData; }
    public Property getProperty() { return property; }
    public Response getResponse() { return response; }

    /** The wait state reported with a Continue event. */
    public static class ContinueData {
        public float getCurrentWaitTimeSecond() { return 0f; }
        public String getCurrentWaitTimeSecondDecimal() { return "0"; }
        public int getCurrentWaitCount() { return 0; }
        public int getCurrentNextCount() { return 0; }
        public int getPreviousWaitCount() { return 0; }
        public int getCurrentWaitPercent() { return 0; }
        public int getAcountNotice() { return 0; }
        public int getAcountUpdate() { return 0; }
        public int getUpdateAcount() { return 0; }
    }

    /** The queue server's last answer. */
    public static class Response {
        int code;
        public int getCode() { return code; }
        public int getTps() { return 0; }
        public int getTtl() { return 0; }
        public int getWaitTime() { return 0; }
        public String getCurrentWaitCountDecimal() { return "0"; }
    }
}
