/*
 * Fetches the "url" entry with RT.get and calls getTemplateArgs on it by name through Reflector at
 * run time. Any object with a public no-argument getTemplateArgs therefore works, and its result
 * goes to s2k.
 */
package spring.surf;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Var;

/**
 * (defn template-args [model]): s2k of getTemplateArgs() of the model's "url" entry, the host's
 * UrlModel. The call is reflective, as the untagged Clojure source compiles it.
 */
public final class webscript$template_args extends AFunction {
    public static final Var s2kVar = RT.var("spring.surf.webscript", "s2k");
    private final IPersistentMap meta;

    public webscript$template_args(IPersistentMap meta) {
        this.meta = meta;
    }

    public Object invoke(Object model) {
        // With no "url" entry the target is null, and the reflective call throws before s2k runs.
        return ((IFn) s2kVar.get()).invoke(Reflector.invokeNoArgInstanceMember(RT.get(model, "url"), "getTemplateArgs", false));
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new webscript$template_args(meta);
    }
}
