/*
 * Image list item plus static helpers that build fixed sample lists and random hex color strings.
 * An item holds either a drawable resource id or an image address with an optional cover address,
 * plus a title and an int viewType tag; the helpers set that tag to 1 or 3 for resource items, 4
 * or 5 for the text items and 1 for address items.
 */
package com.example.live.livebrostcastdemo.bean;

import com.example.live.livebrostcastdemo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ImageBean {
    public Integer imageRes;
    public String title;
    public String imageUrl;
    public String coverUrl;
    public int viewType;

    /**
     * Resource form: imageUrl and coverUrl stay null, so readers tell the two forms apart by which
     * field is set.
     */
    public ImageBean(Integer imageRes, String title, int type) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = type;
    }


    /**
     * Address form: imageRes stays null, so unboxing it to int would throw a NullPointerException.
     */
    public ImageBean(String imageUrl, String title, int type, String coverUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = type;
        this.coverUrl = coverUrl;
    }

    public static List<ImageBean> getTestData() {
        List<ImageBean> mList = new ArrayList<>();
        mList.add(new ImageBean(R.drawable.image1, "相信自己,你努力的样子真的很美", 1));
        mList.add(new ImageBean(R.drawable.image2, "极致简约,梦幻小屋", 3));
        mList.add(new ImageBean(R.drawable.image3, "超级卖梦人", 3));
        return mList;
    }

    /**
     * Returns a new empty list on each call, so callers get zero items.
     */
    public static List<ImageBean> getTestDataVideo() {
        return new ArrayList<>();
    }

    public static List<ImageBean> getTestData4() {
        List<ImageBean> mList = new ArrayList<>();
        // These three items share viewType 4 and no cover; getTestData5 builds the same titles
        // with viewType 5.
        mList.add(new ImageBean("", "宝贝已经收到。查询过了绝对正品，日期非常新鲜，发货也是保密的，宝贝很不错，价格也实惠，安…", 4, null));
        mList.add(new ImageBean("", "2宝贝已经收到。查询过了绝对正品，日期非常新鲜，发货也是保密的，宝贝很不错，价格也实惠，安…", 4, null));
        mList.add(new ImageBean("", "3宝贝已经收到。查询过了绝对正品，日期非常新鲜，发货也是保密的，宝贝很不错，价格也实惠，安…", 4, null));

        return mList;
    }

    public static List<ImageBean> getTestData5() {
        List<ImageBean> mList = new ArrayList<>();
        mList.add(new ImageBean("", "宝贝已经收到。查询过了绝对正品，日期非常新鲜，发货也是保密的，宝贝很不错，价格也实惠，安…", 5, null));
        mList.add(new ImageBean("", "2宝贝已经收到。查询过了绝对正品，日期非常新鲜，发货也是保密的，宝贝很不错，价格也实惠，安…", 5, null));
        mList.add(new ImageBean("", "3宝贝已经收到。查询过了绝对正品，日期非常新鲜，发货也是保密的，宝贝很不错，价格也实惠，安…", 5, null));

        return mList;
    }

    public static List<ImageBean> getTestData3() {
        List<ImageBean> mList = new ArrayList<>();
        // Items with remote image addresses, no title and no cover, all tagged viewType 1.
        mList.add(new ImageBean("https://img.zcool.cn/community/011ad05e27a173a801216518a5c505.jpg", null, 1, null));
        mList.add(new ImageBean("https://img.zcool.cn/community/0148fc5e27a173a8012165184aad81.jpg", null, 1, null));
        mList.add(new ImageBean("https://img.zcool.cn/community/013c7d5e27a174a80121651816e521.jpg", null, 1, null));
        mList.add(new ImageBean("https://img.zcool.cn/community/01b8ac5e27a173a80120a895be4d85.jpg", null, 1, null));
        mList.add(new ImageBean("https://img.zcool.cn/community/01a85d5e27a174a80120a895111b2c.jpg", null, 1, null));
        mList.add(new ImageBean("https://img.zcool.cn/community/01085d5e27a174a80120a8958791c4.jpg", null, 1, null));
        mList.add(new ImageBean("https://img.zcool.cn/community/01f8735e27a174a8012165188aa959.jpg", null, 1, null));
        return mList;
    }

    /**
     * Draws one random color per iteration; a numColors of 0 or less skips the loop and returns an
     * empty list.
     */
    public static List<String> getColors(int numColors) {
        List<String> colors = new ArrayList<>();

        for (int i = 0; i < numColors; i++) {
            colors.add(getRandColor());
        }
        return colors;
    }

    public static String getRandColor() {
        String R, G, B;
        Random random = new Random();
        // nextInt(256) yields 0 to 255, so each channel's hex text is one or two digits,
        // uppercased.
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Pads one-digit channels: red 10 is A and becomes 0A; with green 255 (FF) and blue 3 (03)
        // the result is #0AFF03, always seven characters.
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        return "#" + R + G + B;
    }
}
