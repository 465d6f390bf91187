/*
 * Validates text typed into a profile edit dialog and submits it through
 * PersonInfoActivity.submitEdit with the field type only when it passes and differs from the
 * stored userInfo value. The type picks the field and rule: 1 nickname with checkLength bounds 1
 * to 10, 5 alipay and 7 wechat 1 to 20, 6 qq 1 to 15, 9 introduction 1 to 200, and 8 email by
 * isEmail. Failing input shows a toast instead.
 */
package com.galberio.app.activity.personal;

import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;

class PersonInfoInputCallback implements MaterialDialog.InputCallback{
	final PersonInfoActivity activity;
	final int type;

	PersonInfoInputCallback(final PersonInfoActivity activity, final int type){
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onInput(MaterialDialog dialog, CharSequence input) {
		String chars = input.toString();
		// Types not listed here, such as 2, 3 or 4, fall through and do nothing; type 3 is
		// submitted by SexChoiceCallback instead.
		switch (type) {
			case 1:{
				if (NumberUtil.checkLength(chars, 1, 10)) {
					// Comparing with the stored value skips a request for unchanged text; input is
					// not trimmed, so an added trailing space counts as a change.
					if (!chars.equals(activity.userInfo.nickName)) {
						activity.submitEdit(type, chars);
					}
				} else {
					ToastUtil.showToast("请输入10位汉字长度以内");
				}
				break;
			}
			case 5:{
				if (NumberUtil.checkLength(chars, 1, 20)) {
					if (!chars.equals(activity.userInfo.alipay)) {
						activity.submitEdit(type, chars);
					}
				} else {
					ToastUtil.showToast("请输入20位汉字长度以内");
				}
				break;
			}
			case 6:{
				if (NumberUtil.checkLength(chars, 1, 15)) {
					if (!chars.equals(activity.userInfo.qq)) {
						activity.submitEdit(type, chars);
					}
				} else {
					ToastUtil.showToast("请输入15位汉字长度以内");
				}
				break;
			}
			case 7:{
				if (NumberUtil.checkLength(chars, 1, 20)) {
					if (!chars.equals(activity.userInfo.wechat)) {
						// This case passes input.toString() rather than chars; both hold the same
						// text.
						activity.submitEdit(type, input.toString());
					}
				} else {
					ToastUtil.showToast("请输入20位汉字长度以内");
				}
				break;
			}
			case 8:{
				if (NumberUtil.isEmail(chars)) {
					if (!chars.equals(activity.userInfo.email)) {
						activity.submitEdit(type, chars);
					}
				} else {
					ToastUtil.showToast("请输入正确格式....");
				}
				break;
			}
			case 9:{
				if (NumberUtil.checkLength(chars, 1, 200)) {
					if (!chars.equals(activity.userInfo.introduction)) {
						activity.submitEdit(type, chars);
					}
				} else {
					ToastUtil.showToast("请输入200字以内描述");
				}
				break;
			}
		}

	}
}
