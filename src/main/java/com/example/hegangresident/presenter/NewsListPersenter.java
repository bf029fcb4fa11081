/*
 * Requests a page of news for one category and returns the newsListData call's Observable. No
 * credentials are involved, and limit, page and news_cate come from args by position.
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

public class NewsListPersenter extends BasePresenter {

    public NewsListPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);

        // With Object values, args (10, 1, "3") serialize to "limit":10, "page":1,
        // "news_cate":"3", with the numbers unquoted.
        Map<String, Object> map = new HashMap<>();

        map.put("limit", (int) args[0]);
        map.put("page", (int) args[1]);
        map.put("news_cate", (String) args[2]);

        String s = new Gson().toJson(map);

        // The body is built inline and encoded as UTF-8 according to its media type.
        return server.newsListData(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s));
    }
}
