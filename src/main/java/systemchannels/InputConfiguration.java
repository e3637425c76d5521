/*
 * Immutable keyboard settings for a text field, read from JSON only after the input type name has
 * been checked against a fixed list of known types.
 */
package systemchannels;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a keyboard needs to know about a text field.
 */
public final class InputConfiguration {
    /**
     * Accepted suffixes of the input type name; a name counts only if it is "TextInputType."
     * followed by one of these, compared case-sensitively.
     */
    static final List<String> TYPES = List.of("text", "datetime", "name", "address", "number", "phone", "multiline",
            "emailAddress", "url", "visiblePassword", "none");
    public final boolean obscureText;
    public final boolean autocorrect;
    public final String inputAction;
    /** The input type's name, such as "TextInputType.text". */
    public final String inputType;

    public InputConfiguration(boolean obscureText, boolean autocorrect, String inputAction, String inputType) {
        this.obscureText = obscureText;
        this.autocorrect = autocorrect;
        this.inputAction = inputAction;
        this.inputType = inputType;
    }

    /**
     * Reads the configuration from its JSON form. inputType is an object with its "name" (or the
     * name itself); an unknown name throws NoSuchFieldException.
     */
    public static InputConfiguration fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
        // The input type may arrive as an object holding "name" or as a plain string; if the key
        // is missing, getString throws JSONException.
        JSONObject type = json.optJSONObject("inputType");
        String name = type != null ? type.getString("name") : json.getString("inputType");
        // The prefix "TextInputType." is 14 characters, so substring(14) leaves the bare type:
        // "TextInputType.number" gives "number", which is listed, while "TextInputType.hologram"
        // or a name without the prefix throws.
        if (!name.startsWith("TextInputType.") || !TYPES.contains(name.substring(14))) {
            throw new NoSuchFieldException("No such TextInputType: " + name);
        }
        // obscureText defaults to false and autocorrect to true when absent, but inputAction is
        // required; the stored type keeps its full prefixed name.
        return new InputConfiguration(json.optBoolean("obscureText"), json.optBoolean("autocorrect", true),
                json.getString("inputAction"), name);
    }
}
