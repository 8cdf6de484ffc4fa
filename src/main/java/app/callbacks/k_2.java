package app.callbacks;

public abstract class k_2 {
	public void a(int page) {
	}

	public void b(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void c(int state) {
	}
}
