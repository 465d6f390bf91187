package com.galberio.app.fragment.msg;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Runs the delete when the confirm button is pressed, using the id captured when the dialog was
 * built.
 */
class MsgDeleteCallback implements MaterialDialog.SingleButtonCallback {
  final MsgFragment fragment;
  /**
   * Holds the message id given to showDeleteDialog, not a list position.
   */
  final int position;

  MsgDeleteCallback(MsgFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override public void onClick(MaterialDialog p0, DialogAction p1) {
    fragment.deleteMsg(position);
  }
}
