/*
 * Requests a page of IRequest.homeCareList results, sending paging, station_type, radius,
 * searchName and coordinates in a JSON body without tokens.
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

public class HomeCarePersenter extends BasePresenter {

    public HomeCarePersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // Seven params in order: limit and page as Integers sent as numbers, then station_type,
        // radius and searchName as Strings.
        json.put("limit", (int)params[0]);
        json.put("page", (int)params[1]);
        json.put("station_type", (String)params[2]);
        json.put("radius", (String)params[3]);
        json.put("searchName", (String)params[4]);
        // String.valueOf accepts any type, so the coordinates may be Doubles, e.g. 47.33 becomes
        // "47.33", and a null becomes the text "null".
        json.put("lat", String.valueOf(params[5]));
        json.put("lnt", String.valueOf(params[6]));
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.homeCareList(body);
    }
}
