/*
 * Exercises the library only through Clojure's public API. The namespace is required once before
 * all tests. Snippets are then evaluated with load-string in a namespace that uses it, and the
 * returned fns are called with Java HashMaps shaped like the host's model. The tests cover run on
 * a reify, on an extended class and on an unsupported class, followed by args, template-args and
 * return.
 */
package spring.surf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.extensions.webscripts.URLModel;

/** Uses spring.surf.webscript as a Clojure webscript does: required, then called through its vars. */
public class WebscriptTest {
    @BeforeClass
    public static void requireNamespace() {
        // Must run before any test, because clj's ns form can use the namespace only once it is
        // loaded.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("spring.surf.webscript"));
    }

    /** Evaluates code in a namespace that uses spring.surf.webscript and returns its last value. */
    private static Object clj(String code) {
        // Each call evaluates the ns form again, so every snippet sees the same webscript-test
        // namespace with the vars referred from spring.surf.webscript. The value of the snippet's
        // last form is returned.
        return Clojure.var("clojure.core", "load-string").invoke("(ns webscript-test (:use spring.surf.webscript)) " + code);
    }

    /**
     * viewModel becomes the "model" entry by reference, so a test can inspect it after return.
     * Passing null leaves that entry null, which args and template-args never read.
     */
    private static Map<String, Object> hostModel(Map<String, Object> viewModel) {
        Map<String, Object> model = new HashMap<>();
        model.put("args", new HashMap<>(Map.of("name", "Ada")));
        model.put("url", new URLModel(new HashMap<>(Map.of("site", "docs"))));
        model.put("model", viewModel);
        return model;
    }

    private static Object runWebScript(String script, String body, StringWriter out, Object model) {
        // The script text is spliced into a fn form and evaluated inside that fn. The body string
        // is turned into bytes with the platform default charset.
        return ((IFn) clj("(fn [in out model] (run " + script + " in out model))"))
                .invoke(new ByteArrayInputStream(body.getBytes()), out, model);
    }

    @Test
    public void runCallsAReifiedWebScript() {
        Map<String, Object> model = hostModel(new HashMap<>());
        StringWriter out = new StringWriter();
        Object result = runWebScript("(reify WebScript (run [_ in out model] (.write out (str \"read \" (slurp in))) model))", "body", out, model);
        assertEquals("read body", out.toString());
        assertSame(model, result);
    }

    @Test
    public void runCallsAnExtendedClassAndRefusesOthers() {
        // Extends the protocol to String. The extension stays registered for the rest of the JVM,
        // so later tests also see it.
        clj("(extend-protocol WebScript String (run [this in out model] (.write out this) model))");
        StringWriter out = new StringWriter();
        Map<String, Object> model = hostModel(new HashMap<>());
        assertSame(model, runWebScript("\"extended\"", "", out, model));
        assertEquals("extended", out.toString());
        IFn run = Clojure.var("spring.surf.webscript", "run");
        // 42L is a Long, which neither implements WebScript nor has an extension, so dispatch
        // reaches -cache-protocol-fn and it throws.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> run.invoke(42L, null, out, model));
        assertTrue(refused.getMessage(), refused.getMessage().startsWith("No implementation of method: :run of protocol: #'spring.surf.webscript/WebScript"));
    }

    @Test
    public void argsKeywordsTheHostsArgumentsAndIsEmptyWithoutThem() {
        IFn args = (IFn) clj("args");
        assertEquals(Clojure.read("{:name \"Ada\"}"), args.invoke(hostModel(null)));
        // This map has no "args" entry, so RT.get gives nil and s2k turns it into {}.
        assertEquals(Clojure.read("{}"), args.invoke(new HashMap<>()));
    }

    @Test
    public void templateArgsKeywordsTheUrlModelsTemplateArguments() {
        assertEquals(Clojure.read("{:site \"docs\"}"), ((IFn) clj("template-args")).invoke(hostModel(null)));
    }

    @Test
    public void returnPutsStringKeysIntoTheViewModelKeepingEarlierEntries() {
        Map<String, Object> viewModel = new HashMap<>(Map.of("kept", 1L));
        Map<String, Object> model = hostModel(viewModel);
        Object result = ((IFn) clj("(fn [model] (return model {:greeting \"hi\" \"plain\" 2}))")).invoke(model);
        assertSame(model, result);
        // :greeting arrives as "greeting", "plain" stays as it is, and "kept" survives because
        // putAll only adds. The reader reads 2 as a Long, hence 2L.
        assertEquals(Map.of("kept", 1L, "greeting", "hi", "plain", 2L), viewModel);
    }
}
