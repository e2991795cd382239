package androidx.databinding;

/**
 * The data-binding compiler writes this interface for each app; the app declares no binding
 * adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
