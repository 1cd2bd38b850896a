/*
 * Turns a TagAdapter into child views of a FlowLayout and keeps at most one of them selected.
 * setAdapter registers this layout as the adapter's listener and builds the tags at once, and each
 * later notifyDataChanged rebuilds every tag view from the adapter. A tap first updates the
 * adapter's selected set and the selected state of every child, then reports the new set to the
 * select listener and the tap to the click listener.
 */
package cn.com.pritatec.libs.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of tags from a TagAdapter. A tap selects that tag alone (or clears it when it was
 * already selected); selected tags are in the selected state for their backgrounds.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        // The adapter must be non-null. Registering before onChanged means later notifyDataChanged
        // calls rebuild this layout.
        tagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onChanged() {
        // All old tag views are dropped, so every rebuild asks the adapter for fresh views and
        // attaches fresh click handlers.
        removeAllViews();
        Set<Integer> selected = tagAdapter.getSelectedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            tagView.setSelected(selected.contains(i));
            // Copied into a final local so that each click handler keeps its own position.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (onTagClickListener != null) {
                        // The return value of onTagClick is ignored, and the selection has already
                        // changed before it runs.
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void select(int position) {
        Set<Integer> selected = tagAdapter.getSelectedList();
        boolean wasSelected = selected.contains(position);
        // Clearing first keeps at most one selection: tapping a new tag replaces the old one, and
        // tapping the selected tag leaves none. For example, {2} followed by a tap on 5 gives {5},
        // and another tap on 5 gives {}.
        selected.clear();
        if (!wasSelected) {
            selected.add(position);
        }
        // A child's index equals its adapter position because onChanged adds one child per
        // position, in order.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onSelectListener != null) {
            // The listener gets a copy, so changing it does not touch the adapter's selection.
            onSelectListener.onSelected(new HashSet<Integer>(selected));
        }
    }
}
