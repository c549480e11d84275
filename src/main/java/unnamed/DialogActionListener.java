/*
 * Callbacks for the Cancel and OK buttons of a showDialog alert.
 */
package unnamed;

/**
 * Buttons of DialogUtils2.showDialog.
 */
public interface DialogActionListener {

    void onNegativeClick();

    void onPositiveClick();
}
