/*
 * Requests a page of IRequest.convenientPeopleListData results filtered by service_type, using a
 * JSON body and no tokens.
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

public class ConvenientPeopleListPersenter extends BasePresenter {
    public ConvenientPeopleListPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // limit and page arrive as Integers but are sent as JSON strings, e.g. 20 becomes "20"; a
        // null Integer here throws NullPointerException while unboxing.
        json.put("limit", "" + (int) params[0]);
        json.put("page", "" + (int) params[1]);
        json.put("service_type", (String) params[2]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.convenientPeopleListData(body);
    }
}
