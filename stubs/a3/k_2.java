package a3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/** Stand-in for Material's bottom-sheet dialog; l() is its behaviour, J skips the collapsed state. */
public class k_2 extends Dialog {
    public boolean J;

    public k_2(Context context, int theme) {
        super(context, theme);
    }

    public k_2 l() {
        return this;
    }

    public void J(int state) {
        if (state == 3) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(-1, -2);
        }
    }
}
