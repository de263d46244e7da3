/*
 * A single RxJava Function, Predicate and BiPredicate whose variant picks the behavior, so one
 * class serves many unrelated stream steps. Most apply variants pull one field out of a response
 * or model object, often wrapped in Optional or Maybe so a null becomes an empty value. Variants
 * 11 and 12 parse a DNS response, in binary wire format and in JSON, into a DnsResult. Each result
 * holds a status and a RecordSet, or null when no records remain. The two test methods compare
 * pairs, optionals or floats, or check a condition or a pair.
 */
package app.dns.parse;

import api.messages.ApiAccountResponse;
import api.messages.ApiAddPaymentAccountInfoResponse;
import api.messages.ApiPaymentChangeResponse;
import api.messages.ApiResponse;
import api.messages.ApiStripeConnectLinkResponse;

import app.card.CollectionUtils;
import app.card.Equality;
import app.card.Pair;

import app.core3.CaseDispatcher;

import app.driver.WalletLimits;
import app.driver.WalletTopupPresenter;

import app.messages.Batch;
import app.messages.DeviceInfo;
import app.messages.Quote;
import app.messages.TravelMode;
import app.messages.Waypoint;

import app.payment.PlaceRef;
import app.payment.ProfileRecord;

import app.trip.OrderTrip;

import codec.DnsCodec;

import conditions.Condition;

import converters.ObservableFactory;

import dns.DnsQuestion;

import dnswire.ResourceRecord;

import filter.RecordFilter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import items.ListItem;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import json.JsonArray;
import json.JsonObject;

import mapping.Mappers;

import model.DnsAnswer;
import model.DnsResult;

import recordset.RecordSet;

import source.DataSource;

import suppliers.DefaultSupplier;

public final class DnsRecordExtractor implements Predicate, BiPredicate, Function {
    /**
     * Fixed at construction; each method switches on it, and a value with no case of its own falls
     * to that method's default branch.
     */
    public final int variant;

    public DnsRecordExtractor(int variant) {
        this.variant = variant;
    }

    /**
     * Throws unless length bytes from start lie inside data; comparing with data.length - length
     * avoids the int overflow of start + length, e.g. with 12 bytes, start 10 and length 4 gives
     * 10 > 8 and throws, while start 8 passes.
     */
    private static void requireAvailable(byte[] data, int start, int length) {
        if (start < 0 || length < 0 || start > data.length - length) {
            throw new IllegalStateException("Truncated DNS response, invalid.");
        }
    }

    @Override
    public Object apply(Object o) {
        switch (this.variant) {
            case 3:
                // A null stage yields an empty Maybe instead of an error.
                return Maybe.fromOptional(Optional.ofNullable(((OrderTrip) o).getStage()));
            case 4:
                {
                    DataSource source = (DataSource) o;
                    CaseDispatcher dispatcher = new CaseDispatcher(source, 18);
                    // Each value from the provider is mapped through the dispatcher and the inner
                    // results are flattened.
                    return source.provider.flatMap(dispatcher);
                }
            case 5:
                return Optional.ofNullable(((OrderTrip) o).getStage());
            case 6:
                return ((DeviceInfo) o).value;
            case 7:
                return Optional.ofNullable(((ApiStripeConnectLinkResponse) o).stripeConnectUrl);
            case 8:
                // True only when the list is null; an empty list gives false.
                return ((ApiAddPaymentAccountInfoResponse) o).addPaymentAccountInfos == null;
            case 9:
                return Optional.ofNullable(((ApiAccountResponse) o).data);
            case 10:
                return ((Quote) o).value;
            case 11:
                {
                    // DNS wire-format response: 12-byte header, then questions and answers (big-endian)
                    byte[] data = (byte[]) o;
                    // A response shorter than the header is rejected before the fixed-offset reads
                    // below.
                    requireAvailable(data, 0, 12);
                    byte idHigh = data[0];
                    byte idLow = data[1];
                    // QR is the top bit of byte 2; the & 1 keeps the result 0 or 1 even though a
                    // signed byte such as 0x81 shifts to -1.
                    byte qr = (byte) (data[2] >> 7 & 1);
                    byte flags = data[3];
                    // Z is bits 4 to 6 of byte 3 and the response code its low 4 bits; e.g. 0x83
                    // gives Z 0 and code 3.
                    byte z = (byte) (flags >> 4 & 7);
                    byte rcode = (byte) (flags & 0xf);
                    // Counts are 16-bit big-endian, and & 0xff stops signed bytes from
                    // sign-extending, so bytes 0x01 and 0x02 give 258 rather than a negative
                    // value.
                    int questionCount = (data[4] & 0xff) << 8 | (data[5] & 0xff);
                    int answerCountHigh = (data[6] & 0xff) << 8;
                    int answerCount = (data[7] & 0xff) | answerCountHigh;
                    byte authorityHigh = data[8];
                    byte authorityLow = data[9];
                    byte additionalHigh = data[10];
                    byte additionalLow = data[11];
                    // Only responses are accepted and Z must be 0; either failure throws before
                    // any section is read.
                    if (qr != 1) {
                        throw new IllegalStateException("QR param != 1 in response, invalid.");
                    }
                    if (z != 0) {
                        throw new IllegalStateException("Z param should always be 0 in response, invalid.");
                    }
                    // Sized from the header count, at most 65535; a count larger than the data can
                    // hold ends in the truncation error, not an out-of-range read.
                    DnsQuestion[] questions = new DnsQuestion[questionCount];
                    int offset = 12;
                    for (int i = 0; i < questionCount; i++) {
                        requireAvailable(data, offset, 1);
                        // readName returns the name bytes and, as second, how many bytes it used
                        // from offset, so position is where the fixed fields begin.
                        Pair name = DnsCodec.readName(offset, data);
                        byte[] nameBytes = (byte[]) name.first;
                        int position = ((Integer) name.second).intValue() + offset;
                        // Each question ends with 2 bytes of type and 2 of class, which are read
                        // and then skipped over.
                        requireAvailable(data, position, 4);
                        byte typeHigh = data[position];
                        byte typeLow = data[position + 1];
                        byte classHigh = data[position + 2];
                        byte classLow = data[position + 3];
                        offset = position + 4;
                        questions[i] = new DnsQuestion(9);
                    }
                    ResourceRecord[] answers = new ResourceRecord[answerCount];
                    int index = 0;
                    while (index < answerCount) {
                        requireAvailable(data, offset, 1);
                        Pair name = DnsCodec.readName(offset, data);
                        byte[] nameBytes = (byte[]) name.first;
                        int position = ((Integer) name.second).intValue() + offset;
                        // An answer's fixed part is 10 bytes: type 2, class 2, TTL 4 and data
                        // length 2.
                        requireAvailable(data, position, 10);
                        short type = (short) ((data[position] & 0xff) << 8 | (data[position + 1] & 0xff));
                        byte classHigh = data[position + 2];
                        byte classLow = data[position + 3];
                        // The TTL is packed big-endian into an int, so values from 2^31 upward
                        // come out negative.
                        int ttl = (data[position + 4] & 0xff) << 24 | (data[position + 5] & 0xff) << 16
                                | (data[position + 6] & 0xff) << 8 | (data[position + 7] & 0xff);
                        // E.g. length bytes 0x00 0x04 give 4, the size of an IPv4 address.
                        int dataLength = (data[position + 8] & 0xff) << 8 | (data[position + 9] & 0xff);
                        int dataStart = position + 10;
                        // Checked before the copy, so a short buffer raises the truncation error
                        // instead of an IndexOutOfBoundsException from arraycopy.
                        requireAvailable(data, dataStart, dataLength);
                        byte[] recordData = new byte[dataLength];
                        System.arraycopy(data, dataStart, recordData, 0, dataLength);
                        answers[index] = new ResourceRecord(nameBytes, type, ttl, recordData);
                        index++;
                        // The next answer starts right after this one's data.
                        offset = dataStart + dataLength;
                    }
                    // Answers pass through a RecordFilter and a Mappers step before being
                    // collected; parsing stops after the answer section.
                    List list = Arrays.stream(answers).filter(new RecordFilter(10)).map(new Mappers(5))
                            .collect(Collectors.toList());
                    // An empty list gives a null RecordSet rather than an empty one.
                    return new DnsResult(DnsCodec.toStatus(rcode), CollectionUtils.isNullOrEmpty(list) ? null : new RecordSet(list));
                }
            case 12:
                {
                    // DNS-over-HTTPS JSON response
                    String s = (String) o;
                    JsonObject json = new JsonObject(s);
                    // The JSON Status field goes through the same toStatus mapping as the wire
                    // response code.
                    int status = DnsCodec.toStatus(json.getInt("Status"));
                    JsonArray answers = json.getArray("Answer");
                    LinkedList list = new LinkedList<>();
                    // A missing Answer array leaves the list empty, so the result carries a null
                    // RecordSet.
                    if (answers != null) {
                        for (int i = 0; i < answers.values.size(); i++) {
                            JsonObject answer = answers.getObject(i);
                            // Only type 1 answers, DNS A records, are kept.
                            if (answer.getInt("type") == 1) {
                                String name = answer.getString("name", "");
                                String address = answer.getString("data", "");
                                // Both name and data must be non-empty; the name is only checked,
                                // and just the TTL and address go into DnsAnswer.
                                if (CollectionUtils.nullIfEmpty(name) != null && CollectionUtils.nullIfEmpty(address) != null) {
                                    int ttl = -1;
                                    try {
                                        ttl = answer.getInt("TTL");
                                    } catch (Exception e) {
                                        // TTL is optional; -1 when absent
                                    }
                                    list.add(new DnsAnswer(ttl, address));
                                }
                            }
                        }
                    }
                    return new DnsResult(status, CollectionUtils.isNullOrEmpty(list) ? null : new RecordSet(list));
                }
            case 13:
                return ((ApiPaymentChangeResponse) o).error;
            case 14:
                // Variants 14 to 19 all return the response's data field unchanged.
                return ((ApiResponse) o).data;
            case 15:
                return ((ApiResponse) o).data;
            case 16:
                return ((ApiResponse) o).data;
            case 17:
                return ((ApiResponse) o).data;
            case 18:
                return ((ApiResponse) o).data;
            case 19:
                return ((ApiResponse) o).data;
            case 21:
                {
                    Optional optional = (Optional) o;
                    Objects.requireNonNull(optional, "optional is null");
                    // A present value goes through ObservableFactory; an empty Optional takes the
                    // DefaultSupplier's result instead.
                    return (Observable) optional.map(new ObservableFactory(12)).orElseGet(new DefaultSupplier(17));
                }
            case 22:
                return ((TravelMode) o).current;
            case 24:
                return ((Optional) o).map(new Mappers(6));
            case 25:
                {
                    ArrayList items = ((Batch) o).items;
                    // A null item list becomes an empty Observable, so downstream sees plain
                    // completion.
                    return items != null ? Observable.fromIterable(items) : ObservableEmpty.INSTANCE;
                }
            case 26:
                return ((Single) o).toObservable();
            case 27:
                {
                    ListItem item = (ListItem) o;
                    // The item is ignored; every call returns the immutable empty list.
                    return Collections.emptyList();
                }
            case 28:
                return Optional.ofNullable(((WalletTopupPresenter) o).state.value);
            default:
                {
                    Integer minutes = ((WalletLimits) o).durationMinutes;
                    // Minutes become milliseconds in long arithmetic, e.g. 5 gives 300000, and a
                    // null duration gives an empty Optional; any variant without its own case, 0
                    // to 2 and 20 included, lands here and needs a WalletLimits.
                    return Optional.ofNullable(minutes != null ? Long.valueOf(minutes.intValue() * 60000L) : null);
                }
        }
    }

    @Override
    public boolean test(Object o, Object o1) {
        switch (this.variant) {
            case 2:
                {
                    Pair left = (Pair) o;
                    Pair right = (Pair) o1;
                    PlaceRef leftPlace = (PlaceRef) left.first;
                    PlaceRef rightPlace = (PlaceRef) right.first;
                    boolean z = false;
                    // The places must match first; only then are the records' primary contents and
                    // secondary values compared.
                    if (Equality.samePlace(leftPlace, rightPlace, false)) {
                        ProfileRecord leftRecord = (ProfileRecord) left.second;
                        ProfileRecord rightRecord = (ProfileRecord) right.second;
                        if (Equality.sameContents(leftRecord.primary, rightRecord.primary)
                                && Objects.equals(leftRecord.secondary, rightRecord.secondary)) {
                            z = true;
                        }
                    }
                    return z;
                }
            case 20:
                {
                    Optional optional = (Optional) o;
                    Optional optional1 = (Optional) o1;
                    // Both must be present, so two empty optionals compare false; the waypoints
                    // then have to match on first and on second.
                    return optional.isPresent() && optional1.isPresent()
                            && Objects.equals(((Waypoint) optional.get()).first, ((Waypoint) optional1.get()).first)
                            && Objects.equals(((Waypoint) optional.get()).second, ((Waypoint) optional1.get()).second);
                }
            default:
                // Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
                // ==.
                return Objects.equals((Float) o, (Float) o1);
        }
    }

    @Override
    public boolean test(Object o) {
        switch (variant) {
            case 0:
                {
                    Condition condition = (Condition) o;
                    // The condition is tested against its own value.
                    return condition.matches(condition.value);
                }
            default:
                {
                    Pair pair = (Pair) o;
                    // True only when both halves of the pair are non-null.
                    return pair.first != null && pair.second != null;
                }
        }
    }
}
