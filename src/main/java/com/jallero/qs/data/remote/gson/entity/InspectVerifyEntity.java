/*
 * Models the verify response: the same Code, Message and Succeed envelope as DefaultResponse, with
 * a Safe payload holding a list of inspection records and a list of images. Each record,
 * SafeEntity, can be filled from JSON by field name and can also be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order and with the same types. Android uses CREATOR to rebuild records from a
 * Parcel.
 */
package com.jallero.qs.data.remote.gson.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class InspectVerifyEntity {

    private int Code;
    private String Message;
    private boolean Succeed;
    /**
     * Of type SafeEntityX, so the payload key is Safe and its own record list is also keyed Safe,
     * one level down.
     */
    private SafeEntityX Safe;

    /**
     * The outer class itself is not Parcelable; only SafeEntity records are.
     */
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
     * Wraps the JSON object under the outer Safe key, whose inner Safe key holds the record array,
     * e.g. {"Safe":{"Safe":[...],"Image":[...]}}.
     */
    public static class SafeEntityX {
        private List<SafeEntity> Safe;
        /**
         * Images arrive as a sibling list of ImageEntity objects, not inside individual records.
         */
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

        /**
         * One inspection record; Gson uses its explicit no-argument constructor, so field
         * initializers such as SpecialInspectId = -1 run before JSON values are applied.
         */
        public static class SafeEntity implements Parcelable {
            /**
             * Ids mix widths: Id and the responsibility ids are long, while ProjectId, BuildingId,
             * ProblemId, SafeLevel and Stage are int, so Gson throws on a JSON number outside int
             * range for those.
             */
            private long Id;
            private int ProjectId;
            private String ProjectName;
            private int BuildingId;
            private String BuildingName;
            private int ProblemId;
            private String ProblemName;
            private int SafeLevel;
            private String SafeLevelName;
            private int Stage;
            private String StageName;
            /**
             * Float here, so each value keeps about seven significant digits.
             */
            private float PositionX;
            private float PositionY;
            /**
             * Times are longs and stay 0 when the key is absent.
             */
            private long InspectTime;
            private long CorrectTime;
            private long ValidateTime;
            /**
             * Texts, times, users and image lists come in Inspect, Correct, Validate triples; the
             * Parcel writes each kind as a block of three in that order.
             */
            private String InspectText;
            private String CorrectText;
            private String ValidateText;
            /**
             * Carried as a plain string; nothing here generates or checks it.
             */
            private String UUID;
            private String BuildingImage;
            private String InspectUser;
            private String CorrectUser;
            private String ValidateUser;
            private long ResponsibilityUnitId;
            private String ResponsibilityUnitName;
            private long ResponsibilityPeopleId;
            /**
             * A String field here, separate from the ResponsibilityPeople type in the offline
             * entity.
             */
            private String ResponsibilityPeople;
            private long DeadLine;
            private String Url;
            /**
             * Starts at -1 rather than 0; the value survives a JSON object with no
             * SpecialInspectId key and also the Parcel round trip, which writes it first.
             */
            private long SpecialInspectId = -1;
            /**
             * ProblemSupply is the only field whose setter does more than assign.
             */
            private String ProblemSupply;

            /**
             * Image lists stay null when their keys are absent; writeStringList and
             * createStringArrayList carry a null list across a Parcel as null.
             */
            private List<String> InspectImage;
            private List<String> CorrectImage;
            private List<String> ValidateImage;

            /**
             * Gson calls this constructor; without it Java gives no default constructor, because
             * the Parcel constructor is declared, and parsed records would skip the -1
             * initializer.
             */
            public SafeEntity() {
            }

            /**
             * Returns -1 unless a value was set, parsed from a SpecialInspectId key, or read from
             * a Parcel.
             */
            public long getSpecialInspectId() {
                return SpecialInspectId;
            }

            public void setSpecialInspectId(long specialInspectId) {
                SpecialInspectId = specialInspectId;
            }

            public String getUUID() {
                return UUID;
            }

            public void setUUID(String UUID) {
                this.UUID = UUID;
            }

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

            /**
             * An int here, unlike the long SafeLevel in the offline ProblemEntity and in
             * LocalInspectEntity.
             */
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

            /**
             * Returns the stored list, not a copy, so callers that change it change this record.
             */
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

            public void setResponsibilityUnitId(long ResponsibilityUnitId) {
                this.ResponsibilityUnitId = ResponsibilityUnitId;
            }

            public String getResponsibilityUnitName() {
                return ResponsibilityUnitName;
            }

            public void setResponsibilityUnitName(String ResponsibilityUnitName) {
                this.ResponsibilityUnitName = ResponsibilityUnitName;
            }

            public long getResponsibilityPeopleId() {
                return ResponsibilityPeopleId;
            }

            public void setResponsibilityPeopleId(long ResponsibilityPeopleId) {
                this.ResponsibilityPeopleId = ResponsibilityPeopleId;
            }

            public String getResponsibilityPeople() {
                return ResponsibilityPeople;
            }

            public void setResponsibilityPeople(String ResponsibilityPeople) {
                this.ResponsibilityPeople = ResponsibilityPeople;
            }

            /**
             * DeadLine is written and read right after ProblemSupply in the Parcel, between the
             * problem fields and the level fields.
             */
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
                // TextUtils.isEmpty is true for both null and "", so only non-empty text is
                // logged, at debug level under the tag "TAG".
                if (!TextUtils.isEmpty(problemSupply)) {
                    Log.d("TAG", problemSupply);
                }
                // The field is assigned in every case, including null; Gson bypasses this setter
                // when parsing, so parsed values are not logged.
                ProblemSupply = problemSupply;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            /**
             * 0 means the Parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes fields in a fixed order that differs from the declaration order, starting
             * with SpecialInspectId; any field added here must be read back at the same position
             * in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(this.SpecialInspectId);
                dest.writeString(this.UUID);
                dest.writeLong(this.Id);
                dest.writeInt(this.ProjectId);
                dest.writeString(this.ProjectName);
                dest.writeInt(this.BuildingId);
                dest.writeString(this.BuildingName);
                // BuildingImage follows BuildingName here, and ProblemSupply and DeadLine come
                // before SafeLevel; the constructor mirrors this exact order.
                dest.writeString(this.BuildingImage);
                dest.writeInt(this.ProblemId);
                dest.writeString(this.ProblemName);
                dest.writeString(this.ProblemSupply);
                dest.writeLong(this.DeadLine);
                dest.writeInt(this.SafeLevel);
                dest.writeString(this.SafeLevelName);
                dest.writeInt(this.Stage);
                dest.writeString(this.StageName);
                // Written as floats and read back with readFloat; changing the field type to
                // double would need writeDouble and readDouble in both places.
                dest.writeFloat(this.PositionX);
                dest.writeFloat(this.PositionY);
                dest.writeLong(this.InspectTime);
                dest.writeLong(this.CorrectTime);
                dest.writeLong(this.ValidateTime);
                dest.writeString(this.InspectText);
                dest.writeString(this.CorrectText);
                dest.writeString(this.ValidateText);
                // Null strings and null lists are each written with a marker, so they come back as
                // null rather than empty.
                dest.writeStringList(this.InspectImage);
                dest.writeStringList(this.CorrectImage);
                dest.writeStringList(this.ValidateImage);
                dest.writeString(this.InspectUser);
                dest.writeString(this.CorrectUser);
                dest.writeString(this.ValidateUser);
                dest.writeLong(this.ResponsibilityUnitId);
                dest.writeString(this.ResponsibilityUnitName);
                dest.writeLong(this.ResponsibilityPeopleId);
                dest.writeString(this.ResponsibilityPeople);
                dest.writeString(this.Url);
            }

            /**
             * Reads values back in exactly the order writeToParcel wrote them; a Parcel has no
             * field names, so a mismatch, such as reading an int where a long was written, shifts
             * every later value.
             */
            protected SafeEntity(Parcel in) {
                // Overwrites the -1 initializer with the value written for the source record.
                this.SpecialInspectId = in.readLong();
                this.UUID = in.readString();
                this.Id = in.readLong();
                this.ProjectId = in.readInt();
                this.ProjectName = in.readString();
                this.BuildingId = in.readInt();
                this.BuildingName = in.readString();
                this.BuildingImage = in.readString();
                this.ProblemId = in.readInt();
                this.ProblemName = in.readString();
                this.ProblemSupply = in.readString();
                this.DeadLine = in.readLong();
                this.SafeLevel = in.readInt();
                this.SafeLevelName = in.readString();
                this.Stage = in.readInt();
                this.StageName = in.readString();
                this.PositionX = in.readFloat();
                this.PositionY = in.readFloat();
                this.InspectTime = in.readLong();
                this.CorrectTime = in.readLong();
                this.ValidateTime = in.readLong();
                this.InspectText = in.readString();
                this.CorrectText = in.readString();
                this.ValidateText = in.readString();
                // createStringArrayList returns a new ArrayList, or null when a null list was
                // written.
                this.InspectImage = in.createStringArrayList();
                this.CorrectImage = in.createStringArrayList();
                this.ValidateImage = in.createStringArrayList();
                this.InspectUser = in.readString();
                this.CorrectUser = in.readString();
                this.ValidateUser = in.readString();
                this.ResponsibilityUnitId = in.readLong();
                this.ResponsibilityUnitName = in.readString();
                this.ResponsibilityPeopleId = in.readLong();
                this.ResponsibilityPeople = in.readString();
                this.Url = in.readString();
            }

            /**
             * Android reads this public static CREATOR field to rebuild SafeEntity objects from a
             * Parcel; Parcelable requires this name and these modifiers.
             */
            public static final Creator<SafeEntity> CREATOR = new Creator<SafeEntity>() {
                @Override
                public SafeEntity createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which reads fields in writeToParcel
                    // order.
                    return new SafeEntity(source);
                }

                @Override
                public SafeEntity[] newArray(int size) {
                    return new SafeEntity[size];
                }
            };
        }
    }
}
