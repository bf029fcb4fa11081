/*
 * Submits a title and content to the SuggestionAddData call and returns its Observable. Both
 * strings come from args by position. Credentials fixed at construction are passed with their
 * literal names to the call and are not placed in the body.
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

public class SuggestionAddPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public SuggestionAddPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    public Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, String> map = new HashMap<>();

        // Appending "" turns a null argument into the text "null", so a missing title is sent as
        // {"advice_title":"null"} and is not dropped. Args that are not Strings still throw at the
        // cast.
        map.put("advice_title", (String) args[0] + "");
        map.put("advice_content", (String) args[1] + "");

        String s = new Gson().toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return server.SuggestionAddData("token",token,"api_token",api_token,requestBody);
    }
}
