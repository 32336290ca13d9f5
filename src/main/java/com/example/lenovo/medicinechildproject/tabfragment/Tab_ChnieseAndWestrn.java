/*
 * Shows one first-level medicine category: an ad banner, a grid of its second-level classes, and a
 * sortable, paged product grid, all filled from OkGo GET requests. onCreateView binds the views
 * and reads the class id from the arguments. It then sends the banner, class and page-0 product
 * requests, whose callbacks fill the views when the body carries code 200. The sales toggle and
 * the sort popup pick a sort code and call requestFillterData with page 0, which records that code
 * and page in sortNum and morePage. Load-more reuses those two fields to fetch the next page, and
 * onDestroyView cancels the requests, all of which are tagged with the fragment.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.adapter.ChineseWesternAdapter;
import com.example.lenovo.medicinechildproject.adapter.Chinese_Wernst_FlillterAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.BannerEntity;
import com.example.lenovo.medicinechildproject.bean.BannerImage_Entity;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoader;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 中西成药分类页
 * 传入1个参数：
 * mTabName：一级分类id
 */
public class Tab_ChnieseAndWestrn extends Fragment {


    /**
     * The bound views below are set by ButterKnife.bind in onCreateView and released by unbinder
     * in onDestroyView, so they can be used only between those two calls.
     */
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    /**
     * Five-column grid of the second-level classes. When there are more than 10 classes it shows
     * only the first 10.
     */
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    /**
     * Product grid that starts with 2 columns; the chinese_westrn_select_fillter tap switches it
     * between 2 columns and 1.
     */
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    /**
     * Entry that requestoneData shows when there are more than 10 classes. Tapping it reveals
     * dropdownRecycleview with the remaining classes.
     */
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    /**
     * Collapse control, visible while the dropdown grid is open; tapping it hides the grid and
     * brings back dropDownlayout.
     */
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    private View view;
    Unbinder unbinder;
    /**
     * Last vertical scroll offset reported by the scroll listener; the back-to-top tap resets it
     * to 0.
     */
    private int mLastY = 0;
    /**
     * Set to true when a sort tap opens the popup; the popup's onDismiss sets it back to false.
     */
    private boolean isClickZonghe = false;
    private static final String TYPE = "param1";
    private String mTabName = "分类";
    /**
     * Chooses the next sales order: while it is false the next sales tap requests code 4, and
     * while it is true it requests code 3.
     */
    private boolean isClickSales = false;
    private BannerEntity bannerEntity;
    private int morePage = 0;         //为同一种类型的加载更多，设置的参数
    private BannerImage_Entity bannerImage_entity;  //banner实体类
    //商品分类的第一个recycleview接收数据的集合。
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;
    /**
     * Both lists below are subList views of classTwo_list, not copies: entries 0 to 9 here, and
     * entries 10 to the end in drop_intercept_data.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    /**
     * Shared by both class grids, so it holds whichever adapter was assigned last, either the main
     * grid's or the dropdown's.
     */
    private ChineseWesternAdapter one_adapter;
    /**
     * Accumulates product pages for recyclerView_two. A page-0 response clears it, and later pages
     * append to it.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();  //加载更多的时候，给数据加入集合
    /**
     * bannerImage and banner_volume are rebuilt together in requestBanner, one entry each per ad,
     * in the same order.
     */
    private List<BannerImage_Entity> bannerImage;
    private List<String> banner_volume;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * Created on the first initPopwindow call and reused afterwards.
     */
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private Shouye_PopAdapter popAdapter;
    private List<String> popwindowData;
    /**
     * Sort code of the newest product request. requestFillterData writes it before sending, and
     * load-more reads it.
     */
    private int sortNum;


    public Tab_ChnieseAndWestrn() {
        // Required empty public constructor
    }

    /**
     * classOneId is the first-level class id. Later code parses it with Integer.parseInt, so it has to
     * be a numeric string.
     */
    public static Tab_ChnieseAndWestrn newInstance(String classOneId) {
        Tab_ChnieseAndWestrn fragment = new Tab_ChnieseAndWestrn();
        Bundle args = new Bundle();
        args.putString("param1", classOneId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must be read here, before any request starts, because the callbacks of all
        // three requests parse mTabName.
        if (getArguments() != null) {
            mTabName = getArguments().getString("param1");
        }
        scrollView.setNestedScrollingEnabled(false);            //禁用滚动scrollview的Recycleivew的滚动事件
        initScrollview();
        // Only the banner request waits on connectivity; the class and product requests below are
        // sent either way. The city value 1 is fixed.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        initoneRecycleview();                                        //商品分类的第一个recycleivew
        requestoneData();
        inittwoRecycleview();
        // Sort code 0 with page 0 loads the default order and sets sortNum and morePage to 0.
        requestFillterData(mTabName, 0, 0);
        initDropDownRecycleview();
        //设置刷新，初始化=综合排名排序并加载选中类型的数据
        initRefreshLayout();
        return view;
    }

    /**
     * Fetches the class list for the given city and turns the ads of this fragment's class into
     * banner images and goods ids. initBanner then wires up the clicks.
     */
    private void requestBanner(int city) {
        OkGo.<String>get("http://api.medicine.example:807/product/?op=get_pro_class&city="+city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~"))return;
                        bannerEntity= GsonUitl.GsonToBean(response.body(),BannerEntity.class);
                        if (ObjectUtils.equals(bannerEntity.getCode(),"200")){
                            List<BannerEntity.DataBean.ProClassOneBean> pro_class_one =
                                    bannerEntity.getData().getPro_class_one();
                            bannerImage=new ArrayList<>();
                            banner_volume=new ArrayList<>();
                            // Only the pro_class_one entry whose _id equals the parsed mTabName
                            // adds items. For example, with mTabName "3" and the entry with _id 3
                            // holding two ads, both lists end with two items in ad order.
                            for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                               if (ObjectUtils.equals(data.get_id(),Integer.parseInt(mTabName))){
                                 List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = data.getAd_list();
                                   if (ObjectUtils.isNotEmpty(ad_list)){
                                       for (int i = 0; i < ad_list.size(); i++) {
                                           bannerImage_entity=new BannerImage_Entity();
                                           bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                           bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                           banner_volume.add(ad_list.get(i).getPic_url());
                                           bannerImage.add(bannerImage_entity);
                                       }
                                   }else{
                                       // If the matching class has no ads, the banner is hidden.
                                       // setImages and initBanner still run below, with empty
                                       // lists.
                                       banner.setVisibility(View.GONE);
                                   }
                               }
                            }
                            // Because banner_volume and bannerImage were filled in step, a banner
                            // position is also an index into bannerImage, and initBanner relies on
                            // this.
                            banner.setImages(banner_volume);
                            initBanner(bannerImage);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Pull-to-refresh is off; only loading more at the bottom is enabled, and it drives paging.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);               //设置对处理Over Scroll阻尼回弹效果
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The request runs 1000 ms after the gesture, on the layout's handler. The getView
                // check stops a late run from touching views after the fragment's view has been
                // destroyed.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        // sortNum and morePage are the fields requestFillterData keeps, so the next
                        // page follows the sort on screen. morePage is raised before the request, so
                        // the first load-more after a page 0 asks for page 1.
                        morePage++;
                        requestFillterData(mTabName,sortNum, morePage);
                        //结束加载更多
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    private void initDropDownRecycleview() {
        // Uses the same 5 columns as recyclerView_one, so the overflow classes line up under the
        // first two rows.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(),5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                // The back-to-top button appears only while the scroll offset is greater than the
                // value CheckUtils.getScreenHeight returns, and is hidden otherwise.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void inittwoRecycleview() {
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    private void requestFillterData(String classoneId, int store, final int page) {
        // stortord codes as used in this class: 0 is 综合排序, 2 is 价格由低到高, 1 is 价格由高到低, 5 is 好评最多优先,
        // and 3 and 4 are the two sales orders. currentPage starts at 0.
        //记住当前排序和页码，加载更多时沿用
        sortNum=store;
        morePage=page;
        OkGo.<String>get("http://api.medicine.example:807/product/?op=get_pro_page&class_one="+classoneId+"&stortord="+store+"&currentPage="+page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~"))return;
                        // Drops a response whose sort code is no longer the current one. For
                        // example, if page 1 of sort 0 is in flight when the user picks sort 2,
                        // the late sort-0 body arrives with store 0 and sortNum 2 and is ignored.
                        if (store!=sortNum)return;
                        ShouYe_Chinese_Werst_Entity shouye_entity=GsonUitl.GsonToBean(response.body(),ShouYe_Chinese_Werst_Entity.class);
                        if (ObjectUtils.equals(shouye_entity.getCode(),"200")){
                            if (ObjectUtils.isNotEmpty(shouye_entity.getData())) {
                                //接收服务器返回的数据，并传入recycleview要用到的集合
                                if (page == 0) {
                                    refreshList.clear();
                                }
                                refreshList.addAll(shouye_entity.getData());
                                LogUtils.a(refreshList.size());
                                // A new adapter over the whole refreshList is set on every
                                // successful page, so the grid always shows every page loaded so
                                // far.
                                flillterAdapter=new Chinese_Wernst_FlillterAdapter(getActivity(),
                                        refreshList,recyclerView_two);
                                recyclerView_two.setAdapter(flillterAdapter);
                                flillterAdapter.notifyDataSetChanged();
                            } else if (page > 0 && morePage == page) {
                                morePage = page - 1;
                            }
                        }else{
                            CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed later page is rolled back in the same way, so the page that
                        // failed is requested again on the next load-more.
                        if (page > 0 && morePage == page) {
                            morePage = page - 1;
                        }
                    }
                });
    }

    private void initBanner(final List<BannerImage_Entity> data) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间,单位为毫秒
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        // Each tapped position is used as an index into data, which requestBanner filled in the
        // same order as the images.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Each banner position opens the goods detail page for its matching entry.
                switch (position) {
                    case 0:
                        Intent goodsInfo=new Intent(getActivity(),Goods_Detailes.class);
                        goodsInfo.putExtra("goodsId",data.get(0).getGoods_id());
                        startActivity(goodsInfo);
                        break;
                    case 1:
                        Intent goodsInfo_two=new Intent(getActivity(),Goods_Detailes.class);
                        goodsInfo_two.putExtra("goodsId",data.get(1).getGoods_id());
                        startActivity(goodsInfo_two);
                        break;
                    case 2:
                        Intent goodsInfo_three=new Intent(getActivity(),Goods_Detailes.class);
                        goodsInfo_three.putExtra("goodsId",data.get(2).getGoods_id());
                        startActivity(goodsInfo_three);
                        break;
                    default:
                        // Positions past the third are checked against data.size() before opening
                        // the detail page.
                        if (position < data.size()) {
                            Intent goodsInfo_more=new Intent(getActivity(),Goods_Detailes.class);
                            goodsInfo_more.putExtra("goodsId",data.get(position).getGoods_id());
                            startActivity(goodsInfo_more);
                        }
                        break;
                }
            }
        });
    }
    private void initoneRecycleview() {
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }
    private void requestoneData() {
        // Fetches the full class list with no city parameter and keeps the second-level classes
        // whose parent is this fragment's class.
        OkGo.<String>get("http://api.medicine.example:807/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~"))return;
                        // classTwo_list is replaced on every successful response, even before the
                        // code check. The earlier subList views keep pointing at the old list.
                        classTwo_list=new ArrayList<>();
                        Fenlei_left_entity fenlei_entity=GsonUitl.GsonToBean(response.body(),Fenlei_left_entity.class);
                        if (ObjectUtils.equals(fenlei_entity.getCode(),"200")){
                            if (!ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one()))return;
                            if (!ObjectUtils.isNotEmpty(fenlei_entity)) return;
                            Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();  //将data对象求出来
                            fenlei_Data.getPro_class_one();
                            fenlei_Data.getPro_class_two();
                            for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                // Each pro_class_two entry is kept when its parent_id equals the
                                // parsed mTabName, in server order.
                                if (data.getParent_id()==Integer.parseInt(mTabName)){
                                    classTwo_list.add(data);
                                }
                            }
                            // With more than 10 matches, the main grid shows two rows of 5 and the
                            // dropdown entry is revealed. For example, 13 matches put 10 here and
                            // leave 3 for the dropdown.
                            if (classTwo_list.size()>10){
                                dropDownlayout.setVisibility(View.VISIBLE);
                                // subList returns a view backed by classTwo_list, not a copy. The
                                // first 10 entries fill two rows of the 5-column grid, and the
                                // rest are shown at 432.
                                interCept_data = classTwo_list.subList(0,10);
                                one_adapter=new ChineseWesternAdapter(getActivity(),interCept_data);
                                recyclerView_one.setAdapter(one_adapter);
                                LogUtils.a(interCept_data.size());
                            }else{
                                // With 10 or fewer matches, the whole list goes into the main
                                // grid, and this branch does not change dropDownlayout's
                                // visibility.
                                one_adapter=new ChineseWesternAdapter(getActivity(),classTwo_list);
                                recyclerView_one.setAdapter(one_adapter);
                                LogUtils.a(classTwo_list.size());
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    @OnClick({R.id.guess_like_totio, R.id.shouye_sales_layout, R.id.chinese_westrn_zonghe_Imageview,
                     R.id.chinese_westrn_sales,R.id.chinese_westrn_paixu_textview,R.id.enter_droplayout,
                    R.id.enter_toplayout,R.id.shouye_sales_imageview,R.id.chinese_westrn_select_fillter,
                    R.id.chinese_westrn_paixu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.guess_like_totio:
                //回到顶部
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            // The sales layout, its image and its label all run the same toggle. Starting from
            // false, the first tap shows sales_top and requests code 4 from page 0, and the second
            // shows sales_low and requests code 3.
            case R.id.shouye_sales_layout:
                if (isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales=false;
                    requestFillterData(mTabName,3,0);
                }else{
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales=true;
                    requestFillterData(mTabName,4,0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales=false;
                    requestFillterData(mTabName,3,0);
                }else{
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales=true;
                    requestFillterData(mTabName,4,0);
                    sortNum=4;
                }
                break;
            // The sort arrow and the sort label share this toggle. Opening shows the popup; after
            // any dismissal, onDismiss resets isClickZonghe, so the next tap opens it again.
            case R.id.chinese_westrn_zonghe_Imageview:
                if (isClickZonghe){
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe=false;
                }else{
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe=true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_sales:
                if (isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales=false;
                    requestFillterData(mTabName,3,0);
                }else{
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales=true;
                    requestFillterData(mTabName,4,0);
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // The span count switches between 1 (list) and 2 (grid) on the same
                // GridLayoutManager, and the icon shows the other layout.
                GridLayoutManager gridLayoutManager=(GridLayoutManager)recyclerView_two.getLayoutManager();
                int spanCount = gridLayoutManager.getSpanCount();
                if (ObjectUtils.equals(spanCount,1)){
                    //设置为平铺
                    fillter.setImageResource(R.mipmap.pubuliu);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView_two.setLayoutManager(gridLayoutManager);
                }else{
                    //设置为列表
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    gridLayoutManager.setSpanCount(1);
                    recyclerView_two.setLayoutManager(gridLayoutManager);
                }
                break;
            case R.id.chinese_westrn_paixu_textview:
                if (isClickZonghe){
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe=false;
                }else{
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe=true;
                    initPopwindow();
                }
                break;
            // Shows classes 10 to the end in the dropdown grid. requestoneData makes this entry
            // visible only when classTwo_list has more than 10 entries, so the subList then has at
            // least one element.
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                drop_intercept_data = classTwo_list.subList(10,classTwo_list.size());
                one_adapter=new ChineseWesternAdapter(getActivity(),drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                break;
            // Hides the dropdown grid and shows the entry again. classTwo_list is kept, so the
            // next expand builds the list from it again.
            case R.id.enter_toplayout:
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the sort popup on first use and shows it under paixLayout. On each call it sets its
     * click and dismiss listeners again, replacing the ones set before.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(
                    R.layout.shouye_popwindow, null);
            // 1.新建popwindow，
            // 2.可触摸，3.获取焦点
            popupWindow = new PopupWindow(popview,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 允许触摸
            popupWindow.setTouchable(true);
            // 允许获取焦点
            popupWindow.setFocusable(true);
            //点击外部就取消pop
            popupWindow.setOutsideTouchable(true);
            // 背景必须有一个透明色，不然点击外部的时候pop不会消失
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // The order of these labels fixes the popup positions that the switch below maps to
            // sort codes.
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            // A popup that is still showing is dismissed first, which fires the dismiss listener,
            // and then it is shown again below.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(paixLayout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Maps popup positions to sort codes: 0 to 0, 1 to 2, 2 to 1, and 3 to 5. Each
                // choice loads page 0 of that order.
                switch (position){
                    case 0:
                        requestFillterData(mTabName,0,0);
                        sortNum=0;
                        break;
                    case 1:
                        requestFillterData(mTabName,2,0);
                        sortNum=2;
                        break;
                    case 2:
                        requestFillterData(mTabName,1,0);
                        sortNum=1;
                        break;
                    case 3:
                        requestFillterData(mTabName,5,0);
                        sortNum=5;
                        break;
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复排序图标
            @Override
            public void onDismiss() {
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                isClickZonghe=false;
                // The sales icon returns to its neutral image, but isClickSales keeps its value,
                // so the next sales tap still follows the stored toggle.
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner each time the fragment resumes, paired with stopAutoPlay in onStop.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here, and the three requests tagged with this fragment are cancelled
        // through OkGo's cancelTag.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
