public class ItemCycler {
    protected int selectedIndex;
    protected Widget[] items;
    protected Animation listener;
    public void selectNext() {
        if (this.listener == null) {
            if (this.items == null) return;
            this.items[this.selectedIndex].onTick();
            int count = 0;
            while (count < this.items.length + 1) {
                this.selectedIndex++;
                if (this.selectedIndex >= this.items.length) {
                    this.selectedIndex = 0;
                }
                if (this.items[this.selectedIndex].isEnabled()) {
                    this.items[this.selectedIndex].onHide();
                    return;
                }
                count++;
            }
        } else {
            this.listener.onStop();
        }
    }
    public void selectPrevious() {
        if (this.listener == null) {
            if (this.items == null) return;
            this.items[this.selectedIndex].onTick();
            int count = 0;
            while (count < this.items.length + 1) {
                this.selectedIndex--;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = this.items.length - 1;
                }
                if (this.items[this.selectedIndex].isEnabled()) {
                    this.items[this.selectedIndex].onHide();
                    return;
                }
                count++;
            }
        } else {
            this.listener.onStart();
        }
    }
    public void activateSelected() {
        if (this.items == null) return;
        this.items[this.selectedIndex].activate();
    }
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
    public void updateAll() {
        if (this.listener == null) {
            if (this.items == null) return;
            int i = 0;
            while (i < this.items.length) {
                this.items[i].onShow();
                i++;
            }
        } else {
            this.listener.onPause();
        }
    }
    public void resetSelection() {
        if (this.listener == null) {
            this.selectedIndex = 0;
            if (this.items == null) return;
            int i = 0;
            while (i < this.items.length) {
                this.items[i].execute();
                this.items[i].onTick();
                i++;
            }
            i = 0;
            while (i < this.items.length) {
                if (this.items[i].isEnabled()) {
                    this.items[i].onHide();
                    this.selectedIndex = i;
                    return;
                }
                i++;
            }
        } else {
            this.listener.onResume();
        }
    }
    public boolean allReady() {
        if (this.listener == null) {
            boolean ready = true;
            int i = 0;
            while (this.items != null && i < this.items.length) {
                ready = (ready & this.items[i].isVisible());
                i++;
            }
            return ready;
        }
        return true;
    }
    public boolean allFinished() {
        if (this.listener == null) {
            boolean finished = true;
            int i = 0;
            while (this.items != null && i < this.items.length) {
                finished = (finished & this.items[i].isFocusable());
                i++;
            }
            return finished;
        }
        return true;
    }
    public final void setListener(Animation l) {
        this.listener = l;
    }
    public final Widget getSelectedItem() {
        if (this.items == null) return null;
        return this.items[this.selectedIndex];
    }
}
