/*
 * UI tests for the buyer's delivery addresses: listing, adding through the region picker, editing,
 * choosing the default and deleting. Each step is checked both on the screens and in the backend's
 * addresses store, which starts with two addresses for this buyer. Id 1 is the default, and id 2
 * shows as row 1 of the list.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import android.app.Dialog;
import android.content.Intent;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopOrderTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AddressTest extends ShopOrderTestBase {

    @Test
    public void addAnAddressWithTheRegionPicker() {
        loginAs("13800000001");
        AddressListActivity list = open(AddressListActivity.class);
        // The list must hold its two stored addresses before the add button is used.
        waitUntil("the addresses", () -> rows(list, R.id.rc_list) == 2);
        click(list, R.id.btn_add_address);
        Intent add = nextStarted(list);
        // The add screen receives the current number of addresses, 2 here.
        assertEquals(2, add.getIntExtra("size", -1));
        AddressAddActivity form = open(AddressAddActivity.class, add);
        type(form, R.id.ed_name, "王小二");
        type(form, R.id.ed_phone, "13900000002");
        type(form, R.id.ed_in_detail, "江南大道1号");
        click(form, R.id.tv_right_toolbar);
        // The region is still empty, so saving is refused at once with a toast and sends no
        // request.
        assertEquals("请完善信息", toast());

        // The picker opens only once its region tree has loaded, so the lambda clicks the row
        // again on each check until a dialog appears.
        waitUntil("the region tree", () -> {
            click(form, R.id.rl_address);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(shown(picker.getWindow().getDecorView(), "确定"));
        // Confirming the picker's initial selection fills in 浙江省杭州市西湖区, stored below with
        // provinceCode 330000.
        assertEquals("浙江省杭州市西湖区", text(form, R.id.tv_address));
        form.findViewById(R.id.checkbox).performClick();
        click(form, R.id.tv_right_toolbar);
        waitUntil("the saved address", form::isFinishing);
        JsonObject saved = backend.getStore().find("addresses", "mobile", "13900000002");
        assertEquals("330000", saved.get("provinceCode").getAsString());
        assertEquals("西湖区", saved.get("district").getAsString());
        assertTrue(saved.get("defaultStatus").getAsBoolean());
        // Saving the new address as default clears the flag on address 1, so only one address
        // stays default.
        assertFalse(stored("addresses", 1).get("defaultStatus").getAsBoolean());
    }

    @Test
    public void editSetDefaultAndDeleteAddresses() {
        loginAs("13800000001");
        AddressListActivity list = open(AddressListActivity.class);
        waitUntil("the addresses", () -> rows(list, R.id.rc_list) == 2);
        // The icon on row 1 opens address 2 for editing, a Beijing address.
        tap(row(list, R.id.rc_list, 1).findViewById(R.id.iv_address));
        AddressAddActivity form = open(AddressAddActivity.class, nextStarted(list));
        assertEquals("北京市北京市朝阳区", text(form, R.id.tv_address));
        type(form, R.id.ed_in_detail, "建国路99号");
        type(form, R.id.ed_phone, "1390000");
        click(form, R.id.tv_right_toolbar);
        // A seven-digit number fails the phone check, and the form stays open.
        waitUntil("the refusal", () -> "手机号格式不正确".equals(toast()));
        type(form, R.id.ed_phone, "13900000003");
        click(form, R.id.tv_right_toolbar);
        waitUntil("the edit", form::isFinishing);
        assertEquals("建国路99号", stored("addresses", 2).get("detailedAddress").getAsString());

        tap(row(list, R.id.rc_list, 1).findViewById(R.id.checkbox));
        // Row 0's default badge is hidden once address 2 has become the default.
        waitUntil("the list with the new default", () -> !row(list, R.id.rc_list, 0).findViewById(R.id.tv_moren).isShown());
        assertTrue(stored("addresses", 2).get("defaultStatus").getAsBoolean());
        assertFalse(stored("addresses", 1).get("defaultStatus").getAsBoolean());

        tap(row(list, R.id.rc_list, 1).findViewById(R.id.btnDelete));
        waitUntil("the delete", () -> rows(list, R.id.rc_list) == 1);
        assertNull(stored("addresses", 2));
        // Deleting the default leaves one address, and the client then makes it the default, which
        // the 修改成功 toast reports.
        waitUntil("the last address made default", () -> "修改成功".equals(toast()));
        assertTrue(stored("addresses", 1).get("defaultStatus").getAsBoolean());
        tap(row(list, R.id.rc_list, 0).findViewById(R.id.btnDelete));
        // The last address cannot be deleted. The toast is read without waiting, so the refusal
        // happens on the tap itself.
        assertEquals("无法删除", toast());
    }
}
