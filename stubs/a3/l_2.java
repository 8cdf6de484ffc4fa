package a3;

import android.app.*;
import android.content.Context;
import android.os.Bundle;
import android.view.*;

/** Stand-in for the androidx dialog fragment, on the framework DialogFragment. */
public abstract class l_2 extends DialogFragment {

	public int L() {
		return 0;
	}

	public Dialog M() {
		return new Dialog(F(), L());
	}

	public abstract View u(LayoutInflater inflater, ViewGroup container);

	public void B(View view) {
	}

	public void v() {
	}

	public Context F() {
		return getActivity();
	}

	public String l(int id) {
		return getString(id);
	}

	public void Q() {
		dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle state) {
		return M();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
		return u(inflater, container);
	}

	@Override
	public void onViewCreated(View view, Bundle state) {
		B(view);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		v();
	}
}
