/*
 * Checks the search flow. The entry screen refuses blank input, trims the keyword, saves it to the
 * search history in shared preferences and passes it to the results screen. The results screen
 * lists goods and re-sorts them when the praise sort is chosen.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SearchListBean;
import com.example.live.livebrostcastdemo.major.adapter.SearchStatusAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ShopTestBase;
import com.example.live.livebrostcastdemo.utils.SPUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SearchTest extends ShopTestBase {

    /**
     * Collects the goods ids held by the results adapter in display order, so the order can be
     * compared as a string.
     */
    private static List<Integer> found(SearchStatusActivity results) {
        List<Integer> ids = new ArrayList<>();
        RecyclerView list = results.findViewById(R.id.rc_list);
        for (SearchListBean.DataBean.RecordsBean record : ((SearchStatusAdapter) list.getAdapter()).getData()) {
            ids.add(record.getId());
        }
        return ids;
    }

    @Test
    public void searchByKeywordKeepsHistoryAndSorts() {
        SearchShoppingActivity search = open(SearchShoppingActivity.class);
        type(search, R.id.ed_content, "  ");
        click(search, R.id.tv_search);
        assertEquals("请输入搜索内容", toast());
        // Blank input shows a toast and starts no screen.
        assertNull(nextStarted(search));

        type(search, R.id.ed_content, " 绒 ");
        click(search, R.id.tv_search);
        // The surrounding spaces are trimmed, and the history is kept as a JSON array of keywords.
        assertEquals("[\"绒\"]", SPUtil.getString(context, "search", "list", ""));
        Intent status = nextStarted(search);
        assertEquals("绒", status.getStringExtra("msg"));

        SearchStatusActivity results = open(SearchStatusActivity.class, status);
        assertEquals("绒", text(results, R.id.mTv_title_toolbar));
        // The default order puts 2003 first; tapping tv_niceNum turns it into 2001, 2003.
        waitUntil("best sellers first", () -> found(results).toString().equals("[2003, 2001]"));
        click(results, R.id.tv_niceNum);
        waitUntil("most praised first", () -> found(results).toString().equals("[2001, 2003]"));
        clickRow(results.findViewById(R.id.rc_list), 0);
        // The goods id reaches the details screen as a string extra.
        assertEquals("2001", nextStarted(results).getStringExtra("id"));
    }
}
