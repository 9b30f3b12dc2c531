/*
 * Stand-in for the Material date picker's calendar: X is its selector (1 days, 2 years) and I
 * sets it.
 */
package com.google.android.material.datepicker;

public class k_2 {
    public int X = 1;

    public void I(int selector) {
        X = selector;
    }
}
