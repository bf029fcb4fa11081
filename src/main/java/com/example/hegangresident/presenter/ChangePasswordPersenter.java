/*
 * Sends the current and new password to IRequest.changePasswordData as a JSON body. The
 * constructor's token and api_token are passed as arguments beside their literal names rather than
 * inside the body.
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

public class ChangePasswordPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public ChangePasswordPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }


    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // Concatenating with "" turns a null parameter into the text "null" instead of dropping
        // the key, so password and newPassword are always present in the body.
        json.put("password", "" + (String) params[0]);
        json.put("newPassword", "" + (String) params[1]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.changePasswordData("token", token,"api_token",api_token,body);
    }
}
