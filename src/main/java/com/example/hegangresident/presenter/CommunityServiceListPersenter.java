/*
 * Requests a page of IRequest.sqServiceData results filtered by shequfuwu_cate, sending the paging
 * values and category in a JSON body with no token.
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

public class CommunityServiceListPersenter extends BasePresenter {

    public CommunityServiceListPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // The Integer params are turned into strings before serializing, so limit 10 and page 2
        // are sent as "10" and "2", unlike the numeric paging in some sibling presenters.
        json.put("limit", "" + (int) params[0]);
        json.put("page", "" + (int) params[1]);
        json.put("shequfuwu_cate", (String) params[2]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.sqServiceData(body);
    }
}
