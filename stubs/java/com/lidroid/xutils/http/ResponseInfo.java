// Stand-in for xUtils 2 (com.lidroid.xutils.http): a successful answer.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
