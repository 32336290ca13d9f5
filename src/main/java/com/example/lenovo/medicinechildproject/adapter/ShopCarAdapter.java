/*
 * Binds each shop in the cart to a row with a nested list of its products (ShopGoodsAdapter), a
 * total, an edit/done toggle, a settle or delete-all button, a shop-wide checkbox and a chip list
 * of promotions. The CarShopEntity and its ProductEntity objects hold the shared state: the shop's
 * edit flag and each product's selection and quantity, which both adapters read and change.
 * Product events come back through ShopGoodsAdapter.OnClickListener and refresh the checkbox, the
 * button and the total. Shop actions go out through this adapter's OnClickListener along with the
 * row's adapter position. When a shop has activities, the total shown is DiscountArithmeticUtils'
 * result, unless that result is exactly 0.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.CarShopEntity;
import com.example.lenovo.medicinechildproject.bean.ProductEntity;
import com.example.lenovo.medicinechildproject.utils.DiscountArithmeticUtils;
import com.example.lenovo.medicinechildproject.utils.FormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<CarShopEntity, BaseViewHolder> {

    /**
     * Receives shop-level actions. While it is null, the edit toggle and settle do nothing.
     */
    private OnClickListener mOnClickListener;
    /**
     * The list given at construction. change() removes a shop from it once the shop's last product
     * is gone.
     */
    private List<CarShopEntity> mData;
    /**
     * Used for the nested product adapter and for opening Goods_Detailes. Other views use the base
     * class's mContext.
     */
    private Context mcontext;

    public ShopCarAdapter(Context mcontext, List<CarShopEntity> data) {
        super(R.layout.list_one, data);
        this.mcontext = mcontext;
        mData = data;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }





    @Override
    protected void convert(final BaseViewHolder helper, final CarShopEntity item) {

        helper.setText(R.id.shopcar_shopname, item.getShop_name());


        if (item.getActivity().size() > 0) {
            // The total goes through its string form to become a double for the discount. If the
            // discount returns 0, the plain total is shown; for example, a result of 28.0 reads
            // "¥28.0".
            String stringTotalPrice = String.valueOf(item.getTotal());
            double fullPrice = DiscountArithmeticUtils.discountArithmetic(Double.parseDouble(stringTotalPrice), item.getActivity());
            LogUtils.a(fullPrice);

            // Both values are boxed to Double and compared with equals, so only an exact 0 falls
            // back to the plain total.
            if (ObjectUtils.equals(fullPrice, 0d)) {
                helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(item.getTotal()));
            } else {
                helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(fullPrice));
            }
        } else {
            helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(item.getTotal()));
        }

        helper.addOnClickListener(R.id.txt_edit);

        final TextView editTv = helper.getView(R.id.txt_edit);
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole toggle runs only when a listener is set. onEditClick is reported
                // before the flag flips.
                if (mOnClickListener != null) {
                    mOnClickListener.onEditClick(helper.getAdapterPosition());

                    boolean isEdit = false;

                    // The edit flag flips. A shop not in edit mode enters it, and one in edit mode
                    // leaves it.
                    if (!item.isEdit()) {
                        isEdit = true;
                    } else {
                        isEdit = false;
                    }
                    item.setEdit(isEdit);

                    if (isEdit) {
                        // In edit mode the button reads 全部删除 and is rewired to report deleteAll
                        // for this shop.
                        helper.setText(R.id.txt_edit, "完成");
                        helper.setText(R.id.shopcar_settle, "全部删除");

                        helper.getView(R.id.shopcar_settle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnClickListener.deleteAll(helper.getAdapterPosition(), item);

                            }
                        });
                    } else {
                        helper.setText(R.id.txt_edit, "编辑");

                        // On leaving edit mode, the products still selected are gathered and
                        // reported through finshAll. The button then returns to 结算 and reports
                        // onSettle.
                        List<ProductEntity> goodsList = new ArrayList<>();
                        List<ProductEntity> product = item.getProduct();

                        for (int i = 0; i < product.size(); i++) {
                            if (product.get(i).isSelected()) {
                                goodsList.add(product.get(i));
                            }
                        }

                        if (mOnClickListener != null) {
                            mOnClickListener.finshAll(helper.getAdapterPosition(), item, goodsList);
                        }
                        helper.setText(R.id.shopcar_settle, "结算");
                        helper.addOnClickListener(R.id.shopcar_settle);
                        helper.getView(R.id.shopcar_settle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                List<ProductEntity> product = item.getProduct();

                                List<ProductEntity> goodsList = new ArrayList<>();

                                for (int i = 0; i < product.size(); i++) {
                                    if (product.get(i).isSelected()) {
                                        goodsList.add(product.get(i));
                                    }
                                }

                                if (mOnClickListener != null) {
                                    mOnClickListener.onSettle(helper.getAdapterPosition(), item, goodsList);
                                }

                            }
                        });
                    }

                    // The nested adapter learns the new mode. The cast expects the
                    // ShopGoodsAdapter set on this list at bind.
                    RecyclerView productRv = helper.getView(R.id.shopcar_goods_RV);
                    ShopGoodsAdapter adapter = (ShopGoodsAdapter) productRv.getAdapter();
                    if (adapter != null) {
                        adapter.setmIsEdit(isEdit);
                    }

                }
            }
        });
        // At bind the row follows the shop's edit mode: settle reports this shop's selected goods
        // (enabled while one is selected), or in edit mode deletes all its goods.
        final Button settleBN = helper.getView(R.id.shopcar_settle);
        helper.addOnClickListener(R.id.shopcar_settle);
        // The button is enabled only while at least one product is selected, in edit mode too.
        // With 0 of 3 selected, even 全部删除 is disabled.
        settleBN.setEnabled(isShowOneChecked(item));
        helper.setText(R.id.txt_edit, item.isEdit() ? "完成" : "编辑");
        helper.setText(R.id.shopcar_settle, item.isEdit() ? "全部删除" : "结算");

        settleBN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the tap reports deleteAll and stops. With no listener it falls
                // through, and the settle report is skipped as well.
                if (item.isEdit() && mOnClickListener != null) {
                    mOnClickListener.deleteAll(helper.getAdapterPosition(), item);
                    return;
                }
                List<ProductEntity> product = item.getProduct();

                List<ProductEntity> goodsList = new ArrayList<>();

                for (int i = 0; i < product.size(); i++) {
                    if (product.get(i).isSelected()) {
                        goodsList.add(product.get(i));
                    }
                }

                if (mOnClickListener != null) {
                    mOnClickListener.onSettle(helper.getAdapterPosition(), item, goodsList);
                }
            }
        });


        final CheckBox checkBox = helper.getView(R.id.shopcar_checkbox);


        // The change listener is cleared first so that setChecked below cannot fire one left from
        // the row's earlier use.
        checkBox.setOnCheckedChangeListener(null);

        // Checked only when every product is selected. A shop with no products also shows checked,
        // because the loop never returns false.
        checkBox.setChecked(isShowChecked(item));

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs, isChecked already holds the toggled state. Every product's
                // selection is set to match it, and the shop total follows through onCheckChanged.
                boolean isChecked = checkBox.isChecked();

                changeProSelectStatus(item, isChecked);

                RecyclerView productRv = helper.getView(R.id.shopcar_goods_RV);
                ShopGoodsAdapter adapter = (ShopGoodsAdapter) productRv.getAdapter();
                if (adapter != null) {
                    // The nested adapter receives the shop whose products were just reselected.
                    adapter.setShopEntity(item);
                }
            }
        });


        RecyclerView productRv = helper.getView(R.id.shopcar_goods_RV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productRv.setLayoutManager(layoutManager);
        // Each bind makes a new layout manager and a new ShopGoodsAdapter for this shop, so the
        // nested list always matches the bound item.
        ShopGoodsAdapter adapter = new ShopGoodsAdapter(mcontext, item);
        productRv.setAdapter(adapter);


        RecyclerView Full_rv = helper.getView(R.id.list_full_rv);

        // With no activities, the chip list is cleared.
        if (ObjectUtils.isNotEmpty(item.getActivity())) {
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();

            Full_rv.setLayoutManager(chipsLayoutManager);

            // The spacing decoration is added once per recycled list so it does not stack.
            if (Full_rv.getItemDecorationCount() < 1)
                Full_rv.addItemDecoration(new SpacingItemDecoration(10, 7));

            FullAdapter fullAdapter = new FullAdapter(R.layout.full_item, item.getActivity());

            Full_rv.setAdapter(fullAdapter);
        } else {
            Full_rv.setAdapter(null);
        }


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent goods_detailes = new Intent(mcontext, Goods_Detailes.class);
                // The index i indexes this shop's product list, so the nested adapter's rows must
                // match its order.
                goods_detailes.putExtra("goodsId", item.getProduct().get(i).getPro_id());
                goods_detailes.putExtra("shopid", item.getProduct().get(i).getShop_id());
                mcontext.startActivity(goods_detailes);
            }
        });


        adapter.setOnClickListener(new ShopGoodsAdapter.OnClickListener() {
            @Override
            public void onCheckChanged(ProductEntity entity) {
                // The shop total is shown as after a quantity change, with the shop's promotion.
                onNumberChanged(entity);

                // setChecked does not run the checkbox's click listener, so updating the box here
                // leaves product selections alone.
                checkBox.setChecked(isShowChecked(item));

                if (isShowOneChecked(item)) {
                    helper.getView(R.id.shopcar_settle).setEnabled(true);
                } else {
                    helper.getView(R.id.shopcar_settle).setEnabled(false);
                }
            }

            @Override
            public void onNumberChanged(ProductEntity entity) {
                int pro_num = entity.getNumber();
                // The total is refreshed only when the changed product's quantity is 1 or more. At
                // 0, the label keeps its previous value.
                if (pro_num >= 1) {

                    String price = FormatUtil.getFormatContent(mContext, R.string.pro_price, calShopAllProductPrice(item));
                    helper.setText(R.id.shopcar_total_price, price);

                    // The same discount rule as at bind applies, but to the sum of the selected
                    // products rather than the shop's stored total.
                    if (item.getActivity().size() > 0) {
                        double fullPrice = DiscountArithmeticUtils.discountArithmetic(calShopAllProductPrice(item), item.getActivity());
                        LogUtils.a(fullPrice);

                        if (ObjectUtils.equals(fullPrice, 0d)) {
                            helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(calShopAllProductPrice(item)));
                        } else {
                            helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(fullPrice));
                        }
                    } else {
                        helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(calShopAllProductPrice(item)));
                    }

                }
            }

            @Override
            public void onDeleted(ProductEntity entity) {
                // Deletion of one product goes out with the shop row's position. The listener must
                // be set for this to run.
                mOnClickListener.DeleteItem(helper.getAdapterPosition(), entity);

            }


        });
    }


    /**
     * Shop-level callbacks. Every position passed is the adapter position at the time of the
     * event.
     */
    public interface OnClickListener {

        void onCheckChanged(int position);

        void DeleteItem(int position, ProductEntity shopEntity);


        void onEditClick(int position);

        void deleteAll(int positoin, CarShopEntity entity);

        void finshAll(int positoin, CarShopEntity entity, List<ProductEntity> entityList);

        void onSettle(int position, CarShopEntity entity, List<ProductEntity> entityList);

        void reduceNone(ProductEntity entity);
    }


    /*计算某一个店铺的商品是否全部选中,当返回所有商品都被选中时,就要让店铺被全选*/
    private boolean isShowChecked(CarShopEntity shopEntity) {
        // Returns false at the first unselected product. An empty list returns true.
        List<ProductEntity> productEntities = shopEntity.getProduct();
        for (ProductEntity entity : productEntities) {
            if (!entity.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private boolean isShowOneChecked(CarShopEntity shopEntity) {
        // Returns true at the first selected product. For example, with 0 of 3 selected it returns
        // false, and an empty list also returns false.
        List<ProductEntity> productEntities = shopEntity.getProduct();
        for (ProductEntity entity : productEntities) {
            if (entity.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /*改变某个店铺下面所有统一的状态*/
    private void changeProSelectStatus(CarShopEntity shopEntity, boolean isSelected) {
        // Only the flags are set here; callers refresh the views afterwards.
        List<ProductEntity> productEntities = shopEntity.getProduct();
        for (ProductEntity entity : productEntities) {
            entity.setSelected(isSelected);
        }
    }

    /*计算某个店铺下面已选中商品的总额*/
    private double calShopAllProductPrice(CarShopEntity shopEntity) {
        // Sums quantity × sale price over the selected products, rounded to fen. express and
        // full stay 0, so adding and subtracting them changes nothing; for example,
        // 2 × 12.5 + 1 × 8 = 33.0 and 2 × 9.7 + 1 × 11.76 = 31.16.
        double all_price = 0;
        double full = 0;
        double express = 0;
        List<ProductEntity> productEntities = shopEntity.getProduct();
        for (ProductEntity entity : productEntities) {
            if (entity.isSelected()) {
                all_price += entity.getNumber() * entity.getPro_price_sale();
            }
        }

        all_price += express;

        //满减
        if (all_price > full) {
            all_price -= full;
        }
        // BigDecimal.valueOf goes through Double.toString, then HALF_UP rounds to two places. For
        // example, 31.155 becomes 31.16.
        return BigDecimal.valueOf(all_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Removes one product. If it was the shop's last, the shop leaves mData and all rows redraw;
     * otherwise only the nested list and the total refresh.
     */
    private void change(BaseViewHolder helper, CarShopEntity shopEntity, ProductEntity productEntity) {
        shopEntity.getProduct().remove(productEntity);
        if (shopEntity.getProduct().size() == 0) {
            mData.remove(shopEntity);
            notifyDataSetChanged();
        } else {
            RecyclerView productRv = helper.getView(R.id.shopcar_goods_RV);
            ShopGoodsAdapter productAdapter = (ShopGoodsAdapter) productRv.getAdapter();
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
            // This total is formatted with the pro_price string and does not apply the shop's
            // promotions.
            String price = FormatUtil.getFormatContent(mContext, R.string.pro_price, calShopAllProductPrice(shopEntity));
            helper.setText(R.id.shopcar_total_price, price);
        }
    }
}
