/*
 * Returns the yzmData call's Observable with no body, arguments or credentials, and ignores
 * anything passed in args.
 */
package com.example.hegangresident.presenter;

import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;

import io.reactivex.Observable;

public class SendYzmPersenter extends BasePresenter {


    public SendYzmPersenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // A fresh IRequest is obtained from NetworkManager on each call.
        IRequest server = NetworkManager.instance().create(IRequest.class);

        return server.yzmData();
    }
}
