/*
 * Sends phone, password, code and key as a JSON body to IRequest.findPassData; no token pair is
 * involved, so the constructor takes only the DataCall.
 */
package com.example.hegangresident.presenter;

import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FindPassPersenter extends BasePresenter {
    public FindPassPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // params must be four Strings in that order; Gson leaves out any that are null rather than
        // writing null.
        json.put("phone", (String) params[0]);
        json.put("password", (String) params[1]);
        json.put("code", (String) params[2]);
        json.put("key", (String) params[3]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.findPassData(body);
    }
}
