// Stands in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates into the app. The project declares no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
