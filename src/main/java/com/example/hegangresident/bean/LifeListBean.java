package com.example.hegangresident.bean;

/** Answer of the station list; T is the list of stations. */
public class LifeListBean<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
