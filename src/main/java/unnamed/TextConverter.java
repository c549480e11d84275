/*
 * Static-only, with a private constructor; convert never returns null, so its result can go
 * straight into a view.
 */
package unnamed;

/**
 * Readies user-visible text (addresses from the server and the geocoder) for the screen's
 * Myanmar font. The text is shown as it comes; null becomes "".
 */
public class TextConverter {

    private TextConverter() {
    }

    public static String convert(String text) {
        return text == null ? "" : text;
    }
}
