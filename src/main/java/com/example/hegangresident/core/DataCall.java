package com.example.hegangresident.core;

import com.example.hegangresident.core.exception.ApiException;

/**
 * Callback of a presenter request: success with the answer, or fail with the error.
 */
public interface DataCall<T> {

    void success(T data);

    void fail(ApiException e);
}
