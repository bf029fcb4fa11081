/*
 * Requests a page of IRequest.governmentListData results filtered by policy_cate, sent as a JSON
 * body without tokens.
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

public class GovernmentListPersenter extends BasePresenter {

    public GovernmentListPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // params are limit and page as Integers, written as JSON numbers, then policy_cate as a
        // String; Gson's default omits a null category from the body.
        json.put("limit", (int)params[0]);
        json.put("page", (int)params[1]);
        json.put("policy_cate", (String)params[2]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.governmentListData(body);
    }
}
