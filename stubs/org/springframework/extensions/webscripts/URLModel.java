// Stand-in for the host's URLModel (the Spring Surf web script server, not rebuilt here and served
// by no registry): it only holds the template arguments the host parsed from the request's URL.
// On the test classpath only; the library's jar does not hold it.
package org.springframework.extensions.webscripts;

import java.util.Map;

public class URLModel {
    private final Map<String, String> templateArgs;

    public URLModel(Map<String, String> templateArgs) {
        this.templateArgs = templateArgs;
    }

    public Map<String, String> getTemplateArgs() {
        return templateArgs;
    }
}
