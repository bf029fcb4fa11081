/*
 * Posts a JSON body holding only user_id to IRequest.evaluationLimitData, passing the
 * constructor's token and api_token as arguments after their literal names.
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

public class EvaluationManagementLimitPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public EvaluationManagementLimitPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    protected Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // Only params[0] is read. The "" prefix makes user_id always a JSON string, and a null
        // params[0] becomes "null" rather than omitting the key.
        json.put("user_id", "" + (String) params[0]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
             return iRequest.evaluationLimitData("token", token,"api_token",api_token,body);
    }
}
