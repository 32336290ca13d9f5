/*
 * Shows a list of plain strings, one per row, each inflated from server_item and written into its
 * single TextView. The caller owns the list, and nothing here changes it.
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
 * 商品详情的服务说明(三列),例如"正品保障"、"极速送达"。
 */
public class Server_Adapter extends RecyclerView.Adapter<Server_Adapter.ServerViewHolder> {
    private Context context;
    private List<String> data;

    public Server_Adapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_item, parent, false);
        return new ServerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServerViewHolder holder, int position) {
        // Only called for positions below getItemCount, so data is non-null whenever a row is
        // bound.
        holder.text.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    class ServerViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        public ServerViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets text on an already found view.
            text = itemView.findViewById(R.id.server_item_text);
        }
    }
}
