/*
 * Dispatches on an integer kind to run one of several small computations on the stored payload.
 * Kinds 0 and 2 feed a ByteArrayOutputStream and hash the result with TypedDelegate, and kind 2
 * builds each section's bytes through a nested kind-3 supplier whose result is cached on the
 * section. Kind 1 backs ServerUrlRecord.getCachedKey by calling serialize. The remaining kinds
 * read a value from the payload or build a request, presenter, message or launch intent. Each case
 * casts the payload, so the kind must match the object passed to the constructor.
 */
package app.serverurl;

import app.core.ValueHolder;

import codec.HexEncoder;

import app.driver.DriverTripState;
import app.driver.RegistrationOperation$Identify;
import app.driver.SessionRequest;

import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Supplier;

import connection.ConnectionInfo;

import mapping.Mapper;

import app.core.typed.TypedDelegate;

import app.card.ListUtils;

import app.dns.model.RecordList;
import app.dns.model.SectionRecords;

import driver.offer.Engine;

import state.AppState;

import app.registration.RegistrationStep;
import app.registration.RegistrationSuccessPresenter;

import tls.TlsConfig;

import network.Request;

import logging.LogFactory;

// Produces a value for one of several call sites, chosen by kind; the payload is cast per case.
public final class ResultSupplier implements Supplier {
    public final int kind;
    public final Object payload;

    public ResultSupplier(Object obj, int id) {
        this.kind = id;
        this.payload = obj;
    }

    @Override
    public final Object get() {
        Object obj = null;
        Object obj2 = this.payload;
        switch (this.kind) {
            // Kind 0 hashes all chunks of a ByteChunks as one contiguous byte sequence.
            case 0:
                ByteChunks byteChunks = (ByteChunks) obj2;
                // Dereferences the payload first, so a null payload throws NullPointerException
                // before any work.
                byteChunks.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[][] bArr = byteChunks.chunks;
                if (bArr != null) {
                    int i3 = 0;
                    // The first pass only sums lengths to size the output: chunks {1,2} and {3}
                    // give a length of 3.
                    for (byte[] length : bArr) {
                        i3 += length.length;
                    }
                    byte[] bArr2 = new byte[i3];
                    int i4 = 0;
                    // The second pass copies each chunk at a running offset, so {1,2} goes to
                    // offsets 0–1 and {3} to offset 2, giving {1,2,3}.
                    for (byte[] bArr3 : bArr) {
                        System.arraycopy(bArr3, 0, bArr2, i4, bArr3.length);
                        i4 += bArr3.length;
                    }
                    obj = bArr2;
                }
                // When chunks is null, obj stays null, nothing is written, and the digest is taken
                // over an empty array.
                if (obj != null) {
                    try {
                        byteArrayOutputStream.write((byte[]) obj);
                    } catch (IOException e3) {
                        throw new RuntimeException(e3);
                    }
                }
                return new TypedDelegate(21).digest(byteArrayOutputStream.toByteArray());
            case 1:
                return ((ServerUrlRecord) obj2).serialize();
            case 2:
                // Kind 2 hashes a RecordList by concatenating the encoded bytes of each of its
                // sections in list order.
                RecordList recordList = (RecordList) obj2;
                recordList.getClass();
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                List<SectionRecords> list = recordList.records;
                if (list != null) {
                    // Null sections are skipped; obj is reassigned on every pass, so a null entry
                    // never reuses the previous section's bytes.
                    for (SectionRecords sectionRecords : list) {
                        if (sectionRecords != null) {
                            // Encodes the section through kind 3 and stores the result on the
                            // section, so later hashes can reuse the stored bytes.
                            sectionRecords.encoded = (byte[]) ListUtils.getOrCompute(sectionRecords.encoded, new ResultSupplier(sectionRecords, 3));
                            obj = sectionRecords.encoded;
                        } else {
                            obj = null;
                        }
                        if (obj != null) {
                            try {
                                byteArrayOutputStream2.write((byte[]) obj);
                            } catch (IOException e4) {
                                throw new RuntimeException(e4);
                            }
                        }
                    }
                }
                return new TypedDelegate(21).digest(byteArrayOutputStream2.toByteArray());
            // Kind 3 encodes one section; the write order of records, section type and truncated
            // flag fixes the bytes that kind 2 hashes.
            case 3:
                SectionRecords sectionRecords2 = (SectionRecords) obj2;
                sectionRecords2.getClass();
                ValueHolder valueHolder = new ValueHolder(20);
                // Records are joined with ", ", and the section type is written as a hex string.
                valueHolder.writeStringBytes(ListUtils.join(sectionRecords2.records, ", ", new Mapper(11)));
                valueHolder.writeStringBytes(HexEncoder.encode(sectionRecords2.sectionType));
                valueHolder.writeStringBytes(sectionRecords2.truncated);
                return valueHolder.toByteArray2();
            case 4:
                return ((Engine) obj2).getViews().distanceView;
            case 5:
                return ((AppState) obj2).value;
            case 6:
                return (DriverTripState) ((DriverOnTheWayActivity) obj2).getScreenState();
            case 7:
                RegistrationStep registrationStep = (RegistrationStep) obj2;
                boolean enabled = registrationStep.isEnabled();
                TlsConfig tlsConfig = registrationStep.environment.tlsConfig;
                // Builds the request from the step's TLS config and its enabled flag, then clears
                // the tag before returning it.
                Request identify = new RegistrationOperation$Identify(tlsConfig, true, enabled, true);
                identify.tag = null;
                return identify;
            case 8:
                RegistrationStep registrationStep2 = (RegistrationStep) obj2;
                return new RegistrationSuccessPresenter(registrationStep2, registrationStep2.environment.tlsConfig);
            case 9:
                return new SessionRequest(((RegistrationStep) obj2).environment.tlsConfig, true);
            // Kind 10 formats a log message around the acknowledge id passed as a Long.
            case 10:
                return "Exception during handling AcknowledgeId=" + ((Long) obj2);
            case 11:
                return ((ConnectionInfo) obj2).settings.value;
            // Any kind other than 0–11 treats the payload as the notification service and returns
            // the app's launch intent, with the MAIN action and the LAUNCHER category added.
            default:
                ForegroundNotificationService foregroundNotificationService = (ForegroundNotificationService) obj2;
                LogFactory logFactory = ForegroundNotificationService.logFactory;
                return foregroundNotificationService.getPackageManager().getLaunchIntentForPackage(foregroundNotificationService.getPackageName()).setAction("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        }
    }
}
