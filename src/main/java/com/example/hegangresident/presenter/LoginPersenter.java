/*
 * Turns phone, password, code and key from args into a JSON body and returns the loginData call's
 * Observable. No token is stored, so the constructor takes only the callback.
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

public class LoginPersenter extends BasePresenter {

    public LoginPersenter(DataCall dataCall) {
        super(dataCall);
    }

    /**
     * Protected, unlike most presenters here, so only this class, its subclasses or the same
     * package can call it.
     */
    @Override
    protected Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        // All four args must be Strings in this order; any other type throws ClassCastException
        // while the map is filled.
        Map<String, String> map = new HashMap<>();
        map.put("phone",(String)args[0]);
        map.put("password",(String)args[1]);
        map.put("code",(String)args[2]);
        map.put("key",(String)args[3]);

        String s = new Gson().toJson(map);

        // RequestBody encodes the JSON in the UTF-8 charset named in the media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return server.loginData(requestBody);
    }
}
