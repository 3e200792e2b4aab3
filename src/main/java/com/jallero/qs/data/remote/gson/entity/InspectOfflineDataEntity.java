/*
 * Models the offline data response: the same Code, Message and Succeed envelope as DefaultResponse
 * plus a Safe payload. The payload holds seven lists of lookup records, and two of them, buildings
 * and problems, are trees whose nodes carry Child lists of their own type. Each nested type only
 * holds fields. With a default Gson the JSON keys must match the capitalized field names, and any
 * list whose key is absent stays null.
 */
package com.jallero.qs.data.remote.gson.entity;

import java.util.List;

public class InspectOfflineDataEntity {

    private int Code;
    private String Message;
    private boolean Succeed;
    /**
     * Null when the response has no Safe key, so check it before reading any list.
     */
    private SafeEntity Safe;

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

    public SafeEntity getSafe() {
        return Safe;
    }

    public void setSafe(SafeEntity Safe) {
        this.Safe = Safe;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance.
     */
    public static class SafeEntity {
        private List<BuildingEntity> Building;
        private List<ImageEntity> Image;
        private List<ProblemEntity> Problem;
        /**
         * Each field here shares its name with a nested type; Java keeps types and variables in
         * separate namespaces, so List<ResponsibilityUnit> still refers to the class below while
         * the JSON key is the field name.
         */
        private List<ResponsibilityUnit> ResponsibilityUnit;
        private List<SafeLevel> SafeLevel;
        private List<ResponsibilityPeople> ResponsibilityPeople;
        private List<ValidatePeople> ValidatePeople;

        /**
         * Returns the list itself, not a copy, so changes made by callers alter this entity.
         */
        public List<BuildingEntity> getBuilding() {
            return Building;
        }

        public void setBuilding(List<BuildingEntity> building) {
            Building = building;
        }

        public List<ProblemEntity> getProblem() {
            return Problem;
        }

        public void setProblem(List<ProblemEntity> problem) {
            Problem = problem;
        }

        public List<ImageEntity> getImage() {
            return Image;
        }

        public void setImage(List<ImageEntity> image) {
            Image = image;
        }

        public List<ResponsibilityUnit> getResponsibilityUnit() {
            return ResponsibilityUnit;
        }

        public void setResponsibilityUnit(List<ResponsibilityUnit> responsibilityUnit) {
            ResponsibilityUnit = responsibilityUnit;
        }

        public List<SafeLevel> getSafeLevel() {
            return SafeLevel;
        }

        public void setSafeLevel(List<SafeLevel> safeLevel) {
            SafeLevel = safeLevel;
        }

        public List<ResponsibilityPeople> getResponsibilityPeople() {
            return ResponsibilityPeople;
        }

        public void setResponsibilityPeople(List<ResponsibilityPeople> responsibilityPeople) {
            ResponsibilityPeople = responsibilityPeople;
        }

        public List<ValidatePeople> getValidatePeople() {
            return ValidatePeople;
        }

        public void setValidatePeople(List<ValidatePeople> validatePeople) {
            ValidatePeople = validatePeople;
        }

        /**
         * Same shape as ResponsibilityPeople but a separate type, so the two lists cannot be mixed
         * without converting.
         */
        public static class ValidatePeople {

            private long Id;
            private String UserName;
            private String Post;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getPost() {
                return Post;
            }

            public void setPost(String Post) {
                this.Post = Post;
            }
        }

        /**
         * Only an Id and a Name; the SafeLevel in ProblemEntity is a plain long, not an object of
         * this type.
         */
        public static class SafeLevel {

            private long Id;
            private String Name;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Same fields as ValidatePeople: a long Id and UserName and Post strings.
         */
        public static class ResponsibilityPeople {

            private long Id;
            private String UserName;
            private String Post;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getPost() {
                return Post;
            }

            public void setPost(String Post) {
                this.Post = Post;
            }
        }

        /**
         * An Id and Name pair, read from the ResponsibilityUnit list.
         */
        public static class ResponsibilityUnit {

            private long Id;
            private String Name;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * A problem tree node: Child nests further problems of the same type to any depth and
         * stays null when the key is missing, so walks must check for null.
         */
        public static class ProblemEntity {
            private long Id;
            private String Name;
            /**
             * Held as int, so a JSON number outside int range makes Gson throw during parsing.
             */
            private int Type;
            private List<ProblemEntity> Child;
            /**
             * A long in this nested entity, while InspectVerifyEntity.SafeEntity keeps its
             * SafeLevel as int.
             */
            private long SafeLevel;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public List<ProblemEntity> getChild() {
                return Child;
            }

            public void setChild(List<ProblemEntity> Child) {
                this.Child = Child;
            }

            public long getSafeLevel() {
                return SafeLevel;
            }

            /**
             * Gson does not call setters during parsing; it sets fields directly.
             */
            public void setSafeLevel(long SafeLevel) {
                this.SafeLevel = SafeLevel;
            }
        }
    }
}
