/*
 * Requests a page of IRequest.communityListData results filtered by news_cate and region_code,
 * sent as a JSON body without tokens.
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

public class CommunityThematicPersenter extends BasePresenter {

    public CommunityThematicPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // params order is limit and page as Integers, sent as JSON numbers, then news_cate and
        // region_code as Strings; Gson's default of skipping null values leaves a null String out
        // of the body.
        json.put("limit", (int)params[0]);
        json.put("page", (int)params[1]);
        json.put("news_cate", (String)params[2]);
        json.put("region_code", (String)params[3]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.communityListData(body);
    }
}
