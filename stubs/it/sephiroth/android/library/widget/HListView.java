/*
 * Stand-in for the HListView library's horizontal list, which no registry serves: one row of all
 * the adapter's views. A tap reports the item and its position; in single choice mode the tapped
 * item is the one activated, and the selector is each item's background.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
    public static final int CHOICE_MODE_NONE = 0;
    public static final int CHOICE_MODE_SINGLE = 1;

    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    private int mChoiceMode = CHOICE_MODE_NONE;
    private int mSelector;

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        addView(mRow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Views are built once, with no recycling and no data-set observer. Unlike the library's
        // list, notifyDataSetChanged shows nothing until setAdapter runs again.
        mAdapter = adapter;
        mRow.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, mRow);
            if (mSelector != 0) child.setBackgroundResource(mSelector);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChoiceMode == CHOICE_MODE_SINGLE) {
                        for (int c = 0; c < mRow.getChildCount(); c++) {
                            mRow.getChildAt(c).setActivated(c == position);
                        }
                    }
                    performItemClick(v, position, mAdapter.getItemId(position));
                }
            });
            mRow.addView(child);
        }
    }

    public void setChoiceMode(int choiceMode) {
        mChoiceMode = choiceMode;
    }

    public void setSelector(int resID) {
        mSelector = resID;
        for (int c = 0; c < mRow.getChildCount(); c++) {
            mRow.getChildAt(c).setBackgroundResource(resID);
        }
    }

    /** Scrolls the row so that this item comes first, once the row is laid out. */
    public void setSelection(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(mRow.getChildAt(position).getLeft(), 0);
            }
        });
    }
}
