/*
 * Wraps a reply with the usual success flag, message and code around a SafeEntityX, which carries
 * a list of SafeEntity records and a list of ImageEntity items. Each SafeEntity describes one item
 * through three stages, inspect, correct and validate, and each stage has its own time, text, user
 * and list of image strings. It also has fields for project, building, problem, level, stage,
 * position, responsible unit and people, deadline and URL. setProblemSupply is the only setter
 * that does more than store its argument: before storing a non-empty value, it writes it to the
 * debug log under the tag "TAG".
 */
package com.jallero.qs.gson.entity;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class InspectVerifyEntity {

    private boolean Succeed;
    private String Message;
    private int Code;
    /**
     * Null until set, and so are both lists inside it; read getSafe() and its lists with null
     * checks.
     */
    private SafeEntityX Safe;

    public SafeEntityX getSafe() {
        return Safe;
    }

    public void setSafe(SafeEntityX Safe) {
        this.Safe = Safe;
    }

    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean Succeed) {
        this.Succeed = Succeed;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Its nested SafeEntity is a different type from InspectOfflineDataEntity.SafeEntity, so code
     * that imports both must qualify each by its enclosing class.
     */
    public static class SafeEntityX {
        /**
         * Holds many SafeEntity records, while the outer Safe field holds one SafeEntityX, so
         * getSafe() returns a different type at each level.
         */
        private List<SafeEntity> Safe;

        private List<ImageEntity> Image;

        public List<SafeEntity> getSafe() {
            return Safe;
        }

        public void setSafe(List<SafeEntity> Safe) {
            this.Safe = Safe;
        }

        public List<ImageEntity> getImage() {
            return Image;
        }

        public void setImage(List<ImageEntity> Image) {
            this.Image = Image;
        }

        public static class SafeEntity {
            /**
             * Id is long, while ProjectId, BuildingId, ProblemId, SafeLevel and Stage are int, so
             * only Id can hold values above 2147483647.
             */
            private long Id;
            private int ProjectId;
            private String ProjectName;
            private int BuildingId;
            private String BuildingName;
            private int ProblemId;
            private String ProblemName;
            private String ProblemSupply;
            /**
             * SafeLevel and Stage each have a separate name field (SafeLevelName, StageName);
             * number and name are set on their own and nothing here keeps them in step.
             */
            private int SafeLevel;
            private String SafeLevelName;
            private int Stage;
            private String StageName;
            /**
             * Positions are float here, while LocalInspectEntity and Test use double. Copying a
             * double in needs a cast and may lose digits: 0.123456789 becomes about 0.12345679.
             */
            private float PositionX;
            private float PositionY;
            /**
             * One long time per stage; each is 0 until set, and nothing here fixes their unit or
             * checks their order.
             */
            private long InspectTime;
            private long CorrectTime;
            private long ValidateTime;
            /**
             * Free text for each stage, in the same inspect, correct and validate order as the
             * times above.
             */
            private String InspectText;
            private String CorrectText;
            private String ValidateText;
            /**
             * BuildingImage is a single String, while each stage below keeps a list of image
             * strings.
             */
            private String BuildingImage;
            private String InspectUser;
            private String CorrectUser;
            private String ValidateUser;
            /**
             * One list of image strings per stage; each is null until set and is kept as passed
             * in, not copied.
             */
            private List<String> InspectImage;
            private List<String> CorrectImage;
            private List<String> ValidateImage;

            /**
             * Stored as given; no format is checked.
             */
            private String Url;

            /**
             * The responsible unit has a long id and a name, but the responsible people come only
             * as a String, unlike LocalInspectEntity, which keeps a long ResponsibilityPeopleId.
             */
            private long ResponsibilityUnitId;
            private String ResponsibilityUnitName;
            private String ResponsibilityPeople;
            /**
             * A long like the stage times, and 0 until set.
             */
            private long DeadLine;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public int getProjectId() {
                return ProjectId;
            }

            public void setProjectId(int ProjectId) {
                this.ProjectId = ProjectId;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public void setProjectName(String ProjectName) {
                this.ProjectName = ProjectName;
            }

            public int getBuildingId() {
                return BuildingId;
            }

            public void setBuildingId(int BuildingId) {
                this.BuildingId = BuildingId;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public int getProblemId() {
                return ProblemId;
            }

            public void setProblemId(int ProblemId) {
                this.ProblemId = ProblemId;
            }

            public String getProblemName() {
                return ProblemName;
            }

            public void setProblemName(String ProblemName) {
                this.ProblemName = ProblemName;
            }

            public int getSafeLevel() {
                return SafeLevel;
            }

            public void setSafeLevel(int SafeLevel) {
                this.SafeLevel = SafeLevel;
            }

            public String getSafeLevelName() {
                return SafeLevelName;
            }

            public void setSafeLevelName(String SafeLevelName) {
                this.SafeLevelName = SafeLevelName;
            }

            public int getStage() {
                return Stage;
            }

            public void setStage(int Stage) {
                this.Stage = Stage;
            }

            public String getStageName() {
                return StageName;
            }

            public void setStageName(String StageName) {
                this.StageName = StageName;
            }

            public float getPositionX() {
                return PositionX;
            }

            public void setPositionX(float PositionX) {
                this.PositionX = PositionX;
            }

            public float getPositionY() {
                return PositionY;
            }

            public void setPositionY(float PositionY) {
                this.PositionY = PositionY;
            }

            public long getInspectTime() {
                return InspectTime;
            }

            public void setInspectTime(long InspectTime) {
                this.InspectTime = InspectTime;
            }

            public long getCorrectTime() {
                return CorrectTime;
            }

            public void setCorrectTime(long CorrectTime) {
                this.CorrectTime = CorrectTime;
            }

            public long getValidateTime() {
                return ValidateTime;
            }

            public void setValidateTime(long ValidateTime) {
                this.ValidateTime = ValidateTime;
            }

            public String getInspectText() {
                return InspectText;
            }

            public void setInspectText(String InspectText) {
                this.InspectText = InspectText;
            }

            public String getCorrectText() {
                return CorrectText;
            }

            public void setCorrectText(String CorrectText) {
                this.CorrectText = CorrectText;
            }

            public String getValidateText() {
                return ValidateText;
            }

            public void setValidateText(String ValidateText) {
                this.ValidateText = ValidateText;
            }

            public List<String> getInspectImage() {
                return InspectImage;
            }

            public void setInspectImage(List<String> InspectImage) {
                this.InspectImage = InspectImage;
            }

            public List<String> getCorrectImage() {
                return CorrectImage;
            }

            public void setCorrectImage(List<String> CorrectImage) {
                this.CorrectImage = CorrectImage;
            }

            public List<String> getValidateImage() {
                return ValidateImage;
            }

            public void setValidateImage(List<String> ValidateImage) {
                this.ValidateImage = ValidateImage;
            }

            public String getBuildingImage() {
                return BuildingImage;
            }

            public void setBuildingImage(String BuildingImage) {
                this.BuildingImage = BuildingImage;
            }

            public String getInspectUser() {
                return InspectUser;
            }

            public void setInspectUser(String InspectUser) {
                this.InspectUser = InspectUser;
            }

            public String getCorrectUser() {
                return CorrectUser;
            }

            public void setCorrectUser(String CorrectUser) {
                this.CorrectUser = CorrectUser;
            }

            public String getValidateUser() {
                return ValidateUser;
            }

            public void setValidateUser(String ValidateUser) {
                this.ValidateUser = ValidateUser;
            }

            public long getResponsibilityUnitId() {
                return ResponsibilityUnitId;
            }

            public void setResponsibilityUnitId(long responsibilityUnitId) {
                ResponsibilityUnitId = responsibilityUnitId;
            }

            public String getResponsibilityUnitName() {
                return ResponsibilityUnitName;
            }

            public void setResponsibilityUnitName(String responsibilityUnitName) {
                ResponsibilityUnitName = responsibilityUnitName;
            }

            public String getResponsibilityPeople() {
                return ResponsibilityPeople;
            }

            public void setResponsibilityPeople(String responsibilityPeople) {
                ResponsibilityPeople = responsibilityPeople;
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
                // TextUtils.isEmpty is true for both null and a zero-length string, so only
                // non-empty values are logged.
                if (!TextUtils.isEmpty(problemSupply)) {
                    Log.d("TAG", problemSupply);
                }
                // The value is stored whether or not it was logged, including null or empty, so
                // logging does not change what the getter returns.
                ProblemSupply = problemSupply;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }
        }
    }
}
