/*
 * Holds one inspection record that Gson fills from JSON. Each field takes its value from the JSON
 * key named in its @SerializedName, so the Java field names, including the capitalised Problem and
 * PersonLiable, don't affect parsing. The no-argument constructor lets Gson create the object
 * before it sets fields. The full constructor and the setters let code build or change a record
 * directly. Getters and setters only read and write the fields and apply no checks.
 */
package com.jallero.qs.data.remote.gson.response.statistics;

import com.google.gson.annotations.SerializedName;

public class SafeInspect {

    @SerializedName(value = "Problem")
    private String Problem;

    @SerializedName(value = "Project")
    private String project;

    @SerializedName(value = "Position")
    private String position;

    @SerializedName(value = "PersonLiable")
    private String PersonLiable;
    @SerializedName(value = "InspectUser")
    private String inspectUser;
    /**
     * inspectTime and deadline are primitive longs, so a record whose JSON lacks either key keeps
     * 0 there rather than null; this class applies no unit or conversion.
     */
    @SerializedName(value = "InspectTime")
    private long inspectTime;
    @SerializedName(value = "Deadline")
    private long deadline;

    @SerializedName(value = "Url")
    private String url;

    public SafeInspect() {
    }

    /**
     * Copies every argument into its field as given: null strings are stored, and no times are
     * validated.
     */
    public SafeInspect(String problem, String project, String position, String personLiable, String inspectUser, long inspectTime, long deadline, String url) {
        Problem = problem;
        this.project = project;
        this.position = position;
        PersonLiable = personLiable;
        this.inspectUser = inspectUser;
        this.inspectTime = inspectTime;
        this.deadline = deadline;
        this.url = url;
    }

    public String getProblem() {
        return Problem;
    }

    public void setProblem(String problem) {
        Problem = problem;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPersonLiable() {
        return PersonLiable;
    }

    public void setPersonLiable(String personLiable) {
        PersonLiable = personLiable;
    }

    public String getInspectUser() {
        return inspectUser;
    }

    public void setInspectUser(String inspectUser) {
        this.inspectUser = inspectUser;
    }

    public long getInspectTime() {
        return inspectTime;
    }

    public void setInspectTime(long inspectTime) {
        this.inspectTime = inspectTime;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
