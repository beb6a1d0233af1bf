/*
 * Keyboard listener for the order detail screen with an empty callback, exposed as a single static
 * instance.
 */
package app.bill.listener;

import com.gyf.immersionbar.OnKeyboardListener;

public final class OrderDetailKeyboardListener implements OnKeyboardListener {
    public static final OrderDetailKeyboardListener instance = new OrderDetailKeyboardListener();

    @Override
    public final void onKeyboardChange(boolean isPopup, int keyboardHeight) {
    }
}
