/*
 * Fetches notices for one region and returns the noticeList call's Observable, taking the single
 * region_code String from args[0].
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

public class NoticeListPersenter extends BasePresenter {

    public NoticeListPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, String> map = new HashMap<>();

        // args[0] must be a String or null; any other type throws ClassCastException here.
        map.put("region_code", (String) args[0]);

        String s = new Gson().toJson(map);
        // The JSON holds one key, so "x" yields {"region_code":"x"}, and HashMap ordering plays no
        // part.
        return server.noticeList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s));
    }
}
