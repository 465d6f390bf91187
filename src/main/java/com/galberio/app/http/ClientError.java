/*
 * Defines a VolleyError subtype, built either empty or wrapping the NetworkResponse that failed.
 */
package com.galberio.app.http;

import com.android.volley.NetworkResponse;
import com.android.volley.error.VolleyError;

public class ClientError extends VolleyError {

	public ClientError() {
	}

	public ClientError(final NetworkResponse response) {
		super(response);
	}

}
