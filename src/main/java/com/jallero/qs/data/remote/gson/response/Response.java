package com.jallero.qs.data.remote.gson.response;

import com.jallero.qs.data.remote.gson.entity.DefaultResponse;

/**
 * Reply envelope of most endpoints: DefaultResponse's three fields plus the payload in Data.
 */
public class Response<T> extends DefaultResponse {

    private T Data;

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }
}
