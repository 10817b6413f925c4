// Stand-in for Jolyglot's Gson adapter (com.github.VictorAlbertos.Jolyglot:gson), which the registry
// does not serve: turns cached records into JSON and back with Gson for RxCache's disk store.
package io.victoralbertos.jolyglot;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

public class GsonSpeaker {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(File file, Type typeOfT) throws IOException {
        try (Reader reader = new FileReader(file)) {
            return gson.fromJson(reader, typeOfT);
        }
    }
}
