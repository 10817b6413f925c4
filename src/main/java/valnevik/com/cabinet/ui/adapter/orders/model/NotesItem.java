/*
 * Carries a list of Note objects as one list entry of type TYPE_NOTES; the constructor stores the
 * reference it is given directly.
 */
package valnevik.com.cabinet.ui.adapter.orders.model;

import valnevik.com.cabinet.model.orders.Note;

import java.util.List;

public class NotesItem implements ListItem {

    public List<Note> mNotes;

    public NotesItem(List<Note> notes) {
        mNotes = notes;
    }

    public List<Note> getNotes() {
        return mNotes;
    }

    @Override
    public int getItemType() {
        return TYPE_NOTES;
    }
}
