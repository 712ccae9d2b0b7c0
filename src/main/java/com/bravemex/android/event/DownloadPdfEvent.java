/*
 * Mutable holder for the outcome of a PDF download: a message, a type string, a success flag and
 * the LibraryData it concerns. Every field stays null until its setter is called.
 */
package com.bravemex.android.event;

import com.bravemex.db.LibraryData;

public class DownloadPdfEvent {
    private String message, type;
    /**
     * A boxed Boolean, so getSuccess returns null when it was never set, and unboxing that null
     * throws.
     */
    private Boolean isSuccess;
    private LibraryData data;

    public LibraryData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public String getType() {
        return type;
    }

    public void setData(LibraryData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }

    public void setType(String type) {
        this.type = type;
    }
}
