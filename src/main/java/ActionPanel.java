import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

// Menu panel whose items are stacked upwards from the bottom status bar,
// with scroll arrows drawn in the middle of that bar.
public final class ActionPanel extends ItemCycler {

	private static final int panelX = GameSettings.screenWidth -
			ScreenScaler.scaleWidth(10);
	private int cursorY;
	private boolean active;
	private int upFlashTimer;
	private int downFlashTimer;


	/**
	 * Reset the selection index and lay the items out from the bottom of
	 * the screen upwards. When a scrollPanel is attached the logic is delegated.
	 */
	public final void resetSelection() {
		if (scrollPanel == null) {
			this.selectedIndex = 0;
			if (this.items == null) {
				return;
			} else {
				// Items stack upwards from 28 px above the bottom, last item lowest. With
				// screenHeight 320 and two 20 px items, item 1 gets y 272, item 0 gets y 252, and
				// cursorY ends at 248.
				this.cursorY = GameSettings.screenHeight - 28;
				for (int i = this.items.length - 1; i >= 0; i -= 1) {
					this.items[i].setX(panelX);
					// prepare() runs before getHeight() is read, so the layout uses the height as
					// it is after preparing.
					this.items[i].prepare();
					this.items[i].setY(this.cursorY - this.items[i].getHeight());
					this.cursorY -= this.items[i].getHeight();
					this.items[i].deselect();
				}
				this.cursorY -= 4;
			}
		} else {
			this.scrollPanel.resetScroll();
		}
		this.active = false;
	}

	/**
	 * Check if all items are ready and position the selection on the first
	 * selectable entry.
	 *
	 * @return active flag
	 */
	public final boolean allReady() {
		if (this.scrollPanel == null) {
			boolean ready = true;
			// The scan stops at the first item not ready. With no items, ready stays true and the
			// panel becomes active with nothing selected.
			for (int i = 0; this.items != null && i < this.items.length && ready; i++) {
				ready &= this.items[i].isReady();
			}
			if (ready == true && this.items != null) {
				// Selects only the first enabled item; if none is enabled, nothing is selected and
				// selectedIndex keeps its old value.
				for (int i = 0; i < this.items.length; i += 1) {
					if (items[i].isEnabled() != false) {
						this.items[i].select();
						this.selectedIndex = i;
						break;
					}
				}
			}
			this.active = ready;
			return ready;
		} else {
			this.active = true;
			return this.active;
		}
	}

	/**
	 * Determine if all items report that they are finished.
	 *
	 * @return boolean completion flag
	 */
	public final boolean allFinished() {
		// Clearing active makes selectNext and selectPrevious do nothing until allReady runs
		// again.
		this.active = false;
		if (this.scrollPanel == null) {
			if (this.items == null) {
				return true;
			} else {
				boolean finished = true;
				for (int i = this.items.length - 1; i >= 0 && finished; i -= 1) {
					finished &= this.items[i].isFinished();
				}
				return finished;
			}
		} else {
			return true;
		}
	}

	/**
	 * Draw the status bar strip with its two border lines.
	 *
	 * @param isLower true to draw it at the bottom of the screen, false for the top
	 */
	public static void drawStatusBar(boolean isLower) {
		int y;
		if (isLower == true) {
			y = GameSettings.screenHeight - 14;
			// setColor ignores the high byte, so only the low 24 bits of these negative values
			// pick the colour.
			GameSettings.screenGraphics.setColor(-10910425);
			GameSettings.screenGraphics.fillRect(0, y, GameSettings.screenWidth, 14);
			GameSettings.screenGraphics.setColor(-5450893);
			GameSettings.screenGraphics.drawLine(0, y - 1, GameSettings.screenWidth, y - 1);
			GameSettings.screenGraphics.setColor(0x000000);
			GameSettings.screenGraphics.drawLine(0, y - 2, GameSettings.screenWidth, y - 2);
		} else {
			GameSettings.screenGraphics.setColor(-10910425);
			GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, 14);
			GameSettings.screenGraphics.setColor(-5450893);
			GameSettings.screenGraphics.drawLine(0, 14, GameSettings.screenWidth, 14);
			GameSettings.screenGraphics.setColor(0x000000);
			GameSettings.screenGraphics.drawLine(0, 15, GameSettings.screenWidth, 15);
		}
	}

	/**
	 * Draw the panel, the bottom status bar and the scroll arrows; an arrow
	 * is drawn highlighted while its flash timer runs.
	 */
	public final void draw() {
		super.draw();
		ActionPanel.drawStatusBar(true);
		// An attached scrollPanel must be a ScrollingTextPanel for these casts. If it cannot
		// scroll at all, no arrows are drawn.
		if (this.scrollPanel != null && ((ScrollingTextPanel) this.scrollPanel).canScroll() == false) {
			return;
		}
		if (this.items != null || this.scrollPanel != null) {
			// With items both arrows are always drawn; only a scrollPanel hides an arrow it cannot
			// scroll towards.
			if ((this.scrollPanel != null && ((ScrollingTextPanel) this.scrollPanel).canScrollUp() ==
					true) || this.items != null) {
				if (this.upFlashTimer > 0) {
					// The rotated arrow starts at the screen centre and the other ends there, so
					// the pair sits side by side in the middle of the bar.
					GameSettings.screenGraphics.drawRegion(
							InterfaceImages.arrowYellow,
							0, 0,
							InterfaceImages.arrowYellow.getWidth(),
							InterfaceImages.arrowYellow.getHeight(),
							Sprite.TRANS_ROT180,
							GameSettings.screenWidth >> 1,
							GameSettings.screenHeight - 7,
							Graphics.VCENTER | Graphics.LEFT);
					// The flash lasts 100 in frameDelta units and counts down only while draw is
					// called.
					this.upFlashTimer -= InterfaceImages.frameDelta;
				} else {
					GameSettings.screenGraphics.drawRegion(
							InterfaceImages.arrowGrey,
							0, 0,
							InterfaceImages.arrowGrey.getWidth(),
							InterfaceImages.arrowGrey.getHeight(),
							Sprite.TRANS_ROT180,
							GameSettings.screenWidth >> 1,
							GameSettings.screenHeight - 7,
							Graphics.VCENTER | Graphics.LEFT);
				}
			}
			if ((this.scrollPanel != null && ((ScrollingTextPanel) this.scrollPanel).canScrollDown() ==
					true) || this.items != null) {
				if (this.downFlashTimer > 0) {
					GameSettings.screenGraphics.drawImage(InterfaceImages.arrowYellow,
							(GameSettings.screenWidth >> 1) -
									InterfaceImages.arrowYellow.getWidth(),
							GameSettings.screenHeight - 7,
							Graphics.VCENTER | Graphics.LEFT);
					this.downFlashTimer -= InterfaceImages.frameDelta;
				} else {
					GameSettings.screenGraphics.drawImage(InterfaceImages.arrowGrey,
							(GameSettings.screenWidth >> 1) -
									InterfaceImages.arrowGrey.getWidth(),
							GameSettings.screenHeight - 7,
							Graphics.VCENTER | Graphics.LEFT);
				}
			}
		}
	}

	/**
	 * Move the selection forward and flash the matching scroll arrow.
	 */
	public final void selectNext() {
		// Moves are ignored until allReady has set active.
		if (this.active == false) {
			return;
		}
		super.selectNext();
		this.downFlashTimer = 100;
	}

	/**
	 * Move the selection back and flash the matching scroll arrow.
	 */
	public final void selectPrevious() {
		if (this.active == false) {
			return;
		}
		super.selectPrevious();
		this.upFlashTimer = 100;
	}

	/**
	 * Trigger a selection action.
	 */
	public final void activateSelected() {
		super.activateSelected();
	}
}
