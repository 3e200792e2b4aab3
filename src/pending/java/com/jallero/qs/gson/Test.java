/*
 * Package-private record with int ids and times, double X and Y positions and a list of nested
 * Contents items. Every field has a c_2 annotation whose a value is exactly the field's own name.
 * The getters and setters only read and write the fields.
 */
package com.jallero.qs.gson;

import com.a.a.a.c_2;

import java.util.List;

class Test {

    @c_2(a = "ProjectId")
    private int ProjectId;
    @c_2(a = "BuildingId")
    private int BuildingId;
    @c_2(a = "SelectionId")
    private int SelectionId;
    /**
     * StartTime and EndTime are int, so neither can hold a value above 2147483647.
     */
    @c_2(a = "StartTime")
    private int StartTime;
    @c_2(a = "EndTime")
    private int EndTime;
    @c_2(a = "PositionX")
    private double PositionX;
    @c_2(a = "PositionY")
    private double PositionY;
    /**
     * Null until set; getContents returns the stored list itself, so changes made to that list
     * show up in this object.
     */
    @c_2(a = "Contents")
    private List<Contents> Contents;

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int ProjectId) {
        this.ProjectId = ProjectId;
    }

    public int getBuildingId() {
        return BuildingId;
    }

    public void setBuildingId(int BuildingId) {
        this.BuildingId = BuildingId;
    }

    public int getSelectionId() {
        return SelectionId;
    }

    public void setSelectionId(int SelectionId) {
        this.SelectionId = SelectionId;
    }

    public int getStartTime() {
        return StartTime;
    }

    public void setStartTime(int StartTime) {
        this.StartTime = StartTime;
    }

    public int getEndTime() {
        return EndTime;
    }

    public void setEndTime(int EndTime) {
        this.EndTime = EndTime;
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

    public List<Contents> getContents() {
        return Contents;
    }

    public void setContents(List<Contents> Contents) {
        this.Contents = Contents;
    }

    /**
     * Static nested class, so a Contents item can be created without a Test instance.
     */
    public static class Contents {
        /**
         * Id : 0
         * Text : 1234
         * Md5 : ["aer1r21aa2","dfag34ggdg"]
         */

        @c_2(a = "Id")
        private int Id;
        @c_2(a = "Text")
        private String Text;
        /**
         * The list passed to setMd5 is kept as it is, not copied.
         */
        @c_2(a = "Md5")
        private List<String> Md5;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public List<String> getMd5() {
            return Md5;
        }

        public void setMd5(List<String> Md5) {
            this.Md5 = Md5;
        }
    }
}
