// Stand-in for the data binding compiler's generated DataBindingComponent (in no artifact); the app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
