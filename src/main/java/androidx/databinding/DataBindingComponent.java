package androidx.databinding;

/**
 * The component the data binding compiler writes per app, with one getter for each class whose
 * binding adapters are instance methods. The app's adapters are all static (top-level Kotlin
 * functions), so it has none.
 */
public interface DataBindingComponent {
}
