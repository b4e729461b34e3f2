/*
 * Reads a field config with Gson, whose validators array holds two objects of different shapes,
 * and writes it back to check that the array survives as an equal JSON tree.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import org.junit.Test;

/** A form field's config read with Gson, its validators included. */
public class FormFieldConfigTest {

    @Test
    public void aConfigWithValidatorsLoadsWithThem() {
        String validators = "[{\"type\":\"required\",\"message\":\"Please fill in\"},{\"type\":\"length\",\"value\":\"8\"}]";
        Gson gson = new Gson();

        FormFieldConfig config = gson.fromJson("{\"type\":\"text\",\"validators\":" + validators + "}", FormFieldConfig.class);

        // Comparing parsed trees rather than strings makes key order and whitespace irrelevant.
        assertEquals(JsonParser.parseString(validators),
                JsonParser.parseString(gson.toJson(config)).getAsJsonObject().get("validators"));
    }
}
