/*
 * Supplies list rows from a string-array resource, each showing the item text with its index and a
 * button. The adapter itself is the click listener for every row button. getView tags each button
 * with its position so onClick can read the position back. The single toast field lets each click
 * cancel the previous toast before showing its own.
 */
package com.galberio.app.temp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galberio.app.R;

class ButtonListAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private final CharSequence[] items;
    private Toast toast;

    public ButtonListAdapter(Context context, int arrayId) {
        // Resolves the resource id to text once, so every later lookup just indexes the stored
        // array.
        this(context, context.getResources().getTextArray(arrayId));
    }

    private ButtonListAdapter(Context context, CharSequence[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    public CharSequence getItemText(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Create a new view if there isn't a recyclable one available
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_customlistitem, null);
        }
        // Set the text
        TextView textView = (TextView) view.findViewById(R.id.title);
        // Shows the text followed by the position, e.g. item "Foo" at index 2 reads "Foo (2)".
        textView.setText(items[position] + " (" + position + ")");

        // Set the button tag
        Button button = (Button) view.findViewById(R.id.button);

        // A recycled row still carries the tag of its earlier position, so the tag and listener
        // are set again on every bind. onClick casts this tag back to Integer.
        button.setTag(position);
        button.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        Integer position = (Integer) view.getTag();

        // Cancelling the earlier toast means rapid clicks replace the message instead of queuing a
        // backlog of toasts.
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(context, "Clicked button " + position, Toast.LENGTH_SHORT);
        toast.show();
    }

}
