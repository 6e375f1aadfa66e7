/*
 * Checks that tapping a label on the add-label screen toggles it on and off, and that tapping one
 * label leaves the other labels as they were.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.my.MyAreaTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddLabelActivityTest extends MyAreaTestBase {

    /**
     * Returns the drawable resource that the tag's background was created from, using
     * Robolectric's drawable shadow; label_broad_false marks an unselected tag and
     * label_broad_ture a selected one.
     */
    private static int drawn(AddLabelActivity screen, int position) {
        View tag = ((android.view.ViewGroup) screen.findViewById(R.id.mFl_AddLabel)).getChildAt(position);
        return shadowOf(tag.getBackground()).getCreatedFromResId();
    }

    @Test
    public void chooseTagsTogglesEachOne() {
        loginAs("13800000001");
        AddLabelActivity screen = open(AddLabelActivity.class);
        assertEquals(R.drawable.label_broad_false, drawn(screen, 0));
        clickText(screen, "可爱");
        clickText(screen, "酷");
        // Positions 0 and 3 hold the two clicked labels, while position 1, which was never
        // clicked, stays unselected.
        assertEquals(R.drawable.label_broad_ture, drawn(screen, 0));
        assertEquals(R.drawable.label_broad_ture, drawn(screen, 3));
        assertEquals(R.drawable.label_broad_false, drawn(screen, 1));
        clickText(screen, "可爱");
        assertEquals(R.drawable.label_broad_false, drawn(screen, 0));
        assertEquals(R.drawable.label_broad_ture, drawn(screen, 3));
    }
}
