/*
 * Lists saved invoices with their title and an optional tax number, and ticks the row whose layout
 * position equals selection. A tap on a row goes to the host's BillOnClick, and the edit button
 * opens Add_Reicept with that invoice.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Add_Reicept;
import com.example.lenovo.medicinechildproject.bean.BillEntity;

import java.util.List;

/**
 * 我的发票列表:发票抬头和纳税人识别号,选中的一条显示勾选。
 * 点击一条把位置交给EditReceipt(选为订单发票);"编辑"打开Add_Reicept修改这张发票。
 */
public class ReceiptAdapter extends BaseQuickAdapter<BillEntity.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * -1 matches no row, so nothing is ticked until setSelection is called.
     */
    private int selection = -1;
    private BillOnClick billOnClick;

    public ReceiptAdapter(int layoutResId, List<BillEntity.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setBillOnClick(BillOnClick billOnClick) {
        this.billOnClick = billOnClick;
    }

    public void setSelection(int position) {
        this.selection = position;
        // Rebinding every row is what moves the tick, since each bind compares its own position to
        // selection.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BillEntity.DataBean item) {
        helper.setText(R.id.receipt_item_title, item.getInvoiceTitle());
        //个人发票没有纳税人识别号
        if (ObjectUtils.isNotEmpty(item.getMember_invoicecol())) {
            helper.setText(R.id.receipt_item_number, "纳税人识别号: " + item.getMember_invoicecol());
            helper.getView(R.id.receipt_item_number).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.receipt_item_number).setVisibility(View.GONE);
        }
        ImageView select = helper.getView(R.id.receipt_item_select);
        // INVISIBLE rather than GONE keeps the tick's space, so rows stay aligned whether or not
        // they are selected.
        select.setVisibility(helper.getLayoutPosition() == selection ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.receipt_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (billOnClick != null) {
                    // The position is read at tap time, so it matches the row's current place in
                    // the list.
                    billOnClick.onclick(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.receipt_item_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent edit = new Intent(context, Add_Reicept.class);
                // bill_type "1" and the invoice bean go to Add_Reicept as extras. Passing the bean
                // this way requires it to be Serializable or Parcelable.
                edit.putExtra("bill_type", "1");
                edit.putExtra("bill_data", item);
                context.startActivity(edit);
            }
        });
    }

    public interface BillOnClick {
        void onclick(int position);
    }
}
