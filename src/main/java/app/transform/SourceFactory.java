package app.transform;

import app.dns.CountingErrorPredicate;
import app.dns.GoogleDohResolver;
import app.dns.OpenDnsResolver;
import app.dns.RotatingSourceSupplier;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds, for each subscription, a request that tries the resolver's servers in order: the
 * request goes to the server at a shared index, and each failure moves the index on and retries,
 * until the last server has failed. Kind 11 takes GoogleDohResolver.servers, kind 12
 * OpenDnsResolver.servers; mapper turns one base URL into the request Single.
 */
public final class SourceFactory implements Supplier<SingleSource> {
    public final int kind;
    public final Object resolver;
    public final Function mapper;

    public SourceFactory(int kind, Object resolver, Function mapper) {
        this.kind = kind;
        this.resolver = resolver;
        this.mapper = mapper;
    }

    @Override
    public final SingleSource get() {
        ArrayList servers = this.kind == 11 ? GoogleDohResolver.servers : OpenDnsResolver.servers;
        int variant = this.kind == 11 ? 0 : 1;
        AtomicInteger index = new AtomicInteger();
        Single request = Single.defer(new RotatingSourceSupplier(servers, index, this.mapper, variant));
        return request.retry(servers.size() - 1, new CountingErrorPredicate(index, variant));
    }
}
