/*
 * Requests IRequest.eventListDetails for one event, sending event_id in a JSON body and the
 * constructor's token and api_token as arguments beside their literal names.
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

public class FreePhotoDetailPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public FreePhotoDetailPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // The event id must already be a String; passing an Integer throws ClassCastException,
        // unlike the detail presenters that cast their id to int.
        json.put("event_id", (String) params[0]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.eventListDetails("token", token,"api_token",api_token,body);
    }
}
