/*
 * Requests a page of IRequest.historySuggestionData results, sending limit and page in a JSON body
 * and the constructor's token pair as arguments beside their literal names.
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

public class HistorySuggestPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public HistorySuggestPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }
    @Override
    protected Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        HashMap<String, Object> json = new HashMap<>();
        // Both params must be Integers and are written as JSON numbers, e.g. 10 and 1, not the
        // strings that some sibling list presenters send.
        json.put("limit", (int) params[0]);
        json.put("page", (int) params[1]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
             return iRequest.historySuggestionData("token", token,"api_token",api_token,body);
    }
}
