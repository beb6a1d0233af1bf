// Stand-in for Fresco's RequestListener: watches image requests (nothing here reports to it).
package com.facebook.imagepipeline.listener;

public interface RequestListener {
}
