package a3;

/** Stand-in for Material's bottom-sheet dialog: a plain dialog; l() is its behaviour, J skips the collapsed state. */
public class k_2 extends android.app.Dialog {
    public boolean J;

    public k_2(android.content.Context context, int theme) {
        super(context, theme);
    }

    public k_2 l() {
        return this;
    }

    /** Sets the state; 3 is expanded, as a plain dialog always is. */
    public void J(int state) {
    }
}
