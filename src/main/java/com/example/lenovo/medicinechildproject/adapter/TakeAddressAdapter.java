/*
 * Shows saved delivery addresses in a RecyclerView, one take_address_item row per entry, and
 * reports a tapped row's position through the TakeOnItemClick callback. The list and the callback
 * are both held by reference. The caller sets the callback with setTakeOnItemClick and maps the
 * position back to its own list.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.AddressManger_Entity;

import java.util.List;

/**
 * 收货地址列表:姓名、先生/女士、电话和地址。点击把位置交给调用者(编辑地址或选为收货地址)。
 */
public class TakeAddressAdapter extends RecyclerView.Adapter<TakeAddressAdapter.AddressViewHolder> {
    private List<AddressManger_Entity.DataBean> data;
    private Context context;
    /**
     * Stays null until setTakeOnItemClick is called, and until then clicks are ignored.
     */
    private TakeOnItemClick takeOnItemClick;

    public TakeAddressAdapter(List<AddressManger_Entity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setTakeOnItemClick(TakeOnItemClick takeOnItemClick) {
        this.takeOnItemClick = takeOnItemClick;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.take_address_item, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, final int position) {
        AddressManger_Entity.DataBean item = data.get(position);
        holder.name.setText(item.getFullname());
        //1先生 2女士
        if (ObjectUtils.equals(item.getSex(), 1)) {
            holder.sex.setText("先生");
        } else if (ObjectUtils.equals(item.getSex(), 2)) {
            holder.sex.setText("女士");
        } else {
            holder.sex.setText("");
        }
        holder.phone.setText(item.getMobile());
        // A null or empty area becomes "". For example, address "A" and area "B" show as "A B",
        // and address "A" with no area shows as "A ".
        String area = ObjectUtils.isNotEmpty(item.getAddress_area()) ? item.getAddress_area() : "";
        holder.address.setText(item.getAddress() + " " + area);
        // position is captured when the row is bound. The listener is set again on every bind, so
        // a recycled row reports the position it shows now.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takeOnItemClick != null) {
                    takeOnItemClick.onitemclick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the five views once per inflated row, so binding does not repeat findViewById.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final TextView name;
        private final TextView sex;
        private final TextView phone;
        private final TextView address;

        public AddressViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.take_address_item_layout);
            name = itemView.findViewById(R.id.take_address_item_name);
            sex = itemView.findViewById(R.id.take_address_item_sex);
            phone = itemView.findViewById(R.id.take_address_item_phone);
            address = itemView.findViewById(R.id.take_address_item_address);
        }
    }

    public interface TakeOnItemClick {
        void onitemclick(int position);
    }
}
