/*
 * Requests a page of policy documents for one category and region and returns the policiesListData
 * call's Observable. All four values come from args by position, and no credentials are sent.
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

public class PoliciesRegulationsPersenter extends BasePresenter {

    public PoliciesRegulationsPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, Object> map = new HashMap<>();

        // limit and page must be Integers and stay JSON numbers: args (10, 1, "2", "r") give
        // "limit":10, "page":1, "policy_cate":"2", "region_code":"r".
        map.put("limit", (int) args[0]);
        map.put("page", (int) args[1]);
        map.put("policy_cate", (String) args[2]);
        map.put("region_code", (String) args[3]);

        String s = new Gson().toJson(map);

        return server.policiesListData(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s));
    }
}
