/*
 * Requests one volunteer project's details by id and returns the volunteerDetailsData call's
 * Observable. The id comes from args[0], and no credentials are stored or sent.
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

public class VolunteerProjectDetailsPersenter extends BasePresenter {


    public VolunteerProjectDetailsPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {
        IRequest server = NetworkManager.instance().create(IRequest.class);

        Map<String, String> map = new HashMap<>();

        // The int is turned into text so the JSON carries it quoted: 5 gives {"volunteer_id":"5"}.
        // args[0] must be a boxed Integer or the cast throws.
        map.put("volunteer_id", (int) args[0] + "");

        String s = new Gson().toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        return server.volunteerDetailsData(requestBody);
    }
}
