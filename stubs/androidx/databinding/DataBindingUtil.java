// Stand-in for the data binding runtime's DataBindingUtil: only the default component, which the
// app never sets.
package androidx.databinding;

public class DataBindingUtil {
    public static DataBindingComponent getDefaultComponent() {
        // This stub always gives null, while the real getDefaultComponent gives whatever
        // setDefaultComponent last set, null until then.
        return null;
    }
}
