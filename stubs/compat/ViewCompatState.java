/*
 * Stand-in for the AndroidX view compatibility state: its map of per-view data.
 */
package compat;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
