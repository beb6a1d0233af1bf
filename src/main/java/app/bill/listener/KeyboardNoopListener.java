/*
 * Keyboard listener with an empty callback, shared as one static instance, so keyboard changes are
 * ignored.
 */
package app.bill.listener;

import com.gyf.immersionbar.OnKeyboardListener;

public final class KeyboardNoopListener implements OnKeyboardListener {
    public static final KeyboardNoopListener instance = new KeyboardNoopListener();

    @Override
    public final void onKeyboardChange(boolean isPopup, int keyboardHeight) {
    }
}
