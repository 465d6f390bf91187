/*
 * Gson type token capturing List<PlateBean>, the list type ForumIndexActivity writes to DataCache
 * as JSON, so that JSON can be read back as a typed list.
 */
package com.galberio.app.activity.forum;

import com.google.gson.reflect.TypeToken;
import com.galberio.app.http.bean.PlateBean;

import java.util.List;

class ForumArticleSubmitPlateTypeToken extends TypeToken<List<PlateBean>> {
  final ForumArticleSubmitActivity activity;

  ForumArticleSubmitPlateTypeToken(ForumArticleSubmitActivity activity) {
    this.activity = activity;
  }
}
