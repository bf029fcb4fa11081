/*
 * Base for the request presenters: a subclass supplies observable(params), and reqeust subscribes
 * to it. Work runs on the io scheduler and results arrive on the Android main thread. Each value
 * goes to DataCall.success; each error is passed through CustomException.handleException and then
 * to DataCall.fail. A running flag admits one request at a time and is cleared by either callback
 * or by cancelRequest. Callers construct with a DataCall, call reqeust, and may call unBind or
 * cancelRequest when the screen goes away.
 */
package com.example.hegangresident.presenter;

import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.CustomException;
import com.example.hegangresident.core.exception.ResponseTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresenter<T>{

    private DataCall dataCall;

    /**
     * True from the start of reqeust until success, failure or cancelRequest; while it is true,
     * further reqeust calls are dropped, not queued.
     */
    private boolean running;

    private Disposable disposable;

    public BasePresenter(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    public void reqeust(Object... params){
        if (running){
            return;
        }
        running = true;
        this.disposable = observable(params)
                .compose(ResponseTransformer.handleResult())
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(Observable upstream) {
                        return upstream
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        running = false;
                        if (dataCall != null){
                            dataCall.success(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        running = false;
                        if (dataCall != null){
                            dataCall.fail(CustomException.handleException(throwable));
                        }
                    }
                });

    }

    protected abstract Observable observable(Object... params);

    public void cancelRequest(){
        // The request in flight is disposed, so no callback fires for it and the next reqeust
        // goes through.
        if (disposable != null){
            disposable.dispose();
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Only stops delivery: the request keeps running and its callback still resets running, but
     * success and fail are skipped.
     */
    public void unBind(){
        dataCall = null;
    }
}
