/*
 * Holds one note on an order, with its id and creation time both kept as strings; each field has a
 * plain getter and setter that does no checks.
 */
package com.quarizo.onestopkitchen.model;

public class OrderNotes {
    private String CreatedOn;
    private String Id;
    private String Note;

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getId() {
        return Id;
    }

    public String getNote() {
        return Note;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setNote(String note) {
        Note = note;
    }
}
