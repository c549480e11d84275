package unnamed;

/**
 * Base of the screens that show messages and handle the keyboard themselves.
 */
public class MessageDisplay extends BaseActivity {
}
