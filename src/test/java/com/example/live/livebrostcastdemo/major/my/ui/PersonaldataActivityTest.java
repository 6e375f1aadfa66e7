package com.example.live.livebrostcastdemo.major.my.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.NumberPicker;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.my.MyAreaTestBase;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonaldataActivityTest extends MyAreaTestBase {

    /** My profile page, then its edit icon. */
    private PersonaldataActivity openEditor() {
        Intent intent = new Intent(context, PersonalinformationActivity.class);
        intent.putExtra("mUserid", Constants.UserId);
        PersonalinformationActivity page = open(PersonalinformationActivity.class, intent);
        waitUntil("the profile", () -> !text(page, R.id.mTextName_personal).isEmpty());
        click(page, R.id.mToolbar_img_right);
        return open(PersonaldataActivity.class, nextStarted(page));
    }

    /** Opens the one-field editor the row starts, types the text and saves it back. */
    private void edit(PersonaldataActivity editor, int row, int field, String value) {
        click(editor, row);
        Intent started = nextStarted(editor);
        ChangePersonalActivity change = open(ChangePersonalActivity.class, started);
        type(change, field, value);
        click(change, R.id.tv_right_toolbar);
        shadowOf(editor).receiveResult(started, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
    }

    /** Drags the wheel until it shows the value, then confirms the picker. */
    private static void spin(Dialog dialog, int wheel, String value) {
        NumberPicker picker = dialog.findViewById(wheel);
        for (int i = 0; i < 500 && !value.equals(shown(picker)); i++) {
            picker.scrollBy(0, 12);
        }
        dialog.findViewById(R.id.tv_select).performClick();
    }

    private static String shown(NumberPicker picker) {
        String[] names = picker.getDisplayedValues();
        return names == null ? String.valueOf(picker.getValue()) : names[picker.getValue() - picker.getMinValue()];
    }

    @Test
    public void editMyProfile() throws Exception {
        JsonObject me = loginAs("13800000001");
        open(MainActivity.class);  // the launcher fetches the upload tokens
        waitUntil("the upload token", () -> !Constants.QiNiuImgToken.isEmpty());
        PersonaldataActivity editor = openEditor();
        assertEquals("小橙子", text(editor, R.id.mTextName));

        settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        click(editor, R.id.mRelatChoosePict);
        settle();
        clickText(editor, "从相册选择");
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        settle();

        edit(editor, R.id.mRelatChangeName, R.id.et_username, " 橙子酱 ");
        edit(editor, R.id.mRelatChangedsc, R.id.et_userdesc, "周末逛直播");
        click(editor, R.id.mRelatSex);
        clickText(editor, "男");

        click(editor, R.id.mRelatdata);
        spin(ShadowDialog.getLatestDialog(), R.id.np_year, "1998");
        click(editor, R.id.mRelatConstellation);
        spin(ShadowDialog.getLatestDialog(), R.id.np_constellation, "双子座");
        String birthday = text(editor, R.id.mTextData);

        click(editor, R.id.tv_right_toolbar);
        waitUntil("the save", () -> "修改成功".equals(toast()));
        assertTrue(editor.isFinishing());
        assertEquals("橙子酱", me.get("nickName").getAsString());
        assertEquals("周末逛直播", me.get("signature").getAsString());
        assertEquals("男", me.get("gender").getAsString());
        assertEquals(birthday, me.get("birthday").getAsString());
        assertTrue(birthday.startsWith("1998-"));
        assertEquals("双子座", me.get("constellation").getAsString());
        assertTrue(me.get("avatarUrl").getAsString().startsWith(Constants.QiNiuImgClickName + "/"));
    }

    @Test
    public void anEmptyNicknameIsRefusedByTheServer() {
        JsonObject me = loginAs("13800000001");
        PersonaldataActivity editor = openEditor();
        click(editor, R.id.mRelatChangeName);
        Intent started = nextStarted(editor);
        ChangePersonalActivity change = open(ChangePersonalActivity.class, started);
        click(change, R.id.mImgClear);
        click(change, R.id.tv_right_toolbar);
        shadowOf(editor).receiveResult(started, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("", text(editor, R.id.mTextName));
        click(editor, R.id.tv_right_toolbar);
        waitUntil("the refusal", () -> shows(editor, "昵称不能为空"));
        assertEquals("小橙子", me.get("nickName").getAsString());
        assertTrue(!editor.isFinishing());
    }
}
