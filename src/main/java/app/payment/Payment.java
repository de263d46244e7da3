/*
 * Models a payment record with identifiers, method, amounts, status, timestamps, card errors, fees
 * and raw request and response bytes, and converts it to and from the wire form. readField stores
 * one decoded field per tag and collects repeated tag 15 entries into errors. writeTo emits
 * message id 161 on field 1, then writes each field in tag order and throws MissingFieldException
 * at the first required field that is absent. Seven fields are required, as isInitialized checks
 * and the asterisked labels in describeTo show. toString formats through DumpHelper and LogFactory
 * instead of describeTo.
 */
package app.payment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.protocol.ExtensionRegistry;
import app.protocol.Message;
import app.protocol.MessageHelper;
import app.protocol.MissingFieldException;
import app.protocol.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

public final class Payment implements Message {
	/**
	 * Required identifier; every id-like field in this class, from paymentId to
	 * corporateAccountId, is an AuthPermit message.
	 */
	public AuthPermit paymentId;
	public AuthPermit referenceId;
	public PaymentMethod method;
	public Money money;
	public AuthPermit authorProfileId;
	public AuthPermit cardId;
	/**
	 * Required; filled from tag 10 by the inline decoding in readField, so an unrecognised number
	 * leaves it null.
	 */
	public PaymentStatus paymentStatus;
	/**
	 * Boxed, unlike completedAt and authorizedAt, so that a missing required timestamp is null
	 * rather than 0.
	 */
	public Long requestedAt;
	/**
	 * Optional primitive timestamp where 0 means unset; writeTo leaves it out when it is 0, so a
	 * real value of 0 is never sent.
	 */
	public long completedAt;
	/**
	 * Created lazily on the first tag 15 read; a null list and an empty list both write nothing.
	 */
	public ArrayList<CreditCardError> errors;
	public AuthPermit payerProfileId;
	public Money authorizationMoney;
	/**
	 * Follows the same zero-means-absent rule as completedAt.
	 */
	public long authorizedAt;
	public String payment3dsUrl;
	public Money appliedTransactionalFee;
	public TransactionalFee transactionalFee;
	public AuthPermit corporateAccountId;
	/**
	 * Raw byte payloads on tags 59 and 60; this class stores and writes the arrays it receives and
	 * makes no copy of them.
	 */
	public byte[] requestData;
	public byte[] responseData;

	@Override
	public boolean isInitialized() {
		return this.paymentId != null && this.referenceId != null && this.method != null && this.authorProfileId != null && this.paymentStatus != null && this.requestedAt != null && this.payerProfileId != null;
	}

	@Override
	public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
		// Tags 3, 4, 7, 14 and 16 and any unlisted tag fall through to default and return false,
		// so the caller handles them.
		switch (tag) {
			case 1:
				// Each message-typed field is assigned, not merged, so if a tag repeats the last
				// value read wins.
				this.paymentId = (AuthPermit) input.readMessage(extensionRegistry);
				return true;
			case 2:
				this.referenceId = (AuthPermit) input.readMessage(extensionRegistry);
				return true;
			case 3:
			case 4:
			case 7:
			case 14:
			case 16:
			default:
				return false;
			case 5:
				this.method = PaymentMethod.fromValue(input.readInt32());
				return true;
			case 6:
				this.money = (Money) input.readMessage(extensionRegistry);
				return true;
			case 8:
				this.authorProfileId = (AuthPermit) input.readMessage(extensionRegistry);
				return true;
			case 9:
				this.cardId = (AuthPermit) input.readMessage(extensionRegistry);
				return true;
			case 10:
				// Status numbers are decoded inline: 1 to 3 and 10 to 15 map to named states,
				// while anything else, such as 4, leaves value null. That makes paymentStatus null
				// and isInitialized false.
				PaymentStatus value = null;
				int value1 = input.readInt32();
				switch (value1) {
					case 1:
						value = PaymentStatus.PAID;
						break;
					case 2:
						value = PaymentStatus.PROCESSING;
						break;
					case 3:
						value = PaymentStatus.REJECTED;
						break;
					default:
						// The second block of codes, 10 to 15, is checked only when the first
						// block did not match.
						switch (value1) {
							case 10:
								value = PaymentStatus.OBSOLETE_NO_FUNDS;
								break;
							case 11:
								value = PaymentStatus.AUTHORIZED;
								break;
							case 12:
								value = PaymentStatus.AUTHORIZED_VOIDED;
								break;
							case 13:
								value = PaymentStatus.REFUNDED;
								break;
							case 14:
								value = PaymentStatus.PROCESSING_3DS;
								break;
							case 15:
								value = PaymentStatus.VALIDATING_3DS;
						}
				}

				this.paymentStatus = value;
				return true;
			case 11:
				// Wrapped in Long so the required check passes once tag 11 arrives, even when the
				// value read is 0.
				this.requestedAt = Long.valueOf(input.readInt64());
				return true;
			case 12:
				this.completedAt = input.readInt64();
				return true;
			case 13:
				this.payerProfileId = (AuthPermit) input.readMessage(extensionRegistry);
				return true;
			case 15:
				if (this.errors == null) {
					// Lazy creation keeps errors null when no tag 15 appears; each later tag 15 is
					// appended in arrival order.
					this.errors = new ArrayList();
				}

				this.errors.add((CreditCardError) input.readMessage(extensionRegistry));
				return true;
			case 17:
				this.authorizationMoney = (Money) input.readMessage(extensionRegistry);
				return true;
			case 18:
				this.authorizedAt = input.readInt64();
				return true;
			case 19:
				this.payment3dsUrl = input.readString();
				return true;
			case 20:
				this.appliedTransactionalFee = (Money) input.readMessage(extensionRegistry);
				return true;
			case 21:
				this.transactionalFee = (TransactionalFee) input.readMessage(extensionRegistry);
				return true;
			case 22:
				this.corporateAccountId = (AuthPermit) input.readMessage(extensionRegistry);
				return true;
			case 59:
				this.requestData = input.readBytes();
				return true;
			case 60:
				this.responseData = input.readBytes();
				return true;
		}
	}

	@Override
	public int getId() {
		// The same id that writeTo emits first, on field 1.
		return 161;
	}

	@Override
	public DebugWriter encode(DebugWriter parent) {
		MessageHelper.encode(this, parent);
		return parent;
	}

	@Override
	public void describeTo(DebugWriter result, RenderContext renderContext) {
		result.append("Payment{");
		String suffix;
		// Short mode prints only Payment{..}, with no field values.
		if (renderContext.isShort()) {
			suffix = "..}";
		} else {
			FieldPrinter printer = new FieldPrinter(result, renderContext);
			// Labels ending in * are the required fields; the print order follows the tag numbers.
			printer.printMessage(1, "paymentId*", this.paymentId);
			printer.printMessage(2, "referenceId*", this.referenceId);
			printer.printValue(this.method, 5, "method*");
			printer.printMessage(6, "money", this.money);
			printer.printMessage(8, "authorProfileId*", this.authorProfileId);
			printer.printMessage(9, "cardId", this.cardId);
			printer.printValue(this.paymentStatus, 10, "paymentStatus*");
			printer.printValue(this.requestedAt, 11, "requestedAt*");
			printer.printValue(this.completedAt, 12, "completedAt");
			printer.printMessage(13, "payerProfileId*", this.payerProfileId);
			printer.printList(15, "errors", this.errors);
			printer.printMessage(17, "authorizationMoney", this.authorizationMoney);
			printer.printValue(this.authorizedAt, 18, "authorizedAt");
			printer.printString(19, "payment3dsUrl", this.payment3dsUrl);
			printer.printMessage(20, "appliedTransactionalFee", this.appliedTransactionalFee);
			printer.printMessage(21, "transactionalFee", this.transactionalFee);
			printer.printMessage(22, "corporateAccountId", this.corporateAccountId);
			printer.printValue(this.requestData, 59, "requestData");
			printer.printValue(this.responseData, 60, "responseData");
			suffix = "}";
		}

		result.append(suffix);
	}

	@Override
	public void writeTo(ValueHolder output, boolean fillId, Class redefinedMessageClass) throws IOException {
		// A redefined class other than Payment is rejected before any output; Payment itself is
		// treated as null.
		if (redefinedMessageClass != null && !redefinedMessageClass.equals(Payment.class)) {
			throw new RuntimeException(Payment.class + " does not extends " + redefinedMessageClass);
		} else {
			// The id and each field are written before the next required check, so when
			// MessageFieldException is thrown the earlier writes are already in output.
			output.writeIntField(1, 161);
			if (redefinedMessageClass != null && redefinedMessageClass.equals(Payment.class)) {
				redefinedMessageClass = null;
			}

			if (redefinedMessageClass == null) {
				if (this.paymentId == null) {
					throw new MissingFieldException("Payment", "paymentId");
				} else {
					// When fillId is true the expected nested class, here AuthPermit, is passed
					// along; when it is false, null is passed instead.
					output.writeNestedMessage(1, fillId, fillId ? AuthPermit.class : null, this.paymentId);
					if (this.referenceId == null) {
						throw new MissingFieldException("Payment", "referenceId");
					} else {
						output.writeNestedMessage(2, fillId, fillId ? AuthPermit.class : null, this.referenceId);
						if (this.method == null) {
							throw new MissingFieldException("Payment", "method");
						} else {
							// Enum fields are written as their numeric value field.
							output.writeInt32(5, this.method.value);
							// Optional message fields are written only when non-null, and an
							// absent one raises no exception.
							if (this.money != null) {
								output.writeNestedMessage(6, fillId, fillId ? Money.class : null, this.money);
							}

							if (this.authorProfileId == null) {
								throw new MissingFieldException("Payment", "authorProfileId");
							} else {
								output.writeNestedMessage(8, fillId, fillId ? AuthPermit.class : null, this.authorProfileId);
								if (this.cardId != null) {
									output.writeNestedMessage(9, fillId, fillId ? AuthPermit.class : null, this.cardId);
								}

								if (this.paymentStatus == null) {
									throw new MissingFieldException("Payment", "paymentStatus");
								} else {
									output.writeInt32(10, this.paymentStatus.value);
									if (this.requestedAt == null) {
										throw new MissingFieldException("Payment", "requestedAt");
									} else {
										output.writeInt64(11, this.requestedAt.longValue());
										// Zero marks an absent primitive timestamp: a completedAt
										// of 0 is skipped, while 1700 would be written.
										if (this.completedAt != 0L) {
											output.writeInt64(12, this.completedAt);
										}

										if (this.payerProfileId == null) {
											throw new MissingFieldException("Payment", "payerProfileId");
										} else {
											output.writeNestedMessage(13, fillId, fillId ? AuthPermit.class : null, this.payerProfileId);
											Iterator iterator;
											CreditCardError nestedMessage;
											if (this.errors != null) {
												iterator = this.errors.iterator();

												// Each CreditCardError is written as its own field
												// 15 entry in list order, matching how readField
												// appends them.
												while (iterator.hasNext()) {
													nestedMessage = (CreditCardError) iterator.next();
													output.writeNestedMessage(15, fillId, fillId ? CreditCardError.class : null, nestedMessage);
												}
											}

											if (this.authorizationMoney != null) {
												output.writeNestedMessage(17, fillId, fillId ? Money.class : null, this.authorizationMoney);
											}

											if (this.authorizedAt != 0L) {
												output.writeInt64(18, this.authorizedAt);
											}

											if (this.payment3dsUrl != null) {
												output.writeStringField(19, this.payment3dsUrl);
											}

											if (this.appliedTransactionalFee != null) {
												output.writeNestedMessage(20, fillId, fillId ? Money.class : null, this.appliedTransactionalFee);
											}

											if (this.transactionalFee != null) {
												output.writeNestedMessage(21, fillId, fillId ? TransactionalFee.class : null, this.transactionalFee);
											}

											if (this.corporateAccountId != null) {
												output.writeNestedMessage(22, fillId, fillId ? AuthPermit.class : null, this.corporateAccountId);
											}

											// Only null is skipped, so an empty byte array is
											// still written.
											if (this.requestData != null) {
												output.writeBytesField(59, this.requestData);
											}

											if (this.responseData != null) {
												output.writeBytesField(60, this.responseData);
											}

										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void parseFrom(ProtoReader reader, ExtensionRegistry extensionRegistry) throws IOException {
		MessageHelper.parseFrom(this, reader, extensionRegistry);
	}

	@Override
	public String toString() {
		// toString formats through a DumpHelper built for this message and LogFactory.dump, not
		// through describeTo.
		DumpHelper dumper = new DumpHelper(this, 9);
		int print = MessageHelper.FLAGS;
		return LogFactory.dump(dumper);
	}
}
