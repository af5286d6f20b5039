/*
 * Updates the host's mutable map in place rather than building a new model. putAll overwrites
 * equal keys and keeps the rest, so two calls merge both view models. For example, {"kept" 1} plus
 * {:greeting "hi" "plain" 2} gives {"kept" 1 "greeting" "hi" "plain" 2}.
 */
package spring.surf;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * (defn return [model view-model]): puts k2s of view-model into the model's "model" entry, the
 * java.util.Map the host renders the template with, keeping what is there, and returns model.
 */
public final class webscript$return extends AFunction {
    /**
     * Read on each call, like the other vars here, so k2s can be redefined.
     */
    public static final Var k2sVar = RT.var("spring.surf.webscript", "k2s");
    private final IPersistentMap meta;

    public webscript$return(IPersistentMap meta) {
        this.meta = meta;
    }

    public Object invoke(Object model, Object viewModel) {
        ((Map) RT.get(model, "model")).putAll((Map) ((IFn) k2sVar.get()).invoke(viewModel));
        return model;
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new webscript$return(meta);
    }
}
