;; A webscript written in Clojure, run once with the host's part done here by hand.
(ns hello
  (:use spring.surf.webscript)
  (:import [java.io ByteArrayInputStream StringWriter]
           [java.util HashMap]
           [org.springframework.extensions.webscripts URLModel]))

(def hello
  (reify WebScript
    (run [this in out model]
      (let [{:keys [name]} (args model)
            {:keys [site]} (template-args model)]
        (.write out (str "Hello " name " from " site ", you sent: " (slurp in) "\n"))
        (return model {:greeted name :site site})))))

;; The host's part: the model map, request body and writer that the web script server hands a
;; webscript. URLModel is the stand-in from stubs/.
(let [out (StringWriter.)
      model (HashMap. {"args" (HashMap. {"name" "Ada"})
                       "url" (URLModel. (HashMap. {"site" "docs"}))
                       "model" (HashMap.)})]
  (run hello (ByteArrayInputStream. (.getBytes "ping")) out model)
  (print (str out))
  (println "view model:" (pr-str (into {} (get model "model")))))
