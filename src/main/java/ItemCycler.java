/**
 * Keeps a list of widgets and one selected index, and moves the selection forwards or backwards
 * with wraparound, skipping widgets that are not enabled. Once a scroll panel is set, navigation,
 * drawing and reset go to the panel instead, and the readiness checks report true. resetSelection
 * is what selects the first enabled widget, so it is needed after items are added.
 */
public class ItemCycler {
    protected int selectedIndex;
    protected Widget[] items;
    protected ScrollPanel scrollPanel;
    public void selectNext() {
        if (this.scrollPanel == null) {
            if (this.items == null) return;
            // The current widget is deselected before the search, so if no widget is enabled none
            // stays selected.
            this.items[this.selectedIndex].deselect();
            int count = 0;
            // The loop runs at most length+1 steps; with every widget disabled, e.g. length 3 and
            // index 0, it visits 1,2,0,1 and leaves the index one past where it began.
            while (count < this.items.length + 1) {
                this.selectedIndex++;
                if (this.selectedIndex >= this.items.length) {
                    this.selectedIndex = 0;
                }
                if (this.items[this.selectedIndex].isEnabled()) {
                    this.items[this.selectedIndex].select();
                    return;
                }
                count++;
            }
        } else {
            this.scrollPanel.scrollDown();
        }
    }
    public void selectPrevious() {
        if (this.scrollPanel == null) {
            if (this.items == null) return;
            this.items[this.selectedIndex].deselect();
            int count = 0;
            // Same bounded search in reverse; with every widget disabled the index ends one step
            // before where it began.
            while (count < this.items.length + 1) {
                this.selectedIndex--;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = this.items.length - 1;
                }
                if (this.items[this.selectedIndex].isEnabled()) {
                    this.items[this.selectedIndex].select();
                    return;
                }
                count++;
            }
        } else {
            this.scrollPanel.scrollUp();
        }
    }
    public void activateSelected() {
        if (this.items == null) return;
        this.items[this.selectedIndex].activate();
    }
    /**
     * The array grows by exactly one slot per call, copying the existing widgets; selectedIndex is
     * not changed.
     */
    public final void addItem(Widget item) {
        if (this.items == null) {
            this.items = new Widget[1];
            this.items[0] = item;
        } else {
            Widget[] newItems = new Widget[this.items.length + 1];
            System.arraycopy(this.items, 0, newItems, 0, this.items.length);
            newItems[this.items.length] = item;
            this.items = newItems;
        }
    }
    public void draw() {
        if (this.scrollPanel == null) {
            if (this.items == null) return;
            int i = 0;
            while (i < this.items.length) {
                this.items[i].draw();
                i++;
            }
        } else {
            this.scrollPanel.draw();
        }
    }
    /**
     * Every widget is prepared and deselected before the first enabled one is chosen; if none is
     * enabled the index stays 0 with nothing selected.
     */
    public void resetSelection() {
        if (this.scrollPanel == null) {
            this.selectedIndex = 0;
            if (this.items == null) return;
            int i = 0;
            while (i < this.items.length) {
                this.items[i].prepare();
                this.items[i].deselect();
                i++;
            }
            i = 0;
            while (i < this.items.length) {
                if (this.items[i].isEnabled()) {
                    this.items[i].select();
                    this.selectedIndex = i;
                    return;
                }
                i++;
            }
        } else {
            this.scrollPanel.resetScroll();
        }
    }
    public boolean allReady() {
        if (this.scrollPanel == null) {
            boolean ready = true;
            int i = 0;
            while (this.items != null && i < this.items.length) {
                // The non-short-circuit & still calls isReady on every widget after one returns
                // false; with no widgets the result is true.
                ready = (ready & this.items[i].isReady());
                i++;
            }
            return ready;
        }
        return true;
    }
    public boolean allFinished() {
        if (this.scrollPanel == null) {
            boolean finished = true;
            int i = 0;
            while (this.items != null && i < this.items.length) {
                finished = (finished & this.items[i].isFinished());
                i++;
            }
            return finished;
        }
        return true;
    }
    public final void setScrollPanel(ScrollPanel panel) {
        this.scrollPanel = panel;
    }
    public final Widget getSelectedItem() {
        // Returns null before any widget has been added.
        if (this.items == null) return null;
        return this.items[this.selectedIndex];
    }
}
