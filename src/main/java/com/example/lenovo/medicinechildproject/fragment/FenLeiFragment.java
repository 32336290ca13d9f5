/*
 * Shows a two-pane category screen from a single request that returns both first-level and
 * second-level categories. The left list shows the first-level ones. The right three-column grid
 * shows the second-level entries whose `parent_id` equals the selected first-level `_id`. The
 * first category is selected once data arrives, and each left tap rebuilds the right grid. Tapping
 * the search bar opens SearchPage. Requests are tagged with the fragment and cancelled in
 * `onDestroyView`.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.SearchPage;
import com.example.lenovo.medicinechildproject.adapter.FenLeiRightAdapter;
import com.example.lenovo.medicinechildproject.adapter.Fenlei_Left_Adapter;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FenLeiFragment extends Fragment {
    @BindView(R.id.fenlei_left_recycleview)
    RecyclerView left_Recycleview;
    @BindView(R.id.fenlei_right_recycleview)
    RecyclerView right_Recycleview;
    @BindView(R.id.fenlei_search_layout)
    LinearLayout search;

    private FenLeiRightAdapter rightAdapter;
    private Fenlei_left_entity leftdata;
    private Fenlei_Left_Adapter left_adapter;
    /**
     * First-level categories shown on the left; left-list positions index into this list.
     */
    private List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one;
    private View view;
    @BindView(R.id.fenlei_toolbar)
    Toolbar toolbar;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound again on every `onCreateView`, so the category request
        // also runs again each time.
        view = inflater.inflate(R.layout.fen_lei, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.immersiveStatusBar(getActivity(), toolbar, 0.2f);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initlef();
        return view;
    }

    @OnClick(R.id.fenlei_search_layout)
    public void onViewClicked() {
        getActivity().startActivity(new Intent(getActivity(), SearchPage.class));
    }

    private void initRightRv() {
        right_Recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        right_Recycleview.setHasFixedSize(true);
        right_Recycleview.setNestedScrollingEnabled(false);
    }

    private void initlef() {
        left_Recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        left_Recycleview.setHasFixedSize(true);
        left_Recycleview.setNestedScrollingEnabled(false);
        requestData();
    }

    /**
     * Fetches all categories with a dialog callback. `CheckUtils.responseCheck` decides whether
     * the body is parsed; on success the left adapter is built and position 0 is selected. On
     * error, a toast is shown.
     */
    private void requestData() {
        OkGo.<String>get("http://api1.medshop.example:807/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringDialogCallback(getActivity(), "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //服务器返回错误 中断请求
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            leftdata = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            //获取左边一级分类数据
                            pro_class_one = leftdata.getData().getPro_class_one();
                            left_adapter = new Fenlei_Left_Adapter(getActivity(), pro_class_one);
                            left_Recycleview.setAdapter(left_adapter);
                            //右侧默认加载第一条数据
                            initRightData(0);
                            initLeftClick();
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
     * 左侧点击事件
     */
    private void initLeftClick() {
        left_adapter.setFenLeiLeftRecycleviewClick(new Fenlei_Left_Adapter.FenLeiLeftRecycleviewClick() {
            @Override
            public void onclick(int position) {
                initRightData(position);
            }
        });
    }

    /**
     * 根据点击条目获取右侧相对应数据
     *
     * @param position 左侧点击位置
     */
    private void initRightData(int position) {
        // Any failure here is caught and printed, leaving the right grid as it was; for example,
        // an empty first-level list makes `get(0)` throw.
        try {
            // Marks the tapped left item as selected.
            left_adapter.setSelection(position);
            List<Fenlei_left_entity.DataBean.ProClassTwoBean> rightDataList = new ArrayList<>();
            int id = leftdata.getData().getPro_class_one().get(position).get_id();
            // Scans every second-level entry on each tap. If the selected `_id` is 5, only entries
            // with `parent_id` 5 reach the grid.
            for (Fenlei_left_entity.DataBean.ProClassTwoBean proClassTwoBean : leftdata.getData().getPro_class_two()) {
                //某一分类下 所有二级数据
                if (proClassTwoBean.getParent_id() == id) {
                    rightDataList.add(proClassTwoBean);
                }
            }
            // A fresh three-column GridLayoutManager is set each time before the new adapter is
            // attached.
            initRightRv();
            rightAdapter = new FenLeiRightAdapter(getActivity(), rightDataList);
            right_Recycleview.setAdapter(rightAdapter);
            rightAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Tagged requests are cancelled before unbinding, so their callbacks do not reach unbound
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
