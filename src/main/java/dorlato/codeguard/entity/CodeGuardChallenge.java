package dorlato.codeguard.entity;

/**
 * The app's identity toward the CodeGuard server and the challenge it answers. A challenge text
 * is "challengeCode##rule##deviceId##pid##serverCert" (fields after the first may be missing).
 */
public class CodeGuardChallenge {

    private static final String DELIMITER = "##";

    public String serviceCode;
    public String userKey;
    public String appCode;
    public String challengeCode;
    public String rule;
    public String deviceId;
    public String pid;
    public String serverCert;
    public String sourceInfo;
    public String deviceStatus;

    public CodeGuardChallenge(String serviceCode, String userKey, String appCode) {
        setAppInfo(serviceCode, userKey, appCode);
    }

    public void setAppInfo(String serviceCode, String userKey, String appCode) {
        this.serviceCode = serviceCode;
        this.userKey = userKey;
        this.appCode = appCode;
    }

    public void parse(String challenge) {
        String[] parts = challenge.split(DELIMITER, -1);
        challengeCode = parts[0];
        rule = parts.length > 1 ? parts[1] : null;
        deviceId = parts.length > 2 ? parts[2] : null;
        pid = parts.length > 3 ? parts[3] : null;
        serverCert = parts.length > 4 ? parts[4] : null;
    }

    /** First field of a response: who answers. */
    public String getResponseHeader() {
        return serviceCode + "/" + userKey + "/" + appCode;
    }

    /** Last field of a response: the challenge it answers. */
    public String getResponseTrailer() {
        return challengeCode == null ? "" : challengeCode;
    }
}
