// Stands for the interface that the data-binding compiler generates per app (no binding adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
