/*
 * Shows products of class 12 in a two-column grid. Pages are fetched over HTTP with OkGo, parsed
 * with Gson into ToDayRecommendEntity, and more pages are loaded as the list scrolls to its end.
 * requestData makes the first load, builds the adapter and then calls loadMore, which attaches
 * paging to whichever adapter is current. nagavation_selectData reloads page 0 under a new sort
 * code, chosen from the sales toggle or the sort popup. taoday_entity holds the list being
 * displayed, while morePage and sortNum carry the paging position and the sort order between these
 * calls. The filter button rebuilds the adapter over the same list to switch between grid and
 * single-column layouts.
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
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class JuHuaSuan extends AppCompatActivity {


    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate and set back to null by
     * bind.unbind in onDestroy, so they are usable only between those two calls.
     */
    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.concrete_recycleivew)
    RecyclerView recyclerView;
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.shouye_sales_layout)
    LinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    /**
     * These popup fields stay null until the sort popup is first opened in initPopwindow, and are
     * reused after that.
     */
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    private PopupWindow popupWindow;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.gouwuche_right)
    ImageView shopCar;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    /**
     * True while the sort popup is open and its arrow points up; the popup's dismiss listener sets
     * it back to false.
     */
    private boolean isClickZonghe=false;
/**
 * Holds the sales sort direction: when false, the next sales click flips it to true and requests
 * sort code 4; when true, the click requests code 3 and flips it back.
 */
private boolean isClickSales=false;
    private TodayRecommendAdapter adapter;
    /**
     * Holds the last accepted response. Its data list is what the current adapter shows and what
     * load-more appends to. It stays null until a load succeeds, which the layout switch checks
     * before doing anything.
     */
    private ToDayRecommendEntity taoday_entity;
    /**
     * A new instance is made on each first load and each layout switch, and loadMore must be
     * called again on every one, because the paging listener belongs to the adapter instance.
     */
    private NagivationAdapetr nagivationAdapetr;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content view is set.
        supportRequestWindowFeature(getWindow().FEATURE_NO_TITLE);          //去掉标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete);
        bind = ButterKnife.bind(this);
        name.setText("聚划算");
        // The screen starts in grid mode, matching mIsGridManager's default of true. The spacing
        // decoration added next is at index 0, which is the index the switch to list mode removes.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setNestedScrollingEnabled(false);
        // The first load asks for class 12, sort 0 and page 0, which agrees with the starting
        // values of sortNum and morePage.
        requestData(12,0,0);
    }
    /**
     * Page number for load-more. Each load-more increments it before asking, so after the page-0
     * load the first scroll to the end asks for page 1.
     */
    private int morePage=0;
    /**
     * This value changes only when a sort request succeeds, so after a failed sort, load-more
     * keeps asking in the previous order.
     */
    private int sortNum=0;//当前排序,加载更多沿用

    /**
     * On a valid reply with code 200 and non-empty data, this replaces taoday_entity, installs a
     * fresh grid adapter (type 2) and attaches paging. An empty or non-200 reply leaves the screen
     * unchanged, and a network error only shows a toast.
     */
    private void requestData(int classId,int stord,int page) {
        OkGo.<String>get("http://api1.medicine-app.example:807/product/?op=get_pro_app_class&pro_class_id="+classId+"&stortord="+stord+"&currentPage="+page).tag(this).execute(new StringDialogCallback(this,"正在加载数据中,请稍后...") {

            @Override
            public void onSuccess(Response<String> response) {
                if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                    taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                    if(ObjectUtils.equals(taoday_entity.getCode(),"200")&& ObjectUtils.isNotEmpty(taoday_entity.getData())){
                        nagivationAdapetr = new NagivationAdapetr(JuHuaSuan.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());

                        recyclerView.setAdapter(nagivationAdapetr);
                        nagivationAdapetr.notifyDataSetChanged();
                        // Paging is attached only after data has been shown, so if the first load
                        // fails there is no load-more listener at all.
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
     * Registers paging on the current adapter.
     */
    private void loadMore() {
        nagivationAdapetr.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests class 12 in the sort shown, at the page after the last one asked for.
                morePage++;
                OkGo.<String>get("http://api1.medicine-app.example:807/product/?op=get_pro_app_class&pro_class_id=12&stortord="+sortNum+"&currentPage="+morePage).tag(JuHuaSuan.this).execute(new StringDialogCallback(JuHuaSuan.this,"正在加载数据中,请稍后...") {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // On a rejected response the page counter steps back, so the next scroll
                        // asks for the same page again. For example, if page 1 fails, morePage
                        // returns to 0 and the retry requests page 1.
                        if(!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            morePage--;
                            nagivationAdapetr.loadMoreComplete();
                            return;
                        }
                        ToDayRecommendEntity nagavitonLoadMore = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                        if(ObjectUtils.equals(nagavitonLoadMore.getCode(),"200")&& ObjectUtils.isNotEmpty(nagavitonLoadMore.getData())){
                            if(nagavitonLoadMore.getData().size()>0){
                                for(int i=0;i<nagavitonLoadMore.getData().size();i++){
                                    // Rows are appended to taoday_entity's list, the list last
                                    // handed to the adapter, and notifyDataSetChanged below
                                    // redraws it.
                                    taoday_entity.getData().add(nagavitonLoadMore.getData().get(i));
                                }
                                // A full page of 20 rows means more may follow, so paging stays
                                // on. A shorter page, say 13 rows, calls loadMoreEnd and the
                                // adapter stops asking.
                                if(nagavitonLoadMore.getData().size()==20){
                                    nagivationAdapetr.loadMoreComplete();
                                }else{
                                    nagivationAdapetr.loadMoreEnd();
                                }
                                nagivationAdapetr.notifyDataSetChanged();


                            }else{
                                nagivationAdapetr.loadMoreEnd();
                            }

                        }else{
                            // A non-200 or empty reply ends paging but keeps the incremented
                            // morePage.
                            nagivationAdapetr.loadMoreEnd();
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error rewinds morePage and calls loadMoreComplete, so paging
                        // stays active and the same page is requested on the next attempt.
                        morePage--;
                        nagivationAdapetr.loadMoreComplete();
                    }
                });

            }
        });
    }

    /**
     * Dispatches by view id. The sort-popup cases toggle the arrow and open the popup only when it
     * was closed. The sales cases alternate between sort codes 4 and 3. The filter case swaps the
     * layout, head_layout closes the screen, and gouwuche_right opens ShopCar.
     */
    @OnClick({R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_sales, R.id.head_layout,R.id.gouwuche_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_paixu_layout:     //弹出综合排序下拉窗口
                // If the flag is already true, only the arrow and the flag are reset here; the
                // popup is opened only through initPopwindow on the false branch.
                if(isClickZonghe){
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe=false;
                }else{
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe=true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_paixu_textview:      //弹出综合排序下拉窗口
                if(isClickZonghe){
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe=false;
                }else{
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe=true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_sales:
                // Worked case: the first click finds false, shows the up arrow and requests sort 4
                // at page 0; the second click shows the down arrow and requests sort 3.
                if(isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low); //向下
                    isClickSales=false;
                    nagavation_selectData(3,0);
                }else{
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);//向上
                    isClickSales=true;
                    nagavation_selectData(4,0);

                }
                break;
            case R.id.chinese_westrn_select_fillter:  //切换列表布局样式
                // There is nothing to re-lay out until a load has succeeded.
                if(taoday_entity==null){
                    break;
                }
                // Each branch builds a new adapter over the same data list, because the item
                // layout differs between grid (type 2) and list (type 1). Each branch then
                // re-registers paging on the new adapter.
                if(mIsGridManager) {   //true代表grid布局
                    mIsGridManager = false;
                    // The spacing decoration sits at index 0 and is dropped when entering list
                    // mode.
                    if (recyclerView.getItemDecorationCount() > 0 && recyclerView.getItemDecorationAt(0) != null){
                        recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    nagivationAdapetr = new NagivationAdapetr(JuHuaSuan.this, 1, R.layout.chinest_westrn_onetype, taoday_entity.getData());

                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    loadMore();
                } else {
                    mIsGridManager = true;
                    recyclerView.setLayoutManager(new GridLayoutManager(this,2));
                    nagivationAdapetr = new NagivationAdapetr(JuHuaSuan.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.pubuliu);
                    loadMore();
                }
                break;
            case R.id.chinese_westrn_zonghe_Imageview:      //弹出综合排序下拉窗口
                if(isClickZonghe){
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe=false;
                }else{
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe=true;
                    initPopwindow();
                }
                break;
            case R.id.head_layout:
                finish();
                break;
            case R.id.gouwuche_right:
                startActivity(new Intent(this, ShopCar.class));
                break;
            case R.id.shouye_sales_imageview:
                if(isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low); //向下
                    isClickSales=false;
                    nagavation_selectData(3,0);
                }else{
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);//向上
                    isClickSales=true;
                    nagavation_selectData(4,0);

                }
                break;
            case R.id.shouye_sales_layout:
                if(isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low); //向下
                    isClickSales=false;
                    nagavation_selectData(3,0);
                }else{
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);//向上
                    isClickSales=true;
                    nagavation_selectData(4, 0);

                }
                break;
            default:
                break;
        }
    }
    private boolean mIsGridManager=true;//列表样式是否为grid样式，默认是，
    /**
     * Fetches page 0 of class 12 in the given sort order. Only a reply with code 200 and non-empty
     * data is applied. It replaces taoday_entity, swaps the adapter's rows through setNewData, and
     * resets morePage to 0 and sortNum to sort, so the next load-more continues the new order at
     * page 1. Any other reply leaves the list, the page and the sort as they were.
     */
    private void nagavation_selectData(int sort,int page) {
        OkGo.<String>get("http://api1.medicine-app.example:807/product/?op=get_pro_app_class&pro_class_id=12&stortord="+sort+"&currentPage="+page).tag(this).execute(new StringDialogCallback(this,"正在加载数据中,请稍后...") {

            @Override
            public void onSuccess(Response<String> response) {
                if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                    ToDayRecommendEntity sortEntity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                    if(ObjectUtils.equals(sortEntity.getCode(),"200")&& ObjectUtils.isNotEmpty(sortEntity.getData())){
                        taoday_entity = sortEntity;
                        if(ObjectUtils.equals(taoday_entity.getCode(),"200")&& ObjectUtils.isNotEmpty(taoday_entity.getData())) {
                            nagivationAdapetr.setNewData(taoday_entity.getData());
                            nagivationAdapetr.notifyDataSetChanged();
                            morePage=0;
                            sortNum=sort;
                        }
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
     * 弹出pop窗口
     */
    private void initPopwindow() {

        // The popup and its option list are built once. Later calls reuse them and dismiss a
        // showing popup before showing it again below the sort layout.
        if(popupWindow==null){
            View popview = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            // The final true argument makes the popup focusable when it is created.
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Setting a background drawable together with outside-touchable lets a touch outside
            // the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

            popwindow_recyclerView =  popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            // The order of these options matters, because the click handler below maps positions 0
            // to 3 to sort codes by index.
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        }else{
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(paixLayout);
        // Both listeners are set again on every opening, replacing the previous ones on the same
        // popup and adapter.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Positions map to sort codes as follows: 0 to 0, 1 to 2, 2 to 1, and 3 to 5. For
                // example, picking the second label shows it in paixu_textview and requests sort 2
                // at page 0.
                switch (position){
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
                    default:
                        break;
                }

            }
        });
        // However the popup closes, this resets the arrow and isClickZonghe, so the next tap on
        // the sort area opens it again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                zongheimageview.setImageResource(R.mipmap.zonghexia);
                isClickZonghe=false;

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Every request in this activity is tagged with the activity itself, so this cancels any
        // still running before its callback can touch views that were just unbound.
        OkGo.getInstance().cancelTag(this);

    }
}
