package com.galberio.app.fragment.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Cancels the sign-up when the confirm button is pressed, using the id captured when the dialog
 * was built.
 */
class SignActivityDeleteCallback implements MaterialDialog.SingleButtonCallback {
  final SignActivityFragment fragment;
  /**
   * Holds the item's targetId despite its name.
   */
  final int position;

  SignActivityDeleteCallback(SignActivityFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override public void onClick(MaterialDialog p0, DialogAction p1) {
    fragment.deleteSignUp(position);
  }
}
