/*
 * Robolectric tests for the delivery-address screens, run against the live backend that Ui.backend
 * calls, with SPUtils member_id set to "3" before each test. Addresses are created either through
 * the AddAddress form, including its three-step region picker dialog, or directly with the
 * backend's address_change op in newAddress. Each outcome is then checked both on screen and in
 * the backend record that address() looks up by full name. The helpers pick and tap click list
 * items by their shown text. editing() follows the list-to-edit path: seed an address, open
 * TakeAddress, click its row, then build AddAddress from the intent that click started.
 */
package com.example.lenovo.medicinechildproject;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.AddAddress;
import com.example.lenovo.medicinechildproject.activity.OftenUser_Ad;
import com.example.lenovo.medicinechildproject.activity.Query_Address;
import com.example.lenovo.medicinechildproject.activity.TakeAddress;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: member 3's delivery addresses (TakeAddress, AddAddress, Query_Address, OftenUser_Ad). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Prefix shared with SubmitOrderTest, so both classes reach the same backend; each call
     * appends an op name and its parameters straight after it.
     */
    static final String MEMBER = SubmitOrderTest.MEMBER;

    /**
     * Runs before each test. The activities and the other tests' helpers read member_id from
     * SPUtils, so it is set before any screen is built; "3" matches the member_id=3 that
     * newAddress and address() send.
     */
    @Before
    public void member3() {
        SPUtils.getInstance().put("member_id", "3");
    }

    @Test
    public void newAddressWithTheRegionPickerIsListed() throws Exception {
        // Kept as a controller rather than a bare activity so the list can be paused and resumed
        // at the end of the test.
        ActivityController<TakeAddress> list = Robolectric.buildActivity(TakeAddress.class).setup();
        Ui.settle();
        Ui.click(Ui.text(list.get(), "新增地址"));
        // The form is built from the intent the list actually started, so it receives whatever
        // extras TakeAddress put there.
        AddAddress add = Robolectric.buildActivity(AddAddress.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // The add-mode title; edit mode shows a different title, which is checked at 106.
        Ui.text(add, "新增地址");
        ((EditText) add.findViewById(R.id.addaddress_name)).setText("孙八");
        // Chooses the second radio button; the record stores it as sex 2, asserted below.
        Ui.click(add.findViewById(R.id.radio_giril));
        ((EditText) add.findViewById(R.id.addaddress_phone)).setText("13700137008");
        // Tapping the region field opens the picker dialog. Each pick below descends one level
        // (province, city, district), and the first two levels both show the same name.
        Ui.click(add.findViewById(R.id.addaddress_dizhi));
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, "北京市");
        pick(picker, "北京市");
        pick(picker, "朝阳区");
        // The three picked names are joined with dashes in the region field.
        Ui.text(add, "北京市-北京市-朝阳区");
        ((EditText) add.findViewById(R.id.addaddress_door)).setText("望京SOHO 3号楼");
        // A saved address shows the success toast and closes the form.
        Ui.click(add.findViewById(R.id.addaddress_next));
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Pause then resume, as when returning from the form, so the list shows the new row.
        list.pause().resume();
        Ui.settle();
        Ui.text(list.get(), "孙八");
        JsonObject saved = address("孙八");
        assertEquals(2, saved.get("sex").getAsInt());
        // The region code comes from the picker's choice. It differs from the 110108 that
        // newAddress seeds, which shows the value was not left over from a seeded address.
        assertEquals(110100, saved.get("citys").getAsInt());
        assertEquals("望京SOHO 3号楼", saved.get("address_area").getAsString());
    }

    /**
     * Checks two things: the gender choice from an earlier form is not carried into a new one, and
     * a save without a region is refused.
     */
    @Test
    public void aNewAddressNeedsARegionAndKeepsTheGenderShown() throws Exception {
        // This form picks the second gender and is then finished, so only a fresh form's default
        // is checked next.
        AddAddress earlier = Robolectric.buildActivity(AddAddress.class).setup().get();
        Ui.click(earlier.findViewById(R.id.radio_giril));
        earlier.finish();
        AddAddress add = Robolectric.buildActivity(AddAddress.class).setup().get();
        // A fresh form starts on the first radio button again.
        assertTrue(((RadioButton) add.findViewById(R.id.radio_boy)).isChecked());
        ((EditText) add.findViewById(R.id.addaddress_name)).setText("钱二");
        ((EditText) add.findViewById(R.id.addaddress_phone)).setText("13700137002");
        ((EditText) add.findViewById(R.id.addaddress_door)).setText("2号楼");
        // Name, phone and door are filled but the region is not, so the save must be refused.
        Ui.click(add.findViewById(R.id.addaddress_next));
        assertEquals("请输入您的收货地址", ShadowToast.getTextOfLatestToast());
        // The refused save stored nothing in the backend.
        assertNull(address("钱二"));
        Ui.click(add.findViewById(R.id.addaddress_dizhi));
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, "北京市");
        pick(picker, "北京市");
        pick(picker, "朝阳区");
        // The same filled form now saves, because a region has been picked.
        Ui.click(add.findViewById(R.id.addaddress_next));
        JsonObject saved = address("钱二");
        // The default first button is stored as sex 1.
        assertEquals(1, saved.get("sex").getAsInt());
        // The address is deleted again so that member 3's list holds only what the other tests
        // expect.
        Ui.backend(MEMBER + "address_change&del_address=1&address_id=" + saved.get("_id"));   // member 3's list as the others expect it
    }

    @Test
    public void editingChecksTheFieldsThenSaves() throws Exception {
        // editing() seeds the address with citys 110108 and door 1号楼, then opens it from its row
        // in the list.
        AddAddress edit = editing("周九");
        Ui.text(edit, "修改地址");
        EditText name = edit.findViewById(R.id.addaddress_name);
        EditText door = edit.findViewById(R.id.addaddress_door);
        // An empty name is rejected with the name toast. The name is restored before the door is
        // cleared, so each check is hit on its own.
        name.setText("");
        Ui.click(edit.findViewById(R.id.addaddress_next));
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        name.setText("周九");
        door.setText("");
        Ui.click(edit.findViewById(R.id.addaddress_next));
        assertEquals("请输入您的门牌号", ShadowToast.getTextOfLatestToast());
        door.setText("5号楼");
        Ui.click(edit.findViewById(R.id.addaddress_next));
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = address("周九");
        assertEquals("5号楼", saved.get("address_area").getAsString());
        // Only the door was changed, so the seeded region code survives the save.
        assertEquals(110108, saved.get("citys").getAsInt());      // the region was not picked again
    }

    @Test
    public void deletingRemovesTheAddress() throws Exception {
        // The delete button on the edit screen removes the record from the backend, with no
        // confirmation step in between.
        AddAddress edit = editing("吴十");
        Ui.click(edit.findViewById(R.id.delete_address));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(address("吴十"));
    }

    @Test
    public void locateFillsTheDoorFromTheLocationStandIn() {
        // The permission is granted first so the location button goes straight on to start the
        // query screen for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        AddAddress add = Robolectric.buildActivity(AddAddress.class).setup().get();
        Ui.click(add.findViewById(R.id.address_image));
        ShadowActivity shadow = shadowOf(add);
        // The request intent is kept so the query screen can be built from it and its result
        // handed back to the form.
        Intent ask = shadow.getNextStartedActivityForResult().intent;
        Query_Address query = Robolectric.buildActivity(Query_Address.class, ask).setup().get();
        Ui.settle();
        // Choosing a row in the query list makes that row's text the form's door field.
        tap(query.findViewById(R.id.query_address_list), "文三路90号");
        // Delivers the query screen's result to the form that asked for it, as onActivityResult
        // would.
        SubmitOrderTest.answer(shadow, ask, query);
        assertEquals("文三路90号", ((EditText) add.findViewById(R.id.addaddress_door)).getText().toString());
        // Locating also stores this coordinate string under "x" in SPUtils.
        assertEquals("120.136", SPUtils.getInstance().getString("x"));
    }

    @Test
    public void oftenUsedShowsTheLocatedPlaceAndOpensAnAddress() throws Exception {
        // Seeds the address that the often-used list must show as a row.
        newAddress("郑一");
        OftenUser_Ad often = Robolectric.buildActivity(OftenUser_Ad.class).setup().get();
        Ui.settle();
        // The located place is shown as one full string, from country down to street number.
        Ui.text(often, "中国浙江省杭州市西湖区文三路90号");
        Ui.click(CartJobsTest.row(often, "郑一"));
        Intent edit = shadowOf(often).getNextStartedActivity();
        // Clicking an address row opens AddAddress with addfrom "selectadd".
        assertEquals(AddAddress.class.getName(), edit.getComponent().getClassName());
        assertEquals("selectadd", edit.getStringExtra("addfrom"));
    }

    /** Taps the named area in the picker's list. */
    static void pick(Dialog picker, String area) {
        // The dialog's list is replaced at each level, so the same list view is searched every
        // time.
        tap(picker.findViewById(R.id.address_selector_list), area);
    }

    /** Taps the list's item that shows the text. */
    static void tap(ListView list, String text) {
        // getView with a null convertView builds a fresh view for every adapter position. Items
        // outside the visible area are therefore matched too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            // Ui.texts ends each text with "\n", so wrapping both sides in "\n" matches a whole
            // line only. For example, "北京市" does not match a line that merely contains it.
            if (("\n" + Ui.texts(item)).contains("\n" + text + "\n")) {
                // Passes the position as the item id as well. The first matching position wins,
                // and its click is settled before returning.
                list.performItemClick(item, i, i);
                Ui.settle();
                return;
            }
        }
        // Nothing in the adapter shows the text.
        throw new AssertionError(text + " is not in the list");
    }

    static void newAddress(String name) throws Exception {
        // Seeds a member 3 address straight into the backend, bypassing the form. It always uses
        // sex 1, citys 110108, the same phone and door 1号楼; the name tells rows apart.
        Ui.backend(MEMBER + "address_change&member_id=3&citys=110108&fullname=" + name
                + "&sex=1&mobile=13700137000&address=北京市-北京市-海淀区&address_area=1号楼");
    }

    /** A new address of member 3, opened from its row in TakeAddress. */
    static AddAddress editing(String name) throws Exception {
        // Created before the list is built, so the list's first load already contains it.
        newAddress(name);
        TakeAddress list = Robolectric.buildActivity(TakeAddress.class).setup().get();
        Ui.settle();
        Ui.click(CartJobsTest.row(list, name));
        // Built from the intent the row click started, so the form opens in edit mode with that
        // address's data.
        AddAddress edit = Robolectric.buildActivity(AddAddress.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Ui.settle();
        return edit;
    }

    /** Member 3's address of that name in the backend, or null. */
    static JsonObject address(String name) throws Exception {
        // Fetches member 3's whole address list. The first record whose fullname equals the name
        // is returned, so tests give each address its own name.
        String all = Ui.backend(MEMBER + "Manage_receiving_address&member_id=3");
        for (JsonElement a : new JsonParser().parse(all).getAsJsonObject().getAsJsonArray("data")) {
            if (name.equals(a.getAsJsonObject().get("fullname").getAsString())) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void oftenUsedDropsTheLastAddressDeletedAndLocatesAgain() throws Exception {
        // A brand-new member, whose only address is the one seeded next, so deleting it empties
        // the often-used list.
        String id = MineJobsTest.newMember(null).get("_id").getAsString();
        SPUtils.getInstance().put("member_id", id);
        // Seeds directly with the new member's id, not with the member 3 used by newAddress.
        Ui.backend(MEMBER + "address_change&member_id=" + id + "&citys=110108&fullname=王三&sex=1&mobile=13700137003&address=北京市-北京市-海淀区&address_area=3号楼");
        ActivityController<OftenUser_Ad> often = Robolectric.buildActivity(OftenUser_Ad.class).setup();
        Ui.settle();
        Ui.click(CartJobsTest.row(often.get(), "王三"));
        AddAddress edit = Robolectric.buildActivity(AddAddress.class, shadowOf(often.get()).getNextStartedActivity()).setup().get();
        Ui.click(edit.findViewById(R.id.delete_address));
        // Pause and resume so the often-used screen reloads after the deletion.
        often.pause().resume();
        Ui.settle();
        assertFalse(Ui.texts(often.get()).contains("王三"));
        // The relocated text checked below takes its street from this property. finally clears it
        // so later tests again see the default street 文三路, as in the test at 147.
        System.setProperty("location.street", "学院路");
        try {
            Ui.click(often.get().findViewById(R.id.city_select_reset_location));
        } finally {
            System.clearProperty("location.street");
        }
        // After the reset-location tap, the screen shows the place with the property's street.
        Ui.text(often.get(), "中国浙江省杭州市西湖区学院路90号");
    }
}
