/*
 * Shows tracking details for the first package of an order. newInstance packs a company code,
 * waybill number, address and order id into the fragment's arguments. When arguments exist,
 * onCreateView inflates and binds the layout, copies those values into fields and posts the order
 * id to the logistics endpoint. On a "200" reply, the first entry of the returned list fills the
 * company name and tracking number, and its rows feed a LogisticeAdapter. The copy button puts the
 * argument waybill number on the clipboard, and onDestroyView unbinds the views and cancels
 * requests tagged with this fragment.
 */
package com.example.lenovo.medicinechildproject.transportfrag;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.LogisticeAdapter;
import com.example.lenovo.medicinechildproject.bean.TransBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TransPortOne extends Fragment {
    private View view;
    /**
     * Bundle keys shared by newInstance and onCreateView; both must use the same constant for a
     * value to round-trip.
     */
    private static final String TYPEONE="param1";
    private static final  String TYPETWO="param2";
    private static final  String TYPETHREE="param3";
    private static final  String TYPEfOUR="param4";
    @BindView(R.id.transport_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.transport_type)
    TextView transportType;
    @BindView(R.id.transport_number)
    TextView transportNumber;
    @BindView(R.id.transport_take_address)
    TextView trans_add;
    @BindView(R.id.transport_headlayout)
    RelativeLayout headLayout;
    @BindView(R.id.transport_copy)
    TextView transportCopy;
    /**
     * Reached through the debounced listener set up in TransPortOne_ViewBinding; only the copy
     * view is routed here.
     */
    @OnClick({R.id.transport_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transport_copy:
                // Copies the waybill number from the arguments, not the tracking number later
                // shown from the server reply. A null or empty value means no clipboard write and
                // no toast.
                if (ObjectUtils.isNotEmpty(waybillNumber)){
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(waybillNumber);
                    ToastUtils.showShort("复制成功");
                }
                break;
        }
    }

    private Unbinder bind;
    /**
     * These initial values remain only when the fragment has no arguments, because onCreateView
     * then skips reading the bundle.
     */
    private String logisticscompanyCode="分类";
    private String waybillNumber="分类2";
    private String logisticsaddress="分类3";
    private int orderId;
    /**
     * Kept public and empty because the framework recreates fragments through this constructor and
     * restores their values from the arguments bundle.
     */
    public TransPortOne() {

    }

    public static TransPortOne newInstance(String logisticscompanyCode, String waybillNumber, String logisticsaddress, int orderId) {
        TransPortOne fragment = new TransPortOne();
        Bundle args = new Bundle();
        args.putString(TYPEONE, logisticscompanyCode);
        args.putString(TYPETWO, waybillNumber);
        args.putString(TYPETHREE, logisticsaddress);
        args.putInt(TYPEfOUR, orderId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the root of trans_port are not resolved
        // against container.
        view=View.inflate(getActivity(), R.layout.trans_port,null);
        // ButterKnife.bind builds a TransPortOne_ViewBinding for this fragment; the returned
        // Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, view);
        // Must come after bind, because headLayout is null until the binding has run.
        headLayout.setVisibility(View.GONE);
        if (getArguments()!=null){
            logisticscompanyCode=getArguments().getString(TYPEONE);
            waybillNumber=getArguments().getString(TYPETWO);
            logisticsaddress=getArguments().getString(TYPETHREE);
            orderId=getArguments().getInt(TYPEfOUR);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Turned off so the list scrolls together with a scrolling parent instead of on its
            // own.
            recyclerView.setNestedScrollingEnabled(false);
            initData();
        }
        return view;
    }

    private void initData() {
        // Tagging the request with this fragment lets onDestroyView cancel it through cancelTag.
        OkGo.<String>post("http://api.pharmacy.example:807/order/?op=check_the_logistics")
                .tag(this)
                .params("order_id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            TransBean transBean = GsonUitl.GsonToBean(response.body(), TransBean.class);
                            // Any code other than the string "200" leaves the views as inflated.
                            if (ObjectUtils.equals(transBean.getCode(),"200")){
                                //TODO 物流成功走到这里
                                if (ObjectUtils.isNotEmpty(transBean.getData())){
                                    // Only element 0 of the list is read here. TransPortTwo reads
                                    // element 1 of the same reply, so with a two-package order
                                    // each fragment shows one package.
                                    ControlUtil.setControlText(transportType,transBean.getData().get(0).getLogisticscompanyName());
                                    ControlUtil.setControlText(transportNumber,transBean.getData().get(0).getNu());
                                    ControlUtil.setControlText(trans_add,logisticsaddress);
                                    List<TransBean.DataBeanX> data = transBean.getData();
                                    final TransBean.DataBeanX dataBeanX = data.get(0);
                                    int packageIndex=0;
                                    // The index passed to the adapter matches the element used
                                    // above, which is 0 for this fragment.
                                    LogisticeAdapter logisticeAdapter=new LogisticeAdapter(R.layout.logistic_item,transBean.getData().get(0).getData(),packageIndex);
                                    recyclerView.setAdapter(logisticeAdapter);
                                }
                            }


                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or parse failures end here with a short toast and no change to
                        // the views.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the copy listener, then cancels any request still
        // running under this fragment's tag.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
