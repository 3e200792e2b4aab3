/*
 * Holds the reply to a login request: a success flag, a message, an int code and one nested
 * UserBean record, each in a private field with a getter and setter that only read or write it.
 * Field names start with a capital letter and keep spellings such as Org_Id, Role_Id and RoldName,
 * so code that matches fields by name must use exactly these spellings. Object fields stay null
 * and numbers 0 until they are set.
 */
package com.jallero.qs.data.remote.gson.entity;

public class LoginEntity {

    private boolean Succeed;
    private String Message;
    private int Code;
    /**
     * Null until setUser is called or the field is filled another way, so read getUser with a null
     * check.
     */
    private UserBean User;

    public UserBean getUser() {
        return User;
    }

    public void setUser(UserBean User) {
        this.User = User;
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
     * Static nested class, so a UserBean can be created and kept without any LoginEntity around
     * it.
     */
    public static class UserBean {

        private int Id;
        private String Name;
        /**
         * Org_Id is a long while the other ids here are int, so only this field can hold values
         * above 2147483647.
         */
        private long Org_Id;
        private int OrgType;
        private String OrgName;
        private int ProjectId;
        private int Role_Id;
        private String RoldName;
        private String RealName;
        /**
         * Stored and returned exactly as given, with no trimming or check.
         */
        private String Token;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public long getOrg_Id() {
            return Org_Id;
        }

        public void setOrg_Id(long Org_Id) {
            this.Org_Id = Org_Id;
        }

        public int getOrgType() {
            return OrgType;
        }

        public void setOrgType(int OrgType) {
            this.OrgType = OrgType;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String OrgName) {
            this.OrgName = OrgName;
        }

        public int getProjectId() {
            return ProjectId;
        }

        public void setProjectId(int projectId) {
            ProjectId = projectId;
        }

        public int getRole_Id() {
            return Role_Id;
        }

        public void setRole_Id(int Role_Id) {
            this.Role_Id = Role_Id;
        }

        public String getRoldName() {
            return RoldName;
        }

        public void setRoldName(String RoldName) {
            this.RoldName = RoldName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
