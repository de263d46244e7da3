/*
 * Creates new empty message instances for an integer type code fixed at construction, acting as a
 * MessageSource. Each create call builds a fresh object, so no instance is shared between calls.
 * Codes 0 to 28 select a concrete message class, and any other code yields a
 * DefaultRegisteredMessage.
 */
package app.payment;

import app.proto.Message;
import app.protocol.MessageSource;

public final class MessageFactory implements MessageSource {
	/**
	 * Read on every create call; because it is final, one factory always produces the same class.
	 */
	public final int type;

	public MessageFactory(int type) {
		this.type = type;
	}

	@Override
	public Message create() {
		// Codes 0 to 28 each map to one concrete class; for example, 15 yields a new Profile and 0
		// a new Payment.
		switch (this.type) {
			case 0:
				return new Payment();
			case 1:
				return new AccountRequestBase();
			case 2:
				return new AccountResponseBase();
			case 3:
				return new RegisteredMessageThree();
			case 4:
				return new RegisteredMessageFour();
			case 5:
				return new PhoneVerificationTypesRequest();
			case 6:
				return new RegisteredMessageSix();
			case 7:
				return new RegisteredMessageSeven();
			case 8:
				return new RegisteredMessageEight();
			case 9:
				return new RegisteredMessageNine();
			case 10:
				return new RegisteredMessageTen();
			case 11:
				return new RegisteredMessageEleven();
			case 12:
				return new RegisteredMessageTwelve();
			case 13:
				return new RegisteredMessageThirteen();
			case 14:
				return new RegisteredMessageFourteen();
			case 15:
				return new Profile();
			case 16:
				return new RolloutAssignmentEntry();
			case 17:
				return new RegisteredMessageSeventeen();
			case 18:
				return new RegisteredMessageEighteen();
			case 19:
				return new ProfilesAndCompanies();
			case 20:
				return new RemoteDisconnect();
			case 21:
				return new RegisteredMessageTwentyOne();
			case 22:
				return new RegisteredMessageTwentyTwo();
			case 23:
				return new RegisteredMessageTwentyThree();
			case 24:
				return new RegisteredMessageTwentyFour();
			case 25:
				return new RegisteredMessageTwentyFive();
			case 26:
				return new RegisteredMessageTwentySix();
			case 27:
				return new RegisteredMessageTwentySeven();
			case 28:
				return new RegisteredMessageTwentyEight();
			// Any other code, including negatives, falls back to DefaultRegisteredMessage instead
			// of throwing or returning null.
			default:
				return new DefaultRegisteredMessage();
		}
	}
}
