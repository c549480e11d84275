/*
 * Lets a fragment show or hide the host's action bar without knowing the activity's class.
 */
package unnamed;

/**
 * What a hosted fragment asks of its activity: to show or hide the action bar.
 */
public interface ActivityListener {
    void setActionBarVisible(boolean visible);
}
