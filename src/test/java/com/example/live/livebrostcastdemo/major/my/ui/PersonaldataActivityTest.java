/*
 * Drives the profile editor the way a user reaches it, from the profile page's edit icon, and
 * checks that one save sends every changed field to the server user record. Text fields go through
 * a separate one-field editor whose result is handed back by hand. Dates, the constellation and
 * the region are chosen by scrolling NumberPicker wheels found inside each dialog. The avatar
 * travels through the real picker callback and an upload, and the save is made only after the
 * upload has finished. The assertions read the user object that loginAs returned, so they see the
 * values as the server stored them.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonaldataActivityTest extends MyAreaTestBase {

    /** My profile page, then its edit icon. */
    private PersonaldataActivity openEditor() {
        // The profile page reads whose profile to show from this extra, and it is given the
        // logged-in user's own id so that the edit icon is offered.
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
        // Robolectric does not deliver results between activities that were created separately, so
        // the editor's result code and intent are passed back to the profile editor by hand.
        shadowOf(editor).receiveResult(started, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
    }

    /** Drags the wheel, up or down, until it shows the value. */
    private static void spin(NumberPicker picker, String value) {
        String[] names = picker.getDisplayedValues();
        // With displayed values, the target is the minimum plus the value's index; with min 1 and
        // the value at index 2, the target is 3. Wheels without displayed values hold numbers, so
        // the text is parsed directly.
        int target = names == null ? Integer.parseInt(value) : picker.getMinValue() + Arrays.asList(names).indexOf(value);
        // The loop stops after 500 steps, so a value that is absent or cannot be reached ends the
        // loop instead of hanging. The result is then caught by the assertions.
        for (int i = 0; i < 500 && picker.getValue() != target; i++) {
            picker.scrollBy(0, picker.getValue() > target ? 12 : -12);
        }
    }

    /** The wheels of a picker dialog, in order. */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        // The search is depth first in child order, so the region dialog's wheels come back as
        // province, city and district.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void editMyProfile() throws Exception {
        // The returned object is the server's user record itself, so later reads show what each
        // save wrote.
        JsonObject me = loginAs("13800000001");
        open(MainActivity.class);  // the launcher fetches the upload tokens
        waitUntil("the upload token", () -> !Constants.QiNiuImgToken.isEmpty());
        PersonaldataActivity editor = openEditor();
        assertEquals("小橙子", text(editor, R.id.mTextName));

        click(editor, R.id.mRelatChoosePict);
        clickText(editor, "从相册选择");
        waitUntil("the sheet closed", () -> !shows(editor, "从相册选择"));
        // An 8×8 bitmap compressed to PNG gives the upload a real image file.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Saving sends the avatar only once its upload has finished.
        waitUntil("the avatar upload", () -> !((String) ReflectionHelpers.getField(editor, "avatarUrl")).isEmpty());

        // The leading and trailing spaces are typed on purpose; the stored nickname has them
        // removed.
        edit(editor, R.id.mRelatChangeName, R.id.et_username, " 橙子酱 ");
        edit(editor, R.id.mRelatChangedsc, R.id.et_userdesc, "周末逛直播");
        click(editor, R.id.mRelatSex);
        clickText(editor, "男");

        click(editor, R.id.mRelatdata);
        Dialog date = ShadowDialog.getLatestDialog();
        spin(date.findViewById(R.id.np_year), "1998");
        date.findViewById(R.id.tv_select).performClick();
        click(editor, R.id.mRelatConstellation);
        Dialog constellation = ShadowDialog.getLatestDialog();
        spin(constellation.findViewById(R.id.np_constellation), "双子座");
        constellation.findViewById(R.id.tv_select).performClick();
        // The birthday is read after both pickers have closed, and only its year is checked, since
        // only the year wheel was moved.
        String birthday = text(editor, R.id.mTextData);

        click(editor, R.id.mRelate_address);
        Dialog region = ShadowDialog.getLatestDialog();
        List<NumberPicker> levels = wheels(region.getWindow().getDecorView(), new ArrayList<>());
        // The first wheel is left where it is, and the expected city text starts with the province
        // shown there.
        spin(levels.get(1), "宁波市");
        spin(levels.get(2), "鄞州区");
        clickText(region.getWindow().getDecorView(), "确定");
        assertEquals("浙江省宁波市鄞州区", text(editor, R.id.mTextCity));

        click(editor, R.id.tv_right_toolbar);
        waitUntil("the save", () -> "修改成功".equals(toast()));
        assertTrue(editor.isFinishing());
        assertEquals("橙子酱", me.get("nickName").getAsString());
        assertEquals("周末逛直播", me.get("signature").getAsString());
        assertEquals("男", me.get("gender").getAsString());
        assertEquals(birthday, me.get("birthday").getAsString());
        assertTrue(birthday.startsWith("1998-"));
        assertEquals("双子座", me.get("constellation").getAsString());
        assertEquals("浙江省宁波市鄞州区", me.get("city").getAsString());
        String avatar = me.get("avatarUrl").getAsString();
        assertTrue(avatar.startsWith(Constants.QiNiuImgClickName + "/"));

        PersonaldataActivity again = openEditor();
        edit(again, R.id.mRelatChangedsc, R.id.et_userdesc, "只改签名");
        click(again, R.id.tv_right_toolbar);
        waitUntil("the second save", again::isFinishing);
        assertEquals("只改签名", me.get("signature").getAsString());
        // The second save changes only the signature and must not clear the avatar that was
        // uploaded earlier.
        assertEquals("a later save keeps the avatar", avatar, me.get("avatarUrl").getAsString());
    }

    @Test
    public void anEmptyNicknameIsRefusedByTheServer() {
        JsonObject me = loginAs("13800000001");
        PersonaldataActivity editor = openEditor();
        click(editor, R.id.mRelatChangeName);
        Intent started = nextStarted(editor);
        ChangePersonalActivity change = open(ChangePersonalActivity.class, started);
        // The clear button empties the name field, so an empty nickname is passed back to the
        // editor.
        click(change, R.id.mImgClear);
        click(change, R.id.tv_right_toolbar);
        shadowOf(editor).receiveResult(started, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("", text(editor, R.id.mTextName));
        click(editor, R.id.tv_right_toolbar);
        // The empty nickname gets as far as the server, which refuses it; the stored nickname
        // stays as it was and the editor stays open.
        waitUntil("the refusal", () -> shows(editor, "昵称不能为空"));
        assertEquals("小橙子", me.get("nickName").getAsString());
        assertTrue(!editor.isFinishing());
    }
}
