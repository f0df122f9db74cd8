package com.elvevio.net.entity.common;

/**
 * A list row that can be ticked. The flag is local: transient keeps it out of the JSON.
 */
public class Selectable {

    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
