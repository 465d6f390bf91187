/*
 * ButterKnife view binder for ForumIndexActivity: bind looks up the plate grid, stores it in
 * plateListGv and routes its item clicks to goArticleList; unbind clears the field again.
 */
package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ForumIndexActivity$$ViewBinder<T extends ForumIndexActivity> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // findRequiredView fails with this description if the layout lacks plateList_gv, so bind must
    // run after setContentView.
    view = finder.findRequiredView(source, R.id.plateList_gv, "field 'plateListGv' and method 'goArticleList'");
    target.plateListGv = finder.castView(view, R.id.plateList_gv, "field 'plateListGv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new ForumIndexItemClickListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
    target.plateListGv = null;
  }
}
