// Cycles a character through A-Z and 0-9
final class CharCycler extends CharEntry {

	public CharCycler(TextCellBuffer parent) {
		super(parent);
	}

	/**
	 * Steps A to Z, then 0 to 9, then back to A, so 'Z' gives '0' and '9' gives 'A'; a blank
	 * becomes 'A'.
	 */
	public final void nextChar() {
		if (character >= 'A' && character <= 'Z') {
			if (character == 'Z' || character == ' ') {
				character = '0';
			} else {
				character++;
			}
		} else {
			if (character == '9' || character == ' ') {
				character = 'A';
			} else {
				character++;
			}
		}
	}

	/**
	 * Reverse order: 'A' wraps to '9', '0' to 'Z', and a blank becomes '9'.
	 */
	public final void prevChar() {
		if (character >= 'A' && character <= 'Z') {
			if (character == 'A' || character == ' ') {
				character = '9';
			} else {
				character--;
			}
		} else {
			if (character == ' ') {
				character = '9';
			} else if (character == '0') {
				character = 'Z';
			} else {
				character--;
			}
		}
	}
}
