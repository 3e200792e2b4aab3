package com.jallero.qs.data.remote.gson.entity;

import java.util.List;

/**
 * Reply of /Menu/Report: the report menu groups of a project, each with its entries.
 */
public class ProjectReportEntity {

    private boolean Succeed;
    private String Message;
    private int Code;
    private List<DataMenuEntity> DataMenu;

    public boolean isSucceed() {
        return Succeed;
    }

    public String getMessage() {
        return Message;
    }

    public int getCode() {
        return Code;
    }

    public List<DataMenuEntity> getDataMenu() {
        return DataMenu;
    }

    public static class DataMenuEntity {

        private List<DataEntity> Data;

        public List<DataEntity> getData() {
            return Data;
        }

        /**
         * One entry: its name, icon and the url (an "action:" name or a web page) it opens.
         */
        public static class DataEntity {

            private String Name;
            private String Image;
            private String Url;

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getUrl() {
                return Url;
            }
        }
    }
}
