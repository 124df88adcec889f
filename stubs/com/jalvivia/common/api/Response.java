package com.jalvivia.common.api;

import lombok.Getter;

/**
 * Stand-in for the company's common library: the answer of a service call.
 */
@Getter
public class Response<T> {

    private boolean success;

    private T data;

    public static Response<Object> ok() {
        Response<Object> response = new Response<>();
        response.success = true;
        return response;
    }

    public static <T> Response<T> fail() {
        return new Response<>();
    }

    @SuppressWarnings("unchecked")
    public <D> Response<D> putData(D data) {
        Response<D> response = (Response<D>) this;
        response.data = data;
        return response;
    }
}
