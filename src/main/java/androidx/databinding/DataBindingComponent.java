package androidx.databinding;

/**
 * The program's binding component, which data binding generates for the app module. It lists a getter for each
 * class whose instance binding adapters the layouts use; the layouts of this program use none.
 */
public interface DataBindingComponent {
}
