package androidx.databinding;

/**
 * The app has no binding adapters of its own that need an instance, so the component is empty.
 */
public interface DataBindingComponent {
}
