package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates for the app. Every binding
 * adapter of the app is static, so the component has no getters. DataBindingUtil and the binding
 * classes pass it through as given.
 */
public interface DataBindingComponent {
}
