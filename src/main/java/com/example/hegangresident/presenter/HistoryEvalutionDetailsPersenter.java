/*
 * Requests IRequest.historyEvaluationDetailsData for one evaluation, sending evaluate_id in a JSON
 * body and the constructor's token pair as arguments beside their literal names.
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

public class HistoryEvalutionDetailsPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public HistoryEvalutionDetailsPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // params[0] must be an Integer; it is turned into text, so id 42 is sent as "42", and a
        // null throws NullPointerException when unboxed.
        json.put("evaluate_id", "" +  (int) params[0]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
             return iRequest.historyEvaluationDetailsData("token", token,"api_token",api_token,body);
    }
}
