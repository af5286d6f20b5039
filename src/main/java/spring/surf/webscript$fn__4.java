/*
 * Returns null when the WebScript var already has a root, and the var itself after binding one.
 * Only the first load binds the var to {}, and later loads leave whatever it then holds.
 */
package spring.surf;

import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce WebScript {}): binds the WebScript var to an empty map only while it has no root, so
 * loading the namespace again keeps the protocol and its extensions.
 */
public final class webscript$fn__4 extends AFunction {
    public static final Var webScriptVar = RT.var("spring.surf.webscript", "WebScript");
    private final IPersistentMap meta;

    public webscript$fn__4(IPersistentMap meta) {
        this.meta = meta;
    }

    public Object invoke() {
        // The root check must come before bindRoot; without it each load would reset the var to {}
        // and drop the extensions registered in it.
        if (webScriptVar.hasRoot()) {
            return null;
        }
        webScriptVar.bindRoot(PersistentArrayMap.EMPTY);
        return webScriptVar;
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new webscript$fn__4(meta);
    }
}
