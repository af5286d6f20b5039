/*
 * Walks RT.seq of the input, which accepts both Clojure maps and java.util.Map, and builds a
 * keyworded copy. args and template-args can therefore pass the host's maps straight in, and the
 * result is always a Clojure map.
 */
package spring.surf;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * (defn- s2k [amap]): the map with each key made a keyword by clojure.core/keyword. amap may be a
 * Clojure map or a java.util.Map from the host; nil gives an empty map.
 */
public final class webscript$s2k extends AFunction {
    public static final Var keywordVar = RT.var("clojure.core", "keyword");
    private final IPersistentMap meta;

    public webscript$s2k(IPersistentMap meta) {
        this.meta = meta;
    }

    public Object invoke(Object amap) {
        IPersistentMap result = PersistentArrayMap.EMPTY;
        for (ISeq entries = RT.seq(amap); entries != null; entries = entries.next()) {
            final Map.Entry entry = (Map.Entry) entries.first();
            // keyword turns a String into an unqualified keyword ("name" gives :name), leaves a
            // keyword as it is, and gives nil for other key types such as a Long. When "name" and
            // :name both occur, the entry later in seq order wins.
            result = result.assoc(((IFn) keywordVar.get()).invoke(entry.getKey()), entry.getValue());
        }
        return result;
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new webscript$s2k(meta);
    }
}
