/*
 * Does money arithmetic on doubles through BigDecimal.valueOf. That method starts from the
 * double's shortest decimal string, so 0.1 enters as exactly 0.1 and not as its binary expansion.
 */
package com.example.live.livebrostcastdemo.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 描述：金额计算，用BigDecimal避免double的精度误差
 */
public class MyBigDecimal {

    //金额保留的小数位数
    private static final int MONEY_SCALE = 2;

    /**
     * 加法，例如 add(0.1, 0.2) 得 "0.3"
     */
    public static String add(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // The scale follows the inputs, so the result is not padded; pass it through
        // BigDecimal(double) to get a two-decimal amount.
        return b1.add(b2).toPlainString();
    }

    /**
     * 减法，例如 sub(100.0, 40.0) 得 "60.0"
     */
    public static String sub(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).toPlainString();
    }

    /**
     * 乘法，例如 mul(12.5, 3) 得 37.5
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // doubleValue() turns the exact product back into the nearest double.
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 格式化为两位小数的金额，四舍五入，例如 37.5 得 "37.50"
     */
    public static String BigDecimal(double v) {
        // HALF_UP rounds 2.345 to "2.35" and 2.344 to "2.34".
        return BigDecimal.valueOf(v).setScale(MONEY_SCALE, RoundingMode.HALF_UP).toPlainString();
    }
}
