/*
 * Collects a shop-opening application and posts it to the server: the shop's region, detailed
 * address, shop name, contact name, phone and an introduction. Tapping the region row clears the
 * local address store, fetches the top-level region list, stores it and opens a bottom dialog. The
 * choice comes back through onAddressSelected, which saves the ids in SPUtils and writes the
 * region text. ApplayText watches every input, including that region text, and enables the submit
 * button only when all six are non-empty. applayData reads the area ids back from SPUtils and
 * closes the screen when the server answers with code 200.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.address.Areas;
import com.example.lenovo.medicinechildproject.bean.AdressBean;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.CityBean;
import com.example.lenovo.medicinechildproject.bean.County;
import com.example.lenovo.medicinechildproject.bean.Province;
import com.example.lenovo.medicinechildproject.dialog.BottomDialog;
import com.example.lenovo.medicinechildproject.photoface.OnAddressSelectedListener;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.DBUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.AddressDictManager;
import com.example.lenovo.medicinechildproject.view.AddressSelector;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplayOpenShop extends AppCompatActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.applay_select_address)
    TextView select_address;
    @BindView(R.id.applay_shop_selectAdd)
    LinearLayout select_layout;
    @BindView(R.id.applay_address)
    ClearEditText detailes_address;
    @BindView(R.id.applay_shopName)
    ClearEditText shopName;
    @BindView(R.id.applay_name)
    ClearEditText name;
    @BindView(R.id.applay_phone)
    ClearEditText phone;
    @BindView(R.id.applay_input_tv)
    EditText input_tv;
    @BindView(R.id.bind_apliay_btn)
    Button submit;
    @BindView(R.id.mine_business_service)
    TextView content_tv;
    @BindView(R.id.applay_banlance_num)
    TextView tv_num;
    /**
     * Limit used only by the introduction counter in initView. For example, 120 typed characters
     * show 180 remaining, and the warning toast fires when the length reaches exactly this value.
     */
    private int MAX_NUM = 300;

    /**
     * A single watcher instance is attached to all six inputs, so an edit in any of them re-checks
     * the whole form.
     */
    private ApplayText textwatcher;
    private Unbinder bind;
    /**
     * Region ids of the latest selection. They are reset to -1 before each new pick and refilled
     * from the dialog callback, while the values submitted come from SPUtils instead.
     */
    private int provinceCode;
    private int cityCode;
    private int countyCode;
    private int streetCode;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String streetName;
    /**
     * Taken from a fresh AddressSelector on each region tap. provinceData's callback writes into
     * it, so it must be assigned before that request returns.
     */
    private AddressDictManager addressDictManager;
    /**
     * Created lazily by initDialog and then reused, so its listeners and colours are set only
     * once.
     */
    private BottomDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题 就在setContentView();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applay_open_shop);
        bind = ButterKnife.bind(this);
        title.setText("申请开店");

        String content="官方客服电话:  010-55550100";
        SpannableStringBuilder builder=new SpannableStringBuilder(content);
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.parseColor("#FF6F61"));
        // The span covers indices 9 to 20. The six label characters, the colon and two spaces fill
        // indices 0 to 8, and the twelve-character number fills the rest, so only the number is
        // coloured.
        builder.setSpan(foregroundColorSpan, 9, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content_tv.setText(builder);

        // initView attaches the character counter first, so the introduction field ends up with
        // two watchers: the counter and the form check.
        initView();
        textwatcher = new ApplayText();
        detailes_address.addTextChangedListener(textwatcher);
        shopName.addTextChangedListener(textwatcher);
        name.addTextChangedListener(textwatcher);
        phone.addTextChangedListener(textwatcher);
        input_tv.addTextChangedListener(textwatcher);
        select_address.addTextChangedListener(textwatcher);
    }

    private void initView() {
        input_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count is the limit minus the current length, e.g. 300 - 45 gives
                // 255.
                tv_num.setText("您还能输入" + String.valueOf(MAX_NUM - s.length())+"字");
                // This tests equality with the limit, not greater-than, so the toast appears only
                // when the length lands on exactly 300 characters.
                if (ObjectUtils.equals(s.length(), MAX_NUM)){
                    CheckUtils.shortMsg("最多只能输入300字!!!");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Both back controls close the screen. The service text opens the dialer, the region row
     * starts the region picker, and the submit button sends the application.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.mine_business_service,R.id.applay_shop_selectAdd, R.id.bind_apliay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.mine_business_service:
                callPhone("010-55550100");
                break;
            case R.id.applay_shop_selectAdd:
                // Clears the previous pick's ids before a new selection. The ids stored in SPUtils
                // are not touched here and stay until onAddressSelected overwrites them.
                provinceCode = -1;
                cityCode = -1;
                countyCode = -1;
                streetCode = -1;
                // The selector is created only to get its address manager, and the database
                // instance is prepared before that manager is used.
                AddressSelector addressSelector = new AddressSelector(this);
                DBUtils.getDBInstance(this);//实例化数据库管理
                addressDictManager = addressSelector.getAddressDictManager();
                // Empties the stored address records so that the list inserted by provinceData
                // does not stack on an earlier load.
                addressDictManager.delAllAddress();
                provinceData();
                break;
            case R.id.bind_apliay_btn:
                applayData();
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    private void callPhone(String phoneNum){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Requests the region list, tagged with this activity so onDestroy can cancel it. Each
     * returned entry's ID and NAME become one ChangeRecordsBean, and after they are inserted the
     * picker dialog opens. If the check fails or the list is empty, nothing is stored and no
     * dialog appears. A network error only runs the default handler, so the tap then has no
     * visible result.
     */
    private void provinceData() {
        OkGo.<String>get("http://api.shop.example:807/help/city/?op=get_city")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "")) {
                            Areas areas = GsonUitl.GsonToBean(response.body(), Areas.class);//解析数据
                            List<AdressBean.ChangeRecordsBean> records = new ArrayList<>();
                            if (ObjectUtils.isNotEmpty(areas.getData())) {
                                for (int i = 0; i < areas.getData().size(); i++) {
                                    AdressBean.ChangeRecordsBean recordsBean = new AdressBean.ChangeRecordsBean();
                                    recordsBean.id = areas.getData().get(i).getID();
                                    recordsBean.name = areas.getData().get(i).getNAME();
                                    records.add(recordsBean);
                                }
                                addressDictManager.insertAddress(records);
                                initDialog();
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
     * The first call builds the dialog and registers this activity for selection, dismiss and
     * position callbacks. Later calls only show the existing dialog again.
     */
    private void initDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(ApplayOpenShop.this);
            dialog.setOnAddressSelectedListener(ApplayOpenShop.this);
            dialog.setDialogDismisListener(ApplayOpenShop.this);
            dialog.setSelectorAreaPositionListener(ApplayOpenShop.this);
            dialog.setIndicatorBackgroundColor(R.color.red);
            // 切换时的字体颜色
            dialog.setTextSelectedColor(R.color.color_txt2);
            // 平时的字体颜色
            dialog.setTextUnSelectedColor(R.color.color_txt2);
            dialog.show();
        }
    }

    ///申请接口
    private void applayData() {
        // Sends the form with trimmed text fields and the area ids stored in SPUtils, and also
        // passes the displayed region text as area. Tagged with this activity so a pending request
        // is cancelled in onDestroy.
        OkGo.<String>post("http://api.shop.example:807/shop/?op=apply_set_shop")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_tel", phone.getText().toString().trim())
                .params("shop_Shopowner", name.getText().toString().trim())
                .params("shop_name",shopName.getText().toString().trim())
                .params("area_one",SPUtils.getInstance().getInt("open_shop_provinceId"))
                .params("area_two",SPUtils.getInstance().getInt("open_shop_cityId"))
                .params("area_three",SPUtils.getInstance().getInt("open_shop_countyId"))
                .params("area_four",SPUtils.getInstance().getInt("open_shop_streetId"))
                .params("address", detailes_address.getText().toString().trim())
                .params("area",select_address.getText().toString().trim())
                .params("introduce",input_tv.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity entity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            // Only the string code "200" counts as success and closes the screen.
                            // Any other code shows the server's message and leaves the form open
                            // for another try.
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                               finish();
                            } else {
                                CheckUtils.shortMsg(entity.getResultMemsage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures show a generic network message, separate from the
                        // server-error text passed to responseCheck.
                        super.onError(response);
                        CheckUtils.shortMsg("网络错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Called by the bottom dialog when a region is chosen. Each missing level becomes id -1 and an
     * empty name.
     */
    @Override
    public void onAddressSelected(Province province, CityBean city, County county) {

        provinceCode = province == null ? -1 : province.id;
        // The ids are saved to SPUtils because applayData reads them from there, not from these
        // fields.
        SPUtils.getInstance().put("open_shop_provinceId",provinceCode);
        cityCode = city == null ? -1 : city.id;
        SPUtils.getInstance().put("open_shop_cityId",cityCode);
        countyCode = county == null ? -1 : county.id;
        SPUtils.getInstance().put("open_shop_countyId",countyCode);

        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        countyName = county == null ? "" : county.name;
        LogUtils.a("省id" + provinceCode + "城市id" + cityCode + "县id" + countyCode);
        // Joins the names with dashes, so a province and city with no county give
        // "Province-City-". Setting this text fires ApplayText and can enable the submit button.
        String address = String.format("%s-%s-%s", provinceName, cityName, countyName);
        select_address.setText(address);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Nothing happens when the picker closes, and the region text keeps its previous value.
     */
    @Override
    public void dialogclose() {

    }

    /**
     * Position reports from the picker are not used on this screen.
     */
    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Form gate: the submit button is enabled only while the region text, detailed address, shop
     * name, contact name, phone and introduction are all non-empty. Only the phone is trimmed, so
     * a phone of only spaces keeps the button disabled, while spaces alone in any other field
     * count as filled.
     */
    public class ApplayText implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Checks every field rather than only s, because one watcher serves all six inputs and s
         * does not say which of them changed.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 判断按钮是否可点击 地址：省市 区县 街道 详细地址，店铺名字 联系人 联系电话

            if (select_address.getText().toString().length() > 0 && detailes_address.getText().toString().length() > 0 && shopName.getText().toString().length() > 0 && name.getText().toString().length() > 0 && phone.getText().toString().trim().length() > 0 && input_tv.getText().toString().length() > 0) {
                submit.setEnabled(true);
            } else {
                submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
