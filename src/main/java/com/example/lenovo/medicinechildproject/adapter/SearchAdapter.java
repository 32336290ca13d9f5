/*
 * Shows each history string as tappable text and hands the tapped string to the SearchText
 * callback that the page sets.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

import java.util.List;

/**
 * 搜索页的历史记录(四列)。点击把这条文字交给SearchPage,由它再次搜索。
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    private Context context;
    private List<String> data;
    private SearchText searchText;

    public SearchAdapter(Context context, List<String> data) {
        this.context = context;
        // The list is held by reference, so the page can add or clear history and then notify the
        // adapter.
        this.data = data;
    }

    public void setSearchText(SearchText searchText) {
        this.searchText = searchText;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView apply the row's
        // layout params and attach it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_item, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, final int position) {
        holder.text.setText(data.get(position));
        // The listener sits on the text view and reads the string from the current list at tap
        // time, using the position it was bound with.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until setSearchText has been called.
                if (searchText != null) {
                    searchText.settext(data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        public SearchViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.search_history_text);
        }
    }

    public interface SearchText {
        void settext(String text);
    }
}
