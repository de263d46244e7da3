/*
 * Three traffic model options, each holding a fixed int from 0 to 2 in its public value field.
 */
package app.payment;

public enum TrafficModel {
	BEST_GUESS(0),
	PESSIMISTIC(1),
	OPTIMISTIC(2);

	public final int value;

	private TrafficModel(int value) {
		this.value = value;
	}
}
