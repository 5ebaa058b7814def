package androidx.databinding;

/**
 * The component passed to bindings. No binding adapter of this program is an instance method, so
 * it needs no getters.
 */
public interface DataBindingComponent {
}
