/*
 * Positive-button handler for the sign-up cancel dialog. It keeps the fragment and target id it
 * was built with, and on a press calls the fragment's deleteSignUp with that id.
 */
package com.galberio.app.fragment.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SignActivityDeleteCallback implements MaterialDialog.SingleButtonCallback {
  final SignActivityFragment fragment;
  final int targetId;

  SignActivityDeleteCallback(SignActivityFragment fragment, int targetId) {
    this.fragment = fragment;
    this.targetId = targetId;
  }

  @Override public void onClick(MaterialDialog p0, DialogAction p1) {
    fragment.deleteSignUp(targetId);
  }
}
