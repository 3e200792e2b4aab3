/*
 * Models the JSON reply as a list of menu groups, each holding a list of entries. The capitalised
 * field names are the JSON keys, and a missing key leaves its field null, 0 or false.
 */
package com.jallero.qs.data.remote.gson.entity;

import java.util.List;

/**
 * Reply of /Menu/NewSafe: the safety home menu, in groups of entries.
 */
public class SafeMenuEntity {

    private boolean Succeed;
    private String Message;
    private int Code;
    private List<SafeMenuBean> SafeMenu;

    public boolean isSucceed() {
        return Succeed;
    }

    public String getMessage() {
        return Message;
    }

    public int getCode() {
        return Code;
    }

    /**
     * SafeMenu stays null when the reply has no such key, so check it before iterating.
     */
    public List<SafeMenuBean> getSafeMenu() {
        return SafeMenu;
    }

    public static class SafeMenuBean {

        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        /**
         * One entry: id, name, icon (plain and transparent) and the url it opens.
         */
        public static class DataBean {

            private int Id;
            private String Name;
            private String Url;
            private String ImagePath;
            private String Transparent;

            /**
             * Id is 0 when the entry has no Id key.
             */
            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getUrl() {
                return Url;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public String getTransparent() {
                return Transparent;
            }
        }
    }
}
