package a3;

/** Stand-in for Material's bottom-sheet dialog: a plain dialog, always expanded; l() is its behaviour. */
public class k_2 extends android.app.Dialog {
	public boolean J;

	public k_2(android.content.Context context, int theme) {
		super(context, theme);
	}

	public k_2 l() {
		return this;
	}

	public void J(int state) {
	}
}
