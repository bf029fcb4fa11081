/*
 * Requests a page of property listings of one type and returns the realEstateData call's
 * Observable, without credentials. limit, page and fangchan_type come from args by position.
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

public class RealEstateInforPersenter extends BasePresenter {

    public RealEstateInforPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, Object> map = new HashMap<>();

        // Integers here stay unquoted in the JSON: args (15, 3, "1") give "limit":15, "page":3,
        // "fangchan_type":"1". A first or second arg that is not an Integer throws
        // ClassCastException.
        map.put("limit", (int) args[0]);
        map.put("page", (int) args[1]);
        map.put("fangchan_type", (String) args[2]);


        String s = new Gson().toJson(map);

        return server.realEstateData(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s));
    }
}
