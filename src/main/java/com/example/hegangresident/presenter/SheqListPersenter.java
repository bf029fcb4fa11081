/*
 * Requests a page of the list behind the SheqListData call and returns its Observable. Only limit
 * and page are read from args, and no credentials are sent.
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

public class SheqListPersenter extends BasePresenter {

    public SheqListPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, Object> map = new HashMap<>();

        // Both must be boxed Integers and are written as JSON numbers: (10, 1) gives limit 10 and
        // page 1, with key order set by the HashMap.
        map.put("limit", (int) args[0]);
        map.put("page", (int) args[1]);

        String s = new Gson().toJson(map);

        return server.SheqListData(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s));
    }
}
