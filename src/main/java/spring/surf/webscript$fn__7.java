/*
 * Each call builds a fresh pair: the interface fn and a protocol fn wrapping it. The given cache
 * is installed on the protocol fn before it is returned, so a later -reset-methods replaces run's
 * dispatch with new objects rather than changing the old fn.
 */
package spring.surf;

import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.MethodImplCache;

/**
 * The method builder of run under :method-builders. -reset-methods hands it a fresh
 * MethodImplCache, and it returns the protocol fn that dispatches run through that cache.
 */
public final class webscript$fn__7 extends AFunction {
    private final IPersistentMap meta;

    public webscript$fn__7(IPersistentMap meta) {
        this.meta = meta;
    }

    public Object invoke(Object cache) {
        final AFunction protocolFn = new webscript$fn__7$G__6(null, new webscript$fn__7$fn__8(null));
        protocolFn.__methodImplCache = (MethodImplCache) cache;
        return protocolFn;
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new webscript$fn__7(meta);
    }
}
