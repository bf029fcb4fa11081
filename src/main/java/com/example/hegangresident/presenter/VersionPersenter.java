/*
 * Sends the app type and current version code to the versionData call and returns its Observable,
 * without credentials.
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

public class VersionPersenter extends BasePresenter {

    public VersionPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, Object> map = new HashMap<>();

        // app_type must be a boxed Integer and stays a JSON number, while version_code stays a
        // String: args (1, "12") give "app_type":1, "version_code":"12".
        map.put("app_type", (int) args[0]);
        map.put("version_code", (String) args[1]);

        String s = new Gson().toJson(map);

        return server.versionData(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s));
    }
}
