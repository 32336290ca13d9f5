/*
 * Binds each collected brand to a row, showing its logo, name and English name, and passes a long
 * press on the row to a listener as the row's adapter position. The listener lives in a public
 * field that setOnItemLongClick fills, and it is read only when a press happens. It must be set
 * before any row is long-pressed, since the handler calls it without a check.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Collection_Brand_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewCollectionBrand_Adapter extends BaseQuickAdapter<Collection_Brand_Entity.DataBean, BaseViewHolder> {
    /**
     * Called on a long press with the row's position. It is public, so it can also be set without
     * the setter, which would skip the rebind.
     */
    public NewCollectionBrand_Adapter.OnItemLongClick onItemLongClick;

    public NewCollectionBrand_Adapter(int layoutResId, List<Collection_Brand_Entity.DataBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemLongClick(NewCollectionBrand_Adapter.OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
        // Rebinds every row. Handlers read the field when pressed rather than at bind, so each one
        // reaches the newest listener.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, Collection_Brand_Entity.DataBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.brand_simpleDrawwView);
        // The logo, name and English name are set only when non-empty. Otherwise they are cleared
        // so the recycled view shows nothing from the previous row.
        if (ObjectUtils.isNotEmpty(item.getBrand_logo())) {
            simpleDraweeView.setImageURI(Uri.parse(item.getBrand_logo()));
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }

        if (ObjectUtils.isNotEmpty(item.getBrand_name())) {
            helper.setText(R.id.brand_name, item.getBrand_name());
        } else {
            helper.setText(R.id.brand_name, "");
        }

        if (ObjectUtils.isNotEmpty(item.getBrand_name_En())) {
            helper.setText(R.id.brand_describe, item.getBrand_name_En());
        } else {
            helper.setText(R.id.brand_describe, "");
        }

        // Each bind puts a new long-press listener on the row's layout, replacing the one from the
        // row's earlier use.
        LinearLayout layout = helper.getView(R.id.brand_layout);
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read when pressed, not at bind, so it reflects moves since then.
                // For a row being removed, RecyclerView reports NO_POSITION (-1).
                onItemLongClick.itemlongclick(helper.getAdapterPosition());
                return true;
            }
        });

    }


    /**
     * Receives a long press as an adapter position.
     */
    public interface OnItemLongClick{
        void itemlongclick(int position);
    }


}
