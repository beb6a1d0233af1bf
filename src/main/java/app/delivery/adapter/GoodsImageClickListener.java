/*
 * Opens PhotoViewActivity on a goods item's picture when tapped, passing a one-element "images"
 * list and position 0 so the viewer starts on that single picture.
 */
package app.delivery.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.entity.GoodsEntry;
import com.zenrarel.delivery.ui.PhotoViewActivity;

import java.util.ArrayList;

public final class GoodsImageClickListener implements View.OnClickListener {
   public final GoodsAdapter2 fragment;
   public final GoodsEntry item;

   public GoodsImageClickListener(GoodsAdapter2 fragment, GoodsEntry item) {
      this.fragment = fragment;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      Context context = this.fragment.getContext();
      // The image string is added as it is, so a null value still gives a one-element list.
      String goodsImg = this.item.getGoods_img();
      ArrayList<String> images = new ArrayList<>();
      images.add(goodsImg);
      Intent intent = new Intent(context, PhotoViewActivity.class);
      Bundle bundle = new Bundle();
      bundle.putStringArrayList("images", images);
      bundle.putInt("position", 0);
      intent.putExtras(bundle);
      context.startActivity(intent);
   }
}
