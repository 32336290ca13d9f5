/*
 * Renders the balance history: each row shows a label from billName, the publish date and a signed
 * amount from billMoney, and a tap on the row reports its position through OnItemClick. The two
 * formatting helpers are static and package-visible, so other classes in this package can call
 * them without an adapter instance.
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
import com.example.lenovo.medicinechildproject.bean.Balance_Entity;

import java.util.List;

/**
 * 余额明细的列表(balance_item)。点击回调OnItemClick也被NewBanlanceAdapter使用。
 */
public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceViewHolder> {
    private Context context;
    private List<Balance_Entity.DataBean> data;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemClick onItemClick;

    public BalanceAdapter(Context context, List<Balance_Entity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item, parent, false);
        return new BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceViewHolder holder, final int position) {
        Balance_Entity.DataBean item = data.get(position);
        holder.name.setText(billName(item));
        holder.time.setText(item.getPubdate());
        holder.money.setText(billMoney(item));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.itemclick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 账单名称:有商品名显示商品名,否则按账单类型 2赠送平台 3消费 5提现
     */
    static String billName(Balance_Entity.DataBean item) {
        // A non-empty product name always wins over the bill type, so a consumption bill tied to a
        // product shows the product name instead of the type label.
        if (ObjectUtils.isNotEmpty(item.getPro_name())) {
            return item.getPro_name();
        }
        // ObjectUtils.equals compares null-safely, so a missing bill type matches none of the
        // branches and ends at the generic label.
        if (ObjectUtils.equals(item.getBill_types(), "2")) {
            return "赠送平台";
        } else if (ObjectUtils.equals(item.getBill_types(), "3")) {
            return "消费";
        } else if (ObjectUtils.equals(item.getBill_types(), "5")) {
            return "提现";
        }
        // Any other type, such as "1" or "4", falls back to this generic balance-change label.
        return "余额变动";
    }

    /**
     * 金额:消费和提现为支出(-),其余为收入(+);后台给的金额可带正负号,只取绝对值
     */
    static String billMoney(Balance_Entity.DataBean item) {
        // Direction comes only from the bill type, never from the sign of the value: type "3" with
        // a value of 20 or -20 both display as a minus sign followed by 20.
        if (ObjectUtils.equals(item.getBill_types(), "3") || ObjectUtils.equals(item.getBill_types(), "5")) {
            return "-" + String.valueOf(Math.abs(item.getValue()));
        }
        // Types other than 3 and 5, and a null type, are shown as income with a plus sign.
        return "+" + String.valueOf(Math.abs(item.getValue()));
    }

    /**
     * Holds the four views of balance_item, looked up once per inflated row.
     */
    class BalanceViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final TextView name;
        private final TextView time;
        private final TextView money;

        public BalanceViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.balance_item_layout);
            name = itemView.findViewById(R.id.balance_item_name);
            time = itemView.findViewById(R.id.balance_item_time);
            money = itemView.findViewById(R.id.balance_item_money);
        }
    }

    public interface OnItemClick {
        void itemclick(int position);
    }
}
