package androidx.databinding;

/**
 * The app-level binding component that the data-binding compiler generates beside
 * DataBinderMapperImpl. It would hold getters for binding adapters that are instance methods; the
 * modules' adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
