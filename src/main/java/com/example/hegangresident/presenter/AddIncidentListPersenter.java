/*
 * Builds the JSON body for IRequest.eventAdd from four string parameters plus the token and
 * api_token given to the constructor, and returns that call for BasePresenter to run. The tokens
 * go both into the body and as separate arguments after the literal names "token" and "api_token".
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

public class AddIncidentListPersenter extends BasePresenter {
    private String token;
    private String api_token;

    public AddIncidentListPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        json.put("token", token);
        json.put("api_token", api_token);
        // Expected params order is event_title, report_pic, report_note, report_addr, all as
        // Strings.
        json.put("event_title", (String) params[0]);
        json.put("report_pic", (String) params[1]);
        json.put("report_note", (String) params[2]);
        json.put("report_addr", (String) params[3]);
        // Gson skips null map values by default, so a null parameter leaves its key out of the
        // body.
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.eventAdd("token", token,"api_token",api_token,body);
    }
}
