/*
 * Input-dialog callback for the article submit screen; inputType picks which field the typed text
 * fills: 1 sets the title, 2 replaces the value of the selected content entry.
 */
package com.galberio.app.activity.forum;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.widget.ToastUtil;

class ForumArticleSubmitInputCallback implements MaterialDialog.InputCallback
{
  final ForumArticleSubmitActivity activity;
  /**
   * Only 1 and 2 are handled; any other value makes onInput do nothing.
   */
  final int inputType;

  ForumArticleSubmitInputCallback(ForumArticleSubmitActivity activity, int inputType) {
    this.activity = activity;
    this.inputType = inputType;
  }

  @Override
  public void onInput(MaterialDialog dialog, CharSequence input) {
    switch (inputType)
    {
      case 1:
        // Label and request.title change together, and only when the length check against 0 and 20
        // passes; otherwise both keep their old values and an error toast shows.
        if(NumberUtil.isLengthBetween(input.toString(), 0, 20))
        {
          activity.titleTv.setText(input.toString());

          activity.request.title = input.toString();
        }
        else
        {
          ToastUtil.showError("请输入20位长度以内文本");
        }

        break;
      case 2:
        // selectedIndex must be a valid index into contents when this dialog returns;
        // notifyDataSetChanged then redraws the list with the new value.
        activity.contents.get(activity.selectedIndex).contentValue = input.toString();

        activity.adapter.notifyDataSetChanged();

        break;
    }
  }
}
