package com.jallero.qs.data.remote.gson.entity;

/**
 * Reply of the inspect/correct/validate uploads: DefaultResponse's fields plus the url of the
 * stored record.
 */
public class UploadDataResponse {

    private boolean Succeed;
    private String Message;
    private int Code;
    private DataBean Data;

    public boolean isSucceed() {
        return Succeed;
    }

    public String getMessage() {
        return Message;
    }

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String Url;

        public String getUrl() {
            return Url;
        }
    }
}
