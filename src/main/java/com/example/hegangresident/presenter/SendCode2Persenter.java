/*
 * Sends a phone number and an ID card number to the sendCode2Data call and returns its Observable.
 * Both come from args by position, and no credentials are involved.
 */
package com.example.hegangresident.presenter;

import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SendCode2Persenter extends BasePresenter {

    public SendCode2Persenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, Object> map = new HashMap<>();

        map.put("phone", (String) args[0]);
        // The key is spelled "IDcard" here, unlike "id_card" in the registration body, so the two
        // maps are not interchangeable.
        map.put("IDcard", (String) args[1]);

        String s = new Gson().toJson(map);

        return server.sendCode2Data(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s));
    }
}
