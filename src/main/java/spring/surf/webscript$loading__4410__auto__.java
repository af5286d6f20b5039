/*
 * Runs while the namespace is set up, against whatever namespace is current at that moment. It
 * binds Compiler/LOADER for the whole call and refers every public clojure.core var. It then
 * imports the two java.io classes so they can be named unqualified. The value returned is the
 * class from the second import.
 */
package spring.surf;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form's with-loading-context fn. With Compiler/LOADER bound to this class's loader, it
 * refers clojure.core into spring.surf.webscript and imports InputStream and Writer, which run's
 * :tags name.
 */
public final class webscript$loading__4410__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn clojureCoreSymbol = Symbol.create(null, "clojure.core");
    private final IPersistentMap meta;

    public webscript$loading__4410__auto__(IPersistentMap meta) {
        this.meta = meta;
    }

    public Object invoke() {
        // The binding is pushed before the try so that the popThreadBindings in finally always has
        // a matching push, even when refer or an import throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.get()).invoke(clojureCoreSymbol);
            final Namespace ns = (Namespace) RT.CURRENT_NS.deref();
            // classForNameNonLoading finds the class without running its static initialisers.
            ns.importClass(RT.classForNameNonLoading("java.io.InputStream"));
            return ns.importClass(RT.classForNameNonLoading("java.io.Writer"));
        }
        finally {
            Var.popThreadBindings();
        }
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new webscript$loading__4410__auto__(meta);
    }
}
