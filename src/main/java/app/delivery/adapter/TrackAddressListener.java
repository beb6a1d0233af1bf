package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.event.TrackAddressEvent;

public final class TrackAddressListener implements View.OnClickListener {
   /**
    * Holds no state, so one shared instance serves every view; each click posts a fresh event.
    */
   public static final TrackAddressListener INSTANCE = new TrackAddressListener();

   @Override
   public final void onClick(View view) {
      l.a.a.c.b().f(new TrackAddressEvent());
   }
}
