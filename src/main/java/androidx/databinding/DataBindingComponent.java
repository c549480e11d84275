package androidx.databinding;

/**
 * The data-binding compiler's per-app component interface, written by hand in its generated
 * form. No binding adapter here is an instance method, so it declares nothing.
 */
public interface DataBindingComponent {
}
