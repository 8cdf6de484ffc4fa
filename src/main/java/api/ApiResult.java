package api;

/**
 * Immutable outcome of one server call: the success flag, the payload (null when the reply had
 * none or the call failed) and the server's message.
 */
public final class ApiResult<T> {
	private final boolean success;
	private final T data;
	private final String message;

	public ApiResult(boolean success, T data, String message) {
		this.success = success;
		this.data = data;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public T getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}
}
