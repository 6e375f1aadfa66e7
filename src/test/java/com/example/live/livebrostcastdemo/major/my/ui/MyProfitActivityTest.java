/*
 * Covers the earnings screen and the bank-card binding flow against the test backend. The earnings
 * screen shows the commission, a masked account name and the last four card digits, and it offers
 * the bind link only when the user has no card. Binding picks a bank from a dialog that is filled
 * asynchronously; openBindCard keeps tapping the chooser until that dialog appears, and the tests
 * then either pick from it or close it and type the bank name. The server refuses a bad card
 * number or an unsupported bank, and nothing is stored in those cases.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyProfitActivityTest extends AppTestBase {

    private MyProfitActivity openProfit() {
        MyProfitActivity activity = open(MyProfitActivity.class);
        // The field shows "0" until the data loads. A user with no earnings gets "0.00", which
        // still ends the wait.
        waitUntil("earnings", () -> !text(activity, R.id.mTVMoney).equals("0"));
        return activity;
    }

    private BindBankCardActivity openBindCard() {
        BindBankCardActivity activity = open(BindBankCardActivity.class);
        // Tapping the chooser does nothing while the bank list is still loading, so each poll taps
        // again until an AlertDialog is showing.
        waitUntil("bank list", () -> {
            activity.findViewById(R.id.mTVBankDialog).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing();
        });
        settle();
        return activity;
    }

    private void fill(BindBankCardActivity activity, String card, String name, String phone) {
        type(activity, R.id.mETBankCard, card);
        type(activity, R.id.mETNickName, name);
        type(activity, R.id.mETPhone, phone);
    }

    @Test
    public void earningsShowTheCommissionAndTheBoundCard() {
        loginAs("13800000002");
        MyProfitActivity activity = openProfit();
        assertEquals("1280.50", text(activity, R.id.mTVMoney));
        assertEquals("账户姓名: *杰", text(activity, R.id.mTVName));
        // Only the last four digits of the card are shown; for the card bound below,
        // 6214830012345678 appears as 5678.
        assertEquals("银行卡号：**** **** **** 3445", text(activity, R.id.mTVNumber));
        assertEquals(View.GONE, activity.findViewById(R.id.mTVbining).getVisibility());
    }

    @Test
    public void bindABankCardChosenFromTheList() {
        loginAs("13800000001");
        MyProfitActivity profit = openProfit();
        assertEquals("0.00", text(profit, R.id.mTVMoney));
        click(profit, R.id.mTVbining);
        assertEquals(BindBankCardActivity.class.getName(), nextStarted(profit).getComponent().getClassName());

        BindBankCardActivity activity = openBindCard();
        AlertDialog banks = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 4 of the bank list is the bank asserted next, and choosing it fills the bank-name
        // field.
        banks.getListView().performItemClick(null, 4, 4);
        assertEquals("招商银行", text(activity, R.id.mETBankName));
        fill(activity, "6214830012345678", "张三", "13800000001");
        click(activity, R.id.mLoginButton);
        waitUntil("bound", activity::isFinishing);
        assertEquals("绑定成功", toast());
        JsonObject account = backend.getStore().find("bankAccounts", "userId", 10001);
        assertEquals("招商银行", account.get("bankName").getAsString());
        assertEquals("6214830012345678", account.get("cardNo").getAsString());

        MyProfitActivity again = openProfit();
        assertEquals("银行卡号：**** **** **** 5678", text(again, R.id.mTVNumber));
        assertEquals(View.GONE, again.findViewById(R.id.mTVbining).getVisibility());
    }

    @Test
    public void bankCardRefusals() {
        loginAs("13800000001");
        BindBankCardActivity activity = openBindCard();
        // The dialog is closed so that the bank name can be typed straight into its field.
        ShadowDialog.getLatestDialog().dismiss();
        fill(activity, "6214830012345678", "", "13800000001");
        type(activity, R.id.mETBankName, "招商银行");
        click(activity, R.id.mLoginButton);
        // The empty name is refused on the screen without a request being made, so no wait is
        // needed.
        assertEquals("参数不能为空", toast());

        fill(activity, "6214", "张三", "13800000001");
        click(activity, R.id.mLoginButton);
        waitUntil("card refused", () -> "银行卡号格式不正确".equals(toast()));
        fill(activity, "6214830012345678", "张三", "13800000001");
        // Typing a bank name that is not in the list reaches the server, which refuses it.
        type(activity, R.id.mETBankName, "火星银行");
        click(activity, R.id.mLoginButton);
        waitUntil("bank refused", () -> "暂不支持该银行".equals(toast()));
        assertNull(backend.getStore().find("bankAccounts", "userId", 10001));
        assertTrue(!activity.isFinishing());
    }
}
