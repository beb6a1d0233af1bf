/*
 * Posts a new TrackAddressEvent on the default EventBus on each click and leaves the handling to
 * its subscribers.
 */
package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.event.TrackAddressEvent;

import org.greenrobot.eventbus.EventBus;

public final class TrackAddressListener implements View.OnClickListener {
   /**
    * Holds no state, so this one instance can be shared between views.
    */
   public static final TrackAddressListener INSTANCE = new TrackAddressListener();

   @Override
   public final void onClick(View view) {
      EventBus.getDefault().post(new TrackAddressEvent());
   }
}
