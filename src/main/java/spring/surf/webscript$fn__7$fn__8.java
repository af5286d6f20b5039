/*
 * G__6 calls this only after -cache-protocol-fn has found that the target's class implements
 * WebScript, so the cast holds. in, out and model pass through untouched, and run's result is
 * returned as is.
 */
package spring.surf;

import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import spring.surf.webscript.WebScript;

/**
 * The interface fn of run: calls run on a target that implements the WebScript interface, as a
 * reify or deftype of the protocol does.
 */
public final class webscript$fn__7$fn__8 extends AFunction {
    private final IPersistentMap meta;

    public webscript$fn__7$fn__8(IPersistentMap meta) {
        this.meta = meta;
    }

    public Object invoke(Object target, Object in, Object out, Object model) {
        return ((WebScript) target).run(in, out, model);
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new webscript$fn__7$fn__8(meta);
    }
}
