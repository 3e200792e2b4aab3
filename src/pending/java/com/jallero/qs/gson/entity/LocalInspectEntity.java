/*
 * Holds one inspection record with getters and setters that only read or write it. Its building,
 * problem, project, level, responsible unit and responsible person ids are all long, as are the
 * times and the deadline. X and Y positions are double, remark, custom location and problem supply
 * are text, and there is a list of Md5 strings. Nothing checks or links these values, so every
 * number is 0 and every object null until set.
 */
package com.jallero.qs.gson.entity;

import java.util.List;

/**
 * 本地保存的 检查样式  用来上传数据
 */

public class LocalInspectEntity {

    /**
     * Spelled BuddingId, with accessors getBuddingId and setBuddingId; code that looks the field
     * up by name must use this spelling.
     */
    private long BuddingId;
    private long ProblemId;
    private long InspectTime;
    /**
     * Double here, while InspectVerifyEntity.SafeEntity keeps positions as float, so values copied
     * from there widen to double without loss.
     */
    private double PositionX;
    private double PositionY;
    private String Remark;
    private List<String> Md5;

    private long ResponsibilityUnitId;
    private long SafeLevel;
    private String CustomLocation;
    private long ProjectId;
    private long ResponsibilityPeopleId;
    private long DeadLine;
    /**
     * Its setter only stores the value, unlike the one in InspectVerifyEntity.SafeEntity, which
     * also logs non-empty values.
     */
    private String ProblemSupply;

    public long getBuddingId() {
        return BuddingId;
    }

    public void setBuddingId(long buddingId) {
        BuddingId = buddingId;
    }

    public long getProblemId() {
        return ProblemId;
    }

    public void setProblemId(long problemId) {
        ProblemId = problemId;
    }

    public long getInspectTime() {
        return InspectTime;
    }

    public void setInspectTime(long inspectTime) {
        InspectTime = inspectTime;
    }

    public double getPositionX() {
        return PositionX;
    }

    public void setPositionX(double positionX) {
        PositionX = positionX;
    }

    public double getPositionY() {
        return PositionY;
    }

    public void setPositionY(double positionY) {
        PositionY = positionY;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<String> getMd5() {
        return Md5;
    }

    public void setMd5(List<String> md5) {
        Md5 = md5;
    }

    public long getResponsibilityUnitId() {
        return ResponsibilityUnitId;
    }

    public void setResponsibilityUnitId(long responsibilityUnitId) {
        ResponsibilityUnitId = responsibilityUnitId;
    }

    public long getSafeLevel() {
        return SafeLevel;
    }

    public void setSafeLevel(long safeLevel) {
        SafeLevel = safeLevel;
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
        ProjectId = projectId;
    }

    public long getResponsibilityPeopleId() {
        return ResponsibilityPeopleId;
    }

    public void setResponsibilityPeopleId(long responsibilityPeopleId) {
        ResponsibilityPeopleId = responsibilityPeopleId;
    }

    public long getDeadLine() {
        return DeadLine;
    }

    public void setDeadLine(long deadLine) {
        DeadLine = deadLine;
    }

    public String getProblemSupply() {
        return ProblemSupply;
    }

    public void setProblemSupply(String problemSupply) {
        ProblemSupply = problemSupply;
    }
}
