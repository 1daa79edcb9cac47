/*
 * Runs every network call on a shared thread pool and counts the calls still outstanding in
 * pending. Each request overload hands call an Answer that adapts the outcome to InnerCallback or
 * to DefaultResponseCallback. call builds the form body, sends it through post and turns the
 * result into onReply or onError. The reply is parsed on the worker thread, but the callback and
 * the pending decrement run on the main looper. postJson shares the pool and the counter but has
 * no callback.
 */
package com.q1.sdk.core;

import android.os.Handler;
import android.os.Looper;

import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Requests to the Q1 server: a form POST to Q1_SERVER_URL + path, off the main thread; the answer
 * comes back on the main thread. A reply is {"code":…,"message":…,"data":{…}}. A failed request goes to
 * onFailure with its HTTP status, -1 when there was no answer, or CODE_SERVER_ERR for an unreadable one.
 */
public class HttpHelper {
    /**
     * Applies both to connecting and to each read, so a server that goes silent fails after about
     * 5 s in either phase.
     */
    private static final int TIMEOUT_MILLIS = 5000;
    /**
     * A cached pool adds a thread when none is idle, so requests never wait behind one another.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Raised before a task is queued. For call it drops on the main thread just before the
     * callback runs; for postJson it drops when the post ends.
     */
    private static final AtomicInteger pending = new AtomicInteger();

    public interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }

    private interface Answer {
        void onReply(JSONObject reply) throws JSONException;

        void onError(int code, Throwable th);
    }

    /** Requests sent whose answer has not been handed on yet. */
    public static int pending() {
        return pending.get();
    }

    /** Code 0 hands the parsed data to onSuccess; any other code, or a failed transport, goes to onFailure. */
    public static <T> void request(String path, Map<String, String> params, final Parser<T> parser, final InnerCallback<T> callback) {
        call(path, params, new Answer() {
            @Override
            public void onReply(JSONObject reply) throws JSONException {
                // A reply with no code counts as CODE_SERVER_ERR, so it fails instead of passing
                // as success.
                int code = reply.optInt("code", CommConstants.CODE_SERVER_ERR);
                String message = reply.optString("message");
                if (code != 0) {
                    callback.onFailure(code, message);
                    return;
                }
                // A missing data field, or one that is not an object, is parsed as {}. A parser's
                // JSONException reaches onFailure with CODE_SERVER_ERR through call.
                JSONObject data = reply.optJSONObject("data");
                callback.onSuccess(parser.parse(data == null ? new JSONObject() : data), message);
            }

            @Override
            public void onError(int code, Throwable th) {
                // Only the throwable's message is passed on: an HTTP 404 gives code 404 and
                // message "HTTP 404", and a transport failure gives a message that begins with the
                // failure's class name.
                callback.onFailure(code, th.getMessage());
            }
        });
    }

    /** The whole reply, whatever its code, goes to onSuccess; only a failed transport goes to onFailure. */
    public static <T> void request(String path, Map<String, String> params, final Parser<T> parser, final DefaultResponseCallback<T> callback) {
        call(path, params, new Answer() {
            @Override
            public void onReply(JSONObject reply) throws JSONException {
                // Parses even a reply whose code is not 0. A parser error still ends in onFailure
                // with CODE_SERVER_ERR.
                callback.onSuccess(parser.parse(reply));
            }

            @Override
            public void onError(int code, Throwable th) {
                callback.onFailure(code, th);
            }
        });
    }

    /** Sends a JSON body to a collector; the answer is only logged. */
    public static void postJson(final String url, final String json) {
        // Counted like a request, but the count drops on the worker thread as soon as the post
        // ends, whether it succeeded or not.
        pending.incrementAndGet();
        executor.execute(() -> {
            try {
                post(url, "application/json", json);
            } catch (IOException e) {
                // A status other than 200 arrives here too, as HttpStatusException.
                Q1LogUtils.d("post to " + url + " failed: " + e);
            } finally {
                pending.decrementAndGet();
            }
        });
    }

    private static void call(String path, Map<String, String> params, final Answer answer) {
        // Every form starts with env and appId, written as they are, before the caller's params.
        // Only the caller's values are URL-encoded, and a param with either name is appended
        // again, not replaced.
        StringBuilder body = new StringBuilder("env=" + Q1PlatformSDK.getEnvironment() + "&appId=" + Q1MetaUtils.appId());
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty one: {nick=null} adds "&nick=".
            String value = param.getValue() == null ? "" : param.getValue();
            body.append('&').append(param.getKey()).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
        }
        final String url = Q1MetaUtils.serverUrl() + path;
        final String form = body.toString();
        // Bound to the main looper, so the answer reaches the main thread whatever thread called.
        final Handler main = new Handler(Looper.getMainLooper());
        pending.incrementAndGet();
        executor.execute(() -> {
            Runnable result;
            try {
                // Parsing on the worker keeps the main thread free. A body that is not a JSON
                // object throws JSONException, which is handled below.
                final JSONObject reply = new JSONObject(post(url, "application/x-www-form-urlencoded", form));
                result = () -> {
                    try {
                        answer.onReply(reply);
                    } catch (JSONException e) {
                        answer.onError(CommConstants.CODE_SERVER_ERR, e);
                    }
                };
            } catch (HttpStatusException e) {
                // Caught before IOException, its superclass, so a non-200 reply reports its
                // status, such as 500, as the code.
                result = () -> answer.onError(e.status, e);
            } catch (IOException e) {
                // No answer at all: no HTTP status (-1). The message names the failure's class, as the
                // callbacks look for it there.
                final IOException failure = new IOException(e.toString(), e);
                result = () -> answer.onError(-1, failure);
            } catch (JSONException e) {
                // The reply arrived but is not a JSON object. It is reported as CODE_SERVER_ERR,
                // wrapped in an IOException like a transport failure.
                final IOException failure = new IOException(e.toString(), e);
                result = () -> answer.onError(CommConstants.CODE_SERVER_ERR, failure);
            }
            // Copied to a final local because the lambda below cannot capture result, which is
            // assigned in several branches.
            final Runnable handOn = result;
            main.post(() -> {
                // Lowered before the callback runs, so pending() read inside a callback already
                // leaves this request out.
                pending.decrementAndGet();
                handOn.run();
            });
        });
    }

    /**
     * Sends the body as one POST and returns the reply text. Any status other than 200 throws
     * HttpStatusException before the body is read, and the finally block always disconnects.
     */
    private static String post(String url, String type, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", type + "; charset=utf-8");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Streamed, so that a request that timed out is not sent a second time.
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                in.transferTo(reply);
                // The whole body is decoded at once, so a multi-byte character is never split
                // between reads.
                return reply.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Carries the HTTP status so call can pass it on as the failure code.
     */
    private static class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }
}
