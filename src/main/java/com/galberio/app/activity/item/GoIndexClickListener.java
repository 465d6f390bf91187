/*
 * Plain view click listener that hands a fixed action string to the list activity's
 * startActionAndFinish method on every click.
 */
package com.galberio.app.activity.item;

import android.view.View;

class GoIndexClickListener implements View.OnClickListener {
  final MyItemListActivity activity;

  GoIndexClickListener(MyItemListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {
    activity.startActionAndFinish("activity.kjm.itemindexactivity");
  }
}
