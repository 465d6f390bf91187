/*
 * Sends a POST whose body is a caller-supplied JSON string encoded as UTF-8, then turns the
 * response bytes into an instance of the requested class with Gson. Volley calls
 * parseNetworkResponse off the main thread and later hands the parsed object to deliverResponse.
 * deliverResponse passes it to the SuccessListener together with the request id given at
 * construction, so one listener can tell several requests apart.
 */
package com.galberio.app.http;

import com.ObdeRex.base.util.LogUtil;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MyGsonRequest<T> extends Request<T> {
	private static final String PROTOCOL_CHARSET = "utf-8";

	private static final String PROTOCOL_CONTENT_TYPE = String.format(
			"application/json; charset=%s", PROTOCOL_CHARSET);

	private final VolleyUtil.SuccessListener<T> mListener;
    
	private Class<T> mJavaClass;
	/**
	 * Echoed back unchanged in each success callback; it plays no part in the HTTP exchange.
	 */
	private int mRequestID = 0;

	/**
	 * getHeaders returns this map, which starts empty, so only the headers Volley adds itself go
	 * out.
	 */
	private Map<String, String> headers = new HashMap<String, String>();

	private Gson mGson;
	private final String mRequestBody;

	public MyGsonRequest(int requestId, String url, Class<T> javaClass,
			String requestBodyJson, VolleyUtil.SuccessListener<T> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		mGson = new Gson();
		this.mJavaClass = javaClass;
		this.mListener = listener;
		this.mRequestBody = requestBodyJson;
		this.mRequestID = requestId;
	}

	@Override
	protected void deliverResponse(T json) {
		mListener.onSuccessResponse(json, mRequestID);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return headers != null ? headers : super.getHeaders();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> ret;
		try {

			// The charset comes from the response's Content-Type header; Volley's parser falls
			// back to ISO-8859-1 when none is given.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			LogUtil.logJson(json);
			// The cache entry is derived from the response headers, so the server's caching
			// headers decide whether Volley may reuse this result.
			ret = Response.success(mGson.fromJson(json, mJavaClass),
					HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {
			// A decoding or JSON failure becomes a ParseError, which reaches the error listener
			// instead of the success listener.
			ret = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			ret = Response.error(new ParseError(e));
		}
		return ret;
	}

	@Override
	public String getBodyContentType() {
		return PROTOCOL_CONTENT_TYPE;
	}

	@Override
	public byte[] getBody() {
		try {
			// A null body means the POST is sent without content.
			return null == mRequestBody ? null : mRequestBody
					.getBytes(PROTOCOL_CHARSET);
		} catch (UnsupportedEncodingException uee) {
			VolleyLog.wtf(
					"Unsupported Encoding while trying to get the bytes of %s using %s",
					mRequestBody, PROTOCOL_CHARSET);
			return null;
		}
	}

}
