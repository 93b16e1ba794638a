package com.evribex.mailbox.model.model;

import java.io.Serializable;

/**
 * One scanned page image of a mail item: its image URL, its alias on the server and whether it is
 * checked (selected) in a thumbnails list.
 */
public class ScanUrlModel implements Serializable {

    private boolean checked;

    private String url;

    private String alias;

    public ScanUrlModel(boolean checked, String url, String alias) {
        this.checked = checked;
        this.url = url;
        this.alias = alias;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getUrl() {
        return url;
    }

    public String getAlias() {
        return alias;
    }
}
