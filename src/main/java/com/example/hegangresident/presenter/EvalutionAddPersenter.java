/*
 * Sends user_id, score and content as a JSON body to IRequest.addEvaluationData, with the
 * constructor's token pair as arguments beside their literal names.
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

public class EvalutionAddPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public EvalutionAddPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // Each value is prefixed with "" so all three are JSON strings and none is dropped for
        // being null. params must be Strings in the order user_id, score, content, so a numeric
        // score must already be text, e.g. "5".
        json.put("user_id", "" + (String) params[0]);
        json.put("score", "" + (String) params[1]);
        json.put("content", "" + (String) params[2]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.addEvaluationData("token", token,"api_token",api_token,body);
    }
}
