// Stand-in for BGAQRCode's QRCodeView (not served; the real one drives the camera): the scanning states, the scan box and the delegate; a test hands in a scanned text with scanned(String).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected final View mScanBoxView;
    protected Delegate mDelegate;
    protected boolean mCameraOpen;
    protected boolean mSpotAble;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int size = (int) (200 * context.getResources().getDisplayMetrics().density);
        mScanBoxView = new View(context);
        mScanBoxView.setBackgroundColor(0x3300ff00);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public View getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraOpen = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        mCameraOpen = false;
    }

    public void startSpot() {
        if (!mCameraOpen) {
            startCamera();
        }
        mSpotAble = true;
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public boolean isSpotting() {
        return mCameraOpen && mSpotAble;
    }

    /**
     * Stand-in only (there is no camera): a test hands in the text of a scanned code. Like a real
     * scan it reaches the delegate only while spotting, and one result stops spotting.
     * Returns whether the delegate got it.
     */
    public boolean scanned(String result) {
        if (!isSpotting() || mDelegate == null || result == null) {
            return false;
        }
        mSpotAble = false;
        mDelegate.onScanQRCodeSuccess(result);
        return true;
    }
}
