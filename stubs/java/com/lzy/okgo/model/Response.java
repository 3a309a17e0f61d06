// Stand-in for OkGo's Response: the outcome of a request, either the converted body or the
// exception that ended it.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final Throwable exception;

    /** A successful response has a body and no exception; a failed one the reverse. */
    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
