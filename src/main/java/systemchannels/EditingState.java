/*
 * Immutable snapshot of a text field's editing state, built either directly or from a JSON object
 * whose five keys match the field names.
 */
package systemchannels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The text being edited, its selection and its composing range.
 */
public final class EditingState {
    public final String text;
    public final int selectionBase;
    public final int selectionExtent;
    /**
     * The composing range uses the same kind of offsets as the selection; the text input test
     * sends -1 for both ends when nothing is being composed.
     */
    public final int composingBase;
    public final int composingExtent;

    public EditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        this.text = text;
        this.selectionBase = selectionBase;
        this.selectionExtent = selectionExtent;
        this.composingBase = composingBase;
        this.composingExtent = composingExtent;
    }

    /**
     * Reads the state from its JSON form; a missing field throws JSONException.
     */
    public static EditingState fromJson(JSONObject json) throws JSONException {
        // Every key is read with a getter that throws, so a partial object yields no state at all
        // rather than one with default offsets.
        return new EditingState(json.getString("text"), json.getInt("selectionBase"), json.getInt("selectionExtent"),
                json.getInt("composingBase"), json.getInt("composingExtent"));
    }
}
