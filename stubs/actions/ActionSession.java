/*
 * Stand-in for an AppCompat action mode session that a close control ends.
 */
package actions;

public class ActionSession {
    public boolean open = true;

    public void close() {
        open = false;
    }
}
