/*
 * Wraps a reply with the usual success flag, message and code around one SafeEntity, which bundles
 * six lists: levels, a building tree, a problem tree, responsible people, responsible units and
 * images. Most inner types pair a long id with a name. ProblemEntity nests its own Child list and
 * refers to a level by a numeric SafeLevel value, not by an object. The setters store the
 * references they are given, so each list is null until set and is shared with the caller who set
 * it.
 */
package com.jallero.qs.gson.entity;

import java.util.List;

public class InspectOfflineDataEntity {

    private boolean Succeed;
    private String Message;
    private int Code;
    /**
     * Null until set; check it before reading any of the lists inside.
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
     * Its fields reuse the names of nested types (SafeLevel, ResponsibilityPeople,
     * ResponsibilityUnit). Where a name could mean either, as in SafeLevel.size(), Java reads it
     * as the field.
     */
    public static class SafeEntity {
        private List<SafeLevel> SafeLevel;
        /**
         * Reuses BuildingEntity from this package, so each item is a full tree node with its own
         * Child list.
         */
        private List<BuildingEntity> Building;
        private List<ProblemEntity> Problem;
        private List<ResponsibilityPeople> ResponsibilityPeople;
        private List<ResponsibilityUnit> ResponsibilityUnit;
        /**
         * Items are ImageEntity, so both id and path come as text.
         */
        private List<ImageEntity> Image;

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

        /**
         * A long id with a name; ProblemEntity stores its SafeLevel as a long of the same type,
         * not as a reference to this class.
         */
        public static class SafeLevel {
            private long Id;
            private String Name;

            public long getId() {
                return Id;
            }

            public void setId(long id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }
        }

        /**
         * Unlike its neighbours, this type names its text field UserName instead of Name.
         */
        public static class ResponsibilityPeople {
            private long Id;
            private String UserName;

            public long getId() {
                return Id;
            }

            public void setId(long id) {
                Id = id;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }
        }

        public static class ResponsibilityUnit {
            private long Id;
            private String Name;

            public long getId() {
                return Id;
            }

            public void setId(long id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }
        }

        /**
         * Tree node for problems: Child holds sub-problems of the same type and can nest to any
         * depth.
         */
        public static class ProblemEntity {
            private long Id;
            private String Name;
            private int Type;

            private List<ProblemEntity> Child;
            /**
             * A plain long, not a SafeLevel object; to find the matching level entry, compare it
             * with SafeLevel.getId().
             */
            private long SafeLevel;

            public long getId() {
                return Id;
            }

            public void setId(long id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }

            public List<ProblemEntity> getChild() {
                return Child;
            }

            public void setChild(List<ProblemEntity> child) {
                Child = child;
            }

            public long getSafeLevel() {
                return SafeLevel;
            }

            public void setSafeLevel(long safeLevel) {
                SafeLevel = safeLevel;
            }
        }
    }
}
