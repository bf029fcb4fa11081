/*
 * Sends a request naming one property record by fangchan_id to the myHouseInfoRepeal call and
 * returns its Observable. The body holds only the id, and the credentials fixed at construction go
 * only through the call's token and api_token arguments.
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

public class MyHouseInfoRepealPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public MyHouseInfoRepealPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, Object> map = new HashMap<>();

        // args[0] must be a boxed Integer and is written as a JSON number, so 12 gives
        // {"fangchan_id":12}.
        map.put("fangchan_id", (int) args[0]);

        String s = new Gson().toJson(map);

        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);


        // The names "token" and "api_token" are passed as literals next to their values.
        return server.myHouseInfoRepeal("token",token,"api_token",api_token,requestBody);
    }
}
