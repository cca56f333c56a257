// Stands in for Android's data-binding runtime library (android.databinding), which no registry serves:
// the component that bindings receive. The app declares no binding adapters, so it carries nothing.
package android.databinding;

public interface DataBindingComponent {
}
