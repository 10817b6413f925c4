package androidx.databinding;

/**
 * The app's binding component: its binding adapters are all static, so it names no instance.
 */
public interface DataBindingComponent {
}
