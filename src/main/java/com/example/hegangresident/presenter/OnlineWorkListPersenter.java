/*
 * Fetches a page of online work items filtered by status and returns the onlineWorkData call's
 * Observable. Limit, page and status come from args by position, and credentials fixed at
 * construction are passed with their literal names to the call.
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

public class OnlineWorkListPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public OnlineWorkListPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, String> map = new HashMap<>();

        map.put("limit", (int) args[0] + "");
        map.put("page", (int) args[1] + "");
        // Unlike the event and property lists, the status here is an int too, so all three args
        // must be Integers. (10, 1, 2) gives {"limit":"10","page":"1","online_status":"2"}, with
        // every value quoted.
        map.put("online_status", (int) args[2] + "");

        String s = new Gson().toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return server.onlineWorkData("token",token,"api_token",api_token,requestBody);
    }
}
