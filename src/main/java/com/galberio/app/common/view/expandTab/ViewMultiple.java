/*
 * Two-level picker with a left list of groups and a right list of the children of the chosen
 * group. The right adapter wraps childrenItem itself, so refilling that list and notifying the
 * adapter refreshes the right column. Children are looked up by group position in the sparse
 * array, and only when that position is below the array's size. Picking a child stores its value
 * as the show text and reports its id and value to the OnSelectListener. updateShowText restores a
 * selection from a group value and a child value.
 */
package com.galberio.app.common.view.expandTab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galberio.app.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewMultiple extends LinearLayout implements ViewBaseAction {

	/* 顶级ListView */
	private List<ExpandTabItem> groups = new ArrayList<ExpandTabItem>();
	private ListView leftListView;
	private ExpandTabAdapter leftListViewAdapter;
	/* 二级ListView */
	LinkedList<ExpandTabItem> childrenItem = new LinkedList<ExpandTabItem>();
	/**
	 * Keyed by group position; init replaces it with the constructor argument.
	 */
	SparseArray<LinkedList<ExpandTabItem>> children = new SparseArray<LinkedList<ExpandTabItem>>();
	private ListView rightListView;
	ExpandTabAdapter rightListViewAdapter;

	String showString;
	/** 列表显示的位置 */
	private int tEaraPosition = 0, tBlockPosition = 0;

	public ViewMultiple(Context context, AttributeSet attrs,
			List<ExpandTabItem> group, SparseArray<LinkedList<ExpandTabItem>> children) {
		super(context, attrs);
		init(context, group, children);
	}

	public ViewMultiple(Context context, List<ExpandTabItem> group,
                      SparseArray<LinkedList<ExpandTabItem>> children) {
		super(context);
		init(context, group, children);
	}

	public void updateShowText(String area, String block) {
		// Nothing changes unless both area and block are non-null.
		if (area != null) {
			if (block != null) {
				for (int i = 0; i < groups.size(); i++) {
					if (area.equals(groups.get(i).value)) {
						leftListViewAdapter.setSelectedPosition(i);
						childrenItem.clear();
                        if (i < children.size())
                        {
                            childrenItem.addAll(children.get(i));
                        }
						rightListViewAdapter.notifyDataSetChanged();
						tEaraPosition = i;
						break;
					}
				}
				// The block is matched after trimming, and only within the children loaded by the
				// loop above, or within those already shown if no group matched.
				for (int j = 0; j < childrenItem.size(); j++) {
					if (childrenItem.get(j).value.equals(block.trim())) {
						rightListViewAdapter.setSelectedPosition(j);
						tBlockPosition = j;
						break;
					}
				}
				setDefaultSelect();
			}
		}

	}

	/**
	 * 
	 * @param group
	 *            传入一级列表
	 * @param children
	 *            传入二级列表
	 */
	private void init(Context context, List<ExpandTabItem> group,
                    SparseArray<LinkedList<ExpandTabItem>> children) {
		this.groups = group;
		this.children = children;

		LayoutInflater.from(context).inflate(
				R.layout.expand_tab_view_multiple, this, true);

        setBackgroundColor(getResources().getColor(R.color.white));

		leftListView = (ListView) findViewById(R.id.listView);
		rightListView = (ListView) findViewById(R.id.listView2);
		
		// 区域
        leftListViewAdapter = new ExpandTabAdapter(context,1,this.groups,R.drawable.choose_item_pressed_bg, R.drawable.choose_item_bg_selector);
		// Both adapters start at position 0 and take their selection without a redraw, because
		// neither is attached yet.
		leftListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
		leftListView.setAdapter(leftListViewAdapter);
		leftListViewAdapter.setOnItemClickListener(new ExpandTabAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View v, int position) {
                // Groups at or beyond children.size() leave the right list as it was.
                if(position < ViewMultiple.this.children.size()) {
                    childrenItem.clear();
                    childrenItem.addAll(ViewMultiple.this.children.get(position));
                    rightListViewAdapter.notifyDataSetChanged();
                }
			}
		});
        // The first group's children are loaded before the right adapter is built on this same
        // list.
        if(tEaraPosition < this.children.size()) {
            childrenItem.addAll(this.children.get(tEaraPosition));
        }
		// 板块
        rightListViewAdapter = new ExpandTabAdapter(context,1,childrenItem,R.drawable.choose_item_pressed_bg, R.drawable.choose_item_bg_selector);
		rightListViewAdapter.setSelectedPositionNoNotify(tBlockPosition);
		rightListView.setAdapter(rightListViewAdapter);
		rightListViewAdapter.setOnItemClickListener(new ExpandTabAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				// Only a child click changes the show text; group clicks do not.
				showString = childrenItem.get(position).value;
				if (mOnSelectListener != null) {
					mOnSelectListener.getValue(childrenItem.get(position).id, childrenItem.get(position).value);
				}
			}
		});
		// showString stays null when the first group has no children.
		if(tBlockPosition < childrenItem.size()) {
			showString = childrenItem.get(tBlockPosition).value;
		}

		setDefaultSelect();
	}

	/**
	 * Scrolls both lists to the remembered group and child positions.
	 */
	public void setDefaultSelect() {
		leftListView.setSelection(tEaraPosition);
		rightListView.setSelection(tBlockPosition);
	}

	public String getShowText() {
		return showString;
	}

	/**
	 * Receives the clicked child's id and value, never a group's.
	 */
	public interface OnSelectListener {
		public void getValue(String id, String value);
	}

	OnSelectListener mOnSelectListener;

	public void setOnSelectListener(OnSelectListener l) {
		this.mOnSelectListener = l;
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {

	}

}
