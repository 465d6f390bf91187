/*
 * MyScoreChange command carrying a score, which is private and can be set only through the
 * constructor.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class MyScoreChangeRequest extends BaseRequest {

    private static final long serialVersionUID = -5957913748286487090L;

    @Expose
    private int score;

    public MyScoreChangeRequest(int score) {
        this.cmd = "MyScoreChange";
        this.score = score;
    }
}
