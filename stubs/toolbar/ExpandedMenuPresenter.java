/*
 * Stand-in for the AppCompat toolbar's presenter of an expanded action view.
 */
package toolbar;

import menu.ExpandableMenuItem;

public class ExpandedMenuPresenter {
    public ExpandableMenuItem currentExpandedItem;
}
