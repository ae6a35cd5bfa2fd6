package androidx.databinding;

/**
 * The component that the data binding compiler would generate to hand instance binding adapters
 * to bindings. This app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
