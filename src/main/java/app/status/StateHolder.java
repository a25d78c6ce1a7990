/*
 * Mutable int holder with three named constants. The setter accepts any int, not only those three.
 */
package app.status;

public class StateHolder {

	public static final int STATE_ONE = 1;
	public static final int STATE_TWO = 2;
	public static final int STATE_THREE = 3;

	private int value;

	public StateHolder(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
