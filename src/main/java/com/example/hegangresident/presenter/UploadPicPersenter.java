/*
 * Uploads one multipart file part, fixed at construction, through the uploadPicData call and
 * returns its Observable; args is never read.
 */
package com.example.hegangresident.presenter;

import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class UploadPicPersenter extends BasePresenter {


    /**
     * The part to send. Each observable call reuses this same part, so a new upload needs a new
     * presenter.
     */
    private MultipartBody.Part file;

    public UploadPicPersenter(MultipartBody.Part file, DataCall dataCall) {
        super(dataCall);

        this.file = file;
    }

    @Override
    public Observable observable(Object... args) {

        IRequest server = NetworkManager.instance().create(IRequest.class);
        return server.uploadPicData(file);
    }
}
