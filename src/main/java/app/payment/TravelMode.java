/*
 * Seven travel modes numbered 1 to 7, with fromValue mapping an int back to its constant.
 */
package app.payment;

public enum TravelMode
{
	DRIVING(1),
	BICYCLING(2),
	FLYING(3),
	SAILING(4),
	WALKING(5),
	TRANSIT(6),
	DIRECT(7);

	public final int value;

	/**
	 * Returns null for any number outside 1 to 7, such as 0 or 8, so callers must handle a missing
	 * mode.
	 */
	public static TravelMode fromValue(int value)
	{
		switch (value)
		{
			case 1:
				return DRIVING;
			case 2:
				return BICYCLING;
			case 3:
				return FLYING;
			case 4:
				return SAILING;
			case 5:
				return WALKING;
			case 6:
				return TRANSIT;
			case 7:
				return DIRECT;
			default:
				return null;
		}
	}

	private TravelMode(int value)
	{
		this.value = value;
	}
}
