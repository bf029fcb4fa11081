/*
 * Packs id_card, phone, code, password and key from args into a JSON body and returns the
 * registerData call's Observable. No token is stored, so the constructor takes only the callback.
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

public class RegisterPersenter extends BasePresenter {

    public RegisterPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, String> map = new HashMap<>();
        // The arg order differs from login: here args[0] is the ID card and the password is
        // args[3], so callers must follow this class's order.
        map.put("id_card",(String)args[0]);
        map.put("phone",(String)args[1]);
        map.put("code",(String)args[2]);
        map.put("password",(String)args[3]);
        // All five must be Strings; a wrong type throws ClassCastException while the map is built.
        map.put("key",(String)args[4]);


        String s = new Gson().toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return server.registerData(requestBody);
    }
}
