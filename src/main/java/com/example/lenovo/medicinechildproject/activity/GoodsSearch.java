/*
 * Runs a product keyword search against a shop endpoint and shows the goods in a two-column grid
 * or a one-column list, with a row of matching shops above them. onCreate reads the keyword from
 * the intent, and initlist sets up both RecyclerViews and sends the first requestData. Later
 * searches come from the keyboard search action or the search text view. Sort popup entries and
 * the sales toggle call requestData_Select, and the adapter's load-more callback calls
 * loadMoreData, which uses the shared goodsname, sortNum and morePage. Every request is tagged
 * with the activity and cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.SearchBeanAdapter;
import com.example.lenovo.medicinechildproject.adapter.ShopList_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.Search_page_Entity;
import com.example.lenovo.medicinechildproject.itemdecoration.SpaceItemDecoration;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls onLoadMoreRequested only after loadMore has registered this activity as its
 * listener.
 */
public class GoodsSearch extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Returned by ButterKnife.bind in onCreate; onDestroy releases it only after pending requests
     * are cancelled.
     */
    private Unbinder bind;

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.search_back)
    LinearLayout searchBack;
    @BindView(R.id.search_page_edittext)
    EditText editText;
    @BindView(R.id.shouye_search_layout)
    LinearLayout search_layout;
    @BindView(R.id.search_page_textview)
    TextView search;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView sort_text;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sort_imageview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout sort_layout;
    @BindView(R.id.chinese_westrn_sales)
    TextView sales;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_image;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sasles_layout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView switch_imageview;
    @BindView(R.id.search_goods_recycleview)
    RecyclerView text_recycleview;
    @BindView(R.id.search_shop_rv)
    RecyclerView shop_rv;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata;

    private boolean isClickZonghe = false;//综合Imageview点击状态
    private boolean isClickSales = false;//是否点击了销量
    private String goodsname;//商品名称
    /**
     * Created on the first sort tap and reused after that, so later taps only show it again.
     */
    private PopupWindow popupWindow;
    /**
     * Popup labels; the click listener maps their positions to stortord values: 0→0, 1→2, 2→1 and
     * 3→5.
     */
    private List<String> popwindowData;
    private RecyclerView popwindow_recyclerView;
    private Shouye_PopAdapter popAdapter;
    /**
     * Last parsed response, null until the first one arrives. loadMoreData appends pages to its
     * data and compares it by identity to tell whether a newer search has replaced it.
     */
    private Search_page_Entity entity;
    /**
     * Rebuilt by requestData and by the layout switch, and reused by requestData_Select through
     * setNewData.
     */
    private SearchBeanAdapter adapter;
    private ShopList_Adapter shopList_adapter;
    /**
     * Page index for load-more. It starts at 0, is raised before each load-more request and is
     * reset to 0 by a new search and after a sort request succeeds.
     */
    private int morePage = 0;//默认为第0页 加载更多为1
    /**
     * Sent as stortord. A plain search and the first popup entry send 0, the sales toggle sends 3
     * or 4, and the other popup entries send 2, 1 or 5.
     */
    private int sortNum = 0;//当前排序,加载更多沿用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // until then every bound field is null.
        bind = ButterKnife.bind(this);
        // The keyword of the results shown, reused by every sort and sales request and by
        // load-more; a search from the text field replaces it.
        goodsname = getIntent().getStringExtra("goodsname");
        //显示传进来的文本
        editText.setText(goodsname);
        // initlist sends the first request with goodsname, so it has to run after the extra is
        // read.
        initlist();
        initEdit();
    }

    /**
     * Makes the keyboard's search key run the same search as the search text view.
     */
    private void initEdit() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Any other IME action falls through and is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CheckUtils.hideKeyboard(editText);
                    // Input made only of spaces is empty after trim, so it shows a toast and sends
                    // no request.
                    if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {
                        //商品信息
                        requestData(0, editText.getText().toString().trim(), 0);
                    } else {
                        ToastUtils.showShort("请输入搜索内容");
                    }
                    // Returning true consumes the search action, so the keyboard does not run its
                    // default handling.
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void initlist() {
        // Two columns, matching mIsGridManager's starting value of true.
        text_recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        text_recycleview.setHasFixedSize(true);
        // The only decoration added to the goods list, which is why the switch to list mode
        // removes decoration index 0.
        text_recycleview.addItemDecoration(new SpaceItemDecoration(3));
        //标签布局
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        shop_rv.setHasFixedSize(true);
        shop_rv.setLayoutManager(chipsLayoutManager);
        shop_rv.setNestedScrollingEnabled(false);
        int spaceDp = 0;
        int spaceEdgeDp = 40;
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(spaceDp, spaceEdgeDp);
        shop_rv.addItemDecoration(spacingItemDecoration);
        // First load uses sort 0 and page 0.
        requestData(0, goodsname, 0);
    }

    /**
     * Keeps the word, sort and page it asks for, so sorts and load-more go on from a new word.
     */
    private void requestData(int stord, String text, int morePage) {
        goodsname = text;
        sortNum = stord;
        this.morePage = morePage;
        // Uri.encode escapes the keyword, so a search for "cold medicine" is sent as
        // key=cold%20medicine.
        OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_search&stortord=" + stord + "&key=" + Uri.encode(text) + "&currentPage=" + morePage)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // A new entity object, so any load-more reply still pending for the
                            // previous results fails its identity check and is dropped.
                            entity = GsonUitl.GsonToBean(response.body(), Search_page_Entity.class);
                            // The shop row is only changed when the code is "200"; otherwise it
                            // keeps what it showed before.
                            if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity)) {
                                if (ObjectUtils.isNotEmpty(entity.getShop())) {
                                    shopList_adapter = new ShopList_Adapter(R.layout.search_shop_tv_item, entity.getShop(), GoodsSearch.this);
                                    shop_rv.setAdapter(shopList_adapter);
                                    shop_rv.setVisibility(View.VISIBLE);
                                } else {
                                    shop_rv.setVisibility(View.GONE);
                                }
                            }
                            // This check sits outside the code test, so goods are shown whenever
                            // data is present.
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                text_recycleview.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.GONE);
                                // The item layout follows mIsGridManager: span 2 and the two-column
                                // item layout for grid, span 1 and the one-column layout for list.
                                adapter = new SearchBeanAdapter(GoodsSearch.this, mIsGridManager ? 2 : 1, mIsGridManager ? R.layout.chindes_weserntypetwo : R.layout.chinest_westrn_onetype, entity.getData());
                                text_recycleview.setAdapter(adapter);
                                // The adapter is attached first, and then the list is told to
                                // redraw.
                                adapter.notifyDataSetChanged();
                                // The listener is attached to this new adapter instance, and
                                // load-more is turned off when the first page does not fill the
                                // list.
                                loadMore();
                            } else {
                                // On empty data the old adapter stays attached but hidden behind
                                // the no-data view.
                                text_recycleview.setVisibility(View.GONE);
                                nodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Has to run after every new adapter is set, because the listener belongs to the adapter
     * instance and is lost when the adapter is replaced.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(GoodsSearch.this, text_recycleview);
        adapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * The binding routes clicks on all nine ids here.
     */
    @OnClick({R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_sales, R.id.shouye_sales_imageview,
            R.id.shouye_sales_layout, R.id.chinese_westrn_select_fillter, R.id.search_back, R.id.search_page_back, R.id.search_page_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_paixu_layout://综合排序
                // The sort row and its text share this toggle: a tap opens the popup, and a tap
                // while the arrow is still active only resets it.
                if (isClickZonghe) {
                    sort_imageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                    return;
                }
                sort_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                isClickZonghe = true;
                initPopwindow();
                break;
            // Same toggle as the sort row, so tapping either the text or the row opens and closes
            // the popup.
            case R.id.chinese_westrn_paixu_textview://综合排序
                if (isClickZonghe) {
                    sort_imageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                    return;
                }
                sort_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                isClickZonghe = true;
                initPopwindow();
                break;
            // When isClickSales is false, a tap sends stortord 4 and shows the up icon; the next
            // tap sends 3 and shows the low icon. Both restart at page 0.
            case R.id.chinese_westrn_sales://销量
                if (isClickSales) {
                    sales_image.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestData_Select(3, goodsname, 0);
                } else {
                    sales_image.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestData_Select(4, goodsname, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter://item显示方式切换
                // Does nothing until a search has returned, because entity and adapter are first
                // set in requestData.
                if (entity == null) {
                    break;
                }
                // Switching from grid to list.
                if (mIsGridManager) {
                    mIsGridManager = false;
                    // Removes the SpaceItemDecoration added in initlist, which is the first
                    // decoration.
                    if (text_recycleview.getItemDecorationCount() > 0 && text_recycleview.getItemDecorationAt(0) != null) {
                        text_recycleview.removeItemDecoration(text_recycleview.getItemDecorationAt(0));
                    }
                    text_recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    //修改显示布局
                    adapter = new SearchBeanAdapter(this, 1, R.layout.chinest_westrn_onetype, entity.getData());
                    text_recycleview.setAdapter(adapter);
                    loadMore();
                    switch_imageview.setImageResource(R.mipmap.liebiaozhanshi);
                } else {
                    mIsGridManager = true;
                    // A new adapter is built on each switch, so loadMore attaches the load-more
                    // listener again.
                    text_recycleview.setLayoutManager(new GridLayoutManager(this, 2));
                    adapter = new SearchBeanAdapter(this, 2, R.layout.chindes_weserntypetwo, entity.getData());
                    text_recycleview.setAdapter(adapter);
                    loadMore();
                    switch_imageview.setImageResource(R.mipmap.pubuliu);
                }
                break;
            // Same sales toggle as the sales text.
            case R.id.shouye_sales_imageview://销量
                if (isClickSales) {
                    sales_image.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestData_Select(3, goodsname, 0);
                } else {
                    sales_image.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestData_Select(4, goodsname, 0);
                }
                break;
            // Same sales toggle as the sales text and icon.
            case R.id.shouye_sales_layout://销量
                if (isClickSales) {
                    sales_image.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestData_Select(3, goodsname, 0);
                } else {
                    sales_image.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestData_Select(4, goodsname, 0);
                }
                break;
            // Both back views close the screen.
            case R.id.search_back://返回
                finish();
                break;
            case R.id.search_page_back://返回
                finish();
                break;
            // Same path as the keyboard search action: a trimmed, non-empty keyword starts a new
            // search at sort 0, page 0.
            case R.id.search_page_textview://搜索按钮
                if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {
                    //商品信息
                    requestData(0, editText.getText().toString().trim(), 0);
                } else {
                    ToastUtils.showShort("请输入搜索内容");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the popup only once, then shows it below sort_layout. The click and dismiss listeners
     * are set again on each call and replace the previous ones.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View popview = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            // The true argument makes the popup focusable, so it takes key events while shown.
            popupWindow = new PopupWindow(popview, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
            //设置窗体可触摸
            popupWindow.setTouchable(true);
            //设置可以获取焦点
            popupWindow.setFocusable(true);
            //设置外部点击能消除窗体
            popupWindow.setOutsideTouchable(true);
            // Some older Android versions only dismiss on an outside touch when the popup has a
            // background.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            //初始化控件
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else if (popupWindow.isShowing()) {
            //如果窗口存在，点击将隐藏窗口 如果窗口不存在，初始化弹出窗口并显示
            popupWindow.dismiss();
        }
        // If the popup was showing, the branch above has dismissed it (which resets the icons),
        // and it is shown again here.
        popupWindow.showAsDropDown(sort_layout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Marks the chosen row before the popup closes.
                popAdapter.setSelection(position);
                sort_text.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Tapping the second entry, for example, sets its label and sends stortord=2 for
                // page 0.
                switch (position) {
                    case 0:
                        //综合排序
                        requestData_Select(0, goodsname, 0);
                        break;
                    case 1:
                        //价格由低到高
                        requestData_Select(2, goodsname, 0);
                        break;
                    case 2:
                        //价格由高到低
                        requestData_Select(1, goodsname, 0);
                        break;
                    case 3:
                        //好评最多优先
                        requestData_Select(5, goodsname, 0);
                        break;
                }
            }
        });

        // Dismissal resets both icons and the isClickZonghe flag, but not isClickSales.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_imageview.setImageResource(R.mipmap.zonghexia);
                isClickZonghe = false;
                sales_image.setImageResource(R.mipmap.sales_normal);
            }
        });
    }

    //刷新数据
    private void requestData_Select(int stord, String text, int page) {
        // Unlike requestData, this leaves goodsname and the shop row unchanged and reuses the
        // existing adapter. It resets morePage to 0 and sets sortNum only when a response with
        // data succeeds, so after a failure or an empty reply the list and sortNum stay as they
        // were.
        OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_search&stortord=" + stord + "&key=" + Uri.encode(text) + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // entity is replaced before the code check, so a pending load-more
                            // reply is dropped even if this response is then ignored.
                            entity = GsonUitl.GsonToBean(response.body(), Search_page_Entity.class);
                            if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                                text_recycleview.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.GONE);
                                // The adapter is null only if no earlier response has brought
                                // data.
                                if (adapter == null) {
                                    adapter = new SearchBeanAdapter(GoodsSearch.this, mIsGridManager ? 2 : 1, mIsGridManager ? R.layout.chindes_weserntypetwo : R.layout.chinest_westrn_onetype, entity.getData());
                                    text_recycleview.setAdapter(adapter);
                                    loadMore();
                                } else {
                                    // Replaces the adapter's list with page 0 of the new sort.
                                    adapter.setNewData(entity.getData());
                                }
                                adapter.notifyDataSetChanged();
                                morePage = 0;
                                sortNum = stord;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Called by the adapter when the list scrolls to its end.
     */
    @Override
    public void onLoadMoreRequested() {
        //加载更多
        loadMoreData();
    }

    /**
     * Next page of the sort and word shown, sortNum and goodsname.
     */
    private void loadMoreData() {
        // Raised before sending: with page 0 shown, the first load-more asks for page 1.
        morePage++;
        // Snapshot of the results this page belongs to.
        final Search_page_Entity current = entity;
        OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_search&stortord=" + sortNum + "&key="
                + Uri.encode(goodsname) + "&currentPage=" + morePage)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A newer search or sort has replaced entity while this request was in
                        // flight, so the page is not appended to the newer results.
                        if (current != entity) {
                            return;
                        }
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // Undoes the increment so the next load-more asks for the same page
                            // again.
                            morePage--;
                            adapter.loadMoreComplete();
                        } else {
                            Search_page_Entity search_page_entity = GsonUitl.GsonToBean(response.body(), Search_page_Entity.class);
                            if (ObjectUtils.isNotEmpty(search_page_entity.getData())) {
                                for (int i = 0; i < search_page_entity.getData().size(); i++) {
                                    // Appended to entity's data list one item at a time;
                                    // notifyDataSetChanged below redraws the list.
                                    entity.getData().add(search_page_entity.getData().get(i));
                                }
                                // A page of 20 items counts as full, so more may follow. A page of
                                // 13 calls loadMoreEnd, and no further pages are requested.
                                if (search_page_entity.getData().size() == 20) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page ends load-more.
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same stale check as in onSuccess, so a failure for old results leaves
                        // morePage alone.
                        if (current != entity) {
                            return;
                        }
                        // Clears the loading footer on error so load-more can fire again, and
                        // lowers morePage so the same page is asked for again.
                        morePage--;
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests tagged with this activity before unbinding, so no callback
        // reaches views whose fields are about to be cleared.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
        super.onDestroy();
    }

    //设置item显示方式
    private boolean mIsGridManager = true;
}
