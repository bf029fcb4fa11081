/*
 * Builds a paged event list request for one status and returns the eventList call's Observable.
 * Construction fixes token and api_token. Each observable call reads limit, page and status from
 * args by position, serializes them to JSON and sends them with the stored credentials.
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

public class IncidentListPersenter extends BasePresenter {

    /**
     * Session credentials set at construction; no setter exists, so every request from this
     * instance uses the same pair.
     */
    private String token;
    private String api_token;

    public IncidentListPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, String> map = new HashMap<>();
        // The ints are turned into text so Gson writes them quoted: args (10, 1, "0") give
        // {"limit":"10","page":"1","event_status":"0"}, with key order set by the HashMap. args[0]
        // and args[1] must be boxed Integers or the cast throws.
        map.put("limit", (int) args[0] + "");
        map.put("page", (int) args[1] + "");
        map.put("event_status", (String) args[2]);

        String s = new Gson().toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        // The literal names "token" and "api_token" are passed alongside their values.
        return server.eventList("token",token,"api_token",api_token,requestBody);
    }
}
