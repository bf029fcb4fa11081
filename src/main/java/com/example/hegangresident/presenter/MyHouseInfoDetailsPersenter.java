/*
 * Requests the details of one property record by fangchan_id, using credentials fixed at
 * construction, and returns the myHouseInfoDetails call's Observable. The credentials go both into
 * the JSON body and into the call's token and api_token arguments.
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

public class MyHouseInfoDetailsPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public MyHouseInfoDetailsPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, Object> map = new HashMap<>();

        // Unlike the repeal request, this body carries the credentials as well as the id.
        map.put("token", token);
        map.put("api_token", api_token);
        // args[0] must be a boxed Integer; Object values let Gson emit it unquoted, so 7 adds
        // "fangchan_id":7 beside the two credential strings.
        map.put("fangchan_id", (int) args[0]);

        String s = new Gson().toJson(map);

        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);


        return server.myHouseInfoDetails("token",token,"api_token",api_token,requestBody);
    }
}
