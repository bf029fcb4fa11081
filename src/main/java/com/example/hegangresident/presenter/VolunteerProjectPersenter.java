/*
 * Requests a page of volunteer projects in one category and returns the volunteerListData call's
 * Observable. limit, page and volunteer_cate come from args by position, and no credentials are
 * sent.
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

public class VolunteerProjectPersenter extends BasePresenter {

    public VolunteerProjectPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, String> map = new HashMap<>();


        // The numbers become strings so Gson quotes them: args (10, 1, "2") give
        // {"limit":"10","page":"1","volunteer_cate":"2"}, in HashMap key order.
        map.put("limit", (int) args[0] + "");
        map.put("page", (int) args[1] + "");
        map.put("volunteer_cate", (String) args[2]);

        String s = new Gson().toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);

        return server.volunteerListData(requestBody);
    }
}
