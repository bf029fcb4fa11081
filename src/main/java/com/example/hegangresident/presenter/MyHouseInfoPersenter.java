/*
 * Fetches a page of property records filtered by status and returns the myHouseInfo call's
 * Observable. Credentials fixed at construction are written into the JSON body and also passed
 * with their names to the call, while limit, page and status come from args by position.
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

public class MyHouseInfoPersenter extends BasePresenter {

    /**
     * Session credentials used for every request this instance builds; nothing here changes them
     * after construction.
     */
    private String token;
    private String api_token;

    public MyHouseInfoPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, Object> map = new HashMap<>();

        map.put("token", token);
        map.put("api_token", api_token);

        // limit and page stay numbers in the JSON, so args (10, 2, "1") add "limit":10, "page":2,
        // "fangchan_status":"1".
        map.put("limit",(int)args[0]);
        map.put("page",(int)args[1]);
        map.put("fangchan_status",(String)args[2]);

        String s = new Gson().toJson(map);

        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);


        return server.myHouseInfo("token",token,"api_token",api_token,requestBody);
    }
}
