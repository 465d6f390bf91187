/*
 * Edits one profile field: editType picks which, and editValue carries the new value as a string;
 * cmd stays unset.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UserInfoEditRequest extends BaseRequest {

    private static final long serialVersionUID = 7750577064303713323L;
    /**头像、昵称、性别、地区、职业、签名*/
    @Expose
    public int editType;

    @Expose
    public String editValue;
}
