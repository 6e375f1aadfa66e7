/*
 * Tests writing a post: a text post with two photos and a nearby place, the refusal of an empty
 * post, the nine-photo limit, and a video post. Location comes from Robolectric's LocationManager
 * shadow and from HereGeocoder, which is installed for the whole class. Picked media are real
 * files in the cache directory, and the upload tokens are fetched by opening the main screen
 * before any publish. After publishing, the tests read the newest entry in the backend's "posts"
 * list.
 */
package com.example.live.livebrostcastdemo.major.community.ui.send;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.community.ui.CommunityTestBase;
import com.example.live.livebrostcastdemo.major.community.ui.nearby.NearbyLocationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Installing the shadow on the class means every Geocoder reverse lookup in these tests gets the
 * same fixed address.
 */
@Config(shadows = PostMessageTest.HereGeocoder.class)
public class PostMessageTest extends CommunityTestBase {

    /** A geocoder that places every location in one street of Hangzhou. */
    @Implements(Geocoder.class)
    public static class HereGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only locality and thoroughfare are set; the street 延安路 is what the posting screen
            // hands the place picker.
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            address.setThoroughfare("延安路");
            return Collections.singletonList(address);
        }
    }

    /** What the picker hands CommunityFragment: local files of the given type. */
    private ArrayList<LocalMedia> picked(String mimeType, String... names) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            // The file really exists with small contents, so code reading the path finds it.
            File file = new File(context.getCacheDir(), name);
            Files.write(file.toPath(), ("bytes of " + name).getBytes());
            LocalMedia one = new LocalMedia();
            one.setPath(file.getPath());
            one.setMimeType(mimeType);
            media.add(one);
        }
        return media;
    }

    /**
     * The tests use type 1 for photos and type 2 for video; the media list travels under "img".
     */
    private PostMessageActivity openPost(int type, ArrayList<LocalMedia> media) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelableArrayList("img", media);
        return open(PostMessageActivity.class, new Intent(context, PostMessageActivity.class).putExtras(bundle));
    }

    private JsonObject lastPost() {
        JsonArray posts = backend.getStore().list("posts");
        // Newly published posts are appended, so the last entry is the one just made.
        return posts.get(posts.size() - 1).getAsJsonObject();
    }

    @Test
    public void postTextWithPhotosAndANearbyPlace() throws Exception {
        loginAs("13800000001");
        openFeed();
        // The feed fetches the upload tokens; publishing photos needs the image token to be
        // non-empty.
        waitUntil("the upload tokens", () -> !Constants.QiNiuImgToken.isEmpty());
        click(main, R.id.iv_img_add);
        // The add button opens a popup, and its ll_text entry starts the posting screen.
        shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.ll_text).performClick();
        assertEquals(PostMessageActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.259);
        here.setLongitude(120.164);
        // Location access works only with the permission granted, the GPS provider enabled and a
        // last known fix set.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = context.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        PostMessageActivity post = openPost(1, picked("image/jpeg", "a.jpg", "b.jpg"));
        // Two photos plus the add cell make 3 grid items.
        assertEquals(3, ((RecyclerView) post.findViewById(R.id.rc_list)).getAdapter().getItemCount());
        type(post, R.id.ed_content, "西湖边的晚霞");
        // The counter shows typed characters out of 500; 西湖边的晚霞 is 6 characters.
        assertEquals("6/500", text(post, R.id.tv_count));

        click(post, R.id.tv_gps);
        Intent pick = nextStarted(post);
        // The street extra comes from HereGeocoder's reverse lookup of the fixed location.
        assertEquals("延安路", pick.getStringExtra("street"));
        NearbyLocationActivity near = open(NearbyLocationActivity.class, pick);
        RecyclerView places = near.findViewById(R.id.rc_list);
        waitUntil("the nearby places", () -> places.getAdapter().getItemCount() > 0);
        row(places, 0).performClick();
        // The picker's result is fed back by hand, because Robolectric doesn't carry results
        // between activities.
        shadowOf(post).receiveResult(pick, shadowOf(near).getResultCode(), shadowOf(near).getResultIntent());
        assertEquals("湖滨银泰", text(post, R.id.tv_gps));

        click(post, R.id.tv_right_toolbar);
        waitUntil("the post published", () -> "发布成功".equals(toast()));
        assertTrue(post.isFinishing());
        JsonObject stored = lastPost();
        assertEquals(10001, stored.get("userId").getAsInt());
        assertEquals("西湖边的晚霞", stored.get("content").getAsString());
        assertEquals("湖滨银泰", stored.get("address").getAsString());
        // The latitude is stored as the string "30.259".
        assertEquals("30.259", stored.get("postsLat").getAsString());
        JsonArray annexes = stored.getAsJsonArray("annexes");
        assertEquals(2, annexes.size());
        for (int i = 0; i < 2; i++) {
            JsonObject annex = annexes.get(i).getAsJsonObject();
            assertEquals("image_type", annex.get("type").getAsString());
            // Each uploaded photo is stored under the image click name followed by "/".
            assertTrue(annex.get("url").getAsString().startsWith(Constants.QiNiuImgClickName + "/"));
        }
    }

    @Test
    public void anEmptyPostIsRefusedNinePhotosFillTheGridAndAVideoGoesAlone() throws Exception {
        loginAs("13800000001");
        // The count is taken first, so the later check proves that only the video post was stored.
        int before = backend.getStore().list("posts").size();
        // Opened with no extras; whitespace-only content is refused with 请输入内容.
        PostMessageActivity empty = open(PostMessageActivity.class);
        type(empty, R.id.ed_content, "  ");
        click(empty, R.id.tv_right_toolbar);
        assertEquals("请输入内容", toast());

        PostMessageActivity nine = openPost(1, picked("image/png", "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png", "9.png"));
        RecyclerView grid = nine.findViewById(R.id.rc_list);
        // The add cell is bound directly: with its content gone it has no height, so a layout may leave it out.
        RecyclerView.Adapter adapter = grid.getAdapter();
        // Position 9 comes after the nine photos, so it is where the add cell would be.
        RecyclerView.ViewHolder addCell = adapter.createViewHolder(grid, adapter.getItemViewType(9));
        adapter.bindViewHolder(addCell, 9);
        assertEquals("no add cell past nine", View.GONE, addCell.itemView.findViewById(R.id.rl_item).getVisibility());
        // With photos chosen, the video add button is hidden.
        assertFalse("no video beside photos", nine.findViewById(R.id.iv_add_video).isShown());

        // Opening the main screen fetches the upload tokens, and a video needs the video token.
        open(MainActivity.class);
        waitUntil("the upload tokens", () -> !Constants.QiNiuVideoToken.isEmpty());
        PostMessageActivity post = openPost(2, picked("video/mp4", "clip.mp4"));
        assertTrue(post.findViewById(R.id.rl_video).isShown());
        // With a video, its preview shows and the photo grid area ll_update is hidden.
        assertFalse(post.findViewById(R.id.ll_update).isShown());
        click(post, R.id.tv_right_toolbar);
        waitUntil("the video published", () -> "发布成功".equals(toast()));
        assertEquals(before + 1, backend.getStore().list("posts").size());
        JsonObject stored = lastPost();
        // A video post may go out with empty content and address, and both are stored as "".
        assertEquals("", stored.get("content").getAsString());
        assertEquals("", stored.get("address").getAsString());
        JsonArray annexes = stored.getAsJsonArray("annexes");
        assertEquals(1, annexes.size());
        assertEquals("video_type", annexes.get(0).getAsJsonObject().get("type").getAsString());
        assertTrue(annexes.get(0).getAsJsonObject().get("url").getAsString().startsWith(Constants.QiNiuVideoClickName + "/"));
    }
}
