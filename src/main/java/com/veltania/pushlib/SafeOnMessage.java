package com.veltania.pushlib;

/** A received message as the push database keeps it, for the receipt report. */
public class SafeOnMessage {
    private String messageId;
    private String type;
    private String tableKey;
    private String messageSeq;
    private String regDt;
    private String recvYn;
    private String recvDt;

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTableKey() { return tableKey; }
    public void setTableKey(String tableKey) { this.tableKey = tableKey; }
    public String getMessageSeq() { return messageSeq; }
    public void setMessageSeq(String messageSeq) { this.messageSeq = messageSeq; }
    public String getRegDt() { return regDt; }
    public void setRegDt(String regDt) { this.regDt = regDt; }
    public String getRecvYn() { return recvYn; }
    public void setRecvYn(String recvYn) { this.recvYn = recvYn; }
    public String getRecvDt() { return recvDt; }
    public void setRecvDt(String recvDt) { this.recvDt = recvDt; }
}
