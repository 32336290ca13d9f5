/*
 * Lets the user create a new delivery address or edit and delete an existing one, depending on the
 * "addfrom" extra. In edit mode onCreate fills the form from the passed address before initview
 * attaches watchers, so the initial enable check of the submit button sees the pre-filled text.
 * Tapping the region field clears the local area dictionary, downloads the province list, stores
 * it and opens a bottom picker dialog. The picker reports back through onAddressSelected, which
 * fills the region text and the numeric codes sent with the submit. Submit, delete and the region
 * download each post to the server and act on the parsed response code, and the sex choice travels
 * through the shared preference key "sextype" rather than a field.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.address.Areas;
import com.example.lenovo.medicinechildproject.bean.AddressManger_Entity;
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
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.example.lenovo.medicinechildproject.view.AddressDictManager;
import com.example.lenovo.medicinechildproject.view.AddressSelector;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AddAddress extends AppCompatActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.addaddress_name)
    ClearEditText name;
    @BindView(R.id.radio_boy)
    RadioButton radioBoy;
    @BindView(R.id.radio_giril)
    RadioButton radioGiril;
    @BindView(R.id.address_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.delete_address)
    TextView delete_address;
    @BindView(R.id.addaddress_phone)
    EditText phone;
    @BindView(R.id.select_add_layout)
    LinearLayout address_layout;
    @BindView(R.id.addaddress_dizhi)
    TextView add_address;
    @BindView(R.id.addaddress_door)
    EditText door;
    @BindView(R.id.addaddress_next)
    Button next;
    @BindView(R.id.add_address_harvest)
    LinearLayout havestlayout;
    @BindView(R.id.address_image)
    ImageView imageView;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView head_name;
    private Unbinder bind;
    /**
     * Region codes from the picker; -1 means the picker returned nothing for that level, and they
     * stay at 0 if the picker was never opened, so cityCode is 0 in an edit that keeps the old
     * region.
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
     * Reassigned on every tap of the region field from a freshly built AddressSelector, so
     * provinceData must only run after that assignment.
     */
    private AddressDictManager addressDictManager;//数据库管理类
    /**
     * Created once on the first successful province download and then reused, so its listeners are
     * registered only once.
     */
    private BottomDialog dialog;
    private TextChange textChange;
    /**
     * Address being edited, taken from the "takeaddress_list" extra; it stays null in add mode,
     * which is why the delete control is only shown in edit mode.
     */
    private AddressManger_Entity.DataBean getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this has to stay
        // ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address);
        bind = ButterKnife.bind(this);
        // "selectadd" switches to edit mode: the delete control becomes visible and the form is
        // pre-filled before initview runs.
        if (ObjectUtils.equals(getIntent().getStringExtra("addfrom"), "selectadd")) {
            delete_address.setVisibility(View.VISIBLE);
            head_name.setText("修改地址");
            getData = (AddressManger_Entity.DataBean) getIntent().getSerializableExtra("takeaddress_list");
            voluation();
        }else {
            head_name.setText("新增地址");
        }
        initview();

    }

    private void initview() {
        // One watcher instance serves all four fields; any edit re-evaluates the whole form, not
        // only the field that changed.
        textChange = new TextChange();
        name.addTextChangedListener(textChange);
        phone.addTextChangedListener(textChange);
        add_address.addTextChangedListener(textChange);
        door.addTextChangedListener(textChange);
        // Seeds "sextype" from the current radio state so submit sends a value even if the user
        // never touches the group; in edit mode this runs after voluation, so a stored sex other
        // than 1 or 2 ends up as 2 unless the boy button is already checked.
        SPUtils.getInstance().put("sextype", radioBoy.isChecked() ? 1 : 2);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_boy:
                        SPUtils.getInstance().put("sextype", 1);
                        break;
                    case R.id.radio_giril:
                        SPUtils.getInstance().put("sextype", 2);
                        break;
                }
            }
        });
        // Needed because the pre-filled text in edit mode was set before the watcher was attached;
        // only name, phone and door count here, the region text does not.
        if (ObjectUtils.isNotEmpty(name.getText().toString().trim()) && ObjectUtils.isNotEmpty(phone.getText().toString().trim()) && ObjectUtils.isNotEmpty(door.getText().toString().trim())) {
            next.setEnabled(true);
        }
    }

    private void voluation() {
        if (ObjectUtils.isNotEmpty(getData)) {
            name.setText(getData.getFullname());
            // Only sex values 1 and 2 select a radio button and write the preference; any other
            // value leaves both unchanged.
            if (ObjectUtils.equals(getData.getSex(), 1)) {
                radioBoy.setChecked(true);
                SPUtils.getInstance().put("sextype", getData.getSex());
            } else if (ObjectUtils.equals(getData.getSex(), 2)) {
                radioGiril.setChecked(true);
                SPUtils.getInstance().put("sextype", getData.getSex());
            }
            phone.setText(getData.getMobile());
            add_address.setText(getData.getAddress());
            door.setText(getData.getAddress_area());
        }
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.addaddress_next, R.id.add_address_harvest, R.id.addaddress_dizhi, R.id.delete_address, R.id.select_add_layout, R.id.address_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_image://定位地址
                // The locating screen opens only after coarse location is granted; its result
                // comes back with request code 2 in onActivityResult.
                AndPermission.with(this).permission("android.permission.ACCESS_COARSE_LOCATION")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                startActivityForResult(new Intent(AddAddress.this, Query_Address.class), 2);
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showLong("您未开启定位权限,请开启定位权限");
                        PermissionUtils.gopermissionManger(AddAddress.this);
                    }
                }).start();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.delete_address:
                cancleAddress();
                break;
            case R.id.search_page_back:
                finish();
                break;
            case R.id.addaddress_dizhi:
                // Resets the codes before a new pick so an abandoned pick cannot leave codes from
                // an earlier choice.
                provinceCode = -1;
                cityCode = -1;
                countyCode = -1;
                streetCode = -1;
                AddressSelector selector = new AddressSelector(this);
                // Called before the dictionary manager is used, so the database is set up before
                // delAllAddress and the later insert.
                DBUtils.getDBInstance(this);
                addressDictManager = selector.getAddressDictManager();
                // Clears the stored areas so the insert in provinceData does not stack on data
                // from a previous download.
                addressDictManager.delAllAddress();
                provinceData();
                break;
            case R.id.addaddress_next:
                // Both branches validate first; edit mode updates the existing record through
                // addressSubmit, add mode creates one through save.
                if (ObjectUtils.equals(getIntent().getStringExtra("addfrom"), "selectadd")) {
                    if (verifycation()) {
                        addressSubmit("1");
                    }
                } else if (verifycation()) {
                    save("1");
                }
                break;
        }
    }

    private void provinceData() {
        String url = "http://api1.pharmacy.example:807/help/city/?op=get_city";
        // Tagged with the activity so onDestroy can cancel it before the callback touches unbound
        // views.
        OkGo.<String>get(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("3", response.body());
                // An empty message is passed here, unlike the submit calls, which pass an error
                // text; on a failed check nothing is stored and no dialog opens.
                if (!CheckUtils.responseCheck(response, "")) {
                    return;
                }
                Areas areas = GsonUitl.GsonToBean(response.body(), Areas.class);
                List<AdressBean.ChangeRecordsBean> list = new ArrayList<>();
                // Each server item's ID and NAME become one dictionary record; when the data list
                // is empty nothing is inserted and the picker is not shown.
                if (ObjectUtils.isNotEmpty(areas.getData())) {
                    for (int i = 0; i < areas.getData().size(); i++) {
                        AdressBean.ChangeRecordsBean changeRecordsBean = new AdressBean.ChangeRecordsBean();
                        changeRecordsBean.id = areas.getData().get(i).getID();
                        changeRecordsBean.name = areas.getData().get(i).getNAME();
                        list.add(changeRecordsBean);
                    }
                    LogUtils.a(list.size());
                    addressDictManager.insertAddress(list);
                    initDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    private void initDialog() {
        // Later taps only re-show the existing dialog; the first creates it and registers this
        // activity as the selection, close and position listener.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setSelectorAreaPositionListener(this);
            dialog.setIndicatorBackgroundColor(R.color.red);
            dialog.setTextSelectedColor(R.color.color_txt2);
            dialog.setTextUnSelectedColor(R.color.color_txt2);

            dialog.show();
        }
    }

    private void save(String cityId) {
        // Sends the picker's city code, the sex stored under "sextype" and the coordinates stored
        // under "x" and "y", plus the trimmed form fields.
        OkGo.<String>post("http://api1.pharmacy.example:807/member/?op=address_change").tag(this)
                .params("citys", cityCode)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("fullname", name.getText().toString().trim())
                .params("sex", SPUtils.getInstance().getInt("sextype"))
                .params("mobile", phone.getText().toString().trim())
                .params("address", add_address.getText().toString().trim())
                .params("address_area", door.getText().toString().trim())
                .params("x", SPUtils.getInstance().getString("x"))
                .params("y", SPUtils.getInstance().getString("y"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // Only code "200" closes the screen; any other code shows the server
                        // message and keeps the form open for another try.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                            finish();
                        } else {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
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
     * Asks the server to delete the address identified by the edited record's id; reached only
     * from the delete control, which is visible only in edit mode.
     */
    private void cancleAddress(){
        OkGo.<String>post("http://api1.pharmacy.example:807/member/?op=address_change").tag(this)
                .params("del_address","1")
                .params("address_id", getData.get_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // As with the other posts, only code "200" finishes the activity after
                        // showing the message.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                            finish();
                        } else {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void addressSubmit(String cityId) {
        // Same fields as save plus the existing address id so the server updates that record;
        // unlike save it sends no coordinates.
        OkGo.<String>post("http://api1.pharmacy.example:807/member/?op=address_change").tag(this)
                .params("address_id", getData.get_id())
                .params("citys", cityCode)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("fullname", name.getText().toString().trim())
                .params("sex", SPUtils.getInstance().getInt("sextype"))
                .params("mobile", phone.getText().toString().trim())
                .params("address", add_address.getText().toString().trim())
                .params("address_area", door.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                            finish();
                        } else {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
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
     * 提交前验证资料是否健全
     */
    private boolean verifycation() {
        boolean valid = false;
        // Fields are checked in order name, phone, region, door, and only the first empty one is
        // reported; unlike the button watcher this also requires the region text.
        if (ObjectUtils.isEmpty(name.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入您的姓名");
        } else if (ObjectUtils.isEmpty(phone.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入您的联系方式");
        } else if (ObjectUtils.isEmpty(add_address.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入您的收货地址");
        } else if (ObjectUtils.isEmpty(door.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入您的门牌号");
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onAddressSelected(Province province, CityBean city, County county) {
        // Missing levels become -1 and an empty name; for example a province "A" with no city and
        // no county yields codes A's id, -1, -1 and the text "A--".
        provinceCode = province == null ? -1 : province.id;
        cityCode = city == null ? -1 : city.id;
        countyCode = county != null ? county.id : -1;
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        countyName = county == null ? "" : county.name;
        LogUtils.a("省id" + provinceCode + "城市id" + cityCode + "县id" + countyCode);
        String fullAddress = String.format("%s-%s-%s", provinceName, cityName, countyName);
        add_address.setText(fullAddress);
        // Closes the picker after a complete selection; the null check covers a callback arriving
        // before the dialog was ever created.
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Picker positions are not used; selection is handled only through onAddressSelected.
     */
    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {

    }

    @Override
    public void dialogclose() {
        // Called when the picker is closed without a choice; region text and codes keep their
        // current values.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the locating screen; its "address" extra fills the door field,
        // not the region field, and an empty result leaves the door field unchanged.
        if (resultCode == RESULT_OK && requestCode == 2) {
            String address = data.getExtras().getString("address");
            if (ObjectUtils.isNotEmpty(address)) {
                door.setText(address);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity before the views are unbound, so late
        // callbacks cannot update a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    /**
     * Shared watcher that keeps the submit button's enabled state in step with the name, phone and
     * door fields.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any of the three fields being blank after trimming disables the button; edits to the
            // region text also trigger this check but do not affect the result.
            if (ObjectUtils.isNotEmpty(name.getText().toString().trim()) && ObjectUtils.isNotEmpty(phone.getText().toString().trim()) && ObjectUtils.isNotEmpty(door.getText().toString().trim())) {
                next.setEnabled(true);
            } else {
                next.setEnabled(false);
            }
        }
    }
}
