package com.example.live.livebrostcastdemo.major.community.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.community.ui.details.CommunityDetailsActivity;
import com.example.live.livebrostcastdemo.bean.CommunityBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommunityTest extends CommunityTestBase {

    private MainActivity main;
    private View feed;
    private RecyclerView list;

    private void openFeed() {
        main = open(MainActivity.class);
        click(main, R.id.mButtonCommunity);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommunityFragment) {
                feed = fragment.getView();
            }
        }
        list = feed.findViewById(R.id.rc_list);
        waitUntil("the feed", () -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void feedPagesWithLoadMoreAndRefresh() {
        for (int i = 1; i <= 21; i++) {
            addPost(10002, "动态" + i);
        }
        openFeed();
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("动态21", text(row(list, 0), R.id.tv_content));
        assertEquals("阿杰好物", text(row(list, 0), R.id.tv_name));

        pull(feed.findViewById(R.id.mSmartRefresh), list, true);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 25);
        assertEquals("今晚八点直播间上新秋冬外套，先给大家看看实拍", text(row(list, 24), R.id.tv_content));
        assertEquals("2", text(row(list, 24), R.id.tv_msg_count));
        assertEquals("2", text(row(list, 24), R.id.tv_give_count));

        addPost(10003, "刚发的");
        pull(feed.findViewById(R.id.mSmartRefresh), list, false);
        waitUntil("the refreshed first page", () -> text(row(list, 0), R.id.tv_content).equals("刚发的"));
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
