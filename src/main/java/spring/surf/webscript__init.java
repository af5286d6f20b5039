/*
 * Loads the Clojure namespace spring.surf.webscript from Java. The static initializer resolves the
 * WebScript interface class, pushes a thread binding for the current namespace and calls load().
 * load() switches into the namespace and defines the WebScript protocol with its single run
 * method. It then gives each of the vars k2s, s2k, args, template-args and return its metadata and
 * function value. The static fields hold the vars, keywords, symbols and metadata maps that load()
 * reuses; field initialisers run in textual order before the static block, so all of them are
 * ready when load() runs.
 */
package spring.surf;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds every constant load() needs as a static final field, so each var lookup, keyword intern
 * and metadata map is built once when the class initialises rather than on each call.
 */
public class webscript__init {
    public static final Var nsVar = (Var) RT.var("clojure.core", "ns");
    public static final Var inNsVar = (Var) RT.var("clojure.core", "in-ns");
    /**
     * Target of the in-ns call at the start of load(), which makes spring.surf.webscript the
     * current namespace for the intern call later in load().
     */
    public static final AFn nsSymbol = (AFn) Symbol.create(null, "spring.surf.webscript");
    public static final Var withLoadingContextVar = (Var) RT.var("clojure.core", "with-loading-context");
    public static final Var fnVar = (Var) RT.var("clojure.core", "fn");
    public static final Var defprotocolVar = (Var) RT.var("clojure.core", "defprotocol");
    public static final Var defonceVar = (Var) RT.var("clojure.core", "defonce");
    public static final Var letVar = (Var) RT.var("clojure.core", "let");
    public static final Var genInterfaceVar = (Var) RT.var("clojure.core", "gen-interface");
    public static final Var alterMetaVar = (Var) RT.var("clojure.core", "alter-meta!");
    /**
     * RT.var interns this var in spring.surf.webscript if it is absent, so the var exists before
     * the protocol value is merged into its root.
     */
    public static final Var webScriptVar = (Var) RT.var("spring.surf.webscript", "WebScript");
    public static final Var assocVar = (Var) RT.var("clojure.core", "assoc");
    public static final Keyword docKeyword = (Keyword) Keyword.intern(Symbol.create(null, "doc"));
    public static final Var assertSameProtocolVar = (Var) RT.var("clojure.core", "assert-same-protocol");
    /**
     * Signature list handed to assert-same-protocol: one symbol run whose :arglists is ([this in
     * out model]), with in tagged InputStream and out tagged Writer, plus the method's :doc
     * string.
     */
    public static final ISeq webScriptSigs = (ISeq) PersistentList.create(Arrays.asList(((IObj) Symbol.create(null, "run")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "arglists")), PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "this"), ((IObj) Symbol.create(null, "in")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "InputStream"))), ((IObj) Symbol.create(null, "out")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "Writer"))), Symbol.create(null, "model")))), Keyword.intern(Symbol.create(null, "doc")), "Run the webscript and return the model"))));
    public static final Var alterVarRootVar = (Var) RT.var("clojure.core", "alter-var-root");
    public static final Var mergeVar = (Var) RT.var("clojure.core", "merge");
    public static final Keyword onKeyword = (Keyword) Keyword.intern(Symbol.create(null, "on"));
    public static final AFn webScriptClassSymbol = (AFn) Symbol.create(null, "spring.surf.webscript.WebScript");
    public static final Keyword onInterfaceKeyword = (Keyword) Keyword.intern(Symbol.create(null, "on-interface"));
    /**
     * Blank final assigned in the static block from Class.forName; it must be set before load()
     * runs, because load() puts it under :on-interface in the protocol map.
     */
    public static final Object webScriptClass;
    public static final Keyword sigsKeyword = (Keyword) Keyword.intern(Symbol.create(null, "sigs"));
    /**
     * The :sigs value, keyed by :run, whose entry repeats the doc and arglists and adds :name as
     * the metadata-bearing run symbol.
     */
    public static final AFn webScriptSpecMap = (AFn) RT.map(Keyword.intern(Symbol.create(null, "run")), RT.map(Keyword.intern(Symbol.create(null, "doc")), "Run the webscript and return the model", Keyword.intern(Symbol.create(null, "arglists")), PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "this"), ((IObj) Symbol.create(null, "in")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "InputStream"))), ((IObj) Symbol.create(null, "out")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "Writer"))), Symbol.create(null, "model")))), Keyword.intern(Symbol.create(null, "name")), ((IObj) Symbol.create(null, "run")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "arglists")), PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "this"), ((IObj) Symbol.create(null, "in")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "InputStream"))), ((IObj) Symbol.create(null, "out")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "Writer"))), Symbol.create(null, "model")))), Keyword.intern(Symbol.create(null, "doc")), "Run the webscript and return the model"))));
    public static final Keyword varKeyword = (Keyword) Keyword.intern(Symbol.create(null, "var"));
    public static final Keyword methodMapKeyword = (Keyword) Keyword.intern(Symbol.create(null, "method-map"));
    public static final Keyword runKeyword = (Keyword) Keyword.intern(Symbol.create(null, "run"));
    public static final Keyword methodBuildersKeyword = (Keyword) Keyword.intern(Symbol.create(null, "method-builders"));
    public static final Var internVar = (Var) RT.var("clojure.core", "intern");
    public static final Var currentNsVar = (Var) RT.var("clojure.core", "*ns*");
    public static final Var withMetaVar = (Var) RT.var("clojure.core", "with-meta");
    /**
     * Name under which the run method var is interned; its metadata is merged with {:protocol
     * WebScript var} before interning.
     */
    public static final AFn runSymbolWithMeta = (AFn) ((IObj) Symbol.create(null, "run")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "arglists")), PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "this"), ((IObj) Symbol.create(null, "in")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "InputStream"))), ((IObj) Symbol.create(null, "out")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "Writer"))), Symbol.create(null, "model")))), Keyword.intern(Symbol.create(null, "doc")), "Run the webscript and return the model"));
    /**
     * Base metadata for the interned run var; same shape as the :run entry of webScriptSpecMap.
     */
    public static final AFn protocolSpecMap = (AFn) RT.map(Keyword.intern(Symbol.create(null, "doc")), "Run the webscript and return the model", Keyword.intern(Symbol.create(null, "arglists")), PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "this"), ((IObj) Symbol.create(null, "in")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "InputStream"))), ((IObj) Symbol.create(null, "out")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "Writer"))), Symbol.create(null, "model")))), Keyword.intern(Symbol.create(null, "name")), ((IObj) Symbol.create(null, "run")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "arglists")), PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "this"), ((IObj) Symbol.create(null, "in")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "InputStream"))), ((IObj) Symbol.create(null, "out")).withMeta((IPersistentMap) RT.map(Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "Writer"))), Symbol.create(null, "model")))), Keyword.intern(Symbol.create(null, "doc")), "Run the webscript and return the model")));
    public static final Keyword protocolKeyword = (Keyword) Keyword.intern(Symbol.create(null, "protocol"));
    public static final Var resetMethodsVar = (Var) RT.var("clojure.core", "-reset-methods");
    public static final AFn webScriptSymbol = (AFn) Symbol.create(null, "WebScript");
    public static final Var defnPrivateVar = (Var) RT.var("clojure.core", "defn-");
    public static final Var defnVar = (Var) RT.var("clojure.core", "defn");
    public static final Var k2sVar = (Var) RT.var("spring.surf.webscript", "k2s");
    public static final Keyword fileKeyword = (Keyword) Keyword.intern(Symbol.create(null, "file"));
    public static final Keyword lineKeyword = (Keyword) Keyword.intern(Symbol.create(null, "line"));
    /**
     * Stored as :line in the k2s metadata; the other Line fields play the same part for their
     * vars.
     */
    public static final Object k2sLine = Integer.valueOf(8);
    public static final Keyword arglistsKeyword = (Keyword) Keyword.intern(Symbol.create(null, "arglists"));
    /**
     * Stored as :arglists, a list holding one vector [amap], so k2s takes one argument; s2k, args
     * and template-args use the same form, and return has two parameters.
     */
    public static final Object k2sArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "amap"))));
    public static final Keyword privateKeyword = (Keyword) Keyword.intern(Symbol.create(null, "private"));
    public static final Var s2kVar = (Var) RT.var("spring.surf.webscript", "s2k");
    public static final Object s2kLine = Integer.valueOf(14);
    public static final Object s2kArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "amap"))));
    public static final Var argsVar = (Var) RT.var("spring.surf.webscript", "args");
    public static final Object argsLine = Integer.valueOf(20);
    public static final Object argsArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "model"))));
    public static final Var templateArgsVar = (Var) RT.var("spring.surf.webscript", "template-args");
    public static final Object templateArgsLine = Integer.valueOf(25);
    public static final Object templateArgsArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "model"))));
    public static final Var returnVar = (Var) RT.var("spring.surf.webscript", "return");
    public static final Object returnLine = Integer.valueOf(30);
    public static final Object returnArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.create(null, "model"), Symbol.create(null, "view-model"))));

    /**
     * Order matters: the namespace switch comes first so interning targets spring.surf.webscript,
     * the protocol root is set before -reset-methods reads it, and each function var gets its
     * metadata before its root is bound so the function can copy that metadata.
     */
    public static void load() {
        ((IFn) inNsVar.get()).invoke(nsSymbol);
        // Both function objects are created with null metadata and invoked once; their return
        // values are discarded, and they run before the protocol var's metadata is changed.
        new webscript$loading__4410__auto__(null).invoke();
        new webscript$fn__4(null).invoke();
        ((IFn) alterMetaVar.get()).invoke(webScriptVar, assocVar.get(), docKeyword, "Basic interface for a WebScript");
        // Called before alter-var-root and before run is interned, so it works against whatever
        // state an earlier load of this namespace left behind.
        assertSameProtocolVar.invoke(webScriptVar, webScriptSigs);
        ((IFn) alterVarRootVar.get()).invoke(webScriptVar, mergeVar.get(), ((IFn) assocVar.get()).invoke(RT.map(docKeyword, "Basic interface for a WebScript", onKeyword, webScriptClassSymbol, onInterfaceKeyword, webScriptClass), sigsKeyword, webScriptSpecMap, varKeyword, webScriptVar, methodMapKeyword, RT.map(runKeyword, runKeyword), methodBuildersKeyword, RT.map(((IFn) internVar.get()).invoke(currentNsVar.get(), ((IFn) withMetaVar.get()).invoke(runSymbolWithMeta, ((IFn) mergeVar.get()).invoke(protocolSpecMap, RT.map(protocolKeyword, webScriptVar)))), new webscript$fn__7(null))));
        ((IFn) resetMethodsVar.get()).invoke(webScriptVar.get());
        // k2s and s2k get :private true, so only this namespace can refer to them by name; args,
        // template-args and return have no :private entry.
        k2sVar.setMeta((IPersistentMap) RT.map(fileKeyword, "spring/surf/webscript.clj", lineKeyword, k2sLine, arglistsKeyword, k2sArglists, docKeyword, "Returns a map ensuring that keys are all Strings and not clojure keywords", privateKeyword, Boolean.TRUE));
        // The function value carries the same metadata map as its var, read back through meta()
        // after setMeta, so setMeta must come first; the other four vars follow the same pattern.
        k2sVar.bindRoot(new webscript$k2s(null).withMeta(k2sVar.meta()));
        s2kVar.setMeta((IPersistentMap) RT.map(fileKeyword, "spring/surf/webscript.clj", lineKeyword, s2kLine, arglistsKeyword, s2kArglists, docKeyword, "Returns a map ensuring that keys are all clojure keywords and no Strings", privateKeyword, Boolean.TRUE));
        s2kVar.bindRoot(new webscript$s2k(null).withMeta(s2kVar.meta()));
        argsVar.setMeta((IPersistentMap) RT.map(fileKeyword, "spring/surf/webscript.clj", lineKeyword, argsLine, arglistsKeyword, argsArglists, docKeyword, "Fetches arguments from the input map by name"));
        argsVar.bindRoot(new webscript$args(null).withMeta(argsVar.meta()));
        templateArgsVar.setMeta((IPersistentMap) RT.map(fileKeyword, "spring/surf/webscript.clj", lineKeyword, templateArgsLine, arglistsKeyword, templateArgsArglists, docKeyword, "Fetches all the template arguments from the webscript UrlModel"));
        templateArgsVar.bindRoot(new webscript$template_args(null).withMeta(templateArgsVar.meta()));
        returnVar.setMeta((IPersistentMap) RT.map(fileKeyword, "spring/surf/webscript.clj", lineKeyword, returnLine, arglistsKeyword, returnArglists, docKeyword, "Updates the view-model with the provided one"));
        returnVar.bindRoot(new webscript$return(null).withMeta(returnVar.meta()));
    }

    static {
        try {
            // Class.forName throws ClassNotFoundException if the interface is not on the
            // classpath; the catch below rethrows it unchanged.
            webScriptClass = Class.forName("spring.surf.webscript.WebScript");
            // Pushes a thread binding for the current namespace so the in-ns call inside load()
            // changes only this thread's binding.
            clojure.lang.Compiler.pushNS();
            try {
                load();
            }
            finally {
                // Pops that binding even when load() throws, restoring the caller's namespace.
                Var.popThreadBindings();
            }
        }
        catch (Throwable t) {
            // Written as a throw so Java's definite-assignment rules accept the blank final
            // webScriptClass; rethrow itself never returns.
            throw rethrow(t);
        }
    }

    /**
     * Throws any Throwable, checked or not, without wrapping: the cast to T is unchecked and
     * erased, so the original exception propagates unchanged while the signature declares only T.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
