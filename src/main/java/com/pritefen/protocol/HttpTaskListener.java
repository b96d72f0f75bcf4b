/*
 * A callback base that carries the response class exceptionResp instantiates when it builds a
 * fallback response for onResponse.
 */
package com.pritefen.protocol;

public abstract class HttpTaskListener<T>{
    private Class<?> cls;
    public HttpTaskListener(Class<?> cls){
        this.cls = cls;
    }
    public Class<?> getCls(){
        return cls;
    }
    public abstract void onResponse(T t, ResponseStatus status);
}
