/*
 * Shows a paged product list for class 11, lets the user switch between a two-column grid and a
 * one-column list, re-sorts it by sales or by a popup of four orderings, and opens the cart.
 * onCreate binds views and calls requestData for page 0. A successful response builds a
 * NagivationAdapetr over taoday_entity's data list, and loadMore attaches the paging listener to
 * it. Sorting goes through nagavation_selectData, which replaces taoday_entity and records sortNum
 * so later load-more requests keep the chosen order. Every request is tagged with the activity so
 * onDestroy can cancel those still running.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NagivationAdapetr;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.adapter.TodayRecommendAdapter;
import com.example.lenovo.medicinechildproject.bean.ToDayRecommendEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.itemdecoration.SpaceItemDecoration;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendToday extends AppCompatActivity {
    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.gouwuche_right)
    ImageView shopCar;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.concrete_recycleivew)
    RecyclerView recyclerView;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    private Unbinder bind;
    /**
     * Latest parsed response whose data list each adapter here is built from and load-more appends
     * to; it stays null until the first successful load, which is why the layout toggle checks
     * nagivationAdapetr, set only after this field.
     */
    private ToDayRecommendEntity taoday_entity;
    private NagivationAdapetr nagivationAdapetr;
    private TodayRecommendAdapter adapter;
    /**
     * True while the two-column grid is shown; it starts true to match the GridLayoutManager set
     * in onCreate and is flipped by the filter icon.
     */
    private boolean mIsGridManager = true;


        @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before setContentView, so this call comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete);
            // Binding has to follow setContentView because it looks the annotated views up in the
            // inflated layout; the Unbinder is kept for onDestroy.
            bind = ButterKnife.bind(this);
            name.setText("今日推荐");
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            // This spacing decoration is the one at index 0 that the switch to list mode removes.
            recyclerView.addItemDecoration(new SpaceItemDecoration(3));
            recyclerView.setNestedScrollingEnabled(false);
            // classId fills pro_class_id, sort fills stortord and page fills currentPage, so this
            // asks class 11, stortord 0, page 0.
            requestData(11, 0, 0);

        }

        /**
         * Loads the first page and builds the grid adapter; the callback shows a loading message
         * while the request runs.
         */
        private void requestData(int classId, int sort, final int page) {
            OkGo.<String>get("http://api1.shop.example:807/product/?op=get_pro_app_class&pro_class_id=" + classId + "&stortord=" + sort + "&currentPage=" + page)
                    .tag(this)
                    .execute(new StringDialogCallback(this, "正在加载数据中,请稍后...") {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                                // Only a code of "200" with a non-empty data list builds the
                                // adapter; any other result leaves the list empty with no paging
                                // attached.
                                if (ObjectUtils.equals(taoday_entity.getCode(), "200") && ObjectUtils.isNotEmpty(taoday_entity.getData())) {
                                    nagivationAdapetr = new NagivationAdapetr(RecommendToday.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                                    recyclerView.setAdapter(nagivationAdapetr);
                                    nagivationAdapetr.notifyDataSetChanged();
                                    // Paging can only be attached once the adapter exists, since
                                    // loadMore sets its listener on nagivationAdapetr.
                                    loadMore();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A failed first load only shows a toast; no adapter is built, so the
                            // filter toggle does nothing until data arrives.
                            ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                        }

                    });
      }

      /**
       * Page number sent by load-more requests. Each load-more raises it by one before asking, and
       * nagavation_selectData resets it to 0 after a successful reload.
       */
      private int morePage=0;
      /**
       * Holds the stortord value last loaded, one of 0 to 5 as sent by the popup (0, 2, 1, 5) or
       * the sales toggle (3, 4); it starts at 0 to match requestData.
       */
      private int sortNum=0;//当前排序,加载更多沿用
      /**
       * Registers the load-more listener on whichever adapter is current; it is called again after
       * each new adapter is built, because the listener belongs to that adapter instance.
       */
      private void loadMore() {
        nagivationAdapetr.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pro_class_id stays 11; stortord is the sort picked last and currentPage the next
                // page of it.
                morePage++;
                OkGo.<String>get("http://api1.shop.example:807/product/?op=get_pro_app_class&pro_class_id=11&stortord=" + sortNum + "&currentPage=" + morePage)
                        .tag(RecommendToday.this)
                        .execute(new StringDialogCallback(RecommendToday.this, "正在加载数据中,请稍后...") {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                    ToDayRecommendEntity nagavitonLoadMore = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                                    if (ObjectUtils.equals(nagavitonLoadMore.getCode(), "200") && ObjectUtils.isNotEmpty(nagavitonLoadMore.getData())) {
                                        if (nagavitonLoadMore.getData().size() > 0) {
                                            for (int i = 0; i < nagavitonLoadMore.getData().size(); i++) {
                                                // New items go into taoday_entity's list, so a later
                                                // grid/list switch builds its adapter from every
                                                // page loaded so far.
                                                taoday_entity.getData().add(nagavitonLoadMore.getData().get(i));
                                            }
                                            // a full page of 20 means more may follow
                                            if(nagavitonLoadMore.getData().size()==20){

                                                // loadMoreComplete keeps paging on and loadMoreEnd
                                                // stops further requests: a page of 20 items leaves
                                                // paging open, a page of 7 ends it.
                                                nagivationAdapetr.loadMoreComplete();
                                            }else {
                                                nagivationAdapetr.loadMoreEnd();
                                            }

                                            nagivationAdapetr.notifyDataSetChanged();
                                        } else {
                                            nagivationAdapetr.loadMoreEnd();
                                        }
                                    } else {
                                        // A code other than "200" or an empty page ends paging
                                        // instead of retrying.
                                        nagivationAdapetr.loadMoreEnd();
                                    }
                                } else {
                                    // When the response check fails the page number is rolled back
                                    // and paging stays open, so a later scroll asks for the same
                                    // page again: morePage goes 2 to 3 for the request, back to 2
                                    // here, and the retry asks for 3.
                                    morePage--;
                                    nagivationAdapetr.loadMoreComplete();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // A network error rolls back the page number the same way, so the
                                // retry repeats this page.
                                morePage--;
                                nagivationAdapetr.loadMoreComplete();
                            }
                        });

            }
        });
    }
        /**
         * One handler for all bound clicks; the view id picks the branch, and the sales and sort
         * branches flip a flag that decides the icon and, for sales, the stortord sent.
         */
        @OnClick({R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_sales,R.id.head_layout,R.id.gouwuche_right})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.chinese_westrn_select_fillter:
                    // Before the first load there is no adapter and taoday_entity may still be
                    // null, so the toggle is ignored.
                    if (nagivationAdapetr == null) break;
                    if (mIsGridManager) {
                        mIsGridManager = false;
                        // Only the decoration at index 0 is removed, which is the spacing added in
                        // onCreate for the grid.
                        if (recyclerView.getItemDecorationCount() > 0) {
                            if (recyclerView.getItemDecorationAt(0) != null) {
                                recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                            }
                        }
                        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        // The new adapter gets the same data list, so pages already loaded survive
                        // the switch; loadMore re-attaches paging.
                        nagivationAdapetr = new NagivationAdapetr(RecommendToday.this, 1, R.layout.chinest_westrn_onetype, taoday_entity.getData());
                        recyclerView.setAdapter(nagivationAdapetr);
                        // The filter icon is switched to match the mode now shown.
                        fillter.setImageResource(R.mipmap.liebiaozhanshi);
                        loadMore();
                    } else {
                        mIsGridManager = true;
                        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                        nagivationAdapetr = new NagivationAdapetr(RecommendToday.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                        recyclerView.setAdapter(nagivationAdapetr);
                        fillter.setImageResource(R.mipmap.pubuliu);
                        loadMore();
                    }
                    break;
                case R.id.chinese_westrn_sales:
                    // isClickSales alternates: the first click sends stortord 4 and sets it true,
                    // the next sends 3 and sets it false; each asks for page 0.
                    if (isClickSales) {
                        sales_iamgeview.setImageResource(R.mipmap.sales_low);
                        isClickSales = false;
                        nagavation_selectData(3, 0);
                    } else {
                        sales_iamgeview.setImageResource(R.mipmap.sales_top);
                        isClickSales = true;
                        nagavation_selectData(4, 0);
                    }
                    break;
                case R.id.chinese_westrn_paixu_layout:
                // The popup opens only when the flag is false; a click while it is true just
                // resets the icon and the flag.
                if (isClickZonghe) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
                case R.id.chinese_westrn_paixu_textview:
                if (isClickZonghe) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
                case R.id.head_layout:
                // The header acts as a back button.
                finish();
                break;
                case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4, 0);
                }
                break;
                case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4, 0);
                }
                break;
                case R.id.chinese_westrn_zonghe_Imageview:
                if (isClickZonghe) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
                case R.id.gouwuche_right:
                // Opens the shopping cart screen.
                startActivity(new Intent(RecommendToday.this,ShopCar.class));
                break;
            }
        }

        /**
         * sort fills stortord and page fills currentPage. On success the adapter's data is
         * replaced and paging restarts from morePage 0; on error the body is only logged.
         */
        private void nagavation_selectData(int sort, final int page) {
            OkGo.<String>get("http://api1.shop.example:807/product/?op=get_pro_app_class&pro_class_id=11&stortord=" + sort + "&currentPage="+page)
                    .tag(this)
                    .execute(new StringDialogCallback(RecommendToday.this, "正在加载数据中,请稍后...") {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                ToDayRecommendEntity sortEntity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                                if (ObjectUtils.equals(sortEntity.getCode(), "200") && ObjectUtils.isNotEmpty(sortEntity.getData())) {
                                    // taoday_entity is replaced only on a "200" with data, so an
                                    // empty or failed result keeps the current list on screen.
                                    taoday_entity = sortEntity;
                                    if (ObjectUtils.equals(taoday_entity.getCode(), "200") && ObjectUtils.isNotEmpty(taoday_entity.getData())) {
                                        // The adapter is still null if the first load failed; then
                                        // a grid adapter is built here with paging attached,
                                        // otherwise only its data is swapped, so the current grid
                                        // or list mode is kept.
                                        if (nagivationAdapetr == null) {
                                            nagivationAdapetr = new NagivationAdapetr(RecommendToday.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                                            recyclerView.setAdapter(nagivationAdapetr);
                                            loadMore();
                                        } else {
                                            nagivationAdapetr.setNewData(taoday_entity.getData());
                                        }
                                        nagivationAdapetr.notifyDataSetChanged();
                                        morePage=0;
                                        // sortNum is set only on success, so load-more keeps using
                                        // the last order that actually loaded.
                                        sortNum=sort;
                                    }

                            }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A failed sort request is only logged; the shown list and sortNum
                            // stay as they were.
                            LogUtils.a(response.body());
                        }
                    });
        }


        //    综合flag判断是否是展开
        private boolean isClickZonghe = false;
    //    销量
        @BindView(R.id.shouye_sales_imageview)
        ImageView sales_iamgeview;
    /**
     * False until the first sales click; afterwards true when stortord 4 was sent last and false
     * when 3 was.
     */
    private boolean isClickSales = false;
    @BindView(R.id.shouye_sales_layout)
    LinearLayout sales_layout;
    //    综合的
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
        /**
         * The popup and its list are created on the first call to initPopwindow and reused after
         * that.
         */
        private RecyclerView popwindow_recyclerView;
        private PopupWindow popupWindow;
        private Shouye_PopAdapter popAdapter;
        private List<String> popwindowData;
    /**
     * Builds the sort popup on first use, then on each call shows it below paixLayout and sets its
     * row-click and dismiss listeners again.
     */
    private void initPopwindow(){
        if(popupWindow==null){
            View popview= LayoutInflater.from(RecommendToday.this).inflate(R.layout.shouye_popwindow,null);
            // The popup spans the full width and is focusable; together with outside touch and the
            // background drawable set below, a tap outside it closes it.
            popupWindow=new PopupWindow(popview,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView= popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(RecommendToday.this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData=new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter=new Shouye_PopAdapter(RecommendToday.this,popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        }else {
            // If it is already showing it is closed first and then shown again below the sort bar.
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(paixLayout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int postions) {
                // The picked row is highlighted and its text becomes the sort label before the
                // popup closes.
                popAdapter.setSelection(postions);
                paixu_textview.setText(popwindowData.get(postions));
                popupWindow.dismiss();
                // Rows map to stortord values: row 0 (overall order) sends 0, row 1 (price low to
                // high) sends 2, row 2 (price high to low) sends 1, row 3 (most good reviews
                // first) sends 5, each for page 0.
                switch (postions) {
                    case 0:
                        nagavation_selectData(0, 0);
                        break;
                    case 1:
                        nagavation_selectData(2, 0);
                        break;
                    case 2:
                        nagavation_selectData(1, 0);
                        break;
                    case 3:
                        nagavation_selectData(5, 0);
                        break;

                }
            }
        });
        // Any dismissal resets the icon and isClickZonghe.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                isClickZonghe = false;
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels every request tagged with this activity, including load-more ones, so their
        // callbacks no longer run against views cleared by unbind.
        OkGo.getInstance().cancelTag(this);
    }
}
