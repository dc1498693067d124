/* Stand-in for com.lzy.okgo's model.Response (no registry serves it): what a request answered,
 * or why it failed; written for this project from its callers. */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    private Response(T body, okhttp3.Response rawResponse, Throwable exception) {
        this.body = body;
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    /** A converted answer; rawResponse is null when it comes from the cache. */
    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, rawResponse, null);
    }

    /** A failure; rawResponse is the server's answer when there was one. */
    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        return new Response<>(null, rawResponse, exception);
    }

    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no answer came from the server. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** The server's status message, else the text of the failure. */
    public String message() {
        if (rawResponse != null) return rawResponse.message();
        if (exception == null) return null;
        return exception.getMessage() != null ? exception.getMessage() : exception.toString();
    }
}
