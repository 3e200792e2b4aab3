/*
 * Holds the fields of one push message body, filled from JSON by field name. There are no setters,
 * so the getters only expose what deserialization wrote, and keys missing from the JSON leave 0 or
 * null.
 */
package com.jallero.qs.data.remote.gson.entity;

/**
 * Body of a push message: msgType 1 is a problem notice, 2 a forced logout.
 */
public class PushMessageContent {

    private int msgType;
    private double sendTime;
    private long deadline;
    private String problem;
    private int problemLevel;
    private int recordId;
    private int stage;
    private String sender;
    private String detailLink;

    public int getMsgType() {
        return msgType;
    }

    public double getSendTime() {
        return sendTime;
    }

    public long getDeadline() {
        return deadline;
    }

    public String getProblem() {
        return problem;
    }

    public int getProblemLevel() {
        return problemLevel;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getStage() {
        return stage;
    }

    public String getSender() {
        return sender;
    }

    public String getDetailLink() {
        return detailLink;
    }
}
