/*
 * Positive-button handler for the message delete dialog. It keeps the fragment and the message id
 * it was built with, and on a press asks that fragment to delete that message.
 */
package com.galberio.app.fragment.msg;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MsgDeleteCallback implements MaterialDialog.SingleButtonCallback {
  final MsgFragment fragment;
  final int msgId;

  MsgDeleteCallback(MsgFragment fragment, int msgId) {
    this.fragment = fragment;
    this.msgId = msgId;
  }

  @Override public void onClick(MaterialDialog p0, DialogAction p1) {
    fragment.deleteMsg(msgId);
  }
}
