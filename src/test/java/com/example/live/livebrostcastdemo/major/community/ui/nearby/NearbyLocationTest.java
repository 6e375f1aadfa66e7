/*
 * Tests the nearby-place picker, which is started with "city" and "street" extras. It pages
 * through the places matching the street, narrows them by a typed keyword, and returns the chosen
 * place's name with result code 2. The "no place" button returns an empty name with the same code.
 */
package com.example.live.livebrostcastdemo.major.community.ui.nearby;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.community.ui.CommunityTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NearbyLocationTest extends CommunityTestBase {

    /**
     * The extras mirror what the posting screen sends when it starts this picker.
     */
    private NearbyLocationActivity openNear(String city, String street) {
        return open(NearbyLocationActivity.class, new Intent(context, NearbyLocationActivity.class)
                .putExtra("city", city).putExtra("street", street));
    }

    @Test
    public void pagesThroughThePlacesOfTheStreetAndPicksOneByKeyword() {
        // The street "路" matches 13 places: 10 on the first page and 3 on the next.
        NearbyLocationActivity near = openNear("杭州市", "路");
        RecyclerView places = near.findViewById(R.id.rc_list);
        waitUntil("page 1", () -> places.getAdapter().getItemCount() == 10);
        assertEquals("柳岸文化广场", text(row(places, 0), R.id.tv_name));
        assertEquals("下城区柳岸北路580号", text(row(places, 0), R.id.tv_address));

        pull(near.findViewById(R.id.mSmartRefresh), true);
        waitUntil("page 2", () -> places.getAdapter().getItemCount() == 13);
        List<String> names = texts(places, R.id.tv_name);
        // Putting all 13 names in a set shows that page 2 repeats none of page 1.
        assertEquals("every place once", 13, new HashSet<>(names).size());

        // Typing alone starts the search; the list is replaced by the 2 places whose names contain
        // 书.
        type(near, R.id.ed_seach, "书");
        waitUntil("the keyword's places", () -> places.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("青禾路书店", "松涛书城"), texts(places, R.id.tv_name));
        row(places, 1).performClick();
        // A picked place is returned with result code 2 and its name under "name".
        assertEquals(2, shadowOf(near).getResultCode());
        assertEquals("松涛书城", shadowOf(near).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void noPlaceAnswersAnEmptyName() {
        NearbyLocationActivity near = openNear("杭州市", "湖滨");
        click(near, R.id.tv_no);
        assertEquals(2, shadowOf(near).getResultCode());
        // tv_no returns the same code with an empty name.
        assertEquals("", shadowOf(near).getResultIntent().getStringExtra("name"));
    }
}
