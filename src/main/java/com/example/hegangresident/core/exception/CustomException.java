/*
 * Maps a request's throwable to a single ApiException by testing its type in a fixed order, and
 * the first match wins. An existing ApiException is returned untouched, parse and network failures
 * take the constants below, and any other type falls to UNKNOWN, each with a fixed message for the
 * user.
 */
package com.example.hegangresident.core.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns any error of a request into an ApiException. An HTTP error status keeps its own code.
 */
public class CustomException {

    //未知错误
    public static final int UNKNOWN = 1000;
    //解析错误
    public static final int PARSE_ERROR = 1001;
    //网络错误
    public static final int NETWORK_ERROR = 1002;

    /**
     * Example: a SocketTimeoutException is neither an HttpException nor a parse type, so it yields
     * code 1002 with the network message.
     */
    public static ApiException handleException(Throwable e) {
        // Passed through, so an error that has already been mapped keeps its code and message when
        // it is mapped again.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            //服务器返回错误状态
            return new ApiException(((HttpException) e).code(), "服务器错误，请稍后重试");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            //解析错误
            return new ApiException(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            //网络错误
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else {
            //未知错误
            return new ApiException(UNKNOWN, "未知错误");
        }
    }
}
