/*
 * Reads the "args" entry with RT.get and hands it to the fn held by the s2k var. A model with no
 * such entry gives nil there, and s2k turns nil into {}.
 */
package spring.surf;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn args [model]): s2k of the model's "args" entry, where the host puts the request's URL
 * arguments.
 */
public final class webscript$args extends AFunction {
    /**
     * Resolved when the class loads, but get() is read on each call, so a redefined s2k is used
     * without reloading this fn.
     */
    public static final Var s2kVar = RT.var("spring.surf.webscript", "s2k");
    private final IPersistentMap meta;

    public webscript$args(IPersistentMap meta) {
        this.meta = meta;
    }

    public Object invoke(Object model) {
        return ((IFn) s2kVar.get()).invoke(RT.get(model, "args"));
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new webscript$args(meta);
    }
}
