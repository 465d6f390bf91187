/*
 * Carries feedback text plus a client version string; cmd is not set here and stays null until
 * assigned.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class FeedbackPostRequest extends BaseRequest {

    private static final long serialVersionUID = 9186671817015126615L;

    @Expose
    public String askContent;

    @Expose
    public String clientVersion;
}
