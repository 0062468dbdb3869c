package com.miteno.croppic.ui;

import z2.i_2;

/**
 * Ad events for the native ad loader; load failures are ignored.
 */
public final class PanoramaAdListener extends z2.c_2 {
    @Override
    public final void b(i_2 error) {
    }
}
