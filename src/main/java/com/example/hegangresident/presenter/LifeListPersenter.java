/*
 * Sends a paged, searchable list request filtered by station type and by a radius around a
 * position, and returns the lifeList call's Observable. No credentials are stored or sent, and all
 * seven values come from args by position.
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

public class LifeListPersenter extends BasePresenter {

    public LifeListPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);

        // Object values let Gson write limit and page as JSON numbers while the other five stay
        // strings, e.g. args (20, 1, "", "1", "5", "1.5", "2.5") give "limit":20 and "lat":"1.5".
        Map<String, Object> map = new HashMap<>();

        // args[0] and args[1] must be Integers; a Long or String throws ClassCastException at
        // these casts.
        map.put("limit", (int) args[0]);
        map.put("page", (int) args[1]);
        map.put("searchName", (String) args[2]);
        map.put("station_type", (String) args[3]);
        map.put("radius", (String) args[4]);
        map.put("lat", (String) args[5]);
        map.put("lnt", (String) args[6]);

        String s = new Gson().toJson(map);

        return server.lifeList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s));
    }
}
