/*
 * One class holds up to five captured values whose meaning depends on how it is used: as an Rx
 * mapping function, an Rx Single source or a Task continuation. As a function, mode 0 turns a
 * response's items into a buffered request flow observed together with network state. Any other
 * mode dispatches a result holder's items with a deferred request. As a Single source, it runs a
 * blocking HTTP read, emits the body and records network metrics. As a continuation, it checks the
 * installation ID and auth token tasks, fetches config, and chains the storage and follow-up
 * steps.
 */
package app.remoteconfig;

import app.card.KeyValuePair;
import app.common.CounterFn;
import app.core.typed.TypedDelegate;
import app.dispatch.Dispatcher;
import app.flow.Defaults;
import app.flow.functions.IdentityFn;
import app.flow.ops.BufferOp;
import app.flow.ops.ChainOp;
import app.flow.ops.FlowOp;
import app.flow.ops.MapOp;
import app.flow.ops.SourceOp;
import app.flow.single.ObserveOp;
import app.flow.transform.Transform;
import app.http.HttpClient;
import app.installations.InstallationToken;
import app.mapping3.ResultSource;
import app.metrics.MetricBuilder;
import app.metrics.RequestTracker;
import app.metrics.proto.NetworkMetric;
import app.payment.AuthPermit;
import app.payment.Money;
import app.proto.ResponseProto;
import app.remoteconfig.errors.ClientException;
import app.remoteconfig.errors.ConfigException;
import app.remoteconfig.fetch.ConfigCache;
import app.remoteconfig.fetch.ConfigContainer;
import app.remoteconfig.fetch.FetchHandler;
import app.remoteconfig.fetch.FetchResponse;
import app.results.RequestContext;
import app.results.ResultHolder;
import app.shared.StoreCallback;
import app.tasks.RolloutsSyncTask;
import crashlytics.rollouts.CrashlyticsCallbacks;
import task.Preconditions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.ConcurrentHashMap;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class FetchStep implements Transform, SingleOnSubscribe, Continuation, Function {

    /**
     * Only apply() reads mode; subscribe() and then() use the fields in fixed roles, whatever the
     * mode.
     */
    public final int mode;
    /**
     * These generic slots take their types from the method that uses the instance; a wrong type
     * fails with ClassCastException when it is used.
     */
    public final Object owner;
    public final Object connection;
    public final Object payload;
    public final Object callback;
    public final Object context;

    public FetchStep(Object owner, Object connection, Object payload, Object callback, Object context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.connection = connection;
        this.payload = payload;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Builds the dispatching function, since mode 3 reaches the default branch of apply(). In this
     * case connection holds the token string.
     */
    public FetchStep(ResultSource source, AuthPermit authPermit, RequestContext requestContext, Money totalAmount, String token) {
        this.mode = 3;
        this.owner = source;
        this.payload = authPermit;
        this.callback = requestContext;
        this.context = totalAmount;
        this.connection = token;
    }

    @Override
    public Object apply(Object input) {
        switch (this.mode) {
            case 0: {
                ResponseProto response = (ResponseProto) input;
                RemoteConfigDeps remoteConfigDeps = (RemoteConfigDeps) this.owner;
                remoteConfigDeps.getClass();

                // The response's items become the source; a null list fails the precondition with
                // "source is null".
                List page = response.getItems();

                int defaultBufferSize = Defaults.bufferSize;
                Preconditions.requireNonNull(page, "source is null");

                SourceOp source = new SourceOp(page, 1);
                RequestMapper requestMapper = new RequestMapper(remoteConfigDeps, 2);
                MapOp mapped = new MapOp(source, requestMapper, 0);

                String path = (String) connection;
                PathBuilder pathBuilder = new PathBuilder(path);
                MapOp withPath = new MapOp(mapped, pathBuilder, 0);
                // The three captured transforms are applied after path mapping, in the order
                // payload, callback, context; reordering them changes the pipeline.
                ChainOp chain = withPath.compose((Transform) payload).compose((Transform) callback).compose((Transform) context);
                CounterFn closureCreate = new CounterFn(5);
                IdentityFn identityFn = IdentityFn.INSTANCE;
                MapOp flattened = new MapOp(chain, identityFn, 2);
                TypedDelegate typedDelegate = new TypedDelegate(closureCreate, 19);
                MapOp typed = new MapOp(flattened, typedDelegate, 1);

                int defaultBufferSize2 = Defaults.bufferSize;
                // The buffer size must be positive, or the precondition fails before the buffer
                // operator is built.
                Preconditions.requirePositive(defaultBufferSize2, "bufferSize");
                BufferOp buffered = new BufferOp(typed, defaultBufferSize2);
                FlowOp flow = new FlowOp(buffered);

                NetworkStateProvider stateProvider = new NetworkStateProvider(remoteConfigDeps, path, 0);
                // The state provider receives the same path string that was used for mapping.
                return new ObserveOp(flow, stateProvider, 0);
            }

            default: {
                ResultHolder holder = (ResultHolder) input;
                ResultSource source = (ResultSource) this.owner;
                source.getClass();

                List list = holder.items;
                AuthPermit authPermit = (AuthPermit) this.payload;
                RequestContext requestContext = (RequestContext) this.callback;
                Money totalAmount = (Money) this.context;
                String token = (String) connection;
                // The request is built only when the dispatcher calls the supplier, using values
                // captured at construction.
                Supplier supplier = () -> source.createRequest(authPermit, requestContext, totalAmount, token);
                return ((Dispatcher) source.dispatcher).dispatch(list, supplier, holder);
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws java.io.IOException {
        // Throws NullPointerException right away if the owner is null.
        HttpClient httpClient = (HttpClient) this.owner;
        httpClient.getClass();
        HttpURLConnection connection = (HttpURLConnection) this.connection;
        // Both timeouts are 15 seconds, so a stalled server makes the connect or read throw and
        // the error path run.
        connection.setReadTimeout(15000);
        connection.setConnectTimeout(15000);
        List headers = (List) this.payload;

        // A null header list is allowed and adds nothing; each pair's key and value must be
        // strings.
        if (headers != null) {
            java.util.Iterator iterator = headers.iterator();
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                String key = (String) pair.key;
                String value = (String) pair.value;
                connection.setRequestProperty(key, value);
            }
        }

        Function connectionSetupFn = (Function) this.callback;
        try {
            // The optional setup function can stop the request by returning false, which reaches
            // the emitter like any other failure.
            if (connectionSetupFn != null && !((Boolean) connectionSetupFn.apply(connection)).booleanValue()) {
                throw new RuntimeException("Connection setup failure");
            }

            java.io.InputStream inputStream = connection.getInputStream();
            java.io.BufferedInputStream bufferedInputStream = new java.io.BufferedInputStream(inputStream);
            java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();

            int byte_;
            try {
                // Copies the body one byte at a time through the buffer; the finally block closes
                // the stream even when a read fails.
                while ((byte_ = bufferedInputStream.read()) != -1) {
                    byteArrayOutputStream.write((byte) byte_);
                }
            } finally {
                bufferedInputStream.close();
            }

            emitter.onSuccess(byteArrayOutputStream);
        } catch (Throwable t) {
            // No error is delivered once the subscriber has disposed, so RxJava does not route a
            // late failure to its global handler.
            if (!emitter.isDisposed()) {
                emitter.onError(t);
            }
        }

        // The metrics step runs after both success and caught failure; getResponseCode can throw
        // IOException, which this method declares.
        RequestTracker tracker = (RequestTracker) this.context;
        if (tracker != null) {
            int responseCode = connection.getResponseCode();
            MetricBuilder builder = tracker.builder;
            builder.setResponseCode(responseCode);
            builder.setContentType(connection.getContentType());
            builder.setContentLength(connection.getContentLength());

            // Completion time and attributes are set only while the tracker is not yet completed.
            if (!tracker.completed) {
                builder.setCompletionTime(tracker.clock.now());

                ConcurrentHashMap headerMap = tracker.attributes;
                NetworkMetric.Builder protoBuilder = builder.protoBuilder;
                // Replace the metric's attributes with the tracked ones
                protoBuilder.copyOnWrite();
                NetworkMetric.attributes((NetworkMetric) protoBuilder.instance).clear();
                protoBuilder.copyOnWrite();
                NetworkMetric.attributes((NetworkMetric) protoBuilder.instance).putAll(headerMap);

                builder.build();
            }
        }
        // Disconnect comes last, after the metrics have read the response details.
        connection.disconnect();
    }

    @Override
    public Object then(Task t) {
        // In this role, callback holds the fetch time, context the custom headers, connection the
        // installation ID task and payload the auth token task.
        Date fetchTime = (Date) this.callback;
        Map customHeaders = (Map) this.context;
        FetchHandler handler = (FetchHandler) this.owner;
        handler.getClass();
        Task task = (Task) this.connection;
        ClientException failure;

        // The ID task is checked first, so when both tasks fail only the ID error is reported.
        if (!task.isSuccessful()) {
            failure = new ClientException("Firebase Installations failed to get installation ID for fetch.", task.getException());
        } else {
            Task authTask = (Task) this.payload;
            if (authTask.isSuccessful()) {
                String installationId = (String) task.getResult();
                String token = ((InstallationToken) authTask.getResult()).token;

                try {
                    FetchResponse resultStatus = handler.fetchFromBackend(installationId, token, fetchTime, (HashMap) customHeaders);
                    // A non-zero status is returned as is, which skips the storage and follow-up
                    // steps.
                    if (resultStatus.status != 0) {
                        return Tasks.forResult(resultStatus);
                    }
                    ConfigCache cache = handler.cache;
                    ConfigContainer container = resultStatus.container;
                    cache.getClass();
                    // The sync task runs on the cache's executor, then the store callback on the
                    // same executor, then the last callback on the handler's executor. Each step
                    // runs only if the one before it succeeded.
                    final RolloutsSyncTask syncTask = new RolloutsSyncTask(8, cache, container);
                    final Executor executor = cache.executor;
                    final Task localTask = Tasks.call(executor, syncTask);
                    return localTask
                        .onSuccessTask(executor, new StoreCallback(cache, container))
                        .onSuccessTask(handler.executor, new CrashlyticsCallbacks(resultStatus, 29));
                } catch (ConfigException e) {
                    // Backend config errors become a failed task rather than being thrown from the
                    // continuation.
                    return Tasks.forException(e);
                }
            }
            // Reached only when the ID task succeeded and the auth task failed.
            failure = new ClientException("Firebase Installations failed to get installation auth token for fetch.", authTask.getException());
        }

        return Tasks.forException(failure);
    }
}
