/*
 * List and grid adapter over ExpandTabItem rows that highlights the selected entry. The selection
 * is kept both as a position and as the chosen item's value. A row is highlighted when its text
 * equals that value, so every row with an equal value shows as selected. Each bound row carries
 * its position as a tag, and the shared click listener reads that tag to update the selection,
 * redraw and forward the click.
 */
package com.galberio.app.common.view.expandTab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ObdeRex.base.util.CollectionUtil;
import com.galberio.app.R;

import java.util.List;

public class ExpandTabAdapter extends BaseAdapter {

  private Context mContext;
  /**
   * 1表示lv 2表示gv
   */
  private int layoutType = 1;

  private List<ExpandTabItem> mListData;

  int selectedPos = -1;

  private String selectedText = "";

  private float textSize;

  private View.OnClickListener onClickListener;

  private Drawable selectedDrawble;

  private int normalDrawbleId;

  /**
   * The list is kept by reference rather than copied, so changes the caller makes appear after
   * notifyDataSetChanged.
   */
  public ExpandTabAdapter(Context context, int layoutType, List<ExpandTabItem> objects, int selectedDrawbleId, int normalDrawbleId) {
    this.mContext = context;
    this.layoutType = layoutType;
    this.mListData = objects;
    this.selectedDrawble = mContext.getResources().getDrawable(selectedDrawbleId);
    this.normalDrawbleId = normalDrawbleId;
    init();
  }

  private void init() {

    onClickListener = new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The tag holds the row position set in getView.
        selectedPos = (Integer) v.getTag();
        setSelectedPosition(selectedPos);
        if (mOnItemClickListener != null) {
          mOnItemClickListener.onItemClick(v, selectedPos);
        }
      }
    };
  }

  /**
   * Updates the selection without redrawing, for use before the adapter is attached. A position
   * past the end still sets selectedPos but leaves selectedText unchanged.
   */
  public void setSelectedPositionNoNotify(int position) {
    selectedPos = position;
    if (mListData != null && position < mListData.size()) {
      ExpandTabItem tab = mListData.get(selectedPos);
      selectedText = tab.value;
    }
  }

  public int getSelectedPosition() {
    // Returns -1 when the stored position is past the end, for example after the list has been
    // cleared.
    return (mListData != null && selectedPos < mListData.size()) ? selectedPos : -1;
  }

  public void setSelectedPosition(int position) {

    // A position past the end is ignored entirely here.
    if (mListData != null && position < mListData.size()) {
      selectedPos = position;
      ExpandTabItem tab = mListData.get(selectedPos);
      selectedText = tab.value;
      notifyDataSetChanged();
    }

  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
  }

  @Override
  public int getCount() {
    return !CollectionUtil.isEmpty(mListData) ? mListData.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return !CollectionUtil.isEmpty(mListData) ? mListData.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView view = null;
    if (convertView == null) {
      switch (layoutType) {
        case 1:
          // Only layout types 1 and 2 inflate a row: 1 uses the list item layout and 2 the grid
          // item layout.
          view = ((TextView) LayoutInflater.from(mContext).inflate(R.layout.expand_tab_choose_item_lv, parent, false));
          break;
        case 2:
          view = ((TextView) LayoutInflater.from(mContext).inflate(R.layout.expand_tab_choose_item_gv, parent, false));
          break;
        default:
          break;
      }

    } else {
      // Recycled rows are reused as they are; their tag, text, background and listener are all
      // reset below.
      view = (TextView) convertView;
    }

    view.setTag(position);
    String text = "";
    if (mListData != null && position < mListData.size()) {
      ExpandTabItem tab = mListData.get(position);
      text = tab.value;
    }
    view.setText(text);

    if (selectedText != null && selectedText.equals(text)) {
      view.setBackgroundDrawable(selectedDrawble);
    } else {
      // The normal background is loaded fresh on each bind, while the selected background is a
      // single drawable loaded in the constructor.
      view.setBackgroundDrawable(mContext.getResources().getDrawable(
              normalDrawbleId));
    }
    view.setOnClickListener(onClickListener);
    return view;
  }

  public interface OnItemClickListener {
    public void onItemClick(View v, int position);
  }

  OnItemClickListener mOnItemClickListener;

  public void setOnItemClickListener(OnItemClickListener l) {
    this.mOnItemClickListener = l;
  }

  /**
   * Neither addListItem nor clearListItem calls notifyDataSetChanged, so the caller must call it.
   */
  public void addListItem(List<ExpandTabItem> items) {
    if(mListData != null){
      mListData.addAll(items);
    }
  }

  public void clearListItem() {
    if(mListData != null){
      mListData.clear();
    }
  }
}
