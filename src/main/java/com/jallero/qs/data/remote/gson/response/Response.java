package com.jallero.qs.data.remote.gson.response;

/**
 * Reply envelope of most endpoints: DefaultResponse's three fields plus the payload in Data.
 */
public class Response<T> {

    private boolean Succeed;
    private String Message;
    private int Code;
    private T Data;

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

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }
}
