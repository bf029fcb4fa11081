/*
 * Turns six string parameters and the token pair held since construction into a JSON body for
 * IRequest.houseAdd, and returns the Observable that BasePresenter.reqeust subscribes to. The
 * tokens are sent twice: inside the body and as arguments next to the literal names "token" and
 * "api_token".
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

public class AddHouseInfoPersenter extends BasePresenter {
    private String token;
    private String api_token;

    public AddHouseInfoPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        json.put("token", token);
        json.put("api_token", api_token);
        // params[0] through params[5] must be Strings and map in order to the fangchan_ title,
        // contacts, addr, img, type and desc keys; any other type throws ClassCastException.
        json.put("fangchan_title", (String) params[0]);
        json.put("fangchan_contacts", (String) params[1]);
        json.put("fangchan_addr", (String) params[2]);
        json.put("fangchan_img", (String) params[3]);
        json.put("fangchan_type", (String) params[4]);
        json.put("fangchan_desc", (String) params[5]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.houseAdd("token", token,"api_token",api_token,body);
    }
}
