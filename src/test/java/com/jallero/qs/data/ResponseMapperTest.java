package com.jallero.qs.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallero.qs.data.remote.gson.response.Response;

import org.junit.Test;

import java.util.List;

import io.reactivex.Single;

public class ResponseMapperTest {
    private final Gson gson = new Gson();

    @Test
    public void succeededEnvelopeGivesItsData() {
        Response<List<String>> response = gson.fromJson("{\"Succeed\":true,\"Message\":\"\",\"Code\":0,\"Data\":[\"a\",\"b\"]}",
                new TypeToken<Response<List<String>>>() {}.getType());

        List<String> data = Single.just(response).map(new ResponseMapper<List<String>>()).blockingGet();
        assertEquals(2, data.size());
    }

    @Test
    public void failedEnvelopeFailsWithItsMessage() {
        Response<String> response = gson.fromJson("{\"Succeed\":false,\"Message\":\"token expired\",\"Code\":401}",
                new TypeToken<Response<String>>() {}.getType());

        Single.just(response).map(new ResponseMapper<String>()).test()
                .assertError(e -> e instanceof MessageException && "token expired".equals(e.getMessage()));
    }
}
