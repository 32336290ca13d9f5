/*
 * Binds one shop's cart products, taken from the CarShopEntity's product list, to
 * shopcar_goods_item rows. Checkbox taps, plus and minus taps, and delete taps change the
 * ProductEntity in place and then report it through OnClickListener, so the owner can recompute
 * totals. The edit flag set through setmIsEdit decides whether the quantity buttons and the delete
 * button are visible. Each quantity or edit change redraws the whole list with
 * notifyDataSetChanged.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.CarShopEntity;
import com.example.lenovo.medicinechildproject.bean.ProductEntity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 购物车里一家店的商品:勾选框、图片、名称、单价和数量;编辑状态下显示数量加减和"删除"。
 * 勾选、数量变化和删除都改在ProductEntity上,再通知ShopCarAdapter重新计算。
 */
public class ShopGoodsAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    private Context mcontext;
    /**
     * The shop whose product list backs this adapter; the base adapter receives that list once, in
     * the constructor.
     */
    private CarShopEntity shopEntity;
    //是否处于编辑状态
    private boolean mIsEdit;
    /**
     * Optional; every callback site checks it for null first.
     */
    private OnClickListener mOnClickListener;

    public ShopGoodsAdapter(Context mcontext, CarShopEntity shopEntity) {
        super(R.layout.shopcar_goods_item, shopEntity.getProduct());
        this.mcontext = mcontext;
        this.shopEntity = shopEntity;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Redraws every row because convert reads this flag to show or hide add, reduce and delete.
     */
    public void setmIsEdit(boolean mIsEdit) {
        this.mIsEdit = mIsEdit;
        notifyDataSetChanged();
    }

    /**
     * 店铺全选或取消后,用同一个店铺刷新勾选状态
     */
    public void setShopEntity(CarShopEntity shopEntity) {
        // Only this field is replaced; the base adapter keeps the product list it got in the
        // constructor, so the rows reflect changes made in place on the products of that same
        // shop.
        this.shopEntity = shopEntity;
        notifyDataSetChanged();
        //店铺的合计和结算按钮随勾选更新
        if (mOnClickListener != null && !shopEntity.getProduct().isEmpty()) {
            mOnClickListener.onCheckChanged(shopEntity.getProduct().get(0));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductEntity item) {
        SimpleDraweeView pic = helper.getView(R.id.shopcar_goods_pic);
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            pic.setImageURI(Uri.parse(item.getPro_pic()));
        } else {
            pic.setImageURI((Uri) null);
        }
        helper.setText(R.id.shopcar_goods_name, item.getPro_name());
        helper.setText(R.id.shopcar_goods_price, "¥" + String.valueOf(item.getPro_price_sale()));
        helper.setText(R.id.shopcar_goods_num, String.valueOf(item.getNumber()));

        final CheckBox checkBox = helper.getView(R.id.shopcar_goods_checkbox);
        // Clears any checked-change listener left on the recycled view before setting the state,
        // so setChecked cannot fire one meant for another item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        // A click listener rather than a change listener, so only user taps update the item; the
        // tap has already toggled the box, so isChecked is the new state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(checkBox.isChecked());
                if (mOnClickListener != null) {
                    mOnClickListener.onCheckChanged(item);
                }
            }
        });

        helper.getView(R.id.shopcar_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is checked; the new count is redrawn, then reported through
                // onNumberChanged.
                item.setNumber(item.getNumber() + 1);
                notifyDataSetChanged();
                if (mOnClickListener != null) {
                    mOnClickListener.onNumberChanged(item);
                }
            }
        });
        helper.getView(R.id.shopcar_goods_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap at quantity 1 shows a toast and changes nothing, so this button never
                // takes the count below 1.
                if (item.getNumber() <= 1) {
                    ToastUtils.showShort("商品数量不能为0");
                    return;
                }
                item.setNumber(item.getNumber() - 1);
                notifyDataSetChanged();
                if (mOnClickListener != null) {
                    mOnClickListener.onNumberChanged(item);
                }
            }
        });

        //编辑状态显示数量加减和删除,"完成"时保存数量
        helper.getView(R.id.shopcar_goods_delete).setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.shopcar_goods_reduce).setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.shopcar_goods_add).setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.shopcar_goods_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the item; removing it from the list and refreshing are left to the
                // listener.
                if (mOnClickListener != null) {
                    mOnClickListener.onDeleted(item);
                }
            }
        });
    }

    /**
     * Implemented by the owner, which receives each product after the adapter has already updated
     * it.
     */
    public interface OnClickListener {
        void onCheckChanged(ProductEntity entity);

        void onNumberChanged(ProductEntity entity);

        void onDeleted(ProductEntity entity);
    }
}
