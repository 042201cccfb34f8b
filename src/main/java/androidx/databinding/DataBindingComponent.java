package androidx.databinding;

/**
 * The binding component type the data binding Gradle plugin would generate; the app's bindings
 * use no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
