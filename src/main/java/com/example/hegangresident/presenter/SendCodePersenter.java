/*
 * Sends a single phone number to the sendCodeData call and returns its Observable, building a
 * one-key JSON body from args[0].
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

public class SendCodePersenter extends BasePresenter {

    public SendCodePersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, Object> map = new HashMap<>();

        // args[0] must be a String, and "123" gives {"phone":"123"}. Only args[0] is read, so any
        // extra args are ignored.
        map.put("phone", (String) args[0]);

        String s = new Gson().toJson(map);

        return server.sendCodeData(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s));
    }
}
