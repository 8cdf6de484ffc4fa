package c;

/** Stand-in for the androidx activity-result callback. */
public interface c_2 {
	void a(Object result);
}
