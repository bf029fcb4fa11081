/*
 * Builds a transformer to apply with compose(). Items pass through unchanged and only the error
 * path is rewritten, so a subscriber's error handler receives an ApiException.
 */
package com.example.hegangresident.core.exception;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Hands every error of a request on as the ApiException CustomException makes of it.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<T, T> handleResult() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) throws Exception {
                        // Emits the mapped error in place of the original one; an error source
                        // ends the stream there, so nothing more is emitted.
                        return Observable.error(CustomException.handleException(throwable));
                    }
                });
            }
        };
    }
}
