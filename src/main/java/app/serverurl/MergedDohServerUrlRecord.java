/*
 * Describes a server URL that merges several DoH URLs under one host with a merge mode, on top of
 * the shared connection fields and source record of ServerUrlRecord. serialize writes the mode,
 * the joined URL list and then the inherited fields into a ValueHolder and encodes the bytes as
 * the record's cache key. equals and hashCode treat the URL list as unordered, so the same URLs in
 * any order give equal records with equal hashes.
 */
package app.serverurl;

import errors.FormattedException;

import app.core.ValueHolder;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.card.ListUtils;

import mapping.Mapper;

import format.Formatter;

import security.TlsStrategy;

import app.dns.model.RecordList;

public final class MergedDohServerUrlRecord extends ServerUrlRecord {
    public final String host;
    public final DohMergeType mergeType;
    public final List urls;

    /**
     * The first three arguments fill this class's fields; the rest go to ServerUrlRecord in the
     * order scheme, hostHeader, port, sni, tlsStrategy, certificates, sourceRecord.
     */
    public MergedDohServerUrlRecord(String str, DohMergeType dohMergeType, ArrayList arrayList, String str2, String str3, Integer num, String str4, TlsStrategy tlsStrategy, ByteChunks byteChunks, RecordList recordList) {
        super(str2, str3, num, str4, tlsStrategy, byteChunks, recordList);
        this.host = str;
        this.mergeType = dohMergeType;
        this.urls = arrayList;
    }

    @Override
    public final String serialize() {
        ValueHolder valueHolder = new ValueHolder(20);
        String str = null;
        DohMergeType dohMergeType = this.mergeType;
        // A null mergeType leaves str null, and that null is still written, so the field layout
        // stays the same.
        if (dohMergeType != null) {
            int ordinal = dohMergeType.ordinal();
            if (ordinal == 0) {
                str = "default";
            } else if (ordinal == 1) {
                str = "subnet_only";
            } else {
                // This branch is taken only for a constant added to DohMergeType without a case
                // here, and serialize then throws instead of writing a partial key.
                throw new FormattedException((Throwable) null, "Unknown doh url merge type: ".concat(String.valueOf(dohMergeType)), new Object[0]);
            }
        }
        valueHolder.writeStringBytes(str);
        // The URLs are joined with "," in list order, so two records that differ only in URL order
        // serialize differently even though equals treats them as equal.
        valueHolder.writeStringBytes(ListUtils.join(this.urls, ",", new Formatter(19)));
        valueHolder.writeStringBytes(this.scheme);
        valueHolder.writeStringBytes(this.hostHeader);
        valueHolder.writeStringBytes(this.port);
        valueHolder.writeStringBytes(this.sni);
        valueHolder.writeStringBytes(this.tlsStrategy);
        valueHolder.writeMappedBytes(this.certificates, new Mapper(4));
        valueHolder.writeMappedBytes(this.sourceRecord, new Mapper(5));
        return ListUtils.encode(valueHolder.toByteArray2());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z2;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MergedDohServerUrlRecord)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MergedDohServerUrlRecord mergedDohServerUrlRecord = (MergedDohServerUrlRecord) obj;
        // The host is compared with equals and the merge mode by identity, after super.equals has
        // already matched the connection fields and the source record.
        if (!this.host.equals(mergedDohServerUrlRecord.host) || this.mergeType != mergedDohServerUrlRecord.mergeType) {
            return false;
        }
        List list = this.urls;
        List list2 = mergedDohServerUrlRecord.urls;
        // Urls are compared regardless of order.
        if (list == list2) {
            z2 = true;
        } else if (list == null || list2 == null) {
            z2 = false;
        } else {
            // The copies are sorted, not the lists, so the fields stay untouched; for example
            // ["b","a"] and ["a","b"] both sort to ["a","b"] and compare equal, and the elements
            // must be mutually comparable for Arrays.sort to succeed.
            Object[] array = list.toArray();
            Object[] array2 = list2.toArray();
            Arrays.sort(array);
            Arrays.sort(array2);
            z2 = Arrays.equals(array, array2);
        }
        return z2;
    }

    @Override
    public final int hashCode() {
        // A HashSet of the URLs makes the hash independent of order, matching the sorted
        // comparison in equals.
        return Objects.hash(new Object[]{Integer.valueOf(super.hashCode()), this.host, this.mergeType, this.urls == null ? null : new HashSet(this.urls)});
    }
}
