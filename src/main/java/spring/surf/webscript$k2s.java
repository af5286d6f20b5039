/*
 * Rebuilds the map entry by entry into an empty persistent map. The result is always a Clojure
 * map, whatever map type came in, and nil or an empty map gives {}. For example, {:greeting "hi"
 * "plain" 2} becomes {"greeting" "hi" "plain" 2}.
 */
package spring.surf;

import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

import java.util.Map;

/**
 * (defn- k2s [amap]): the map with each keyword key turned into its name String. Other keys and
 * all values stay as they are.
 */
public final class webscript$k2s extends AFunction {
    private final IPersistentMap meta;

    public webscript$k2s(IPersistentMap meta) {
        this.meta = meta;
    }

    public Object invoke(Object amap) {
        IPersistentMap result = PersistentArrayMap.EMPTY;
        for (ISeq entries = RT.seq(amap); entries != null; entries = entries.next()) {
            final Map.Entry entry = (Map.Entry) entries.first();
            final Object key = entry.getKey();
            // getName drops a keyword's namespace, so :a/x and :b/x both become "x". Likewise
            // :greeting and "greeting" collide. In each case the entry later in seq order wins.
            result = result.assoc(key instanceof Keyword ? ((Keyword) key).getName() : key, entry.getValue());
        }
        return result;
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new webscript$k2s(meta);
    }
}
