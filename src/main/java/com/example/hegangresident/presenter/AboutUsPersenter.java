/*
 * Supplies BasePresenter with the IRequest.aboutUsData() call; any params that reqeust receives
 * are ignored, and the result reaches the DataCall through the base class callbacks.
 */
package com.example.hegangresident.presenter;

import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;

import io.reactivex.Observable;

public class AboutUsPersenter extends BasePresenter {

    public AboutUsPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        return iRequest.aboutUsData();
    }
}
