/*
 * Static guard helpers that throw unchecked exceptions when a condition fails. checkState throws
 * IllegalStateException; the others throw IllegalArgumentException.
 */
package app.precondition;

public final class Preconditions {
	private Preconditions() {}

	public static <T> T cast(Class<T> clazz, Object target, String message){
		// A null target throws NullPointerException here. Subclasses pass: for example,
		// cast(Number.class, 5, msg) returns the Integer 5.
		boolean isClassAssignable = clazz.isAssignableFrom(target.getClass());
		if (!isClassAssignable){
			throw new IllegalArgumentException(message);
		}
		return (T) target;
	}

	public static void checkState(String message, boolean expression) {
		if (!expression) {
			throw new IllegalStateException("state should be: " + message);
		}
	}

	public static <T> T checkArgumentAndReturn(
			String message, T value, boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException("state should be: " + message);
		}
		return value;
	}

	public static void checkArgument(String parameter, boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException("state should be: " + parameter);
		}
	}

	public static <T> T checkNotNull(String parameter, T value) {
		if (value == null) {
			throw new IllegalArgumentException(parameter + " can not be null");
		}
		return value;
	}
}
