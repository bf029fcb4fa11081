/*
 * Returns IRequest.evaluationData called with the token and api_token stored by the constructor,
 * passed positionally with no literal names or body. Params given to reqeust are ignored, and
 * BasePresenter handles scheduling and delivery.
 */
package com.example.hegangresident.presenter;

import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;

import io.reactivex.Observable;

public class EvaluationManagementPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public EvaluationManagementPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    protected Observable observable(Object... params) {
        IRequest iRequest = NetworkManager.instance().create(IRequest.class);
        return iRequest.evaluationData(token,api_token);
    }
}
