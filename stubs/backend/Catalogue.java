/*
 * Loads catalogue.json, the backend replacement's shipped data (part of the stand-in described in Backend.java).
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;

final class Catalogue {
    private Catalogue() {}

    static JsonObject load() throws IOException {
        try (InputStream in = Catalogue.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json is not on the class path");
            return Backend.readJson(in);
        }
    }
}
