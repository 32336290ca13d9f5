/*
 * Shows a paged list of products for the class id passed in the intent. It fetches JSON pages from
 * the product endpoint through OkGo and draws them in a two-column grid or a one-column list.
 * onCreate loads page 0, which builds the adapter, and loadMore then hooks the adapter's load-more
 * listener to append later pages. The stord and morePage fields are shared by the first load, by
 * load-more and by the sort controls, and nagavation_selectData replaces the rows and resets
 * paging whenever the sort changes. Every request is tagged with the activity, so onDestroy can
 * cancel any still running.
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
import com.lzy.okgo.request.GetRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Concrete extends AppCompatActivity {

    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    /**
     * Built on the first sort click and reused after that; initPopwindow only dismisses and shows
     * it again.
     */
    private PopupWindow popupWindow;
    private Unbinder bind;

    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;

    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.shouye_sales_layout)
    LinearLayout sales_layout;

    private RecyclerView popwindow_recyclerView;
    private Shouye_PopAdapter popAdapter;
    private List<String> popwindowData;
    private boolean isClickZonghe = false;
    private boolean isClickSales = false;

    @BindView(R.id.gouwuche_right)
    ImageView shopCar;

    /**
     * Sort code sent as the stortord query value on every request. It starts at 0 and changes only
     * after a sort request succeeds.
     */
    private int stord = 0;
    /**
     * Page index for the first load in onCreate; nothing here changes it from 0.
     */
    private int page = 0;
    /**
     * Highest page asked for by load-more. It is increased before each load-more request and set
     * back to 0 when a new sort succeeds, so the next load-more asks for page 1.
     */
    private int morePage = 0;

    @BindView(R.id.concrete_recycleivew)
    RecyclerView recyclerView;
    /**
     * True while the RecyclerView uses the two-column grid. It picks which adapter type and row
     * layout are built on a layout switch or a sort reload.
     */
    private boolean mIsGridManager = true;
    private NagivationAdapetr nagivationAdapetr;
    /**
     * Holds the last full result. Its data list is the one handed to the adapter, and load-more
     * appends to it in place.
     */
    private ToDayRecommendEntity nagavitionData;

    private TodayRecommendAdapter adapter;
    private String headname;
    private int classId;
    private int class_one_id;
    private String fromPage;

    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because window features must be set
        // before the content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete);

        bind = ButterKnife.bind(this);

        // Falls back to 11 when the intent has no classId extra. The same value is used as
        // class_two in every request.
        classId = getIntent().getIntExtra("classId", 11);
        headname = getIntent().getStringExtra("headname");
        fromPage = getIntent().getStringExtra("fromPage");
        class_one_id = getIntent().getIntExtra("class_one_Id", 16);

        name.setText(headname);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // This is the only item decoration added, which is why the layout switch can remove it by
        // index 0.
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setNestedScrollingEnabled(false);

        // With the initial page of 0, this asks for the first page in the default sort 0.
        requestDaohang(classId, page);

    }

    /**
     * The page parameter hides the field of the same name, so the URL uses the argument that was
     * passed in.
     */
    private void requestDaohang(int daohang_classid, int page) {
        GetRequest<String> stringGetRequest = OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_page&class_two=" + daohang_classid + "&stortord=" + stord + "&currentPage=" + page)
                .tag(this);

        stringGetRequest.execute(new StringDialogCallback(this,"") {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed only when CheckUtils.responseCheck accepts the response. It
                // is given the error text, which suggests it reports the failure itself.
                if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                    nagavitionData = GsonUitl.GsonToBean(response.body(),ToDayRecommendEntity.class);
                    // Rows are shown only for code "200" with a non-empty data list. Otherwise the
                    // RecyclerView keeps no adapter and later actions find nagavitionData unset or
                    // empty.
                    if (ObjectUtils.equals(nagavitionData.getCode(),"200")&&ObjectUtils.isNotEmpty(nagavitionData.getData())) {

                        nagivationAdapetr = new NagivationAdapetr(Concrete.this, 2, R.layout.chindes_weserntypetwo, nagavitionData.getData());
                        recyclerView.setAdapter(nagivationAdapetr);
                        nagivationAdapetr.notifyDataSetChanged();
                        // The listener must be attached to this new adapter instance. Each place
                        // that creates an adapter calls loadMore again for this reason.
                        loadMore();

                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });

    }

    /**
     * The listener advances morePage before each request and asks for that page in the sort kept
     * in stord.
     */
    private void loadMore() {
        nagivationAdapetr.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment comes before the request, so after the page 0 load the first
                // load-more asks for page 1, then 2, and so on.
                morePage++;
                OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_page&class_two="+classId+"&stortord="+stord+"&currentPage="+morePage).tag(Concrete.this)

                        .execute(new StringDialogCallback(Concrete.this,"正在加载数据中,请稍后...") {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // A rejected response ends only the current load-more cycle with
                                // loadMoreComplete, so scrolling can trigger another request
                                // later.
                                if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                                    nagivationAdapetr.loadMoreComplete();
                                }else{
                                    ToDayRecommendEntity nagavitonLoadMore = GsonUitl.GsonToBean(response.body(),ToDayRecommendEntity.class);
                                    if (ObjectUtils.equals(nagavitonLoadMore.getCode(),"200")&&ObjectUtils.isNotEmpty(nagavitonLoadMore.getData())){
                                        if (nagavitonLoadMore.getData().size()>0){
                                            for (int i = 0; i < nagavitonLoadMore.getData().size(); i++) {
                                                // Appends into nagavitionData's list, the same list
                                                // the current adapter was built with, so
                                                // notifyDataSetChanged below shows the new rows.
                                                nagavitionData.getData().add(nagavitonLoadMore.getData().get(i));
                                            }

                                            // A full page of 20 rows means more may follow, so
                                            // load-more stays active. For example, a page of 20
                                            // keeps it going, while a page of 13 calls loadMoreEnd
                                            // and stops further requests.
                                            if (nagavitonLoadMore.getData().size() == 20) {
                                                nagivationAdapetr.loadMoreComplete();
                                            } else {
                                                nagivationAdapetr.loadMoreEnd();
                                            }
                                            nagivationAdapetr.notifyDataSetChanged();
                                        }else{
                                            nagivationAdapetr.loadMoreEnd();
                                        }

                                    }else{
                                        // A non-200 code or empty data means the server has
                                        // nothing more, so load-more is switched off for this
                                        // adapter.
                                        nagivationAdapetr.loadMoreEnd();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Completes rather than ends, so the user can trigger another
                                // attempt by scrolling. morePage has already been increased by
                                // then.
                                nagivationAdapetr.loadMoreComplete();
                                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                            }
                        });
            }
        });
    }

    /**
     * Only these five view ids are bound to this handler, so only their cases in the switch are
     * reached through this binding.
     */
    @OnClick({R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_sales, R.id.head_layout, R.id.gouwuche_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_paixu_layout:
                // isClickZonghe tracks the arrow state. Only the opening click builds or shows
                // the popup. The closing click just flips the icon back.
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
            case R.id.chinese_westrn_select_fillter:
                // This branch reads nagavitionData.getData(), so it needs an earlier load to have
                // succeeded. The new adapter reuses the current rows without another request.
                if (mIsGridManager) {
                    mIsGridManager = false;
                    // 去除分割线
                    if (recyclerView.getItemDecorationCount() > 0) {
                        if (recyclerView.getItemDecorationAt(0) != null) {
                            // Removes the spacing added in onCreate, since it is meant for the
                            // two-column grid.
                            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                        }
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    nagivationAdapetr = new NagivationAdapetr(Concrete.this, 1, R.layout.chinest_westrn_onetype, nagavitionData.getData());
                    recyclerView.setAdapter(nagivationAdapetr);

                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    // The new adapter has no load-more listener yet. morePage is not reset, so
                    // paging carries on from the last page fetched.
                    loadMore();
                } else {
                    mIsGridManager = true;
                    // Switching back builds a fresh grid adapter over the same rows and reattaches
                    // load-more. No decoration is added here.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                    nagivationAdapetr = new NagivationAdapetr(Concrete.this, 2, R.layout.chindes_weserntypetwo, nagavitionData.getData());
                    recyclerView.setAdapter(nagivationAdapetr);

                    fillter.setImageResource(R.mipmap.pubuliu);
                    loadMore();
                }
                break;
            case R.id.chinese_westrn_sales:
                // The state toggles on each tap. The first tap sends sort 4 and shows the
                // sales_top icon, and the next sends sort 3 with sales_low, always from page 0.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3,0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4,0);
                }

                break;
            case R.id.shouye_sales_imageview:

                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3,0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4,0);
                }

                break;
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3,0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4,0);
                }

                break;
            case R.id.gouwuche_right:
                // Opens the cart screen and leaves this activity on the back stack.
                startActivity(new Intent(Concrete.this, ShopCar.class));
                break;
            case R.id.head_layout:
                // The header area works as a back button.
                finish();
                break;
        }
    }

    /**
     * Asks for the first page with the given sort and replaces the shown rows. morePage goes back
     * to 0, and stord takes the sort, only after a successful reply.
     */
    private void nagavation_selectData(int sort, int page) {

        // Uses the sort argument instead of stord, because stord is only updated once this request
        // succeeds. A failed sort leaves load-more on the previous sort.
        OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_page&class_two="+classId+"&stortord="+sort+"&currentPage="+page).tag(this)

                .execute(new StringDialogCallback(this,"正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            ToDayRecommendEntity selectData = GsonUitl.GsonToBean(response.body(),ToDayRecommendEntity.class);
                            if (ObjectUtils.equals(selectData.getCode(),"200")&&ObjectUtils.isNotEmpty(selectData.getData())){
                                    nagavitionData = selectData;
                                    // A null adapter means no earlier load produced rows. The
                                    // adapter is then built here to match the current layout mode,
                                    // and load-more is attached to it.
                                    if (nagivationAdapetr == null) {
                                        nagivationAdapetr = mIsGridManager
                                                ? new NagivationAdapetr(Concrete.this, 2, R.layout.chindes_weserntypetwo, nagavitionData.getData())
                                                : new NagivationAdapetr(Concrete.this, 1, R.layout.chinest_westrn_onetype, nagavitionData.getData());
                                        recyclerView.setAdapter(nagivationAdapetr);
                                        loadMore();
                                    } else {
                                    // An existing adapter keeps its load-more listener and gets
                                    // the new list in place of the old rows.
                                    nagivationAdapetr.setNewData(nagavitionData.getData());
                                    }
                                    nagivationAdapetr.notifyDataSetChanged();
                                    // Reset together with stord so that load-more next asks for
                                    // page 1 of the new sort.
                                    morePage = 0;
                                    stord = sort;
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void initPopwindow() {
        // Built lazily once. Later calls reuse the same window, adapter and label list.
        if (popupWindow == null) {
            View popview = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);

            // The window is focusable and takes outside touches, and the background drawable lets
            // a tap outside close it.
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            // The order of these labels matches the position switch in the click listener below.
            // The text of the chosen label is copied into the sort header.
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);

        } else {
            // Dismissing first means showAsDropDown below never runs on a window that is already
            // showing.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        // Anchored under the sort row, full width, with its height following its content.
        popupWindow.showAsDropDown(paixLayout);

        // Set on every open, which replaces the earlier listener on the same adapter.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {

            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();

                // Positions map to sort codes that are not in order: 0 to 0, 1 to 2, 2 to 1 and 3
                // to 5. Each reloads from page 0.
                switch (position) {
                    case 0:
                        nagavation_selectData(0,0);
                        break;
                    case 1:
                        nagavation_selectData(2,0);
                        break;
                    case 2:
                        nagavation_selectData(1,0);
                        break;
                    case 3:
                        nagavation_selectData(5,0);
                        break;
                }
            }
        });

        // Runs on every dismiss, whether from a picked item or a tap outside. It resets the arrow
        // and isClickZonghe, so the next header click opens the popup again.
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
        // Releases the ButterKnife view bindings made in onCreate.
        bind.unbind();
        // Every request in this class is tagged with this activity, so this cancels any that are
        // still pending or running.
        OkGo.getInstance().cancelTag(this);
    }

}
