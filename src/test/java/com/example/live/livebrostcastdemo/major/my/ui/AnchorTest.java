package com.example.live.livebrostcastdemo.major.my.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.QiNiuTokenBean;
import com.example.live.livebrostcastdemo.net.ApiRetrofit;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Anchor authentication and the anchor's live-cover setting, both with a photo through the upload stand-in. */
public class AnchorTest extends AppTestBase {

    /** The image upload token, as MainActivity fetches and keeps it on start. */
    private void fetchUploadToken() {
        // blockingFirst waits for the first response on the test thread, so the token is already
        // set before any screen is opened.
        QiNiuTokenBean.DataBean token = ApiRetrofit.getInstance().getApiService().getQiNiuToken("img.png")
                .blockingFirst().getData();
        Constants.QiNiuImgToken = token.getToken();
        Constants.QiNiuImgTime = token.getCurrentTime();
        Constants.QiNiuImgClickName = token.getClientName();
    }

    /** Taps the photo row, chooses "album" in the sheet and picks a new image file, as the picker hands it back. */
    private String pickPhoto(Activity activity, int row, String name) throws IOException, InterruptedException {
        // The picker ignores a start within 800 ms (real time) of the one before.
        Thread.sleep(800);
        click(activity, row);
        // The listener is cleared first so that the following assertNotNull proves the album
        // button registered a new callback, rather than one left over from an earlier pick.
        PictureSelectionConfig.listener = null;
        activity.getWindow().getDecorView().findViewById(R.id.mBtn_album).performClick();
        assertNotNull(PictureSelectionConfig.listener);
        // The result is delivered only after the sheet has gone, which matches the order in which
        // the picker returns control to the screen.
        waitUntil("sheet closed", () -> activity.getWindow().getDecorView().findViewById(R.id.mBtn_album) == null);
        File photo = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Calling the listener directly stands in for the gallery: the screen receives one
        // LocalMedia whose path points at the file just written and then starts its upload.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        return name;
    }

    /** The storage serves the file back under the URL the screen sent. */
    private void assertStored(String url, String name) throws IOException {
        // The URL must sit under the client name from the token and end with the picked file's
        // name; the HTTP 200 then shows that the storage actually holds the file and that the URL
        // is not just a name the screen built.
        assertTrue(url, url.startsWith(Constants.QiNiuImgClickName + "/") && url.endsWith(name));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    private void waitForUpload(Activity activity) {
        // The message view exists only while the upload progress dialog is showing. Asserting it
        // first ensures the following wait is watching a real upload and does not pass straight
        // away.
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.mText_Message));
        waitUntil("upload", () -> activity.getWindow().getDecorView().findViewById(R.id.mText_Message) == null);
    }

    private AnchorAuthenticationActivity openAudit(String buttonText) {
        AnchorAuthenticationActivity activity = open(AnchorAuthenticationActivity.class);
        // Both conditions are needed: the button text reflects the audit state and the name
        // reflects the user info, and the two arrive from separate loads.
        waitUntil(buttonText, () -> text(activity, R.id.mBtnAuthen).equals(buttonText) && !text(activity, R.id.mTextName).isEmpty());
        return activity;
    }

    private JsonObject record() {
        // Returns null when user 10001 has no authentication record, and the refusals test relies
        // on that.
        return backend.getStore().find("anchorAuthRecords", "userId", 10001);
    }

    @Test
    public void applyForAnchorAndResubmitAfterARefusal() throws IOException, InterruptedException {
        loginAs("13800000001");
        // The flag is set on both the server user and the static field, so that neither the server
        // nor the screen refuses the submission for a missing real-name check.
        backend.getStore().userById(10001).addProperty("isAuthentication", true);
        Constants.IsAuthentication = true;
        fetchUploadToken();
        AnchorAuthenticationActivity activity = openAudit("提交审核");
        assertEquals("小橙子", text(activity, R.id.mTextName));
        String photo = pickPhoto(activity, R.id.mRelatChoosePict, "avatar.png");
        waitForUpload(activity);
        click(activity, R.id.mBtnAuthen);
        waitUntil("submitted", activity::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        assertEquals("NOT_REVIEWED", record().get("auditStatus").getAsString());
        String avatarUrl = record().get("avatarUrl").getAsString();
        assertStored(avatarUrl, photo);

        // Reopening after a submission shows the pending state, and the screen locks both the
        // submit button and the photo row while the review is running.
        AnchorAuthenticationActivity waiting = openAudit("审核中");
        assertFalse(waiting.findViewById(R.id.mBtnAuthen).isEnabled());
        assertFalse(waiting.findViewById(R.id.mRelatChoosePict).isEnabled());

        record().addProperty("auditStatus", "REJECTED");
        AnchorAuthenticationActivity refused = openAudit("审核驳回");
        click(refused, R.id.mRelatChangedsc);
        Intent edit = nextStarted(refused);
        ChangePersonalActivity change = open(ChangePersonalActivity.class, edit);
        type(change, R.id.et_userdesc, "每晚八点带好物");
        click(change, R.id.tv_right_toolbar);
        // Robolectric does not route results between activities that were created separately, so
        // the editor's result code and intent are handed back to the refused screen by hand.
        shadowOf(refused).receiveResult(edit, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("每晚八点带好物", text(refused, R.id.mTextDsc));
        click(refused, R.id.mBtnAuthen);
        waitUntil("resubmitted", refused::isFinishing);
        assertEquals("NOT_REVIEWED", record().get("auditStatus").getAsString());
        assertEquals("每晚八点带好物", record().get("signature").getAsString());
        // The resubmission picks no new photo, so the record keeps the avatar URL from the first
        // submission.
        assertEquals(avatarUrl, record().get("avatarUrl").getAsString());
    }

    @Test
    public void anchorApplicationRefusals() throws IOException, InterruptedException {
        loginAs("13800000001");
        // With an empty token the upload is refused as soon as the photo is picked, so the toast
        // can be checked without waiting.
        Constants.QiNiuImgToken = "";
        AnchorAuthenticationActivity activity = openAudit("提交审核");
        pickPhoto(activity, R.id.mRelatChoosePict, "avatar.png");
        assertEquals("token为空", toast());
        click(activity, R.id.mBtnAuthen);
        waitUntil("real name first", () -> "请先完成实名认证".equals(toast()));
        // Only the server user changes between the two clicks, yet the refusal moves on from the
        // real-name check to the missing photo.
        backend.getStore().userById(10001).addProperty("isAuthentication", true);
        click(activity, R.id.mBtnAuthen);
        waitUntil("photo needed", () -> "请上传头像".equals(toast()));
        assertFalse(activity.isFinishing());
        // None of the three refusals wrote an authentication record.
        assertEquals(null, record());
    }

    @Test
    public void anchorLiveCover() throws IOException, InterruptedException {
        loginAs("13800000002");
        Constants.isAnchor = true;
        fetchUploadToken();
        BroadCastSettingActivity activity = open(BroadCastSettingActivity.class);
        settle();
        click(activity, R.id.title_iv_right_msg);
        // Saving before any cover is picked is refused at once on the screen.
        assertEquals("图片不能为空", toast());
        String photo = pickPhoto(activity, R.id.mIVSetCover, "cover.png");
        waitForUpload(activity);
        click(activity, R.id.title_iv_right_msg);
        waitUntil("saved", activity::isFinishing);
        assertEquals("设置成功", toast());
        String coverUrl = backend.getStore().find("livingSettings", "userId", 10002).get("coverUrl").getAsString();
        assertStored(coverUrl, photo);
    }
}
