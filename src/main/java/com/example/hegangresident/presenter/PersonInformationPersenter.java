/*
 * Requests the current user's personal information with the credentials fixed at construction and
 * returns the personInformationData call's Observable. No body is built and args is ignored.
 */
package com.example.hegangresident.presenter;

import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;

import io.reactivex.Observable;

public class PersonInformationPersenter extends BasePresenter {

    private String token;
    private String api_token;

    public PersonInformationPersenter(String token, String api_token, DataCall dataCall) {
        super(dataCall);
        this.token = token;
        this.api_token = api_token;
    }

    @Override
    protected Observable observable(Object... args) {
        // Only the two values are passed, without the literal "token" and "api_token" names that
        // the other credentialed presenters add.
        IRequest server = NetworkManager.instance().create(IRequest.class);
        return server.personInformationData(token,api_token);
    }
}
