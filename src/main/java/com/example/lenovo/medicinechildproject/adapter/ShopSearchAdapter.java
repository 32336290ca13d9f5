/*
 * Lays out a shop's category tree: each top-level category row shows its name above an inner
 * three-column grid of its subcategories. Tapping either level calls openSearch, which starts
 * ConcreteSearch with the shop id from the constructor, the top category id, the subcategory id
 * and the tapped name. A tap on the top-level name passes 0 as the subcategory id.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ConcreteSearch;
import com.example.lenovo.medicinechildproject.bean.ShopSearchBean;

import java.util.List;

/**
 * 店内搜索页的商品分类:每个大分类一行标题,下面是它的小分类(每行3个)。
 * 点击大分类或小分类打开ConcreteSearch,按分类查这家店的商品,标题为分类名。
 */
public class ShopSearchAdapter extends BaseQuickAdapter<ShopSearchBean.ClassOneBean, BaseViewHolder> {
    //店铺id
    private int shopId;

    public ShopSearchAdapter(int layoutResId, List<ShopSearchBean.ClassOneBean> data, int shopId) {
        super(layoutResId, data);
        this.shopId = shopId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopSearchBean.ClassOneBean item) {
        helper.setText(R.id.shopsearch_item_name, item.getName_app());
        helper.getView(R.id.shopsearch_item_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing 0 as the small id asks for the whole top-level category.
                openSearch(mContext, item.getId(), 0, item.getName_app());
            }
        });
        RecyclerView childRv = helper.getView(R.id.shopsearch_item_rv);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the previous category's children.
        childRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // With nested scrolling off, the inner grid does not scroll by itself and the outer list
        // handles scrolling.
        childRv.setNestedScrollingEnabled(false);
        // Inside the anonymous child adapter, mContext would name that adapter's own field, so the
        // outer adapter's context is captured in a final local first.
        final Context context = mContext;
        BaseQuickAdapter<ShopSearchBean.ClassOneBean.ClassTwoBean, BaseViewHolder> childAdapter =
                new BaseQuickAdapter<ShopSearchBean.ClassOneBean.ClassTwoBean, BaseViewHolder>(R.layout.shopsearch_child_item, item.getClass_two()) {
                    @Override
                    protected void convert(BaseViewHolder childHelper, final ShopSearchBean.ClassOneBean.ClassTwoBean child) {
                        childHelper.setText(R.id.shopsearch_child_name, child.getName_app());
                        childHelper.getView(R.id.shopsearch_child_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The top-level id comes from the enclosing convert call, pairing
                                // each subcategory with its own parent category.
                                openSearch(context, item.getId(), child.getId(), child.getName_app());
                            }
                        });
                    }
                };
        childRv.setAdapter(childAdapter);
    }

    /**
     * 打开店内分类商品:bigId大分类,smallId小分类(0为整个大分类),搜索词为空
     */
    private void openSearch(Context context, int bigId, int smallId, String name) {
        Intent concrtesearch = new Intent(context, ConcreteSearch.class);
        concrtesearch.putExtra("shopsearch_shopId", shopId);
        concrtesearch.putExtra("shopsearch_bidId", bigId);
        concrtesearch.putExtra("shopsearch_smallId", smallId);
        concrtesearch.putExtra("shopsearch_name", name);
        // Search text is empty, so the query is defined only by the shop and category ids.
        concrtesearch.putExtra("shopsearch_name_edit", "");
        context.startActivity(concrtesearch);
    }
}
