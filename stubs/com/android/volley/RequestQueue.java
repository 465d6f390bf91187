// Stand-in for VolleyPlus (com.android.volley), which Maven Central does not serve: sends requests over HttpURLConnection.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each added request on a background thread and delivers its result or error on the main
 * thread. There is no cache and no retry.
 */
public class RequestQueue {
    private static final int THREAD_POOL_SIZE = 4;
    private static final int TIMEOUT_MS = 10000;

    private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(THREAD_POOL_SIZE, r -> {
        Thread t = new Thread(r, "volley-network");
        t.setDaemon(true);
        return t;
    });

    /**
     * Each request goes to the thread pool as soon as it is added, so there is no start() to call
     * here; a Volley queue sends nothing until start() runs, which Volley.newRequestQueue does for
     * you.
     */
    public <T> Request<T> add(final Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        mExecutor.execute(() -> perform(request));
        return request;
    }

    /** Cancels every pending request whose tag equals the given one; nothing is delivered for them. */
    public void cancelAll(Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    private <T> void perform(final Request<T> request) {
        if (request.isCanceled()) {
            finish(request);
            return;
        }
        Response<T> response;
        try {
            NetworkResponse networkResponse = execute(request);
            response = request.parseNetworkResponse(networkResponse);
        } catch (VolleyError e) {
            response = Response.error(e);
        } catch (RuntimeException e) {
            response = Response.error(new VolleyError(e));
        }
        final Response<T> result = response;
        mMainHandler.post(() -> {
            finish(request);
            if (request.isCanceled()) {
                return;
            }
            if (result.isSuccess()) {
                request.deliverResponse(result.result);
            } else {
                request.deliverError(result.error);
            }
        });
    }

    private void finish(Request<?> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }

    private static NetworkResponse execute(Request<?> request) throws VolleyError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // Connect and read timeouts are fixed at 10 s for every request in this stub, whereas
            // Volley takes them from each request's retry policy.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.addRequestProperty("Content-Type", request.getBodyContentType());
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
            } else {
                connection.setRequestMethod("GET");
            }

            int statusCode = connection.getResponseCode();
            if (statusCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            NetworkResponse response = new NetworkResponse(statusCode, readAll(in), headers);
            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new AuthFailureError(response);
            }
            if (statusCode < 200 || statusCode > 299) {
                throw new ServerError(response);
            }
            return response;
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e);
        } catch (IOException e) {
            throw new NoConnectionError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
