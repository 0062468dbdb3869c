/*
 * Ad callback that ignores load failures, because onAdFailed has an empty body.
 */
package com.miteno.croppic.ui;

import ads.AdCallback;
import ads.AdError;

public final class NoopAdListener extends AdCallback {
  @Override
  public final void onAdFailed(AdError error) {}
}
