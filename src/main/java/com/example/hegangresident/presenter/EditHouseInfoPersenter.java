/*
 * Builds the JSON body for IRequest.myHouseInfoEdit from a record id, six string fields and the
 * constructor's token pair, and returns that call for BasePresenter to run. The tokens go both
 * into the body and as arguments beside their literal names.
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

public class EditHouseInfoPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public EditHouseInfoPersenter(String token, String api_token, DataCall dataCall) {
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
        // params[0] is the Integer fangchan_id, sent as a JSON number; params[1] to params[6] are
        // the same six String fields, in the same order, that the add-house presenter takes at
        // params[0] to params[5].
        json.put("fangchan_id", (int) params[0]);
        json.put("fangchan_title", (String) params[1]);
        json.put("fangchan_contacts", (String) params[2]);
        json.put("fangchan_addr", (String) params[3]);
        json.put("fangchan_img", (String) params[4]);
        json.put("fangchan_type", (String) params[5]);
        json.put("fangchan_desc", (String) params[6]);
        String s = new Gson().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return iRequest.myHouseInfoEdit("token", token,"api_token",api_token,body);
    }
}
