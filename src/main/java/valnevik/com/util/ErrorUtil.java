/*
 * Extracts the BadRequestError body the server sent with an HTTP 400 from a failed Retrofit call.
 * It returns null for any other throwable or status, and also when the error body cannot be read
 * or parsed.
 */
package valnevik.com.util;

import valnevik.com.common.model.BadRequestError;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import retrofit2.HttpException;

public final class ErrorUtil {

    public static final BadRequestError getBadRequestError(Throwable throwable) {
        if (!(throwable instanceof HttpException)) return null;

        int code = ((HttpException) throwable).code();
        // Only status 400 bodies are parsed. Every other status, such as 404 or 500, returns null.
        if (code != 400) return null;

        String json = null;
        try {
            json = ((HttpException) throwable).response().errorBody().string();
            // Malformed JSON throws JsonSyntaxException from Gson, which is caught below.
            return new Gson().fromJson(json, BadRequestError.class);
        } catch (IOException | JsonSyntaxException e) {
            // Read and parse failures are printed and collapse to null, which callers cannot tell
            // apart from the non-400 cases.
            e.printStackTrace();
            return null;
        }
    }
}
