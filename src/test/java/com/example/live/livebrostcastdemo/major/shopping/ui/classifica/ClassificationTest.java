/*
 * UI tests for browsing goods by category: the top-level categories, the goods grid of one
 * category with sorting and the price filter drawer, and the list for one category tag. The rows
 * helper turns the grid adapter's data into goods ids so that a whole order can be compared as one
 * string. A second test checks that the filter drawer's reset and apply buttons work even when the
 * category request fails.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SelectedGoodsTagBean;
import com.example.live.livebrostcastdemo.major.adapter.CommodityClassificationAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ShopTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClassificationTest extends ShopTestBase {

    /** The goods shown, by id, with "tag" for the row of category tags. */
    private static List<String> rows(CommodityClassificationActivity screen) {
        RecyclerView grid = screen.findViewById(R.id.rc_classify);
        List<String> rows = new ArrayList<>();
        for (SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean row : ((CommodityClassificationAdapter) grid.getAdapter()).getData()) {
            // Entries with no goods are the tag rows that sit among the goods, so tags and goods
            // share one sequence, e.g. [2003, 2001, tag, 2002].
            rows.add(row.getGoods() == null ? "tag" : "" + row.getGoods().getId());
        }
        return rows;
    }

    @Test
    public void browseACategorySortByNewestFilterByPriceAndOpenATag() {
        ClassificationActivity categories = open(ClassificationActivity.class);
        RecyclerView top = categories.findViewById(R.id.mRVClassificationOne);
        waitShown(categories, "数码");
        clickRow(top, 0);
        Intent category = nextStarted(categories);
        // Row 0 of the top list opens category 1, whose screen is titled 服装.
        assertEquals("1", category.getStringExtra("id"));

        CommodityClassificationActivity goods = open(CommodityClassificationActivity.class, category);
        assertEquals("服装", text(goods, R.id.tv_title));
        waitShown(goods, "卫衣");
        click(goods, R.id.tv_4);
        // After tv_4 the goods come newest first, and the tag row keeps its place in the list.
        waitUntil("newest first", () -> rows(goods).toString().equals("[2003, 2001, tag, 2002]"));

        click(goods, R.id.mTVScreen);
        RecyclerView prices = goods.findViewById(R.id.rc_select_list);
        waitUntil("price ranges", () -> prices.findViewHolderForAdapterPosition(1) != null);
        prices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox).performClick();
        click(goods, R.id.btn_next);
        // Position 1 of the price list is the 100–300 range. Goods 2001 (399 and up) drops out,
        // and 2002 moves up before the tag row.
        waitUntil("100-300 only", () -> rows(goods).toString().equals("[2003, 2002, tag]"));

        // After the filter, the tag row is at position 2 of the grid, and its own inner list holds
        // the tags.
        RecyclerView tags = ((RecyclerView) goods.findViewById(R.id.rc_classify)).findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.rc_tag);
        clickRow(tags, 1);
        Intent tag = nextStarted(goods);
        // The second tag opens category 112 with its name as the title.
        assertEquals("112", tag.getStringExtra("id"));
        assertEquals("风衣", tag.getStringExtra("title"));
        CommodityClassificationListActivity tagged = open(CommodityClassificationListActivity.class, tag);
        waitShown(tagged, "中长款风衣");
        assertEquals(1, ((RecyclerView) tagged.findViewById(R.id.rc_list)).getAdapter().getItemCount());
    }

    @Test
    public void filterDrawerResetsAndAppliesBeforeItsOptionsArrive() {
        // The stand-in refuses category 999, so the drawer's options never arrive.
        CommodityClassificationActivity goods = open(CommodityClassificationActivity.class,
                new Intent(context, CommodityClassificationActivity.class).putExtra("id", "999"));
        settle();
        click(goods, R.id.mTVScreen);
        click(goods, R.id.btn_reset);
        click(goods, R.id.btn_next);
        settle();
        // Reset and apply with no options loaded must neither close the screen nor fill the grid.
        assertFalse(goods.isFinishing());
        assertTrue(rows(goods).isEmpty());
    }
}
