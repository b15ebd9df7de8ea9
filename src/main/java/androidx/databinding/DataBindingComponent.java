package androidx.databinding;

/**
 * The app's binding component: the layouts use only static binding adapters, so it holds no
 * adapter instances.
 */
public interface DataBindingComponent {
}
