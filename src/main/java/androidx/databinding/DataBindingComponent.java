package androidx.databinding;

/**
 * The component the binding classes are created with; the app has no binding adapters that need one.
 */
public interface DataBindingComponent {
}
