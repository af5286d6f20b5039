/*
 * Dispatches on the exact class of the first argument. A hit in the inherited __methodImplCache
 * gives the implementing fn at once. On a miss, -cache-protocol-fn chooses the fn and stores it in
 * this fn's cache for later calls. The chosen fn then receives all four arguments unchanged.
 */
package spring.surf;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import spring.surf.webscript.WebScript;

/**
 * The protocol fn bound to run. It looks up the target's class in its method cache; on a miss,
 * -cache-protocol-fn picks the interface fn or the extension's fn, or throws
 * IllegalArgumentException when the target has neither.
 */
public final class webscript$fn__7$G__6 extends AFunction {
    public static final Var cacheProtocolFnVar = RT.var("clojure.core", "-cache-protocol-fn");
    private final IPersistentMap meta;
    /**
     * The fn that fn__7 builds for targets implementing the WebScript interface; it is passed to
     * -cache-protocol-fn on every miss as the choice for such classes.
     */
    private final Object interfaceFn;

    public webscript$fn__7$G__6(IPersistentMap meta, Object interfaceFn) {
        this.meta = meta;
        this.interfaceFn = interfaceFn;
    }

    public Object invoke(Object target, Object in, Object out, Object model) {
        IFn f = __methodImplCache.fnFor(Util.classOf(target));
        if (f == null) {
            f = (IFn) ((IFn) cacheProtocolFnVar.get()).invoke(this, target, WebScript.class, interfaceFn);
        }
        return f.invoke(target, in, out, model);
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        // The copy starts with this fn's cache, so the fn with new metadata dispatches as this one
        // does at the moment of copying.
        final webscript$fn__7$G__6 protocolFn = new webscript$fn__7$G__6(meta, interfaceFn);
        protocolFn.__methodImplCache = __methodImplCache;
        return protocolFn;
    }
}
