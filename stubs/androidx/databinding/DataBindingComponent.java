// Stand-in for the data binding runtime's component interface: the app binds no instance adapters,
// so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
