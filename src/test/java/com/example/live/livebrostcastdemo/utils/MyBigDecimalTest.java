/*
 * Checks that MyBigDecimal sums and formats money exactly in decimal, where plain doubles give
 * 0.30000000000000004 for 0.1 + 0.2.
 */
package com.example.live.livebrostcastdemo.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyBigDecimalTest {

    @Test
    public void cartSumsAreExactWhereDoublesAreNot() {
        assertEquals("0.3", MyBigDecimal.add(0.1, 0.2));
        assertEquals("0.7", MyBigDecimal.sub(1.0, 0.3));
        assertEquals(3.3, MyBigDecimal.mul(1.1, 3), 0);
    }

    @Test
    public void moneyShowsTwoDecimalsRoundedHalfUp() {
        assertEquals("37.50", MyBigDecimal.BigDecimal(37.5));
        // The double 2.345 lies just below 2.345, yet the result still rounds up to 2.35.
        assertEquals("2.35", MyBigDecimal.BigDecimal(2.345));
        assertEquals("0.00", MyBigDecimal.BigDecimal(0));
    }
}
