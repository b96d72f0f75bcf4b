/*
 * Common base for request objects, holding a json payload and a tag.
 */
package com.pritefen.protocol.entity.reqeust;

public class BaseRequestEntity<T> {
    public String json;
    public String tag;
    /**
     * Returns this cast to T, so calls can be chained.
     */
    public T setTag(String tag){
        this.tag = tag;
        return (T)this;
    }
}
