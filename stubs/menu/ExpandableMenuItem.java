/*
 * Stand-in for an AppCompat menu item whose action view can be expanded and collapsed.
 */
package menu;

public class ExpandableMenuItem {
    public boolean expanded;

    /** Collapses an expanded action view; returns whether it was expanded. */
    public boolean collapseActionView() {
        boolean wasExpanded = expanded;
        expanded = false;
        return wasExpanded;
    }
}
