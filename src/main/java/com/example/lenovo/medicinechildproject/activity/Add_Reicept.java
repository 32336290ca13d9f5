/*
 * Activity for creating an invoice header, or for showing and deleting a stored one, in company or
 * personal mode. It reads a serialized BillEntity.DataBean and a "bill_type" string from its
 * intent. When the type is "1" and data is present, it picks the mode by whether member_invoicecol
 * is empty, fills the form and shows a delete action. The two mode tabs keep the isClick flag and
 * BillType in step, and BillType decides what the save button posts. Save posts with state 2 and
 * delete with state 3, each closing the screen on code "200"; onDestroy unbinds the views and
 * cancels any request tagged with this activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BillEntity;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/*
* 新增发票页面
*
* */
public class Add_Reicept extends AppCompatActivity {

    //单位
    public static int UTIL_TYPE = 1;
    //个人
    public static int PERSON_TYPE = 2;

    @BindView(R.id.delete_bill)
    TextView delete_bill;

    @BindView(R.id.shopcar_fanhui)
    ImageView fanhui;

    @BindView(R.id.shopcar_head)
    TextView title;

    @BindView(R.id.shopcar_empty)
    TextView receipt_save;

    @BindView(R.id.bill_unit)
    TextView billUnit;

    @BindView(R.id.bill_person)
    TextView billPerson;

    @BindView(R.id.bill_edit)
    EditText editText;

    @BindView(R.id.untl_bill_banlanceNum)
    TextView banlanceNum;

    private Unbinder bind;
    /**
     * True while the personal tab is selected; the tab handlers check it so that tapping the tab
     * already selected does nothing.
     */
    private boolean isClick = false;

    @BindView(R.id.nashuiren_number)
    EditText edit_number;

    @BindView(R.id.receipt_util)
    LinearLayout util_layout;

    @BindView(R.id.receipt_person_layout)
    LinearLayout person_layout;

    /**
     * Invoice passed in through the intent; it is null when no "bill_data" extra was supplied and
     * is only read when bill_type is "1".
     */
    private BillEntity.DataBean bill_data;

    /**
     * Current mode, company by default; the save branch in onViewClicked compares it against
     * UTIL_TYPE and PERSON_TYPE.
     */
    private int BillType = UTIL_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
          //去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature must be requested before super.onCreate and setContentView, because
        // Android rejects feature requests once content has been added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add__reicept);
        // ButterKnife.bind needs the layout set first; the returned Unbinder is kept so onDestroy
        // can release the views.
        bind = ButterKnife.bind(this);
        title.setText("新增发票");
        fanhui.setVisibility(View.VISIBLE);
        receipt_save.setText("保存");

        receipt_save.setTextColor(Color.parseColor("#FF6F61"));

        // The length counter is attached before any stored invoice is written into the title
        // field.
        initEdit();
//      拿到传入的发票数据
        bill_data = (BillEntity.DataBean) getIntent().getSerializableExtra("bill_data");
//        拿出bill_type
        String bill_type = getIntent().getStringExtra("bill_type");
        // This unbraced if controls the whole nested block below, so any other bill_type,
        // including a missing one, skips pre-filling and never sets a delete listener.
        if (ObjectUtils.equals(bill_type, "1"))
//        判断得到的bill_data
            if (ObjectUtils.isNotEmpty(bill_data))
            {
                // An empty member_invoicecol marks a personal invoice; isClick is set to true so
                // that the company tab can switch back while the personal tab ignores repeat taps.
                if (ObjectUtils.isEmpty(bill_data.getMember_invoicecol()))
                {
                    BillType = PERSON_TYPE;
                    isClick = true;
                    util_layout.setVisibility(View.GONE);
                    person_layout.setVisibility(View.VISIBLE);
                    billPerson.setTextColor(Color.parseColor("#FF6F61"));

                    billPerson.setBackgroundResource(R.drawable.bill_util_bg);

                    billUnit.setBackgroundResource(R.drawable.full_bg);
                    billUnit.setTextColor(Color.parseColor("#666666"));
                    delete_bill.setVisibility(View.VISIBLE);
                    delete_bill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener reads bill_data when it is clicked and sends that
                            // record's integer id to the delete request.
                            deletebillData(bill_data.get_id());

                        }
                    });
                }else if (!ObjectUtils.isEmpty(bill_data.getMember_invoicecol()))
                {

                    BillType = UTIL_TYPE;

                    util_layout.setVisibility(View.VISIBLE);
                    person_layout.setVisibility(View.GONE);
                    billUnit.setTextColor(Color.parseColor("#FF6F61"));

                    billUnit.setBackgroundResource(R.drawable.bill_util_bg);


                    billPerson.setBackgroundResource(R.drawable.full_bg);
                    billPerson.setTextColor(Color.parseColor("#666666"));

                    ControlUtil.setControlText(editText,bill_data.getInvoiceTitle());
                    ControlUtil.setControlText(edit_number, bill_data.getMember_invoicecol());
                    delete_bill.setVisibility(View.VISIBLE);
                    delete_bill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletebillData(bill_data.get_id());

                        }
                    });
                }

            }



    }

    /**
     * Posts invoice_id with state 3 to the invoice endpoint, tagged with this activity so
     * onDestroy can cancel it. On a response that passes CheckUtils.responseCheck, the body is
     * parsed as BillEntity, and only code "200" closes the screen; any other code leaves it open
     * with no message.
     */
    private void deletebillData(int deleteId) {
//                        参数	说明
//                        invoice_id	发票id
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=invoice_information")
                .tag(this)
                .params("invoice_id",deleteId)
                .params("state",3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~"))
                        {

                            BillEntity billEntity = GsonUitl.GsonToBean(response.body(), BillEntity.class);

                            if (ObjectUtils.equals(billEntity.getCode(),"200"))
                            {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or server failures only show a toast; the screen stays open so
                        // the user can retry.
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });

    }

    private void initEdit()
    {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the title's current length against 100, for example "12/100" after twelve
                // characters; it only displays the count and does not limit the input.
                banlanceNum.setText(s.length()+"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * ButterKnife wires these four ids to this method; every other tap on the screen is handled
     * elsewhere.
     */
    @OnClick({R.id.bill_unit, R.id.bill_person, R.id.shopcar_fanhui, R.id.shopcar_empty})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.bill_unit:
            {
                // Switches to company mode only when personal is the current mode; it flips
                // isClick and BillType together so that the two values cannot disagree.
                if (isClick) {

                    util_layout.setVisibility(View.VISIBLE);
                    person_layout.setVisibility(View.GONE);
                    billUnit.setTextColor(Color.parseColor("#FF6F61"));

                    billUnit.setBackgroundResource(R.drawable.bill_util_bg);


                    billPerson.setBackgroundResource(R.drawable.full_bg);
                    billPerson.setTextColor(Color.parseColor("#666666"));
                    isClick = false;
                    BillType = UTIL_TYPE;
                }

            }
            break;

            case R.id.bill_person:
            {
                // Mirror of the company case: it acts only when company mode is selected, then
                // sets isClick to true and BillType to PERSON_TYPE.
                if (!isClick) {
                    util_layout.setVisibility(View.GONE);
                    person_layout.setVisibility(View.VISIBLE);
                    billPerson.setTextColor(Color.parseColor("#FF6F61"));

                    billPerson.setBackgroundResource(R.drawable.bill_util_bg);

                    billUnit.setBackgroundResource(R.drawable.full_bg);
                    billUnit.setTextColor(Color.parseColor("#666666"));

                    isClick = true;
                    BillType = PERSON_TYPE;

                }

            }
            break;


            case R.id.shopcar_fanhui:
            {
                // Leaves without saving; nothing typed into the form is kept.
                finish();
            }
            break;

            case R.id.shopcar_empty:

            {

                // 单位或者个人保存的内容不一样
                if (ObjectUtils.equals(BillType,UTIL_TYPE)) {
                    if (verifycation()) {
                        saveBillData(editText.getText().toString().trim());
                    }

                }else if (ObjectUtils.equals(BillType,PERSON_TYPE))
                {
                    saveBillData("个人");
                }

            }
            break;
        }

    }

    /**
     * Checks the title first and the tax number second, showing only the first missing one. It
     * returns true only when both are non-blank after trimming; for example, a title of only
     * spaces trims to empty and returns false.
     */
    private boolean verifycation() {

        boolean isNext = false;
        if (ObjectUtils.isEmpty(editText.getText().toString().trim()))
        {
            CheckUtils.shortMsg("请输入发票抬头");
        }else {

            if (ObjectUtils.isEmpty(edit_number.getText().toString().trim()))
            {
                CheckUtils.shortMsg("请输入纳税人识别号");
            }else {
                isNext = true;
            }

        }

        return isNext;
    }

    /*
    member_invoicecol    公司识别号
    * */
    private void saveBillData(String head)
    {

        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=invoice_information")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("state",2)
                .params("invoiceTitle",head)
                .params("member_invoicecol",edit_number.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~"))
                        {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(),"200"))
                            {
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures show a toast and keep the form, so the user's input is not
                        // lost.
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Unbinding releases the bound views, and cancelTag drops requests still in flight for
        // this activity, so their callbacks do not run finish or a toast after the screen is gone.
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
