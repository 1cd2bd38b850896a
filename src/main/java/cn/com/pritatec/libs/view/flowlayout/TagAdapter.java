/*
 * Holds the list of tag items, the set of selected positions, and the one change listener that
 * TagFlowLayout registers on itself. The layout reads the count, items and selections through the
 * package-private getters and calls the subclass's getView for each tag. Selection changes made by
 * a tap write straight into the same set this adapter returns.
 */
package cn.com.pritatec.libs.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout and holds which of them are selected.
 */
public abstract class TagAdapter<T> {
    private List<T> datas;
    /**
     * Holds positions, not items. TagFlowLayout shares this set live and edits it when a tag is
     * tapped.
     */
    private Set<Integer> selectedList = new HashSet<Integer>();
    private OnDataChangedListener onDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    /**
     * Replaces the current selection rather than adding to it, and duplicate positions collapse
     * into one. The layout shows the change only after notifyDataChanged.
     */
    public void setSelectedList(int... positions) {
        selectedList.clear();
        for (int position : positions) {
            selectedList.add(position);
        }
    }

    public void setSelectedList(Set<Integer> positions) {
        selectedList.clear();
        selectedList.addAll(positions);
    }

    Set<Integer> getSelectedList() {
        return selectedList;
    }

    /**
     * A null list counts as empty, so the layout builds no tags.
     */
    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Rebuilds the tags of the layout, so new data and selections show.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
