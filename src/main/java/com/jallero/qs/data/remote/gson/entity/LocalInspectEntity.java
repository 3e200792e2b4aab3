/*
 * Gathers one inspection record as a flat set of ids, times, position, texts and Md5 strings for
 * JSON. Plain getters and setters fill it, except that setSpecialInspectId writes one id into two
 * fields so both keys go out. With a default Gson each key is the field name exactly as spelled,
 * including BuddingId and the lower-case checkTaskId.
 */
package com.jallero.qs.data.remote.gson.entity;

import java.util.List;

public class LocalInspectEntity {

    //专项安全检查的id
    private long SpecialInspectNewId;
    //全局唯一id
    private String UUID;
    //部位Id
    private long BuddingId;
    //问题描述Id
    private long ProblemId;
    //检查时间
    private long InspectTime;
    /**
     * Held as double here, while the verify entity's positions are float.
     */
    private double PositionX;
    private double PositionY;
    private String Remark;
    //自定义位置
    private String CustomLocation;
    /**
     * With a default Gson, primitive fields are always written, so an unset id goes out as 0;
     * object fields such as this list are left out when null.
     */
    private List<String> Md5;
    private long ResponsibilityUnitId;
    private long ProjectId;
    private long DeadLine;
    private long SafeLevel;
    private String ProblemSupply;
    private long ValidateUserId;
    private long ResponsibilityPeopleId;

    /**
     * Lower-case unlike the other fields, so its JSON key is checkTaskId.
     */
    private long checkTaskId;

    //移动端语音转换成文字
    private String VoiceText;

    /**
     * Reads only SpecialInspectNewId; the two fields agree as long as they are set only through
     * the setter below, since Gson writes fields directly when it parses.
     */
    public long getSpecialInspectId() {
        return SpecialInspectNewId;
    }

    /**
     * Example: setSpecialInspectId(12) sets both SpecialInspectNewId and SpecialInspectId to 12;
     * if it is never called, both are written as 0.
     */
    public void setSpecialInspectId(long specialInspectId) {
        this.SpecialInspectNewId = specialInspectId;
        this.SpecialInspectId = specialInspectId;
    }

    // serialized alongside SpecialInspectNewId with the same value
    private long SpecialInspectId;

    public long getBuddingId() {
        return BuddingId;
    }

    public void setBuddingId(long BuddingId) {
        this.BuddingId = BuddingId;
    }

    public long getProblemId() {
        return ProblemId;
    }

    public void setProblemId(long ProblemId) {
        this.ProblemId = ProblemId;
    }

    public long getInspectTime() {
        return InspectTime;
    }

    public void setInspectTime(long InspectTime) {
        this.InspectTime = InspectTime;
    }

    public double getPositionX() {
        return PositionX;
    }

    public void setPositionX(double PositionX) {
        this.PositionX = PositionX;
    }

    public double getPositionY() {
        return PositionY;
    }

    public void setPositionY(double PositionY) {
        this.PositionY = PositionY;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public List<String> getMd5() {
        return Md5;
    }

    public void setMd5(List<String> Md5) {
        this.Md5 = Md5;
    }

    public long getResponsibilityUnitId() {
        return ResponsibilityUnitId;
    }

    public void setResponsibilityUnitId(long ResponsibilityUnitId) {
        this.ResponsibilityUnitId = ResponsibilityUnitId;
    }

    public long getSafeLevel() {
        return SafeLevel;
    }

    public void setSafeLevel(long safeLevel) {
        this.SafeLevel = safeLevel;
    }

    public String getCustomLocation() {
        return CustomLocation;
    }

    public void setCustomLocation(String customLocation) {
        CustomLocation = customLocation;
    }

    public long getProjectId() {
        return ProjectId;
    }

    public void setProjectId(long projectId) {
        this.ProjectId = projectId;
    }

    public long getResponsibilityPeopleId() {
        return ResponsibilityPeopleId;
    }

    public void setResponsibilityPeopleId(long responsibilityPeopleId) {
        this.ResponsibilityPeopleId = responsibilityPeopleId;
    }

    public long getDeadLine() {
        return DeadLine;
    }

    public void setDeadLine(long deadLine) {
        this.DeadLine = deadLine;
    }

    public String getProblemSupply() {
        return ProblemSupply;
    }

    /**
     * Stores the text as given, with no logging, unlike the verify entity's setter of the same
     * name.
     */
    public void setProblemSupply(String problemSupply) {
        this.ProblemSupply = problemSupply;
    }

    /**
     * The value is taken as given; nothing here generates or checks it.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getUUID() {
        return UUID;
    }

    public long getValidateUserId() {
        return ValidateUserId;
    }

    public void setValidateUserId(long validateUserId) {
        this.ValidateUserId = validateUserId;
    }

    public long getCheckTaskId() {
        return checkTaskId;
    }

    public void setCheckTaskId(long checkTaskId) {
        this.checkTaskId = checkTaskId;
    }

    public String getVoiceText() {
        return VoiceText;
    }

    public void setVoiceText(String voiceText) {
        VoiceText = voiceText;
    }
}
