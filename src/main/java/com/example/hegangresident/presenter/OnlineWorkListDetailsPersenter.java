/*
 * Requests the details of one online work item by id and returns the onlineWorkDetailsData call's
 * Observable. The id comes from args[0], and credentials fixed at construction travel only as the
 * call's token and api_token arguments.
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

public class OnlineWorkListDetailsPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public OnlineWorkListDetailsPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, String> map = new HashMap<>();

        // The int id is turned into text so the JSON carries it quoted: 42 gives
        // {"online_id":"42"}. args[0] must be a boxed Integer or the cast throws.
        map.put("online_id", (int) args[0] + "");

        String s = new Gson().toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return server.onlineWorkDetailsData("token",token,"api_token",api_token,requestBody);
    }
}
