// Stand-in for the IndexableRecyclerView library (not served): the adapter of an IndexableLayout.
// The subclass makes and binds the title rows (one per index letter) and the content rows; the
// layout groups the entities by the first pinyin letter of getFieldIndexBy(), sorts them and shows
// them in its RecyclerView.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> datas;
    private IndexableLayout layout;
    private OnItemContentClickListener<T> contentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (layout != null) {
            layout.refresh();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    List<T> getDatas() {
        return datas;
    }

    void attach(IndexableLayout layout) {
        this.layout = layout;
    }

    OnItemContentClickListener<T> getContentClickListener() {
        return contentClickListener;
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the entity's position in the list given to setDatas
         * @param currentPosition  the row's position in the indexed list
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
